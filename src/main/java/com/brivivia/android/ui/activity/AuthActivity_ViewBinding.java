/*
 * Connects an AuthActivity to its layout, filling nine view fields by id and sending clicks on the
 * allow and reject buttons to the activity's onClick through debounced listeners. The two
 * clickable views are kept here so unbind can detach their listeners after clearing the activity
 * fields. unbind works once and throws if called again.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;

public class AuthActivity_ViewBinding implements Unbinder {
  public AuthActivity target;

  public View viewReject;

  public View viewAllow;

  public AuthActivity_ViewBinding(final AuthActivity target, View source) {
    this.target = target;

    View view;
    // The root and container are bound as plain View, so no cast is applied and any view type with
    // these ids fits.
    target.mLayoutRootView = Utils.findRequiredView(source, R.id.layout_root_view, "field 'mLayoutRootView'");
    target.mLayoutContainer = Utils.findRequiredView(source, R.id.layout_container, "field 'mLayoutContainer'");
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'mTvAppName'", TextView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", RoundedImageView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    // Required lookups throw at bind time if an id is missing or the view is not the expected
    // type.
    view = Utils.findRequiredView(source, R.id.tv_allow, "field 'mTvAllow' and method 'onClick'");
    target.mTvAllow = Utils.castView(view, R.id.tv_allow, "field 'mTvAllow'", AlphaButton.class);
    viewAllow = view;
    // Both listeners call the same onClick, which tells allow and reject apart by view id.
    // Debouncing drops quick repeat taps, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reject, "field 'mTvReject' and method 'onClick'");
    target.mTvReject = Utils.castView(view, R.id.tv_reject, "field 'mTvReject'", AlphaButton.class);
    viewReject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AuthActivity target = this.target;
    // target is nulled on the first call, so a second call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutRootView = null;
    target.mLayoutContainer = null;
    target.mIvIcon = null;
    target.mTvAppName = null;
    target.mTvTip = null;
    target.mIvHead = null;
    target.mTvNickname = null;
    target.mTvAllow = null;
    target.mTvReject = null;

    // Detaching listeners releases the anonymous classes that hold target.
    viewAllow.setOnClickListener(null);
    viewAllow = null;
    viewReject.setOnClickListener(null);
    viewReject = null;
  }
}
