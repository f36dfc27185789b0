/*
 * Shows the market's goods with prices inside a host page that it keeps informed. After each
 * successful refresh or next-page load it calls notifyLoaded, and when a load finishes it asks the
 * host to stop refreshing. Both calls reach the host only when it is a FleaMarketActivity.
 * getPresenter and getScrollableView expose the presenter and the list so the host can drive
 * loading and scrolling.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;

import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.android.ui.activity.FleaMarketActivity;
import com.brivivia.android.ui.adapter.FleaMarketListAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.PageData;

import app.base.ui.BaseListAdapter;
import app.presenter.FleaGoodsPresenter;

/**
 * The goods list of the 1-fold market page, in the page's sticky layout; each load tells the page
 * to stop its refresh and redraw its filter state.
 */
public class TradeListFragment extends BaseListFragment<FleaGoodsPresenter, GoodsInfo> {

    public static TradeListFragment newInstance() {
        return new TradeListFragment();
    }

    @Override
    public FleaGoodsPresenter createPresenter() {
        return new FleaGoodsPresenter(this);
    }

    @Override
    public BaseListAdapter<GoodsInfo, ?> createAdapter() {
        FleaMarketListAdapter adapter = new FleaMarketListAdapter();
        // Turns on the price in each row.
        adapter.setShowPrice(true);
        return adapter;
    }

    /**
     * Gives the host page the presenter this list loads through.
     */
    public FleaGoodsPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * The view the sticky layout scrolls once the header is stuck.
     */
    public View getScrollableView() {
        return mRecyclerView;
    }

    @Override
    public void onRefreshSuccess(PageData<GoodsInfo> pageData, boolean hasMore) {
        super.onRefreshSuccess(pageData, hasMore);
        // Runs after the base class has handled the page, so the host sees the list already
        // updated.
        notifyLoaded();
    }

    @Override
    public void onLoadMoreSuccess(PageData<GoodsInfo> pageData, boolean hasMore) {
        super.onLoadMoreSuccess(pageData, hasMore);
        notifyLoaded();
    }

    @Override
    public void finishLoading() {
        super.finishLoading();
        // Under any other activity, or when detached so that getActivity is null, the call is
        // skipped, since instanceof is false for null.
        if (getActivity() instanceof FleaMarketActivity) {
            ((FleaMarketActivity) getActivity()).stopRefreshing();
        }
    }

    public final void notifyLoaded() {
        if (getActivity() instanceof FleaMarketActivity) {
            ((FleaMarketActivity) getActivity()).onDataLoaded();
        }
    }

    @Override
    public void onItemClick(int position, GoodsInfo item) {
    }
}
