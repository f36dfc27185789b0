/*
 * Adds the header and open-time views of NewGameListAdapter.AppViewHolder on top of the bindings
 * made by the common holder's binding class. The constructor calls super first, so the shared
 * fields are bound before these four. unbind clears these four and then lets super clear the
 * shared ones. A lookup that misses an id or finds the wrong view type throws and names the field.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.brivivia.android.R;

public class NewGameListAdapter$AppViewHolder_ViewBinding extends AppListCommonPartAdapter$CommonViewHolder_ViewBinding {
    public NewGameListAdapter.AppViewHolder target;

    public NewGameListAdapter$AppViewHolder_ViewBinding(NewGameListAdapter.AppViewHolder viewHolder, View view) {
        super(viewHolder, view);
        target = viewHolder;
        viewHolder.mViewDividerTop = Utils.findRequiredView(view, R.id.view_divider_top, "field 'mViewDividerTop'");
        viewHolder.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        viewHolder.mLayoutTop = Utils.findRequiredViewAsType(view, R.id.layout_top, "field 'mLayoutTop'", LinearLayout.class);
        viewHolder.mTvOpenTime = Utils.findRequiredViewAsType(view, R.id.tv_open_time, "field 'mTvOpenTime'", TextView.class);
    }

    @Override
    public void unbind() {
        NewGameListAdapter.AppViewHolder viewHolder = target;
        if (viewHolder != null) {
            target = null;
            viewHolder.mViewDividerTop = null;
            viewHolder.mTvTitle = null;
            viewHolder.mLayoutTop = null;
            viewHolder.mTvOpenTime = null;
            super.unbind();
            return;
        }
        // Reached when target is already null, so calling unbind twice fails.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
