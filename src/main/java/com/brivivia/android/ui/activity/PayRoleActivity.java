/*
 * Shows one purchasable role item, lets the user pick WeChat or Alipay, launches payment, confirms
 * the order with a server query and then offers to rename the bought role. The presenter loads the
 * goods by the id taken from the launching intent and answers through showLoading, showGoodsInfo
 * or onProfileLoadFailed; the loaded item is kept in goodsInfo, which gates the pay button. The
 * payment screen answers through onActivityResult, and a success there starts queryPayResult,
 * whose onResult broadcasts the purchase and opens the rename dialog. A submitted name goes
 * through the presenter's login call, whose loading, failure and success callbacks drive the
 * progress dialog and close the screen.
 */
package com.brivivia.android.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.MarketListAdapter;
import com.brivivia.android.ui.dialog.ModifyRoleNameDialog;
import com.brivivia.android.ui.dialog.TradeTipsViewDialog;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import app.account.PaymentQueryPresenter;
import app.analytics.EventTracker;
import app.base.ui.BasePresenter;
import app.config.BroadcastActions;
import app.config.ServerConfig;
import app.data.entity.GoodsItem;
import app.home.ProgressDialogManager;
import app.model.DownloadConfig;
import app.presenter.ProfilePresenter2;
import app.pay.coin.CoinStore;
import app.pay.PayLauncher;
import app.base.ui.ListController;
import app.sdk.ui.helper.StatusViewHelper;
import app.sdk.utils.AppUtils;
import app.util2.BroadcastUtils;
import app.util2.ToastUtil;
import d.b.c.f.dialog.BaseDialog;
import d.b.c.f.dialog.ConfirmDialog;
import sdk.core.PayInfo;

/**
 * 角色购买页面
 */
