/*
 * Connects the eleven view fields of a CollectStrategyRecGameVView.ViewHolder to the views inside
 * an inflated row, and unbind releases them again. Binding runs once in the constructor. unbind
 * sets every field and the target to null, and it throws if called again once the target is gone.
 */
package com.brivivia.android.ui.widget.container;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.TagInfosLayout;
import com.brivivia.android.ui.widget.TagsLayout;
import com.brivivia.android.ui.widget.button.MagicButton;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import butterknife.internal.Utils;

public class CollectStrategyRecGameVView$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; unbind treats null here as a repeated
     * call.
     */
    public CollectStrategyRecGameVView.ViewHolder target;

    public CollectStrategyRecGameVView$ViewHolder_ViewBinding(CollectStrategyRecGameVView.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // Every lookup is required. A missing id or a view of another class makes the constructor
        // throw, naming the field, so the row layout must contain all eleven ids with these types.
        viewHolder.mIvAppIcon = Utils.findRequiredViewAsType(view, R.id.iv_app_icon, "field 'mIvAppIcon'", ImageView.class);
        viewHolder.mLayoutScore = Utils.findRequiredViewAsType(view, R.id.layout_score, "field 'mLayoutScore'", LinearLayout.class);
        viewHolder.mTvScore = Utils.findRequiredViewAsType(view, R.id.tv_score, "field 'mTvScore'", TextView.class);
        viewHolder.mTvWelfareTips = Utils.findRequiredViewAsType(view, R.id.tv_welfare_tips, "field 'mTvWelfareTips'", TextView.class);
        viewHolder.mTagInfosLayout = Utils.findRequiredViewAsType(view, R.id.taginfos_layout, "field 'mTagInfosLayout'", TagInfosLayout.class);
        viewHolder.mTagsLayout = Utils.findRequiredViewAsType(view, R.id.tags_layout, "field 'mTagsLayout'", TagsLayout.class);
        viewHolder.mTvClass = Utils.findRequiredViewAsType(view, R.id.tv_class, "field 'mTvClass'", TextView.class);
        viewHolder.mTvFileSize = Utils.findRequiredViewAsType(view, R.id.tv_file_size, "field 'mTvFileSize'", TextView.class);
        viewHolder.mTvGameName = Utils.findRequiredViewAsType(view, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
        viewHolder.mBtnMagic = Utils.findRequiredViewAsType(view, R.id.btn_magic, "field 'mBtnMagic'", MagicButton.class);
        viewHolder.mBtnGo = Utils.findRequiredViewAsType(view, R.id.btn_go, "field 'mBtnGo'", AlphaButton.class);
    }

    @Override
    public void unbind() {
        CollectStrategyRecGameVView.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            // Cleared before the fields so the binding no longer holds the row's views; any later
            // call takes the throwing branch.
            this.target = null;
            viewHolder.mIvAppIcon = null;
            viewHolder.mLayoutScore = null;
            viewHolder.mTvScore = null;
            viewHolder.mTvWelfareTips = null;
            viewHolder.mTagInfosLayout = null;
            viewHolder.mTagsLayout = null;
            viewHolder.mTvClass = null;
            viewHolder.mTvFileSize = null;
            viewHolder.mTvGameName = null;
            viewHolder.mBtnMagic = null;
            viewHolder.mBtnGo = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
