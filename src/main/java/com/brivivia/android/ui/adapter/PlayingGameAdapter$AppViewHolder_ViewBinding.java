/*
 * Binds the icon, action button, name, category, file-size and divider views of
 * PlayingGameAdapter.AppViewHolder to an inflated row, and clears them again on unbind. Five
 * lookups check the view's class, while the divider lookup accepts any View; each throws with the
 * field name when the id is absent. unbind clears target first, so a second call reaches the
 * exception.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.button.MagicButton;

public class PlayingGameAdapter$AppViewHolder_ViewBinding implements Unbinder {
    public PlayingGameAdapter.AppViewHolder target;

    public PlayingGameAdapter$AppViewHolder_ViewBinding(PlayingGameAdapter.AppViewHolder appViewHolder, View view) {
        target = appViewHolder;
        appViewHolder.mIvAppIcon = Utils.findRequiredViewAsType(view, R.id.iv_app_icon, "field 'mIvAppIcon'", ImageView.class);
        appViewHolder.mBtnMagic = Utils.findRequiredViewAsType(view, R.id.btn_magic, "field 'mBtnMagic'", MagicButton.class);
        appViewHolder.mTvAppName = Utils.findRequiredViewAsType(view, R.id.tv_app_name, "field 'mTvAppName'", TextView.class);
        appViewHolder.mTvClassName = Utils.findRequiredViewAsType(view, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
        appViewHolder.mTvFileSize = Utils.findRequiredViewAsType(view, R.id.tv_file_size, "field 'mTvFileSize'", TextView.class);
        // Plain View lookup with no type check, as the divider is kept only as a View.
        appViewHolder.mViewDivider = Utils.findRequiredView(view, R.id.view_divider, "field 'mViewDivider'");
    }

    @Override
    public void unbind() {
        PlayingGameAdapter.AppViewHolder viewHolder = target;
        if (viewHolder != null) {
            target = null;
            viewHolder.mIvAppIcon = null;
            viewHolder.mBtnMagic = null;
            viewHolder.mTvAppName = null;
            viewHolder.mTvClassName = null;
            viewHolder.mTvFileSize = null;
            viewHolder.mViewDivider = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
