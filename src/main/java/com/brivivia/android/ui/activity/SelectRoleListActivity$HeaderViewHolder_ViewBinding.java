/*
 * Binds the five views of the role-list header into the nested header holder and clears them again
 * on unbind. Every view is looked up by id in the header's own inflated view, and a missing id
 * fails at bind time with the named field in the message. unbind nulls the target first, so a
 * second call throws IllegalStateException.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivia.android.R;

public class SelectRoleListActivity$HeaderViewHolder_ViewBinding implements Unbinder {
    public SelectRoleListActivity.HeaderViewHolder target;

    public SelectRoleListActivity$HeaderViewHolder_ViewBinding(SelectRoleListActivity.HeaderViewHolder headerViewHolder, View view) {
        this.target = headerViewHolder;
        headerViewHolder.mTvContent = Utils.findRequiredViewAsType(view, R.id.tv_content, "field 'mTvContent'", TextView.class);
        headerViewHolder.mIvAppIcon = Utils.findRequiredViewAsType(view, R.id.iv_app_icon, "field 'mIvAppIcon'", ImageView.class);
        headerViewHolder.mTvAppName = Utils.findRequiredViewAsType(view, R.id.tv_app_name, "field 'mTvAppName'", TextView.class);
        headerViewHolder.mIvArrowRight = Utils.findRequiredViewAsType(view, R.id.iv_arrow_right, "field 'mIvArrowRight'", ImageView.class);
        // The divider is bound as plain View since no widget methods are needed on it.
        headerViewHolder.mViewDivider = Utils.findRequiredView(view, R.id.view_divider, "field 'mViewDivider'");
    }

    @Override
    public void unbind() {
        SelectRoleListActivity.HeaderViewHolder headerViewHolder = this.target;
        // A null target means unbind already ran; nothing is left to clear, so the method throws.
        if (headerViewHolder != null) {
            this.target = null;
            headerViewHolder.mTvContent = null;
            headerViewHolder.mIvAppIcon = null;
            headerViewHolder.mTvAppName = null;
            headerViewHolder.mIvArrowRight = null;
            headerViewHolder.mViewDivider = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
