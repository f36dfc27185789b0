/*
 * Runs the daily sign-in screen: the points balance, the streak text, today's or tomorrow's
 * reward, a five-column grid of daily rewards, and buttons to sign in or open the points mall. A
 * user who is not logged in has the screen closed at once. The presenter reports back through two
 * callbacks. updateUserInfo also fills the rule text and clears the status view; showUserInfo
 * closes the progress dialog and toasts any message. Both end in refreshSignState, which sets
 * alreadySigned so the sign button stops sending requests.
 */
package com.brivivia.android.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.SignDayListAdapter;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.analytics.EventTracker;
import app.data.entity.DailyReward;
import app.home.PageRouter;
import app.presenter.UserInfoPresenter;
import app.sdk.ui.helper.StatusViewHelper;
import app.cache.user.UserManager;
import app.util2.ToastUtil;

import java.util.List;

public class SignActivity extends BaseTitleActivity<UserInfoPresenter> implements UserInfoPresenter.UserInfoView, View.OnClickListener {
    /**
     * Blocking dialog opened by showLoading. It cannot be cancelled by the user, so only
     * hideLoading, onLoadError, showUserInfo or onDestroy close it.
     */
    public ProgressDialog progressDialog;
    /**
     * Wraps mLayoutContainer to show a loading text or a retry message; updateUserInfo dismisses
     * it.
     */
    public StatusViewHelper statusView;

    /**签到说明*/
    @BindView(R.id.tv_sign_rule)
    public TextView mTvSignRule;

    /**已经签到天数*/
    @BindView(R.id.tv_continued_sign_state)
    public TextView mTvContinuedSignState;

    /**签到积分*/
    @BindView(R.id.tv_sign_score)
    public TextView mTvSignScore;

    /**签到--积分预览*/
    @BindView(R.id.tv_tomorrow_sign_score)
    public TextView mTvTomorrowSignScore;

    /**当前我的积分*/
    @BindView(R.id.tv_integral_nums)
    public TextView mTvIntegralNums;

    /**积分商城*/
    @BindView(R.id.btn_integral_mall)
    public AlphaButton mBtnIntegralMall;

    /**签到*/
    @BindView(R.id.btn_sign)
    public AlphaButton mBtnSign;

    /**状态视图容器*/
    @BindView(R.id.layout_container)
    public LinearLayout mLayoutContainer;

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    /**
     * Grid adapter whose items are replaced by each non-empty reward list.
     */
    public SignDayListAdapter adapter;
    /**
     * Set true once a refresh reports sign state 1, after which a sign tap only shows a toast. It
     * starts false, so a tap before any data arrives still sends a request.
     */
    public boolean alreadySigned;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_sign;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Leaves before any field is set up, so progressDialog stays null; onDestroy checks for
        // that.
        if (!UserManager.isLoggedIn()) {
            finish();
            return;
        }

        setTitle2("每日签到");

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在请求服务器...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);

        statusView = new StatusViewHelper(mLayoutContainer);

        presenter.loadUserInfo();

        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setNestedScrollingEnabled(false);
        adapter = new SignDayListAdapter();
        // Five columns: for example, a list of seven rewards fills one full row and two cells of a
        // second.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        mRecyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.btn_sign, R.id.btn_integral_mall})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_integral_mall:
                // 打开积分商城
                PageRouter.openIntegralMall();
                break;
            case R.id.btn_sign:
                if (!alreadySigned) {
                    presenter.loadStatusInfo();
                    EventTracker.logEvent("ACTION_CLICK_SIGN");
                } else {
                    ToastUtil.show("您今天已签到，请勿重复签到");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        progressDialog.dismiss();
    }

    @Override
    public void showEmpty() {
        // The retry runs the same loadUserInfo request as onCreate.
        statusView.showMessageAction("请求数据失败，请点击重试", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadUserInfo();
            }
        });
    }

    @Override
    public void onLoadError() {
        // A refused sign-in has already shown its message; only the progress dialog is closed.
        progressDialog.dismiss();
    }

    public void showDataLoading() {
        statusView.showMessage("正在请求数据...");
    }

    @Override
    public void onDestroy() {
        // progressDialog is null when onCreate ended early for a logged-out user. A dialog still
        // showing is dismissed so it does not outlive the window.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(this);
    }

    @Override
    public void updateUserInfo(long balance, int todayIntegral, String continuedSignText, String continuedSignCount, int signState, List<DailyReward> rewardList) {
        statusView.dismiss();

        // Concatenating with an empty string hands Html.fromHtml a String even when the argument
        // is null.
        mTvSignRule.setText(Html.fromHtml("" + continuedSignText));

        refreshSignState(balance, todayIntegral, continuedSignCount, signState, rewardList);
    }

    @Override
    public void showUserInfo(long balance, int todayIntegral, String continuedSignText, String continuedSignCount, int signState, List<DailyReward> rewardList) {
        progressDialog.dismiss();

        // The message is shown only when non-empty, and only as a toast; updateUserInfo puts its
        // text into the rule label instead.
        if (!TextUtils.isEmpty(continuedSignText)) {
            showToast(continuedSignText);
        }

        refreshSignState(balance, todayIntegral, continuedSignCount, signState, rewardList);
    }

    public final void refreshSignState(long balance, int todayIntegral, String continuedSignCount, int signState, List<DailyReward> rewardList) {
        mTvContinuedSignState.setText(Html.fromHtml("" + continuedSignCount));

        // Example: signState 1 with todayIntegral 10 hides mTvSignScore, shows
        // mTvTomorrowSignScore as 明日+10, sets the button to 已签到 and alreadySigned to true.
        // signState 0 shows mTvSignScore as +10 with a 签到 button. Any value other than 1 counts as
        // not signed.
        mTvSignScore.setVisibility(signState == 1 ? View.GONE : View.VISIBLE);
        mTvTomorrowSignScore.setVisibility(signState == 1 ? View.VISIBLE : View.GONE);
        mTvSignScore.setText((signState == 1 ? "明日+" : "+") + todayIntegral);
        mTvTomorrowSignScore.setText((signState != 1 ? "+" : "明日+") + todayIntegral);

        showBalance(balance);

        alreadySigned = (signState == 1);
        mBtnSign.setText((signState == 1 ? "已签到" : "签到"));
        mBtnSign.setTextColor(getResources().getColor((signState == 1 ? R.color.ppx_text_link : R.color.ppx_text_white)));
        mBtnSign.setBackgroundResource((signState == 1 ? R.drawable.ppx_bg_radius14_bgcolor : R.drawable.ppx_bg_radius14_theme));

        // A null or empty list leaves the previous items in the grid. Otherwise the data is
        // cleared and refilled before notifyDataSetChanged redraws it.
        if (rewardList != null && rewardList.size() > 0) {
            adapter.getData().clear();
            adapter.addAllData(rewardList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showBalance(long balance) {
        mTvIntegralNums.setText("" + balance);
    }
}
