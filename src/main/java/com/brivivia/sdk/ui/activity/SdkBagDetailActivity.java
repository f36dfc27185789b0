/*
 * Shows one gift pack passed in the launching intent and lets the user claim it or copy its code.
 * initView fills the views from the gift and sets the action button by gift state: 1 offers a
 * claim, 2 copies the card code, and anything else disables the button. Claiming runs
 * ProfilePresenter.loadProfile with the gift id behind a progress dialog the user cannot cancel. A
 * returned gift replaces the current one, rebuilds the views, is broadcast as received and has its
 * code shown in a copy dialog.
 */
package com.brivivia.sdk.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.util2.BroadcastUtils;
import app.util2.ToastUtil;
import app.sdk.callback.SdkActions;
import app.model.GiftItem;
import app.sdk.utils.AppUtils;
import app.sdk.utils.ResIds.ColorIds;
import app.sdk.utils.ResIds.LayoutIds;
import app.sdk.utils.ResIds.ViewIds;
import app.account.ProfilePresenter;
import d.b.c.f.dialog.CopyTextDialog;

public class SdkBagDetailActivity extends BaseTitleActivity<ProfilePresenter>
	implements ProfilePresenter.ProfileView {
	public TextView nameView;
	public TextView validityView;
	public TextView conditionView;
	public TextView contentView;
	public TextView descriptionView;
	public AlphaButton actionButton;
	public ProgressDialog progressDialog;

	@Override
	public void onDestroy() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		super.onDestroy();
	}

	@Override
	public ProfilePresenter createPresenter() {
		return new ProfilePresenter(this);
	}

	public GiftItem gift;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The gift is read before super.onCreate and then checked in initView, which closes the
		// screen when the intent carries none.
		gift = getIntent().getParcelableExtra("intent_key_gift");
		super.onCreate(savedInstanceState);
		initView();
	}

	@Override
	public int getLayoutId() {
		return LayoutIds.activity_gift_detail;
	}

	/**
	 * This method is also rerun from onProfileLoaded, so each call looks the views up again,
	 * replaces progressDialog and resets the click listener and button state.
	 */
	public final void initView() {
		if (gift == null) {
			finish();
			return;
		}
		setTitle2("礼包详情");
		nameView = findViewById(ViewIds.tv_gift_name);
		validityView = findViewById(ViewIds.tv_validity);
		conditionView = findViewById(ViewIds.tv_condition);
		contentView = findViewById(ViewIds.tv_content);
		descriptionView = findViewById(ViewIds.tv_method);
		actionButton = findViewById(ViewIds.btn_action);
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("正在获取礼包码...");
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setCancelable(false);

		nameView.setText(gift.getGiftName());
		String timeDate = gift.getExpireTime();
		// An empty or null expiry shows a long-term label instead of a date.
		validityView.setText("有效期：" + (TextUtils.isEmpty(timeDate) ? "长期有效" : gift.getExpireTime()));
		String condition = gift.getDesc();
		conditionView.setText(TextUtils.isEmpty(condition) ? "无条件" : condition);
		conditionView.setTextColor(getResources().getColor(TextUtils.isEmpty(condition) ? ColorIds.condition_none : ColorIds.condition_required));
		// Appending an empty string turns a null field into the text null rather than passing null
		// to fromHtml.
		contentView.setText(Html.fromHtml(gift.getGiftContent() + ""));
		descriptionView.setText(Html.fromHtml(gift.getMethod() + ""));
		actionButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The field is read at click time, so after a successful claim the same button
				// acts on the refreshed gift.
				GiftItem temp = gift;
				if (temp != null) {
					if (temp.getState() == 2) {
						AppUtils.copyToClipboard(temp.getCard());
						ToastUtil.show("已复制");
					} else if (temp.getState() == 1 && presenter != null) {
						presenter.loadProfile(temp.getId());
					}
				}
			}
		});
		int state = gift.getState();
		switch (state) {
			case 1:
				actionButton.setText("领取礼包");
				actionButton.setEnabled(true);
				actionButton.setSelected(false);
				break;
			case 2:
				actionButton.setText("复制礼包码");
				actionButton.setEnabled(true);
				actionButton.setSelected(true);
				break;
			case 3:
			// State 3 shares the default branch, so any unknown state also shows as claimed out,
			// with the button disabled.
			default:
				actionButton.setText("已领完");
				actionButton.setEnabled(false);
				break;
		}
	}

	@Override
	public void showLoading() {
		progressDialog.show();
	}

	@Override
	public void onLoadFailed() {
		progressDialog.dismiss();
	}

	@Override
	public void onProfileLoaded(GiftItem gift) {
		// The current dialog is dismissed before initView swaps in a new one.
		progressDialog.dismiss();
		if (gift != null) {
			this.gift = gift;
			initView();
			Intent intent = new Intent(SdkActions.ACTION_GIFT_RECEIVED);
			intent.putExtra("giftInfo", gift);
			BroadcastUtils.send(intent);
			CopyTextDialog copyTextDialog = new CopyTextDialog(this, gift.getCard(), gift.getMethod());
			copyTextDialog.show();
		}
	}
}
