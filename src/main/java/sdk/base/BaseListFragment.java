/*
 * Base list screen that puts a RecyclerView, a pull-to-refresh layout and an adapter into a
 * FragmentListController, then passes presenter load events on to it. onViewCreated calls
 * initViews, which finds the views, creates the adapter and builds the controller. Until that
 * finishes, the presenter callbacks skip the controller but still call onLoadFinished. Subclasses
 * supply createAdapter and may override the text hooks for the loading, empty and header views,
 * the item hooks and the three feature flags, which all default to true.
 */
package sdk.base;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.ui.BaseListAdapter;
import app.base.ui.PresenterFragment;
import app.base.ui.FragmentListController;
import app.sdk.ui.helper.StatusViewHelper;
import app.model.PageResult;
import app.sdk.utils.ResIds;

/**
 * List screen that hands load results to a FragmentListController helper built in initViews.
 */
public abstract class BaseListFragment<P extends BasePresenter, M> extends PresenterFragment<P>
        implements BasePresenter.ViewCallback<M>, FragmentListController.ListCallback {

    /**
     * Found by initViews in the inflated layout; null before onViewCreated.
     */
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    /**
     * Made by createAdapter on each initViews call and passed to the controller.
     */
    public BaseListAdapter adapter;
    public FragmentListController<M> listController;

    @Override
    public View createErrorView() {
        // The three status views differ only in the builder type given here (2), in
        // createHeaderView (1) and in createLoadingView (0).
        StatusViewHelper.StatusViewBuilder builder = StatusViewHelper.StatusViewBuilder.create(2);
        builder.setText(getEmptyText());
        builder.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listController is set only after initViews runs, so a click before then would hit
                // null.
                listController.refresh();
            }
        });
        return builder.build();
    }

    @Override
    public int getLayoutId() {
        return FragmentListController.getDefaultLayoutId();
    }

    @Override
    public View createHeaderView() {
        // recyclerView is null until initViews runs, so a header built earlier gets a null parent.
        StatusViewHelper.StatusViewBuilder builder = StatusViewHelper.StatusViewBuilder.create(1);
        builder.setParent(recyclerView);
        builder.setText(getHeaderText());
        return builder.build();
    }

    /**
     * The text hooks all return null by default, and the builders receive whatever they return.
     */
    public String getHeaderText() {
        return null;
    }

    public String getEmptyText() {
        return null;
    }

    @Override
    public void onEmpty() {
        // Callbacks can arrive before initViews has built listController, hence the null checks.
        if (listController != null) {
            listController.onEmpty();
        }
        // Runs whether or not the controller exists, so subclasses hear about every load that
        // ends.
        onLoadFinished();
    }

    @Override
    public void onMoreDataLoaded(PageResult<M> result, boolean hasNext) {
        if (listController != null) {
            listController.onMoreDataLoaded(result, hasNext);
        }
        onLoadFinished();
    }

    /**
     * Called after every load ends, with data, empty or failed.
     */
    public void onLoadFinished() {
    }

    @Override
    public void onLoadStart() {
        if (listController != null) {
            listController.onLoadStart();
        }
    }

    public abstract BaseListAdapter createAdapter();

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    @Override
    public void onItemLoaded(int index, M item) {
        onItemClick(index, item);
    }

    /**
     * A tap on a list item; subclasses override this or onItemLoaded.
     */
    public void onItemClick(int position, M item) {
    }

    public String getLoadingText() {
        return null;
    }

    @Override
    public View createLoadingView() {
        StatusViewHelper.StatusViewBuilder builder = StatusViewHelper.StatusViewBuilder.create(0);
        builder.setText(getLoadingText());
        return builder.build();
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return FragmentListController.createLayoutManager(true);
    }

    /**
     * Order matters: the adapter must exist before the helper is built, and listController is
     * assigned only after init() succeeds.
     */
    public void initViews(View view) {
        recyclerView = view.findViewById(ResIds.ViewIds.recyclerView);
        refreshLayout = view.findViewById(ResIds.ViewIds.refreshLayout);
        adapter = createAdapter();
        // The fragment is passed twice, once as the ViewCallback and once as the ListCallback,
        // together with the inherited presenter and the views found above.
        FragmentListController<M> helper = new FragmentListController<M>(getActivity(), this, this, presenter, recyclerView, adapter, refreshLayout);
        helper.init();
        listController = helper;
    }

    /**
     * 是否开启缓存
     */
    @Override
    public boolean isCacheEnabled() {
        // Each of these three flags defaults to true; a subclass overrides one to change the
        // answer it gives.
        return true;
    }

    /**
     * 是否允许下拉刷新
     */
    @Override
    public boolean isRefreshEnabled() {
        return true;
    }

    /**
     * 是否允许上拉加载更多
     */
    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }


    @Override
    public View getTopView() {
        return null;
    }

    @Override
    public void onDataLoaded(PageResult<M> list, boolean hasNext) {
        if (listController != null) {
            listController.onDataLoaded(list, hasNext);
        }
        onLoadFinished();
    }

    /**
     * For page loads, error is the page number the presenter puts in arg1, not a separate error
     * code.
     */
    @Override
    public void onLoadError(int error) {
        if (listController != null) {
            listController.onLoadError(error);
        }
        onLoadFinished();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews runs only after the superclass has set up the view, so presenter callbacks
        // that arrive earlier find listController null.
        initViews(view);
    }
}
