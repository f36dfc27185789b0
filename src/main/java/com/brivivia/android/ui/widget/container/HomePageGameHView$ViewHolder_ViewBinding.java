/*
 * Binds the three cell containers of one page to the page holder and clears them on unbind. Each
 * lookup is required, so the page layout must hold layout1, layout2 and layout3 as ViewGroups.
 * Calling unbind twice throws.
 */
package com.brivivia.android.ui.widget.container;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivivia.android.R;

public class HomePageGameHView$ViewHolder_ViewBinding implements Unbinder {
    public HomePageGameHView.ViewHolder target;

    public HomePageGameHView$ViewHolder_ViewBinding(HomePageGameHView.ViewHolder target, View source) {
        this.target = target;

        // Each of these containers later receives its own AppViewHolder in its tag, so each must
        // be the root of one game cell.
        target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", ViewGroup.class);
        target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", ViewGroup.class);
        target.layout3 = Utils.findRequiredViewAsType(source, R.id.layout3, "field 'layout3'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        HomePageGameHView.ViewHolder viewHolder = this.target;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            viewHolder.layout1 = null;
            viewHolder.layout2 = null;
            viewHolder.layout3 = null;
        }
    }
}
