/*
 * Adds one view to the common holder binding. The superclass constructor binds the shared fields,
 * then the divider is found by id as a plain View. unbind() clears its own reference and the
 * divider before handing off to the superclass, so a second call throws before reaching it.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;

import butterknife.internal.Utils;

import com.brivivia.android.R;

public class CommonAppRebateAdapter$ViewHolder_ViewBinding extends AppListCommonPartAdapter$CommonViewHolder_ViewBinding {
    public CommonAppRebateAdapter.ViewHolder target;

    public CommonAppRebateAdapter$ViewHolder_ViewBinding(CommonAppRebateAdapter.ViewHolder target, View source) {
        super(target, source);
        this.target = target;

        target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
    }


    @Override
    public void unbind() {
        CommonAppRebateAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewDivider = null;

        // Runs last, so the shared fields are nulled only after this class has checked and cleared
        // its own state.
        super.unbind();
    }
}
