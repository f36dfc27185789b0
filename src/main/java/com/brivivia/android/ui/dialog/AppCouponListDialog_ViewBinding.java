/*
 * Finds the coupon dialog's four views by id and stores them in the dialog's fields. Clicks on the
 * close button and the intro image go to onViewClicked through debouncing listeners. Both
 * clickable views are also kept here, so unbind can remove their listeners after clearing the
 * dialog's fields.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.container.CouponListVView;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;

public class AppCouponListDialog_ViewBinding implements Unbinder {
  public AppCouponListDialog target;

  public View titleTextBtnView;
  public View introView;

  public AppCouponListDialog_ViewBinding(AppCouponListDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. castView then throws if the view is not an
    // AlphaButton, and the message names the field.
    view = Utils.findRequiredView(source, R.id.tv_title_text_btn, "field 'mTvTitleTextBtn' and method 'onViewClicked'");
    target.mTvTitleTextBtn = Utils.castView(view, R.id.tv_title_text_btn, "field 'mTvTitleTextBtn'", AlphaButton.class);
    titleTextBtnView = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a quick double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitlebarName = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_name, "field 'mTvTitlebarName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_coupon_intro, "field 'mIvTitleCouponIntro' and method 'onViewClicked'");
    target.mIvTitleCouponIntro = Utils.castView(view, R.id.iv_title_coupon_intro, "field 'mIvTitleCouponIntro'", AlphaImageView.class);
    introView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCollectionCoupon = Utils.findRequiredViewAsType(source, R.id.collection_coupon, "field 'mCollectionCoupon'", CouponListVView.class);
  }

  @Override
  public void unbind() {
    AppCouponListDialog target = this.target;
    // target is cleared on the first call, so unbinding twice throws instead of touching views
    // that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleTextBtn = null;
    target.mTvTitlebarName = null;
    target.mIvTitleCouponIntro = null;
    target.mCollectionCoupon = null;

    titleTextBtnView.setOnClickListener(null);
    titleTextBtnView = null;
    introView.setOnClickListener(null);
    introView = null;
  }
}
