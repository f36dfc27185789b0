/*
 * Drives a download button whose action and label depend on a state code computed from the bound
 * app. updateText recomputes that code, unless it is pinned to the quick-open code 14, and writes
 * the matching label or clears it. A click opens an H5 page or the detail page, or requires login
 * before reserving. Other codes pause or resume, update, launch, install, continue, or show a
 * preheat notice before downloading. While the code is 4, onDraw paints the live download percent
 * centered on the button; pressing dims it to 60%.
 */
package com.brivivia.android.ui.widget.button;

import app.download.InstallManager;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.brivivia.android.R;
import app.model.AppInfo;
import com.google.gson.Gson;

import app.home.AppDetailLauncher;

import app.analytics.EventTracker;

import app.cache.user.UserManager;

import app.download.DownloadTask;

import d.b.c.f.dialog.ConfirmDialog;

import d.b.c.f.dialog.ChooseDialog;

import app.util2.FileUtils;
import app.util2.ToastUtil;

import app.download2.DownloadManager;

import app.download.ui.DownloadUtils;

import app.download.InstalledAppCache;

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


    public PercentMagicButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PercentMagicButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The screens hand over the sdk AppInfo; the base takes the app model, and the preheat text
     * is only on the sdk one, so it is kept for showOnlineNotice.
     */
    public com.brivivia.sdk.common.entity.AppInfo sdkAppInfo;

    @Override
    public void setTag(Object tag) {
        if (tag instanceof com.brivivia.sdk.common.entity.AppInfo) {
            sdkAppInfo = (com.brivivia.sdk.common.entity.AppInfo) tag;
            tag = AppInfo.parse(new Gson().toJson(tag));
        }
        super.setTag(tag);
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
    public void refreshState() {
        // Recomputes the state code and writes the new label.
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
        // Code 12 is the delisted state, shown disabled, so a click does nothing.
        if (this.styleType == 12) return;
        if (this.styleType == 14) {
            AppDetailLauncher.openH5Url(app.getH5Url());
        } else if (this.styleType == 13) {
            AppDetailLauncher.openAppDetail(app.getAppId(), app.getAppName());
            if (comeFrom == 1) {
                EventTracker.logEvent("ACTION_CLICK_GAME_ITEM_BTN", app.getAppId(), app.getAppName());
            }
        } else if (this.styleType == 10 || this.styleType == 11) {
            // Codes 10 and 11 (reserve and reserved) require a login; otherwise the login page
            // opens with a toast and nothing is reserved.
            if (!UserManager.isLoggedIn()) {
                AppDetailLauncher.openLogin();
                ToastUtil.show("请先登录");
                return;
            }
            checkBindAndReserve();
        } else {
            boolean hasTask = false;
            String fileHash = app.getFileHash();
            String packageName = app.getPackageName();
            DownloadTask task = DownloadManager.findTask(fileHash);
            // 已下载完成但安装文件缺失时，改用关联游戏的下载任务
            if (task == null || task.getStatus() == 5 && !FileUtils.isFile(task.getFilePath())) {
                if (relatedAppInfo != null) {
                    fileHash = relatedAppInfo.getFileHash();
                    task = DownloadManager.findTask(fileHash);
                    if (task != null && task.getStatus() == 5 && !FileUtils.isFile(task.getFilePath())) {
                        task = null;
                    }
                    app = relatedAppInfo;
                }
            }
            // Only the downloading (4) and waiting (5) codes with a known task count as pausable;
            // toggling flips the task and logs a pause event.
            if (task != null && (styleType == 4 || styleType == 5)) {
                hasTask = true;
            }
            if (hasTask) {
                DownloadUtils.toggleTask(fileHash);
                EventTracker.logEvent("ACTION_DOWNLOAD_PAUSE", app.getAppId(), app.getAppName());
            } else {
                if (this.styleType == 9) {
                    if (relatedAppInfo != null) {
                        // Code 9 with a related app asks which to update: choice 1 takes the
                        // related package, any other choice the bound app. The installed-app cache
                        // entry is then downloaded if present. The context must be an Activity for
                        // this cast.
                        new ChooseDialog((Activity) getContext(), new ChooseDialog.OnChooseListener() {
                            @Override
                            public void onChoose(int position) {
                                AppInfo app = InstalledAppCache.findAppByPackage(position == 1 ?
                                        PercentMagicButton.this.relatedAppInfo.getPackageName() : PercentMagicButton.this.appInfo.getPackageName());
                                if (app != null) {
                                    DownloadUtils.startDownload(app, null, null);
                                }
                            }
                        }).show();
                    } else {
                        AppInfo andById = InstalledAppCache.findAppByPackage(appInfo.getPackageName());
                        if (andById != null) {
                            DownloadUtils.startDownload(andById, null, null);
                        }
                    }
                } else if (this.styleType == 7) {
                    // Uses the bound app's package name, captured before any fallback to the
                    // related app.
                    AppUtils.launchApp(getContext(), packageName);
                } else if (this.styleType == 8) {
                    if (InstallManager.getInstance().isInstalling(packageName)) {
                        ToastUtil.show("正在安装中..");
                    } else {
                        // Looks up the task by fileHash, which may already be the related app's.
                        // The APK counts as present at the task path or at the path from
                        // getApkBaseName, and the task path is preferred.
                        DownloadTask task2 = DownloadManager.findTask(fileHash);
                        boolean apk = task2 != null && task2.getStatus() == 5 && (FileUtils.isFile(task2.getFilePath())
                                || FileUtils.isFile(AppUtils.getApkBaseName(task2.getFilePath())));
                        if (!apk) {
                            ToastUtil.show("安装文件已删除，请重新下载");
                        } else {
                            String filePath = FileUtils.isFile(task2.getFilePath()) ? task2.getFilePath() : AppUtils.getApkBaseName(task2.getFilePath());
                            InstallManager.getInstance().install(filePath);
                            EventTracker.logEvent("ACTION_DOWNLOAD_INSTALL", app.getAppId(), app.getAppName());
                        }
                    }
                } else if (this.styleType == 6 && task != null) {
                    EventTracker.logEvent("ACTION_DOWNLOAD_CONTINUE", app.getAppId(), app.getAppName());
                    // Continuing restarts the related app when the paused task is its accelerated
                    // (jiasu) file, otherwise the app chosen above.
                    if (relatedAppInfo != null && TextUtils.equals(task.getFileHash(), relatedAppInfo.getJiasuFileHash())) {
                        DownloadUtils.startDownload(relatedAppInfo, null, null);
                    } else {
                        DownloadUtils.startDownload(app, null, null);
                    }
                } else {
                    // Every remaining case, including 6 with no task and 4 or 5 with no task
                    // found, goes through the preheat notice to a download.
                    showOnlineNotice();
                }
            }
        }
    }

    public final void showOnlineNotice() {
        String content = sdkAppInfo.getPreheatingText();
        // With no preheat text the download starts at once; otherwise it starts only from the
        // dialog's "好的" button, and dismissing the dialog skips it.
        if (TextUtils.isEmpty(content)) {
            onDownloadClick();
            return;
        }
        Activity activity = AppManager.getInstance().getTopActivity();
        ConfirmDialog dialog = new ConfirmDialog(activity, content);
        dialog.setCancelable(true);
        dialog.setTitle("上线提示");
        dialog.setMessageGravity(Gravity.LEFT);
        dialog.setSecondaryButton("好的", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PercentMagicButton.this.onDownloadClick();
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
        return styleType;
    }

    public final void updateText(boolean updateText) {
        // Without a bound app both the code and the label are left unchanged.
        if (appInfo == null) return;
        textUpdated = true;
        // Starts from the current label, so a code with no case below keeps its text and
        // textUpdated goes back to false.
        String text = getText().toString();
        String packageName = appInfo.getPackageName();
        // Re-enabled on every pass; only the delisted code 12 disables it again.
        setEnabled(true);
        if (fixedH5State) {
            this.styleType = 14;
        } else {
            this.styleType = BaseMagicButton.resolveButtonType(appInfo, rebateMode);
        }
        if (this.styleType == 14) {
            text = "秒开";
        } else if (this.styleType == 13) {
            text = "申请返利";
        } else if (this.styleType == 10) {
            text = "预约";
        } else if (this.styleType == 11) {
            text = "已预约";
        } else if (this.styleType == 12) {
            setEnabled(false);
            text = "已下架";
        } else if (this.styleType == 4 || this.styleType == 5) {
            if (this.styleType == 5) {
                text = "等待中..";
            } else {
                // Code 4 shows "暂停" when visibleFlag is false. Otherwise it shows empty text when
                // a task exists, checking the accelerated hash if the main one has none, and "0%"
                // when none does. drawProgress paints the percent over the empty label.
                if (!visibleFlag) {
                    text = "暂停";
                } else {
                    DownloadTask downloadTask = DownloadManager.findTask(this.appInfo.getFileHash());
                    if (!TextUtils.isEmpty(this.appInfo.getJiasuFileHash())
                            && downloadTask == null) {
                        downloadTask = DownloadManager.findTask(this.appInfo.getJiasuFileHash());
                    }
                    if (downloadTask != null) {
                        text = "";
                    } else {
                        text = "0%";
                    }
                }
            }
        } else if (this.styleType == 6) {
            text = "继续";
        } else if (this.styleType == 7) {
            text = "启动";
        } else if (this.styleType == 8) {
            if (InstallManager.getInstance().isInstalling(packageName)) {
                text = "安装中..";
            } else {
                text = "安装";
            }
        } else if (this.styleType == 9) {
            text = "更新";
        } else {
            textUpdated = false;
        }
        setVisibility(View.VISIBLE);
        // Passing false refreshes the code, enabled state and visibility but keeps the current
        // label.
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
        // Progress text is painted only in the downloading code 4, using the same
        // main-then-accelerated task lookup as updateText.
        if (app == null || styleType != 4) {
            return;
        }
        DownloadTask downloadTask = DownloadManager.findTask(app.getFileHash());
        if (!TextUtils.isEmpty(appInfo.getJiasuFileHash())
                && downloadTask == null) {
            downloadTask = DownloadManager.findTask(appInfo.getJiasuFileHash());
        }
        // Tasks with zero total bytes are skipped, so nothing is painted before the size is known.
        if (downloadTask != null && downloadTask.getTotalBytes() != 0) {
            String downloadProgress = DownloadUtils.formatPercent(downloadTask);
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
            // Centers the text's measured bounds: on a 200×60 button with 40×20 text bounds, x =
            // 80 and the baseline = 20 + 20 = 40.
            canvas.drawText(text, (canvasWidth - textW) / 2, (canvasHeight - textH) / 2 + textH, mPaint);
        }
    }
}