public class PayRoleActivity
        extends BaseTitleActivity<ProfilePresenter2>
        implements ProfilePresenter2.ProfileView, View.OnClickListener {
    //购买的商品
    public static String goodsIdKey = "KEY_GOODS_ID";
    /**
     * Read from the intent extra under goodsIdKey and stays null if the extra is absent; it is
     * used for loading the goods, for the payment request and in both broadcasts.
     */
    private String goodsId;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;           // 列表
    @BindView(R.id.ppx_layout_wechat)
    LinearLayout mBtgoLayoutWechat;
    @BindView(R.id.ppx_layout_alipay)
    LinearLayout mBtgoLayoutAlipay;
    @BindView(R.id.ppx_btn_pay)
    TextView mBtgoBtnPay;               // 支付
    @BindView(R.id.layout_content)
    LinearLayout mLayoutContent;                  //加载商品列表信息布局
    @BindView(R.id.ppx_tv_tips)
    TextView mBtgoTvTips;

    private MarketListAdapter marketAdapter;
    /**
     * Set only by stylePayItem when a layout is both enabled and selected, and no shown code sets
     * it back to null, so a null value means no method was ever selectable and the pay button
     * refuses to start.
     */
    private View selectedPayLayout;                     //选中的支付方式
    private StatusViewHelper statusLayout;
    private ModifyRoleNameDialog modifyNameDialog;        //修改名称的弹窗
    /**
     * Kept as a field so the retry button in the timeout dialog can resend the query through the
     * same instance.
     */
    private PaymentQueryPresenter payOrderQuery;       //查询支付的状态
    /**
     * Null until showGoodsInfo runs, and while it is null the pay button does nothing; it also
     * supplies the role name for the rename dialog.
     */
    private GoodsItem goodsInfo;                  //商品的信息

    /**
     * Called around the rename request; the matching dismiss is in onLoginFailed or
     * onLoginSuccess.
     */
    @Override
    public void showLoginLoading() {
        ProgressDialogManager.getInstance().show("\u6b63\u5728\u63d0\u4ea4...");
    }

    @Override
    public void onLoginFailed() {
        // Only the progress is closed; the rename dialog stays open so the user can submit another
        // name.
        ProgressDialogManager.getInstance().dismiss();
    }

    @Override
    public void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            goodsId = intent.getStringExtra(goodsIdKey);
        }
    }

    private void initView() {
        // Created before loadProfile because the presenter's showLoading and showGoodsInfo
        // callbacks write to statusLayout.
        statusLayout = new StatusViewHelper(mLayoutContent);
        presenter.loadProfile(goodsId);

        // These calls replace the debounced listeners installed by the view binding, so clicks
        // reach onClick from this activity directly.
        mBtgoLayoutWechat.setOnClickListener(this);
        mBtgoLayoutAlipay.setOnClickListener(this);
        mBtgoBtnPay.setOnClickListener(this);

        // WeChat is preferred and Alipay is the fallback; with neither enabled, null is passed, so
        // both layouts are drawn disabled and selectedPayLayout stays unset.
        if (CoinStore.isWechatPayEnabled()) {
            //默认微信支付
            updatePayTypeSelection(mBtgoLayoutWechat);
        } else if (CoinStore.isAlipayEnabled()) {
            //只剩支付宝支付
            updatePayTypeSelection(mBtgoLayoutAlipay);
        } else {
            updatePayTypeSelection(null);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and results other than RESULT_OK are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 16) {
            int payResult = data.getIntExtra("pay_result", -1);
            String payMsg = data.getStringExtra("pay_msg");
            String payOutOrderId = data.getStringExtra("pay_outorderid");
            // 支付结果：1 成功，2 失败，3 取消
            if (payResult == 1) {
                // Success from the payment screen is not final; the returned order id is checked
                // with the server before the purchase is announced.
                queryPayResult(payOutOrderId);
            } else if (payResult == 2) {
                ToastUtil.show(payMsg);
            } else if (payResult == 3) {
                ToastUtil.show("\u5df2\u53d6\u6d88\u652f\u4ed8");
                presenter.saveProfile(payOutOrderId, goodsId);
            }
        }
    }

    @Override
    @OnClick({R.id.ppx_layout_wechat, R.id.ppx_layout_alipay, R.id.ppx_btn_pay})
    public void onClick(View view) {
        if (view == mBtgoLayoutWechat || view == mBtgoLayoutAlipay) {
            // A disabled method shows a toast and leaves the current selection unchanged.
            if (view == mBtgoLayoutWechat && !CoinStore.isWechatPayEnabled()) {
                ToastUtil.show("\u5fae\u4fe1\u652f\u4ed8\u6682\u672a\u5f00\u901a\uff0c\u8bf7\u4f7f\u7528\u652f\u4ed8\u5b9d\u652f\u4ed8");
            } else if (view == mBtgoLayoutAlipay && !CoinStore.isAlipayEnabled()) {
                ToastUtil.show("\u652f\u4ed8\u5b9d\u652f\u4ed8\u6682\u672a\u5f00\u901a\uff0c\u8bf7\u4f7f\u7528\u5fae\u4fe1\u652f\u4ed8");
            } else {
                updatePayTypeSelection((LinearLayout) view);
            }
        } else if (view == mBtgoBtnPay) {
            //购买的操作
            if (goodsInfo != null) {
                int goodsMoney = goodsInfo.getGoodsMoney();
                // A zero price blocks the payment, and otherwise the amount is multiplied by 100,
                // so a goodsMoney of 30 is sent as 3000.
                if (goodsMoney == 0) {
                    showToast("\u652f\u4ed8\u91d1\u989d\u5f02\u5e38");
                    return;
                }
                if (selectedPayLayout == null) {
                    showToast("\u6682\u65e0\u53ef\u7528\u7684\u652f\u4ed8\u65b9\u5f0f");
                    return;
                }
                // 33 为微信支付，32 为支付宝支付
                int payType = selectedPayLayout == mBtgoLayoutWechat ? 33 : 32;
                PayInfo payInfo = new PayInfo();
                payInfo.setAmount(goodsMoney * 100);
                payInfo.setGoodsId(goodsId);
                PayLauncher.startPay(this, payType, 4, payInfo);
            }
            // 账号购买
            if (goodsInfo != null) {
                // Reached with a non-null goodsInfo only after payment was launched, because both
                // early returns above exit first; with a null goodsInfo neither payment nor event
                // happens.
                EventTracker.logEvent("ACTION_CLICK_BUY_ROLE_NOW", goodsInfo.getAltId(), goodsInfo.getAppId() + "");
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("\u8d2d\u4e70\u89d2\u8272");
        // initView uses the bound views and the presenter, so it must run after super.onCreate.
        initView();
    }

    /***********************************支付查询**************************************/
    private void queryPayResult(final String orderId) {
        // A new query presenter is created on every call, and its callbacks drive the progress
        // dialog and the outcome.
        payOrderQuery = new PaymentQueryPresenter(new PaymentQueryPresenter.PaymentQueryView() {
            @Override
            public void onStart() {
                ProgressDialogManager.getInstance().show("\u6b63\u5728\u67e5\u8be2\u652f\u4ed8\u7ed3\u679c...");
            }

            @Override
            public void onEmpty() {
                // 请求超时
                ProgressDialogManager.getInstance().dismiss();
                // The dialog offers to run the query again or to close the screen.
                BaseDialog dialog = new ConfirmDialog(PayRoleActivity.this, "\u67e5\u8be2\u652f\u4ed8\u7ed3\u679c\u8d85\u65f6\uff0c\u662f\u5426\u91cd\u65b0\u67e5\u8be2\uff1f");
                dialog.setPrimaryButton("\u53d6\u6d88", new View.OnClickListener() {    //取消
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
                dialog.setSecondaryButton("\u786e\u5b9a", new View.OnClickListener() {  //重新查询
                    @Override
                    public void onClick(View view) {
                        // Resends the same order id through the stored payOrderQuery, which leads
                        // back into these same callbacks.
                        payOrderQuery.sendQuery(orderId);
                    }
                });
                dialog.show();
            }

            @Override
            public void onResult(int payType, int payAmount, String orderId, String tbOrderId, DownloadConfig downloadConfig) {
                ProgressDialogManager.getInstance().dismiss();
                showToast("\u8d2d\u4e70\u6210\u529f");
                //广播商品购买成功
                Intent intent = new Intent(BroadcastActions.BUY_ROLE_SUCCESS);
                intent.putExtra("goodsId", getGoodsId(PayRoleActivity.this));
                BroadcastUtils.sendLocalBroadcast(intent);

                //修改名字
                modifyNameDialog = new ModifyRoleNameDialog(PayRoleActivity.this, goodsInfo.getRoleName());
                getRenameDialog(PayRoleActivity.this).setTitle("\u5c0f\u53f7\u6539\u540d\u63d0\u793a");
                getRenameDialog(PayRoleActivity.this).setCanceledOnTouchOutside(false);
                // Cancelling the rename closes the screen, and by then the purchase broadcast has
                // already gone out.
                getRenameDialog(PayRoleActivity.this).setPrimaryButton("\u53d6\u6d88", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
                // A submitted name is sent to the presenter's login together with the goods id.
                getRenameDialog(PayRoleActivity.this).setListener(new ModifyRoleNameDialog.RoleNameListener() {
                    @Override
                    public void onRoleNameSubmitted(String name) {
                        //修改商品的名称
                        ((ProfilePresenter2) getBasePresenter(PayRoleActivity.this)).login(getGoodsId(PayRoleActivity.this), name);
                    }
                });

                // The dialog is shown only while the activity is alive, since the query result can
                // arrive after the screen has closed.
                if (AppUtils.isAlive((Object) PayRoleActivity.this)) {
                    getRenameDialog(PayRoleActivity.this).show();
                }
            }

            @Override
            public void onError(String reason) {
                // 请求失败
                ProgressDialogManager.getInstance().dismiss();
                // The reason text from the query is shown as it is, and the screen stays open with
                // no automatic retry.
                showToast(reason);
            }
        });
        payOrderQuery.sendQuery(orderId);
    }


    @Override
    public void onLoginSuccess() {
        ProgressDialogManager.getInstance().dismiss();
        // 修改成功后广播出去
        Intent intent = new Intent(BroadcastActions.MODIFY_ROLE_NAME_SUCCESS_AFTER_BUY);
        // This is a second broadcast, separate from the purchase one, and it also carries goodsId.
        intent.putExtra("goodsId", goodsId);
        BroadcastUtils.sendLocalBroadcast(intent);

        // modifyNameDialog is assigned only in onResult, so this callback expects the rename flow
        // to have run first.
        modifyNameDialog.dismiss();
        showToast("\u4fee\u6539\u6210\u529f");
        finish();
    }

    /**
     * 商品id
     */
    private static String getGoodsId(PayRoleActivity payRoleActivity) {
        return payRoleActivity.goodsId;
    }


    //获取改名弹窗
    private static ModifyRoleNameDialog getRenameDialog(PayRoleActivity payRoleActivity) {
        return payRoleActivity.modifyNameDialog;
    }

    //获取商品信息
    private static GoodsItem getGoodsInfo(PayRoleActivity payRoleActivity) {
        return payRoleActivity.goodsInfo;
    }

    /**
     * getPresenter and getBasePresenter both return the same presenter typed as BasePresenter, so
     * callers cast it back to ProfilePresenter2.
     */
    private static BasePresenter getPresenter(PayRoleActivity payRoleActivity) {
        return payRoleActivity.presenter;
    }

    private static BasePresenter getBasePresenter(PayRoleActivity payRoleActivity) {
        return payRoleActivity.presenter;
    }

    private static PaymentQueryPresenter getPayOrderQuery(PayRoleActivity payRoleActivity) {
        return payRoleActivity.payOrderQuery;
    }

    /**
     * Assigns the dialog and returns it, so the assignment can be used inline.
     */
    private static ModifyRoleNameDialog setRenameDialog(PayRoleActivity payRoleActivity, ModifyRoleNameDialog modifyNameDialog) {
        payRoleActivity.modifyNameDialog = modifyNameDialog;
        return modifyNameDialog;
    }

    private static void showToast(PayRoleActivity payRoleActivity, String msg) {
        payRoleActivity.showToast(msg);
    }

    @Override
    public ProfilePresenter2 createPresenter() {
        return new ProfilePresenter2(this);
    }

    @Override
    public void showLoading() {
        statusLayout.showMessage("\u8bf7\u6c42\u4e2d...");
    }

    @Override
    public void showGoodsInfo(GoodsItem data, String gVoucher, String reason) {
        // The status view is cleared before branching; with null data the screen then closes after
        // a toast of the presenter's reason.
        statusLayout.dismiss();
        goodsInfo = data;
        if (data != null) {
            stylePage(data, gVoucher, reason);
        } else {
            showToast(reason);
            finish();
        }
    }

    /**
     * 展示页面效果
     */
    private void stylePage(GoodsItem data, String gVoucher, String reason) {
        // The list holds exactly one item, the loaded goods, in a new adapter each time this runs.
        mRecyclerView.setLayoutManager(ListController.createLayoutManager(true));
        marketAdapter = new MarketListAdapter();
        marketAdapter.addItem(data);
        mRecyclerView.setAdapter(marketAdapter);

        if (!TextUtils.isEmpty(gVoucher)) {
            // gVoucher is rendered as HTML; when it is empty the tips view keeps the text from its
            // layout.
            mBtgoTvTips.setText(Html.fromHtml(gVoucher));
        }

        // 角色购买须知
        if (!TextUtils.isEmpty(ServerConfig.buyIntroduce)) {
            TradeTipsViewDialog dialog = new TradeTipsViewDialog(this, ServerConfig.buyIntroduce);
            dialog.setTitle("\u4e70\u5bb6\u987b\u77e5");
            dialog.show();
        }
    }

    //列表失败，重试加载
    @Override
    public void onProfileLoadFailed() {
        // The action retries with the same goodsId, and the presenter then calls showLoading and
        // showGoodsInfo again.
        statusLayout.showAction(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ProfilePresenter2) getPresenter(PayRoleActivity.this)).loadProfile(getGoodsId(PayRoleActivity.this));
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_pay_role;
    }



    //更新支付方式
    private void updatePayTypeSelection(LinearLayout selectLayout) {
        // Both layouts are restyled on every change so that the previously selected one loses its
        // highlight.
        stylePayItem(mBtgoLayoutWechat, CoinStore.isWechatPayEnabled(), selectLayout == mBtgoLayoutWechat);
        stylePayItem(mBtgoLayoutAlipay, CoinStore.isAlipayEnabled(), selectLayout == mBtgoLayoutAlipay);
    }

    /**
     * 样式控制
     */
    private void stylePayItem(LinearLayout view, boolean enable, boolean isSelect) {
        if (view == null) {
            return;
        }

        // Expects the first child of the layout to be an ImageView and the second a TextView; any
        // other layout throws ClassCastException here.
        ImageView icon = (ImageView) view.getChildAt(0);
        TextView title = (TextView) view.getChildAt(1);
        if (enable) {
            icon.setImageResource(view == mBtgoLayoutAlipay ? R.drawable.ppx_img_pay_alipay : R.drawable.ppx_img_pay_weixin);
            title.setTextColor(getResources().getColor(R.color.ppx_text_title));
            // A disabled layout is never recorded as selected, even when isSelect is true.
            view.setBackgroundResource(isSelect ? R.drawable.ppx_bg_paytype_conner : R.drawable.ppx_bg_paytype_normal);
            if (isSelect) {
                selectedPayLayout = view;
            }
        } else {
            icon.setImageResource(view == mBtgoLayoutAlipay ? R.drawable.ppx_img_pay_alipay_unenable : R.drawable.ppx_img_pay_weixin_unenable);
            title.setTextColor(getResources().getColor(R.color.ppx_text_hint));
            view.setBackgroundResource(R.drawable.ppx_bg_btn_disable_full_14);
        }
    }

}
