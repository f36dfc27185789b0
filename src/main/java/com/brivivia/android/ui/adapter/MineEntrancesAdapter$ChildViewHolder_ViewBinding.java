/*
 * Binds and releases the icon and title views of a MineEntrancesAdapter.ChildViewHolder. The
 * constructor fills both fields from required lookups. unbind clears the target and both fields,
 * and throws if called again.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivivia.android.R;

public class MineEntrancesAdapter$ChildViewHolder_ViewBinding implements Unbinder {
    public MineEntrancesAdapter.ChildViewHolder target;

    public MineEntrancesAdapter$ChildViewHolder_ViewBinding(MineEntrancesAdapter.ChildViewHolder target,
                                                            View source) {
        this.target = target;

        // A missing id, or a view that is not the requested class, throws here with the quoted
        // field name in the message.
        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        MineEntrancesAdapter.ChildViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mIvIcon = null;
        target.mTvTitle = null;
    }
}
