/*
 * Lists download tasks through a DownloadListAdapter fed by a RankPresenter. Page 1 is reloaded
 * each time the screen resumes and each time the presenter reports that downloads changed.
 * Per-task callbacks update rows in two ways: a state change of 3 rewrites the matching visible
 * row's progress bar, percent, size and speed directly, while any progress callback redraws the
 * whole list.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.DownloadListAdapter;
import com.brivivia.sdk.common.base.BaseListActivity;

import app.base.ui.BaseListAdapter;
import app.download.DownloadTask;
import app.download.ui.DownloadUtils;
import app.presenter.RankPresenter;

public class DownloadManagerActivity extends BaseListActivity<RankPresenter, DownloadTask>
        implements RankPresenter.RankView {
    @Override
    public BaseListAdapter createListConfig() {
        return new DownloadListAdapter(presenter);
    }

    @Override
    public RankPresenter createPresenter() {
        return new RankPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_common_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("我的下载");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            // Reloading on every resume refreshes the list after the user returns from another
            // screen.
            presenter.loadPage(1);
        }
    }

    @Override
    public void onDownloadChanged() {
        if (presenter != null) {
            presenter.loadPage(1);
        }
    }

    @Override
    public void onTaskStateChanged(DownloadTask task, int state) {
        // Any state other than 3 leaves the row as it is.
        if (state != 3) {
            return;
        }

        String id = task.getTaskId();
        // The row is found by a tag equal to the task id. A task whose row is not attached, for
        // example scrolled off, gives null and is skipped.
        View itemView = recyclerView.findViewWithTag(id);
        if (itemView == null) {
            return;
        }

        ProgressBar progressBar = (ProgressBar) itemView.findViewById(R.id.app_downloading_progressbar);
        TextView tvProgress = (TextView) itemView.findViewById(R.id.app_tv_progress);
        TextView tvTvFileSize = (TextView) itemView.findViewById(R.id.app_tv_file_size);
        TextView tvSpeed = (TextView) itemView.findViewById(R.id.app_tv_speed);

        // 设置进度条
        int percent = DownloadUtils.percentOf(task);
        // The same percent drives the bar and the label; for example, 42 calls setProgress(42) and
        // shows the text 42%.
        progressBar.setProgress(percent);

        // 设置下载大小进度
        tvProgress.setText(percent + "%");
        tvTvFileSize.setText(DownloadUtils.formatProgressText(task));

        // 下载速度
        tvSpeed.setVisibility(View.VISIBLE);
        tvSpeed.setText(DownloadUtils.formatSpeed(task));
    }

    @Override
    public void onTaskProgress(DownloadTask task, int percent) {
        // The task and percent are not used; the whole adapter is rebound instead of a single row.
        if (listConfig != null) {
            listConfig.notifyDataSetChanged();
        }
    }
}
