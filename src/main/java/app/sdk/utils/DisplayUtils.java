/*
 * Static helpers that resolve a Context through context(), which prefers AppContext's and falls
 * back to the application's, and read display metrics, manifest meta-data, package info, telephony
 * identifiers and string resources from it. Lookups that can fail return 0, "", an empty Bundle or
 * null instead of throwing. The channel id is parsed once and cached in channelId. Money helpers
 * convert between integer fen and yuan strings with BigDecimal, and the text helpers swap the
 * default coin name for the server's one. Many methods are aliases that only delegate to one
 * implementation.
 */
package app.sdk.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.brivivia.android.R;

import java.math.BigDecimal;

import com.brivivia.framework.base.BaseApplication;

import app.model.CoinPayInfo;
import app.model.RealNameAuthConfig;
import app.sdk.callback.AppContext;
import app.sdk.callback.SdkManager;
import app.sdk.ui.helper.OaidHelper;

/**
 * Screen, device, package and channel facts, and the display forms of money and of the coin name.
 */
public class DisplayUtils {

    // 渠道号在清单的 meta-data 中配置
    public static final String META_CHANNEL_ID = "channel_id";

    /**
     * Unlike the channel id, this key is read from the meta-data again on every
     * getToutiaoChannelId call and is not cached.
     */
    public static final String META_TOUTIAO_CHANNEL_ID = "toutiao_channel_id";

    /**
     * Null until getChannelId first runs, then the parsed id, or 0 when the value is missing or
     * unparsable; later calls return it without reading the manifest again.
     */
    public static Long channelId;

    /**
     * Used by nearly every helper here, so AppContext's context wins whenever it is set.
     */
    public static Context context() {
        Context context = AppContext.getContext();
        return context != null ? context : BaseApplication.getAppContext();
    }

    public static DisplayMetrics getDisplayMetrics() {
        return context().getResources().getDisplayMetrics();
    }

