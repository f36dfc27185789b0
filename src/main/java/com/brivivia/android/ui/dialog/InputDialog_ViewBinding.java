/*
 * Binds InputDialog's tip TextView and EditText from the source view, and on unbind nulls both,
 * throwing if unbind has already run.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivivia.android.R;

public class InputDialog_ViewBinding implements Unbinder {
	public InputDialog target;

	public InputDialog_ViewBinding(InputDialog target, View source) {
		this.target = target;

		target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
		target.mEt = Utils.findRequiredViewAsType(source, R.id.et, "field 'mEt'", EditText.class);
	}

	@Override
	public void unbind() {
		InputDialog target = this.target;
		// A null target means unbind already ran, so a second call throws rather than clearing the
		// fields again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTvTip = null;
		target.mEt = null;
	}
}
