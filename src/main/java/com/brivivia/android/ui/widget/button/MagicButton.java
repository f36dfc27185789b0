/*
 * Renders a compact app action button with the same state machine as its larger sibling, plus an
 * optional left icon for the reservation states. updateButton either pins styleType to 14 when the
 * fixed-H5 flag is set, or resolves it from the bound app info, then sets label, color, background
 * and, if enabled, the left icon. drawProgress paints a proportional bar and percentage during
 * state 4 on top of the superclass drawing. handleClick acts on the stored styleType, so the flags
 * and app info must be set and updateButton rerun before a tap for the action to match what is
 * shown.
 */
package com.brivivia.android.ui.widget.button;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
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

public class MagicButton extends BaseMagicButton {
    /**
     * When true, updateButton skips resolution and pins styleType to 14, so every tap opens the H5
     * URL.
     */
    public boolean ifFixedH5State;
    /**
     * Loaded from resources as each instance is constructed; used as the left icon for state 10,
     * and the next field for state 11.
     */
    public Drawable canOrderDrawable = getResources().getDrawable(R.drawable.app_ic_can_order);
    public Drawable hasOrderedDrawable = getResources().getDrawable(R.drawable.app_ic_has_ordered);

    /**
     * Gates the only call to setLeftDrawable. While false, updateButton never touches the compound
     * drawables, so an icon from an earlier pass stays.
     */
    public boolean showLeftDrawable;

    public MagicButton(Context context) {
        this(context, null);
    }

    public MagicButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MagicButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIfFixedH5State(boolean ifFixedH5State) {
        this.ifFixedH5State = ifFixedH5State;
    }

