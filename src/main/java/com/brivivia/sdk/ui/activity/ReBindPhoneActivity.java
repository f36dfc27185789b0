/*
 * Drives the screen that moves the account's bound phone number to a new one. Each send-code
 * button builds a fresh CountdownPresenter whose callbacks toast the send result and turn that
 * button into a seconds counter, disabled until the countdown ends. Submitting checks the three
 * inputs, resets both countdowns and hands the account, password, new number and codes to the
 * OrderSubmitPresenter. That presenter's callbacks show or hide a busy state over the scroll view.
 * Success stores the returned user, broadcasts an update and closes the screen, and destroying the
 * screen resets any countdown still held.
 */
package com.brivivia.sdk.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brivivia.sdk.common.base.BaseTitleActivity;

import app.util2.BroadcastUtils;
import app.util2.ToastUtil;
import app.sdk.callback.SdkActions;
import app.sdk.ui.helper.Navigator;
import app.sdk.ui.helper.StatusViewHelper;
import com.brivivia.sdk.common.user.UserInfo;
import app.cache.user.UserManager;
import app.sdk.utils.ResIds.LayoutIds;
import app.sdk.utils.ResIds.ViewIds;
import app.account.CountdownPresenter;
import app.account.OrderSubmitPresenter;

public class ReBindPhoneActivity extends BaseTitleActivity<OrderSubmitPresenter> implements View.OnClickListener,
	OrderSubmitPresenter.OrderSubmitView {

	public TextView accountLabel;
	public TextView oldPhoneLabel;
	public EditText originalCodeInput;
	public EditText newPhoneInput;
	public EditText newCodeInput;
	public TextView sendOldCodeButton;
	public TextView sendNewCodeButton;
	public Button submitButton;
	public TextView serviceTipView;
	public ScrollView scrollView;

	/**
	 * Each field holds the countdown from the latest tap of its button and stays null until that
	 * button is first tapped, so submit and destroy reset it only when set.
	 */
	public CountdownPresenter oldCodeCountDown;
	public CountdownPresenter newCodeCountDown;

	/**
	 * Busy overlay on scrollView, shown by showProgress and dismissed by onFailure.
	 */
	public StatusViewHelper scrollHelper;

	@Override
	public OrderSubmitPresenter createPresenter() {
		return new OrderSubmitPresenter(this);
	}

	@Override
	public int getLayoutId() {
		return LayoutIds.activity_rebind_phone;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle2("手机号绑定");
		bindClick(ViewIds.btn_service, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Navigator.openServiceCenterCurrent();
			}
		});
		scrollView = findViewById(ViewIds.scroll_view);
		accountLabel = findViewById(ViewIds.tv_account);
		oldPhoneLabel = findViewById(ViewIds.tv_old_phone);
		originalCodeInput = findViewById(ViewIds.et_old_code);
		newPhoneInput = findViewById(ViewIds.et_new_phone);
		newCodeInput = findViewById(ViewIds.et_new_code);
		sendOldCodeButton = findViewById(ViewIds.tv_get_old_code);
		sendNewCodeButton = findViewById(ViewIds.tv_get_new_code);
		submitButton = findViewById(ViewIds.btn_submit);
		serviceTipView = findViewById(ViewIds.tv_tip);

		sendOldCodeButton.setOnClickListener(this);
		sendNewCodeButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		accountLabel.setText("账号：" + UserManager.getUserName());
		oldPhoneLabel.setText("原手机号：" + UserManager.getBindPhone());
		serviceTipView.setText("若有疑问，请点击右上角图标联系客服");
		scrollHelper = new StatusViewHelper(scrollView);
	}

	@Override
	public void onClick(View v) {
		if (v == sendOldCodeButton) {
			// The old number comes from the cached user rather than an input, so this branch needs
			// no field check and always starts a request.
			String accountOld = UserManager.getBindPhone();
			String account = UserManager.getUserName();
			String password = UserManager.getPassword();
			oldCodeCountDown = new CountdownPresenter(new CountdownPresenter.CountdownView() {
				@Override
				public void onCodeSent() {
					ToastUtil.show("验证码已发送原手机号，请注意查收");
				}

				@Override
				public void onCodeError(String message) {
					ToastUtil.show(message);
				}

				@Override
				public void onCountdownFinished() {
					sendOldCodeButton.setEnabled(true);
					sendOldCodeButton.setText("重新获取");
				}

				@Override
				public void onTick(int remainTime) {
					// Disabling the button on every tick keeps it from starting a second request
					// mid-countdown, and onCountdownFinished re-enables it with a retry label.
					sendOldCodeButton.setEnabled(false);
					sendOldCodeButton.setText(remainTime + "s");
				}
			});
			oldCodeCountDown.requestSmsCode(account, password, accountOld, 3);
			hideSoftKeyboard(this);
		} else if (v == sendNewCodeButton) {
			String accountNew = newPhoneInput.getText().toString();

			// Only an empty field is rejected here, and any other text is sent as the new number.
			if (TextUtils.isEmpty(accountNew)) {
				ToastUtil.show("请输入新的手机号");
				return;
			}
			String account = UserManager.getUserName();
			String password = UserManager.getPassword();
			newCodeCountDown = new CountdownPresenter(new CountdownPresenter.CountdownView() {
				@Override
				public void onCodeSent() {
					ToastUtil.show("验证码已发送新手机号，请注意查收");
				}

				@Override
				public void onCodeError(String message) {
					ToastUtil.show(message);
				}

				@Override
				public void onCountdownFinished() {
					sendNewCodeButton.setEnabled(true);
					sendNewCodeButton.setText("重新获取");
				}

				@Override
				public void onTick(int remainTime) {
					sendNewCodeButton.setEnabled(false);
					sendNewCodeButton.setText(remainTime + "s");
				}
			});
			newCodeCountDown.requestSmsCode(account, password, accountNew, 4);
			hideSoftKeyboard(this);
		} else if (v == submitButton) {
			submitBind();
		}
	}

	public final void submitBind() {
		String accountNew = newPhoneInput.getText().toString();
		String codeOld = originalCodeInput.getText().toString();
		String codeNew = newCodeInput.getText().toString();
		if (TextUtils.isEmpty(accountNew)) {
			ToastUtil.show("请输入新手机号");
			return;
		}
		if (TextUtils.isEmpty(codeOld)) {
			ToastUtil.show("请输入原手机验证码");
			return;
		}
		if (TextUtils.isEmpty(codeNew)) {
			ToastUtil.show("请输入新手机验证码");
			return;
		}

		String account = UserManager.getUserName();
		String password = UserManager.getPassword();
		// Both countdowns are reset before submitting, so neither button keeps counting once the
		// bind request goes out. A null field means that code was never requested.
		if (oldCodeCountDown != null) {
			oldCodeCountDown.resetCountdown();
		}
		if (newCodeCountDown != null) {
			newCodeCountDown.resetCountdown();
		}
		// Both codes go as one string with the old code first, so old code 1234 and new code 5678
		// are sent as 12345678.
		presenter.submit(account, password, accountNew, codeOld + codeNew);
		hideSoftKeyboard(this);
	}

	@Override
	public void onSuccess(UserInfo userInfo) {
		// A null user still counts as success: the cache update and broadcast are skipped, but the
		// toast shows and the screen closes.
		if (userInfo != null) {
			UserManager.setUserInfo(userInfo);
			BroadcastUtils.send(new Intent(SdkActions.ACTION_USER_UPDATED));
		}
		ToastUtil.show("新手机号绑定成功");
		finish();
	}

	@Override
	public void onFailure(String msg) {
		scrollHelper.dismiss();
		ToastUtil.show(msg);
	}

	@Override
	public void showProgress() {
		scrollHelper.show();
	}

	@Override
	public void onDestroy() {
		// Repeats the reset from submitBind for a screen that closes while a countdown is still
		// running.
		if (oldCodeCountDown != null) {
			oldCodeCountDown.resetCountdown();
		}
		if (newCodeCountDown != null) {
			newCodeCountDown.resetCountdown();
		}
		super.onDestroy();
	}
}
