/*
 * Binds the name text and selection icon of a cash-account type row to the holder, and clears them
 * again. Both lookups are required and type-checked by ButterKnife. unbind nulls the fields and
 * the holder reference, and a second call throws.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivivia.android.R;

public class CashAccountTypeAdapter$ChildViewHolder_ViewBinding implements Unbinder {
    public CashAccountTypeAdapter.ChildViewHolder target;

    public CashAccountTypeAdapter$ChildViewHolder_ViewBinding(CashAccountTypeAdapter.ChildViewHolder target, View source) {
        this.target = target;
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mIvSelected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'mIvSelected'", ImageView.class);
    }

    @Override
    public void unbind() {
        CashAccountTypeAdapter.ChildViewHolder target = this.target;
        // A null target means unbind already ran, so repeating it is an error.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mTvName = null;
            target.mIvSelected = null;
        }
    }
}
