/*
 * Renders a download, install and reservation action button for one app and acts on taps.
 * updateButton resolves a numeric state from the bound app info through the inherited resolver,
 * stores it in styleType, and maps it to a label, text color, background and enabled flag. onDraw
 * then calls drawProgress, which overlays a filled bar and a percentage only while that state is
 * 4. handleClick reads the same stored styleType, so a tap acts on whatever the last refresh
 * computed; updateButton or refreshState must run again after the app info or download status
 * changes, or the label and the action drift out of step.
 */
package com.brivivia.android.ui.widget.button;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.brivivia.android.R;

import app.analytics.EventTracker;
import app.download.InstalledAppCache;
import app.download.ui.DownloadUtils;
import app.home.PageRouter;
import app.util.AppUtils;
import app.ui.dialog.ChooseDownloadDialog;
import app.download.DownloadTask;
import app.util2.FileUtils;
import app.util2.ToastUtil;
import app.download2.DownloadManager;
import app.download.InstallManager;
import app.model.AppInfo;
import app.cache.user.UserManager;

/**
 * Declares no fields of its own. Drawing and click behaviour are built on the inherited appInfo,
 * relatedAppInfo, styleType, visibleFlag and rebateMode.
 */
public class BigMagicButton extends BaseMagicButton {

    public BigMagicButton(Context context) {
        this(context, null);
    }

    public BigMagicButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BigMagicButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Recomputes styleType from appInfo and rebateMode and restyles the view. When flag is false
     * the label is left untouched, but color, background, enabled state and visibility are still
     * applied. A null appInfo returns before anything changes, so the previous styleType stays in
     * place.
     */
    public final void updateButton(boolean flag) {
        if (appInfo == null) {
            return;
        }

        String packageName = appInfo.getPackageName();
        String mStr;
        // These defaults survive only where a branch does not override them; state 8 is the one
        // case that keeps both.
        int mColor = R.color.app_selector_text_color_magic_install;
        int mBg = R.drawable.app_selector_big_magic_install;
        styleType = resolveButtonType(appInfo, rebateMode);
        // Re-enabled on every pass, so a view earlier shown as removed (12) becomes clickable
        // again once its state changes.
        setEnabled(true);
        // States: 4 downloading, 5 waiting, 6 paused, 7 installed, 8 ready to install, 9 update,
        // 10 reservable, 11 reserved, 12 removed, 13 rebate apply, 14 instant play
        if (styleType == 10) {
            mStr = "预约";
            mBg = R.drawable.ppx_bg_theme_18;
            mColor = R.color.ppx_text_white;
        } else if (styleType == 13) {
            mStr = "申请返利";
            mBg = R.drawable.ppx_bg_theme_18;
            mColor = R.color.ppx_text_white;
        } else if (styleType == 11) {
            mStr = "已预约";
            mBg = R.drawable.ppx_bg_radius18_lighter_gray;
            mColor = R.color.ppx_text_hint;
        } else if (styleType == 12) {
            mStr = "已下架";
            setEnabled(false);
            mBg = R.drawable.ppx_bg_radius18_disable;
            mColor = R.color.ppx_text_white;
        } else if (styleType == 14) {
            mStr = "秒开";
            mBg = R.drawable.ppx_bg_theme_18;
            mColor = R.color.ppx_text_white;
        } else if (styleType == 4
                || styleType == 5) {
            mBg = R.drawable.app_bg_big_magic_downloading;
            mColor = R.color.ppx_theme;
            if (styleType == 5) {
                mStr = "等待中..";
            } else {
                // With visibleFlag false the label is a static text instead of a progress slot.
                if (!visibleFlag) {
                    mStr = "暂停";
                } else {
                    // Looks up the task by the main file hash first, and tries the jiasu hash only
                    // when that hash is non-empty and the first lookup found nothing; drawProgress
                    // repeats the same lookup.
                    DownloadTask subTaskInfo = DownloadManager.findTask(appInfo.getFileHash());
                    if (!TextUtils.isEmpty(appInfo.getJiasuFileHash()) && subTaskInfo == null) {
                        subTaskInfo = DownloadManager.findTask(appInfo.getJiasuFileHash());
                    }
                    // An empty label when a task exists leaves room for the percentage that
                    // drawProgress paints. If neither hash finds a task there is nothing to draw,
                    // so a literal 0% is shown instead.
                    mStr = subTaskInfo != null ? "" : "0%";
                }
            }
        } else if (styleType == 6) {
            mStr = "继续";
            mBg = R.drawable.ppx_bg_theme_18;
            mColor = R.color.ppx_text_white;
        } else if (styleType == 7) {
            mStr = "启动";
            mBg = R.drawable.ppx_bg_radius18_enable;
            mColor = R.color.ppx_text_white;
        } else if (styleType == 8) {
            mStr = "安装";
            if (InstallManager.getInstance().isInstalling(packageName)) {
                mStr = "安装中..";
            }
        } else if (styleType == 9) {
            mStr = "更新";
            mColor = R.color.ppx_text_white;
            mBg = R.drawable.ppx_bg_theme_18;
        } else {
            // Any state not handled above shows the download label with the package size,
            // formatted in MB by AppUtils.
            mStr = "下载(" + AppUtils.formatSizeInMb(appInfo.getPackageBytes()) + ")";
            mBg = R.drawable.ppx_bg_theme_18;
            mColor = R.color.ppx_text_white;
        }
        // Visibility is forced on every refresh, so a button hidden elsewhere reappears.
        setVisibility(VISIBLE);
        if (flag) {
            setText(mStr);
        }
        if (mColor != 0) {
            setTextColor(getResources().getColorStateList(mColor));
        }
        if (mBg != 0) {
            setBackgroundResource(mBg);
        }
    }

