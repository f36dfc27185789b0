/*
 * A paged list for one round of one treasure product, in one of two modes fixed at creation.
 * newInstance packs the product id, the round id and the mode into the arguments, and
 * parseArguments restores them. createPresenter and createAdapter both branch on reveal, so the
 * command and the row binder always change together. refresh lets the host reload the list.
 */
package com.brivivia.android.ui.fragment;

import android.os.Bundle;

import com.brivivia.android.common.entity.SeizeTreasureBaseInfo;
import com.brivivia.android.ui.adapter.TreasureTradeListAdapter;
import com.brivivia.android.ui.adapter.TreasureTradeOldListAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.CommonListPresenter;

import app.base.ui.BaseListAdapter;

/**
 * 本期参与：这一期里每位用户买了几个夺宝码（命令 11119）；reveal 为 true 时是往期揭晓：往期的开奖结果
 * （命令 11120）。
 */
public class TreasureParticipationFragment extends BaseListFragment<CommonListPresenter<SeizeTreasureBaseInfo>, SeizeTreasureBaseInfo> {

    public int productId;
    public int openNumId;
    public boolean reveal;

    public static TreasureParticipationFragment newInstance(int productId, int openNumId, boolean reveal) {
        TreasureParticipationFragment fragment = new TreasureParticipationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("productId", productId);
        bundle.putInt("openNumId", openNumId);
        bundle.putBoolean("reveal", reveal);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void parseArguments() {
        productId = getArguments().getInt("productId");
        openNumId = getArguments().getInt("openNumId");
        reveal = getArguments().getBoolean("reveal");
    }

    @Override
    public CommonListPresenter<SeizeTreasureBaseInfo> createPresenter() {
        // Both modes send the same product and round parameters; only the command differs.
        CommonListPresenter<SeizeTreasureBaseInfo> listPresenter = new CommonListPresenter<>(this, SeizeTreasureBaseInfo.class, reveal ? 11120 : 11119, false);
        listPresenter.addParam("id", productId);
        listPresenter.addParam("open_issue", openNumId);
        return listPresenter;
    }

    @Override
    public BaseListAdapter<SeizeTreasureBaseInfo, ?> createAdapter() {
        // Reads the same reveal flag as createPresenter, so the row binder stays paired with the
        // command that fed it.
        if (reveal) {
            return new TreasureTradeOldListAdapter();
        }
        return new TreasureTradeListAdapter();
    }

    @Override
    public void onItemClick(int position, SeizeTreasureBaseInfo item) {
    }

    /**
     * Public entry for the host page to reload the list through the base class.
     */
    public void refresh() {
        refreshList();
    }
}
