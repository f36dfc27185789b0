/*
 * Builds a paged list screen in a fragment. Once the view exists, it finds the recycler and
 * swipe-refresh views, makes the subclass's adapter and wraps them in a ListController. The
 * controller's callback passes refresh, load-more and delete requests to the presenter and item
 * clicks back to the fragment. The presenter reports pages through the ListPageView methods, which
 * reach the controller either as a replacement first page or as an appended page. Each forwarding
 * method checks the controller first, so reports that arrive before onViewCreated or after
 * onDestroyView are dropped.
 */
package com.brivivia.sdk.common.base.list;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.lang.ref.WeakReference;

import app.base.ui.BaseFragment;
import app.base.ui.BaseListAdapter;
import app.sdk.utils.ResIds;

/**
 * Fragment form of BaseListActivity: a paged list run by a ListController, fed by a ListPresenter;
 * the first page arrives through onRefreshSuccess, later ones through onLoadMoreSuccess.
 */
public abstract class BaseListFragment<P extends ListPresenter<?, M>, M> extends BaseFragment<P>
        implements ListPresenter.ListPageView<M> {

    public RecyclerView mRecyclerView;
    public SwipeRefreshLayout mSwipeRefreshLayout;
    public BaseListAdapter<M, ?> mAdapter;
    public ListController.ListCallback<M> mListCallback;
    /**
     * Set only between onViewCreated and onDestroyView and null outside that span; the forwarding
     * methods test it for that reason.
     */
    public ListController<M> mListController;
    /**
     * A copy of the base class's presenter, taken in onCreate so the weakly held callback can
     * reach it through getPresenter.
     */
    public P mPresenter;

    public abstract BaseListAdapter<M, ?> createAdapter();

    public abstract void onItemClick(int position, M item);

    /**
     * Reads the fragment's arguments; runs before the presenter is created.
     */
    public void parseArguments() {
    }

    /**
     * The list layout, holding the recycler_view and swipe_refresh_layout views.
     */
    public int getLayoutResId() {
        return ResIds.LayoutRes.layout_side_list;
    }

    @Override
    public int getLayoutId() {
        return getLayoutResId();
    }

    /**
     * Null means the plain BaseListConfig.
     */
    public ListController.ListConfig createListConfig() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the arguments are read before the presenter is created,
        // as parseArguments requires.
        parseArguments();
        super.onCreate(savedInstanceState);
        // This must be set before onViewCreated, because the controller built there may ask the
        // presenter for the first page at once.
        mPresenter = presenter;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = view.findViewById(ResIds.IdRes.recycler_view);
        mSwipeRefreshLayout = view.findViewById(ResIds.IdRes.swipe_refresh_layout);
        mAdapter = createAdapter();
        // The callback holds the fragment only weakly, so the controller keeping it does not keep
        // a destroyed fragment alive.
        mListCallback = new FragmentListCallback<>(this);
        // A null from createListConfig makes the controller use BaseListConfig; with load-on-init
        // the constructor already calls onRefresh, which reaches presenter.refresh.
        mListController = new ListController<>(mRecyclerView, mAdapter, mListCallback, mSwipeRefreshLayout,
                createListConfig());
    }

    @Override
    public void onDestroyView() {
        // Removes the refresh and load-more listeners and clears the field, so presenter reports
        // that arrive late are ignored.
        if (mListController != null) {
            mListController.destroy();
            mListController = null;
        }
        super.onDestroyView();
    }

    public void onRefreshSuccess(PageData<M> pageData, boolean hasMore) {
        if (mListController != null) {
            mListController.handleRefreshed(pageData, hasMore);
        }
    }

    public void onLoadMoreSuccess(PageData<M> pageData, boolean hasMore) {
        if (mListController != null) {
            mListController.handleLoaded(pageData, hasMore);
        }
    }

    @Override
    public void onDataRefreshed(PageData<M> pageData, boolean hasNext) {
        onRefreshSuccess(pageData, hasNext);
    }

    @Override
    public void onDataLoaded(PageData<M> pageData, boolean hasNext) {
        onLoadMoreSuccess(pageData, hasNext);
    }

    @Override
    public void refreshList() {
        if (mListController != null) {
            mListController.refresh();
        }
    }

    @Override
    public void deleteItem(int position) {
        if (mListController != null) {
            mListController.delete(position);
        }
    }

    /**
     * Called when a load ends without a page: the controller stops the refresh indicator and shows
     * the error view if nothing is listed.
     */
    @Override
    public void finishLoading() {
        if (mListController != null) {
            mListController.stopLoading();
        }
    }

    /**
     * Holds the fragment weakly; events after it is gone are dropped.
     */
    public static class FragmentListCallback<M> implements ListController.ListCallback<M> {
        public final WeakReference<BaseListFragment<? extends ListPresenter<?, M>, M>> fragmentRef;

        public FragmentListCallback(BaseListFragment<? extends ListPresenter<?, M>, M> fragment) {
            fragmentRef = new WeakReference<BaseListFragment<? extends ListPresenter<?, M>, M>>(fragment);
        }

        @Override
        public void onRefresh() {
            ListPresenter<?, M> presenter = getPresenter();
            if (presenter != null) {
                presenter.refresh();
            }
        }

        @Override
        public void onLoadMore() {
            ListPresenter<?, M> presenter = getPresenter();
            if (presenter != null) {
                presenter.loadMore();
            }
        }

        @Override
        public void onItemClick(int position, M item) {
            BaseListFragment<? extends ListPresenter<?, M>, M> fragment = fragmentRef.get();
            if (fragment != null) {
                fragment.onItemClick(position, item);
            }
        }

        @Override
        public void onItemDeleted(int position) {
            ListPresenter<?, M> presenter = getPresenter();
            if (presenter != null) {
                presenter.deleteItem(position);
            }
        }

        /**
         * Returns null when the fragment has been collected or its presenter is not set; the
         * callers then skip the request.
         */
        public final ListPresenter<?, M> getPresenter() {
            BaseListFragment<? extends ListPresenter<?, M>, M> fragment = fragmentRef.get();
            return fragment == null ? null : fragment.mPresenter;
        }
    }
}
