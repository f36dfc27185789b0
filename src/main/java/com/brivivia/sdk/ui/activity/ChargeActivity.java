/*
 * Shows a recharge screen with the user's name and balance, a set of amount options plus a
 * free-entry field, and WeChat and Alipay payment options whose availability comes from CoinStore.
 * initView binds the views, routes every option to onClick, and picks the first enabled payment
 * method. Taps go through onClick into selectAmountLayout, which records the chosen amount view in
 * currentAmountInput, and into selectPayMethod, which records the chosen method in
 * selectedPayLayout. Submit reads both, converts the amount to cents and passes a PayInfo to
 * PayLauncher. A result delivered to onActivityResult with request code 16 is shown as a dialog or
 * a toast.
 */
package com.brivivia.sdk.ui.activity;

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

import com.brivivia.sdk.common.base.BaseTitleActivity;

import app.util2.ToastUtil;
import sdk.core.PayInfo;
import app.sdk.callback.SdkManager;
import app.model.VipInfo2;
import app.sdk.ui.helper.Navigator;
import app.pay.coin.CoinStore;
import app.pay.PayLauncher;
import app.cache.user.UserManager;
import app.sdk.utils.AppUtils;
import app.sdk.utils.DisplayUtils;
import app.sdk.utils.ResIds.ColorIds;
import app.sdk.utils.ResIds.DrawableIds;
import app.sdk.utils.ResIds.LayoutIds;
import app.sdk.utils.ResIds.StringIds;
import app.sdk.utils.ResIds.ViewIds;
import app.account.ActionPresenter;
import d.b.c.f.dialog.PayResultDialog;

