/*
 * Reads the active network from ConnectivityManager through the application context and reduces it
 * to a connected flag or a short type name. getNetworkType maps Wi-Fi and Ethernet to "wifi" and a
 * mobile link's subtype to a generation; getNetType and getNetworkTypeName return the same string,
 * as isNetworkConnected returns isNetworkAvailable.
 */
package app.util2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.brivivia.framework.base.BaseApplication;

/**
 * The connection the device is on: "wifi", "2g", "3g", "4g", "5g" or "mobile", or "unknown"
 * without one.
 */
public class NetworkUtils {

    public static NetworkInfo activeNetwork() {
        Context context = BaseApplication.getAppContext();
        // Before the application context exists there is no network info, and callers see no
        // connection.
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable() {
        NetworkInfo info = activeNetwork();
        // A network that exists but is not yet connected counts as unavailable.
        return info != null && info.isConnected();
    }

    public static boolean isNetworkConnected() {
        return isNetworkAvailable();
    }

    public static String getNetworkType() {
        NetworkInfo info = activeNetwork();
        if (info == null || !info.isConnected()) {
            return "unknown";
        }
        // Ethernet is reported as "wifi" too; every other type is classified by its subtype below.
        if (info.getType() == ConnectivityManager.TYPE_WIFI || info.getType() == ConnectivityManager.TYPE_ETHERNET) {
            return "wifi";
        }
        // Subtypes not listed, including NETWORK_TYPE_UNKNOWN (0), fall to "mobile".
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2g";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "3g";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4g";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5g";
            default:
                return "mobile";
        }
    }

    public static String getNetType() {
        return getNetworkType();
    }

    public static String getNetworkTypeName() {
        return getNetworkType();
    }
}
