/*
 * A button that shows and drives the download or reservation state of the app set as its tag.
 * setTag turns the tag into appInfo and relatedAppInfo. Attaching to a window registers a
 * download-event dispatcher and a broadcast receiver, and detaching releases both. Those events,
 * and the window becoming visible, call the subclass's refreshState. Clicks always reach the
 * subclass's handleClick, which can use checkBindAndReserve/requestWarmUp to toggle a reservation
 * or onDownloadClick/startDownload to download. The static resolveButtonType maps app state, login
 * state and download records to an integer style code.
 */
package com.brivivia.android.ui.widget.button;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import android.widget.Button;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.LoginByAccountActivity;
import com.brivivia.framework.base.BaseBroadcastReceiver;

import com.brivivia.android.common.core.Actions;
import app.config.BroadcastActions;
import app.sdk.callback.SdkActions;
import app.download.ui.DownloadUtils;
import app.download.InstallManager;
import app.home.BtgoPreferences;
import app.analytics.EventTracker;
import app.util.AppUtils;
import api.request.DataTypeRequest;
import d.b.c.f.dialog.ChooseDialog;
import app.config.ConfigManager;
import app.download2.DownloadEventDispatcher;
import app.download2.DownloadManager;
import app.model.AppInfo;
import app.model.WelfarePromptInfo;
import app.sdk.ui.helper.Navigator;
import app.sdk.ui.helper.PermissionHelper;
import app.sdk.ui.helper.AsyncLoader;
import app.cache.user.AccountStore;
import app.cache.user.UserManager;
import app.util.CalendarUtil;
import d.b.c.f.dialog.ConfirmDialog;
import app.activity.ActivityStack;
import app.download.DownloadTask;
import app.util2.BroadcastUtils;
import app.util2.FileUtils;
import app.util2.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * <p>
 * 描述：根据 Tag（AppInfo 或 DownloadFile）显示下载/预约状态的按钮
 */

