/*
 * Binds the nickname EditText of ModifyNickNameDialog from the inflated layout by id, failing at
 * bind time if it is missing or not an EditText. unbind nulls the field and can run only once; a
 * second call throws IllegalStateException.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivivia.android.R;

public class ModifyNickNameDialog_ViewBinding implements Unbinder {
    public ModifyNickNameDialog target;

    public ModifyNickNameDialog_ViewBinding(ModifyNickNameDialog target, View source) {
        this.target = target;

        target.mEtNickName = Utils.findRequiredViewAsType(source, R.id.app_et_nickname, "field 'mEtNickName'", EditText.class);
    }

    @Override
    public void unbind() {
        ModifyNickNameDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtNickName = null;
    }
}
