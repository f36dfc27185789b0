/*
 * Connects the nine view fields shared by every game-list holder, CommonViewHolder, to their views
 * in the row layout, and releases them on unbind. The lookups take a resource id and an expected
 * type, including the custom tag layouts and the MagicButton. A missing view or a wrong type fails
 * right away with an error naming the field. A row layout used with a subclass holder must
 * therefore contain all nine ids. The target field marks the binding as live, so unbind() clears
 * the fields once and throws if called again.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.TagInfosLayout;
import com.brivivia.android.ui.widget.TagsLayout;
import com.brivivia.android.ui.widget.button.MagicButton;

public class AppListCommonPartAdapter$CommonViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind(). Its null value after that is what rejects a repeated
     * unbind().
     */
    public AppListCommonPartAdapter.CommonViewHolder target;

    public AppListCommonPartAdapter$CommonViewHolder_ViewBinding(AppListCommonPartAdapter.CommonViewHolder commonViewHolder, View view) {
        this.target = commonViewHolder;
        // The quoted field name is used only in the error message when the view is missing or has
        // another type.
        commonViewHolder.mTagInfosLayout = Utils.findRequiredViewAsType(view, R.id.taginfos_layout, "field 'mTagInfosLayout'", TagInfosLayout.class);
        commonViewHolder.mTagsLayout = Utils.findRequiredViewAsType(view, R.id.tags_layout, "field 'mTagsLayout'", TagsLayout.class);
        commonViewHolder.mTvClass = Utils.findRequiredViewAsType(view, R.id.tv_class, "field 'mTvClass'", TextView.class);
        commonViewHolder.mTvFileSize = Utils.findRequiredViewAsType(view, R.id.tv_file_size, "field 'mTvFileSize'", TextView.class);
        commonViewHolder.mTvNum = Utils.findRequiredViewAsType(view, R.id.tv_num, "field 'mTvNum'", TextView.class);
        commonViewHolder.mIvAppIcon = Utils.findRequiredViewAsType(view, R.id.iv_app_icon, "field 'mIvAppIcon'", ImageView.class);
        commonViewHolder.mTvGameName = Utils.findRequiredViewAsType(view, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
        // The view at btn_magic must be a MagicButton, or binding fails here.
        commonViewHolder.mBtnMagic = Utils.findRequiredViewAsType(view, R.id.btn_magic, "field 'mBtnMagic'", MagicButton.class);
        commonViewHolder.mTvWelfareTips = Utils.findRequiredViewAsType(view, R.id.tv_welfare_tips, "field 'mTvWelfareTips'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        AppListCommonPartAdapter.CommonViewHolder commonViewHolder = this.target;
        if (commonViewHolder != null) {
            // The target is nulled before the fields, so a failure partway through still leaves
            // the binding marked as released.
            this.target = null;
            commonViewHolder.mTagInfosLayout = null;
            commonViewHolder.mTagsLayout = null;
            commonViewHolder.mTvClass = null;
            commonViewHolder.mTvFileSize = null;
            commonViewHolder.mTvNum = null;
            commonViewHolder.mIvAppIcon = null;
            commonViewHolder.mTvGameName = null;
            commonViewHolder.mBtnMagic = null;
            commonViewHolder.mTvWelfareTips = null;
            return;
        }
        // Raised on a second unbind() of the same binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
