/*
 * Wires the row views of a MakeMoneyOptionListAdapter.ChildViewHolder to its public fields and
 * later releases them. The constructor runs once per holder, looks up each view by id inside the
 * inflated row and stores it on the target. unbind clears the back-reference first and then nulls
 * each field, so a binder can be unbound only once.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivivia.android.R;

public class MakeMoneyOptionListAdapter$ChildViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. unbind sets it to null, and that is how a second unbind is detected.
     */
    public MakeMoneyOptionListAdapter.ChildViewHolder target;

    public MakeMoneyOptionListAdapter$ChildViewHolder_ViewBinding(MakeMoneyOptionListAdapter.ChildViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the row layout, and the quoted field name
        // only labels that error. The typed lookups below also fail when the view is not of the
        // requested class.
        target.mLayoutContent = Utils.findRequiredView(source, R.id.layout_content, "field 'mLayoutContent'");
        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
        target.mIvRedDot = Utils.findRequiredViewAsType(source, R.id.iv_red_dot, "field 'mIvRedDot'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'mTvIntro'", TextView.class);
        target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
        target.mTvState = Utils.findRequiredViewAsType(source,
            R.id.tv_state, "field 'mTvState'", TextView.class);
        target.mViewDivider = Utils.findRequiredView(source,R.id.view_divider, "field 'mViewDivider'");

        target.mViewBottomPadding = Utils.findRequiredView(source,R.id.view_bottom_padding, "field 'mViewBottomPadding'");
    }

    @Override
    public void unbind() {
        MakeMoneyOptionListAdapter.ChildViewHolder target = this.target;
        if (target == null) {
            // A second call to unbind ends here, because the first call already cleared the
            // target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLayoutContent = null;
        target.mIvIcon = null;
        target.mIvRedDot = null;
        target.mTvTitle = null;
        target.mTvIntro = null;
        target.mIvArrow = null;
        target.mTvState = null;
        target.mViewDivider = null;
        target.mViewBottomPadding = null;
    }
}
