/*
 * A list page of game servers whose time type comes from its arguments. newInstance stores the
 * type, parseArguments reads it back into timeType, and createPresenter hands it to the presenter
 * that loads the list. The server list adapter draws the rows, and a tap opens the game's detail.
 */
package com.brivivia.android.ui.fragment;

import android.os.Bundle;

import com.brivivia.android.ui.adapter.ChuanQiGameServerListAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.GameServerPresenter;
import com.brivivia.sdk.common.entity.AppInfo;

import app.base.ui.BaseListAdapter;
import app.home.AppDetailLauncher;

/**
 * 开服表的一个标签页：按标签的时间类型（0 今日、5 未来、4 历史）列出开服的游戏
 */
public class ServerListFragment extends BaseListFragment<GameServerPresenter, AppInfo> {

    public int timeType;

    public static ServerListFragment newInstance(int timeType) {
        ServerListFragment fragment = new ServerListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key_time_type", timeType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void parseArguments() {
        // A missing key reads as 0.
        timeType = getArguments().getInt("key_time_type");
    }

    @Override
    public GameServerPresenter createPresenter() {
        // timeType is read here, so it must already hold the parsed argument; otherwise the
        // presenter gets 0.
        return new GameServerPresenter(this, timeType);
    }

    @Override
    public BaseListAdapter<AppInfo, ?> createAdapter() {
        return new ChuanQiGameServerListAdapter();
    }

    @Override
    public void onItemClick(int position, AppInfo item) {
        AppDetailLauncher.openAppDetail(item.getAppId(), item.getAppName());
    }
}
