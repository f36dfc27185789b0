/*
 * Wires the three views of an activity-announcement row holder to their layout ids, and later
 * clears them. The constructor looks up each view in the inflated row and stores it in the
 * holder's public fields. unbind drops the holder and all three fields, and a second call throws.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivivia.android.R;

public class GameDetailActivityListAdapter$ChildViewHolder_ViewBinding implements Unbinder {
    public GameDetailActivityListAdapter.ChildViewHolder target;

    /**
     * findRequiredView and findRequiredViewAsType fail when the id is absent from the row or has
     * the wrong type, so a layout mismatch shows up as soon as the holder is bound.
     */
    public GameDetailActivityListAdapter$ChildViewHolder_ViewBinding(GameDetailActivityListAdapter.ChildViewHolder childViewHolder, View view) {
        this.target = childViewHolder;
        childViewHolder.mTvLabel = Utils.findRequiredViewAsType(view, R.id.tv_label, "field 'mTvLabel'", TextView.class);
        childViewHolder.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        childViewHolder.mViewDivider = Utils.findRequiredView(view, R.id.view_divider, "field 'mViewDivider'");
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        GameDetailActivityListAdapter.ChildViewHolder childViewHolder = this.target;
        if (childViewHolder != null) {
            // Clearing target first sends any later unbind to the throwing branch below.
            this.target = null;
            childViewHolder.mTvLabel = null;
            childViewHolder.mTvTitle = null;
            childViewHolder.mViewDivider = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
