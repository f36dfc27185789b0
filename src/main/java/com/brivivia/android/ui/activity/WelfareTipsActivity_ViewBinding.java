/*
 * Binds the welfare dialog's close icon, title, action text and background image to the activity's
 * fields. Clicks are wired by the activity itself, so no listeners are kept here, and unbind,
 * which may run only once, nulls the four fields.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivivia.android.R;

public class WelfareTipsActivity_ViewBinding implements Unbinder {
    public WelfareTipsActivity target;

    public WelfareTipsActivity_ViewBinding(WelfareTipsActivity target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field text if the id is missing or has another view
        // type.
        target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvOperate = Utils.findRequiredViewAsType(source, R.id.tv_operate, "field 'mTvOperate'", TextView.class);
        target.mIvWelfareBg = Utils.findRequiredViewAsType(source, R.id.iv_welfare_bg, "field 'mIvWelfareBg'", ImageView.class);
    }

    @Override
    public void unbind() {
        WelfareTipsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a second unbind throws.
        this.target = null;

        target.mIvDelete = null;
        target.mTvTitle = null;
        target.mTvOperate = null;
        target.mIvWelfareBg = null;
    }
}
