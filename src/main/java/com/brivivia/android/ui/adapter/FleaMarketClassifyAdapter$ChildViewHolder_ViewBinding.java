package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.Utils;

/**
 * Fills the holder's single name view. unbind may be called only once.
 */
public class FleaMarketClassifyAdapter$ChildViewHolder_ViewBinding implements Unbinder {
    public FleaMarketClassifyAdapter.ChildViewHolder target;

    public FleaMarketClassifyAdapter$ChildViewHolder_ViewBinding(
            FleaMarketClassifyAdapter.ChildViewHolder target, View source) {
        this.target = target;

        target.mTvClassifyName = Utils.findRequiredViewAsType(source, R.id.tv_classify_name, "field 'mTvClassifyName'", TextView.class);
    }

    @Override
    public void unbind() {
        FleaMarketClassifyAdapter.ChildViewHolder target = this.target;
        if (target == null) {
            // A second unbind throws instead of doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvClassifyName = null;
    }
}
