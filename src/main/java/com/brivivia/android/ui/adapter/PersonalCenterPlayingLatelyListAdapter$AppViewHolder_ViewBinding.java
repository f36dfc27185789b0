/*
 * Binds the icon, name, category, action button and welfare-tip views of
 * PersonalCenterPlayingLatelyListAdapter.AppViewHolder to an inflated row, and clears them on
 * unbind. Each lookup checks the view type and throws with the field name when an id is missing or
 * the view is of another class. The layout must therefore contain all five ids with these types. A
 * second unbind throws because target is already null.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.button.MagicButton;

public class PersonalCenterPlayingLatelyListAdapter$AppViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind.
     */
    public PersonalCenterPlayingLatelyListAdapter.AppViewHolder target;

    public PersonalCenterPlayingLatelyListAdapter$AppViewHolder_ViewBinding(PersonalCenterPlayingLatelyListAdapter.AppViewHolder appViewHolder, View view) {
        target = appViewHolder;
        appViewHolder.mIvIcon = Utils.findRequiredViewAsType(view, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
        appViewHolder.mTvGameName = Utils.findRequiredViewAsType(view, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
        appViewHolder.mTvClass = Utils.findRequiredViewAsType(view, R.id.tv_class, "field 'mTvClass'", TextView.class);
        appViewHolder.mBtnMagic = Utils.findRequiredViewAsType(view, R.id.btn_magic, "field 'mBtnMagic'", MagicButton.class);
        appViewHolder.mTvWelfareTips = Utils.findRequiredViewAsType(view, R.id.tv_welfare_tips, "field 'mTvWelfareTips'", TextView.class);
    }

    @Override
    public void unbind() {
        PersonalCenterPlayingLatelyListAdapter.AppViewHolder viewHolder = target;
        if (viewHolder != null) {
            target = null;
            viewHolder.mIvIcon = null;
            viewHolder.mTvGameName = null;
            viewHolder.mTvClass = null;
            viewHolder.mBtnMagic = null;
            viewHolder.mTvWelfareTips = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
