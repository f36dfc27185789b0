package com.brivivia.android.ui.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;

import binder.internal.ClickListener;
import binder.internal.ViewFinder;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

/**
 * Binds the image, close, checkbox and go button views and sends all four clicks to onClick.
 */
public class FestivalPopDialog_ViewBinding implements Unbinder {
	public FestivalPopDialog target;

	public View imageView;

	public View closeView;

	public View chooseView;

	public View goView;

	public FestivalPopDialog_ViewBinding(final FestivalPopDialog target, View source) {
		this.target = target;

		View view;
		view = ViewFinder.findRequiredView(source, R.id.iv_image, "field 'mIvImage' and method 'onClick'");
		target.mIvImage = ViewFinder.castView(view, R.id.iv_image, "field 'mIvImage'", ImageView.class);
		imageView = view;
		view.setOnClickListener(new ClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		view = ViewFinder.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
		target.mIvClose = ViewFinder.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
		closeView = view;
		view.setOnClickListener(new ClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		view = ViewFinder.findRequiredView(source, R.id.cb_choose, "field 'mCbChoose' and method 'onClick'");
		target.mCbChoose = ViewFinder.castView(view, R.id.cb_choose, "field 'mCbChoose'", CheckBox.class);
		chooseView = view;
		view.setOnClickListener(new ClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		view = ViewFinder.findRequiredView(source, R.id.btn_go, "field 'mBtnGo' and method 'onClick'");
		target.mBtnGo = ViewFinder.castView(view, R.id.btn_go, "field 'mBtnGo'", AlphaButton.class);
		goView = view;
		view.setOnClickListener(new ClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
	}

	@Override
	public void unbind() {
		FestivalPopDialog target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mIvImage = null;
		target.mIvClose = null;
		target.mCbChoose = null;
		target.mBtnGo = null;

		imageView.setOnClickListener(null);
		imageView = null;
		closeView.setOnClickListener(null);
		closeView = null;
		chooseView.setOnClickListener(null);
		chooseView = null;
		goView.setOnClickListener(null);
		goView = null;
	}
}
