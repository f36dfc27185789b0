/*
 * Attaches the icon and label views of a HomeTopEntranceView.ViewHolder from an inflated entrance
 * item and detaches them on unbind. Both lookups are required and type-checked, so an item layout
 * missing either id fails at construction. A second unbind throws because the target is already
 * null.
 */
package com.brivivia.android.ui.widget.container;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.Utils;

public class HomeTopEntranceView$ViewHolder_ViewBinding implements Unbinder {
    public HomeTopEntranceView.ViewHolder target;

    public HomeTopEntranceView$ViewHolder_ViewBinding(HomeTopEntranceView.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.mIvEntrance = Utils.findRequiredViewAsType(view, R.id.iv_entrance, "field 'mIvEntrance'", ImageView.class);
        viewHolder.mTvEntrance = Utils.findRequiredViewAsType(view, R.id.tv_entrance, "field 'mTvEntrance'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeTopEntranceView.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            // Nulled first, so a repeated unbind takes the throwing branch.
            this.target = null;
            viewHolder.mIvEntrance = null;
            viewHolder.mTvEntrance = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
