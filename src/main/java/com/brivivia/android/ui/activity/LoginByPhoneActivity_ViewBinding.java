/*
 * Connects the phone login layout to LoginByPhoneActivity: the constructor finds each required
 * view by id, stores it in the activity's BindView fields, and gives seven clickable views a
 * listener that forwards to the activity's onClick(View). References to those seven views are kept
 * here so unbind() can detach their listeners, and unbind() also nulls the twelve activity fields.
 * The constructor must run before the activity uses those fields, and unbind() may run only once.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;

public class LoginByPhoneActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind(); null means the binding was already released.
     */
    public LoginByPhoneActivity target;

    public View viewClear;

    public View viewMore;

    public View viewGetCode;

    public View viewAccountLogin;

    public View viewRegister;

    public View viewLogin;

    public View viewLicence;

    /**
     * Each required lookup throws an IllegalStateException naming the quoted field or method when
     * the id is missing from source, and the cast variants also throw on a wrong widget type.
     */
    public LoginByPhoneActivity_ViewBinding(final LoginByPhoneActivity target, View source) {
        this.target = target;

        View view;
        // The content layout, phone row, phone field, SMS code field and licence checkbox get
        // fields only; taps on them are not routed.
        target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.app_content_layout, "field 'mContentLayout'", LinearLayout.class);
        target.mLlPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'mLlPhone'", LinearLayout.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.ppx_et_phone, "field 'mEtPhone'", EditText.class);
        // Clickable views are found untyped, cast into the activity field, and kept here for
        // unbind() before their listener is set.
        view = Utils.findRequiredView(source, R.id.ppx_iv_clear, "field 'mIvClear' and method 'onClick'");
        target.mIvClear = Utils.castView(view, R.id.ppx_iv_clear, "field 'mIvClear'", ImageView.class);
        viewClear = view;
        // Every listener forwards to the same onClick, which picks the action by view id; the
        // debouncing base class drops a repeat tap that arrives while an earlier one is pending.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Captures the final target parameter, so the view keeps the activity reachable
                // until unbind() clears this listener.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ppx_iv_more, "field 'mIvMore' and method 'onClick'");
        target.mIvMore = Utils.castView(view, R.id.ppx_iv_more, "field 'mIvMore'", ImageView.class);
        viewMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mEtSmsCode = Utils.findRequiredViewAsType(source, R.id.ppx_et_code, "field 'mEtSmsCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ppx_tv_get_code, "field 'mTvGetCode' and method 'onClick'");
        target.mTvGetCode = Utils.castView(view, R.id.ppx_tv_get_code, "field 'mTvGetCode'", TextView.class);
        viewGetCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ppx_tv_account_login, "field 'mTvAccountLogin' and method 'onClick'");
        target.mTvAccountLogin = Utils.castView(view, R.id.ppx_tv_account_login, "field 'mTvAccountLogin'", TextView.class);
        viewAccountLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ppx_tv_account_register, "field 'mTvRegister' and method 'onClick'");
        target.mTvRegister = Utils.castView(view, R.id.ppx_tv_account_register, "field 'mTvRegister'", TextView.class);
        viewRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ppx_btn_login, "field 'mBtnLogin' and method 'onClick'");
        target.mBtnLogin = Utils.castView(view, R.id.ppx_btn_login, "field 'mBtnLogin'", Button.class);
        viewLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mCbLicence = Utils.findRequiredViewAsType(source, R.id.ppx_cb_licence, "field 'mCbLicence'", CheckBox.class);
        // The licence text is both a field, whose underlined label onCreate sets, and a click
        // target that opens the licence page.
        view = Utils.findRequiredView(source, R.id.ppx_tv_register_licence, "field 'mTvLicence' and method 'onClick'");
        target.mTvLicence = Utils.castView(view, R.id.ppx_tv_register_licence, "field 'mTvLicence'", TextView.class);
        viewLicence = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the field into a local before clearing it so the activity's fields can still be
        // nulled; a second call finds null and throws.
        LoginByPhoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // All twelve activity fields are nulled, including those without listeners, so the
        // activity stops holding the old layout.
        target.mContentLayout = null;
        target.mLlPhone = null;
        target.mEtPhone = null;
        target.mIvClear = null;
        target.mIvMore = null;
        target.mEtSmsCode = null;
        target.mTvGetCode = null;
        target.mTvAccountLogin = null;
        target.mTvRegister = null;
        target.mBtnLogin = null;
        target.mCbLicence = null;
        target.mTvLicence = null;
        // Each listener still captures the activity, so it is removed before the matching view
        // reference here is dropped.
        viewClear.setOnClickListener(null);
        viewClear = null;
        viewMore.setOnClickListener(null);
        viewMore = null;
        viewGetCode.setOnClickListener(null);
        viewGetCode = null;
        viewAccountLogin.setOnClickListener(null);
        viewAccountLogin = null;
        viewRegister.setOnClickListener(null);
        viewRegister = null;
        viewLogin.setOnClickListener(null);
        viewLogin = null;
        viewLicence.setOnClickListener(null);
        viewLicence = null;
    }
}
