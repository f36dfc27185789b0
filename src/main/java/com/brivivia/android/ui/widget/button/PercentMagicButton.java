package com.brivivia.android.ui.widget.button;

import app.download.InstallManager;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.brivivia.android.R;
import com.brivivia.sdk.common.entity.AppInfo;

import app.home.AppDetailLauncher;

import stat.StatHelper;

import app.cache.user.UserManager;

import app.download.DownloadTask;

import d.b.c.f.dialog.ConfirmDialog;

import d.b.c.f.dialog.ChooseDialog;

import util.FileUtils;
import app.util2.ToastUtil;

import download.DownloadManager;

import helper.DownloadHelper;

import repository.AppRepository;

import app.AppManager;

import app.util.AppUtils;

/**
 * @ClassName PercentMagicButton
 * @Describe 游戏下载button 包含透明度，下载进度显示部分
 */
public class PercentMagicButton extends BaseMagicButton {

    /**
     * 当前状态是否有对应的按钮文字
     */
    public boolean textUpdated = false;
    /**
     * 是否固定为秒开状态
     */
    public boolean fixedH5State;


    /**
     * Passes 0 as the default style attribute.
     */
    public PercentMagicButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PercentMagicButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void updateAlpha() {
        float alpha = isPressed() ? 0.6f : 1;
        setAlpha(alpha);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        updateAlpha();
    }

    @Override
    public void refresh() {
        updateText(true);
    }

    @Override
    public void onClick(View v) {
        // The extra listener runs before the base click handling.
        if (otherClickListener != null) {
            otherClickListener.onClick(v);
        }
        super.onClick(v);
    }

    @Override
    public void handleClick() {
        AppInfo app = appInfo;
        if (app == null) return;
        // State 12 is the delisted state, which updateText also disables.
        if (this.state == 12) return;
        if (this.state == 14) {
            AppDetailLauncher.openH5Url(app.getH5Url());
        } else if (this.state == 13) {
            AppDetailLauncher.openAppDetail(app.getAppId(), app.getAppName());
            if (statType == 1) {
                StatHelper.track("ACTION_CLICK_GAME_ITEM_BTN", app.getAppId(), app.getAppName());
            }
        } else if (this.state == 10 || this.state == 11) {
            // Reserving (states 10 and 11) requires login; otherwise it opens login and shows a
            // toast.
            if (!UserManager.isLogin()) {
                AppDetailLauncher.openLogin();
                ToastUtil.show("请先登录");
                return;
            }
            reserve();
        } else {
            boolean hasTask = false;
            String fileHash = app.getFileHash();
            String packageName = app.getPackageName();
            DownloadTask task = DownloadManager.getTask(fileHash);
            // 已下载完成但安装文件缺失时，改用关联游戏的下载任务
            if (task == null || task.getStatus() == 5 && !FileUtils.isFileValid(task.getFilePath())) {
                if (relatedAppInfo != null) {
                    fileHash = relatedAppInfo.getFileHash();
                    task = DownloadManager.getTask(fileHash);
                    if (task != null && task.getStatus() == 5 && !FileUtils.isFileValid(task.getFilePath())) {
                        task = null;
                    }
                    app = relatedAppInfo;
                }
            }
            // Only downloading (4) or waiting (5) with a real task pauses; any other state falls
            // through to the actions below.
            if (task != null && (state == 4 || state == 5)) {
                hasTask = true;
            }
            if (hasTask) {
                DownloadHelper.pause(fileHash);
                StatHelper.track("ACTION_DOWNLOAD_PAUSE", app.getAppId(), app.getAppName());
            } else {
                if (this.state == 9) {
                    if (relatedAppInfo != null) {
                        new ChooseDialog((Activity) getContext(), new ChooseDialog.OnChooseListener() {
                            @Override
                            public void onChoose(int position) {
                                // Choice 1 downloads the related app; any other choice downloads
                                // this app.
                                AppInfo app = AppRepository.findById(position == 1 ?
                                        PercentMagicButton.this.relatedAppInfo.getAppId() : PercentMagicButton.this.appInfo.getAppId());
                                if (app != null) {
                                    DownloadHelper.start(app, null, null);
                                }
                            }
                        }).show();
                    } else {
                        AppInfo andById = AppRepository.findById(appInfo.getAppId());
                        if (andById != null) {
                            DownloadHelper.start(andById, null, null);
                        }
                    }
                } else if (this.state == 7) {
                    AppUtils.launchApp(getContext(), packageName);
                } else if (this.state == 8) {
                    if (InstallManager.getInstance().isInstalling(packageName)) {
                        ToastUtil.show("正在安装中..");
                    } else {
                        DownloadTask task2 = DownloadManager.getTask(fileHash);
                        // Installs only when the task is complete and either its file path or the
                        // APK path taken from it points to a valid file.
                        boolean apk = task2 != null && task2.getStatus() == 5 && (FileUtils.isFileValid(task2.getFilePath())
                                || FileUtils.isFileValid(AppUtils.getApkPathFromUrl(task2.getFilePath())));
                        if (!apk) {
                            ToastUtil.show("安装文件已删除，请重新下载");
                        } else {
                            String filePath = FileUtils.isFileValid(task2.getFilePath()) ? task2.getFilePath() : AppUtils.getApkPathFromUrl(task2.getFilePath());
                            InstallManager.getInstance().install(filePath);
                            StatHelper.track("ACTION_DOWNLOAD_INSTALL", app.getAppId(), app.getAppName());
                        }
                    }
                } else if (this.state == 6 && task != null) {
                    StatHelper.track("ACTION_DOWNLOAD_CONTINUE", app.getAppId(), app.getAppName());
                    // Resumes the related app only when the task's related id matches it;
                    // otherwise resumes `app`.
                    if (relatedAppInfo != null && TextUtils.equals(task.getRelatedAppId(), relatedAppInfo.getRelatedAppId())) {
                        DownloadHelper.start(relatedAppInfo, null, null);
                    } else {
                        DownloadHelper.start(app, null, null);
                    }
                } else {
                    showOnlineNotice();
                }
            }
        }
    }

