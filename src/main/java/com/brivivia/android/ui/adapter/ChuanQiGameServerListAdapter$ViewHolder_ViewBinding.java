/*
 * Fills the eight view fields of a ChuanQiGameServerListAdapter.ViewHolder from the item view, by
 * id: seven TextViews and one Button. Any view that is missing or of the wrong type throws right
 * away. unbind clears the target and every field, and throws IllegalStateException if it is called
 * again.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.Utils;

public class ChuanQiGameServerListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public ChuanQiGameServerListAdapter.ViewHolder target;

    public ChuanQiGameServerListAdapter$ViewHolder_ViewBinding(
            ChuanQiGameServerListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mTvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
        target.mTvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag1, "field 'mTvTag1'", TextView.class);
        target.mTvTag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag2, "field 'mTvTag2'", TextView.class);
        target.mTvGameDesc = Utils.findRequiredViewAsType(source, R.id.tv_game_desc, "field 'mTvGameDesc'", TextView.class);
        target.mTvGameTime = Utils.findRequiredViewAsType(source, R.id.tv_game_time, "field 'mTvGameTime'", TextView.class);
        target.mTvTab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab1, "field 'mTvTab1'", TextView.class);
        target.mTvTab2 = Utils.findRequiredViewAsType(source, R.id.tv_tab2, "field 'mTvTab2'", TextView.class);
        // The only field bound as a Button. The others are TextViews, and a view of another type
        // at this id throws here.
        target.mBtnGoPlay = Utils.findRequiredViewAsType(source, R.id.btn_go_play, "field 'mBtnGoPlay'", Button.class);
    }

    @Override
    public void unbind() {
        ChuanQiGameServerListAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a second unbind call reaches the IllegalStateException check.
        this.target = null;

        target.mTvGameName = null;
        target.mTvTag1 = null;
        target.mTvTag2 = null;
        target.mTvGameDesc = null;
        target.mTvGameTime = null;
        target.mTvTab1 = null;
        target.mTvTab2 = null;
        target.mBtnGoPlay = null;
    }
}
