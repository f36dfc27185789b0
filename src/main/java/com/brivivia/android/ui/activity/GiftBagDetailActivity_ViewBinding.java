/*
 * Binds GiftBagDetailActivity's ten views from a root view by id into its public fields and nulls
 * each one on unbind. Every lookup is required, so the view tree must hold each id; a missing id
 * or a view of the wrong class raises an exception naming the field. unbind clears target first,
 * so a second call throws IllegalStateException instead of clearing twice.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.button.MagicButton;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

public class GiftBagDetailActivity_ViewBinding implements Unbinder {
  public GiftBagDetailActivity target;

  public GiftBagDetailActivity_ViewBinding(GiftBagDetailActivity target, View source) {
    this.target = target;

    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvPeriodOfValidity = Utils.findRequiredViewAsType(source, R.id.tv_period_of_validity, "field 'mTvPeriodOfValidity'", TextView.class);
    target.mTvCondition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'mTvCondition'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvMethod = Utils.findRequiredViewAsType(source, R.id.tv_method, "field 'mTvMethod'", TextView.class);
    target.mIvAppIcon = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'mIvAppIcon'", ImageView.class);
    target.mTvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'mTvAppName'", TextView.class);
    // MagicButton and AlphaButton are widget classes of the app, so the layout must declare those
    // types, or subclasses of them, at these ids for the typed lookups to succeed.
    target.mMagicButton = Utils.findRequiredViewAsType(source, R.id.magic_button, "field 'mMagicButton'", MagicButton.class);
    target.mAlphaButton = Utils.findRequiredViewAsType(source, R.id.alpha_button, "field 'mAlphaButton'", AlphaButton.class);
  }

  @Override
  public void unbind() {
    GiftBagDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // From this line on, the binder holds no reference to the activity.
    this.target = null;

    target.mIvIcon = null;
    target.mTvTitle = null;
    target.mTvPeriodOfValidity = null;
    target.mTvCondition = null;
    target.mTvContent = null;
    target.mTvMethod = null;
    target.mIvAppIcon = null;
    target.mTvAppName = null;
    target.mMagicButton = null;
    target.mAlphaButton = null;
  }
}
