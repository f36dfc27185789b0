package com.brivivia.android.ui.fragment;

import android.os.Bundle;

import com.brivivia.android.common.entity.SeizeTreasureBaseInfo;
import com.brivivia.android.ui.adapter.TreasureTradeOldListAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.CommonListPresenter;

import app.base.ui.BaseListAdapter;

/**
 * 本期参与：这一期里每位用户买了几个夺宝码（命令 11120）。
 */
public class TreasureRevealFragment extends BaseListFragment<CommonListPresenter<SeizeTreasureBaseInfo>, SeizeTreasureBaseInfo> {

    public int productId;
    public int openNumId;

    public static TreasureRevealFragment newInstance(int productId, int openNumId) {
        TreasureRevealFragment fragment = new TreasureRevealFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("productId", productId);
        bundle.putInt("openNumId", openNumId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void parseArguments() {
        productId = getArguments().getInt("productId");
        openNumId = getArguments().getInt("openNumId");
    }

    @Override
    public CommonListPresenter<SeizeTreasureBaseInfo> createPresenter() {
        CommonListPresenter<SeizeTreasureBaseInfo> listPresenter = new CommonListPresenter<>(this, SeizeTreasureBaseInfo.class, 11120, false);
        listPresenter.addParam("id", productId);
        listPresenter.addParam("open_issue", openNumId);
        return listPresenter;
    }

    @Override
    public BaseListAdapter<SeizeTreasureBaseInfo, ?> createAdapter() {
        return new TreasureTradeOldListAdapter();
    }

    @Override
    public void onItemClick(int position, SeizeTreasureBaseInfo item) {
    }

    public void refresh() {
        refreshList();
    }
}
