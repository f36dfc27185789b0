/*
 * Wraps a fragment's ListCallback in an anonymous ListViewCallback so the base ListController can
 * run the list. Each hook is forwarded on every call rather than read once and cached.
 */
package app.base.ui;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.sdk.utils.ResIds;
import sdk.base.BasePresenter;

/**
 * The list helper of BaseListFragment: ListController, driven through the fragment's own hook names
 * (createHeaderView is the empty view, getTopView the list header, isCacheEnabled the load on
 * start).
 */
public class FragmentListController<M> extends ListController<M> {

    /**
     * listCallback is final because the anonymous callback captures it; every other argument goes
     * straight to ListController.
     */
    public FragmentListController(Context context, BasePresenter.ViewCallback<M> viewCallback, final ListCallback listCallback,
                          BasePresenter presenter, RecyclerView recyclerView, BaseListAdapter<M, ?> adapter,
                          SwipeRefreshLayout refreshLayout) {
        super(context, viewCallback, new ListViewCallback() {
            @Override
            public View createErrorView() {
                return listCallback.createErrorView();
            }

            @Override
            public View createEmptyView() {
                // If this returns null, ListController.showEmpty falls back to the adapter's own
                // empty view instead of a placeholder.
                return listCallback.createHeaderView();
            }

            @Override
            public View createLoadingView() {
                return listCallback.createLoadingView();
            }

            @Override
            public View getHeaderView() {
                // A non-null top view makes ListController.init give the adapter a header count of
                // 1.
                return listCallback.getTopView();
            }

            @Override
            public RecyclerView.LayoutManager getLayoutManager() {
                return listCallback.getLayoutManager();
            }

            @Override
            public RecyclerView.ItemDecoration getItemDecoration() {
                return listCallback.getItemDecoration();
            }

            @Override
            public boolean isLoadMoreEnabled() {
                // ListController reads this in init and again each time a page is shown, so it
                // decides whether the load-more footer is turned on.
                return listCallback.isLoadMoreEnabled();
            }

            @Override
            public boolean isRefreshEnabled() {
                return listCallback.isRefreshEnabled();
            }

            @Override
            public boolean isAutoLoadEnabled() {
                return listCallback.isCacheEnabled();
            }
        }, presenter, recyclerView, adapter, refreshLayout);
    }

    /**
     * The list layout, holding the ResIds.ViewIds recyclerView and refreshLayout views.
     */
    public static int getDefaultLayoutId() {
        return ResIds.LayoutIds.listLayout;
    }

    /**
     * Implemented by the fragment. The error, empty, loading and header views and the decoration
     * may be null, since ListController checks each before use; the layout manager is used without
     * a check.
     */
    public interface ListCallback {
        View createErrorView();

        View createHeaderView();

        View createLoadingView();

        View getTopView();

        RecyclerView.LayoutManager getLayoutManager();

        RecyclerView.ItemDecoration getItemDecoration();

        boolean isLoadMoreEnabled();

        boolean isRefreshEnabled();

        boolean isCacheEnabled();
    }
}
