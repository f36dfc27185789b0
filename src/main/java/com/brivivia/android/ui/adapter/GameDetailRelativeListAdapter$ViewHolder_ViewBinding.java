/*
 * Wires the four views of a related-game cell holder to their layout ids, and later clears them.
 * The constructor assigns the icon, the welfare tip, the game name and the clickable root from the
 * inflated cell. unbind releases the holder and all four fields, and a repeated call throws
 * because the target has already been cleared.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivivia.android.R;

public class GameDetailRelativeListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public GameDetailRelativeListAdapter.ViewHolder target;

    public GameDetailRelativeListAdapter$ViewHolder_ViewBinding(GameDetailRelativeListAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.mIvIcon = Utils.findRequiredViewAsType(view, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
        viewHolder.mTvWelfareTips = Utils.findRequiredViewAsType(view, R.id.tv_welfare_tips, "field 'mTvWelfareTips'", TextView.class);
        viewHolder.mTvGameName = Utils.findRequiredViewAsType(view, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
        // ll_rootview must be a RelativeLayout in the cell layout, or this typed lookup fails.
        viewHolder.mLlRootview = Utils.findRequiredViewAsType(view, R.id.ll_rootview, "field 'mLlRootview'", RelativeLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        GameDetailRelativeListAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            // Clearing target before the fields sends any repeated unbind to the throw below.
            this.target = null;
            viewHolder.mIvIcon = null;
            viewHolder.mTvWelfareTips = null;
            viewHolder.mTvGameName = null;
            viewHolder.mLlRootview = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