    public final void showOnlineNotice() {
        // Without preheat text, the default action runs at once with no dialog.
        String content = appInfo.getPreheatingText();
        if (TextUtils.isEmpty(content)) {
            performDefaultAction();
            return;
        }
        Activity activity = AppManager.getInstance().getTopActivity();
        ConfirmDialog dialog = new ConfirmDialog(activity, content);
        dialog.setCancelable(true);
        dialog.setTitle("上线提示");
        dialog.setMessageGravity(3);
        dialog.setSecondaryButton("好的", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PercentMagicButton.this.performDefaultAction();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /*
    设置是否固定为秒开状态
     */
    public void setIfFixedH5State(boolean fixedState) {
        this.fixedH5State = fixedState;
    }

    public int getState() {
        return state;
    }

    public final void updateText(boolean updateText) {
        if (appInfo == null) return;
        textUpdated = true;
        String text = getText().toString();
        String packageName = appInfo.getPackageName();
        setEnabled(true);
        if (fixedH5State) {
            this.state = 14;
        } else {
            // A fixed H5 state overrides the state computed from the app, always forcing the
            // instant-open state 14.
            this.state = BaseMagicButton.computeState(appInfo, mode);
        }
        if (this.state == 14) {
            text = "秒开";
        } else if (this.state == 13) {
            text = "申请返利";
        } else if (this.state == 10) {
            text = "预约";
        } else if (this.state == 11) {
            text = "已预约";
        } else if (this.state == 12) {
            setEnabled(false);
            text = "已下架";
        } else if (this.state == 4 || this.state == 5) {
            if (this.state == 5) {
                text = "等待中..";
            } else {
                if (!showProgress) {
                    text = "暂停";
                } else {
                    DownloadTask downloadTask = DownloadManager.getTask(this.appInfo.getFileHash());
                    if (!TextUtils.isEmpty(this.appInfo.getRelatedAppId())
                            && downloadTask == null) {
                        downloadTask = DownloadManager.getTask(this.appInfo.getRelatedAppId());
                    }
                    if (downloadTask != null) {
                        // Blank text while a task exists, because drawProgress paints the
                        // percentage itself.
                        text = "";
                    } else {
                        text = "0%";
                    }
                }
            }
        } else if (this.state == 6) {
            text = "继续";
        } else if (this.state == 7) {
            text = "启动";
        } else if (this.state == 8) {
            if (InstallManager.getInstance().isInstalling(packageName)) {
                text = "安装中..";
            } else {
                text = "安装";
            }
        } else if (this.state == 9) {
            text = "更新";
        } else {
            // Unknown states keep the current text and mark textUpdated false.
            textUpdated = false;
        }
        setVisibility(View.VISIBLE);
        // With false, only the state and enabled flag are refreshed; the text stays as it was.
        if (updateText) {
            setText(text);
        }
    }

    public void setOnOtherClickListener(OnClickListener otherClickListener) {
        this.otherClickListener = otherClickListener;
    }

    public OnClickListener otherClickListener = null;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawProgress(canvas);
    }

    public final void drawProgress(Canvas canvas) {
        AppInfo app = appInfo;
        // Progress is painted only while downloading (state 4).
        if (app == null || state != 4) {
            return;
        }
        DownloadTask downloadTask = DownloadManager.getTask(app.getFileHash());
        if (!TextUtils.isEmpty(appInfo.getRelatedAppId())
                && downloadTask == null) {
            downloadTask = DownloadManager.getTask(appInfo.getRelatedAppId());
        }
        // A total size of zero would give no meaningful percentage, so nothing is drawn.
        if (downloadTask != null && downloadTask.getTotalSize() != 0) {
            int downloadProgress = DownloadHelper.getProgress(downloadTask);
            String text = downloadProgress + "%";

            Rect textRect = new Rect();              //绘制进度条文字
            Paint mPaint = new Paint();
            mPaint.setTextSize(this.getTextSize());
            mPaint.setColor(getResources().getColor(R.color.ppx_text_white));
            mPaint.getTextBounds(text, 0, text.length(), textRect);
            int textW = textRect.width();
            int textH = textRect.height();
            int canvasWidth = getWidth();
            int canvasHeight = getHeight();
            // Centres the text: with a 100px-high view and 20px-high text, the baseline sits at 40
            // + 20 = 60.
            canvas.drawText(text, (canvasWidth - textW) / 2, (canvasHeight - textH) / 2 + textH, mPaint);
        }
    }
}
