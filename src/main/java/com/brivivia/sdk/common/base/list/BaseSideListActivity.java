/*
 * Gives list screens that use the side-title layout a base activity that ties a RecyclerView and
 * an optional SwipeRefreshLayout to a ListController. The subclass supplies the adapter, presenter
 * and item-click handling. Gestures flow from the controller through SideActivityListCallback to
 * the presenter, and presenter results come back through the ListPageView methods to the
 * controller unchanged. The controller exists only after initView, which onCreate runs once
 * super.onCreate returns, so each forwarding method checks it for null first.
 */
package com.brivivia.sdk.common.base.list;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivivia.sdk.common.base.BaseSideTitleActivity;

import app.sdk.utils.AppUtils;
import app.sdk.utils.ResIds;

import java.lang.ref.WeakReference;

import app.base.ui.BaseListAdapter;

/**
 * P is the presenter that produces items of type M, and M is the item type shared by the adapter,
 * the controller and the callbacks.
 */
public abstract class BaseSideListActivity<P extends ListPresenter<?, M>, M>
        extends BaseSideTitleActivity<P> implements ListPresenter.ListPageView<M> {

    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Null until initView builds it; each view-callback method skips its work while it is null.
     */
    public ListController<M> controller;
    public BaseListAdapter<M, ?> adapter;
    public ListController.ListCallback<M> listCallback;
    public ListController.ListConfig listConfig;

    /**
     * The content area uses the same list layout as BaseListActivity, so both classes look up
     * views with the same ids.
     */
    @Override
    public int getContentLayoutId() {
        return ResIds.LayoutRes.layout_side_list;
    }

    public int getSideLayoutId() {
        // Side panel content for this screen; the list itself still comes from
        // ResIds.LayoutRes.layout_side_list.
        return ResIds.LayoutRes.side_list_layout;
    }

    @Override
    public void refreshList() {
        if (controller != null) {
            controller.refresh();
        }
    }

    @Override
    public void deleteItem(int position) {
        if (controller != null) {
            controller.delete(position);
        }
    }

    /**
     * Passes a loaded page and its hasNext flag straight to handleLoaded; refresh results take the
     * separate onDataRefreshed path to handleRefreshed.
     */
    @Override
    public void onDataLoaded(PageData<M> pageData, boolean hasNext) {
        if (controller != null) {
            controller.handleLoaded(pageData, hasNext);
        }
    }

    @Override
    public void finishLoading() {
        if (controller != null) {
            controller.stopLoading();
        }
    }

    @Override
    public void onDataRefreshed(PageData<M> pageData, boolean hasNext) {
        if (controller != null) {
            controller.handleRefreshed(pageData, hasNext);
        }
    }

    public void initView() {
        recyclerView = findViewById(ResIds.IdRes.recycler_view);
        swipeRefreshLayout = findViewById(ResIds.IdRes.swipe_refresh_layout);
        // The refresh background is cleared unless AppUtils says to keep it; the view may be
        // missing from the layout.
        if (swipeRefreshLayout != null && !AppUtils.isBackgroundKept()) {
            swipeRefreshLayout.setBackground(null);
        }

        // The adapter, callback and config must exist before the controller, because its
        // constructor takes all three along with both views.
        adapter = createAdapter();
        listCallback = new SideActivityListCallback<>(this);
        listConfig = createListConfig();
        controller = new ListController<>(recyclerView, adapter, listCallback, swipeRefreshLayout, listConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs only after the base class has finished its own onCreate, so the view
        // lookups and createAdapter happen after that step.
        initView();
    }

    @Override
    public void onDestroy() {
        // The controller is torn down before super.onDestroy, so its teardown runs before the base
        // class's own destroy steps.
        if (controller != null) {
            controller.destroy();
        }
        super.onDestroy();
    }

    /**
     * Returns null unless a subclass overrides it, and that null goes to the ListController as is.
     */
    public ListController.ListConfig createListConfig() {
        return null;
    }

    public abstract BaseListAdapter<M, ?> createAdapter();

    @Override
    public abstract P createPresenter();

    public abstract void onItemClick(int position, M item);

    /**
     * Routes controller events to the activity and its presenter through a weak reference, so the
     * callback does not keep the activity reachable; once the activity is collected, each event is
     * dropped.
     */
    public static class SideActivityListCallback<M> implements ListController.ListCallback<M> {
        public final WeakReference<BaseSideListActivity<? extends ListPresenter<?, M>, M>> activityRef;

        public SideActivityListCallback(BaseSideListActivity<? extends ListPresenter<?, M>, M> activity) {
            activityRef = new WeakReference<>(activity);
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
            BaseSideListActivity<? extends ListPresenter<?, M>, M> activity = activityRef.get();
            if (activity != null) {
                activity.onItemClick(position, item);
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
         * Reads the presenter anew on each call and yields null when the activity is gone or its
         * presenter field is unset, which the callers treat as nothing to do.
         */
        public final ListPresenter<?, M> getPresenter() {
            BaseSideListActivity<? extends ListPresenter<?, M>, M> activity = activityRef.get();
            return activity == null ? null : activity.presenter;
        }
    }
}
