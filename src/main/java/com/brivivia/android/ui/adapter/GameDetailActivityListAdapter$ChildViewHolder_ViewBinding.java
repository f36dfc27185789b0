package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import c.c.c_2;

import com.brivivia.android.R;

/**
 * Fills the three ChildViewHolder fields from the item view by id. The divider is bound as a plain
 * View and the others as TextView.
 */
public class GameDetailActivityListAdapter$ChildViewHolder_ViewBinding implements Unbinder {
    public GameDetailActivityListAdapter.ChildViewHolder target;

    public GameDetailActivityListAdapter$ChildViewHolder_ViewBinding(GameDetailActivityListAdapter.ChildViewHolder childViewHolder, View view) {
        this.target = childViewHolder;
        childViewHolder.mTvLabel = c_2.b(view, R.id.tv_label, "field 'mTvLabel'", TextView.class);
        childViewHolder.mTvTitle = c_2.b(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        childViewHolder.mViewDivider = c_2.a(view, R.id.view_divider, "field 'mViewDivider'");
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        GameDetailActivityListAdapter.ChildViewHolder childViewHolder = this.target;
        // Unbind can run only once. The first call nulls target and all fields, and a second call
        // throws IllegalStateException.
        if (childViewHolder != null) {
            this.target = null;
            childViewHolder.mTvLabel = null;
            childViewHolder.mTvTitle = null;
            childViewHolder.mViewDivider = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
