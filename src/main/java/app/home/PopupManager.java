/*
 * Tracks the home screen's popups in a map keyed by popup id (1 to 5). Each EventParams there
 * keeps the load and display state in its source, a priority in its level and the class name of
 * the hosting activity in its title. initPopups fills the map and refreshPopups starts background
 * loads. Each load callback moves its entry to state 2 and calls the matching show method, which
 * runs only while active and only if canShowPopup finds no blocking entry. Activity lifecycle
 * callbacks maintain the foreground and paused activities that the blocking check reads, and
 * marking any popup closed (state 4) calls showNextPopup.
 */
package app.home;

import android.app.Activity;
import android.app.Application;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivivia.android.ui.activity.FirstPayCouponTipActivity;
import com.brivivia.android.ui.activity.MainActivity;
import com.brivivia.android.ui.activity.WelfareTipsActivity;
import com.brivivia.android.ui.dialog.FestivalPopDialog;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.ui.activity.IdentityGuideDialogActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import api.request.MixedEntityRequest;
import app.activity.ActivityStack;
import app.config.ImageLoader;
import app.data.entity.EventParams;
import app.data.entity.IconAction;
import app.model.CouponInfo;
import app.model.CustomerService;
import app.model.HomeTipPair;
import app.sdk.callback.SdkManager;
import app.sdk.ui.helper.AsyncLoader;
import app.sdk.ui.helper.Navigator;
import com.brivivia.sdk.common.user.UserInfo;
import app.cache.user.UserManager;
import app.sdk.utils.AppUtils;
import sdk.base.BasePresenterDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 首页弹窗的加载与显示顺序管理
 */
public class PopupManager {
    /**
     * Shared instance created lazily by getInstance; every construction registers another set of
     * lifecycle callbacks on the application.
     */
    public static PopupManager instance;
    // 弹窗id：1 新手引导，2 实名认证，3 代金券/节日弹窗，4 福利提示，5 首页Tip图
    // 状态：0 空闲，1 加载中，2 已加载，3 已显示，4 已关闭
    public Map<Integer, EventParams> popups = new HashMap<>();
    /**
     * Activity most recently resumed; cleared when that same activity pauses, so null means
     * nothing is in the foreground.
     */
    public Activity currentActivity;
    /**
     * Activities created and not yet destroyed, in creation order; showNextPopup posts its work on
     * the window of the first one.
     */
    public List<Activity> createdActivities = new ArrayList<>();
    /**
     * Filled on pause and emptied on start, resume or stop, so it holds activities that are paused
     * but neither resumed nor stopped; a popup activity in this list still counts as visible for
     * blocking.
     */
    public List<Activity> resumedActivities = new ArrayList<>();
    /**
     * Gate checked by showNextPopup and every show method, which return early while it is false;
     * changed only through setActive.
     */
    public boolean active;

    /**
     * Not synchronized, so callers are expected on one thread, as the lifecycle callbacks and
     * posted runnables are.
     */
    public static PopupManager getInstance() {
        if (instance == null) {
            instance = new PopupManager();
        }
        return instance;
    }

