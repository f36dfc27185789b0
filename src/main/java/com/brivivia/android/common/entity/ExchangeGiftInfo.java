/*
 * Holds one reward of a redeemed code as Gson maps it from JSON; type is one of the numbers in the
 * class comment, and count says how many.
 */
package com.brivivia.android.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 兑换码兑换到的一项奖励：名称、数量和类型（1 省钱卡，2 积分，3 金币，4 代金券，5 会员，6 福利）
 */
public class ExchangeGiftInfo {

    @SerializedName("name")
    private String name;

    @SerializedName("count")
    private int count;

    @SerializedName("type")
    private int type;

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public int getType() {
        return type;
    }
}
