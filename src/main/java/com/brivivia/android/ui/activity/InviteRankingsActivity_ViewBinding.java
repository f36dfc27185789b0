/*
 * Connects InviteRankingsActivity's three annotated view fields to views found in a layout, and
 * routes clicks on two of them to the activity's onClick. The constructor looks up each view by
 * id, casts it to the field type and keeps the clickable views. unbind can then detach their
 * listeners and null the fields. unbind may run only once per binding.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;

public class InviteRankingsActivity_ViewBinding implements Unbinder {
    public InviteRankingsActivity target;

    public View btnShowNameView;

    public View ivTitleRightView;

    public InviteRankingsActivity_ViewBinding(final InviteRankingsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the id is absent, so the layout
        // must contain all three ids.
        view = Utils.findRequiredView(source, R.id.btn_show_name, "field 'mBtnShowName' and method 'onClick'");
        target.mBtnShowName = Utils.castView(view, R.id.btn_show_name, "field 'mBtnShowName'", Button.class);
        btnShowNameView = view;
        // DebouncingOnClickListener drops a click that comes too soon after the previous one;
        // otherwise it forwards the click to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_title_right, "field 'mIvTitleRight' and method 'onClick'");
        target.mIvTitleRight = Utils.castView(view, R.id.iv_title_right, "field 'mIvTitleRight'", ImageView.class);
        ivTitleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvGetGoCoin = Utils.findRequiredViewAsType(source, R.id.tv_get_go_coin, "field 'mTvGetGoCoin'", TextView.class);
    }

    @Override
    public void unbind() {
        InviteRankingsActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnShowName = null;
        target.mIvTitleRight = null;
        target.mTvGetGoCoin = null;

        btnShowNameView.setOnClickListener(null);
        btnShowNameView = null;
        ivTitleRightView.setOnClickListener(null);
        ivTitleRightView = null;
    }
}
