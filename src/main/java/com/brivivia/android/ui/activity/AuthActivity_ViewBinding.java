package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import bindings.internal.ClickListener;
import bindings.internal.ViewFinder;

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
    target.mLayoutRootView = ViewFinder.findRequiredView(source, R.id.layout_root_view, "field 'mLayoutRootView'");
    target.mLayoutContainer = ViewFinder.findRequiredView(source, R.id.layout_container, "field 'mLayoutContainer'");
    target.mIvIcon = ViewFinder.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvAppName = ViewFinder.findRequiredViewAsType(source, R.id.tv_app_name, "field 'mTvAppName'", TextView.class);
    target.mTvTip = ViewFinder.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mIvHead = ViewFinder.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", RoundedImageView.class);
    target.mTvNickname = ViewFinder.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_allow, "field 'mTvAllow' and method 'onClick'");
    target.mTvAllow = ViewFinder.castView(view, R.id.tv_allow, "field 'mTvAllow'", AlphaButton.class);
    viewAllow = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.tv_reject, "field 'mTvReject' and method 'onClick'");
    target.mTvReject = ViewFinder.castView(view, R.id.tv_reject, "field 'mTvReject'", AlphaButton.class);
    viewReject = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AuthActivity target = this.target;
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

    viewAllow.setOnClickListener(null);
    viewAllow = null;
    viewReject.setOnClickListener(null);
    viewReject = null;
  }
}
