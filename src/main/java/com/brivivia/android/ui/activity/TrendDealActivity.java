/*
 * Shows recent completed trades, using TrendDealAdapter for GoodsItem rows and RankingPresenter2
 * for data, with 暂无成交的交易 as the empty-state text.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.brivivia.android.ui.adapter.TrendDealAdapter;
import com.brivivia.sdk.common.base.BaseListActivity;

import app.base.ui.BaseListAdapter;
import app.data.entity.GoodsItem;
import app.home.PageRouter;
import app.presenter.RankingPresenter2;
import app.sdk.ui.helper.StatusViewHelper;

public class TrendDealActivity extends BaseListActivity<RankingPresenter2, GoodsItem> implements RankingPresenter2.RankingView {
    @Override
    public BaseListAdapter createListConfig() {
        return new TrendDealAdapter();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setTitle2("成交动态");
    }

    @Override
    public void onItemClick(int i, GoodsItem goodsItem) {
        super.onItemClick(i, goodsItem);
        // An item opens its goods detail only when it has both a goods id and an app id, though
        // only the goods id is passed on; a null item or one missing either id does nothing beyond
        // the base handling.
        if (goodsItem != null && !TextUtils.isEmpty(goodsItem.getGoodsId()) && !TextUtils.isEmpty(goodsItem.getAppId())) {
            PageRouter.openGoodsDetail(goodsItem.getGoodsId());
        }
    }

    @Override
    public View createEmptyView() {
        StatusViewHelper.StatusViewBuilder create = StatusViewHelper.StatusViewBuilder.create(1);
        create.setParent(this.recyclerView);
        create.setText("暂无成交的交易");
        return create.build();
    }

    @Override
    public RankingPresenter2 createPresenter() {
        return new RankingPresenter2(this);
    }
}
