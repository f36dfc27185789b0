/*
 * Binds FestivalPopDialog's image, close, checkbox and go views from the source view. Each view
 * gets a ButterKnife debouncing listener that forwards to the dialog's onClick, so one switch
 * handles all four. unbind nulls the four fields, removes the four listeners, and throws if it has
 * already run.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

public class FestivalPopDialog_ViewBinding implements Unbinder {
	public FestivalPopDialog target;

	public View imageView;

	public View closeView;

	public View chooseView;

	public View goView;

	public FestivalPopDialog_ViewBinding(final FestivalPopDialog target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws, naming the field and method from the text, if the id is absent
		// from the layout.
		view = Utils.findRequiredView(source, R.id.iv_image, "field 'mIvImage' and method 'onClick'");
		// castView checks that the view is the expected type before assigning it to the dialog's
		// field.
		target.mIvImage = Utils.castView(view, R.id.iv_image, "field 'mIvImage'", ImageView.class);
		// Each view is kept in its own field so unbind can detach exactly the listener added here.
		imageView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
		target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
		closeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.cb_choose, "field 'mCbChoose' and method 'onClick'");
		target.mCbChoose = Utils.castView(view, R.id.cb_choose, "field 'mCbChoose'", CheckBox.class);
		chooseView = view;
		// The checkbox click goes to onClick as well, where the checked state is read after the
		// toggle.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_go, "field 'mBtnGo' and method 'onClick'");
		target.mBtnGo = Utils.castView(view, R.id.btn_go, "field 'mBtnGo'", AlphaButton.class);
		goView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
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
		// Clearing target first makes a second unbind throw instead of touching views that are
		// already null.
		this.target = null;

		target.mIvImage = null;
		target.mIvClose = null;
		target.mCbChoose = null;
		target.mBtnGo = null;

		// Removing the listeners drops their references to the dialog held through target.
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