    public static int dpToPx(float dp) {
        // Adding 0.5 before the int cast rounds to nearest: at density 2.75, 10dp is 27.5, plus
        // 0.5 gives 28 px.
        return (int) (dp * getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    public static int dipToPx(float dp) {
        return dpToPx(dp);
    }

    public static int dip2px(float dp) {
        return dpToPx(dp);
    }

    public static int dp(float dp) {
        return dpToPx(dp);
    }

    /**
     * Width and height in pixels.
     */
    public static int[] getScreenSize() {
        DisplayMetrics metrics = getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    public static Bundle metaData() {
        try {
            ApplicationInfo info = context().getPackageManager()
                    .getApplicationInfo(context().getPackageName(), PackageManager.GET_META_DATA);
            // Both a missing meta-data block and a failed lookup end in an empty Bundle, so
            // callers can call get on the result directly.
            if (info.metaData != null) {
                return info.metaData;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new Bundle();
    }

    /**
     * The channel the app was built for, from the manifest's meta-data; 0 when none is set.
     */
    public static long getChannelId() {
        if (channelId == null) {
            // Meta-data values are typed by the manifest, so a number or a string may come back;
            // String.valueOf and trim turn either into text before parsing: 1001 gives 1001, "abc"
            // gives 0.
            Object value = metaData().get(META_CHANNEL_ID);
            long id = 0;
            if (value != null) {
                try {
                    id = Long.parseLong(String.valueOf(value).trim());
                } catch (NumberFormatException e) {
                    id = 0;
                }
            }
            channelId = id;
        }
        return channelId;
    }

    public static String getChannel() {
        return String.valueOf(getChannelId());
    }

    public static String getToutiaoChannelId() {
        Object value = metaData().get(META_TOUTIAO_CHANNEL_ID);
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * Null on any lookup failure; getVersionCode and getVersionName turn that into 0 and "".
     */
    public static PackageInfo selfPackage() {
        try {
            return context().getPackageManager().getPackageInfo(context().getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    public static int getVersionCode() {
        PackageInfo info = selfPackage();
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName() {
        PackageInfo info = selfPackage();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getAppVersionCode() {
        return getVersionCode();
    }

    public static String getAppVersionName() {
        return getVersionName();
    }

    public static String getAppVersion() {
        return getVersionName();
    }

    public static String getAppName() {
        Context context = context();
        // loadLabel returns a CharSequence, so String.valueOf turns it into a plain String.
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static int getOsVersionCode() {
        return Build.VERSION.SDK_INT;
    }

    public static String getOsVersionName() {
        return Build.VERSION.RELEASE == null ? "" : Build.VERSION.RELEASE;
    }

    public static String getModel() {
        return Build.MODEL == null ? "" : Build.MODEL;
    }

    public static String getBrand() {
        return Build.BRAND == null ? "" : Build.BRAND;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
    }

    /**
     * The first IMEI, or "" where the system does not give it out (no permission, Android 10 on).
     */
    public static String getImei() {
        return imei(0);
    }

    public static String getImei2() {
        return imei(1);
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String imei(int slot) {
        try {
            TelephonyManager manager = (TelephonyManager) context().getSystemService(Context.TELEPHONY_SERVICE);
            // From Android O, getImei(slot) answers either slot; below it only slot 0 is answered,
            // through getDeviceId, and any other slot gives "".
            String value = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? manager.getImei(slot) : (slot == 0 ? manager.getDeviceId() : "");
            return value == null ? "" : value;
        } catch (Throwable e) {
            return "";
        }
    }

    public static String getToutiaoOaid() {
        String oaid = OaidHelper.getInstance().getOaid();
        return oaid == null ? "" : oaid;
    }

    /**
     * The OAID only stands in for the IMEI from Android 10 on; below it is not collected.
     */
    public static boolean isOaidDisabled(Context context) {
        // The context argument plays no part; only the OS level decides, so the answer is the same
        // on every call on a device.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;
    }

    /**
     * One-tap phone sign-in needs a ready SIM card; without one the SDK is not used.
     */
    public static boolean isSdkBlocked(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A missing TelephonyManager, any state other than READY (ABSENT or PIN_REQUIRED, for
            // example) and any exception all count as blocked.
            return manager == null || manager.getSimState() != TelephonyManager.SIM_STATE_READY;
        } catch (Throwable e) {
            return true;
        }
    }

    /**
     * Whether the server's login config turns one-tap phone sign-in on.
     */
    public static boolean isPhoneLoginEnabled() {
        RealNameAuthConfig config = SdkManager.getInstance().getRealNameAuthConfig();
        // A missing config counts as off, and only the value 1 turns it on.
        return config != null && config.getPhoneQuickLogin() == 1;
    }

    public static boolean isPluginInstalled(String packageName, int minVersionCode) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            PackageInfo info = context().getPackageManager().getPackageInfo(packageName, 0);
            // An empty name, a package that is not installed, or a versionCode below
            // minVersionCode gives false; a versionCode equal to the minimum passes.
            return info != null && info.versionCode >= minVersionCode;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Puts the coin name the server configured in place of the default one in the given text.
     */
    public static String formatText(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        // Without order info or a coin name the text comes back unchanged, so the default name
        // stays.
        CoinPayInfo config = SdkManager.getInstance().getOrderInfo();
        String coinName = config != null ? config.getCoinName() : null;
        if (TextUtils.isEmpty(coinName)) {
            return text;
        }
        String defaultName = context().getString(R.string.currency_name);
        // Every occurrence of the currency_name string is replaced, not only the first.
        return text.replace(defaultName, coinName);
    }

    public static String formatUnit(String text) {
        return formatText(text);
    }

    public static String formatName(String text) {
        return formatText(text);
    }

    public static String formatCoinText(String text) {
        return formatText(text);
    }

    public static CharSequence formatHtml(String html) {
        if (TextUtils.isEmpty(html)) {
            return "";
        }
        // Empty or null input gives "" and never reaches Html.fromHtml.
        return Html.fromHtml(html);
    }

    /**
     * An amount in fen shown in yuan, without trailing zeros: 1000 gives "10", 1050 gives "10.5".
     */
    public static String formatMoney(int fen) {
        // Scaling goes through BigDecimal, so no float rounding creeps in: 5 gives "0.05" and -5
        // gives "-0.05".
        return new BigDecimal(fen).movePointLeft(2).stripTrailingZeros().toPlainString();
    }

    public static String format(int fen) {
        return formatMoney(fen);
    }

    public static String formatAmount(int fen) {
        return formatMoney(fen);
    }

    public static String formatQuota(int fen) {
        return formatMoney(fen);
    }

    /**
     * A yuan amount such as "6" or "6.50" in fen; 0 when it is not a number.
     */
    public static int parseAmount(String yuan) {
        if (TextUtils.isEmpty(yuan)) {
            return 0;
        }
        try {
            // intValue drops any digits beyond fen without rounding: "6.505" becomes 650.5 and
            // then 650, the same as "6.50".
            return new BigDecimal(yuan.trim()).movePointRight(2).intValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static int parseInt(String value) {
        // Goes through parseAmount, so the input is taken as yuan: "3" gives 300.
        return parseAmount(value);
    }
}
