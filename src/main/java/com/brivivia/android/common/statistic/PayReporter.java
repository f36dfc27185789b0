package com.brivivia.android.common.statistic;

/**
 * Reports the pay flow to the ad channels: the order (check-out) and the pay result with its
 * channel and amount in fen.
 */
public class PayReporter {

    public static void reportStatus(boolean isSuccess, int priceFen) {
        TouTiaoHelper.onEventCheckOut(isSuccess, priceFen);
        if (isSuccess) {
            GdtHelper.onEventCheckOut();
        }
    }

    public static void reportResult(int payType, boolean isSuccess, int priceFen) {
        TouTiaoHelper.onEventPurchase(payType, isSuccess, priceFen);
        if (isSuccess) {
            GdtHelper.onEventPurchase(payType, priceFen);
        }
    }
}
