/*
 * Binds the status placeholder, title layout and content container from the inflated view into the
 * activity's fields, and clears them again in unbind.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivia.android.R;

public class SeizeTreasureEntranceActivity_ViewBinding implements Unbinder {
    public SeizeTreasureEntranceActivity target;

    public SeizeTreasureEntranceActivity_ViewBinding(SeizeTreasureEntranceActivity target, View source) {
        this.target = target;

        target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
        target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", LinearLayout.class);
        target.mViewContent = Utils.findRequiredViewAsType(source, R.id.view_content, "field 'mViewContent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SeizeTreasureEntranceActivity target = this.target;
        // A second unbind call throws, because target is cleared on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewStatus = null;
        target.mLayoutTitle = null;
        target.mViewContent = null;
    }
}
