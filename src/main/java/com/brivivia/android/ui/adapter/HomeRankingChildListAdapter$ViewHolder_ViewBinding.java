/*
 * Fills the five view fields of HomeRankingChildListAdapter$ViewHolder by looking up each
 * annotated id in the source view as a required view of the field's type. unbind nulls them again.
 * The target reference is cleared at the start of unbind, so a second call throws
 * IllegalStateException instead of nulling the fields twice.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.button.MagicButton;

public class HomeRankingChildListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public HomeRankingChildListAdapter$ViewHolder target;

    public HomeRankingChildListAdapter$ViewHolder_ViewBinding(HomeRankingChildListAdapter$ViewHolder target, View source) {
        this.target = target;

        // Both the rank image and the rank text are required, so the layout must provide both ids.
        target.mIvSort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'mIvSort'", ImageView.class);
        target.mTvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'mTvSort'", TextView.class);
        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
        target.mTvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
        target.mBtnMagic = Utils.findRequiredViewAsType(source, R.id.btn_magic, "field 'mBtnMagic'", MagicButton.class);
    }

    @Override
    public void unbind() {
        HomeRankingChildListAdapter$ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvSort = null;
        target.mTvSort = null;
        target.mIvIcon = null;
        target.mTvGameName = null;
        target.mBtnMagic = null;
    }
}
