/*
 * Fills the view fields of a CommonAppDownloadAdapter.AppViewHolder from its inflated item view,
 * and clears them again. The constructor looks up each child by id and casts it to the field's
 * type. unbind() drops the holder reference and nulls every field, and it may run only once per
 * binding.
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

public class CommonAppDownloadAdapter$AppViewHolder_ViewBinding implements Unbinder {
  public CommonAppDownloadAdapter.AppViewHolder target;

  public CommonAppDownloadAdapter$AppViewHolder_ViewBinding(
      CommonAppDownloadAdapter.AppViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent from source or the
    // view has another type. The quoted field text goes into that message, so a row layout missing
    // any of these eight ids fails here, at construction.
    target.mIvAppIcon = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'mIvAppIcon'", ImageView.class);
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
    // Target is read into a local before it is nulled, so its fields can still be cleared; a
    // second unbind() finds null and throws.
    CommonAppDownloadAdapter.AppViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAppIcon = null;
    target.mTvWelfareTips = null;
    target.mTagInfosLayout = null;
    target.mTagsLayout = null;
    target.mTvClass = null;
    target.mTvFileSize = null;
    target.mTvGameName = null;
    target.mBtnMagic = null;
  }
}