    /**
     * A null drawable clears every compound drawable at once. A non-null one is placed later
     * through post, which runs on the UI thread after the current work, so getWidth and the text
     * set in updateButton are read at that point rather than immediately.
     */
    private void setLeftDrawable(Drawable drawable) {
        if (drawable == null) {
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                String str = getText().toString();
                Rect bounds = new Rect();
                Paint mPaint = new Paint();
                mPaint.setTextSize(getTextSize());
                mPaint.getTextBounds(str, 0, str.length(), bounds);
                int textWidth = bounds.width();

                // The icon height matches the text size plus 2dp and keeps its aspect ratio; left
                // shifts it so icon and text sit centered, then 3dp further left. Example with
                // text size 30 px, 2dp = 4 px, 3dp = 6 px, a 20x20 icon, view width 200 and text
                // width 60: size 34, width 34, left = (200-60-34)/2 - 6 = 47.
                int size = (int) getTextSize() + AppUtils.dpToPx(2f);
                int width = size * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
                int left = ((getWidth() - textWidth - width) / 2) - AppUtils.dpToPx(3f);
                drawable.setBounds(left, 0, width + left, size);
                setCompoundDrawables(drawable, null, null, null);
            }
        });
    }

    /**
     * Recomputes styleType and restyles the view; with flag false the label is kept but colors,
     * background, enabled state and icon still update. A null appInfo returns before anything
     * changes.
     */
    public final void updateButton(boolean flag) {
        if (appInfo == null) {
            return;
        }
        Drawable mDrawable = null;
        String packageName = appInfo.getPackageName();
        // 默认样式
        String mStr;
        // Hint color and the rounded background remain for state 11 and for state 8 while
        // installing; only 12 and 4/5 replace the background.
        int mColor = R.color.ppx_text_hint;
        int mBg = R.drawable.ppx_bg_radius14_bgcolor;
        // Re-enabled each pass, so a formerly removed (12) button becomes clickable again.
        setEnabled(true);
        // The fixed flag overrides whatever the app info would resolve to.
        if (ifFixedH5State) {
            styleType = 14;
        } else {
            styleType = resolveButtonType(appInfo, rebateMode);
        }
        // States: 4 downloading, 5 waiting, 6 paused, 7 installed, 8 ready to install, 9 update,
        // 10 reservable, 11 reserved, 12 removed, 13 rebate apply, 14 instant play
        if (styleType == 10) {
            mDrawable = canOrderDrawable;
            mStr = "预约";
            mColor = R.color.ppx_text_link;
        } else if (styleType == 11) {
            mDrawable = hasOrderedDrawable;
            mStr = "已预约";
        } else if (styleType == 13) {
            mStr = "申请返利";
            mColor = R.color.ppx_text_link;
        } else if (styleType == 12) {
            mStr = "已下架";
            setEnabled(false);
            mBg = R.drawable.ppx_bg_radius14_disable;
            mColor = R.color.ppx_text_white;
        } else if (styleType == 14) {
            mStr = "秒开";
            mColor = R.color.ppx_text_link;
        } else if (styleType == 4
                || styleType == 5) {
            if (styleType == 5) {
                mStr = "等待中..";
            } else {
                if (!visibleFlag) {
                    mStr = "暂停";
                } else {
                    DownloadTask subTaskInfo = DownloadManager.findTask(appInfo.getFileHash());
                    if (!TextUtils.isEmpty(appInfo.getJiasuFileHash()) && subTaskInfo == null) {
                        subTaskInfo = DownloadManager.findTask(appInfo.getJiasuFileHash());
                    }
                    // An empty label leaves room for the percentage drawn by drawProgress; with no
                    // task under either hash a literal 0% shows instead.
                    mStr = subTaskInfo != null ? "" : "0%";
                }
            }
            // States 4 and 5 share the downloading background, and their text color stays the
            // default hint.
            mBg = R.drawable.app_bg_downloading_btn;
        } else if (styleType == 6) {
            mStr = "继续";
            mColor = R.color.ppx_text_link;
        } else if (styleType == 7) {
            mStr = "启动";
            mColor = R.color.ppx_text_link;
        } else if (styleType == 8) {
            mStr = "安装";
            if (InstallManager.getInstance().isInstalling(packageName)) {
                mStr = "安装中..";
            } else {
                // The link color is applied only when no install is running.
                mColor = R.color.ppx_text_link;
            }
        } else if (styleType == 9) {
            mStr = "更新";
            mColor = R.color.ppx_text_link;
        } else {
            mStr = "下载";
            mColor = R.color.ppx_text_link;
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
        // mDrawable is null for every state except 10 and 11, so other states clear the icon when
        // this flag is on.
        if (showLeftDrawable) {
            setLeftDrawable(mDrawable);
        }
    }

    /**
     * Dispatches on the styleType from the last updateButton; a null appInfo or state 12 ignores
     * the tap. States 14, 10/11 and 13 go to the H5 page, reservation and app detail; all others
     * go through the download-task resolution below.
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
        AppInfo mShowInfo = appInfo;
        // Taken before mShowInfo may switch to relatedAppInfo, so launching and the installing
        // check always use the primary app's package.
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
            // The item-button click is logged only when comeFrom is 1; appInfo is still the same
            // object as mShowInfo here.
            if (comeFrom == 1) {
                EventTracker.logEvent("ACTION_CLICK_GAME_ITEM_BTN", appInfo.getAppId(), appInfo.getAppName());
            }
        } else {
            DownloadTask mShowTask;
            fileHash = mShowInfo.getFileHash();
            DownloadTask subTask = DownloadManager.findTask(fileHash);
            // Status 5 is a finished download; a missing file means the task is unusable
            if ((subTask == null || (subTask.getStatus() == 5
                    && !FileUtils.isFile(subTask.getFilePath())))
                    && relatedAppInfo != null) {
                // Reached when the primary app has no task, or its finished (status 5) file is
                // gone. fileHash now names the related app's file for the toggle and install
                // lookups below. A related task whose finished file is missing is treated as
                // absent.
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
            // A known task in state 4 or 5 is toggled; without a task the tap reaches
            // onDownloadClick at the end.
            if (mShowTask != null && (styleType == 4
                    || styleType == 5)) {
                DownloadUtils.toggleTask(fileHash);
                EventTracker.logEvent("ACTION_DOWNLOAD_PAUSE", mShowInfo.getAppId(), mShowInfo.getAppName());
            } else if (styleType == 9) {
                if (relatedAppInfo != null) {
                    // The context is cast directly to Activity, so this button must live in an
                    // Activity. Choice 1 picks the related app's package and any other choice the
                    // primary one; the download starts only if the installed-app cache has that
                    // package.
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
                // An install already in progress only shows a toast.
                if (InstallManager.getInstance().isInstalling(packageName)) {
                    ToastUtil.show("正在安装中..");
                } else {
                    // The finished file is looked for at the task's path and then at the AppUtils
                    // base name of that path, preferring the direct path. An unfinished task or no
                    // file at either place just shows a toast.
                    DownloadTask task = DownloadManager.findTask(fileHash);
                    if (task != null && task.getStatus() == 5
                            && (FileUtils.isFile(task.getFilePath())
                            || FileUtils.isFile(AppUtils.getApkBaseName(task.getFilePath())))) {
                        String path = FileUtils.isFile(task.getFilePath()) ? task.getFilePath() : AppUtils.getApkBaseName(task.getFilePath());
                        InstallManager.getInstance().install(path);
                        EventTracker.logEvent("ACTION_DOWNLOAD_INSTALL", mShowInfo.getAppId(), mShowInfo.getAppName());
                    } else {
                        ToastUtil.show("安装文件已删除，请重新下载");
                    }
                }
            } else if (styleType == 6 && mShowTask != null) {
                EventTracker.logEvent("ACTION_DOWNLOAD_CONTINUE", mShowInfo.getAppId(), mShowInfo.getAppName());
                // A paused task that is the related app's jiasu file resumes through
                // relatedAppInfo rather than mShowInfo.
                if (relatedAppInfo != null && TextUtils.equals(mShowTask.getFileHash(),
                        relatedAppInfo.getJiasuFileHash())) {
                    DownloadUtils.startDownload(relatedAppInfo, null, null);
                } else {
                    DownloadUtils.startDownload(mShowInfo, null, null);
                }
            } else {
                // All remaining cases, including 4, 5 or 6 with no task, are left to the inherited
                // onDownloadClick.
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
        // Always rewrites the label as well as the styling.
        updateButton(true);
    }

    /**
     * 刷新背景透明度
     */
    public final void updateAlpha() {
        // Pressed drops to 60% opacity; any other state restores full opacity.
        if (isPressed()) {
            setAlpha(0.6f);
        } else {
            setAlpha(1f);
        }
    }

    /**
     * Reports the state stored by the last updateButton, without resolving it again.
     */
    public int getState() {
        return styleType;
    }

    /**
     * Only state 4 draws, using the task found by the main file hash, or the jiasu hash when the
     * first lookup fails. A missing task or zero total returns early, which also keeps the width
     * division from dividing by zero.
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
        mPaint.setColor(getResources().getColor(R.color.ppx_view_bg));
        mPaint.getTextBounds(percent, 0, percent.length(), bounds);
        int textWidth = bounds.width();
        int textHeight = bounds.height();

        // size insets the bar 1dp on every side and radius rounds its ends fully. Example with
        // size 3 px on a 126x30 view and 1 of 4 bytes done: radius = (30-6)/2 = 12, calValue =
        // 1*120/4 = 30, so the clip spans x 3..33 of a rect spanning 3..123.
        int size = AppUtils.dpToPx(1f);
        int radius = (getHeight() - size * 2) / 2;
        // Long arithmetic truncates before the float conversion, so the fill moves in whole
        // pixels.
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

        // Clipping the full rounded rect to the filled part rounds the left end and cuts the right
        // end straight; restore removes the clip before the text is drawn.
        canvas.save();
        canvas.clipRect(maskRectF);
        canvas.drawRoundRect(rectF, radius, radius, mPaint);
        canvas.restore();
        // The percentage is drawn in the hint color over the bar, centered horizontally, with the
        // baseline placed so the measured glyph height sits in the vertical middle.
        mPaint.setColor(getResources().getColor(R.color.ppx_text_hint));
        canvas.drawText(percent, (getWidth() - textWidth) / 2, (getHeight() - textHeight) / 2 + textHeight, mPaint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The superclass draws background and label first, so the bar overlays them; hence the
        // empty label while a task exists.
        super.onDraw(canvas);
        drawProgress(canvas);
    }

    /**
     * Takes effect on the next updateButton; it triggers no refresh by itself.
     */
    public void setShowLeftDrawable(boolean showLeftDrawable) {
        this.showLeftDrawable = showLeftDrawable;
    }
}
