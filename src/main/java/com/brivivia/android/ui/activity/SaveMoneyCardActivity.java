/*
 * Shows the savings-card page and runs its purchase flow. The presenter loads the page and reports
 * back through onPageDataLoaded, onLoadFailed and onAppListLoaded. Buying goes from the buy button
 * to showBuyDialog, then to the payment result in onActivityResult (request code 0x10), then to
 * order polling in queryPayResult, and ends with a page reload. The cardPage field is shared by
 * page rendering, payment success and the exit check. Both back paths are routed through
 * checkDailyRecommend. initView runs from onCreate after the superclass call and uses the bound
 * view fields and the presenter.
 */
package com.brivivia.android.ui.activity;

import app.sdk.ui.helper.StatusViewHelper;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.SaveMoneyCardInfo;
import com.brivivia.android.data.bean.SaveMoneyCardPageResp;
import com.brivivia.android.ui.dialog.RecSaveCardDialog;
import com.brivivia.android.ui.widget.container.SaveMoneyCardHView;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.DownloadAppTipInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;
import com.bumptech.glide.Glide;

import app.home.AppDetailLauncher;
import app.home.BtgoPreferences;
import app.home.HomeGuide;
import app.home.ProgressDialogManager;

import app.cache.user.UserManager;

import app.util.AppUtils;

import app.sdk.utils.StatsReporter;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;

import app.presenter.SaveMoneyCardPresenter;

import app.presenter.PayQueryHelper;

import d.b.c.f.dialog.BaseDialog;
import d.b.c.f.dialog.ConfirmDialog;

import com.brivivia.android.ui.dialog.AppListDialog;
import com.brivivia.android.ui.dialog.BuyCardDialog;

import app.util2.BroadcastUtils;
import app.util2.ToastUtil;

/**
 * 省钱卡界面
 */
public class SaveMoneyCardActivity extends BaseTitleActivity<SaveMoneyCardPresenter> implements SaveMoneyCardPresenter.SaveMoneyCardView {

    @BindView(R.id.view_status)
    public View mViewStatus;

    @BindView(R.id.layout_title)
    public LinearLayout mLayoutTitle;

    @BindView(R.id.view_scroll)
    public NestedScrollView mViewScroll;

    @BindView(R.id.view_content)
    public LinearLayout mViewContent;

    @BindView(R.id.iv_head)
    public RoundedImageView mIvHead;
    @BindView(R.id.tv_nickname)
    public TextView mTvNickname;
    @BindView(R.id.tv_account)
    public TextView mTvAccount;
    @BindView(R.id.iv_grade)
    public ImageView mIvGrade;

    @BindView(R.id.tv_state_tips)
    public TextView mTvStateTips;
    @BindView(R.id.view_collection_card_list)
    public SaveMoneyCardHView mViewCollectionCardList;
    @BindView(R.id.layout_user_info)
    public RelativeLayout mLayoutUserInfo;
    @BindView(R.id.layout_header)
    public LinearLayout mLayoutHeader;
    @BindView(R.id.tv_remain_time)
    public TextView mTvRemainTime;
    @BindView(R.id.tv_tips)
    public TextView mTvTips;
    @BindView(R.id.tv_tips_tag)
    public TextView mTvTipsTag;
    @BindView(R.id.btn_buy)
    public AlphaButton mBtnBuy;

    @BindView(R.id.btn_get)
    public AlphaButton mBtnGet;
    @BindView(R.id.tv_rule)
    public TextView mTvRule;

    /**
     * Loading and error overlay wrapped around the scroll view. It is created in initView, so each
     * presenter callback null-checks it before use.
     */
    public StatusViewHelper stateLayout;

    /**
     * The most recent buy dialog, kept so that a successful payment result can dismiss it.
     */
    public BuyCardDialog buyDialog;

    /**
     * The latest page response. It is null until the first load; while it is null, the exit check
     * just finishes the activity.
     */
    public SaveMoneyCardPageResp cardPage;

