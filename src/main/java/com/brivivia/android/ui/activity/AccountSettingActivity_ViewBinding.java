/*
 * Binds AccountSettingActivity's views. The constructor looks up each required view in source,
 * assigns it to the activity's fields, and gives the three clickable layouts debounced listeners
 * that forward to target.onClick. The layouts are also kept in their own fields so that unbind can
 * detach the listeners and release every reference.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;

public class AccountSettingActivity_ViewBinding implements Unbinder {
    public AccountSettingActivity target;
    public View viewBindPhone;
    public View viewIdentity;
    public View viewPwd;

    /**
     * findRequiredView throws IllegalStateException, naming the field, if an id is missing from
     * the layout, so the layout must contain all five ids.
     */
    public AccountSettingActivity_ViewBinding(final AccountSettingActivity target, View source) {
        this.target = target;

        View view;
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.app_tv_phone, "field 'mTvPhone'", TextView.class);
        target.mTvIdentity = Utils.findRequiredViewAsType(source, R.id.app_tv_identity, "field 'mTvIdentity'", TextView.class);
        view = Utils.findRequiredView(source, R.id.app_layout_bindphone, "field 'mLayoutBindPhone' and method 'onClick'");
        target.mLayoutBindPhone = view;
        viewBindPhone = view;
        // DebouncingOnClickListener drops clicks that arrive while an earlier one is still being
        // handled, so a double tap does not open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.app_layout_identity, "field 'mLayoutIdentity' and method 'onClick'");
        target.mLayoutIdentity = view;
        viewIdentity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.app_layout_pwd, "field 'mLayoutPwd' and method 'onClick'");
        target.mLayoutPwd = view;
        viewPwd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AccountSettingActivity target = this.target;
        // A second unbind throws instead of clearing anything twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvPhone = null;
        target.mTvIdentity = null;
        target.mLayoutBindPhone = null;
        target.mLayoutIdentity = null;
        target.mLayoutPwd = null;

        // Listeners are detached so the views no longer hold this binding or the activity after
        // unbind.
        viewBindPhone.setOnClickListener(null);
        viewBindPhone = null;
        viewIdentity.setOnClickListener(null);
        viewIdentity = null;
        viewPwd.setOnClickListener(null);
        viewPwd = null;
    }
}
