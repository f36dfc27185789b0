/*
 * Lets the user buy a single listed role. The flow reads a goods id from the launching intent,
 * asks the presenter to load that item, then shows the item in a one-row list with its price,
 * tips, an optional purchase-notice dialog and a pay button whose state follows the item's status.
 * The WeChat and Alipay rows share one selection held in mSelectedPayView, and updatePayMethods
 * redraws both rows together. Pressing pay converts the price to an integer amount and hands it to
 * PayLauncher; a successful result in onActivityResult leads to polling the order through
 * PayQueryHelper, with a progress dialog and a retry prompt on timeout.
 */
package com.brivivia.android.ui.activity;

import app.sdk.ui.helper.StatusViewHelper;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.android.ui.adapter.FleaMarketListAdapter;
import sdk.core.PayInfo;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.DownloadAppTipInfo;

import app.home.ProgressDialogManager;

import app.config.FleaConfig;

import app.presenter.FleaBuyRolePresenter;

import app.presenter.PayQueryHelper;

import d.b.c.f.dialog.BaseDialog;
import d.b.c.f.dialog.ConfirmDialog;


import app.util2.ToastUtil;

import app.sdk.utils.AppConfigManager;

import app.config.AppSwitches;
import app.analytics.EventTracker;
import app.pay.coin.CoinStore;
import app.pay.PayLauncher;
import app.base.ui.BasePresenter;
import app.base.ui.ListController;

/**
 * 购买角色页面
 */
