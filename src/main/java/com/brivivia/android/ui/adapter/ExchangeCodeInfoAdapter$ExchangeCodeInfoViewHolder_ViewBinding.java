package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.Utils;

/**
 * Fills the name TextView and icon ImageView of an
 * ExchangeCodeInfoAdapter.ExchangeCodeInfoViewHolder from the item view, throwing if either is
 * missing or has the wrong type. unbind clears both once and throws on a repeated call.
 */
public class ExchangeCodeInfoAdapter$ExchangeCodeInfoViewHolder_ViewBinding implements Unbinder {
    public ExchangeCodeInfoAdapter.ExchangeCodeInfoViewHolder target;

    public ExchangeCodeInfoAdapter$ExchangeCodeInfoViewHolder_ViewBinding(
            ExchangeCodeInfoAdapter.ExchangeCodeInfoViewHolder target, View source) {
        this.target = target;

        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        ExchangeCodeInfoAdapter.ExchangeCodeInfoViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvName = null;
        target.mIvIcon = null;
    }
}
