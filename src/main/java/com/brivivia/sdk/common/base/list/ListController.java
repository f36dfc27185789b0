package com.brivivia.sdk.common.base.list;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.ui.BaseListAdapter;
import app.view.loadmore.LoadMoreAdapter;
import app.view.loadmore.LoadMoreAdapterBuilder;

/**
 * Runs a paged list: puts the adapter into the RecyclerView behind a load-more footer, passes
 * pull-to-refresh, load-more and item clicks to the ListCallback, and shows the pages the screen
 * hands back. The ListConfig gives the header, the end-of-list footer and the views shown in the
 * single row of an empty list (loading, empty, error).
 */
public class ListController<M> implements SwipeRefreshLayout.OnRefreshListener, LoadMoreAdapter.LoadMoreListener {

    public RecyclerView recyclerView;
    public BaseListAdapter<M, ?> adapter;
    public ListCallback<M> listCallback;
    public SwipeRefreshLayout swipeRefreshLayout;
    public ListConfig listConfig;
    public LoadMoreAdapter loadMoreAdapter;

    /**
     * A null config means the plain BaseListConfig.
     */
    public ListController(RecyclerView recyclerView, BaseListAdapter<M, ?> adapter, final ListCallback<M> listCallback,
                          SwipeRefreshLayout swipeRefreshLayout, ListConfig listConfig) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.listCallback = listCallback;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.listConfig = listConfig != null ? listConfig : new BaseListConfig<M>(recyclerView, listCallback);

        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        }
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<M>() {
            @Override
            public void onItemClick(int position, M item) {
                listCallback.onItemClick(position, item);
            }
        });
        View headerView = this.listConfig.createHeaderView();
        if (headerView != null) {
            adapter.setHeaderCount(1);
        }
        loadMoreAdapter = new LoadMoreAdapter(adapter);
        loadMoreAdapter.setHeaderView(headerView);
        loadMoreAdapter.noMoreView = this.listConfig.createFooterView();
        View loadingView = this.listConfig.createLoadingView();
        if (loadingView != null) {
            loadMoreAdapter.setLoadingView(loadingView);
        }
        new LoadMoreAdapterBuilder(loadMoreAdapter)
                .setLoadMoreListener(this)
                .setLoadMoreEnabled(this.listConfig.isLoadMoreEnabled())
                .into(recyclerView);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(this);
        }
        if (this.listConfig.isLoadOnInit()) {
            refresh();
        }
    }

    /**
     * Shows the refresh indicator and asks for the first page again.
     */
    public void refresh() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }
        listCallback.onRefresh();
    }

    @Override
    public void onRefresh() {
        listCallback.onRefresh();
    }

    @Override
    public void onLoadMore(LoadMoreAdapter.LoadMoreState loadMoreState) {
        listCallback.onLoadMore();
    }

    public void delete(int position) {
        if (position >= 0 && position < adapter.getData().size()) {
            adapter.getData().remove(position);
            adapter.notifyDataSetChanged();
            if (adapter.getItemCount() == 0) {
                showEmpty();
            }
        }
    }

    /**
     * A further page: its items are added after the ones shown.
     */
    public void handleLoaded(PageData<M> pageData, boolean hasNext) {
        adapter.appendPage(pageData.getList());
        onPageShown(hasNext);
    }

    /**
     * The first page again: its items replace the ones shown.
     */
    public void handleRefreshed(PageData<M> pageData, boolean hasNext) {
        adapter.replaceData(pageData.getList());
        onPageShown(hasNext);
    }

    /**
     * A load ended without a page: an empty list shows the error view; otherwise the footer may ask
     * again.
     */
    public void stopLoading() {
        stopRefreshing();
        if (adapter.getItemCount() == 0) {
            showPlaceholder(listConfig.createErrorView());
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    public void destroy() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(null);
        }
        loadMoreAdapter.setLoadMoreListener(null);
    }

    public final void onPageShown(boolean hasNext) {
        stopRefreshing();
        if (listConfig.isLoadMoreEnabled()) {
            loadMoreAdapter.setNoMore(!hasNext);
            loadMoreAdapter.setLoadMoreEnabled(hasNext);
        }
        if (adapter.getItemCount() == 0) {
            showEmpty();
        }
    }

    public final void showEmpty() {
        View emptyView = listConfig.createEmptyView();
        if (emptyView == null) {
            loadMoreAdapter.setEmptyViewShown(true);
            loadMoreAdapter.notifyDataSetChanged();
        } else {
            showPlaceholder(emptyView);
        }
    }

    /**
     * Puts the view into the row shown while the list is empty.
     */
    public final void showPlaceholder(View view) {
        if (view != null) {
            loadMoreAdapter.setLoadingView(view);
        }
        loadMoreAdapter.setEmptyViewShown(false);
        loadMoreAdapter.notifyDataSetChanged();
    }

    public final void stopRefreshing() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * What the list asks of its screen.
     */
    public interface ListCallback<M> {
        void onRefresh();

        void onLoadMore();

        void onItemClick(int position, M item);

        void onItemDeleted(int position);
    }

    /**
     * The views and switches of one list; BaseListConfig has the plain ones.
     */
    public interface ListConfig {
        View createHeaderView();

        View createFooterView();

        View createLoadingView();

        View createEmptyView();

        View createErrorView();

        boolean isLoadOnInit();

        boolean isLoadMoreEnabled();
    }
}
