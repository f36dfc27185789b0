/*
 * Binds the registration page's content layout, two text fields, password toggle, licence
 * checkbox, register button and licence text into RegisterActivity. Debounced clicks on the
 * toggle, the button and the licence text all go to its single onClick. unbind nulls all seven
 * fields, detaches the three listeners and drops the saved views.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  public RegisterActivity activity;

  public View togglePwdView;

  public View registerButtonView;

  public View licenceView;

  public RegisterActivity_ViewBinding(final RegisterActivity activity, View source) {
    this.activity = activity;

    View view;
    // Each findRequiredViewAsType throws when the id is missing from the layout or the view has
    // another type, so the layout must supply every bound view.
    activity.mContentLayout = Utils.findRequiredViewAsType(source, R.id.app_content_layout, "field 'mContentLayout'", LinearLayout.class);
    activity.mEtUserName = Utils.findRequiredViewAsType(source, R.id.ppx_et_username, "field 'mEtUserName'", EditText.class);
    activity.mEtPwd = Utils.findRequiredViewAsType(source, R.id.ppx_et_pwd, "field 'mEtPwd'", EditText.class);
    // A view that is both a field and a click target is looked up once, cast for the field, and
    // kept in a separate field so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.ppx_iv_toggle_pwd, "field 'mTogglePwd' and method 'onClick'");
    activity.mTogglePwd = Utils.castView(view, R.id.ppx_iv_toggle_pwd, "field 'mTogglePwd'", ImageButton.class);
    togglePwdView = view;
    // The debouncing listener drops taps that come in quick succession, so a fast double tap runs
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    // The checkbox gets no listener; RegisterActivity reads its state only when register is
    // tapped.
    activity.mCbLicence = Utils.findRequiredViewAsType(source, R.id.ppx_cb_licence, "field 'mCbLicence'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ppx_btn_register, "field 'mBtnRegister' and method 'onClick'");
    activity.mBtnRegister = Utils.castView(view, R.id.ppx_btn_register, "field 'mBtnRegister'", Button.class);
    registerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ppx_tv_register_licence, "field 'mTvLicence' and method 'onClick'");
    activity.mTvLicence = Utils.castView(view, R.id.ppx_tv_register_licence, "field 'mTvLicence'", TextView.class);
    licenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.activity;
    // A second unbind throws, because the first call clears activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Nulling the fields stops the activity from holding views after unbind.
    target.mContentLayout = null;
    target.mEtUserName = null;
    target.mEtPwd = null;
    target.mTogglePwd = null;
    target.mCbLicence = null;
    target.mBtnRegister = null;
    target.mTvLicence = null;

    togglePwdView.setOnClickListener(null);
    togglePwdView = null;
    registerButtonView.setOnClickListener(null);
    registerButtonView = null;
    licenceView.setOnClickListener(null);
    licenceView = null;
  }
}
