/*
 * Binds SaleRoleSmsVerifyDialog's views with ButterKnife: it finds each view by id in source,
 * assigns it to the dialog's public fields and sends clicks on the get-code button to
 * onViewClicked. unbind clears those fields and the listener, and can run only once.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;

public class SaleRoleSmsVerifyDialog_ViewBinding implements Unbinder {

  public SaleRoleSmsVerifyDialog target;

  /**
   * Kept so unbind can remove the get-code listener after the dialog's field is nulled.
   */
  public View codeView;

  public SaleRoleSmsVerifyDialog_ViewBinding(final SaleRoleSmsVerifyDialog target, View source) {
    this.target = target;

    target.mEtVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'mEtVerifyCode'", EditText.class);
    View view;
    // findRequiredView throws if the id is missing; the string names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onViewClicked'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    codeView = view;
    // The debouncing listener filters closely repeated clicks before calling the dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLayoutCode = Utils.findRequiredViewAsType(source, R.id.layout_code, "field 'mLayoutCode'", RelativeLayout.class);
    // Plain findRequiredView without a cast, since mLayoutTip is declared as a View.
    target.mLayoutTip = Utils.findRequiredView(source, R.id.layout_tip, "field 'mLayoutTip'");
    target.mTvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'mTvPoint'", TextView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
  }

  @Override
  public void unbind() {
    SaleRoleSmsVerifyDialog target = this.target;
    // The first call clears target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtVerifyCode = null;
    target.mTvGetCode = null;
    target.mLayoutCode = null;
    target.mLayoutTip = null;
    target.mTvPoint = null;
    target.mTvTip = null;

    // Detaching the listener drops the view's reference to the dialog held through the final
    // target.
    codeView.setOnClickListener(null);
    codeView = null;
  }
}
