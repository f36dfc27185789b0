/*
 * Wires the views of a MakeMoneyTaskListAdapter.ChildViewHolder to its fields by id and releases
 * them again. The constructor stores the holder, then looks up each view in the row. unbind may
 * run only once, after which every field is null.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivivia.android.R;

public class MakeMoneyTaskListAdapter$ChildViewHolder_ViewBinding implements Unbinder {
    public MakeMoneyTaskListAdapter.ChildViewHolder target;

    /**
     * Every lookup is required, so a row layout lacking any of these ids makes construction throw
     * instead of leaving a null field.
     */
    public MakeMoneyTaskListAdapter$ChildViewHolder_ViewBinding(MakeMoneyTaskListAdapter.ChildViewHolder target,
                                                                View source) {
        this.target = target;

        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
        target.mTvOperate = Utils.findRequiredViewAsType(source, R.id.tv_operate, "field 'mTvOperate'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
        target.mViewDivider = Utils.findRequiredView(source,
            R.id.view_divider, "field 'mViewDivider'");
        target.mTvIntegrals = Utils.findRequiredViewAsType(source, R.id.tv_integrals, "field 'mTvIntegrals'", TextView.class);
    }

    @Override
    public void unbind() {
        MakeMoneyTaskListAdapter.ChildViewHolder target = this.target;
        if (target == null) {
            // Reached when unbind is called again after the reference has been cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mIvIcon = null;
        target.mTvOperate = null;
        target.mTvTitle = null;
        target.mTvDesc = null;
        target.mViewDivider = null;
        target.mTvIntegrals = null;
    }
}
