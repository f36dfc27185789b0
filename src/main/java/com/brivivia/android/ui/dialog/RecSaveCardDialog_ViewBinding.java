/*
 * Binds the card dialog's two buttons, spacer, button row and three text views from the source
 * view. Both buttons route clicks to onViewClicked through debouncing listeners. The button views
 * are kept in their own fields so that unbind can detach those listeners after it clears the
 * dialog's view fields.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RecSaveCardDialog_ViewBinding implements Unbinder {
  public RecSaveCardDialog target;

  /**
   * Kept after binding so unbind can remove the cancel listener.
   */
  public View cancelView;
  /**
   * Kept after binding so unbind can remove the confirm listener.
   */
  public View confirmView;

  public RecSaveCardDialog_ViewBinding(RecSaveCardDialog target, View source) {
    this.target = target;

    // The lookup message names both the field and the method, because this view serves as a field
    // and as a click source.
    View view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onViewClicked'");
    // castView fails if the found view is not an AlphaButton.
    target.mBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'mBtnCancel'", AlphaButton.class);
    cancelView = view;
    // The debouncing listener drops repeated taps that come before the previous one has been
    // handled.
    cancelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View arg0) {
        // This uses the constructor's target parameter, not the field, so clearing the field in
        // unbind does not affect it; removing the listener in unbind is what stops these calls.
        target.onViewClicked(arg0);
      }
    });
    // The local view variable is reused for the second button.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", AlphaButton.class);
    confirmView = view;
    confirmView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View arg0) {
        target.onViewClicked(arg0);
      }
    });
    target.mSpaceBottom = Utils.findRequiredViewAsType(source, R.id.space_bottom, "field 'mSpaceBottom'", Space.class);
    target.mLayoutBtn = Utils.findRequiredViewAsType(source, R.id.layout_btn, "field 'mLayoutBtn'", LinearLayout.class);
    target.mTvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'mTvCouponMoney'", TextView.class);
    target.mTvCouponLimit = Utils.findRequiredViewAsType(source, R.id.tv_coupon_limit, "field 'mTvCouponLimit'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    RecSaveCardDialog target = this.target;
    // A second unbind throws instead of acting twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnCancel = null;
    target.mBtnConfirm = null;
    target.mSpaceBottom = null;
    target.mLayoutBtn = null;
    target.mTvCouponMoney = null;
    target.mTvCouponLimit = null;
    target.mTvTitle = null;

    // Listeners are detached after the fields are cleared, so the button views no longer call back
    // into the dialog.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