public class FleaBuyRoleActivity extends BaseTitleActivity<FleaBuyRolePresenter>
        implements FleaBuyRolePresenter.BuyView, View.OnClickListener {
    /**
     * Intent extra key for the goods id; getIntentData reads it, and a missing extra leaves
     * goodsId null, which is still passed to loadGoodsInfo.
     */
    public static String goodsIdExtraKey = "KEY_GOODS_ID";

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.ppx_layout_wechat)
    LinearLayout mBtgoLayoutWechat;

    @BindView(R.id.ppx_layout_alipay)
    LinearLayout mBtgoLayoutAlipay;
    @BindView(R.id.ppx_btn_pay)
    TextView mBtgoBtnPay;
    @BindView(R.id.layout_content)
    FrameLayout mLayoutContent;
    @BindView(R.id.ppx_tv_tips)
    TextView mBtgoTvTips;
    @BindView(R.id.tv_need_pay)
    TextView mTvNeedPay;
    @BindView(R.id.tv_trans_tips)
    TextView mTvTransTips;

    /**
     * Chosen payment row. It is assigned only in updatePayMethodItem, and only for a row that is
     * both enabled and requested, and it is never reset to null afterwards.
     */
    private View mSelectedPayView;
    private StatusViewHelper stateLayout;
    private FleaMarketListAdapter listAdapter;

    /**
     * Null until onGoodsInfoLoaded runs; pay clicks read the price from here.
     */
    private GoodsInfo goodsInfo;
    private String goodsId;
    /**
     * Kept in a field so the timeout dialog's retry button can call queryOrder again on the same
     * helper.
     */
    private PayQueryHelper payQueryHelper;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_buy_flea_role;
    }

    @Override
    public void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            goodsId = intent.getStringExtra(goodsIdExtraKey);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("购买角色");
        initView();
    }

    private void initView() {
        // Must be created before the load starts, because the presenter's showLoading and
        // showLoadError callbacks below use stateLayout.
        stateLayout = new StatusViewHelper(mLayoutContent);
        presenter.loadGoodsInfo(goodsId);

        // The WeChat row is visible only when the switch equals 1; its enabled or disabled look is
        // still decided separately by CoinStore.
        mBtgoLayoutWechat.setVisibility(AppSwitches.wechatPaySwitch == 1 ? View.VISIBLE : View.GONE);
        mBtgoLayoutWechat.setOnClickListener(this);
        mBtgoLayoutAlipay.setOnClickListener(this);
        mBtgoBtnPay.setOnClickListener(this);

        // Alipay is preselected when it is enabled, otherwise WeChat. If neither is enabled, both
        // rows are drawn disabled, mSelectedPayView stays unset and a pay click shows the
        // no-method toast.
        if (CoinStore.isAlipayEnabled()) {
            updatePayMethods(mBtgoLayoutAlipay);
        } else if (CoinStore.isWechatPayEnabled()) {
            updatePayMethods(mBtgoLayoutWechat);
        } else {
            updatePayMethods(null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 16 is handled. pay_result 1 starts order polling, 2
        // shows the message from the pay screen, 3 reports the cancel to the presenter, and any
        // other value, including the default -1, is ignored.
        if (resultCode == RESULT_OK && requestCode == 16) {
            int payResult = data.getIntExtra("pay_result", -1);
            String payMsg = data.getStringExtra("pay_msg");
            String outorderId = data.getStringExtra("pay_outorderid");
            if (payResult == 1) {
                queryPayResult(outorderId);
            } else if (payResult == 2) {
                ToastUtil.show(payMsg);
            } else if (payResult == 3) {
                ToastUtil.show("已取消支付");
                presenter.reportCancelPay(outorderId, goodsId);
            }
        }
    }

    private void queryPayResult(final String orderId) {
        // A new helper is built on each call and replaces any earlier one. onQueryStart shows the
        // progress dialog, and each of the other three callbacks dismisses it first.
        payQueryHelper = new PayQueryHelper(new PayQueryHelper.PayQueryCallback() {

            @Override
            public void onQuerySuccess(int payType, int gameId, String outorderId, String payMsg,
                                     DownloadAppTipInfo payInfo) {
                ProgressDialogManager.getInstance().dismiss();
                showToast(FleaBuyRoleActivity.this, "购买成功");
            }

            @Override
            public void onQueryFailed(String errorMsg) {
                ProgressDialogManager.getInstance().dismiss();
                showToast(FleaBuyRoleActivity.this, errorMsg);
            }

            @Override
            public void onQueryStart() {
                ProgressDialogManager.getInstance().show("正在查询支付结果...");
            }

            @Override
            public void onQueryTimeout() {
                ProgressDialogManager.getInstance().dismiss();
                // On timeout the user either closes the page with the cancel button or repeats the
                // query with the same order id.
                BaseDialog dialog = new ConfirmDialog(FleaBuyRoleActivity.this, "查询支付结果超时，是否重新查询？");
                dialog.setPrimaryButton("取消", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                dialog.setSecondaryButton("确定", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        payQueryHelper.queryOrder(orderId);
                    }
                });
                dialog.show();
            }
        });
        payQueryHelper.queryOrder(orderId);
    }

    @OnClick({R.id.ppx_layout_wechat, R.id.ppx_layout_alipay, R.id.ppx_btn_pay})
    @Override
    public void onClick(View v) {
        // A row tap changes the selection only when that method is enabled; otherwise a toast
        // points the user to the other method.
        if (v == mBtgoLayoutWechat || v == mBtgoLayoutAlipay) {
            if (v == mBtgoLayoutWechat && !CoinStore.isWechatPayEnabled()) {
                ToastUtil.show("微信支付暂未开通，请使用支付宝支付");
            } else if (v == mBtgoLayoutAlipay && !CoinStore.isAlipayEnabled()) {
                ToastUtil.show("支付宝支付暂未开通，请使用微信支付");
            } else {
                updatePayMethods((LinearLayout) v);
            }
        } else if (v == mBtgoBtnPay) {
            // When goodsInfo is null the payment part and the click report below are both skipped.
            if (goodsInfo != null) {
                double amount = goodsInfo.getGoodsMoney();
                // Only an exact zero price is stopped here.
                if (amount == 0) {
                    showToast("支付金额异常");
                    return;
                }

                if (mSelectedPayView == null) {
                    showToast("暂无可用的支付方式");
                    return;
                }

                int payType;
                // The WeChat row maps to pay type 33 and any other selected row, which can only be
                // Alipay, maps to 32.
                if (mSelectedPayView == mBtgoLayoutWechat) {
                    payType = 33;
                } else {
                    payType = 32;
                }

                PayInfo info = new PayInfo();
                // Yuan to fen by rounding, e.g. 12.5 becomes 1250; a double such as 0.29 × 100 =
                // 28.999… rounds to 29.
                info.setAmount((int) Math.round(amount * 100));
                info.setGoodsId(goodsId);

                // Hands the payment off with the chosen pay type, the constant 11 and the amount
                // in hundredths.
                PayLauncher.startPay(this, payType, 11, info);

            }
            // When goodsInfo is set, this line is reached only after startPay, because the
            // zero-price and no-method branches return first. The event therefore counts launched
            // payments only.
            if (goodsInfo != null) {
                EventTracker.logEvent("ACTION_CLICK_BUY_ROLE_NOW", goodsInfo.getAltId(), goodsInfo.getAppId() + "");
            }
        }
    }

    @Override
    public void onGoodsInfoLoaded(GoodsInfo info, String subTitle, String msg) {
        // A null info means the load failed, so msg is shown and the page closes.
        stateLayout.dismiss();
        goodsInfo = info;
        if (info != null) {
            // The transfer tip is only ever switched on here, never hidden.
            if (info.getIsTransfer() == 1) {
                mTvTransTips.setVisibility(View.VISIBLE);
            }
            mRecyclerView.setLayoutManager(ListController.createLayoutManager(true));
            // The list holds exactly this one item, with the adapter's buy action turned off.
            listAdapter = new FleaMarketListAdapter();
            listAdapter.setShowBuy(false);
            listAdapter.addItem(info);
            mRecyclerView.setAdapter(listAdapter);

            if (!TextUtils.isEmpty(subTitle)) {
                // subTitle is rendered as HTML markup.
                mBtgoTvTips.setText(Html.fromHtml(subTitle));
            }

            String buyNotice = FleaConfig.buyNotice;
            if (!TextUtils.isEmpty(buyNotice)) {
                // The notice text comes from FleaConfig and is shown on every successful load. Its
                // one button set here, 再考虑下, closes the whole page through finishOnDialogCancel.
                ConfirmDialog tipDialog = new ConfirmDialog(this, buyNotice);
                tipDialog.setPrimaryButton("再考虑下", view -> {
                    finishOnDialogCancel(tipDialog, view);
                });
                tipDialog.setTitle("购买须知");
                tipDialog.show();
            }

            double money = info.getGoodsMoney();
            // The price is formatted with String.valueOf of the double, e.g. 12.5 gives ￥12.5 and
            // 30 gives ￥30.0.
            mTvNeedPay.setText("￥" + String.valueOf(money));

            // 更新支付按钮状态
            updatePayButton(info.getGoodsStatus());
        } else {
            showToast(msg);
            finish();
        }
    }

    /**
     * 对话框取消时关闭页面
     */
    private void finishOnDialogCancel(ConfirmDialog dialog, View view) {
        // Finishes the activity first and then dismisses the dialog.
        finish();
        dialog.dismiss();
    }

    /**
     * 更新支付按钮状态
     */
    private void updatePayButton(int status) {
        // Status 1 is the only clickable state. Statuses 2 and 3 show fixed messages, and every
        // other value, such as 0 or an unknown code, falls through to the delisted text.
        switch (status) {
            case 1:
                mBtgoBtnPay.setText("支付");
                mBtgoBtnPay.setBackgroundResource(R.drawable.ppx_bg_theme_18);
                mBtgoBtnPay.setTextColor(getResources().getColor(R.color.ppx_text_white));
                mBtgoBtnPay.setClickable(true);
                break;

            case 2:
                mBtgoBtnPay.setText("角色交易中，暂无法购买");
                mBtgoBtnPay.setBackgroundResource(R.drawable.ppx_bg_radius18_disable);
                mBtgoBtnPay.setTextColor(getResources().getColor(R.color.ppx_text_hint));
                mBtgoBtnPay.setClickable(false);
                break;

            case 3:
                // 已售出
                mBtgoBtnPay.setText("角色已售出");
                mBtgoBtnPay.setBackgroundResource(R.drawable.ppx_bg_radius18_disable);
                mBtgoBtnPay.setTextColor(getResources().getColor(R.color.ppx_text_hint));
                mBtgoBtnPay.setClickable(false);
                break;

            default:
                // 商品被下架
                mBtgoBtnPay.setText("该商品已下架");
                mBtgoBtnPay.setBackgroundResource(R.drawable.ppx_bg_radius18_disable);
                mBtgoBtnPay.setTextColor(getResources().getColor(R.color.ppx_text_hint));
                mBtgoBtnPay.setClickable(false);
                break;
        }
    }

    /**
     * 更新支付方式
     */
    private void updatePayMethods(LinearLayout newPayView) {
        // Both rows are redrawn on every change, so the previous check mark is cleared. Passing
        // null leaves both rows unchecked, but mSelectedPayView keeps any earlier value.
        updatePayMethodItem(mBtgoLayoutWechat, CoinStore.isWechatPayEnabled(), newPayView == mBtgoLayoutWechat);
        updatePayMethodItem(mBtgoLayoutAlipay, CoinStore.isAlipayEnabled(), newPayView == mBtgoLayoutAlipay);
    }

    /**
     * 更新单挑支付方式显示状态
     */
    private void updatePayMethodItem(LinearLayout payView, boolean enable, boolean boo) {
        if (payView != null) {
            // Child views are found by the tags icon, name and check inside the row. All three
            // must exist, or the updates below throw a NullPointerException.
            ImageView icon = payView.findViewWithTag("icon");
            TextView name = payView.findViewWithTag("name");
            ImageView check = payView.findViewWithTag("check");

            TextView tips = payView.findViewWithTag("tips");
            // The pay tip from app config appears under the row whenever it is non-empty. This
            // method never hides it again.
            if (tips != null && AppConfigManager.getInstance().getPayConfig() != null
                    && !TextUtils.isEmpty(AppConfigManager.getInstance().getPayConfig().getPayTips())) {
                tips.setVisibility(View.VISIBLE);
                tips.setText(AppConfigManager.getInstance().getPayConfig().getPayTips());
            }

            if (enable) {
                if (payView == mBtgoLayoutAlipay) {
                    icon.setImageResource(R.drawable.ppx_img_pay_alipay);
                } else {
                    icon.setImageResource(R.drawable.ppx_img_pay_weixin);
                }

                name.setTextColor(getResources().getColor(R.color.ppx_text_title));

                // boo marks this row as the requested one; only an enabled row can become
                // mSelectedPayView.
                check.setSelected(boo);
                if (boo) {
                    mSelectedPayView = payView;
                }
            } else {
                if (payView == mBtgoLayoutAlipay) {
                    icon.setImageResource(R.drawable.ppx_img_pay_alipay_unenable);
                } else {
                    icon.setImageResource(R.drawable.ppx_img_pay_weixin_unenable);
                }

                name.setTextColor(getResources().getColor(R.color.ppx_view_disable));

                // A disabled row is always drawn unchecked, whatever was requested.
                check.setSelected(false);
            }
        }
    }

    @Override
    public FleaBuyRolePresenter createPresenter() {
        return new FleaBuyRolePresenter(this);
    }

    @Override
    public void showLoadError() {
        // Shows the error state with a retry action that repeats the same load using the stored
        // goodsId.
        stateLayout.showAction(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                presenter.loadGoodsInfo(goodsId);
            }
        });
    }

    @Override
    public void showLoading() {
        stateLayout.showMessage("请求中...");
    }

    /**
     * Lets the anonymous query callback show a toast through the activity instance.
     */
    private static void showToast(FleaBuyRoleActivity activity, String content) {
        activity.showToast(content);
    }

    private static PayQueryHelper getPayQueryHelper(FleaBuyRoleActivity activity) {
        return activity.payQueryHelper;
    }

    private static String getGoodsId(FleaBuyRoleActivity activity) {
        return activity.goodsId;
    }

    private static BasePresenter getPresenter(FleaBuyRoleActivity activity) {
        return activity.presenter;
    }
}
