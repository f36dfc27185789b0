/*
 * Wires the nine view fields of a single game cell holder to the views inside that cell, and
 * releases them on unbind. The constructor runs ButterKnife's required lookups, which throw if an
 * id is missing or the view has a different type, so every cell must contain all nine ids. unbind
 * clears the target first and then each field. A second call finds the target gone and throws.
 */
package com.brivivia.android.ui.widget.container;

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

public class HomePageGameHView$AppViewHolder_ViewBinding implements Unbinder {
    public HomePageGameHView.AppViewHolder target;

    public HomePageGameHView$AppViewHolder_ViewBinding(HomePageGameHView.AppViewHolder target, View source) {
        this.target = target;

        // The source is the single cell view handed to AppViewHolder, not the whole page, so an id
        // such as tv_class that appears in all three cells resolves to this cell's own copy.
        target.mIvAppIcon = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'mIvAppIcon'", ImageView.class);
        target.mLayoutScore = Utils.findRequiredViewAsType(source, R.id.layout_score, "field 'mLayoutScore'", LinearLayout.class);
        target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
        target.mTagInfosLayout = Utils.findRequiredViewAsType(source, R.id.taginfos_layout, "field 'mTagInfosLayout'", TagInfosLayout.class);
        target.mTagsLayout = Utils.findRequiredViewAsType(source, R.id.tags_layout, "field 'mTagsLayout'", TagsLayout.class);
        target.mTvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'mTvClass'", TextView.class);
        target.mTvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'mTvFileSize'", TextView.class);
        target.mTvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
        target.mBtnMagic = Utils.findRequiredViewAsType(source, R.id.btn_magic, "field 'mBtnMagic'", MagicButton.class);
    }

    @Override
    public void unbind() {
        HomePageGameHView.AppViewHolder viewHolder = this.target;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulling the target first is what lets a repeated unbind be detected.
            this.target = null;


            viewHolder.mIvAppIcon = null;
            viewHolder.mLayoutScore = null;
            viewHolder.mTvScore = null;
            viewHolder.mTagInfosLayout = null;
            viewHolder.mTagsLayout = null;
            viewHolder.mTvClass = null;
            viewHolder.mTvFileSize = null;
            viewHolder.mTvGameName = null;
            viewHolder.mBtnMagic = null;
        }
    }
}