/** 充值中心 **/
public class ChargeActivity extends BaseTitleActivity<ActionPresenter>
		implements ActionPresenter.ActionView, View.OnClickListener {

	/**
	 * Filled with UserManager.getUserName() in initView, not with notice text.
	 */
	public TextView tvNotice;
	// 余额
	public TextView tvBalance;
	// 汇率
	public TextView tvRate;
	// 汇率Label
	public TextView tvRateLabel;

	// 预设金额布局
	public LinearLayout layoutPreset1;
	public LinearLayout layoutPreset2;
	public LinearLayout layoutPreset3;
	public LinearLayout layoutPreset4;
	public LinearLayout layoutPreset5;
	public LinearLayout layoutPreset6;
	/**
	 * The WeChat and Alipay hint/amount rows are amount options shown only while their payment
	 * method is selected; selectPayMethod toggles their visibility.
	 */
	public LinearLayout layoutWeChatHint;
	public LinearLayout layoutWeChatAmount;
	public LinearLayout layoutAlipayHint;
	public LinearLayout layoutAlipayAmount;
	/**
	 * The ten preset labels get their number plus the currency name in initView; submit strips
	 * that suffix back off to read the number.
	 */
	public TextView tvAmount10;
	public TextView tvAmount30;
	public TextView tvAmount50;
	public TextView tvAmount100;
	public TextView tvAmount500;
	public TextView tvAmount1000;
	public TextView tvAmount2000;
	public TextView tvAmount3000;
	public TextView tvAmount5000;
	public TextView tvAmount10000;
	public TextView tvAmountCustom;

	// 自定义金额布局
	public LinearLayout layoutCustomAmount;
	/**
	 * Free-entry amount field; it is cleared and made unfocusable whenever any other amount option
	 * is selected.
	 */
	public EditText etCustomAmount;

	// 支付方式布局
	public LinearLayout layoutWeChatPay;
	public LinearLayout layoutAlipayPay;
	// 提交支付按钮
	public Button btnSubmit;

	public TextView tvPaymentNotice;

	/**
	 * The text view whose text is the chosen amount, taken from the first child of the selected
	 * amount layout; null until an amount is selected.
	 */
	public TextView currentAmountInput;
	/**
	 * The payment layout last selected while its method was enabled; it stays null when no method
	 * is enabled, and submit reports that case.
	 */
	public View selectedPayLayout;

	@Override
	public int getLayoutId() {
		return LayoutIds.activity_charge;
	}

	@Override
	public void onBackClick() {
		// Hides the keyboard that the custom amount field may have opened, so it does not stay up
		// after leaving.
		hideSoftKeyboard(this);
		super.onBackClick();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle2(DisplayUtils.formatText(getString(StringIds.currency_name)) + "充值");
		// The history button opens the recharge order list.
		bindClick(ViewIds.btn_charge_history, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Navigator.openChargeHistory();
			}
		});
		initView();
	}

	@Override
	public ActionPresenter createPresenter() {
		return new ActionPresenter(this);
	}

	@Override
	public void onActionReceived() {
		// Skips the update if initView has not bound the balance view yet.
		if (tvBalance != null) {
			tvBalance.setText(UserManager.getBalance());
		}
	}

	/**
	 * 初始化UI
	 */
	public final void initView() {
		tvPaymentNotice = findViewById(ViewIds.tv_recharge_tips);
		// 温馨提示文案
		VipInfo2 vipInfo2 = SdkManager.getInstance().getVipInfo();
		// Tips from VipInfo2 are rendered as HTML when present; otherwise the formatted string
		// resource is used.
		boolean isExistNotice = (vipInfo2 != null && !TextUtils.isEmpty(vipInfo2.getRechargeTips()));
		tvPaymentNotice.setText(isExistNotice ? Html.fromHtml(vipInfo2.getRechargeTips()) : DisplayUtils.formatText(getString(StringIds.recharge_tips)));

		tvNotice = (TextView) findViewById(ViewIds.tv_notice);
		tvBalance = (TextView) findViewById(ViewIds.tv_balance);

		tvRate = (TextView) findViewById(ViewIds.tv_rate);
		tvRate.setText("1元=1" + DisplayUtils.formatText(getString(StringIds.currency_name)));
		tvRateLabel = (TextView) findViewById(ViewIds.tv_rate_label);
		tvRateLabel.setText(DisplayUtils.formatText(getString(StringIds.currency_name) + "："));

		layoutPreset1 = (LinearLayout) findViewById(ViewIds.layout_amount_1);
		layoutPreset2 = (LinearLayout) findViewById(ViewIds.layout_amount_2);
		layoutPreset3 = (LinearLayout) findViewById(ViewIds.layout_amount_3);
		layoutPreset4 = (LinearLayout) findViewById(ViewIds.layout_amount_4);
		layoutPreset5 = (LinearLayout) findViewById(ViewIds.layout_amount_5);
		layoutPreset6 = (LinearLayout) findViewById(ViewIds.layout_amount_6);
		layoutWeChatHint = (LinearLayout) findViewById(ViewIds.layout_wechat_hint);
		layoutWeChatAmount = (LinearLayout) findViewById(ViewIds.layout_wechat_amount);
		layoutAlipayHint = (LinearLayout) findViewById(ViewIds.layout_alipay_hint);
		layoutAlipayAmount = (LinearLayout) findViewById(ViewIds.layout_alipay_amount);

		tvAmount10 = (TextView) findViewById(ViewIds.tv_amount_10);
		tvAmount30 = (TextView) findViewById(ViewIds.tv_amount_30);
		tvAmount50 = (TextView) findViewById(ViewIds.tv_amount_50);
		tvAmount100 = (TextView) findViewById(ViewIds.tv_amount_100);
		tvAmount500 = (TextView) findViewById(ViewIds.tv_amount_500);
		tvAmount1000 = (TextView) findViewById(ViewIds.tv_amount_1000);
		tvAmount2000 = (TextView) findViewById(ViewIds.tv_amount_2000);
		tvAmount3000 = (TextView) findViewById(ViewIds.tv_amount_3000);
		tvAmount5000 = (TextView) findViewById(ViewIds.tv_amount_5000);
		tvAmount10000 = (TextView) findViewById(ViewIds.tv_amount_10000);
		tvAmountCustom = (TextView) findViewById(ViewIds.tv_amount_custom);

		// Each label is its amount followed by the formatted currency name; onClick removes
		// exactly this suffix before parsing, so both must use the same formatting.
		tvAmount10.setText("10"
				+ DisplayUtils.formatText(getString(StringIds.currency_name)));
		tvAmount30.setText("30"
				+ DisplayUtils.formatText(getString(StringIds.currency_name)));
		tvAmount50.setText("50"
				+ DisplayUtils.formatText(getString(StringIds.currency_name)));
		tvAmount100.setText("100"
				+ DisplayUtils.formatText(getString(StringIds.currency_name)));
		tvAmount500.setText("500"
				+ DisplayUtils.formatText(getString(StringIds.currency_name)));
		tvAmount1000.setText("1000"
				+ DisplayUtils.formatText(getString(StringIds.currency_name)));
		tvAmount2000.setText("2000"
				+ DisplayUtils.formatText(getString(StringIds.currency_name)));
		tvAmount3000.setText("3000"
				+ DisplayUtils.formatText(getString(StringIds.currency_name)));
		tvAmount5000.setText("5000"
				+ DisplayUtils.formatText(getString(StringIds.currency_name)));
		tvAmount10000.setText("10000"
				+ DisplayUtils.formatText(getString(StringIds.currency_name)));
		// The custom option's label gets only the currency name, with no number.
		tvAmountCustom.setText(DisplayUtils.formatText(getString(StringIds.currency_name)));

		layoutCustomAmount = (LinearLayout) findViewById(ViewIds.layout_custom_amount);
		etCustomAmount = (EditText) findViewById(ViewIds.et_custom_amount);

		layoutWeChatPay = (LinearLayout) findViewById(ViewIds.layout_wechat);
		layoutAlipayPay = (LinearLayout) findViewById(ViewIds.layout_alipay);

		btnSubmit = (Button) findViewById(ViewIds.btn_submit);

		// Every amount layout and both payment layouts are handled by this activity's onClick.
		layoutPreset1.setOnClickListener(this);
		layoutPreset2.setOnClickListener(this);
		layoutPreset3.setOnClickListener(this);
		layoutPreset4.setOnClickListener(this);
		layoutPreset5.setOnClickListener(this);
		layoutPreset6.setOnClickListener(this);
		layoutWeChatHint.setOnClickListener(this);
		layoutWeChatAmount.setOnClickListener(this);
		layoutAlipayHint.setOnClickListener(this);
		layoutAlipayAmount.setOnClickListener(this);
		layoutCustomAmount.setOnClickListener(this);

		// While the field is unfocusable it only receives clicks, so this click is what selects
		// the custom layout and makes the field editable.
		etCustomAmount.setOnClickListener(this);
		etCustomAmount.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Enter hides the keyboard and is consumed (true) for both key-down and key-up, so
				// the field never handles it.
				if(keyCode == KeyEvent.KEYCODE_ENTER) {
					AppUtils.hideSoftInput(ChargeActivity.this);
					return true;
				}
				return false;
			}
		});
		layoutWeChatPay.setOnClickListener(this);
		layoutAlipayPay.setOnClickListener(this);

		btnSubmit.setOnClickListener(this);

		tvNotice.setText(UserManager.getUserName());
		tvBalance.setText(UserManager.getBalance());

		// 设置支付方式
		if (CoinStore.isWeChatPayEnabled()) {
			selectPayMethod(layoutWeChatPay);
		} else if (CoinStore.isAlipayEnabled()) {
			selectPayMethod(layoutAlipayPay);
		} else {
			selectPayMethod(null);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 16 with RESULT_OK is handled; other results go only to the base class.
		if (resultCode == RESULT_OK && requestCode == 16) {
			// pay_result 1 opens a non-cancelable PayResultDialog for the returned order id, 2
			// shows the returned message, 3 shows a cancel toast; any other value, including the
			// missing-extra default -1, does nothing.
			int nResult = data.getIntExtra("pay_result", -1);
			String sMsg = data.getStringExtra("pay_msg");
			String outorderid = data.getStringExtra("pay_outorderid");
			switch (nResult) {
			case 1:
				PayResultDialog dialog = new PayResultDialog(this, outorderid, 2);
				dialog.setCancelable(false);
				dialog.show();
				break;
			case 2:
				ToastUtil.show(sMsg);
				break;
			case 3:
				ToastUtil.show("已取消支付");
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		// The eleven amount layouts select themselves; the custom EditText maps to its enclosing
		// layout below.
		if (v == layoutPreset1 || v == layoutPreset2 || v == layoutPreset3
				|| v == layoutPreset4 || v == layoutPreset5
				|| v == layoutPreset6 || v == layoutWeChatHint
				|| v == layoutWeChatAmount || v == layoutAlipayHint
				|| v == layoutAlipayAmount || v == layoutCustomAmount) {
			selectAmountLayout((LinearLayout) v);
		} else if (v == etCustomAmount) {
			selectAmountLayout(layoutCustomAmount);
		} else if (v == layoutWeChatPay || v == layoutAlipayPay) {
			// Tapping a disabled method shows a toast and leaves the current selection unchanged.
			if (v == layoutWeChatPay && !CoinStore.isWeChatPayEnabled()) {
				ToastUtil.show("微信支付暂未开通，请使用支付宝支付");
			} else if (v == layoutAlipayPay && !CoinStore.isAlipayEnabled()) {
				ToastUtil.show("支付宝支付暂未开通，请使用微信支付");
			} else {
				selectPayMethod((LinearLayout) v);
			}
		} else if (v == btnSubmit) {
			if (currentAmountInput == null) {
				showToast("请选择充值金额");
				return;
			}
			try {
				// For example, a preset showing "100" plus the currency name becomes "100"; the
				// custom field holds only what was typed.
				String sAmount = currentAmountInput.getText().toString()
						.replace(DisplayUtils.formatText(getString(StringIds.currency_name)), "").trim();
				// An empty custom field or a zero amount stops here; text that is not an integer
				// makes parseInt throw, and the catch below shows a message.
				if (TextUtils.isEmpty(sAmount)
						|| Integer.parseInt(sAmount) == 0) {
					showToast("请输入充值金额");
					return;
				}
				if (selectedPayLayout == null) {
					showToast("暂无可用的支付方式");
					return;
				}
				// The WeChat layout sends type 33; any other selected layout, which can only be
				// Alipay, sends 32.
				int type = selectedPayLayout == layoutWeChatPay ? 33
						: 32;
				PayInfo payInfo = new PayInfo();
				// The entered amount is multiplied by 100 before it goes into PayInfo, so a choice
				// of 50 is sent as 5000. Entries too large for int cents are refused.
				long cents = Integer.parseInt(sAmount) * 100L;
				// For example, 21474836 gives 2147483600 and is accepted, while 21474837 gives
				// 2147483700, above 2147483647, and is refused.
				if (cents > Integer.MAX_VALUE) {
					showToast("充值金额过大");
					return;
				}
				payInfo.setAmount((int) cents);
				PayLauncher.startPay(this, type, 2, payInfo);
			} catch (NumberFormatException e) {
				showToast("请输入正确的充值金额");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Shows the amount rows for the chosen method, resets the amount to the first preset and
	 * redraws both payment buttons.
	 */
	public final void selectPayMethod(LinearLayout layout) {
		// Both null and the Alipay layout take the else branch.
		if (layout == layoutWeChatPay) {
			layoutWeChatHint.setVisibility(View.VISIBLE);
			layoutWeChatAmount.setVisibility(View.VISIBLE);
			layoutAlipayHint.setVisibility(View.GONE);
			layoutAlipayAmount.setVisibility(View.GONE);
		} else {
			layoutAlipayHint.setVisibility(View.VISIBLE);
			layoutAlipayAmount.setVisibility(View.VISIBLE);
			layoutWeChatHint.setVisibility(View.GONE);
			layoutWeChatAmount.setVisibility(View.GONE);
		}
		// Changing method always resets the amount to the first preset, which also clears any
		// typed custom amount.
		selectAmountLayout(layoutPreset1);

		// This checks the value from before the call, since setPayMethodState updates it below, so
		// the first call from initView stays silent.
		if (selectedPayLayout != null) {
			showToast("请重新选择充值金额");
		}
		// Each button is drawn from its own enabled flag; only an enabled button that matches the
		// argument becomes selectedPayLayout.
		setPayMethodState(layoutWeChatPay, CoinStore.isWeChatPayEnabled(),
				layout == layoutWeChatPay);
		setPayMethodState(layoutAlipayPay, CoinStore.isAlipayEnabled(),
				layout == layoutAlipayPay);
	}

	/**
	 * At most one of the eleven layouts ends up selected; any layout outside them deselects all
	 * eleven and leaves currentAmountInput at its old value.
	 */
	public final void selectAmountLayout(LinearLayout layout) {
		setAmountInputState(layoutPreset1, layout == layoutPreset1);
		setAmountInputState(layoutPreset2, layout == layoutPreset2);
		setAmountInputState(layoutPreset3, layout == layoutPreset3);
		setAmountInputState(layoutPreset4, layout == layoutPreset4);
		setAmountInputState(layoutPreset5, layout == layoutPreset5);
		setAmountInputState(layoutPreset6, layout == layoutPreset6);

		setAmountInputState(layoutWeChatHint, layout == layoutWeChatHint);
		setAmountInputState(layoutWeChatAmount, layout == layoutWeChatAmount);
		setAmountInputState(layoutAlipayHint, layout == layoutAlipayHint);
		setAmountInputState(layoutAlipayAmount, layout == layoutAlipayAmount);
		setAmountInputState(layoutCustomAmount, layout == layoutCustomAmount);
	}

	/**
	 * 设置当前选择的充值金额布局
	 */
	public final void setAmountInputState(LinearLayout layout, boolean state) {
		// The first child is read as the amount text and the second as the currency label, so each
		// amount layout must keep that child order.
		layout.setBackgroundResource(state ? DrawableIds.bg_option_selected : DrawableIds.bg_option_normal);
		TextView tvAmount = (TextView) layout.getChildAt(0);
		TextView tvZb = (TextView)layout.getChildAt(1);
		// Only a layout whose first child is an EditText gets focus and keyboard handling.
		if (tvAmount instanceof EditText) {
			if (!state) { // 输入框没选中则不显示软键盘
				// Deselecting erases the typed text, blocks focus, restores the hint and hides the
				// currency label.
				tvAmount.setText("");
				tvAmount.setFocusableInTouchMode(false);
				tvAmount.setFocusable(false);
				tvAmount.clearFocus();
				AppUtils.hideSoftInput(this);
				String hintTxt = getResources().getString(StringIds.custom_amount_hint);
				tvAmount.setHint(hintTxt);
				tvZb.setVisibility(View.GONE);
			} else {
				// Selecting makes the field focusable again, focuses it, opens the keyboard,
				// clears the hint and shows the currency label.
				tvAmount.setFocusableInTouchMode(true);
				tvAmount.setFocusable(true);
				tvAmount.requestFocus();
				AppUtils.showSoftInput(this,tvAmount);
				tvAmount.setHint("");
				tvZb.setVisibility(View.VISIBLE);
			}
		}
		// Only the selected layout changes currentAmountInput; deselecting never clears it.
		if (state) {
			currentAmountInput = tvAmount;
		}
	}

	/**
	 * 设置支付方式的布局属性
	 */
	public final void setPayMethodState(LinearLayout layout, boolean payActive,
			boolean selected) {
		if (layout == null) {
			return;
		}
		// Expects the icon as the first child and the title as the second.
		ImageView ivIcon = (ImageView) layout.getChildAt(0);
		TextView tvTitle = (TextView) layout.getChildAt(1);

		// An enabled method gets its colour icon and a selected or normal background; a disabled
		// one gets the grey icon and disabled background and is never recorded as selected,
		// whatever the selected flag says.
		if (payActive) {
			boolean isALiPay = layout == layoutAlipayPay;
			ivIcon.setImageResource(isALiPay ? DrawableIds.ic_alipay : DrawableIds.ic_wechat);
			tvTitle.setTextColor(getResources().getColor(ColorIds.pay_text_enabled));
			layout.setBackgroundResource(selected ? DrawableIds.bg_option_selected : DrawableIds.bg_option_normal);
			if (selected) {
				selectedPayLayout = layout;
			}
		} else {
			boolean isALiPay = layout == layoutAlipayPay;
			ivIcon.setImageResource(isALiPay ? DrawableIds.ic_alipay_disabled : DrawableIds.ic_wechat_disabled);
			tvTitle.setTextColor(getResources().getColor(ColorIds.pay_text_disabled));
			layout.setBackgroundResource(DrawableIds.bg_option_disabled);
		}
	}
}
