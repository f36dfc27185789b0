/*
 * Binds the account login screen's views into LoginByAccountActivity fields and routes taps on
 * nine of them to the activity's single onClick(View) handler. The constructor looks up each view
 * by id inside the source view, casts it to the declared widget type and stores it on the target.
 * It also keeps every clickable view in this object's own fields so its listener can be detached
 * later. unbind() may run only once; after it, the activity's view fields and this object's
 * references are null and no view still points back at the activity.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;

/**
 * Holds the target activity plus one reference per clickable view; those view fields exist only so
 * unbind() can remove the listeners installed here.
 */
public class LoginByAccountActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind(); a null value marks the binding as already
     * released.
     */
    public LoginByAccountActivity target;

    public View viewClearAccount;

    public View viewClearPwd;

    public View viewMore;

    public View viewTogglePwd;

    public View viewPhoneLogin;

    public View viewRegister;

    public View viewLogin;

    public View viewFindPwd;

    public View viewSavePwd;

    /**
     * Each required lookup throws an IllegalStateException carrying the quoted field or method
     * text when the id is absent from source, and the cast variants also throw when the found view
     * has another type, so a layout missing any of these ids fails here rather than later on a
     * null field.
     */
    public LoginByAccountActivity_ViewBinding(final LoginByAccountActivity target, View source) {
        this.target = target;

        View view;
        // Plain typed lookups are used for views that only need a field; the checkbox, the two
        // layouts and the two text fields get no listener.
        target.mPpxCbSavePwd = Utils.findRequiredViewAsType(source, R.id.ppx_cb_save_pwd, "field 'mPpxCbSavePwd'", CheckBox.class);
        target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.app_content_layout, "field 'mContentLayout'", LinearLayout.class);
        target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.ppx_et_username, "field 'mEtUserName'", EditText.class);
        target.mLlUsername = Utils.findRequiredViewAsType(source, R.id.ll_username, "field 'mLlUsername'", LinearLayout.class);
        // For clickable views the untyped lookup comes first, so one View instance can be cast
        // into the activity field, saved for unbind() and given its listener.
        view = Utils.findRequiredView(source, R.id.ppx_iv_clear_account, "field 'mIvClearAccount' and method 'onClick'");
        target.mIvClearAccount = Utils.castView(view, R.id.ppx_iv_clear_account, "field 'mIvClearAccount'", ImageView.class);
        viewClearAccount = view;
        // Each listener forwards to target.onClick, which tells the source views apart by id; the
        // debouncing base class drops a repeat tap that arrives while an earlier one is still
        // pending.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The anonymous listener captures the constructor's final target parameter, not
                // the field, so it keeps the activity reachable until unbind() removes the
                // listener.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ppx_iv_clear_pwd, "field 'mIvClearPwd' and method 'onClick'");
        target.mIvClearPwd = Utils.castView(view, R.id.ppx_iv_clear_pwd, "field 'mIvClearPwd'", ImageView.class);
        viewClearPwd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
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
        view = Utils.findRequiredView(source, R.id.ppx_iv_toggle_pwd, "field 'mTogglePwd' and method 'onClick'");
        target.mTogglePwd = Utils.castView(view, R.id.ppx_iv_toggle_pwd, "field 'mTogglePwd'", ImageButton.class);
        viewTogglePwd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.ppx_et_pwd, "field 'mEtPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ppx_tv_phone_login, "field 'mTvPhoneLogin' and method 'onClick'");
        target.mTvPhoneLogin = Utils.castView(view, R.id.ppx_tv_phone_login, "field 'mTvPhoneLogin'", TextView.class);
        viewPhoneLogin = view;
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
        view = Utils.findRequiredView(source, R.id.ppx_tv_find_pwd, "field 'mTvFindPwd' and method 'onClick'");
        target.mTvFindPwd = Utils.castView(view, R.id.ppx_tv_find_pwd, "field 'mTvFindPwd'", TextView.class);
        viewFindPwd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The save-password label has no activity field; it is looked up only to receive click
        // forwarding, so viewSavePwd holds its only reference here.
        view = Utils.findRequiredView(source, R.id.ppx_tv_save_pwd, "method 'onClick'");
        viewSavePwd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads the field into a local before clearing it, so the rest of the method can still
        // null the activity's fields; a second call finds null and throws.
        LoginByAccountActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Every activity field set in the constructor is nulled, including those without
        // listeners, so the activity stops holding the old layout.
        target.mPpxCbSavePwd = null;
        target.mContentLayout = null;
        target.mEtUserName = null;
        target.mLlUsername = null;
        target.mIvClearAccount = null;
        target.mIvClearPwd = null;
        target.mIvMore = null;
        target.mTogglePwd = null;
        target.mEtPwd = null;
        target.mTvPhoneLogin = null;
        target.mTvRegister = null;
        target.mBtnLogin = null;
        target.mTvFindPwd = null;
        // Removing each listener matters because those listeners still capture the activity; each
        // view field is then nulled so this object drops the layout as well.
        viewClearAccount.setOnClickListener(null);
        viewClearAccount = null;
        viewClearPwd.setOnClickListener(null);
        viewClearPwd = null;
        viewMore.setOnClickListener(null);
        viewMore = null;
        viewTogglePwd.setOnClickListener(null);
        viewTogglePwd = null;
        viewPhoneLogin.setOnClickListener(null);
        viewPhoneLogin = null;
        viewRegister.setOnClickListener(null);
        viewRegister = null;
        viewLogin.setOnClickListener(null);
        viewLogin = null;
        viewFindPwd.setOnClickListener(null);
        viewFindPwd = null;
        viewSavePwd.setOnClickListener(null);
        viewSavePwd = null;
    }
}
