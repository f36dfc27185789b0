/*
 * Finds the name text and the coloured container for a HomeClassView.ViewHolder under the item
 * root and throws if either is absent or mistyped. unbind nulls both; target is cleared first, so
 * a second unbind throws IllegalStateException.
 */
package com.brivivia.android.ui.widget.container;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivia.android.R;

public class HomeClassView$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Held only until unbind sets it to null.
     */
    public HomeClassView.ViewHolder target;

    public HomeClassView$ViewHolder_ViewBinding(HomeClassView.ViewHolder target, View source) {
        this.target = target;

        target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'",
                TextView.class);
        target.mLayoutClass = Utils.findRequiredViewAsType(source, R.id.layout_class, "field 'mLayoutClass'",
                LinearLayout.class);
    }

    @Override
    public void unbind() {
        HomeClassView.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvClassName = null;
        target.mLayoutClass = null;
    }
}
