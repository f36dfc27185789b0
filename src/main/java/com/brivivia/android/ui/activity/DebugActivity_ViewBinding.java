/*
 * Binds the seven views that DebugActivity declares with @BindView, looking each one up by id in
 * the source view and casting it to the field's type. No click listeners are attached, so unbind
 * only nulls the fields. unbind throws IllegalStateException if the bindings were already cleared.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivia.android.R;

public class DebugActivity_ViewBinding implements Unbinder {
  public DebugActivity target;

  public DebugActivity_ViewBinding(DebugActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // layout or the view has the wrong type.
    target.mTvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'mTvVersionName'", TextView.class);
    target.mTvVersionCode = Utils.findRequiredViewAsType(source, R.id.tv_version_code, "field 'mTvVersionCode'", TextView.class);
    target.mRbtnUrlOnline = Utils.findRequiredViewAsType(source, R.id.rbtn_url_online, "field 'mRbtnUrlOnline'", RadioButton.class);
    target.mRbtnUrlTest = Utils.findRequiredViewAsType(source, R.id.rbtn_url_test, "field 'mRbtnUrlTest'", RadioButton.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mRbtnUrlOnlineTest = Utils.findRequiredViewAsType(source, R.id.rbtn_url_online_test, "field 'mRbtnUrlOnlineTest'", RadioButton.class);
    target.mTvChannelId = Utils.findRequiredViewAsType(source, R.id.tv_channel_id, "field 'mTvChannelId'", TextView.class);
  }

  @Override
  public void unbind() {
    DebugActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the check above.
    this.target = null;

    target.mTvVersionName = null;
    target.mTvVersionCode = null;
    target.mRbtnUrlOnline = null;
    target.mRbtnUrlTest = null;
    target.mRadioGroup = null;
    target.mRbtnUrlOnlineTest = null;
    target.mTvChannelId = null;
  }
}
