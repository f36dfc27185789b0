/*
 * Static helpers that mostly get their Context from context(): the AppContext value, or else the
 * application context. They start screens through startActivity(), which adds NEW_TASK and turns
 * any failure into false so callers can fall back. Dialling falls back to copying the number; a QQ
 * chat tries a web fallback and otherwise copies the number; a link shows a toast. isAlive and
 * isValidContext call each other to decide whether an activity, fragment or view can still be
 * shown to. The remaining methods read device and package data, style the status bar, and pass a
 * login reply's JSON to the session and to the callback package's SdkManager.
 */
package app.sdk.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.activity.ActivityStack;
import app.cache.user.UserManager;
import app.model.CouponInfo;
import app.model.CustomerService;
import app.model.RealNameAuthConfig;
import app.model.VipInfo2;
import app.sdk.callback.AppContext;
import app.sdk.callback.SdkManager;
import app.util2.ToastUtil;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.entity.OtherConfigInfo;
import com.brivivia.sdk.common.user.UserInfo;

/**
 * Helpers of the SDK part: liveness of screens, status bar and keyboard, clipboard, calls, QQ,
 * other apps, device ids, and the SDK's own login screen.
 */
public class AppUtils {

    public static final String LOGIN_ACTIVITY = "com.brivivia.sdk.ui.activity.LoginActivity";

    public static final String WELFARE_TIPS_ACTIVITY = "com.brivivia.android.ui.activity.WelfareTipsActivity";

    /**
     * Set by the application once it has started: the SDK is running inside the app itself.
     */
    public static boolean enabled = false;

    public static boolean isEnabled() {
        return enabled;
    }

    public static Context context() {
        // Falls back to the application context when AppContext holds none.
        Context context = AppContext.getContext();
        return context != null ? context : BaseApplication.getAppContext();
    }

