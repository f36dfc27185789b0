/*
 * Binds the tips TextView and the name EditText of ModifyRoleNameDialog from the inflated layout
 * by id. Both lookups are required and type-checked, so a missing or mistyped view fails at bind
 * time. unbind nulls both fields and can run only once; a second call throws
 * IllegalStateException.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivivia.android.R;

public class ModifyRoleNameDialog_ViewBinding implements Unbinder {
    public ModifyRoleNameDialog target;

    public ModifyRoleNameDialog_ViewBinding(ModifyRoleNameDialog target, View source) {
        this.target = target;

        target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.app_name, "field 'mEtName'", EditText.class);
    }

    @Override
    public void unbind() {
        ModifyRoleNameDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTips = null;
        target.mEtName = null;
    }
}
