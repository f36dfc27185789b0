/*
 * Binds the four views of a reward-task row holder by resource id. The constructor finds and casts
 * each view into the holder's public fields, and unbind sets those fields back to null.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import butterknife.internal.Utils;

public class UserReturnTaskRewardsListAdapter$ChildViewHolder_ViewBinding implements Unbinder {

    public UserReturnTaskRewardsListAdapter.ChildViewHolder target;

    public UserReturnTaskRewardsListAdapter$ChildViewHolder_ViewBinding(UserReturnTaskRewardsListAdapter.ChildViewHolder target, View source) {
        this.target = target;

        target.mTvOperate = Utils.findRequiredViewAsType(source, R.id.tv_operate, "field 'mTvOperate'", AlphaButton.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
        target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    }

    @Override
    public void unbind() {
        UserReturnTaskRewardsListAdapter.ChildViewHolder target = this.target;
        // Clearing target first makes any later unbind throw, so each binding unbinds only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvOperate = null;
        target.mTvTitle = null;
        target.mTvProgress = null;
        target.mTvDesc = null;
    }
}
