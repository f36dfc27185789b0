/*
 * Binds ModifyUserSexDialog. The man and woman views are stored in mTvMan and mTvWoman, and
 * together with the cancel view they send clicks to onClick through debouncing listeners. Every
 * lookup is required, so a missing id, or a non-TextView for either option, fails at bind time.
 * unbind nulls the two fields and removes all three listeners, and it may be called only once.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;

public class ModifyUserSexDialog_ViewBinding implements Unbinder {
    public ModifyUserSexDialog target;

    public View manView;
    public View womanView;
    public View cancelView;

    public ModifyUserSexDialog_ViewBinding(final ModifyUserSexDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.app_tv_choose_man, "field 'mTvMan' and method 'onClick'");
        target.mTvMan = Utils.castView(view, R.id.app_tv_choose_man, "field 'mTvMan'", TextView.class);
        manView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.app_tv_choose_woman, "field 'mTvWoman' and method 'onClick'");
        target.mTvWoman = Utils.castView(view, R.id.app_tv_choose_woman, "field 'mTvWoman'", TextView.class);
        womanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Cancel has no field on the dialog, so it is fetched without a cast and only its click is
        // routed.
        cancelView = Utils.findRequiredView(source, R.id.app_tv_cancel, "method 'onClick'");
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is cleared first so that a repeated call throws; the fields are then nulled
        // through the local copy.
        ModifyUserSexDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvMan = null;
        target.mTvWoman = null;

        manView.setOnClickListener(null);
        manView = null;
        womanView.setOnClickListener(null);
        womanView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
