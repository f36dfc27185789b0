/*
 * Binds FindPwdActivity's seven @BindView fields from the source view and attaches debounced click
 * listeners to the get-code text, the password toggle and the submit button. Each listener
 * forwards to the activity's single onClick, which branches on the view id. The three clickable
 * views are also kept in this binder so unbind can remove their listeners after nulling the
 * activity fields. A missing or wrongly typed view makes the constructor throw.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;

public class FindPwdActivity_ViewBinding implements Unbinder {
  public FindPwdActivity target;

  public View viewTvGetCode;

  public View viewIvTogglePwd;

  public View viewBtnSubmit;

  public FindPwdActivity_ViewBinding(final FindPwdActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found as a plain View, cast into the activity field,
    // stored for unbind, then given a listener.
    View view;
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.app_content_layout, "field 'mContentLayout'", LinearLayout.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.ppx_et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.ppx_et_code, "field 'mEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ppx_tv_get_code, "field 'mTvGetCode' and method 'onClick'");
    target.mTvGetCode = Utils.castView(view, R.id.ppx_tv_get_code, "field 'mTvGetCode'", TextView.class);
    viewTvGetCode = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap does not request two codes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtNewPwd = Utils.findRequiredViewAsType(source, R.id.ppx_et_pwd, "field 'mEtNewPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ppx_iv_toggle_pwd, "field 'mIvTogglePwd' and method 'onClick'");
    target.mIvTogglePwd = Utils.castView(view, R.id.ppx_iv_toggle_pwd, "field 'mIvTogglePwd'", ImageButton.class);
    viewIvTogglePwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ppx_btn_submit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = Utils.castView(view, R.id.ppx_btn_submit, "field 'mBtnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FindPwdActivity target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentLayout = null;
    target.mEtPhone = null;
    target.mEtCode = null;
    target.mTvGetCode = null;
    target.mEtNewPwd = null;
    target.mIvTogglePwd = null;
    target.mBtnSubmit = null;

    // Removing the listeners means the kept views no longer reach the activity through the
    // anonymous listeners that captured it.
    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
    viewIvTogglePwd.setOnClickListener(null);
    viewIvTogglePwd = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
