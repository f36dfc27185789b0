package com.brivivia.android.common.statistic;

/**
 * Checks a purchase before it is reported to the ad channels: a known pay channel and a positive
 * amount in fen.
 */
public class PurchaseValidator {

    public static boolean isValidPurchase(int outChannelId, int priceFen) {
        return outChannelId > 0 && priceFen > 0;
    }
}