    /**
     * Only state 4 gets a bar, and its width is proportional to downloaded over total bytes of the
     * task found by the two-hash lookup. A missing task or a total of zero returns early, which
     * also keeps the division below from dividing by zero.
     */
    public final void drawProgress(Canvas canvas) {
        if (appInfo == null) {
            return;
        }
        if (styleType != 4) {
            return;
        }
        DownloadTask subTaskInfo = DownloadManager.findTask(appInfo.getFileHash());
        if (!TextUtils.isEmpty(appInfo.getJiasuFileHash()) && subTaskInfo == null) {
            subTaskInfo = DownloadManager.findTask(appInfo.getJiasuFileHash());
        }
        if (subTaskInfo == null || subTaskInfo.getTotalBytes() == 0) {
            return;
        }
        String percent = DownloadUtils.formatPercent(subTaskInfo) + "%";
        long downloadedBytes = subTaskInfo.getDownloadedBytes();
        long totalBytes = subTaskInfo.getTotalBytes();

        Rect bounds = new Rect();
        Paint mPaint = new Paint();
        mPaint.setTextSize(getTextSize());
        mPaint.setColor(getResources().getColor(R.color.ppx_view_progress));
        mPaint.getTextBounds(percent, 0, percent.length(), bounds);
        int textWidth = bounds.width();
        int textHeight = bounds.height();

        // size is a 1dp inset on every side, and radius makes the ends fully round. Example with
        // size 2 px on a 204x40 view and 30 of 100 bytes done: radius = (40-4)/2 = 18, calValue =
        // 30*200/100 = 60, so the clip spans x 2..62 while the rounded rect spans 2..202.
        int size = AppUtils.dpToPx(1f);
        int radius = (getHeight() - size * 2) / 2;
        // The multiply and divide happen in long arithmetic before widening to float, so the fill
        // snaps to whole pixels.
        float calValue = downloadedBytes * (getWidth() - size * 2) / totalBytes;
        RectF maskRectF = new RectF();
        maskRectF.left = size;
        maskRectF.right = calValue + size;
        maskRectF.top = size;
        maskRectF.bottom = getHeight() - size;
        RectF rectF = new RectF();
        rectF.left = maskRectF.left;
        rectF.right = getWidth() - size;
        rectF.top = maskRectF.top;
        rectF.bottom = maskRectF.bottom;

        // Drawing the full-width rounded rect inside a clip sized to the filled part keeps the
        // left end rounded and cuts the right end straight at the progress point. save and restore
        // drop the clip before the text is drawn.
        canvas.save();
        canvas.clipRect(maskRectF);
        canvas.drawRoundRect(rectF, radius, radius, mPaint);
        canvas.restore();
        mPaint.setColor(getResources().getColor(R.color.ppx_theme));
        // x centers the measured text width; y puts the baseline at the vertical midpoint offset
        // plus the measured height, centering the glyph bounds.
        canvas.drawText(percent, (getWidth() - textWidth) / 2, (getHeight() - textHeight) / 2 + textHeight, mPaint);
    }

