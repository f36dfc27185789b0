/*
 * Shows the recharge ranking list and lets the user change how their name appears on it. The
 * button label follows nameDisplayMode, which changes only when SetupPresenter reports a new state
 * through onStateChanged. A click requests the opposite mode and shows a waiting label, and
 * onSetupFailed restores the label for the unchanged mode. Presenter callbacks are ignored once
 * the activity is finishing.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.RechargeRankingsListAdapter;
import com.brivivia.sdk.common.base.BaseListActivity;

import app.presenter.SetupPresenter;
import com.brivivia.sdk.common.user.UserInfo;
import app.cache.user.UserManager;

/**
 * 充值排行榜
 */
public class RechargeRankingsActivity extends BaseListActivity<SetupPresenter, UserInfo>
        implements SetupPresenter.SetupView, View.OnClickListener {

    /**
     * Modes exchanged with the presenter; only LIGHT is singled out when choosing the label and
     * the next mode.
     */
    private static final int NAME_MODE_NORMAL = 0;
    private static final int NAME_MODE_LIGHT = 1;
    private static final int NAME_MODE_FULL = 2;

    public RechargeRankingsListAdapter listAdapter;
    public int nameDisplayMode = NAME_MODE_NORMAL;

    @BindView(R.id.btn_show_name)
    public Button mBtnShowName;
    @BindView(R.id.tv_txt_vip_grade)
    public TextView mTvTxtVipGrade;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_recharege_rankings;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView.setBackgroundResource(R.color.ppx_view_white);
        setTitle2("充值排行榜");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecked on every resume, so the grade hint shows only while the user's VIP grade is
        // exactly 1.
        mTvTxtVipGrade.setVisibility(UserManager.getVipGrade() == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public SetupPresenter createPresenter() {
        return new SetupPresenter(this);
    }

    @Override
    public RechargeRankingsListAdapter createListConfig() {
        // Kept in listAdapter as well as returned to the base class.
        listAdapter = new RechargeRankingsListAdapter();
        return listAdapter;
    }

    @Override
    public void onSetupFailed() {
        if (!isFinishing()) {
            refreshShowNameButton();
        }
    }

    @Override
    public void onStateChanged(int nameDisplayMode) {
        if (!isFinishing()) {
            this.nameDisplayMode = nameDisplayMode;
            mBtnShowName.setVisibility(View.VISIBLE);
            refreshShowNameButton();
        }
    }

    @Override
    public void logout() {
        finish();
    }

    /**
     * LIGHT shows "低调隐藏名字", while NORMAL and FULL both show "高调展示名字".
     */
    public final void refreshShowNameButton() {
        if (nameDisplayMode == NAME_MODE_LIGHT) {
            mBtnShowName.setText("低调隐藏名字");
        } else {
            mBtnShowName.setText("高调展示名字");
        }
    }

    @Override
    @OnClick(R.id.btn_show_name)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_show_name:
                // From LIGHT (1) the request is FULL (2); from NORMAL (0) or FULL (2) it is LIGHT
                // (1). nameDisplayMode itself stays unchanged until onStateChanged.
                int nextMode = nameDisplayMode == NAME_MODE_LIGHT ? NAME_MODE_FULL : NAME_MODE_LIGHT;
                presenter.startSetup(nextMode);
                mBtnShowName.setText("正在请求服务器...");
                break;
        }
    }
}
