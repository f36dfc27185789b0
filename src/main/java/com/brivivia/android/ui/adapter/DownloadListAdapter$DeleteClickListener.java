package com.brivivia.android.ui.adapter;

import android.view.View;

import app.activity.ActivityStack;
import app.download.DownloadTask;
import d.b.c.f.dialog.ConfirmDialog;

/**
 * Holds the task captured at bind time. The adapter argument is not stored.
 */
public class DownloadListAdapter$DeleteClickListener implements View.OnClickListener {
  public final DownloadTask task;

  public DownloadListAdapter$DeleteClickListener(DownloadListAdapter adapter, DownloadTask task) {
    this.task = task;
  }

  @Override
  public void onClick(View view) {
    // The dialog is built on whatever activity is on top of the stack when the click happens, not
    // when the row was bound.
    ConfirmDialog confirmDialog = new ConfirmDialog(ActivityStack.getInstance().getTopActivity(), "是否删除该游戏？");
    confirmDialog.setPrimaryText("取消");
    confirmDialog.setSecondaryButton("确认", new DownloadListAdapter$DeleteClickListener$ConfirmDeleteListener(DownloadListAdapter$DeleteClickListener.this));
    confirmDialog.show();
  }
}
