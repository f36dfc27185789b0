/*
 * Binds DateSelectDialog's three wheels and its confirm and cancel views from the source view.
 * Both buttons forward clicks to the dialog's onClick through a ButterKnife debouncing listener.
 * unbind nulls those fields and detaches the listeners, and calling it a second time throws.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.PickerView;

public class DateSelectDialog_ViewBinding implements Unbinder {
	public DateSelectDialog target;

	public View confirmView;

	public View cancelView;

	public DateSelectDialog_ViewBinding(final DateSelectDialog target, View source) {
		this.target = target;

		View view;
		// The quoted text names the field in the exception ButterKnife throws when the id is
		// missing or the view has another type.
		target.year_pv = Utils.findRequiredViewAsType(source, R.id.year_pv, "field 'year_pv'", PickerView.class);
		target.month_pv = Utils.findRequiredViewAsType(source, R.id.month_pv, "field 'month_pv'", PickerView.class);
		target.day_pv = Utils.findRequiredViewAsType(source, R.id.day_pv, "field 'day_pv'", PickerView.class);
		view = Utils.findRequiredView(source, R.id.app_tv_confirm, "field 'mTvConfirm' and method 'onClick'");
		target.mTvConfirm = Utils.castView(view, R.id.app_tv_confirm, "field 'mTvConfirm'", TextView.class);
		// The view is kept so that unbind can remove its click listener later.
		confirmView = view;
		// ButterKnife's debouncing listener ignores clicks that come in again before the previous
		// click has been handled.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.app_tv_cancel, "field 'mTvCancel' and method 'onClick'");
		target.mTvCancel = Utils.castView(view, R.id.app_tv_cancel, "field 'mTvCancel'", TextView.class);
		cancelView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
	}

	@Override
	public void unbind() {
		DateSelectDialog target = this.target;
		// A cleared target marks this binding as already used, so a repeated unbind fails fast.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.year_pv = null;
		target.month_pv = null;
		target.day_pv = null;
		target.mTvConfirm = null;
		target.mTvCancel = null;

		confirmView.setOnClickListener(null);
		confirmView = null;
		cancelView.setOnClickListener(null);
		cancelView = null;
	}
}
