/*
 * Fills the four view fields of a CollectStrategyMyGameHView.ViewHolder from an inflated row and
 * clears them again on unbind. The constructor looks up and casts each id in the given view;
 * unbind nulls the fields and the target, so a second call throws.
 */
package com.brivivia.android.ui.widget.container;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import butterknife.internal.Utils;

public class CollectStrategyMyGameHView$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind and is null afterwards, which is how unbind detects a
     * repeated call.
     */
    public CollectStrategyMyGameHView.ViewHolder target;

    public CollectStrategyMyGameHView$ViewHolder_ViewBinding(CollectStrategyMyGameHView.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // Utils.findRequiredViewAsType throws if the id is missing or the view has another class,
        // naming the quoted field in the message, so a row layout lacking any of these ids fails
        // here.
        viewHolder.mIvIcon = Utils.findRequiredViewAsType(view, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
        viewHolder.mTvWelfareTips = Utils.findRequiredViewAsType(view, R.id.tv_welfare_tips, "field 'mTvWelfareTips'", TextView.class);
        viewHolder.mTvGameName = Utils.findRequiredViewAsType(view, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
        viewHolder.mBtnGo = Utils.findRequiredViewAsType(view, R.id.btn_go, "field 'mBtnGo'", AlphaButton.class);
    }

    @Override
    public void unbind() {
        CollectStrategyMyGameHView.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            this.target = null;
            viewHolder.mIvIcon = null;
            viewHolder.mTvWelfareTips = null;
            viewHolder.mTvGameName = null;
            viewHolder.mBtnGo = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