    /**
     * Casts the context from BaseApplication to Application, so that context must be the
     * Application object.
     */
    public PopupManager() {
        Application app = (Application) BaseApplication.getAppContext();
        app.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    /**
     * Keeps currentActivity, createdActivities and resumedActivities in step with the activity
     * lifecycle; the only popup state changed here is id 2.
     */
    public Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            createdActivities.add(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Removal on start covers an activity that was paused and stopped before coming back.
            resumedActivities.remove(activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            resumedActivities.remove(activity);
            currentActivity = activity;
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // Recorded on pause so a popup activity that is paused but not yet stopped keeps
            // blocking others in isBlockedBy.
            resumedActivities.add(activity);
            if (activity == currentActivity) {
                currentActivity = null;
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            resumedActivities.remove(activity);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            createdActivities.remove(activity);
            // Destroying the identity guide activity marks popup 2 closed, and updatePopupStatus
            // with state 4 then tries the next popup.
            if (activity instanceof IdentityGuideDialogActivity) {
                updatePopupStatus(2, 4);
            }
        }
    };

    /**
     * Starts loads for the entries keyed 2, 3 and 5; keys 1 and 4 have no loader here. Each loader
     * returns at once unless its entry is in state 0, so repeated calls do not restart a load that
     * is running or finished.
     */
    public void refreshPopups() {
        for (Map.Entry<Integer, EventParams> entry : popups.entrySet()) {
            EventParams event = entry.getValue();
            switch (event.getStatus()) {
                case 2:
                    loadPopupImage();
                    break;
                case 3:
                    loadCouponInfo();
                    break;
                case 5:
                    loadStartupImage();
                    break;
            }
        }
    }

    /**
     * The novice entry (key 1) is kept as is when already present, so its state survives repeated
     * calls, while entries 2 to 5 are replaced by new objects each time, which discards their
     * state and extras before refreshPopups starts new loads.
     */
    public void initPopups() {
        boolean isNoviceGuideNeeded = BtgoPreferences.getInstance().isNoviceGuideNeeded2300();
        if (isNoviceGuideNeeded) {
            if (popups.get(1) == null) {
                EventParams novice = new EventParams();
                novice.setStatus(1);
                novice.setTitle(MainActivity.class.getName());
                int step = BtgoPreferences.getInstance().getHomeNoviceGuideStep();
                // Guide step 6 or more gives level 0 and anything lower gives 1; for example step
                // 3 gives level 1, which blocks every lower-level entry in isBlockedBy until the
                // novice entry reaches state 4.
                novice.setLevel(step >= 6 ? 0 : 1);
                // The getStatus value doubles as the map key, so this entry is stored under 1; the
                // other entries below follow the same pattern.
                popups.put(novice.getStatus(), novice);
            }
        } else {
            popups.remove(1);
        }

        String userId = UserManager.getCurrentUserId();
        EventParams identity = new EventParams();
        identity.setStatus(2);
        identity.setTitle(IdentityGuideDialogActivity.class.getName());
        identity.setUrl(userId);
        popups.put(identity.getStatus(), identity);

        EventParams welfare = new EventParams();
        welfare.setStatus(4);
        welfare.setTitle(WelfareTipsActivity.class.getName());
        welfare.setUrl(userId);
        popups.put(welfare.getStatus(), welfare);

        EventParams welfareTip = new EventParams();
        welfareTip.setStatus(5);
        welfareTip.setTitle(WelfareTipsActivity.class.getName());
        welfareTip.setUrl(userId);
        popups.put(welfareTip.getStatus(), welfareTip);

        EventParams gameCoupon = new EventParams();
        gameCoupon.setStatus(3);
        gameCoupon.setTitle(FirstPayCouponTipActivity.class.getName());
        gameCoupon.setUrl(userId);
        popups.put(gameCoupon.getStatus(), gameCoupon);
        // Runs after all five keys are in place so each loader finds its fresh entry in state 0.
        refreshPopups();
    }


    public boolean showCouponPopup() {
        if (!active) {
            return false;
        }

        // Popup 3 is shown only over MainActivity in the foreground.
        if (currentActivity == null || !(currentActivity instanceof MainActivity)) {
            return false;
        }

        EventParams event = getPopupInfo(3);
        Bundle extras = event.getExtras();
        // Source 2 means loaded; source 0 starts a load instead, whose callback tries to show the
        // popup when data arrives.
        if (event.getSource() == 2 && canShowPopup(event.getStatus()) && extras != null) {
            // Both stored times and the current time are formatted to the calendar day, so an
            // equal string means the dialog already appeared today; a stored time from the
            // previous day formats differently and allows it again.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            long time = System.currentTimeMillis();
            long festivalDialogTime = BtgoPreferences.getInstance().getFestivalDialogTime();
            String festivalDateStr = format.format(festivalDialogTime);
            String currentDateStr = format.format(time);
            IconAction popInfo = extras.getParcelable("popInfo");
            // The festival dialog has priority over the coupon list, and the static festivalShown
            // flag stops it from appearing twice.
            if (!FestivalPopDialog.festivalShown && popInfo != null && !TextUtils.equals(festivalDateStr, currentDateStr)) {
                // The dialog appears later, once Glide delivers the image, but the state moves to
                // 3 right away so no other popup starts meanwhile.
                showFestivalPopup(popInfo, event);
                updatePopupStatus(3, 3);
                return true;
            }

            // Reached when the festival dialog is skipped; the coupon list gets its own
            // once-per-day check.
            long exclusiveCouponDialogTime = BtgoPreferences.getInstance().getExclusiveCouponDialogTime();
            ArrayList couponInfos = extras.getParcelableArrayList("couponInfos");
            String gameCouponDateStr = format.format(exclusiveCouponDialogTime);
            if (couponInfos != null && couponInfos.size() > 0 &&
                    !TextUtils.equals(gameCouponDateStr, currentDateStr)) {
                // The title is reset to the coupon activity so isBlockedBy recognizes that
                // activity while it is in front or paused.
                event.setTitle(FirstPayCouponTipActivity.class.getName());
                PageRouter.openFirstPayCouponTip(couponInfos);
                // Storing now makes the next call today find the same day string and skip the
                // list.
                BtgoPreferences.getInstance().setExclusiveCouponDialogTime(System.currentTimeMillis());
                updatePopupStatus(3, 3);
                return true;
            }
        } else if (event.getSource() == 0) {
            // State 0 means nothing has been requested yet; the load's callback calls back into
            // this method when the data arrives.
            loadCouponInfo();
        }
        return false;
    }

    /**
     * Shows the tip chosen by loadStartupImage, which stores the image path and type 1 or 2 in the
     * extras of entry 5.
     */
    public boolean showStartupImage() {
        if (!active) {
            return false;
        }

        if (currentActivity == null || !(currentActivity instanceof MainActivity)) {
            return false;
        }

        EventParams event = getPopupInfo(5);
        Bundle extras = event.getExtras();
        if (event.getSource() == 2 && canShowPopup(event.getStatus()) && extras != null) {
            String filePath = extras.getString("imgFilePath");
            int type = extras.getInt("type");
            // A missing path or a type other than 1 or 2 returns false without changing state, so
            // the entry stays at 2 and a later pass tries again.
            if (TextUtils.isEmpty(filePath) || type <= 0 || type >= 3) {
                return false;
            }
            int tipType = extras.getInt("type");
            switch (tipType) {
                case 1:
                    PageRouter.openGetScoreByBindPhone(filePath);
                    break;
                case 2:
                    PageRouter.openHasGainedScore(filePath);
                    break;
            }
            // Like the other popups, the state moves to 3 here, so a later showNextPopup does not
            // open the same tip again.
            updatePopupStatus(5, 3);
            return true;
        } else if (event.getSource() == 0) {
            loadStartupImage();
        }
        return false;
    }

    /**
     * 尝试显示实名认证提示
     */
    public boolean showImageTip() {
        // Unlike the other show methods, popup 2 does not require MainActivity to be in the
        // foreground, only that canShowPopup finds an activity and no blocking entry.
        if (!active) {
            return false;
        }

        EventParams eventParams = getPopupInfo(2);
        Bundle extras = eventParams.getExtras();
        if (eventParams.getSource() == 2 && canShowPopup(eventParams.getStatus()) && extras != null) {
            // State 3 set here is cleared to 4 only when IdentityGuideDialogActivity is destroyed,
            // through onActivityDestroyed.
            Navigator.openIdentityGuide(extras.getString("imgFilePath"));
            updatePopupStatus(2, 3);
            return true;
        } else if (eventParams.getSource() == 0) {
            loadPopupImage();
        }
        return false;
    }

    public boolean showWelfareTip() {
        if (!active) {
            return false;
        }

        if (currentActivity == null || !(currentActivity instanceof MainActivity)) {
            return false;
        }

        EventParams popupInfo = getPopupInfo(4);
        // Popup 4 has no loader, so it may show only while its state is still 0.
        if (popupInfo.getSource() != 0) {
            return false;
        }
        if (currentActivity == null || !(currentActivity instanceof MainActivity) ||
                !canShowPopup(4)) {
            return false;
        }

        // All three sources must be present and the user's showCouponTip flag must equal 1 before
        // the welfare tips page opens with the coupon title.
        CustomerService customerService = SdkManager.getInstance().getCustomerService();
        UserInfo userInfo = UserManager.getUserInfo();
        CouponInfo couponInfo = SdkManager.getInstance().getCouponInfo();
        if (userInfo == null || userInfo.getShowCouponTip() != 1 || couponInfo == null || TextUtils.isEmpty(couponInfo.getCouponTitle())
                || customerService == null) {
            return false;
        }

        PageRouter.openWelfareTips(0, couponInfo.getCouponTitle());
        return true;
    }

    /**
     * Loads the image for popup 5 only from state 0; the user's guide type picks tip 1 (once per
     * day per user) or tip 2, and any other type does nothing.
     */
    public final void loadStartupImage() {
        EventParams eventParams = getPopupInfo(5);
        if (eventParams == null || eventParams.getSource() != 0) {
            return;
        }
        // Without tip data or a cached user there is nothing to load, and the entry stays at state
        // 0.
        HomeTipPair homeTipPair = SdkManager.getInstance().getHomeTipPair();
        final UserInfo userInfo = UserManager.getUserInfo();
        if (homeTipPair == null || userInfo == null) {
            return;
        }
        final String currentUserId = UserManager.getCurrentUserId();
        int guideType = userInfo.getGuideType();
        switch (guideType) {
            case 1:
                // The stored value is compared as a yyyyMMdd string with today's date, so an equal
                // value means tip 1 was already shown today.
                String getScoreBindPhone = BtgoPreferences.getInstance().getScoreBindPhoneTime(userInfo.getUserId());
                SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
                String currentTime = format.format(System.currentTimeMillis());
                // 如果今天没显示过并且homeTipPair里含有Tip图片和Action
                if (!TextUtils.equals(getScoreBindPhone, currentTime) &&
                        !TextUtils.isEmpty(homeTipPair.getTip1Img()) && homeTipPair.getTip1Action() != null) {
                    // State 1 marks the load as running, so canShowPopup refuses entry 5 and this
                    // method returns early until the callback sets another state.
                    PopupManager.getInstance().updatePopupStatus(5, 1);
                    AsyncLoader.execute(new AsyncLoader.RequestSupplier<String>() {
                        @Override
                        public String get() {
                            try {
                                // Runs on the loader's background thread; future.get blocks until
                                // Glide has downloaded the file at original size, and any failure
                                // yields the empty string.
                                FutureTarget<File> future = ImageLoader.getRequestManager(BaseApplication.getAppContext()).load(homeTipPair.getTip1Img())
                                        .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                                File downloadFile = future.get();
                                if (downloadFile != null && downloadFile.exists()) {
                                    return downloadFile.getPath();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return "";
                        }
                    }, new AsyncLoader.ResponseCallback<String>() {
                        @Override
                        public void onResult(String filePath) {
                            // Drops the result untouched if the signed-in user changed while the
                            // download ran.
                            if (!TextUtils.equals(currentUserId, UserManager.getCurrentUserId())) {
                                return;
                            }
                            if (!TextUtils.isEmpty(filePath) && TextUtils.equals(UserManager.getCurrentUserId(), userInfo.getUserId())) {
                                // Resetting the guide type on the cached user makes later calls
                                // fall through the switch, so the tip is loaded once for that user
                                // object.
                                userInfo.setGuideType(0);
                                EventParams eventParams = PopupManager.getInstance().getPopupInfo(5);
                                // State 2 is set and the extras filled before showStartupImage
                                // runs, since that method reads both.
                                PopupManager.getInstance().updatePopupStatus(5, 2);
                                Bundle extras = eventParams.getExtras();
                                if (extras == null) {
                                    extras = new Bundle();
                                    eventParams.setExtras(extras);
                                }
                                extras.putString("imgFilePath", filePath);
                                extras.putInt("type", 1);
                                PopupManager.this.showStartupImage();
                            } else {
                                // An empty path or a user mismatch puts the entry back to 0 so a
                                // later refresh or show call retries the download.
                                PopupManager.getInstance().updatePopupStatus(5, 0);
                            }
                        }
                    });
                }
                break;
            case 2:
                // 如果本次登录没有显示过，并且homeTipPair中有Tip图片
                if (!TextUtils.isEmpty(homeTipPair.getTip2Img()) && homeTipPair.getTip2Action() != null) {
                    PopupManager.getInstance().updatePopupStatus(5, 1);
                    AsyncLoader.execute(new AsyncLoader.RequestSupplier<String>() {
                        @Override
                        public String get() {
                            try {
                                FutureTarget<File> future = ImageLoader.getRequestManager(BaseApplication.getAppContext()).load(homeTipPair.getTip2Img())
                                        .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                                File downloadFile = future.get();
                                if (downloadFile != null && downloadFile.exists()) {
                                    return downloadFile.getPath();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return "";
                        }
                    }, new AsyncLoader.ResponseCallback<String>() {
                        @Override
                        public void onResult(String filePath) {
                            if (!TextUtils.equals(currentUserId, UserManager.getCurrentUserId())) {
                                return;
                            }
                            if (!TextUtils.isEmpty(filePath) && TextUtils.equals(UserManager.getCurrentUserId(), userInfo.getUserId())) {
                                userInfo.setGuideType(0);
                                EventParams eventParams = PopupManager.getInstance().getPopupInfo(5);
                                PopupManager.getInstance().updatePopupStatus(5, 2);
                                Bundle extras = eventParams.getExtras();
                                if (extras == null) {
                                    extras = new Bundle();
                                    eventParams.setExtras(extras);
                                }
                                extras.putString("imgFilePath", filePath);
                                extras.putInt("type", 2);
                                PopupManager.this.showStartupImage();
                            } else {
                                PopupManager.getInstance().updatePopupStatus(5, 0);
                            }
                        }
                    });
                }
                break;
        }
    }

    /**
     * Requests coupon data for popup 3 only from state 0; the state is not set to 1 while the
     * request runs.
     */
    public final void loadCouponInfo() {
        EventParams eventParams = getPopupInfo(3);
        if (eventParams == null || eventParams.getSource() != 0) {
            return;
        }

        // Captured before the request so the callback can drop data that belongs to a user who has
        // since signed out.
        final String currentUserId = UserManager.getCurrentUserId();
        AsyncLoader.execute(new AsyncLoader.RequestSupplier<MixedEntityRequest>() {
            @Override
            public MixedEntityRequest get() {
                MixedEntityRequest request = new MixedEntityRequest();
                request.requestEntity();
                return request;
            }
        }, new AsyncLoader.ResponseCallback<MixedEntityRequest>() {
            @Override
            public void onResult(MixedEntityRequest request) {
                if (!TextUtils.equals(currentUserId, UserManager.getCurrentUserId())) {
                    return;
                }

                // On a failed request nothing changes, so the entry stays at 0 and the next
                // showCouponPopup call issues another request.
                if (request.isSuccess()) {
                    EventParams popupInfo = getInstance().getPopupInfo(3);
                    Bundle extras = popupInfo.getExtras();
                    if (extras == null) {
                        extras = new Bundle();
                        popupInfo.setExtras(extras);
                    }
                    // A non-empty coupon list is stored and shown first; in that case the single
                    // IconAction entity is not read.
                    List entity = request.getEntities();
                    if (entity != null && entity.size() != 0) {
                        extras.putParcelableArrayList("couponInfos", new ArrayList<>(entity));
                        getInstance().updatePopupStatus(3, 2);
                        PopupManager.this.showCouponPopup();
                        return;
                    }

                    IconAction popInfo = request.getEntity();
                    if (popInfo != null) {
                        extras.putParcelable("popInfo", popInfo);
                        getInstance().updatePopupStatus(3, 2);
                        PopupManager.this.showCouponPopup();
                        return;
                    }

                    // 以上都没有，设为空
                    getInstance().updatePopupStatus(3, 2);
                    // With neither a list nor an entity, the entry reaches state 2 with no new
                    // data, so this call finds nothing and the entry is not reloaded because its
                    // state is no longer 0.
                    PopupManager.this.showCouponPopup();
                }
            }
        });
    }

    /**
     * Downloads the image for popup 2 from the welfare tip URL and then tries showImageTip.
     */
    public final void loadPopupImage() {
        EventParams identityPopupInfo = getPopupInfo(2);
        if (identityPopupInfo == null || identityPopupInfo.getSource() != 0) {
            return;
        }
        final UserInfo userInfo = UserManager.getUserInfo();
        // Requires a signed-in user, a popup mode other than 1, a non-zero welfare tip type and a
        // non-empty image URL; otherwise the entry stays at 0.
        if (!UserManager.isLoggedIn() || UserManager.getUserInfo().getPopupMode() == 1 ||
                SdkManager.getInstance().getWelfareTipType() == 0 ||
                TextUtils.isEmpty(SdkManager.getInstance().getWelfareTipImageUrl())) {
            return;
        }

        // Marked as loading before the background work starts, so canShowPopup refuses entry 2
        // until the result arrives.
        updatePopupStatus(2, 1);
        final String url = SdkManager.getInstance().getWelfareTipImageUrl();
        AsyncLoader.execute(new AsyncLoader.RequestSupplier<String>() {
            @Override
            public String get() {
                try {
                    FutureTarget<File> future = ImageLoader.getRequestManager(BaseApplication.getAppContext()).load(url)
                            .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                    File downloadFile = future.get();
                    if (downloadFile != null && downloadFile.exists()) {
                        return downloadFile.getPath();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }
        }, new AsyncLoader.ResponseCallback<String>() {
            @Override
            public void onResult(String result) {
                // The path is used only if the download succeeded and the current user still
                // matches the user read before the load; otherwise state returns to 0 so a later
                // call can retry.
                if (!TextUtils.isEmpty(result) && TextUtils.equals(UserManager.getCurrentUserId(), userInfo.getUserId())) {
                    EventParams eventParams = getInstance().getPopupInfo(2);
                    getInstance().updatePopupStatus(2, 2);

                    Bundle extras = eventParams.getExtras();
                    if (extras == null) {
                        extras = new Bundle();
                        eventParams.setExtras(extras);
                    }
                    extras.putString("imgFilePath", result);

                    // 尝试显示实名认证提示
                    PopupManager.this.showImageTip();
                } else {
                    getInstance().updatePopupStatus(2, 0);
                }
            }
        });
    }

    /**
     * Lookup by popup id; returns null for a key not in the map, such as 1 when the novice guide
     * is not needed.
     */
    public EventParams getPopupInfo(int status) {
        return popups.get(status);
    }

    /**
     * Turning active on immediately tries to show a pending popup; turning it off only makes later
     * show attempts return early.
     */
    public void setActive(boolean isActive) {
        active = isActive;
        if (active) {
            showNextPopup();
        }
    }

    /**
     * Despite the parameter name, this changes an entry's level, the priority compared in
     * isBlockedBy, not its state.
     */
    public void setPopupStatus(int eventId, int level) {
        EventParams event = getPopupInfo(eventId);
        if (event != null) {
            event.setLevel(level);
        }
    }

    /**
     * Tries pending popups one per pass: after a 500 ms delay it walks the map and stops at the
     * first show method that returns true.
     */
    public void showNextPopup() {
        if (!active) {
            return;
        }

        // Without any created activity there is no window to post on, so nothing is attempted.
        if (createdActivities == null || createdActivities.size() <= 0) {
            return;
        }

        View view = createdActivities.get(0).getWindow().getDecorView();
        if (view == null) {
            return;
        }

        // Posting on a decor view runs the loop on the main thread after the current work, giving
        // a closing activity time to leave the paused list.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                Set<Map.Entry<Integer, EventParams>> entrySet = getPopups().entrySet();
                boolean shown = false;
                for (Map.Entry<Integer, EventParams> entry : entrySet) {
                    EventParams popupInfo = entry.getValue();
                    // Key 1 has no case, so the novice entry is never shown from here; it only
                    // blocks others through its level.
                    switch (popupInfo.getStatus()) {
                        case 5:
                            shown = showStartupImage();
                            break;
                        case 2:
                            shown = showImageTip();
                            break;
                        case 4:
                            shown = showWelfareTip();
                            break;
                        case 3:
                            shown = showCouponPopup();
                            break;
                    }
                    if (shown) {
                        break;
                    }
                }
            }
        }, 500);
    }

    /**
     * Sets an entry's state (0 idle, 1 loading, 2 loaded, 3 shown, 4 closed); an unknown id is
     * ignored, but state 4 still tries the next popup.
     */
    public void updatePopupStatus(int eventId, int source) {
        EventParams event = getPopupInfo(eventId);
        if (event != null) {
            event.setSource(source);
        }
        // 弹窗关闭后尝试显示下一个
        if (source == 4) {
            showNextPopup();
        }

    }

    /**
     * True when an activity is in the foreground or at least one is paused but not stopped.
     */
    public final boolean hasActivities() {
        return currentActivity != null ||
                (resumedActivities != null && resumedActivities.size() > 0);
    }

    /**
     * A popup may show only when an activity exists, its own state is 0 or 2, and no entry in the
     * map blocks it.
     */
    public boolean canShowPopup(final int eventId) {
        EventParams event = getPopupInfo(eventId);

        if (!hasActivities() || event == null) {
            return false;
        }

        // States 1 (loading), 3 (shown) and 4 (closed) all refuse; callers other than
        // showWelfareTip additionally require state 2 themselves.
        int status = event.getSource();
        if (status == 1 || status == 3 || status == 4) {
            return false;
        }

        Set<Map.Entry<Integer, EventParams>> entrySet = popups.entrySet();
        for (Map.Entry<Integer, EventParams> popupInfoEntry : entrySet) {
            // The loop also compares the entry with itself, which never blocks: its level is not
            // greater than its own and its state cannot be 3 here.
            if (isBlockedBy(event, popupInfoEntry.getValue())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Decides whether cmpEvent prevents event from showing, first by priority, then by whether
     * cmpEvent is shown and its activity is visible or shared.
     */
    public final boolean isBlockedBy(EventParams event, EventParams cmpEvent) {
        int status = cmpEvent.getSource();
        // For example, a level-1 entry blocks a level-0 entry in every state except 4, even while
        // it is still idle or loading.
        boolean blockByLevel = cmpEvent.getLevel() > event.getLevel() && status != 4;
        if (blockByLevel) {
            return true;
        }

        // 只有已显示的弹窗才会继续阻挡
        if (status != 3) {
            // A lower or equal level entry blocks only while it is in state 3.
            return false;
        }

        // The title holds the class name of the activity hosting the shown popup, so a match with
        // the foreground or a paused activity means it is still on screen.
        if (currentActivity != null && TextUtils.equals(currentActivity.getClass().getName(), cmpEvent.getTitle())) {
            // 该弹窗所在的Activity正在前台
            return true;
        } else {
            // 该弹窗所在的Activity已暂停但尚未停止
            for (int i = 0; i < resumedActivities.size(); i++) {
                if (TextUtils.equals(cmpEvent.getTitle(), resumedActivities.get(i).getClass().getName())) {
                    return true;
                }
            }
        }

        // A shown popup whose activity is not visible still blocks popups with the same title;
        // entries 4 and 5 both use WelfareTipsActivity, so entry 4 in state 3 blocks entry 5.
        boolean isBlockedByActivity = TextUtils.equals(event.getTitle(), cmpEvent.getTitle());
        return isBlockedByActivity;
    }

    /**
     * The top activity is captured now, before the image arrives, and the dialog is built on it
     * only if it is still alive when Glide delivers the drawable.
     */
    public final void showFestivalPopup(final IconAction iconAction, final EventParams event) {
        final Activity activity = ActivityStack.getInstance().getTopActivity();
        String url = null;
        if (iconAction != null) {
            url = iconAction.getIcon();
            // A null iconAction loads nothing, so no dialog appears even though showCouponPopup
            // has already set state 3.
            Glide.with(BaseApplication.getAppContext()).load(url).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    if (!AppUtils.isAlive(activity)) {
                        return;
                    }
                    BasePresenterDialog dialog = new FestivalPopDialog(activity, resource, iconAction);
                    // Pointing the title at the hosting activity lets isBlockedBy treat the
                    // festival dialog as visible while that activity is in front or paused.
                    event.setTitle(activity.getClass().getName());
                    dialog.show();
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
        }
    }


    /**
     * Used by the posted runnable in showNextPopup to read the same map that the show methods
     * update.
     */
    private Map<Integer, EventParams> getPopups() {
        return popups;
    }
}