    /**
     * Whether a screen (an activity, a fragment, a view, or a presenter's view that is one of
     * them) can still be shown to.
     */
    public static boolean isAlive(Object target) {
        if (target == null) {
            return false;
        }
        if (target instanceof Activity) {
            Activity activity = (Activity) target;
            // An activity that is finishing or already destroyed can no longer show anything.
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        if (target instanceof Fragment) {
            Fragment fragment = (Fragment) target;
            // A fragment counts only while it is added, not detached, and its host activity is
            // alive; getActivity() returns null once the fragment is removed, and isAlive turns
            // that into false.
            return fragment.isAdded() && !fragment.isDetached() && isAlive(fragment.getActivity());
        }
        if (target instanceof View) {
            // A view is judged by the activity behind its context.
            return isValidContext(((View) target).getContext());
        }
        // Any other object counts as alive.
        return true;
    }

    public static boolean isValidContext(Context context) {
        if (context == null) {
            return false;
        }
        Context base = context;
        // Unwraps ContextWrappers, such as a theme wrapper around a view's context, until an
        // Activity is reached.
        while (base instanceof ContextWrapper && !(base instanceof Activity)) {
            Context next = ((ContextWrapper) base).getBaseContext();
            // Stops at a null or self-referencing base, so the loop cannot spin forever.
            if (next == null || next == base) {
                break;
            }
            base = next;
        }
        if (base instanceof Activity) {
            return isAlive(base);
        }
        // A context with no activity behind it, such as the application's, counts as valid.
        return true;
    }

    public static int dpToPx(float dp) {
        // Adding 0.5 rounds to the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5 = 28px.
        return (int) (dp * context().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the framework's own dimension by name; getIdentifier returns 0 when it is not
        // found, and the height is then 0.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    public static void setFullScreen(boolean fullScreen, Activity activity) {
        Window window = activity.getWindow();
        if (fullScreen) {
            // FLAG_FULLSCREEN hides the status bar; clearing it shows the bar again.
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Colours the status bar; on a light colour the status bar icons turn dark.
     */
    public static void setStatusBarColor(int colorRes, Activity activity) {
        if (activity == null) {
            return;
        }
        int color = ContextCompat.getColor(activity, colorRes);
        Window window = activity.getWindow();
        // The window must draw the system bar backgrounds itself, or setStatusBarColor has no
        // effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        // The light status bar flag exists only from API 23; on older versions the icons keep
        // their default colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            // Weighted luminance from 0 to 1: white gives 1.0 and gets dark icons, while pure red
            // gives 0.299 and keeps light icons.
            double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
            if (luminance > 0.5) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                // Clearing the flag lets a bar switched back to a dark colour get light icons
                // again.
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }

    public static void hideSoftInput(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            // With nothing focused, the decor view's window token still identifies the window
            // whose keyboard is hidden.
            focus = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static void showSoftInput(Activity activity, View view) {
        // The input method only shows for a focused view, so focus is requested first.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            // A null text is copied as "".
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
        }
    }

    public static boolean startActivity(Intent intent) {
        try {
            // NEW_TASK is added because context() is usually not an activity. This changes the
            // caller's intent. Any failure, such as no app handling the intent, returns false
            // instead of throwing.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context().startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void dialPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        // A tel: URI opens the dialer with the number filled in, without calling. When no dialer
        // starts, the number is copied and shown in a toast.
        if (!startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)))) {
            copyToClipboard(phone);
            ToastUtil.show("已复制号码：" + phone);
        }
    }

    public static void openContact(String phone) {
        dialPhone(phone);
    }

    public static void openBrowser(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Shows a toast when no app can open the link.
        if (!startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)))) {
            ToastUtil.show("没有可打开链接的应用");
        }
    }

    public static void openUrl(String url) {
        openBrowser(url);
    }

    /**
     * Opens a QQ chat with the given number; without QQ the fallback is opened when it is a web
     * address, else the number is copied.
     */
    public static void openQqChat(String qq, String fallback) {
        if (TextUtils.isEmpty(qq)) {
            return;
        }
        // Builds the chat URI around the number; startActivity fails when no installed app handles
        // this scheme.
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq + "&version=1"));
        if (startActivity(intent)) {
            return;
        }
        // Only http and https fallbacks go to the browser; any other fallback text leads to
        // copying the QQ number instead.
        if (!TextUtils.isEmpty(fallback) && (fallback.startsWith("http://") || fallback.startsWith("https://"))) {
            openBrowser(fallback);
        } else {
            copyToClipboard(qq);
            ToastUtil.show("未安装QQ，已复制QQ号：" + qq);
        }
    }

    public static void openContactLink(String qq, String fallback) {
        openQqChat(qq, fallback);
    }

    /**
     * Opens QQ's join-group page for the group key; without QQ the group number is copied.
     */
    public static void joinQqGroup(String key, String groupNumber) {
        // The key is appended, unencoded, to the end of the fixed URI.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        // An empty key short-circuits, so the built intent is never started and the group number
        // is copied.
        if (TextUtils.isEmpty(key) || !startActivity(intent)) {
            copyToClipboard(groupNumber);
            ToastUtil.show("未安装QQ，已复制QQ群号：" + groupNumber);
        }
    }

    public static boolean isPackageInstalled(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // getPackageInfo throws for an absent package, which is caught as false. On Android 11
            // and later, packages hidden from this app by package visibility also count as not
            // installed.
            return context().getPackageManager().getPackageInfo(packageName, 0) != null;
        } catch (Exception e) {
            return false;
        }
    }

    public static void launchApp(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        // Null both for a missing package and for one without a launcher activity; both get the
        // same toast.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            ToastUtil.show("该应用未安装");
            return;
        }
        // NEW_TASK is always added, since the given context need not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static List<PackageInfo> getInstalledPackages(Context context) {
        try {
            // Any failure yields an empty, mutable list, so callers can iterate without a null
            // check.
            return context.getPackageManager().getInstalledPackages(0);
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public static boolean isOwnOrSystemApp(ApplicationInfo info) {
        if (info == null) {
            // A null info counts as own or system, so callers that filter those out skip it.
            return true;
        }
        return (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0
                || TextUtils.equals(info.packageName, context().getPackageName());
    }

    public static void bringToFront(Activity activity) {
        if (activity == null) {
            return;
        }
        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            // MOVE_TASK_WITH_HOME moves the home screen behind the task, so backing out of the
            // task lands on the launcher.
            manager.moveTaskToFront(activity.getTaskId(), ActivityManager.MOVE_TASK_WITH_HOME);
        }
    }

    /**
     * Finishes every screen of the app except the one in front.
     */
    public static void finishStoppedActivities() {
        ActivityStack stack = ActivityStack.getInstance();
        Activity top = stack.getTopActivity();
        // Iterates over a copy, so the loop is unaffected if the stack's list changes while
        // activities finish. Entries whose activity is null are skipped.
        for (ActivityStack.ActivityRef ref : new ArrayList<>(stack.activities)) {
            Activity activity = ref.get();
            // Activities already finishing are left alone, so finish() is not called on them
            // twice.
            if (activity != null && activity != top && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public static boolean isMainProcess(Context context) {
        // Secondary processes are named like "package:suffix", so only the main process name
        // equals the package name.
        return TextUtils.equals(context.getPackageName(), getCurrentProcessName(context));
    }

    public static String getCurrentProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // API 28 and later report the process name directly; older versions search the running
            // processes for this pid.
            return android.app.Application.getProcessName();
        }
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        // When the lookup finds nothing, this falls back to the package name, which makes
        // isMainProcess() true.
        return context.getPackageName();
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId() {
        // ANDROID_ID; a null value is returned as "".
        String id = Settings.Secure.getString(context().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getDeviceId() {
        return getAndroidId();
    }

    public static String getDeviceMark() {
        return getDeviceId();
    }

    /**
     * The Wi-Fi hardware address, "" where the system hides it.
     */
    public static String getMacAddress() {
        try {
            // Only the interface named wlan0 is read; with no such interface the result is "".
            for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!"wlan0".equalsIgnoreCase(face.getName())) {
                    continue;
                }
                byte[] mac = face.getHardwareAddress();
                if (mac == null) {
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    // Each byte becomes two upper-case hex digits and a colon, and negative bytes
                    // still give two digits: {0x02, 0xAB} gives "02:AB:", and the trailing colon
                    // is removed to give "02:AB".
                    sb.append(String.format("%02X:", b));
                }
                if (sb.length() > 0) {
                    sb.deleteCharAt(sb.length() - 1);
                }
                return sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getOsVersionName() {
        return Build.VERSION.RELEASE == null ? "" : Build.VERSION.RELEASE;
    }

    public static int getOsVersionCode() {
        return Build.VERSION.SDK_INT;
    }

    public static int getVersionCode() {
        return DisplayUtils.getVersionCode();
    }

    public static String getVersionName() {
        return DisplayUtils.getVersionName();
    }

    public static String getAppName() {
        return DisplayUtils.getAppName();
    }

    /**
     * The last segment of a URL's path, without its query.
     */
    public static String getFileName(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String path = url;
        // The query is cut first, so a '/' inside it is not taken as the last separator:
        // "a/b/c.apk?x=1/2" gives "c.apk". With no '/' at all, lastIndexOf returns -1 and the
        // whole path is returned.
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * Opens the SDK login screen; with autoLoading it logs in with the saved account's token.
     */
    public static void startLoginActivity(Context context, boolean autoLoading) {
        Intent intent = new Intent();
        intent.setClassName(context, LOGIN_ACTIVITY);
        intent.putExtra("intent_key_isauto_loading", autoLoading);
        // NEW_TASK is needed only when starting from a non-activity context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Back to the login screen to sign in anew, without the saved token.
     */
    public static void openLogin(Context context) {
        startLoginActivity(context, false);
    }

    public static void showWelfarePage(String title, int welfareType) {
        Intent intent = new Intent();
        intent.setClassName(context(), WELFARE_TIPS_ACTIVITY);
        intent.putExtra("INTENT_KEY_TYPE", welfareType);
        intent.putExtra("INTENT_KEY_TITLE", title);
        // Goes through startActivity(), so NEW_TASK is added and a missing screen only makes it
        // return false.
        startActivity(intent);
    }

    /**
     * Takes the account details the server sent (command 802) into the session, and the SDK's
     * settings that come with them (customer service contacts, SDK config texts, the account
     * controls, the share and channel coupon configs) into SdkManager.
     */
    public static void parseUserInfo(Object request, String data) {
        UserInfo info;
        try {
            // Parses the same text twice: as UserInfo for the profile, and as a JSONObject for the
            // optional config blocks, each read only when its key is present.
            info = UserInfo.parseGson(data);
            org.json.JSONObject json = new org.json.JSONObject(data);
            if (json.has("customerservice")) {
                SdkManager.getInstance().setLoginInfo(CustomerService.fromJson(json.optString("customerservice")));
            }
            if (json.has("sdkconfig")) {
                SdkManager.getInstance().setStatusInfo(VipInfo2.fromJson(json.optString("sdkconfig")));
            }
            if (json.has("accountconfig")) {
                SdkManager.getInstance().setAccountInfo(RealNameAuthConfig.fromJson(json.optString("accountconfig")));
            }
            if (json.has("couponconfig")) {
                SdkManager.getInstance().setPayConfig(CouponInfo.fromJson(json.optString("couponconfig")));
            }
            if (json.has("channelconfig")) {
                SdkManager.getInstance().setChannelConfig(CouponInfo.fromJson(json.optString("channelconfig")));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any parse failure, even in a config block after a good UserInfo, returns before the
            // profile update.
            return;
        }
        if (info != null) {
            UserManager.updateProfile(info);
        }
    }

    /**
     * The drawable of a level badge, by name (for example app_ic_vip_level_3); 0 when the level
     * has none.
     */
    public static int levelIcon(String prefix, int level) {
        if (level <= 0) {
            return 0;
        }
        // Builds the resource name from prefix and level: "app_ic_crown_" with level 2 looks up
        // app_ic_crown_2 in this package.
        return context().getResources().getIdentifier(prefix + level, "drawable", context().getPackageName());
    }

    public static int getVipLevelIcon(int level) {
        return levelIcon("app_ic_vip_level_", level);
    }

    public static int getTypeIcon(int level) {
        return getVipLevelIcon(level);
    }

    public static int getTypeCodeB(int grade) {
        return levelIcon("app_ic_grade_", grade);
    }

    public static int getCrownIcon(int gradeLevel) {
        return levelIcon("app_ic_crown_", gradeLevel);
    }

    /**
     * Whether list screens keep the refresh layout's own background. The list screens draw on
     * their window background, so no screen keeps it.
     */
    public static boolean isBackgroundKept() {
        return false;
    }

    /**
     * This app, in which the SDK's customer service lives.
     */
    public static String getBoxPackageName() {
        return AppContext.getHostPackage();
    }

    /**
     * The box app's user edition, named by the SDK's config; empty without it.
     */
    public static String getSecondBoxPackageName() {
        OtherConfigInfo config = AppConfigManager.getInstance().getOtherConfig();
        return config == null || config.getPkgNameUser() == null ? "" : config.getPkgNameUser();
    }

    public static boolean isTablet() {
        // 600dp smallest width is the common tablet threshold and does not change with
        // orientation.
        return context().getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /**
     * Opens the app a link (a custom scheme or a web address) leads to.
     */
    public static void openApp(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // Unlike startActivity() above, an Activity context starts the link in the current
            // task, and a failure shows a toast instead of returning false.
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtil.show("没有可打开链接的应用");
        }
    }

    /**
     * A phone number with its middle four digits hidden: 138****1234.
     */
    public static String formatPhone(String phone) {
        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            // Empty, null or shorter numbers are returned as given. Longer ones keep their first
            // three and last four characters: "8613812345678" gives "861****5678".
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /**
     * Lets the screen draw under a transparent status bar; darkIcons turns the bar's icons dark
     * for light pages.
     */
    public static void setImmersiveStatusBar(boolean darkIcons, Activity activity) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        // A translucent status flag would add the system's own tint, so it is cleared before the
        // colour is set to transparent.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_FULLSCREEN lets content draw behind the bar, and LAYOUT_STABLE keeps the insets
        // steady when the bars change. These flags replace the decor's previous visibility flags
        // instead of editing them, as setStatusBarColor does.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkIcons) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }
}
