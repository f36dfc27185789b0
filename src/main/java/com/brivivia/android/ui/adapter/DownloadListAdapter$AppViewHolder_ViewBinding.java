/*
 * Connects the eight views of a DownloadListAdapter.AppViewHolder: icon, name, progress bar and
 * text, size, speed, MagicButton and delete button. The constructor looks up each one by its
 * app_-prefixed id and casts it. unbind() drops the holder and nulls every field.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.button.MagicButton;

public class DownloadListAdapter$AppViewHolder_ViewBinding implements Unbinder {
  public DownloadListAdapter.AppViewHolder target;

  public DownloadListAdapter$AppViewHolder_ViewBinding(DownloadListAdapter.AppViewHolder target,
      View source) {
    this.target = target;

    // Any id missing from source, or a view of another type, makes the lookup throw
    // IllegalStateException with the quoted field text, so the row layout must carry all eight
    // ids.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.app_iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvGameName = Utils.findRequiredViewAsType(source, R.id.app_tv_name, "field 'mTvGameName'", TextView.class);
    target.mPbProgress = Utils.findRequiredViewAsType(source, R.id.app_downloading_progressbar, "field 'mPbProgress'", ProgressBar.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.app_tv_progress, "field 'mTvProgress'", TextView.class);
    target.mTvFileSize = Utils.findRequiredViewAsType(source, R.id.app_tv_file_size, "field 'mTvFileSize'", TextView.class);
    target.mTvSpeed = Utils.findRequiredViewAsType(source, R.id.app_tv_speed, "field 'mTvSpeed'", TextView.class);
    target.mBtnMagic = Utils.findRequiredViewAsType(source, R.id.app_btn_magic, "field 'mBtnMagic'", MagicButton.class);
    target.mIbDelete = Utils.findRequiredViewAsType(source, R.id.app_ib_delete, "field 'mIbDelete'", ImageButton.class);
  }

  @Override
  public void unbind() {
    DownloadListAdapter.AppViewHolder target = this.target;
    // Only one unbind() is allowed: the first clears target, and the second finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvGameName = null;
    target.mPbProgress = null;
    target.mTvProgress = null;
    target.mTvFileSize = null;
    target.mTvSpeed = null;
    target.mBtnMagic = null;
    target.mIbDelete = null;
  }
}
