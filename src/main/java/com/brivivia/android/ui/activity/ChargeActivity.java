/*
 * Recharge screen where the user picks one of ten fixed amounts or a custom amount, then a payment
 * method, then pays. Pay reads two shared fields, selectedAmountView and selectedPayView, which
 * are written only by setAmountItemState and updatePayMethodItem. It strips the coin name from the
 * amount text, converts yuan to cents and hands off to PayLauncher.startPay. The outcome returns
 * through onActivityResult and shows a dialog or a toast. Changing the pay method swaps which
 * large amounts are visible and resets the selection to 10. The presenter's onFilterAction
 * callback refreshes the shown balance.
 */
package com.brivivia.android.ui.activity;

import app.sdk.ui.helper.Navigator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.android.R;
import sdk.core.PayInfo;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.OtherConfigInfo;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.pay.coin.CoinStore;
import app.pay.PayLauncher;

import app.cache.user.UserManager;

import app.sdk.utils.AppUtils;
import app.sdk.utils.DisplayUtils;

import app.account.ActionFilterPresenter;

import d.b.c.f.dialog.PayResultDialog;

import app.util2.ToastUtil;

import app.sdk.utils.AppConfigManager;

/**
 * 充值界面
 *
 */
public class ChargeActivity extends BaseTitleActivity<ActionFilterPresenter>
        implements View.OnClickListener, ActionFilterPresenter.ActionFilterView {

    public TextView usernameView;
    public TextView coinView;
    public TextView oneGoCoinView;
    public TextView goCoinView;
    public TextView goCoin10View;
    public TextView goCoin30View;
    public TextView goCoin50View;
    public TextView goCoin100View;
    public TextView goCoin500View;
    public TextView goCoin1000View;
    public TextView goCoin2000View;
    public TextView goCoin3000View;
    public TextView goCoin5000View;
    public TextView goCoin10000View;
    public TextView goCoinUnitView;
    public TextView tipsView;

    public LinearLayout layout10;
    public LinearLayout layout30;
    public LinearLayout layout50;
    public LinearLayout layout100;
    public LinearLayout layout500;
    public LinearLayout layout1000;
    public LinearLayout layout2000;
    public LinearLayout layout3000;
    public LinearLayout layout5000;
    public LinearLayout layout10000;
    public LinearLayout layoutCustom;
    public EditText etCustomRmb;
    public LinearLayout layoutWechat;
    public LinearLayout layoutAlipay;
    public AlphaButton btnPay;

    // 当前选中的支付方式
    public View selectedPayView;
    // 当前选中的金额
    public TextView selectedAmountView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is the formatted coin name followed by the recharge label.
        setTitle2(DisplayUtils.formatText(getString(R.string.ppx_go_coin)) + "充值");
        bindClick(R.id.iv_title_charge_history, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 充值记录
                Navigator.openChargeHistory();
            }
        });
        // initView is not an override of the base class; it runs once here, after super.onCreate.
        initView();
    }

    public final void initView() {
        tipsView = findViewById(R.id.ppx_tv_tips);
        OtherConfigInfo configInfo = AppConfigManager.getInstance().getOtherConfigInfo();
        // A non-empty remote recharge tip wins and is rendered as HTML. Otherwise the local string
        // resource is used and passed through DisplayUtils.formatText instead.
        String tips = "";
        boolean isTipsBySdk = false;
        if (configInfo != null && !TextUtils.isEmpty(configInfo.getRechargeTips())) {
            tips = configInfo.getRechargeTips();
            isTipsBySdk = true;
        } else {
            tips = getString(R.string.ppx_charge_tips);
        }
        tipsView.setText(isTipsBySdk ? Html.fromHtml(tips) : DisplayUtils.formatText(tips));
        // 当前用户名
        usernameView = findViewById(R.id.ppx_tv_username);
        coinView = findViewById(R.id.ppx_tv_coin);
        // 1元=1币
        oneGoCoinView = findViewById(R.id.ppx_tv_one_go_coin);
        oneGoCoinView.setText("1元=1" + DisplayUtils.formatText(getString(R.string.ppx_go_coin)));
        //币
        goCoinView = findViewById(R.id.ppx_tv_go_coin);
        goCoinView.setText(DisplayUtils.formatText(getString(R.string.ppx_go_coin) + "："));
        // 10元充值按钮
        layout10 = findViewById(R.id.ppx_layout_10);
        // 30元充值按钮
        layout30 = findViewById(R.id.ppx_layout_30);
        // 50元充值按钮
        layout50 = findViewById(R.id.ppx_layout_50);
        // 100元充值按钮
        layout100 = findViewById(R.id.ppx_layout_100);
        // 500元充值按钮
        layout500 = findViewById(R.id.ppx_layout_500);
        // 1000元充值按钮
        layout1000 = findViewById(R.id.ppx_layout_1000);
        //2000元
        layout2000 = findViewById(R.id.ppx_layout_2000);
        //3000元
        layout3000 = findViewById(R.id.ppx_layout_3000);
        //5000元
        layout5000 = findViewById(R.id.ppx_layout_5000);
        //10000元
        layout10000 = findViewById(R.id.ppx_layout_10000);

        goCoin10View = findViewById(R.id.ppx_tv_go_coin_10);
        goCoin30View = findViewById(R.id.ppx_tv_go_coin_30);
        goCoin50View = findViewById(R.id.ppx_tv_go_coin_50);
        goCoin100View = findViewById(R.id.ppx_tv_go_coin_100);
        goCoin500View = findViewById(R.id.ppx_tv_go_coin_500);
        goCoin1000View = findViewById(R.id.ppx_tv_go_coin_1000);
        goCoin2000View = findViewById(R.id.ppx_tv_go_coin_2000);
        goCoin3000View = findViewById(R.id.ppx_tv_go_coin_3000);
        goCoin5000View = findViewById(R.id.ppx_tv_go_coin_5000);
        goCoin10000View = findViewById(R.id.ppx_tv_go_coin_10000);
        goCoinUnitView = findViewById(R.id.ppx_tv_go_coin_unit);

        // Each label is the number followed by the formatted coin name. On pay, onClick removes
        // that same formatted name from the selected amount's text before parsing, so a label such
        // as "50" plus the name yields "50".
        goCoin10View.setText("10" + DisplayUtils.formatText(getString(R.string.ppx_go_coin)));
        goCoin30View.setText("30" + DisplayUtils.formatText(getString(R.string.ppx_go_coin)));
        goCoin50View.setText("50" + DisplayUtils.formatText(getString(R.string.ppx_go_coin)));
        goCoin100View.setText("100" + DisplayUtils.formatText(getString(R.string.ppx_go_coin)));
        goCoin500View.setText("500" + DisplayUtils.formatText(getString(R.string.ppx_go_coin)));
        goCoin1000View.setText("1000" + DisplayUtils.formatText(getString(R.string.ppx_go_coin)));
        goCoin2000View.setText("2000" + DisplayUtils.formatText(getString(R.string.ppx_go_coin)));
        goCoin3000View.setText("3000" + DisplayUtils.formatText(getString(R.string.ppx_go_coin)));
        goCoin5000View.setText("5000" + DisplayUtils.formatText(getString(R.string.ppx_go_coin)));
        goCoin10000View.setText("10000" + DisplayUtils.formatText(getString(R.string.ppx_go_coin)));
        goCoinUnitView.setText(DisplayUtils.formatText(getString(R.string.ppx_go_coin)));

        // 自定义金额充值
        layoutCustom = findViewById(R.id.ppx_layout_custom);
        etCustomRmb = findViewById(R.id.ppx_et_rmb_custom);

        // 微信支付
        layoutWechat = findViewById(R.id.ppx_layout_wechat);
        // 支付宝支付
        layoutAlipay = findViewById(R.id.ppx_layout_alipay);

        // 充值按钮
        btnPay = findViewById(R.id.ppx_btn_pay);

        layout10.setOnClickListener(this);
        layout30.setOnClickListener(this);
        layout50.setOnClickListener(this);
        layout100.setOnClickListener(this);
        layout500.setOnClickListener(this);
        layout1000.setOnClickListener(this);
        layout2000.setOnClickListener(this);
        layout3000.setOnClickListener(this);
        layout5000.setOnClickListener(this);
        layout10000.setOnClickListener(this);

        layoutCustom.setOnClickListener(this);
        // Clicking the field itself selects the custom item, because the field cannot take focus
        // while unselected.
        etCustomRmb.setOnClickListener(this);
        etCustomRmb.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The action is not checked, so both the down and up events of Enter hide the
                // keyboard and are consumed; other keys pass through.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    AppUtils.hideSoftInput(ChargeActivity.this);
                    return true;
                }
                return false;
            }
        });

        layoutWechat.setOnClickListener(this);
        layoutAlipay.setOnClickListener(this);

        btnPay.setOnClickListener(this);
        usernameView.setText(UserManager.getUserName());
        coinView.setText(UserManager.getBalance());
        // 默认选中支付宝支付
        if (CoinStore.isAlipayEnabled()) {
            selectPayMethod(layoutAlipay);
        } else if (CoinStore.isWechatPayEnabled()) {
            // 默认选中微信支付
            selectPayMethod(layoutWechat);
        } else {
            selectPayMethod(null);
        }
    }

    @Override
    public void onClick(View v) {
        // The ten fixed items and the custom container all go through selectAmountItem, which
        // checks the clicked item and unchecks the rest.
        if (v == layout10 || v == layout30 || v == layout50 || v == layout100
                || v == layout500 || v == layout1000 || v == layout2000
                || v == layout3000 || v == layout5000 || v == layout10000 || v == layoutCustom) {
            selectAmountItem((LinearLayout) v);
        } else if (v == etCustomRmb) {
            // 选择自定义金额
            selectAmountItem(layoutCustom);
        } else if (v == layoutWechat || v == layoutAlipay) {
            // 支付方式
            if (v == layoutWechat && !CoinStore.isWechatPayEnabled()) {
                ToastUtil.showToast("微信支付暂未开通，请使用支付宝支付");
                return;
            }

            if (v == layoutAlipay && !CoinStore.isAlipayEnabled()) {
                ToastUtil.showToast("支付宝支付暂未开通，请使用微信支付");
                return;
            }

            selectPayMethod((LinearLayout) v);
        } else if (v == btnPay) {
            // 点击充值
            if (selectedAmountView == null) {
                showToast("请选择充值金额");
                return;
            }
            try {
                // For a fixed item this turns its label into the bare number. For the custom item
                // the EditText holds only what the user typed, so the replace usually changes
                // nothing.
                String rmb = selectedAmountView.getText().toString().replace(DisplayUtils.formatText(getString(R.string.ppx_go_coin)), "").trim();
                // Non-numeric text makes parseInt throw, and the catch below shows a message.
                if (TextUtils.isEmpty(rmb) || Integer.parseInt(rmb) == 0) {
                    showToast("请输入充值金额");
                    return;
                }
                // selectedPayView is null only when neither pay method was enabled when a method
                // was last chosen.
                if (selectedPayView == null) {
                    showToast("暂无可用的支付方式");
                    return;
                }

                // 微信支付为33，其他为32
                int payType = 32;
                if (selectedPayView == layoutWechat) {
                    payType = 33;
                }
                PayInfo payInfo = new PayInfo();
                // The amount is sent in cents: 100 yuan becomes 10000. Entries too large for int
                // cents are refused.
                long cents = Integer.parseInt(rmb) * 100L;
                if (cents > Integer.MAX_VALUE) {
                    showToast("充值金额过大");
                    return;
                }
                payInfo.setAmount((int) cents);
                // onActivityResult below only reacts to request code 16.
                PayLauncher.startPay(this, payType, 2, payInfo);
            } catch (NumberFormatException e) {
                showToast("请输入正确的充值金额");
            } catch (Exception e) {
                // Any other failure is only printed; the user sees no message.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 支付返回
        if (resultCode == Activity.RESULT_OK && requestCode == 16) {
            final int payResult = data.getIntExtra("pay_result", -1);
            final String strMsg = data.getStringExtra("pay_msg");
            final String gameOrder = data.getStringExtra("pay_outorderid");
            if (payResult == 1) {
                // 支付成功
                PayResultDialog dialog = new PayResultDialog(this, gameOrder, 2);
                // With setCancelable(false), the back key and touches outside the dialog do not
                // dismiss it.
                dialog.setCancelable(false);
                dialog.show();
            } else if (payResult == 2) {
                // 支付失败
                ToastUtil.showToast(strMsg);
            } else if (payResult == 3) {
                // 取消支付
                ToastUtil.showToast("已取消支付");
            }
        }
    }

    /**
     * 设置选中的支付方式
     *
     * @param clickLayout 点击的
     */
    public final void selectPayMethod(LinearLayout clickLayout) {
        // WeChat shows 2000 and 3000 and hides 5000 and 10000. Every other case, including null,
        // does the reverse, so the visible grid always has eight fixed amounts plus custom.
        if (clickLayout == layoutWechat) {
            // 微信支付显示2000和3000
            layout2000.setVisibility(View.VISIBLE);
            layout3000.setVisibility(View.VISIBLE);
            layout5000.setVisibility(View.GONE);
            layout10000.setVisibility(View.GONE);
        } else {
            // 其他支付方式显示5000和10000
            layout5000.setVisibility(View.VISIBLE);
            layout10000.setVisibility(View.VISIBLE);
            layout2000.setVisibility(View.GONE);
            layout3000.setVisibility(View.GONE);
        }
        // 默认选中10元
        selectAmountItem(layout10);
        // 选中其他支付方式时，提示重新选择充值金额
        if (selectedPayView != null) {
            showToast("请重新选择充值金额");
        }

        // Both items are refreshed on every call. selectedPayView is only ever assigned, never
        // cleared, here: it becomes whichever item is both enabled and checked.
        updatePayMethodItem(layoutWechat, CoinStore.isWechatPayEnabled(), clickLayout == layoutWechat);
        updatePayMethodItem(layoutAlipay, CoinStore.isAlipayEnabled(), clickLayout == layoutAlipay);
    }

    /**
     * Children are found by the tags "icon", "name", "check" and "tips". A tips child, if present,
     * shows the configured Alipay tip whenever that text is set, and this method never hides it.
     */
    public final void updatePayMethodItem(LinearLayout layoutItem, boolean isEnable, boolean isCheck) {
        if (layoutItem == null) {
            return;
        }
        ImageView iconView = layoutItem.findViewWithTag("icon");
        TextView nameView = layoutItem.findViewWithTag("name");
        ImageView checkView = layoutItem.findViewWithTag("check");
        TextView tips = layoutItem.findViewWithTag("tips");
        if (tips != null
                && AppConfigManager.getInstance().getOtherConfigInfo() != null
                && !TextUtils.isEmpty(AppConfigManager.getInstance().getOtherConfigInfo().getAlipayTips())) {
            tips.setVisibility(View.VISIBLE);
            tips.setText(AppConfigManager.getInstance().getOtherConfigInfo().getAlipayTips());
        }
        // Icons are chosen by comparing against layoutAlipay, so any other item gets the WeChat
        // art. A disabled item is drawn unchecked and can never become selectedPayView.
        if (isEnable) {
            iconView.setImageResource(layoutItem == layoutAlipay
                    ? R.drawable.ppx_img_pay_alipay : R.drawable.ppx_img_pay_weixin);
            nameView.setTextColor(getResources().getColor(R.color.ppx_text_title));
            checkView.setSelected(isCheck);
            // 如果默认是选中此条目
            if (isCheck) {
                selectedPayView = layoutItem;
            }
        } else {
            iconView.setImageResource(layoutItem == layoutAlipay
                    ? R.drawable.ppx_img_pay_alipay_unenable : R.drawable.ppx_img_pay_weixin_unenable);
            nameView.setTextColor(getResources().getColor(R.color.ppx_view_disable));
            checkView.setSelected(false);
        }
    }

    /**
     * 设置选中的项
     *
     * @param position 选中的项
     */
    public final void selectAmountItem(LinearLayout position) {
        // Works like a radio group over the eleven items: only the item passed in is checked. A
        // null or unknown argument unchecks all eleven and leaves selectedAmountView at its
        // previous value.
        setAmountItemState(layout10, position == layout10);
        setAmountItemState(layout30, position == layout30);
        setAmountItemState(layout50, position == layout50);
        setAmountItemState(layout100, position == layout100);
        setAmountItemState(layout500, position == layout500);
        setAmountItemState(layout1000, position == layout1000);
        setAmountItemState(layout2000, position == layout2000);
        setAmountItemState(layout3000, position == layout3000);
        setAmountItemState(layout5000, position == layout5000);
        setAmountItemState(layout10000, position == layout10000);
        setAmountItemState(layoutCustom, position == layoutCustom);
    }

    /**
     * Child 0 is taken as the amount view and child 1 as the unit label. The casts assume each
     * item's first two children are TextViews, and EditText counts as one.
     */
    public final void setAmountItemState(LinearLayout layout, boolean isCheck) {
        layout.setBackgroundResource(isCheck
                ? R.drawable.ppx_bg_paytype_conner : R.drawable.ppx_bg_gray_round_4);
        TextView amountView = (TextView) layout.getChildAt(0);
        TextView unitTv = (TextView) layout.getChildAt(1);
        // This branch applies only when child 0 is an EditText. Because selectAmountItem calls
        // this for every item, choosing any fixed amount clears the typed custom value, removes
        // focus, hides the keyboard and restores the hint. Choosing custom makes the field
        // focusable, opens the keyboard and shows the unit.
        if (amountView instanceof EditText) {
            if (!isCheck) {
                amountView.setText("");
                amountView.setFocusableInTouchMode(false);
                amountView.setFocusable(false);
                amountView.clearFocus();
                AppUtils.hideSoftInput(this);
                amountView.setHint(getResources().getString(R.string.ppx_other_money));
                // 隐藏单位
                unitTv.setVisibility(View.GONE);
            } else {
                amountView.setFocusableInTouchMode(true);
                amountView.setFocusable(true);
                amountView.requestFocus();
                AppUtils.showSoftInput(this, amountView);
                amountView.setHint("");
                // 显示单位
                unitTv.setVisibility(View.VISIBLE);
            }
        }
        // For the custom item, this stores the EditText, so pay reads whatever the user has typed
        // at that moment.
        if (isCheck) {
            selectedAmountView = amountView;
        }
    }

    /**
     * 刷新当前钱包余额
     */
    @Override
    public void onFilterAction() {
        // Skips the update if initView has not yet looked up the balance view.
        if (coinView != null) {
            coinView.setText(UserManager.getBalance());
        }
    }

    @Override
    public void onBackClick() {
        // Hides the keyboard first, since the custom amount field may have left it open.
        hideSoftKeyboard(this);
        super.onBackClick();
    }

    @Override
    public ActionFilterPresenter createPresenter() {
        return new ActionFilterPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_charge;
    }
}
