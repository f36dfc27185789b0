/*
 * Binds a HomeClassAppListView.ViewHolder's four public fields to views found under the item root,
 * and clears them again in unbind. Each lookup throws if the id is absent or the view has a
 * different type. A second unbind throws because target is nulled before the fields.
 */
package com.brivivia.android.ui.widget.container;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivia.android.R;

public class HomeClassAppListView$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind.
     */
    public HomeClassAppListView.ViewHolder target;

    public HomeClassAppListView$ViewHolder_ViewBinding(HomeClassAppListView.ViewHolder target,
            View source) {
        this.target = target;

        target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'",
                TextView.class);
        // The six-app grid must be a HomeGridAppListView in the layout, or the type check fails.
        target.mViewCollection6app = Utils.findRequiredViewAsType(source, R.id.view_collection_6app, "field 'mViewCollection6app'",
                HomeGridAppListView.class);
        target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mLayoutRefresh'",
                LinearLayout.class);
        target.mLayoutToGameHub = Utils.findRequiredViewAsType(source, R.id.layout_to_game_hub, "field 'mLayoutToGameHub'",
                LinearLayout.class);
    }

    @Override
    public void unbind() {
        HomeClassAppListView.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvClassName = null;
        target.mViewCollection6app = null;
        target.mLayoutRefresh = null;
        target.mLayoutToGameHub = null;
    }
}
