/*
 * Wraps a BaseListAdapter in a LoadMoreAdapter and configures it through chained calls that each
 * forward to the adapter and return the builder. into sets the result on a RecyclerView, which
 * runs the adapter's attach handling, and returns it.
 */
package app.view.loadmore;

import androidx.recyclerview.widget.RecyclerView;

import app.base.ui.BaseListAdapter;

/**
 * 上拉加载自定义RecyclerView适配器的建造者
 */
public class LoadMoreAdapterBuilder {
    public final LoadMoreAdapter adapter;

    public static LoadMoreAdapterBuilder create(BaseListAdapter innerAdapter) {
        LoadMoreAdapter loadMoreAdapter = new LoadMoreAdapter(innerAdapter);
        return new LoadMoreAdapterBuilder(loadMoreAdapter);
    }

    public LoadMoreAdapterBuilder(LoadMoreAdapter adapter) {
        this.adapter = adapter;
    }


    public LoadMoreAdapterBuilder setNoMore(boolean loadMore) {
        this.adapter.setNoMore(loadMore);
        return this;
    }

    public LoadMoreAdapterBuilder setLoadMoreListener(LoadMoreAdapter.LoadMoreListener loadMoreListener) {
        this.adapter.setLoadMoreListener(loadMoreListener);
        return this;
    }

    public LoadMoreAdapterBuilder setLoadMoreEnabled(boolean enable) {
        adapter.setLoadMoreEnabled(enable);
        // Disabling makes onDisabled set hasMore to true; this follow-up forces it back to false
        // so no footer row is kept.
        if (!enable) {
            adapter.setHasMore(enable);
        }
        return this;
    }


    public LoadMoreAdapter into(RecyclerView recyclerView) {
        recyclerView.setAdapter(adapter);
        return adapter;
    }

}
