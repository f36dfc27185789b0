/*
 * Attaches the root, icon, icon background, rank number and title views of a
 * MineUserRankingListAdapter.ViewHolder and detaches them again. The constructor fills each field
 * from a required lookup in the row. unbind clears the holder reference before nulling the fields,
 * so only the first call succeeds.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivivia.android.R;

public class MineUserRankingListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public MineUserRankingListAdapter.ViewHolder target;

    public MineUserRankingListAdapter$ViewHolder_ViewBinding(MineUserRankingListAdapter.ViewHolder target,
                                                             View source) {
        this.target = target;

        // The root is looked up as a plain View because the adapter only changes its layout
        // params.
        target.mLayoutItemRoot = Utils.findRequiredView(source,
            R.id.layout_item_root, "field 'mLayoutItemRoot'");
        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
        target.mIvIconBg = Utils.findRequiredViewAsType(source, R.id.iv_icon_bg, "field 'mIvIconBg'", ImageView.class);
        target.mTvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'mTvSort'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        MineUserRankingListAdapter.ViewHolder target = this.target;
        if (target == null) {
            // Thrown on a repeated unbind.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLayoutItemRoot = null;
        target.mIvIcon = null;
        target.mIvIconBg = null;
        target.mTvSort = null;
        target.mTvTitle = null;
    }
}
