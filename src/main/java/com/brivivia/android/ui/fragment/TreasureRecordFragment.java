/*
 * Pages the user's treasure records for one record type and opens a round's detail from them. The
 * type comes from the arguments, defaulting to all, and is sent as a request parameter. The
 * adapter reports detail taps back through OnCheckDetailListener, and a row tap takes the same
 * path.
 */
package com.brivivia.android.ui.fragment;

import android.os.Bundle;

import com.brivivia.android.common.entity.SeizeTreasureBaseInfo;
import com.brivivia.android.ui.adapter.MyTreasureTradeRecordAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.CommonListPresenter;

import app.base.ui.BaseListAdapter;
import app.home.AppDetailLauncher;

/**
 * 我的夺宝记录：按 TreasureTab 的类型分页请求（命令 11122）；查看详情打开那一期的夺宝详情。
 */
public class TreasureRecordFragment extends BaseListFragment<CommonListPresenter<SeizeTreasureBaseInfo>, SeizeTreasureBaseInfo>
        implements MyTreasureTradeRecordAdapter.OnCheckDetailListener {

    public int type;

    public static TreasureRecordFragment newInstance(int type) {
        TreasureRecordFragment fragment = new TreasureRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void parseArguments() {
        // With no key the type is TreasureTab.ALL.
        type = getArguments().getInt("type", TreasureTab.ALL);
    }

    @Override
    public CommonListPresenter<SeizeTreasureBaseInfo> createPresenter() {
        CommonListPresenter<SeizeTreasureBaseInfo> listPresenter = new CommonListPresenter<>(this, SeizeTreasureBaseInfo.class, 11122, false);
        listPresenter.addParam("type", type);
        return listPresenter;
    }

    @Override
    public BaseListAdapter<SeizeTreasureBaseInfo, ?> createAdapter() {
        // The fragment itself receives the adapter's detail taps.
        return new MyTreasureTradeRecordAdapter(this);
    }

    @Override
    public void onItemClick(int position, SeizeTreasureBaseInfo item) {
        // Row taps and the detail action share one path.
        onCheckDetail(item);
    }

    @Override
    public void onCheckDetail(SeizeTreasureBaseInfo info) {
        // A null record is ignored; otherwise its id and its round open the detail page.
        if (info != null) {
            AppDetailLauncher.openTreasureDetail(info.getId(), info.getOpenIssue(), true);
        }
    }
}
