/*
 * List screen inside the side-panel title layout. Its default content layout supplies the recycler
 * and refresh views, so initView, running after the base classes have inflated it, can find them
 * and pass them with the presenter and this activity to RecyclerListHelper. The object that setup
 * returns is kept as adapter. Each ListPresenter callback is forwarded to that helper and does
 * nothing while adapter is null. Load-more, auto-load and pull-to-refresh are on with a page size
 * of 20; the status views use StatusViewHelper, and there is no loading or header view.
 */
package com.brivivia.sdk.common.base;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import list.RecyclerListHelper;
import app.sdk.ui.helper.StatusViewHelper;

import model.ListInfo;

import app.base.ui.BaseListAdapter;

import app.sdk.utils.ResIds;

/**
 * 有侧边栏的列表界面基类
 *
 */
public abstract class BaseSideListActivity<P extends ListPresenter, M> extends BaseSideTitleActivity<P>
        implements ListPresenter.ListCallback<M>, RecyclerListHelper.Callback {
    /**
     * Built by createLayoutManager and handed to RecyclerListHelper.
     */
    public SwipeRefreshLayout refreshLayout;
    public BaseListAdapter layoutManager;
    public RecyclerView recyclerView;
    /**
     * Holds the object returned by RecyclerListHelper.setup; every load callback and the retry
     * click go through it.
     */
    public RecyclerListHelper<M> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * This activity fills three of the helper's arguments, including the
     * RecyclerListHelper.Callback role.
     */
    public void initView() {
        recyclerView = (RecyclerView) findViewById(ResIds.IdRes.recycler_view);
        refreshLayout = (SwipeRefreshLayout) findViewById(ResIds.IdRes.swipe_refresh_layout);
        layoutManager = createLayoutManager();
        adapter = new RecyclerListHelper<M>(this, this, this, presenter, recyclerView, layoutManager, refreshLayout).setup();
    }

    public abstract BaseListAdapter createLayoutManager();

    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    public int getPageSize() {
        return 20;
    }

    @Override
    public boolean isAutoLoadEnabled() {
        return true;
    }

    @Override
    public boolean isRefreshEnabled() {
        return true;
    }



    /**
     * Null by default; subclasses override it to set the error view's text, and the empty and
     * retry getters below work the same way.
     */
    public String getErrorText() {
        return null;
    }

    public String getEmptyText() {
        return null;
    }

    public String getRetryText() {
        return null;
    }

    @Override
    public RecyclerView.o_2 getItemDecoration() {
        return null;
    }

    @Override
    public RecyclerView.p_2 getListLayoutManager() {
        return RecyclerListHelper.createDefaultLayoutManager(true);
    }

    @Override
    public View getErrorView() {
        return StatusViewHelper.StatusViewBuilder.create(1).setParent(recyclerView)
                .setText(getErrorText()).build();
    }

    @Override
    public View getRetryView() {
        // Tapping the retry view asks the helper to load again.
        return StatusViewHelper.StatusViewBuilder.create(2)
                .setText(getRetryText())
                .setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        adapter.retry();
                    }
                }).build();
    }

    @Override
    public View getLoadingView() {
        return null;
    }

    @Override
    public View getEmptyView() {
        return StatusViewHelper.StatusViewBuilder.create(0)
                .setText(getEmptyText()).build();
    }

    @Override
    public View getHeaderView() {
        return null;
    }

    @Override
    public void onLoadStart() {
        if (adapter != null) {
            adapter.handleLoadStart();
        }
    }

    @Override
    public void onLoadMoreFailed() {
        if (adapter != null) {
            adapter.handleLoadMoreFailed();
        }
    }

    @Override
    public void onLoadFailed(int total) {
        if (adapter != null) {
            adapter.handleLoadFailed(total);
        }
    }

    @Override
    public void onRefreshSuccess(ListInfo<M> listInfo, boolean needRefresh) {
        if (adapter != null) {
            adapter.handleRefreshSuccess(listInfo, needRefresh);
        }
    }

    @Override
    public void onLoadMoreSuccess(ListInfo<M> listInfo, boolean needRefresh) {
        if (adapter != null) {
            adapter.handleLoadMoreSuccess(listInfo, needRefresh);
        }

    }

    @Override
    public void onItemClick(int position, M item) {

    }

    /**
     * Subclasses that change this layout must still provide recycler_view and
     * swipe_refresh_layout, or initView finds nothing.
     */
    @Override
    public int getContentLayoutId() {
        return ResIds.LayoutRes.layout_side_list;
    }

}
