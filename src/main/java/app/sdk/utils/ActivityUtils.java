package app.sdk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.sdk.callback.AppContext;

/**
 * The name the newer screens use for the SDK AppUtils, with their own names for its helpers and
 * the immersive status bar they share.
 */
public class ActivityUtils extends AppUtils {

    /**
     * Whether list screens keep the refresh layout's own background. The list screens draw on
     * their window background, so no screen keeps it.
     */
    public static boolean isBackgroundKept() {
        return false;
    }


    public static boolean isActivityAlive(Object target) {
        return isAlive(target);
    }

    public static boolean isActive(Object target) {
        return isAlive(target);
    }

    public static boolean isAppInstalled(String packageName) {
        return isPackageInstalled(packageName);
    }

    /**
     * This app, in which the SDK's customer service lives.
     */
    public static String getBoxPackageName() {
        return AppContext.getHostPackage();
    }

    public static boolean isTablet() {
        return context().getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static void copyText(String text) {
        copyToClipboard(text);
    }

    public static void dial(String phone) {
        dialPhone(phone);
    }

    public static void callPhone(String phone) {
        dialPhone(phone);
    }

    public static void openChat(String qq) {
        openQqChat(qq, "");
    }

    public static void openContact(String qq, String fallback) {
        openQqChat(qq, fallback);
    }

    public static void joinQq(String groupNumber, String key) {
        joinQqGroup(key, groupNumber);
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
            context.startActivity(intent);
        } catch (Exception e) {
            app.util2.ToastUtil.show("没有可打开链接的应用");
        }
    }

    public static void hideKeyboard(Activity activity) {
        hideSoftInput(activity);
    }

    public static void showKeyboard(Activity activity, View view) {
        showSoftInput(activity, view);
    }

    public static String getMachineId() {
        return getDeviceId();
    }

    public static String getMac() {
        return getMacAddress();
    }

    /**
     * A phone number with its middle four digits hidden: 138****1234.
     */
    public static String formatPhone(String phone) {
        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    public static int getGradeIconRes(int grade) {
        return getTypeCodeB(grade);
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
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkIcons) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    public static void setImmersive(boolean darkIcons, Activity activity) {
        setImmersiveStatusBar(darkIcons, activity);
    }

    public static void setTranslucentStatus(boolean darkIcons, Activity activity) {
        setImmersiveStatusBar(darkIcons, activity);
    }

    public static void setStatusBarTranslucent(boolean darkIcons, Activity activity) {
        setImmersiveStatusBar(darkIcons, activity);
    }

    public static void setStatusBarTransparent(boolean darkIcons, Activity activity) {
        setImmersiveStatusBar(darkIcons, activity);
    }

    public static void setStatusBarMode(boolean darkIcons, Activity activity) {
        setImmersiveStatusBar(darkIcons, activity);
    }

    public static void setStatusBarStyle(boolean darkIcons, Activity activity) {
        setImmersiveStatusBar(darkIcons, activity);
    }

    public static void setStatusBarLightMode(boolean darkIcons, Activity activity) {
        setImmersiveStatusBar(darkIcons, activity);
    }
}
