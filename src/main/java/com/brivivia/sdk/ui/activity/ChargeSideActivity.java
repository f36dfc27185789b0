/*
 * Balance top-up screen: initView binds the views, labels the amount tiles with the currency unit,
 * routes every tap to onClick and picks a default pay method. Two fields carry the user's choice,
 * selectedAmountView from setAmountItemState and selectedPayView from updatePayMethodView. onClick
 * reads both when pay or confirm is tapped, converts the amount to hundredths and hands it to
 * PayLauncher.startPay. onActivityResult turns a result with request code 16 into a dialog or a
 * message, and onFilterAction refreshes the shown balance from UserManager.
 */
package com.brivivia.sdk.ui.activity;

import app.sdk.ui.helper.ContactUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import sdk.core.PayInfo;
import com.brivivia.sdk.common.base.BaseSideTitleActivity;
import com.brivivia.sdk.common.entity.OtherConfigInfo;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.pay.coin.CoinStore;
import app.pay.PayLauncher;

import app.cache.user.UserManager;

import app.sdk.utils.AppUtils;
import app.sdk.utils.DisplayUtils;
import app.sdk.utils.ResIds;

import app.account.ActionFilterPresenter;

import d.b.c.f.dialog.PayResultDialog;

import app.sdk.utils.AppConfigManager;

/**
 * 余额充值
 */
