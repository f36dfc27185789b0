/*
 * Wraps a BaseListAdapter and adds extra rows around its items: an optional header at position 0,
 * then a load-more footer or a no-more footer after the items, or a single loading row when the
 * inner adapter is empty. getItemCount and getItemViewType decide which extra rows exist from
 * noMore, hasMore, loading, emptyViewShown and LoadMoreState; the holder methods route those types
 * to their own holders and pass the rest to the inner adapter, minus the header offset. A load is
 * requested when scrolling stops on the last row, or when the footer is bound while the list
 * cannot scroll up. The data observer then clears loading once the inner adapter changes.
 */
package app.view.loadmore;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import androidx.core.view.ViewCompat;

import app.base.ui.BaseListAdapter;
import app.sdk.utils.ResIds;

import java.util.Random;

/**
 * 自定义扩展一个添加了加载更多功能的通用适配器
 * 自定义view类型 FooterView HeaderView 为RecyclerView的适配器提供加载更多的功能
 */
public class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set on attach and cleared on detach; canScrollUp throws while it is null.
     */
    public RecyclerView recyclerView;

    public BaseListAdapter innerAdapter;
    /**
     * Replaced with a fresh, enabled instance by every bindInnerAdapter call, so it is non-null
     * once the constructor returns.
     */
    public LoadMoreState loadMoreState = null;

    public LoadMoreListener loadMoreListener;
    /**
     * Requests the next page when scrolling settles with the final adapter row on screen;
     * onBindViewHolder covers lists too short to scroll.
     */
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            if (!canLoadMore()) {
                return;
            }

            // 判断当前没有加载直、或者没有更多
            if (!loading && newState == RecyclerView.SCROLL_STATE_IDLE) {
                // loading guards against repeated requests: it stays true until the data observer
                // sees the inner adapter change, so further idle events do nothing meanwhile.
                if (loadMoreListener != null) {
                    boolean isVisibleBottom = false;
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        // 如果是线性布局，就获取到最后一个可见条目，判断是否是加载更多（FooterView）
                        final int findLastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                        // The last adapter row is the footer when one is counted. Example: a
                        // header plus 10 items with loading enabled gives 12 rows, so a last
                        // visible position of 11 triggers a load.
                        isVisibleBottom = findLastVisibleItemPosition >= layoutManager.getItemCount() - 1;
                    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                        // 如果是瀑布流布局，与线性布局相似
                        final int[] into = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
                        ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(into);
                        // Each span reports its own last visible position; the largest is the
                        // lowest row on screen. Example: spans reporting {8, 11} give 11.
                        final int findLastVisibleItemPosition = maxOf(into);
                        isVisibleBottom = findLastVisibleItemPosition >= layoutManager.getItemCount() - 1;
                    } else {
                        // 网格布局中，只要判断一列中的最后一个条目
                        final int findLastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                        isVisibleBottom = findLastVisibleItemPosition >= layoutManager.getItemCount() - 1;
                    }
                    if (isVisibleBottom) {
                        // Set before the callback, so anything the listener triggers synchronously
                        // already sees a load in progress.
                        loading = true;
                        loadMoreListener.onLoadMore(loadMoreState);
                    }
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    /**
     * Called only when LoadMoreState goes from enabled to disabled. setLoadMoreEnabled then
     * notifies the inner adapter, and onChanged clears hasMore again while the observer is
     * registered.
     */
    public StateListener stateListener = new StateListener() {

        @Override
        public void onDisabled() {
            hasMore = true;
        }
    };

    /**
     * Forwards each inner change to this adapter and ends the pending load on changes and inserts,
     * so the scroll listener and footer can request again. Positions are forwarded as they are.
     */
    public RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            // A full refresh always drops hasMore, so the footer after it depends only on
            // canLoadMore and noMore.
            if (hasMore) {
                hasMore = false;
            }
            LoadMoreAdapter.this.notifyDataSetChanged();
            loading = false;
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            // Only a range starting exactly at the inner adapter's count at notification time
            // clears hasMore; other inserts keep it.
            if (hasMore && positionStart == innerAdapter.getItemCount()) {
                hasMore = false;
            }
            LoadMoreAdapter.this.notifyItemRangeInserted(positionStart, itemCount);
            loading = false;
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            if (hasMore && positionStart == innerAdapter.getItemCount()) {
                hasMore = false;
            }
            LoadMoreAdapter.this.notifyItemRangeChanged(positionStart, itemCount);
            loading = false;
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            if (hasMore && positionStart == innerAdapter.getItemCount()) {
                hasMore = false;
            }
            LoadMoreAdapter.this.notifyItemRangeChanged(positionStart, itemCount, payload);
            loading = false;
        }

        // Removals and moves leave loading and hasMore as they were.
        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            LoadMoreAdapter.this.notifyItemRangeRemoved(positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            LoadMoreAdapter.this.notifyItemMoved(fromPosition, toPosition);
        }
    };

    /**
     * Both conditions gate the footer and scroll-triggered loads; an empty inner adapter shows the
     * loading row instead. loadMoreState must already exist, which bindInnerAdapter ensures.
     */
    public boolean canLoadMore() {
        return loadMoreState.isEnabled() && innerAdapter.getItemCount() > 0;
    }

    //<editor-fold desc="variables for builder">
    public View headerView; // this is for header;
    public View footerView; // this is for load more;
    public View noMoreView; // this is for no more;
    public View loadingView; // this is for loading;
    /**
     * Static, so the value is shared by every instance; setLoadingView replaces it with a random
     * non-negative number that all instances then compare against.
     */
    public static int loadingViewType = -4;
    /**
     * noMore asks for a no-more footer; hasMore forces a load-more footer even when canLoadMore is
     * false; loading is true from a load request until the next forwarded change or insert.
     */
    public boolean noMore = false; // 没有更多
    public boolean loading = false; // 正在加载
    public boolean hasMore = false; // 是否有更多
    /**
     * When true, an empty inner adapter shows no rows except an optional header, instead of the
     * loading row.
     */
    public boolean emptyViewShown = false;



    //</editor-fold>

    public LoadMoreAdapter(BaseListAdapter recyclerViewAdapter) {
        // Registers the data observer here, before any RecyclerView is attached, and creates the
        // LoadMoreState.
        bindInnerAdapter(recyclerViewAdapter);
    }



    /**
     * A negative direction asks whether content lies above the top edge; false means the list is
     * at its top, which for a short list means everything fits on screen.
     */
    public boolean canScrollUp() {
        if (recyclerView == null) {
            throw new NullPointerException("mRecyclerView is null, you should setAdapter(recyclerAdapter);");
        }
        return ViewCompat.canScrollVertically(recyclerView, -1);
    }

    /**
     * An empty array throws ArrayIndexOutOfBoundsException; the scroll listener passes one slot
     * per span.
     */
    public static int maxOf(int[] list) {
        int max = list[0];
        for (int i : list) {
            if (i > max) {
                max = i;
            }
        }
        return max;
    }

    //<editor-fold desc="重写 RecyclerView.Adapter 的方法">

    /**
     * get count of list
     *
     * @return count of list
     */
    @Override
    public int getItemCount() {
        // Examples: 10 inner items, load more enabled and a header give 10 + 1 + 1 = 12; an empty
        // inner adapter with emptyViewShown false and a header gives 1 + 1 = 2.
        int count = innerAdapter.getItemCount();
        if (isInnerAdapterEmpty()) {
            count = emptyViewShown ? 0 : 1;
        } else if (canLoadMore() || noMore) {
            // when displayed more view but no more,
            // or currently is loading more.
            count += 1;
        } else {
            // Reached only when loading is disabled and noMore is false, so hasMore alone decides
            // the footer.
            count += hasMore ? 1 : 0;
        }

        // The header is counted in every case, including the empty one.
        if (headerView != null) {
            count += 1;
        }
        return count;
    }

    /**
     * get item view type
     *
     * @param position adapter position
     * @return viewType
     */
    @Override
    public int getItemViewType(final int position) {
        // Checked first, so position 0 is the header even over an empty inner adapter.
        if (headerView != null && position == 0) {
            return ViewType.HEADER;
        }
        if (isInnerAdapterEmpty()) {
            // With an empty inner adapter every non-header row is the loading row; getItemCount
            // makes that one row, or none when emptyViewShown is set.
            return loadingViewType;
        }

        // Load-more takes the last row first, so the no-more footer appears only when canLoadMore
        // and hasMore are both false.
        if (position == getItemCount() - 1 && (canLoadMore() || hasMore)) {
            // when displayed more view or currently is loading more.
            return ViewType.LOAD_MORE;
        }
        if (position == getItemCount() - 1 && noMore && !canLoadMore()) {
            // display footerView when no more except currently loading more
            return ViewType.NO_MORE;
        }
        // Example: with a header, adapter position 5 maps to inner position 4.
        int innerPos = position;
        if (headerView != null) {
            innerPos--;
        }
        return innerAdapter.getItemViewType(innerPos);
    }

    /**
     * init view holder
     *
     * @param parent   ViewGroup
     * @param viewType itemViewType
     * @return view holder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // A supplied view is used when set, otherwise a default layout from ResIds is inflated
        // into parent. A HEADER type with no header view falls through to the inner adapter.
        if (viewType == ViewType.HEADER) {
            if (headerView != null) {
                return new HeaderViewHolder(headerView);
            }
        } else if (viewType == ViewType.LOAD_MORE) {
            if (footerView != null) {
                return new FooterViewHolder(footerView);
            }
            return new FooterViewHolder(ViewUtils.inflate(parent, ResIds.LayoutIds.loadMoreFooter));
        } else if (viewType == ViewType.NO_MORE) {
            if (noMoreView != null) {
                return new NoMoreViewHolder(noMoreView);
            }
            return new NoMoreViewHolder(ViewUtils.inflate(parent, ResIds.LayoutIds.noMoreFooter));
        } else if (viewType == loadingViewType) {
            if (loadingView != null) {
                return new LoadingViewHolder(loadingView);
            }
            return new LoadingViewHolder(ViewUtils.inflate(parent, ResIds.LayoutIds.loadingView));
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    /**
     * bind view holder
     *
     * @param holder   view holder
     * @param position adapter position
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Extra rows need no binding, except the load-more footer, whose binding can start a load.
        if (holder instanceof HeaderViewHolder) {
            // 头部
            // 不需要做任何处理
            return;
        } else if (holder instanceof FooterViewHolder) {
            // 脚部
            if (!canScrollUp()) {
                // A list that cannot scroll up never produces the scroll-settling event that would
                // request more, so binding the footer requests it instead. canScrollUp throws if
                // the adapter is not attached.
                if (loadMoreListener != null && !loading) {
                    loading = true;
                    loadMoreListener.onLoadMore(loadMoreState);
                }
            }
            return;
        } else if (holder instanceof NoMoreViewHolder) {
            return;
        } else if (holder instanceof LoadingViewHolder) {
            return;
        }
        // The header offset is removed the same way as in getItemViewType, so both see the same
        // inner position.
        int innerPos = position;
        if (headerView != null) {
            innerPos--;
        }
        innerAdapter.onBindViewHolder(holder, innerPos);
    }


    /**
     * called when the adapter is attached to the recycler view.
     *
     * @param recyclerView RecyclerView
     */
    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.recyclerView.addOnScrollListener(scrollListener);
        // Detaching unregisters the data observer, so attaching again registers it anew; the first
        // attach finds the one bindInnerAdapter registered.
        if (!innerAdapter.hasObservers()) {
            innerAdapter.registerAdapterDataObserver(dataObserver);
        }
        RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
        // Header, footer and loading rows must span the full width of a grid; the lookup installed
        // here wraps whichever lookup the manager already had.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            final GridLayoutManager.SpanSizeLookup originalLookup = gridManager.getSpanSizeLookup();
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int viewType = LoadMoreAdapter.this.getItemViewType(position);
                    if (viewType == ViewType.HEADER
                            || viewType == ViewType.LOAD_MORE
                            || viewType == ViewType.NO_MORE || viewType == loadingViewType) {
                        // Example: with a span count of 3, each extra row takes all 3 spans, while
                        // item rows keep the wrapped lookup's size, or 1 without one.
                        return gridManager.getSpanCount();
                    }
                    return originalLookup != null ? originalLookup.getSpanSize(position) : 1;
                }
            });
        }
    }

    /**
     * called when the adapter is detached from the recycler view.
     *
     * @param recyclerView RecyclerView
     */
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        recyclerView.removeOnScrollListener(scrollListener);
        // The data observer is registered again when the adapter is attached again.
        innerAdapter.unregisterAdapterDataObserver(dataObserver);
        // Clearing this makes canScrollUp throw until the next attach.
        this.recyclerView = null;
    }
    //</editor-fold>


    public BaseListAdapter getInnerAdapter() {
        return innerAdapter;
    }

    public final boolean isInnerAdapterEmpty() {
        // A null inner adapter counts as empty.
        return innerAdapter == null || innerAdapter.getItemCount() == 0;
    }


    /**
     * bind inner data adapter
     *
     * @param adapter RecyclerView.Adapter
     */
    public final void bindInnerAdapter(BaseListAdapter adapter) {
        // A null adapter is rejected before anything is replaced, so a failed call leaves the
        // previous adapter bound.
        if (adapter == null) {
            throw new NullPointerException("adapter can not be null!");
        }
        this.innerAdapter = adapter;
        this.innerAdapter.registerAdapterDataObserver(this.dataObserver);
        // A new state starts enabled, discarding any earlier enabled or disabled setting.
        this.loadMoreState = new LoadMoreState(stateListener);
    }



    /**
     * 设置显示的 Header View
     *
     * @param headerView Header的view
     */
    public void setHeaderView(View headerView) {
        // No change is notified here, so this call alone does not tell the RecyclerView about the
        // added row.
        this.headerView = headerView;
    }


    public void setLoadingView(View loadingView) {
        this.loadingView = loadingView;
        // nextInt(1000000000) yields 0 to 999,999,999, so the type never equals the negative
        // HEADER, LOAD_MORE or NO_MORE values; being static, it changes the loading row type for
        // every instance.
        loadingViewType = new Random().nextInt(1000000000); // a randomly number
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * set state enabled
     *
     * @param enabled true or false
     */
    public void setLoadMoreEnabled(boolean enabled) {
        // Disabling an enabled state calls onDisabled first, which sets hasMore; the notification
        // then goes to the inner adapter, and the data observer forwards it through onChanged,
        // which clears hasMore and loading.
        this.loadMoreState.setEnabled(enabled);
        this.innerAdapter.notifyDataSetChanged();
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    /**
     * set the switch of empty view
     *
     * @param emptyViewShown true or false
     */
    public void setEmptyViewShown(boolean emptyViewShown) {
        this.emptyViewShown = emptyViewShown;
    }


    // view types of header and footers
    private interface ViewType {
        int HEADER = -1;
        int LOAD_MORE = -2;
        int NO_MORE = -3;
    }

    // ViewHolder for header view.
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
            ViewUtils.attach(itemView);
        }
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
            ViewUtils.attach(itemView);
        }
    }

    // ViewHolder for no_more view.
    public static class NoMoreViewHolder extends RecyclerView.ViewHolder {
        public NoMoreViewHolder(View itemView) {
            super(itemView);
            ViewUtils.attach(itemView);
        }
    }

    public static class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(View itemView) {
            super(itemView);
            ViewUtils.attach(itemView);
        }
    }

    public interface LoadMoreListener {

        /**
         * load more callback
         *
         * @param loadMoreState LoadMoreState
         */
        void onLoadMore(LoadMoreState loadMoreState);
    }

    public interface StateListener {
        void onDisabled();
    }

    public static class LoadMoreState {
        public StateListener listener;
        public boolean enabled = true;

        public LoadMoreState(StateListener listener) {
            this.listener = listener;
        }

        /**
         * set state enabled
         *
         * @param enabled true or false
         */
        public void setEnabled(boolean enabled) {
            // Only an enabled-to-disabled transition notifies the listener; repeating false, or
            // enabling, does not.
            boolean origin = this.enabled;
            this.enabled = enabled;
            if (origin && !enabled) {
                this.listener.onDisabled();
            }
        }

        public boolean isEnabled() {
            return enabled;
        }
    }
}