    /**
     * Copied into the height of the status placeholder view so the title row starts below the
     * status bar.
     */
    public int statusBarHeight;
    /**
     * Mutated white drawable whose alpha updateTitleAlpha changes as the page scrolls.
     */
    public Drawable titleBackground;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_save_money_card;
    }

    @Override
    public SaveMoneyCardPresenter createPresenter() {
        return new SaveMoneyCardPresenter(this);
    }

    @Override
    public void onLoadFailed() {
        // Swaps the loading state for an action whose click calls requestPageData again, so a
        // failed load can be retried without leaving the page.
        if (stateLayout != null) {
            stateLayout.showAction(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.requestPageData();
                }
            });
        }
    }

    @Override
    public void onLoadStart() {
        if (stateLayout != null) {
            stateLayout.show();
        }
    }

    public final void initView() {
        app.sdk.utils.AppUtils.setImmersiveStatusBar(true, this);

        stateLayout = new StatusViewHelper(mViewScroll);
        // Turning off fitsSystemWindows lets content draw behind the status bar. mViewStatus is
        // then sized to the bar height to keep the title clear of it.
        getWindow().getDecorView().setFitsSystemWindows(false);

        statusBarHeight = app.sdk.utils.AppUtils.getStatusBarHeight(this);
        mViewStatus.getLayoutParams().height = statusBarHeight;

        titleBar.setBackgroundResource(android.R.color.transparent);

        // mutate() gives this background its own state, so changing its alpha does not affect
        // other users of the same color resource.
        titleBackground = getResources().getDrawable(R.color.ppx_view_white).mutate();
        mLayoutTitle.setBackground(titleBackground);

        mViewScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                updateTitleAlpha(scrollY);
            }
        });

        // Scroll offset 0 gives alpha 0, so the title background starts fully transparent.
        updateTitleAlpha(0);
        setTitle2("省钱卡");
        bindClick(R.id.iv_title_apply_record, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppDetailLauncher.openApplyRecord();
            }
        });
        refreshUserInfo();
        presenter.requestPageData();
        // The static flag is cleared after the request, so the app list is requested once until
        // something sets the flag again.
        if (HomeGuide.needRequestAppList) {
            presenter.requestAppList();
            HomeGuide.needRequestAppList = false;
        }
    }

    /**
     * Maps the scroll offset to a background alpha of 0–255 that is fully opaque after 73dp.
     * Example: if 73dp is 219px, scrollY 110 gives 110/219 ≈ 0.50 × 255 ≈ 128, and scrollY 300 is
     * capped at 1, giving 255.
     */
    public final void updateTitleAlpha(float scrollY) {
        float alphaRange = AppUtils.dpToPx(73.0F);
        float alpha = Math.min(255, Math.min(1, scrollY / alphaRange) * 255);
        Drawable background = mLayoutTitle.getBackground();
        if (background != null) {
            background.setAlpha((int) alpha);
        }
    }

    public final void refreshUserInfo() {
        // When logged in, the avatar loads through Glide with the default head as placeholder and
        // error image. When logged out, only the avatar is reset and the nickname and account text
        // are left unchanged.
        if (UserManager.isLogin()) {
            Glide.with(this)
                    .asBitmap()
                    .load(UserManager.getAvatar())
                    .placeholder(R.drawable.app_ic_head_default)
                    .error(R.drawable.app_ic_head_default)
                    .centerCrop()
                    .into(mIvHead);

            mTvNickname.setText(UserManager.getNickname());
            mTvAccount.setText("账号：" + UserManager.getUserName());
        } else {
            mIvHead.setImageResource(R.drawable.app_ic_head_default);
        }
        // A non-zero flag shows the grade badge, with the image chosen from the VIP level;
        // otherwise the badge takes no space.
        if (UserManager.getFlag() != 0) {
            mIvGrade.setVisibility(View.VISIBLE);
            mIvGrade.setImageResource(app.sdk.utils.AppUtils.getTypeCodeB(UserManager.getVipLevel()));
        } else {
            mIvGrade.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageLeave() {
        super.onPageLeave();
        // Reports the time spent on this page, stayDuration, under entrance id "74".
        HashMap<String, String> params = new HashMap<>();
        params.put("entranceID", "74");
        params.put("entranceName", "省钱卡");
        params.put("duration", String.valueOf(stayDuration));
        StatsReporter.report("NEW_ACTION_DURATION_HOME_NAVIGATE_ENTRANCE", params);
    }

    @OnClick({
            R.id.btn_buy, R.id.btn_get,
    })
    public void onClick(View v) {
        switch (v.getId()) {
            //马上抢购
            case R.id.btn_buy:
                // Buying needs a card selected in the horizontal list; without one, only a toast
                // is shown.
                SaveMoneyCardInfo saveMoneyCardInfo = mViewCollectionCardList.getSelectSaveMoneyCardInfo();
                if (saveMoneyCardInfo != null) {
                    showBuyDialog(saveMoneyCardInfo);
                } else {
                    showToast("请选择省钱卡");
                }
                break;
            case R.id.btn_get:
                presenter.requestReceive();
                break;
        }
    }

    /**
     * 支付结果查询
     */
    public PayQueryHelper payQuery;

    /**
     * 抢购界面
     *
     * @param saveMoneyCardInfo 省钱卡信息
     */
    public void showBuyDialog(SaveMoneyCardInfo saveMoneyCardInfo) {
        // A null user or isReg == 1 opens the buy dialog; any other isReg value sends the user to
        // real-name authentication instead.
        UserInfo user = UserManager.getUserInfo();
        if (user == null || user.getIsReg() == 1) {
            buyDialog = new BuyCardDialog(this, saveMoneyCardInfo);
            buyDialog.show();
        } else {
            AppDetailLauncher.openRealNameAuth();
            showToast("请先完成实名认证");
        }
    }

    /**
     * 开始支付结果查询
     *
     * @param orderId 订单号
     */
    public final void queryPayResult(final String orderId) {
        // Each call builds a new helper and stores it in payQuery. The timeout retry below calls
        // queryOrder on whatever payQuery holds at that moment.
        payQuery = new PayQueryHelper(new PayQueryHelper.PayQueryCallback() {
            @Override
            public void onQueryStart() {
                ProgressDialogManager.getInstance().show("正在查询支付结果...");
            }

            @Override
            public void onQuerySuccess(int resultCode, int extraCode, String message, String extraMessage, DownloadAppTipInfo downloadAppTipInfo) {
                ProgressDialogManager.getInstance().dismiss();
                // Marking the card as bought right away means checkDailyRecommend will not offer
                // the recommendation, even before the reload returns.
                if (cardPage != null) {
                    cardPage.setCardStatus(1);
                }
                showToast("购买成功");
                presenter.requestPageData();
            }

            @Override
            public void onQueryTimeout() {
                ProgressDialogManager.getInstance().dismiss();
                BaseDialog confirmDialog = new ConfirmDialog(SaveMoneyCardActivity.this, "查询支付结果超时，是否重新查询？");
                // Cancel on the timeout dialog closes the whole activity; confirm queries the same
                // order id again.
                confirmDialog.setPrimaryButton("取消", this::onCancelClick);
                confirmDialog.setSecondaryButton("确定", this::onRetryClick);
                confirmDialog.show();
            }

            private void onCancelClick(View v) {
                finish();
            }

            private void onRetryClick(View v) {
                payQuery.queryOrder(orderId);
            }

            @Override
            public void onQueryFailed(String message) {
                showToast("查询结果失败，请五分钟后在首页->我的界面下拉刷新");
                ProgressDialogManager.getInstance().dismiss();
            }
        });
        payQuery.queryOrder(orderId);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 0x10) {
                // 解析支付返回结果
                int payResult = data.getIntExtra("pay_result", -1);
                String payMsg = data.getStringExtra("pay_msg");
                String outOrderId = data.getStringExtra("pay_outorderid");

                // 支付处理
                if (payResult == 1) {
                    // 支付成功
                    if (buyDialog != null) {
                        buyDialog.dismiss();
                    }
                    // Polling starts right after the buy dialog closes. The refresh broadcast
                    // follows 1000 ms later on the main looper.
                    queryPayResult(outOrderId);
                    new Handler().postDelayed(() -> sendRefreshBroadcast(), 1000);
                } else if (payResult == 2) {
                    // 支付失败
                    ToastUtil.show(payMsg);
                } else if (payResult == 3) {
                    // 支付取消
                    ToastUtil.show("已取消支付");
                }
            }
        }
    }


    @Override
    public void onPageDataLoaded(SaveMoneyCardPageResp resp) {
        // The response is stored before the views are filled, so the exit check and payment
        // success can see it even if filling fails.
        if (stateLayout != null) {
            stateLayout.dismiss();
        }
        cardPage = resp;
        // An exception from any step stops the remaining fields from being set and is only
        // printed.
        try {
            mTvStateTips.setText(Html.fromHtml(resp.getTitle()));
            // The remaining-time row and the minor-description tag are hidden when their text is
            // empty, so they take no space.
            if (TextUtils.isEmpty(resp.getRemainingText()))
                mTvRemainTime.setVisibility(View.GONE);
            else {
                mTvRemainTime.setVisibility(View.VISIBLE);
                mTvRemainTime.setText(Html.fromHtml(resp.getRemainingText()));
            }

            mTvTips.setText(Html.fromHtml(resp.getDesc()));
            if (TextUtils.isEmpty(resp.getMinorDesc()))
                mTvTipsTag.setVisibility(View.GONE);
            else {
                mTvTipsTag.setVisibility(View.VISIBLE);
                mTvTipsTag.setText(Html.fromHtml(resp.getMinorDesc()));
            }

            mViewCollectionCardList.setDatas(resp.getCardList());
            if (resp.getCardStatus() == 1) //1已购买 可继续购买
                mBtnBuy.setText("续费");
            else mBtnBuy.setText("马上抢购"); //0未购买

            mTvRule.setText(Html.fromHtml(resp.getContent()));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceiveSuccess() {
        showToast("领取成功");
    }

    @Override
    public void onAppListLoaded(List<AppInfo> list) {
        // The dialog is only shown for a non-empty list.
        if (list != null && list.size() > 0) {
            AppListDialog appListDialog = new AppListDialog(this, list);
            appListDialog.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so leaving the page always goes through checkDailyRecommend.
        checkDailyRecommend();
    }

    @Override
    public void onBackClick() {
        checkDailyRecommend();
    }

    /**
     * Shows the recommendation at most once per calendar day, by comparing yyyy-MM-dd strings of
     * the stored time and now, and only when the page has loaded with card status 0. Showing it
     * records the current time and keeps the activity open, so a second back press the same day
     * finishes. Example: stored 23:50 yesterday, now 00:10 gives different dates, so the dialog is
     * shown.
     */
    public final void checkDailyRecommend() {
        // 当天首次退出且未购买时先弹出省钱卡推荐
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        long currentTimeMillis = System.currentTimeMillis();
        if (!TextUtils.equals(formatter.format(BtgoPreferences.getInstance().getRecSaveCardTime()), formatter.format(currentTimeMillis))
                && cardPage != null && cardPage.getCardStatus() == 0) {
            RecSaveCardDialog recSaveCardDialog = new RecSaveCardDialog(this, cardPage);
            recSaveCardDialog.show();
            BtgoPreferences.getInstance().setRecSaveCardTime(currentTimeMillis);
        } else {
            finish();
        }
    }

    /**
     * Broadcasts Actions.sdkAction so that other receivers can refresh. It is called one second
     * after a successful payment.
     */
    public static void sendRefreshBroadcast() {
        Intent intent = new Intent(Actions.sdkAction);
        BroadcastUtils.sendBroadcast(intent);
    }

}
