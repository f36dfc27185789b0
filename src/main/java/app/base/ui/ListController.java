package app.base.ui;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivivia.framework.base.BaseApplication;

import java.util.List;

import app.model.PageResult;
import app.view.loadmore.LoadMoreAdapter;
import app.view.loadmore.LoadMoreAdapterBuilder;
import sdk.base.BasePresenter;

/**
 * Runs a paged list screen: sets up the RecyclerView (layout manager, decoration, header, load-more
 * footer), asks the presenter for pages (page 1 on start and on pull-to-refresh, the adapter's next
 * page when the footer shows) and puts what the presenter posts back into the adapter. While the
 * list is empty, its single placeholder row shows the loading, empty or error view of the screen.
 */
public class ListController<M> implements SwipeRefreshLayout.OnRefreshListener, LoadMoreAdapter.LoadMoreListener {

    public Context context;
    public BasePresenter.ViewCallback<M> viewCallback;
    public ListViewCallback listCallback;
    public BasePresenter presenter;
    public RecyclerView recyclerView;
    public BaseListAdapter<M, ?> adapter;
    public SwipeRefreshLayout refreshLayout;
    public LoadMoreAdapter loadMoreAdapter;
    public boolean hasHeaderData;
    /**
     * The page last asked for; a result for page 1 replaces the list, a later page is appended.
     */
    public int requestedPage = 1;

    public ListController(Context context, BasePresenter.ViewCallback<M> viewCallback, ListViewCallback listCallback,
                          BasePresenter presenter, RecyclerView recyclerView, BaseListAdapter<M, ?> adapter,
                          SwipeRefreshLayout refreshLayout) {
        this.context = context;
        this.viewCallback = viewCallback;
        this.listCallback = listCallback;
        this.presenter = presenter;
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.refreshLayout = refreshLayout;
    }

    public static RecyclerView.LayoutManager createLayoutManager(boolean vertical) {
        return new LinearLayoutManager(BaseApplication.getAppContext(),
                vertical ? RecyclerView.VERTICAL : RecyclerView.HORIZONTAL, false);
    }

    public void init() {
        recyclerView.setLayoutManager(listCallback.getLayoutManager());
        RecyclerView.ItemDecoration decoration = listCallback.getItemDecoration();
        if (decoration != null) {
            recyclerView.addItemDecoration(decoration);
        }
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<M>() {
            @Override
            public void onItemClick(int position, M item) {
                viewCallback.onItemLoaded(position, item);
            }
        });
        View headerView = listCallback.getHeaderView();
        if (headerView != null) {
            adapter.setHeaderCount(1);
        }
        // The header and placeholder are set before the adapter reaches the list, which then asks
        // for its rows.
        loadMoreAdapter = new LoadMoreAdapter(adapter);
        loadMoreAdapter.setHeaderView(headerView);
        View loadingView = listCallback.createLoadingView();
        if (loadingView != null) {
            loadMoreAdapter.setLoadingView(loadingView);
        }
        new LoadMoreAdapterBuilder(loadMoreAdapter)
                .setLoadMoreListener(this)
                .setLoadMoreEnabled(listCallback.isLoadMoreEnabled())
                .into(recyclerView);
        if (refreshLayout != null) {
            refreshLayout.setEnabled(listCallback.isRefreshEnabled());
            refreshLayout.setOnRefreshListener(this);
        }
        // The first page always loads: the screens that turn isAutoLoadEnabled off (the game and
        // role pickers, IssueSelectGameListActivity) get their only rows from it.
        refresh();
    }

    /**
     * Loads the list again from page 1.
     */
    public void refresh() {
        requestedPage = 1;
        presenter.loadPage(1);
    }

    public void retry() {
        refresh();
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    @Override
    public void onLoadMore(LoadMoreAdapter.LoadMoreState loadMoreState) {
        requestedPage = adapter.getNextPage();
        presenter.loadPage(requestedPage);
    }

    /**
     * A new first page is on its way, without showing the loading view in place of the list.
     */
    public void notifyLoadStart() {
        requestedPage = 1;
        loadMoreAdapter.setEmptyViewShown(false);
    }

    public void onLoadStart() {
        notifyLoadStart();
        if (adapter.getItemCount() == 0) {
            showPlaceholder(listCallback.createLoadingView());
        }
    }

    public void onDataLoaded(PageResult<M> result, boolean hasNext) {
        if (requestedPage <= 1) {
            adapter.replaceData(result.getList());
        } else {
            adapter.appendPage(result.getList());
        }
        onPageShown(hasNext);
    }

    /**
     * The presenter's loadNextPage reloads from the first page (cursor "0"), so its result replaces
     * the list.
     */
    public void onMoreDataLoaded(PageResult<M> result, boolean hasNext) {
        requestedPage = 1;
        adapter.replaceData(result.getList());
        onPageShown(hasNext);
    }

    public void onEmpty() {
        stopRefreshing();
        loadMoreAdapter.setNoMore(true);
        loadMoreAdapter.setLoadMoreEnabled(false);
        if (adapter.getItemCount() == 0 && !hasHeaderData) {
            showEmpty();
        }
    }

    public void onLoadError(int page) {
        stopRefreshing();
        if (adapter.getItemCount() == 0) {
            showPlaceholder(listCallback.createErrorView());
        } else {
            // Ends the footer's loading state, so scrolling to the end asks for the page again.
            adapter.notifyDataSetChanged();
        }
    }

    /** Whether a header above the list shows data, so an empty list shows no empty view. */
    public void setHasHeaderData(boolean hasHeaderData) {
        this.hasHeaderData = hasHeaderData;
    }

    public final void onPageShown(boolean hasNext) {
        stopRefreshing();
        if (listCallback.isLoadMoreEnabled()) {
            loadMoreAdapter.setNoMore(!hasNext);
            loadMoreAdapter.setLoadMoreEnabled(hasNext);
        }
        if (adapter.getItemCount() == 0 && !hasHeaderData) {
            showEmpty();
        }
    }

    public final void showEmpty() {
        View emptyView = listCallback.createEmptyView();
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
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    public interface ListViewCallback {
        View createErrorView();

        View createEmptyView();

        View createLoadingView();

        View getHeaderView();

        RecyclerView.LayoutManager getLayoutManager();

        RecyclerView.ItemDecoration getItemDecoration();

        boolean isLoadMoreEnabled();

        boolean isRefreshEnabled();

        boolean isAutoLoadEnabled();
    }
}
