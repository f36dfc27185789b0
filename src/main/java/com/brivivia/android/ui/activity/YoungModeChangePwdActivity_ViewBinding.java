/*
 * Binds the password change screen's find-password row, three inputs and confirm button, and sends
 * clicks on the row and the button to onViewClicked. The constructor keeps both clickable views
 * here. unbind may run only once; it nulls the five target fields, then removes the listeners
 * through the saved views.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

public class YoungModeChangePwdActivity_ViewBinding implements Unbinder {
    public YoungModeChangePwdActivity target;

    /**
     * Held apart from the target's fields so listener removal still works after unbind nulls them.
     */
    public View viewLayoutFindPwd;

    public View viewBtnConfirm;

    /**
     * If any of the five ids is missing, or has the wrong view type, the lookup throws with the
     * quoted field text.
     */
    public YoungModeChangePwdActivity_ViewBinding(final YoungModeChangePwdActivity target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.layout_find_pwd, "field 'mLayoutFindPwd' and method 'onViewClicked'");
        target.mLayoutFindPwd = Utils.castView(view, R.id.layout_find_pwd, "field 'mLayoutFindPwd'", LinearLayout.class);
        viewLayoutFindPwd = view;
        // Debounced clicks from both views reach one handler, which picks the action by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEtOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'mEtOldPwd'", EditText.class);
        target.mEtPwd1 = Utils.findRequiredViewAsType(source, R.id.et_pwd1, "field 'mEtPwd1'", EditText.class);
        target.mEtPwd2 = Utils.findRequiredViewAsType(source, R.id.et_pwd2, "field 'mEtPwd2'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
        target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", AlphaButton.class);
        viewBtnConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind finds target null and throws.
        YoungModeChangePwdActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLayoutFindPwd = null;
        target.mEtOldPwd = null;
        target.mEtPwd1 = null;
        target.mEtPwd2 = null;
        target.mBtnConfirm = null;

        // Removing the listeners drops the anonymous listeners' reference to the activity.
        viewLayoutFindPwd.setOnClickListener(null);
        viewLayoutFindPwd = null;
        viewBtnConfirm.setOnClickListener(null);
        viewBtnConfirm = null;
    }
}
