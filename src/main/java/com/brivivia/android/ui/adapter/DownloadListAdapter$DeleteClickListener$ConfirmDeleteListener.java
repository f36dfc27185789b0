package com.brivivia.android.ui.adapter;

import android.view.View;

import app.download.ui.DownloadUtils;

/**
 * Deletion happens only through this confirm button listener.
 */
public class DownloadListAdapter$DeleteClickListener$ConfirmDeleteListener implements View.OnClickListener {
  public final DownloadListAdapter$DeleteClickListener deleteClickListener;

  public DownloadListAdapter$DeleteClickListener$ConfirmDeleteListener(DownloadListAdapter$DeleteClickListener deleteClickListener) {
    this.deleteClickListener = deleteClickListener;
  }

  @Override
  public void onClick(View view) {
    // Acts on the same task instance the delete listener captured when the row was bound.
    DownloadUtils.updateTaskState(this.deleteClickListener.task, true);
  }
}