    /**
     * Dispatches on the styleType from the last updateButton; a null appInfo or state 12 ignores
     * the tap. States 14, 10/11 and 13 go to the web page, reservation and app detail page; all
     * other states go through the download-task resolution below.
     */
    @Override
    public void handleClick() {
        if (appInfo == null) {
            return;
        }

        if (styleType == 12) {
            return;
        }
        String fileHash;
        // mShowInfo may be swapped to relatedAppInfo below. packageName is taken here, so
        // launching and the installing check still use the primary app's package.
        AppInfo mShowInfo = appInfo;
        String packageName = mShowInfo.getPackageName();
        if (styleType == 14) {
            PageRouter.openWeb(mShowInfo.getH5Url());
            return;
        } else if (styleType == 10 || styleType == 11) {
            // Reservation needs a logged-in user; otherwise a login is requested and a toast
            // shown.
            if (!UserManager.isLoggedIn()) {
                PageRouter.requireLogin();
                ToastUtil.show("请先登录");
                return;
            } else {
                checkBindAndReserve();
            }
        } else if (styleType == 13) {
            PageRouter.openGameDetailDefault(mShowInfo.getAppId(), mShowInfo.getAppName());
        } else {
            DownloadTask mShowTask;
            fileHash = mShowInfo.getFileHash();
            DownloadTask subTask = DownloadManager.findTask(fileHash);
            // Status 5 is a finished download; a missing file means the task is unusable
            if ((subTask == null || (subTask.getStatus() == 5
                    && !FileUtils.isFile(subTask.getFilePath())))
                    && relatedAppInfo != null) {
                // Reached when the primary app has no task, or its finished (status 5) file is
                // gone. From here fileHash names the related app's file for toggling and
                // installing. A related task whose finished file is also gone is dropped.
                fileHash = relatedAppInfo.getFileHash();
                mShowTask = DownloadManager.findTask(fileHash);
                if (mShowTask != null && mShowTask.getStatus() == 5
                        && !FileUtils.isFile(mShowTask.getFilePath())) {
                    mShowTask = null;
                }
                mShowInfo = relatedAppInfo;
            } else {
                mShowTask = subTask;
            }
            // A download or wait with a known task is toggled. Without a task the tap falls
            // through to onDownloadClick at the end.
            if (mShowTask != null && (styleType == 4
                    || styleType == 5)) {
                DownloadUtils.toggleTask(fileHash);
                EventTracker.logEvent("ACTION_DOWNLOAD_PAUSE", mShowInfo.getAppId(),
                        mShowInfo.getAppName());
            } else if (styleType == 9) {
                if (relatedAppInfo != null) {
                    // The context is cast straight to Activity, so the button must sit in an
                    // Activity. Choice 1 looks up the related app's package in the installed-app
                    // cache and any other choice looks up the primary one; nothing starts if the
                    // package isn't cached.
                    new ChooseDownloadDialog((Activity) getContext(), new ChooseDownloadDialog.DownloadChoiceListener() {
                        @Override
                        public void onChoose(int type) {
                            AppInfo info = InstalledAppCache.findAppByPackage(type == 1 ?
                                    relatedAppInfo.getPackageName() : appInfo.getPackageName());
                            if (info != null) {
                                DownloadUtils.startDownload(info, null, null);
                            }
                        }
                    }).show();
                } else {
                    AppInfo info = InstalledAppCache.findAppByPackage(appInfo.getPackageName());
                    if (info != null) {
                        DownloadUtils.startDownload(info, null, null);
                    }
                }
            } else if (styleType == 7) {
                AppUtils.launchApp(getContext(), packageName);
            } else if (styleType == 8) {
                // An install already running only shows a toast.
                if (InstallManager.getInstance().isInstalling(packageName)) {
                    ToastUtil.show("正在安装中..");
                } else {
                    // The finished file may sit at the task's path or at the base name AppUtils
                    // derives from it, and the direct path wins when both exist. An unfinished
                    // task, or neither file present, only shows a toast.
                    DownloadTask task = DownloadManager.findTask(fileHash);
                    if (task != null && task.getStatus() == 5
                            && (FileUtils.isFile(task.getFilePath())
                            || FileUtils.isFile(AppUtils.getApkBaseName(task.getFilePath())))) {
                        String path = FileUtils.isFile(task.getFilePath()) ? task.getFilePath() : AppUtils.getApkBaseName(task.getFilePath());
                        InstallManager.getInstance().install(path);
                        EventTracker.logEvent("ACTION_DOWNLOAD_INSTALL", mShowInfo.getAppId(),
                                mShowInfo.getAppName());
                    } else {
                        ToastUtil.show("安装文件已删除，请重新下载");
                    }
                }
            } else if (styleType == 6 && mShowTask != null) {
                EventTracker.logEvent("ACTION_DOWNLOAD_CONTINUE", mShowInfo.getAppId(),
                        mShowInfo.getAppName());
                // When the paused task is the related app's jiasu file, resuming starts the
                // related app's download instead of mShowInfo's.
                if (relatedAppInfo != null && TextUtils.equals(mShowTask.getFileHash(),
                        relatedAppInfo.getJiasuFileHash())) {
                    DownloadUtils.startDownload(relatedAppInfo, null, null);
                } else {
                    DownloadUtils.startDownload(mShowInfo, null, null);
                }
            } else {
                // Everything else is left to the inherited onDownloadClick, including states 4, 5
                // and 6 when no task was found.
                onDownloadClick();
            }
        }
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        updateAlpha();
    }

    /**
     * 刷新按钮状态
     */
    @Override
    public void refreshState() {
        // Always sets the label too, unlike updateButton(false).
        updateButton(true);
    }

    /**
     * 刷新背景透明度
     */
    public final void updateAlpha() {
        // A pressed button drops to 60% opacity; any other state restores full opacity.
        if (isPressed()) {
            setAlpha(0.6f);
        } else {
            setAlpha(1f);
        }
    }

    /**
     * Returns the state stored by the last updateButton, not a fresh resolution.
     */
    public int getState() {
        return styleType;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The superclass draws the background and label first, so the bar and percentage land on
        // top. That is why updateButton blanks the label while a task exists.
        super.onDraw(canvas);
        drawProgress(canvas);
    }
}
