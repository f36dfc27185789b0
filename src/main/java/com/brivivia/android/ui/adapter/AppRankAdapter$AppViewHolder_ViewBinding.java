/*
 * Binds each view field of the rank-list row holder to its view in an inflated row, and clears
 * those fields again. The constructor looks up every id under the given source view with
 * ButterKnife's required-view helper and stores the result on the holder. That helper fails at
 * once when an id is absent or the view has another type. unbind nulls the same fields and drops
 * the holder reference. A holder is therefore bound once and unbound at most once.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.TagInfosLayout;
import com.brivivia.android.ui.widget.TagsLayout;
import com.brivivia.android.ui.widget.button.MagicButton;

public class AppRankAdapter$AppViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled; it is set to null by unbind, and that null is what marks the
     * bindings as cleared.
     */
    public AppRankAdapter.AppViewHolder target;

    public AppRankAdapter$AppViewHolder_ViewBinding(AppRankAdapter.AppViewHolder target, View source) {
        this.target = target;
        // Each lookup also checks the view's class, so a layout whose id maps to a different
        // widget type fails here rather than at first use.
        target.mIvAppIcon = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'mIvAppIcon'", ImageView.class);
        target.mLayoutScore = Utils.findRequiredViewAsType(source, R.id.layout_score, "field 'mLayoutScore'", LinearLayout.class);
        target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
        target.mTvWelfareTips = Utils.findRequiredViewAsType(source, R.id.tv_welfare_tips, "field 'mTvWelfareTips'", TextView.class);
        target.mTagInfosLayout = Utils.findRequiredViewAsType(source, R.id.taginfos_layout, "field 'mTagInfosLayout'", TagInfosLayout.class);
        target.mTagsLayout = Utils.findRequiredViewAsType(source, R.id.tags_layout, "field 'mTagsLayout'", TagsLayout.class);
        target.mTvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'mTvClass'", TextView.class);
        target.mTvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'mTvFileSize'", TextView.class);
        target.mTvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
        target.mBtnMagic = Utils.findRequiredViewAsType(source, R.id.btn_magic, "field 'mBtnMagic'", MagicButton.class);
    }

    @Override
    public void unbind() {
        // The field is read into a local first so the holder can still be cleared after the field
        // is nulled below.
        AppRankAdapter.AppViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The field is nulled before the views, so any later unbind call takes the throwing
            // branch above.
            this.target = null;
            target.mIvAppIcon = null;
            target.mLayoutScore = null;
            target.mTvScore = null;
            target.mTvWelfareTips = null;
            target.mTagInfosLayout = null;
            target.mTagsLayout = null;
            target.mTvClass = null;
            target.mTvFileSize = null;
            target.mTvGameName = null;
            target.mBtnMagic = null;
        }
    }
}