public abstract class BaseMagicButton extends Button implements View.OnClickListener,
        DownloadEventDispatcher.Callback {
    /**
     * Starts at 3, the same default that resolveButtonType returns when no other condition applies.
     */
    public int styleType = 3;
    /**
     * Holds the constructor's context, which the calendar reads and writes in requestWarmUp use
     * instead of getContext().
     */
    public Context context;
    public AppInfo appInfo;
    /**
     * Set in setTag from appInfo.getRelatedApp(). When it is non-null, startDownload asks the user
     * which app to download, and onChanged may copy its package data onto appInfo.
     */
    public AppInfo relatedAppInfo; // 母游
    public boolean visibleFlag = true;
    public boolean rebateMode = false;
    public int comeFrom = 0;

    /**
     * Created on attach and set back to null on detach, so each new attach registers a fresh
     * dispatcher.
     */
    public DownloadEventDispatcher downloadObserver;
    /**
     * Guards setOnClickListener. The constructor already sets it to true by installing this button
     * as its own listener.
     */
    public boolean clickListenerSet;

    /**
     * Built once in the constructor and shown only while a requestWarmUp call is in flight;
     * onResult dismisses it.
     */
    public ProgressDialog progressDialog;

    public BaseBroadcastReceiver receiver;

    public BaseMagicButton(Context context) {
        this(context, null);
    }

    public BaseMagicButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseMagicButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Since this call sets clickListenerSet, any later setOnClickListener call throws, so taps
        // always go through onClick to handleClick.
        setOnClickListener(this);
        progressDialog = new ProgressDialog(this.context);
    }

    /**
     * Invoked from the broadcast receiver, both download callbacks and onWindowVisibilityChanged,
     * so implementations must allow repeated calls and any appInfo state, including null when no
     * tag is set.
     */
    public abstract void refreshState();

    public abstract void handleClick();

    public int getComeFrom() {
        return comeFrom;
    }

    public void setComeFrom(int comeFrom) {
        this.comeFrom = comeFrom;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The null checks stop a second registration if attach is reported again before a detach.
        if (downloadObserver == null) {
            downloadObserver = new DownloadEventDispatcher(this);
            downloadObserver.register();
        }

        if (receiver == null) {
            receiver = new BaseBroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    super.onReceive(context, intent);
                    // Any action other than the reservation broadcast, or a button with no appInfo
                    // yet, just refreshes. For a reservation broadcast, only a button showing the
                    // same appId applies the sent warmUpState and refreshes; a missing extra reads
                    // as 0.
                    if (appInfo == null || !TextUtils.equals(Actions.appOrderOrCancel, intent.getAction())) {
                        refreshState();
                    } else {
                        String appId = intent.getStringExtra("appId");
                        int state = intent.getIntExtra("warmUpState", 0);
                        if (TextUtils.equals(appInfo.getAppId(), appId)) {
                            appInfo.setWarmupState(state);
                            refreshState();
                        }
                    }
                }
            };
            // Install, remove and replace events, login and logout, install-state changes and
            // reservation toggles all can change what resolveButtonType returns.
            IntentFilter filter = new IntentFilter();
            filter.addAction(BroadcastActions.APP_INSTALL);
            filter.addAction(BroadcastActions.APP_REMOVE);
            filter.addAction(BroadcastActions.APP_REPLACE);
            filter.addAction(SdkActions.LOGIN_SUCCESS);
            filter.addAction(SdkActions.LOGOUT_SUCCESS);
            filter.addAction(BroadcastActions.INSTALL_STATE_CHANGED);
            filter.addAction(Actions.appOrderOrCancel);
            BroadcastUtils.register(receiver, filter);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering and clearing both listeners here pairs with the lazy creation in
        // onAttachedToWindow, so a detached button receives no callbacks.
        if (downloadObserver != null) {
            downloadObserver.unregister();
            downloadObserver = null;
        }
        if (receiver != null) {
            BroadcastUtils.unregister(receiver);
            receiver = null;
        }
    }

    /**
     * 是否显示返利模式
     */
    public void setRebateMode(boolean rebateMode) {
        this.rebateMode = rebateMode;
    }

    private Activity getCurrActivity() {
        // Prefers the button's own context when it is a live Activity, falls back to the live top
        // of ActivityStack, and returns null otherwise; every caller skips its dialog when null
        // comes back.
        if (getContext() instanceof Activity && app.sdk.utils.AppUtils.isAlive(getContext())) {
            return (Activity) getContext();
        }
        if (app.sdk.utils.AppUtils.isAlive(ActivityStack.getInstance().getTopActivity())) {
            return ActivityStack.getInstance().getTopActivity();
        }
        return null;
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Refreshes each time the window becomes visible, catching changes that happened while it
        // was hidden.
        if (visibility == View.VISIBLE) {
            refreshState();
        }
    }


    @Override
    public void setTag(Object tag) {
        super.setTag(tag);

        // A null tag leaves the previous appInfo and relatedAppInfo in place. A DownloadTask is
        // converted to an AppInfo. Any other type throws before relatedAppInfo is touched.
        if (tag != null) {
            if (tag instanceof AppInfo) {
                appInfo = (AppInfo) tag;

            } else if (tag instanceof DownloadTask) {
                appInfo = DownloadUtils.toAppInfo((DownloadTask) tag);
            } else {
                throw new RuntimeException("tag must be AppInfo or DownloadFile.");
            }
            //母游对象
            relatedAppInfo = appInfo.getRelatedApp();
        }
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // A second call of any kind throws, including one made with the same listener.
        if (clickListenerSet) {
            throw new RuntimeException("已经设置了click事件.");
        }
        clickListenerSet = true;
        super.setOnClickListener(l);
    }

    @Override
    public void onClick(View v) {
        handleClick();
    }

    /**
     * 更新下载链接与md5信息
     */
    @Override
    public void onChanged(DownloadTask downloadFile, int status) {
        //处理下载链接与md5信息
        if (appInfo != null && TextUtils.isEmpty(appInfo.getPackageAddress())
                && TextUtils.equals(downloadFile.getAppId(), appInfo.getAppId())) {
            // Fills in appInfo's address and hash only when appInfo has none yet and the task's
            // appId matches. Otherwise it tries relatedAppInfo under the same rule.
            appInfo.setPackageAddress(downloadFile.getPackageAddress());
            appInfo.setFileHash(downloadFile.getFileHash());
        } else if (relatedAppInfo != null && TextUtils.isEmpty(relatedAppInfo.getPackageAddress())
                && TextUtils.equals(downloadFile.getAppId(), relatedAppInfo.getAppId())) {
            relatedAppInfo.setPackageAddress(downloadFile.getPackageAddress());
            relatedAppInfo.setFileHash(downloadFile.getFileHash());
            // In the related-app branch, appInfo takes the related app's bytes, hash and address,
            // so a later download of appInfo fetches the related app's package. This line assumes
            // appInfo is non-null.
            appInfo.setPackageBytes(relatedAppInfo.getPackageBytes());
            appInfo.setFileHash(relatedAppInfo.getFileHash());
            appInfo.setPackageAddress(relatedAppInfo.getPackageAddress());
        }


        // Status 3 events refresh only when the task's hash equals appInfo's file hash or jiasu
        // file hash. For example, a status 3 event for another app's hash leaves this button
        // alone, while any other status refreshes unconditionally.
        if (status == 3) {
            String key = downloadFile.getFileHash();

            if (appInfo != null && (TextUtils.equals(key, appInfo.getFileHash())
                    || TextUtils.equals(key, appInfo.getJiasuFileHash()))) {
                refreshState();
            }
        } else {
            refreshState();
        }
    }

    @Override
    public void onRemoved(DownloadTask downloadFile, int status) {
        // Any removal refreshes, whichever app the task belongs to.
        refreshState();
    }

    public void checkBindAndReserve() {
        // appInfo must already be set. Cancelling a reservation (state 1) skips the phone check;
        // reserving without a bound phone only shows the bind prompt and never reaches
        // requestWarmUp. If there is no live activity, nothing happens.
        if (appInfo.getWarmupState() != 1 && TextUtils.isEmpty(UserManager.getBoundPhone())) {
            if (getCurrActivity() != null) {
                ConfirmDialog hintDialog = new ConfirmDialog(getCurrActivity(),
                        "当前账号未绑定手机号，请绑定后再预约游戏");
                hintDialog.setMessageGravity(Gravity.LEFT);
                hintDialog.setPrimaryText("取消");
                hintDialog.setSecondaryButton("绑定手机", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Navigator.openBindPhone();
                    }
                });
                hintDialog.show();
            }

        } else {
            requestWarmUp();
        }
    }

    /**
     * Toggles the reservation on the server in the background, then updates local state,
     * broadcasts the change and manages a calendar reminder; appInfo must be non-null.
     */
    public void requestWarmUp() {
        progressDialog.setMessage("正在请求服务器...");
        progressDialog.show();
        AsyncLoader.load(new AsyncLoader.RequestSupplier<DataTypeRequest>() {
            @Override
            public DataTypeRequest doInBackground() {
                if (appInfo.getWarmupState() == 0) {  // 点击预约
                    EventTracker.logEvent("ACTION_CLICK_ORDER_GAME", appInfo.getAppId(), appInfo.getAppName());
                }
                DataTypeRequest req = new DataTypeRequest();
                // Request type 2 is sent when the current state is 1, otherwise type 1; for
                // example, state 0 sends 1 and state 1 sends 2.
                req.requestDataType(appInfo.getAppId(), appInfo.getWarmupState() == 1 ? 2 : 1);
                return req;
            }
        }, new AsyncLoader.ResponseCallback<DataTypeRequest>() {
            @Override
            public void onResult(DataTypeRequest result) {
                progressDialog.dismiss();
                if (result.isSuccess()) {
                    // Flips the state: 1 becomes 0, and any other value, such as 0, becomes 1.
                    appInfo.setWarmupState(appInfo.getWarmupState() == 1 ? 0 : 1);
                    // Every attached button showing the same appId, this one included through its
                    // own receiver, picks up the new state and refreshes.
                    Intent intent = new Intent(Actions.appOrderOrCancel);
                    intent.putExtra("appId", appInfo.getAppId());
                    intent.putExtra("warmUpState", appInfo.getWarmupState());
                    BroadcastUtils.send(intent);
                    BroadcastUtils.send(new Intent(Actions.ACTION_WARM_UP_LIST_CHANGED));

                    if (appInfo.getWarmupState() == 1) {  // 预约成功后添加系统日程
                        if (getCurrActivity() != null) {
                            // getOpenTime is treated as seconds and multiplied by 1000 for Date;
                            // the pattern gives minute precision in the default locale.
                            String dateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(
                                    new Date(
                                            appInfo.getOpenTime() * 1000L));
                            // A non-empty server message replaces the built-in success text.
                            ConfirmDialog hintDialog = new ConfirmDialog(getCurrActivity(), TextUtils.isEmpty(result.getMessage()) ?
                                    "预约成功，" + "游戏预计在" + dateTime + "上线，点击确定为您加入日历提醒，开服前10分钟提醒您。"
                                    : result.getMessage());
                            hintDialog.setPrimaryTextColor(getContext().getResources().getColor(R.color.ppx_theme));
                            hintDialog.setPrimaryButton("确定",
                                    v -> PermissionHelper.getInstance().requestCalendarPermissions(
                                            isGranted -> {
                                                if (isGranted) {
                                                    try {
                                                        // Any event with the same title is deleted first, so
                                                        // reserving twice leaves a single reminder. The 10
                                                        // passed to addEvent matches the ten minutes
                                                        // promised in the text.
                                                        if (CalendarUtil.hasEvent(context, getSubscribeTitle())) {
                                                            CalendarUtil.deleteEvent(context, getSubscribeTitle());
                                                        }
                                                        CalendarUtil.addEvent(context, getSubscribeTitle(),
                                                                getSubscribeTitle(),
                                                                appInfo.getOpenTimeMillis(), 10);
                                                        ToastUtil.show("已设置提醒，上线前10分钟提醒您。");
                                                    } catch (Exception e) {
                                                        // Calendar failures are only printed; the success
                                                        // toast is skipped but the reservation stays in
                                                        // effect.
                                                        e.printStackTrace();
                                                    }
                                                } else {
                                                    ToastUtil.show("未得到相关权限，无法添加日程信息！");
                                                }
                                            }));
                            hintDialog.setMessageGravity(Gravity.LEFT);
                            hintDialog.show();
                        }
                        EventTracker.logEvent("ACTION_CLICK_ORDER_GAME_SUCCESS", appInfo.getAppId(), appInfo.getAppName());
                    } else {
                        // 取消预约，系统日程中删除该条提醒
                        PermissionHelper.getInstance().requestCalendarPermissions(
                                b -> {
                                    try {
                                        if (b && CalendarUtil.hasEvent(context, getSubscribeTitle())) {
                                            CalendarUtil.deleteEvent(context, getSubscribeTitle());
                                        }
                                    } catch (Exception e1) {
                                        e1.printStackTrace();
                                    }
                                });
                        ToastUtil.show("已取消预约");
                    }

                } else {
                    // Server-side failure leaves warmupState unchanged and shows the server
                    // message or a default.
                    ToastUtil.show(TextUtils.isEmpty(result.getMessage()) ? "请求失败，请稍后重试" : result.getMessage());
                }
            }
        });
    }

    public void onDownloadClick() {
        // Downloads straight away unless there is a top activity and the welfare prompt config has
        // status 1 with non-empty content and extra.
        Activity activity = ActivityStack.getInstance().getTopActivity();
        WelfarePromptInfo actityWay = ConfigManager.getInstance().getWelfarePrompt();
        if (activity == null || actityWay == null || actityWay.getStatus() != 1
                || TextUtils.isEmpty(actityWay.getContent()) || TextUtils.isEmpty(actityWay.getExtra())) {
            startDownload(); // 继续下载
            return;
        }

        // 如果未登录，提示是否要弹框登录
        if (BtgoPreferences.getInstance().isWelfareDialogDue() && !UserManager.isLoggedIn()
                && AccountStore.getSavedAccount() == null) {
            ConfirmDialog hintDialog = new ConfirmDialog(activity, actityWay.getContent());
            hintDialog.setTitle("福利提示");
            hintDialog.setMessageGravity(Gravity.LEFT);
            // The registration button opens the login screen without downloading; only the primary
            // button continues to startDownload.
            hintDialog.setSecondaryButton("账号注册", new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Activity activity = ActivityStack.getInstance().getTopActivity();
                    if (app.sdk.utils.AppUtils.isAlive(activity)) {
                        activity.startActivity(
                                new Intent(activity, LoginByAccountActivity.class));
                    }
                }
            });
            hintDialog.setPrimaryButton("继续下载", new OnClickListener() {
                @Override
                public void onClick(View v) {
                    startDownload(); // 继续下载
                }
            });
            hintDialog.show();
            // 记录弹框展示时间
            BtgoPreferences.getInstance().setWelfareDialogTime(System.currentTimeMillis());

            // Returning here leaves the download to the dialog's primary button, and recording the
            // show time before return lets isWelfareDialogDue throttle the next prompt.
            return;
        }
        startDownload(); // 继续下载
    }

    public final void startDownload() {
        // With a related app, the chooser decides: type 1 downloads relatedAppInfo and any other
        // value downloads appInfo. Without a live activity, no dialog appears and nothing is
        // downloaded.
        if (relatedAppInfo != null) {
            if (getCurrActivity() != null) {
                // 有母游时弹出选择框
                ChooseDialog editHintDialog = new ChooseDialog(getCurrActivity(),
                        new ChooseDialog.OnChooseListener() {
                            @Override
                            public void onChoose(int type) {
                                if (type == 1) {
                                    DownloadUtils.startDownload(relatedAppInfo, null, null);
                                } else {
                                    DownloadUtils.startDownload(appInfo, null, null);
                                }
                            }


                        });
                editHintDialog.show();
            }
        } else {
            DownloadUtils.startDownload(appInfo, null, null);
        }

    }

    private String getSubscribeTitle() {
        // Serves as both the calendar event's title and the key that hasEvent and deleteEvent
        // match on, so adding and cancelling find the same event only while the app name is
        // unchanged.
        return "《" + appInfo.getAppName() + "》在10分钟后上线啦～";
    }


    /**
     * 获取app按钮的显示状态
     *
     * @param appInfo
     * @param isShowInstall 是否安装之后修改按钮的显示状态 true:是 false:否
     */
    public static final int resolveButtonType(AppInfo appInfo, boolean isShowInstall) {
        int stat = 0;
        // Checks run in fixed precedence and the first match wins, so isShowInstall overrides all
        // app and download state.
        if (isShowInstall) {
            stat = 13;
            return stat;
        }

        // App state 4 gives 11 only when warmup state is 1 and a user is logged in; every other
        // case under state 4 gives 10.
        if (appInfo.getAppState() == 4) {
            if (appInfo.getWarmupState() == 1) {
                boolean isGranted = UserManager.isLoggedIn();
                if (isGranted) {
                    stat = 11;
                } else {
                    stat = 10;
                }

            } else {
                stat = 10;
            }
            return stat;
        }


        if (appInfo.getAppState() == 3) {
            stat = 12;
            return stat;
        }

        // Type 2 apps whose wdApp is not 1 get 14 before any download record is consulted.
        if (appInfo.getTypeId() == 2 &&
                appInfo.getWdApp() != 1) {
            stat = 14;
            return stat;
        }

        AppInfo appInfos = appInfo.getRelatedApp();

        // Download records are looked up by appInfo's file hash; the package name is kept for the
        // install checks below.
        String parentAppId = appInfo.getFileHash();
        String packageName = appInfo.getPackageName();


        DownloadTask downloadFile = null;
        downloadFile = DownloadManager.findTask(parentAppId);
        boolean isDownloading = DownloadManager.isDownloading(parentAppId);
        boolean isPause = false;
        // isTaskCompleted is consulted only when no download is running, so a running task never
        // yields 5.
        if (!isDownloading) {
            isPause = DownloadManager.isTaskCompleted(parentAppId);
        }

        if (downloadFile == null) {
            // The related app's hash is used only when no task exists for appInfo's own hash, and
            // both flags are then recomputed from it.
            if (appInfos != null) {       //子游找不到下载记录时查找母游
                downloadFile = DownloadManager.findTask(appInfos.getFileHash());
                parentAppId = appInfos.getFileHash();
                isDownloading = DownloadManager.isDownloading(parentAppId);
                isPause = false;
                if (!isDownloading) {
                    isPause = DownloadManager.isTaskCompleted(parentAppId);
                }
            }
        }

        if (isDownloading) { // 文件下载中
            stat = 4;
            return stat;
        }

        if (isPause) { // 文件暂停
            stat = 5;
            return stat;
        }

        // A task that exists but has a status other than 5 yields 6, ahead of any install check.
        if (downloadFile != null && downloadFile.getStatus() != 5) { // 有下载文件但未下载完成
            stat = 6;
            return stat;
        }

        // 是否已安装
        boolean installed = AppUtils.isPackageInstalled(packageName);

        // An installed package gives 7 even if a completed task with a file remains.
        if (installed) {  // 已安装
            stat = 7;
            return stat;
        }

        boolean waitingInstall = InstallManager.getInstance().isInstalling(packageName);

        // A package that InstallManager reports as installing gives 8, as does a status 5 task
        // whose file exists at its path or at its APK base name.
        if (waitingInstall) { // 等待安装
            stat = 8;
            return stat;
        }

        // 有下载文件，文件下载完成且安装包存在
        if (downloadFile != null && downloadFile.getStatus() == 5) {
            if (FileUtils.isFile(downloadFile.getFilePath()) ||
                    FileUtils.isFile(AppUtils.getApkBaseName(downloadFile.getFilePath()))) {
                stat = 8;
                return stat;
            }
        }


        // Fallback: for example, app state 0 with type 1, no task and no installed package ends
        // here with 3, the same value styleType starts with.
        stat = 3;

        return stat;
    }
}
