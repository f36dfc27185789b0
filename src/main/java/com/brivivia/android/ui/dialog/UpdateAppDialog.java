/*
 * Shows update info and, on confirm, opens a download URL in the browser, installs a finished
 * package or starts downloading it. While downloading, a DownloadEventDispatcher calls onChanged
 * and onRemoved, which swap the buttons for a progress bar and back. A forced update turns cancel
 * into exiting the app. downloader exists only between the download's onProceed and showButtons or
 * a non-forced cancel.
 */
package com.brivivia.android.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.button.BaseMagicButton;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.download.ui.DownloadUtils;
import app.data.entity.AppUpdateInfo;
import app.config.AppInitializer;
import app.util.AppUtils;
import app.activity.ActivityStack;
import app.download.DownloadTask;
import app.util2.ApkInstaller;
import app.util2.FileUtils;
import sdk.base.BasePresenterDialog;
import app.download2.DownloadEventDispatcher;
import app.download2.DownloadManager;
import app.model.AppInfo;

/**
 * Description :  更新对话框
 */
public class UpdateAppDialog extends BasePresenterDialog implements DownloadEventDispatcher.Callback {

    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_content)
    public TextView mTvContent;
    @BindView(R.id.btn_cancel)
    public AlphaButton mBtnCancel;
    @BindView(R.id.btn_confirm)
    public AlphaButton mBtnConfirm;
    @BindView(R.id.layout_btn)
    public LinearLayout mLayoutBtn;
    @BindView(R.id.progressbar)
    public ProgressBar mProgressbar;
    @BindView(R.id.tv_progress)
    public TextView mTvProgress;
    @BindView(R.id.layout_progress)
    public LinearLayout mLayoutProgress;
    @BindView(R.id.space_bottom)
    public Space mSpaceBottom;


    public AppUpdateInfo updateInfo;
    /**
     * Taken from updateInfo in setupWindow; it stays null without update info, and then download
     * events are ignored.
     */
    public AppInfo downloadItem;
    /**
     * Non-null only while listening for download events.
     */
    public DownloadEventDispatcher downloader;

    public UpdateAppDialog(Context context, AppUpdateInfo updateInfo) {
        super(context, R.style.PpxAppTheme_Dialog);
        this.updateInfo = updateInfo;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before binding, because ButterKnife looks the views up in it.
        setContentView(R.layout.app_dialog_update_app);
        ButterKnife.bind(this);
        setupWindow();
    }

    public final void setupWindow() {
        android.view.WindowManager.LayoutParams params = getWindow().getAttributes();
        int dpW = AppUtils.getScreenSize()[0];
        int dpH = AppUtils.getScreenSize()[1];
        params.width = (int) (dpW * 0.8f);
        // The window takes 80% of the first getScreenSize entry as its width and wraps its height.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);

        if (null != updateInfo) {
            downloadItem = updateInfo.getAppInfo();
            // The dialog becomes non-cancelable whenever update info is present, forced or not.
            setCancelable(false);
            setCanceledOnTouchOutside(false);
            mTvTitle.setText(updateInfo.getTitle());
            mTvContent.setText(updateInfo.getContent());
            // 1 表示强制更新
            if (updateInfo.getIsForce() == 1) {
                mBtnCancel.setText("退出应用");
            }
        }
    }


    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.btn_cancel) {
            // A forced update never dismisses the dialog: it releases the initializer, finishes
            // every activity and ends the process.
            if (updateInfo != null && updateInfo.getIsForce() == 1) {
                //关闭sdk
                AppInitializer.getInstance().release(true);
                //退出应用
                ActivityStack.getInstance().finishAll();
                System.exit(0);
            } else {
                // The dispatcher is unregistered before dismissing so later download events do not
                // reach this dialog.
                if (downloader != null) {
                    downloader.unregister();
                    downloader = null;
                }
                dismiss();
            }
        } else if (viewId == R.id.btn_confirm && updateInfo != null) {
            if (updateInfo.getDownType() == 1) {//1 调起浏览器
                // An empty download URL makes confirm do nothing.
                if (!TextUtils.isEmpty(updateInfo.getDownloadUrl())) {
                    AppUtils.openUrl(updateInfo.getDownloadUrl());
                }
            } else {
                AppInfo app = updateInfo.getAppInfo();
                // A null app info makes confirm do nothing.
                if (app != null) {
                    DownloadTask task = DownloadManager.findTask(app.getFileHash());
                    // Install only when a task for this hash exists with status 5 and its file
                    // still exists; status 5 with the file deleted goes to startDownload instead.
                    boolean installEnabled = task != null &&
                            task.getStatus() == 5 &&
                            FileUtils.isFile(task.getFilePath());
                    if (installEnabled) {
                        ApkInstaller.install(BaseApplication.getAppContext(), task.getFilePath());
                    } else {
                        DownloadUtils.startDownload(app, "开始下载更新包，请稍候", new DownloadUtils.DownloadCallback() {
                            @Override
                            public void onProceed() {
                                // 已经开始下载
                                if (downloader == null) {
                                    downloader = new DownloadEventDispatcher(UpdateAppDialog.this);
                                    downloader.register();
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    @Override
    public void onChanged(DownloadTask task, int state) {
        // Events are ignored without downloadItem, and any task whose hash differs from the
        // package's is skipped.
        if (null != downloadItem) {
            // State 5 restores the buttons only for the task of the update package.
            if (state == 5 && task != null && TextUtils.equals(task.getFileHash(), downloadItem.getFileHash())) {
                showButtons();
            } else {
                String fileHash = downloadItem.getFileHash();
                if (task != null && TextUtils.equals(task.getFileHash(), fileHash)) {
                    // Progress is shown only when resolveButtonType returns 4 or 5 for the item;
                    // other values leave the view unchanged.
                    int buttonName = BaseMagicButton.resolveButtonType(downloadItem, false);
                    downloadItem.getFileHash();
                    if (buttonName == 4 || buttonName == 5) {
                        showProgress(DownloadUtils.percentOf(task), DownloadUtils.formatPercent(task));
                    }
                }
            }
        }
    }

    @Override
    public void onRemoved(DownloadTask task, int state) {
        // Removing the update package's task restores the buttons and unregisters the listener.
        if (null != downloadItem && TextUtils.equals(task.getFileHash(), downloadItem.getFileHash())) {
            showButtons();
        }
    }

    /**
     * Stopping the listener here means a later confirm registers a fresh dispatcher through
     * onProceed.
     */
    public final void showButtons() {
        if (downloader != null) {
            downloader.unregister();
            downloader = null;
        }
        mLayoutBtn.setVisibility(View.VISIBLE);
        mLayoutProgress.setVisibility(View.GONE);
    }

    public final void showProgress(int percent, String formatPercent) {
        // The buttons and the progress layout are never both visible.
        mLayoutBtn.setVisibility(View.GONE);
        mLayoutProgress.setVisibility(View.VISIBLE);

        mProgressbar.setProgress(percent);
        mTvProgress.setText(formatPercent);

        if (null != downloadItem) {
            // percent is taken as 0 to 100; a 50,000,000-byte package at 40 gives 20,000,000. When
            // downloadItem is set, this done/total text replaces the percent text set above.
            long totalBytes = (int) ((downloadItem.getPackageBytes() * percent) / 100L);
            long itemBytes = downloadItem.getPackageBytes();
            mTvProgress.setText(String.format("%s/%s", AppUtils.formatFileSize(totalBytes), AppUtils.formatFileSize(itemBytes)));
        }

    }
}
