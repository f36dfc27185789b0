/*
 * Fills the three view fields of HasGainedScoreActivity from the given root and nulls them on
 * unbind. No listeners are attached here, because the activity registers its own click handlers in
 * onCreate.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivivia.android.R;

public class HasGainedScoreActivity_ViewBinding implements Unbinder {
    public HasGainedScoreActivity target;

    public HasGainedScoreActivity_ViewBinding(HasGainedScoreActivity target, View source) {
        this.target = target;

        target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
        target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        // Looked up as a plain View, so no type check is applied, unlike the two ImageViews.
        target.mViewTurn = Utils.findRequiredView(source, R.id.view_turn, "field 'mViewTurn'");
    }

    @Override
    public void unbind() {
        HasGainedScoreActivity target = this.target;
        // The first unbind nulls target, so a repeated call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBg = null;

        target.mIvClose = null;

        target.mViewTurn = null;
    }
}