public class ChargeSideActivity
        extends
        BaseSideTitleActivity<ActionFilterPresenter>
        implements
        View.OnClickListener,
        ActionFilterPresenter.ActionFilterView {
    public LinearLayout amount10Layout;
    public LinearLayout amount30Layout;
    public LinearLayout amount50Layout;
    public LinearLayout amount100Layout;
    public LinearLayout amount500Layout;
    public LinearLayout amount1000Layout;
    public EditText amountInput;
    public LinearLayout wechatPayLayout;
    public LinearLayout alipayPayLayout;
    public LinearLayout wechatHintLayout;
    public LinearLayout wechatTipsLayout;
    public LinearLayout alipayHintLayout;
    public LinearLayout alipayTipsLayout;
    public LinearLayout customAmountLayout;
    public TextView amount10Text;
    public TextView amount30Text;
    public TextView amount50Text;
    public TextView amount100Text;
    public TextView amount500Text;
    public TextView amount1000Text;
    public TextView amount2000Text;
    public TextView amount3000Text;
    public TextView amount5000Text;
    public TextView amount10000Text;
    public TextView customAmountText;
    public AlphaButton payButton;
    public Button confirmButton;
    /**
     * Value view of the last tile marked selected: a plain TextView for a fixed tile, the EditText
     * for the custom tile. It is written only by setAmountItemState and never set back to null
     * once a tile has been chosen.
     */
    public TextView selectedAmountView;
    /**
     * Pay row last marked selected while enabled. It stays null only if no enabled row has ever
     * been selected, and onClick reports that case as having no pay method.
     */
    public View selectedPayView;
    public TextView titleText2;
    public TextView balanceText;
    public TextView noticeText;
    public TextView rateText;
    public TextView balanceLabelText;

    @Override
    public int getContentLayoutId() {
        return ResIds.LayoutRes.activity_charge_side;
    }

    @Override
    public void onBackClick() {
        // Hides the soft keyboard before the base back handling runs, because the custom amount
        // input may still hold it.
        hideSoftKeyboard(this);
        super.onBackClick();
    }

    @Override
    public boolean isCloseEnabled() {
        return false;
    }

    @Override
    public ActionFilterPresenter createPresenter() {
        return new ActionFilterPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setBackVisible(true);
        setVersionVisible(false);
        setPageTitle(DisplayUtils.formatUnit(getString(ResIds.StringRes.currency_name)) + "充值");

        setTitleAction(ResIds.IdRes.title_action, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContactUtils.showContact();
            }
        });

        // initView looks every view up with findViewById, so it must run after super.onCreate has
        // put the content layout in place.
        initView();
    }


    // 选择支付方式
    public final void selectPayMethod(LinearLayout selectedPayMethodLayout) {

        // A null argument, used when neither method is enabled, falls into the else branch. In
        // that case the Alipay hint and tips rows are shown even though nothing gets selected.
        if (selectedPayMethodLayout == wechatPayLayout) {
            wechatHintLayout.setVisibility(View.VISIBLE);
            wechatTipsLayout.setVisibility(View.VISIBLE);
            alipayHintLayout.setVisibility(View.GONE);
            alipayTipsLayout.setVisibility(View.GONE);
        } else {
            alipayHintLayout.setVisibility(View.VISIBLE);
            alipayTipsLayout.setVisibility(View.VISIBLE);
            wechatHintLayout.setVisibility(View.GONE);
            wechatTipsLayout.setVisibility(View.GONE);
        }

        // Each change of pay method resets the amount choice to the 10 tile, which also points
        // selectedAmountView at that tile's value text.
        updateAmountSelection(amount10Layout);

        // On the first call from initView selectedPayView is still null, so this prompt only
        // appears when the method changes later. It is shown before the rows are redrawn below.
        if (selectedPayView != null) {
            showMessage("请重新选择充值金额");
        }

        // Both rows are redrawn on every call so the check mark and the enabled or disabled look
        // stay in step with CoinStore.
        updatePayMethodView(wechatPayLayout, CoinStore.isWechatPayEnabled(), selectedPayMethodLayout == wechatPayLayout);
        updatePayMethodView(alipayPayLayout, CoinStore.isAlipayEnabled(), selectedPayMethodLayout == alipayPayLayout);
    }

    /**
     * Finds the row's parts by the view tags "icon", "name", "check" and "tips", and ignores a
     * null row. The tips text is filled only when the config holds pay tips; otherwise it keeps
     * what the layout gives it. selectedPayView is only ever assigned here, never cleared, so a
     * disabled or unselected row leaves it pointing at the earlier choice.
     */
    public final void updatePayMethodView(LinearLayout payLayout, boolean isEnabled, boolean isSelected) {
        if (payLayout != null) {
            ImageView iconImage = (ImageView) payLayout.findViewWithTag("icon");
            TextView nameText = (TextView) payLayout.findViewWithTag("name");
            ImageView checkImage = (ImageView) payLayout.findViewWithTag("check");
            TextView tipsText = (TextView) payLayout.findViewWithTag("tips");
            if (tipsText != null) {
                if (AppConfigManager.getInstance().getOtherConfig() != null &&
                        !TextUtils.isEmpty(AppConfigManager.getInstance().getOtherConfig().getPayTips())) {
                    tipsText.setVisibility(View.VISIBLE);
                    tipsText.setText(AppConfigManager.getInstance().getOtherConfig().getPayTips());
                }
            }

            if (isEnabled) {
                iconImage.setImageResource(payLayout == alipayPayLayout ? ResIds.DrawableRes.ic_alipay :
                        ResIds.DrawableRes.ic_wechat_pay);
                nameText.setTextColor(getResources().getColor(ResIds.ColorRes.pay_name_enabled));
                checkImage.setSelected(isSelected);
                if (isSelected) {
                    selectedPayView = payLayout;
                }
            } else {
                iconImage.setImageResource(payLayout == alipayPayLayout ? ResIds.DrawableRes.ic_alipay_disabled :
                        ResIds.DrawableRes.ic_wechat_pay_disabled);
                nameText.setTextColor(getResources().getColor(ResIds.ColorRes.pay_name_disabled));
                checkImage.setSelected(false);
            }
        }
    }

    // 更新金额选择状态
    public final void updateAmountSelection(LinearLayout selectedLayout) {
        setAmountItemState(amount10Layout, selectedLayout == amount10Layout);
        setAmountItemState(amount30Layout, selectedLayout == amount30Layout);
        setAmountItemState(amount50Layout, selectedLayout == amount50Layout);
        setAmountItemState(amount100Layout, selectedLayout == amount100Layout);
        setAmountItemState(amount500Layout, selectedLayout == amount500Layout);
        setAmountItemState(amount1000Layout, selectedLayout == amount1000Layout);
        setAmountItemState(wechatHintLayout, selectedLayout == wechatHintLayout);
        setAmountItemState(wechatTipsLayout, selectedLayout == wechatTipsLayout);
        setAmountItemState(alipayHintLayout, selectedLayout == alipayHintLayout);
        setAmountItemState(alipayTipsLayout, selectedLayout == alipayTipsLayout);
        setAmountItemState(customAmountLayout, selectedLayout == customAmountLayout);
    }

    /**
     * Expects child 0 to be the value TextView and child 1 the unit TextView; a layout with fewer
     * children or other view types would break the casts.
     */
    public final void setAmountItemState(LinearLayout amountLayout, boolean isSelected) {
        amountLayout.setBackgroundResource(isSelected ? ResIds.DrawableRes.bg_amount_selected :
                ResIds.DrawableRes.bg_amount_normal);

        TextView amountValueText = (TextView) amountLayout.getChildAt(0);
        TextView amountUnitText = (TextView) amountLayout.getChildAt(1);
        // Only the custom tile holds an EditText. Deselecting it clears the typed amount, drops
        // focus, hides the keyboard, restores the hint and hides the unit. Selecting it makes it
        // focusable, focuses it, opens the keyboard and shows the unit.
        if (amountValueText instanceof EditText) {
            if (!isSelected) {
                amountValueText.setText("");
                amountValueText.setFocusableInTouchMode(false);
                amountValueText.setFocusable(false);
                amountValueText.clearFocus();
                AppUtils.hideSoftInput(this);
                amountValueText.setHint(getResources().getString(ResIds.StringRes.hint_custom_amount));
                amountUnitText.setVisibility(View.GONE);
            } else {
                amountValueText.setFocusableInTouchMode(true);
                amountValueText.setFocusable(true);
                amountValueText.requestFocus();
                AppUtils.showSoftInput(this, amountValueText);
                amountValueText.setHint("");
                amountUnitText.setVisibility(View.VISIBLE);
            }
        }
        // A deselected tile does not reset selectedAmountView, so the field always holds the most
        // recently selected value view.
        if (isSelected) {
            selectedAmountView = amountValueText;
        }
    }

    @Override
    public void onFilterAction() {
        // balanceText stays null until initView has run, so a refresh that arrives earlier is
        // skipped.
        if (balanceText != null) {
            balanceText.setText(UserManager.getBalance());
        }
    }

    /**
     * Order matters here: every tile and pay row is looked up before selectPayMethod runs at the
     * end, because that call redraws them all.
     */
    public final void initView() {
        noticeText = (TextView) findViewById(ResIds.IdRes.tv_charge_tips);
        OtherConfigInfo otherConfigInfo = AppConfigManager.getInstance().getOtherConfig();
        // Recharge tips from the config are rendered as HTML. When the config is missing or its
        // tips are empty, the default string with the currency unit filled in is shown instead.
        boolean showRechargeTips = otherConfigInfo != null &&
                !TextUtils.isEmpty(otherConfigInfo.getRechargeTips());
        noticeText.setText(showRechargeTips ? Html.fromHtml(otherConfigInfo.getRechargeTips()) :
                DisplayUtils.formatUnit(getString(ResIds.StringRes.charge_tips_default)));
        titleText2 = (TextView) findViewById(ResIds.IdRes.tv_account_name);
        balanceText = (TextView) findViewById(ResIds.IdRes.tv_balance);
        rateText = (TextView) findViewById(ResIds.IdRes.tv_rate);
        rateText.setText("1元=1" + DisplayUtils.formatUnit(getString(ResIds.StringRes.currency_name)));
        balanceLabelText = (TextView) findViewById(ResIds.IdRes.tv_balance_label);
        balanceLabelText.setText(DisplayUtils.formatUnit(getString(ResIds.StringRes.currency_name) + "余额"));
        amount10Layout = (LinearLayout) findViewById(ResIds.IdRes.layout_amount_10);
        amount30Layout = (LinearLayout) findViewById(ResIds.IdRes.layout_amount_30);
        amount50Layout = (LinearLayout) findViewById(ResIds.IdRes.layout_amount_50);
        amount100Layout = (LinearLayout) findViewById(ResIds.IdRes.layout_amount_100);
        amount500Layout = (LinearLayout) findViewById(ResIds.IdRes.layout_amount_500);
        amount1000Layout = (LinearLayout) findViewById(ResIds.IdRes.layout_amount_1000);
        wechatHintLayout = (LinearLayout) findViewById(ResIds.IdRes.layout_wechat_hint);
        wechatTipsLayout = (LinearLayout) findViewById(ResIds.IdRes.layout_wechat_tips);
        alipayHintLayout = (LinearLayout) findViewById(ResIds.IdRes.layout_alipay_hint);
        alipayTipsLayout = (LinearLayout) findViewById(ResIds.IdRes.layout_alipay_tips);
        amount10Text = (TextView) findViewById(ResIds.IdRes.tv_amount_10);
        amount30Text = (TextView) findViewById(ResIds.IdRes.tv_amount_30);
        amount50Text = (TextView) findViewById(ResIds.IdRes.tv_amount_50);
        amount100Text = (TextView) findViewById(ResIds.IdRes.tv_amount_100);
        amount500Text = (TextView) findViewById(ResIds.IdRes.tv_amount_500);
        amount1000Text = (TextView) findViewById(ResIds.IdRes.tv_amount_1000);
        amount2000Text = (TextView) findViewById(ResIds.IdRes.tv_amount_2000);
        amount3000Text = (TextView) findViewById(ResIds.IdRes.tv_amount_3000);
        amount5000Text = (TextView) findViewById(ResIds.IdRes.tv_amount_5000);
        amount10000Text = (TextView) findViewById(ResIds.IdRes.tv_amount_10000);
        customAmountText = (TextView) findViewById(ResIds.IdRes.tv_custom_amount_unit);
        // Each tile label is the number followed by the formatted unit. onClick strips that same
        // unit string to get the number back, so labels and parsing must keep using
        // DisplayUtils.formatUnit on the same resource: "30" plus the unit parses back to 30.
        amount10Text.setText("10" + DisplayUtils.formatUnit(getString(ResIds.StringRes.currency_name)));
        amount30Text.setText("30" + DisplayUtils.formatUnit(getString(ResIds.StringRes.currency_name)));
        amount50Text.setText("50" + DisplayUtils.formatUnit(getString(ResIds.StringRes.currency_name)));
        amount100Text.setText("100" + DisplayUtils.formatUnit(getString(ResIds.StringRes.currency_name)));
        amount500Text.setText("500" + DisplayUtils.formatUnit(getString(ResIds.StringRes.currency_name)));
        amount1000Text.setText("1000" + DisplayUtils.formatUnit(getString(ResIds.StringRes.currency_name)));
        amount2000Text.setText("2000" + DisplayUtils.formatUnit(getString(ResIds.StringRes.currency_name)));
        amount3000Text.setText("3000" + DisplayUtils.formatUnit(getString(ResIds.StringRes.currency_name)));
        amount5000Text.setText("5000" + DisplayUtils.formatUnit(getString(ResIds.StringRes.currency_name)));
        amount10000Text.setText("10000" + DisplayUtils.formatUnit(getString(ResIds.StringRes.currency_name)));
        customAmountText.setText(DisplayUtils.formatUnit(getString(ResIds.StringRes.currency_name)));
        customAmountLayout = (LinearLayout) findViewById(ResIds.IdRes.layout_custom_amount);
        amountInput = (EditText) findViewById(ResIds.IdRes.et_amount);
        wechatPayLayout = (LinearLayout) findViewById(ResIds.IdRes.layout_wechat_pay);
        alipayPayLayout = (LinearLayout) findViewById(ResIds.IdRes.layout_alipay);
        payButton = (AlphaButton) findViewById(ResIds.IdRes.btn_pay);
        confirmButton = (Button) findViewById(ResIds.IdRes.btn_confirm);
        amount10Layout.setOnClickListener(this);
        amount30Layout.setOnClickListener(this);
        amount50Layout.setOnClickListener(this);
        amount100Layout.setOnClickListener(this);
        amount500Layout.setOnClickListener(this);
        amount1000Layout.setOnClickListener(this);
        wechatHintLayout.setOnClickListener(this);
        wechatTipsLayout.setOnClickListener(this);
        alipayHintLayout.setOnClickListener(this);
        alipayTipsLayout.setOnClickListener(this);
        customAmountLayout.setOnClickListener(this);
        amountInput.setOnClickListener(this);
        // Enter only closes the keyboard and is consumed. Every other key returns false and
        // reaches the EditText as usual.
        amountInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    AppUtils.hideSoftInput(ChargeSideActivity.this);
                    return true;
                }
                return false;
            }
        });
        wechatPayLayout.setOnClickListener(this);
        alipayPayLayout.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        payButton.setOnClickListener(this);

        titleText2.setText(UserManager.getAccountName());
        balanceText.setText(UserManager.getBalance());

        // Alipay is preferred when both methods are enabled. When neither is,
        // selectPayMethod(null) still resets the amount but leaves selectedPayView null.
        if (CoinStore.isAlipayEnabled()) {
            selectPayMethod(alipayPayLayout);
        } else if (CoinStore.isWechatPayEnabled()) {
            selectPayMethod(wechatPayLayout);
        } else {
            selectPayMethod(null);
        }
    }

    /**
     * Only RESULT_OK with request code 16 is handled. A pay_result of 1 opens a non-cancelable
     * PayResultDialog for the returned order id, 2 shows the returned message and 3 shows a cancel
     * notice. Any other value, including -1 when the extra is absent, does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && requestCode == 16) {
            int payResult = data.getIntExtra("pay_result", -1);
            String payMsg = data.getStringExtra("pay_msg");
            String outOrderId = data.getStringExtra("pay_outorderid");
            if (payResult == 1) {
                PayResultDialog payResultDialog = new PayResultDialog(this, outOrderId,
                        2);
                payResultDialog.setCancelable(false);
                payResultDialog.show();
            } else if (payResult == 2) {
                showMessage(payMsg);
            } else if (payResult == 3) {
                showMessage("已取消支付");
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == amount10Layout || v == amount30Layout || v ==
                amount50Layout || v == amount100Layout ||
                v == amount500Layout || v == amount1000Layout ||
                v == wechatHintLayout || v == wechatTipsLayout ||
                v == alipayHintLayout || v == alipayTipsLayout) {
            // A tap on a fixed tile or on a hint or tips row makes it the only selected amount
            // tile.
            updateAmountSelection((LinearLayout) v);
        } else if (v == customAmountLayout) {
            updateAmountSelection((LinearLayout) v);
        } else if (v == amountInput) {
            // Tapping the input field itself selects the custom tile, which makes the field
            // focusable and opens the keyboard.
            updateAmountSelection(customAmountLayout);
        } else if (v == wechatPayLayout || v == alipayPayLayout) {
            // A tap on a disabled method only shows a notice and keeps the current method and
            // amount.
            if (v == wechatPayLayout && !CoinStore.isWechatPayEnabled()) {
                showMessage("微信支付暂未开通，请使用支付宝支付");
                return;
            } else if (v == alipayPayLayout && !CoinStore.isAlipayEnabled()) {
                showMessage("支付宝支付暂未开通，请使用微信支付");
                return;
            }
            selectPayMethod((LinearLayout) v);
        } else if (v == payButton || v == confirmButton) {
            if (selectedAmountView == null) {
                showMessage("请选择充值金额");
                return;
            }
            // A non-numeric or out-of-range custom amount makes parseInt throw, and the catch
            // below shows a message.
            try {
                // Removes the unit text and trims. A fixed tile such as "50" plus the unit becomes
                // "50", while a custom entry has no unit and is used as typed.
                String amountStr = selectedAmountView.getText().toString().replace(
                        DisplayUtils.formatUnit(getString(ResIds.StringRes.currency_name)),
                        "").trim();
                // An empty entry or one that parses to 0 asks for an amount; "0" and "00" both
                // land here.
                if (TextUtils.isEmpty(amountStr) || Integer.parseInt(amountStr) == 0) {
                    showMessage("请输入充值金额");
                    return;
                }
                // The amount is checked before the pay method, so an empty amount is reported even
                // when no method is available.
                if (selectedPayView == null) {
                    showMessage("暂无可用的支付方式");
                    return;
                }
                int type;
                if (v == payButton) {
                    type = selectedPayView == wechatPayLayout ? 33 : 32;
                } else {
                    type = selectedPayView == wechatPayLayout ? 38 : 37;
                }
                PayInfo payInfo = new PayInfo();
                // The amount is sent in hundredths, e.g. 30 becomes 3000. Entries too large for
                // int hundredths are refused.
                long cents = Integer.parseInt(amountStr) * 100L;
                if (cents > Integer.MAX_VALUE) {
                    showMessage("充值金额过大");
                    return;
                }
                payInfo.setAmount((int) cents);
                // Passes this activity, the chosen type, 2 and the amount in hundredths; PayInfo
                // carries nothing else set here.
                PayLauncher.startPay(this, type, 2, payInfo);

            } catch (NumberFormatException e) {
                showMessage("请输入正确的充值金额");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
