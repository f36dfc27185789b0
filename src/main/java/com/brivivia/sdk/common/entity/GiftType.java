package com.brivivia.sdk.common.entity;

/**
 * The gift kinds the gift list asks the server for by class: free gifts and recharge gifts.
 */
public class GiftType {
    public static final int free = 1;
    public static final int recharge = 3;
}
