/*
 * Hosts RebateTabFragment in the layout container and adds two title-bar actions: one opens the
 * rebate history screen, the other reports a click statistic and then opens the service center. No
 * presenter is used.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.brivivia.sdk.common.base.BaseTitleActivity;

import app.home.AppDetailLauncher;

import app.sdk.utils.StatsReporter;

import app.sdk.utils.ResIds;

import app.base.ui.BasePresenter;

import app.login.ui.RebateTabFragment;

/**
 * 申请返利
 */
public class AppRebateListActivity extends BaseTitleActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // replace swaps out any fragment already in the container, and commitNow runs the
        // transaction before onCreate continues rather than queuing it.
        getSupportFragmentManager().beginTransaction().replace(
                ResIds.IdRes.layout_container, RebateTabFragment.newInstance()).commitNow();
        setTitle2("申请返利");
        bindClick(ResIds.IdRes.iv_title_rebate_history, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AppDetailLauncher.openRebateHistory();
            }
        });

        bindClick(ResIds.IdRes.iv_title_service_center, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatsReporter.report("ACTION_CLICK_HOME_SERVICE_CENTER");
                AppDetailLauncher.openServiceCenter();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return ResIds.LayoutRes.app_activity_rebate;
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns null because this screen has no presenter of its own.
        return null;
    }
}
