/*
 * Lists game events through a paged common list presenter created with the code 814, and tapping
 * an event follows its jump target. The acttime value from each raw response is saved both to
 * SdkConfig and under preference key 14, on a first-page load and on every refresh. Each time the
 * screen stops it broadcasts actionGetMineInfo.
 */
package com.brivivia.sdk.ui.activity;

import com.brivivia.sdk.ui.adapter.GameActivityListAdapter;

import android.content.Intent;
import android.os.Bundle;

import app.util2.BroadcastUtils;

import com.brivivia.sdk.common.base.list.BaseSideListActivity;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.GameActivityInfo;

import app.config.SdkConfig;

import app.base.ui.BaseListAdapter;

import com.brivivia.sdk.common.base.list.CommonListPresenter;

import com.brivivia.sdk.common.base.list.PageData;

import org.json.JSONObject;

import app.sdk.ui.helper.ContactUtils;
import app.sdk.utils.PrefUtils;

public class SdkGameHdActivity extends BaseSideListActivity<CommonListPresenter<GameActivityInfo>, GameActivityInfo> {

    @Override
    public BaseListAdapter<GameActivityInfo, ?> createAdapter() {
        return new GameActivityListAdapter();
    }

    @Override
    public CommonListPresenter<GameActivityInfo> createPresenter() {
        return new CommonListPresenter<>(this, GameActivityInfo.class, 814, true);
    }

    @Override
    public void onItemClick(int position, GameActivityInfo item) {
        // Items without jump info ignore taps.
        if (item.getJumpInfo() != null) {
            ContactUtils.handleJump(item.getJumpInfo());
        }
    }

    @Override
    public void onDataLoaded(PageData<GameActivityInfo> response, boolean isAppend) {
        super.onDataLoaded(response, isAppend);
        // Only the first page's acttime is stored on a load, so later pages do not overwrite it.
        if (adapter.getPage() == 1) {
            saveActivityTime(response.getRawData());
        }
    }

    public void saveActivityTime(String jsonStr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // A missing acttime key stores 0 in both places; a payload that is null or not JSON
            // stores nothing.
            long time = jsonObject.optLong("acttime");
            SdkConfig.getInstance().setActivityTime(time);
            PrefUtils.putLong(14, time);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDataRefreshed(PageData<GameActivityInfo> response, boolean isAppend) {
        super.onDataRefreshed(response, isAppend);
        saveActivityTime(response.getRawData());
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("游戏活动");
    }

    @Override
    public void onStop() {
        // Sent on every stop, including when another screen covers this one, not only when it
        // finishes.
        super.onStop();
        BroadcastUtils.send(new Intent(SDKActions.actionGetMineInfo));
    }
}
