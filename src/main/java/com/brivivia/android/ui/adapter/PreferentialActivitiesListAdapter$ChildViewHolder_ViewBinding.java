/*
 * Wires the four views of an activity row into a
 * PreferentialActivitiesListAdapter.ChildViewHolder, and detaches them again. The constructor
 * finds each view by id in the inflated row and stores it in the matching holder field. unbind
 * then sets those fields to null. It must come after the constructor and may run only once.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivia.android.R;

public class PreferentialActivitiesListAdapter$ChildViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind runs. A null value here is how unbind knows the
     * bindings were already cleared.
     */
    public PreferentialActivitiesListAdapter.ChildViewHolder holder;

    public PreferentialActivitiesListAdapter$ChildViewHolder_ViewBinding(PreferentialActivitiesListAdapter.ChildViewHolder chiholder, View view) {
        this.holder = chiholder;
        // If the row layout has no view with this id, ButterKnife fails with an exception whose
        // message includes the quoted field description.
        chiholder.mViewTopLine = Utils.findRequiredView(view, R.id.view_top_line, "field 'mViewTopLine'");
        chiholder.mIvDecorate = Utils.findRequiredViewAsType(view, R.id.iv_decorate, "field 'mIvDecorate'", ImageView.class);
        chiholder.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        chiholder.mIvBanner = Utils.findRequiredViewAsType(view, R.id.iv_banner, "field 'mIvBanner'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        PreferentialActivitiesListAdapter.ChildViewHolder chiholder = this.holder;
        // A second call to unbind finds the holder already null and throws instead of silently
        // doing nothing.
        if (chiholder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        chiholder.mViewTopLine = null;
        chiholder.mIvDecorate = null;
        chiholder.mTvTitle = null;
        chiholder.mIvBanner = null;
    }
}
