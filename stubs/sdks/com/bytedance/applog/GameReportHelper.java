// Stand-in for the ByteDance AppLog SDK's game events (not available here): there is no analytics
// service to report to, so nothing is recorded.
package com.bytedance.applog;

public class GameReportHelper {

    public static void onEventLogin(String method, boolean isSuccess) {
    }

    public static void onEventRegister(String method, boolean isSuccess) {
    }

    public static void onEventPurchase(String contentType, String contentName, String contentId, int contentNumber,
                                       String paymentChannel, String currency, boolean isSuccess, int currencyAmount) {
    }

    public static void onEventCheckOut(String contentType, String contentName, String contentId, int contentNumber,
                                       boolean isVirtualCurrency, String virtualCurrency, String currency,
                                       boolean isSuccess, int currencyAmount) {
    }

    public static void onEventUpdateLevel(int level) {
    }
}
