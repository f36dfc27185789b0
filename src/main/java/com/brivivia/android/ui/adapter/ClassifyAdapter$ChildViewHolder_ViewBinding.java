/*
 * Binds the class-name text view of a classify row to the holder, and clears it again. The lookup
 * is required and type-checked by ButterKnife. unbind nulls the field and the holder reference,
 * and a second call throws.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivivia.android.R;

public class ClassifyAdapter$ChildViewHolder_ViewBinding implements Unbinder {
    public ClassifyAdapter.ChildViewHolder target;

    public ClassifyAdapter$ChildViewHolder_ViewBinding(ClassifyAdapter.ChildViewHolder target, View source) {
        this.target = target;
        target.mTvClassifyName = Utils.findRequiredViewAsType(source, R.id.tv_classify_name, "field 'mTvClassifyName'", TextView.class);
    }

    @Override
    public void unbind() {
        ClassifyAdapter.ChildViewHolder target = this.target;
        if (target == null) {
            // Reaching this branch means the bindings were already cleared by an earlier unbind.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mTvClassifyName = null;
        }
    }
}
