/*
 * Base list screen that wires a RecyclerView and a pull-to-refresh layout from a shared list
 * layout into a ListController. onCreate calls initView after the title views are bound, creating
 * the controller with this activity as its callbacks and the presenter as its data source. The
 * presenter's results (load start, data, more data, empty, error) arrive through ViewCallback
 * methods and are forwarded to the controller once it exists. The ListViewCallback overrides
 * supply status views, layout manager, header, decoration and feature flags.
 */
package com.brivivia.sdk.common.base;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.ui.BaseListAdapter;
import app.base.ui.ListController;
import app.sdk.ui.helper.StatusViewHelper;
import app.model.PageResult;
import sdk.base.BasePresenter;
import app.sdk.utils.ResIds;

/**
 * 基本列表Activity
 */
public abstract class BaseListActivity<P extends BasePresenter, M> extends BaseTitleActivity<P> implements BasePresenter.ViewCallback<M>, ListController.ListViewCallback {
    // 列表
    public RecyclerView recyclerView;
    // 下拉刷新控件
    public SwipeRefreshLayout refreshLayout;
    // 列表控制器
    public ListController<M> listController;
    // 列表配置
    public BaseListAdapter listConfig;

    // 创建配置对象
    public abstract BaseListAdapter createListConfig();

    // 获取空数据文字
    public String getEmptyText() {
        return null;
    }

    // 获取错误文字
    public String getErrorText() {
        return null;
    }

    // 创建错误页面，重写可以自定义错误页面
    @Override
    public View createErrorView() {
        StatusViewHelper.StatusViewBuilder builder = StatusViewHelper.StatusViewBuilder.create(2);
        builder.setText(getErrorText());
        // The listener reads listController when tapped, so retry works as long as initView has
        // run by then.
        builder.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listController.retry();
            }
        });
        return builder.build();
    }

    // 创建为空数据页面，重写可以自定义为空数据页面
    @Override
    public View createEmptyView() {
        StatusViewHelper.StatusViewBuilder builder = StatusViewHelper.StatusViewBuilder.create(1);
        // Unlike the error and loading views, the empty view is given the RecyclerView as its
        // parent.
        builder.setParent(recyclerView);
        builder.setText(getEmptyText());
        return builder.build();
    }

    @Override
    public void onEmpty() {
        // Presenter callbacks that arrive while listController is still null are dropped by these
        // checks.
        if (listController != null) {
            listController.onEmpty();
        }
    }

    @Override
    public void onLoadStart() {
        if (listController != null) {
            listController.onLoadStart();
        }
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Passes true to ListController.createLayoutManager; subclasses override this for another
        // layout.
        return ListController.createLayoutManager(true);
    }

    /**
     * 数据加载回调
     */
    @Override
    public void onDataLoaded(PageResult<M> result, boolean isRefresh) {
        if (listController != null) {
            listController.onDataLoaded(result, isRefresh);
        }
    }

    // 重写以获取Item数据
    @Override
    public void onItemLoaded(int pos, M item) {
        // Every onItemLoaded call is routed to onItemClick with the same position and item, so an
        // onItemClick override receives these events.
        onItemClick(pos, item);
    }

    // 列表项点击，子类重写
    public void onItemClick(int position, M item) {
    }

    /**
     * 获取头部显示View
     *
     * @return View
     */
    @Override
    public View getHeaderView() {
        return null;
    }

    /**
     * 获取加载中页面文案，重写修改文字
     */
    public String getLoadingText() {
        return null;
    }

    // 创建加载中页面，重写可以自定义页面
    @Override
    public View createLoadingView() {
        StatusViewHelper.StatusViewBuilder builder = StatusViewHelper.StatusViewBuilder.create(0);
        builder.setText(getLoadingText());
        return builder.build();
    }

    @Override
    public void onLoadError(int errorCode) {
        if (listController != null) {
            listController.onLoadError(errorCode);
        }
    }

    @Override
    public void onMoreDataLoaded(PageResult<M> result, boolean isEnd) {
        if (listController != null) {
            listController.onMoreDataLoaded(result, isEnd);
        }
    }

    @Override
    public int getLayoutId() {
        // This layout must contain the recyclerView and refreshLayout ids that initView looks up.
        return ResIds.LayoutIds.listLayout;
    }

    /**
     * 初始化视图
     */
    public void initView() {
        recyclerView = findViewById(ResIds.ViewIds.recyclerView);
        refreshLayout = findViewById(ResIds.ViewIds.refreshLayout);
        // initView runs after super.onCreate, so the presenter passed to the controller is
        // whatever the superclass chain created.
        listConfig = createListConfig();
        ListController<M> controller = new ListController<>(this, this, this, presenter, recyclerView, listConfig, refreshLayout);
        // The field is assigned only after init returns, so any ViewCallback reaching this
        // activity during init finds listController null and is dropped.
        controller.init();
        listController = controller;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after BaseTitleActivity has bound the title views in its own onCreate.
        initView();
    }

    /**
     * 是否启动加载更多
     */
    @Override
    public boolean isLoadMoreEnabled() {
        // Load more, pull to refresh and loading on start all default to true; override any of
        // them to turn it off.
        return true;
    }

    @Override
    public boolean isRefreshEnabled() {
        return true;
    }

    /**
     * 是否自动加载数据
     * @return bool
     */
    @Override
    public boolean isAutoLoadEnabled() {
        return true;
    }

    // 获取ItemDecoration，子类重写获取样式
    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // Returns null by default; subclasses override this to add dividers or spacing.
        return null;
    }
}
