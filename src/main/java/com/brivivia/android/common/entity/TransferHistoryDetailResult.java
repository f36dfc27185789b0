package com.brivivia.android.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The reply to a transfer record's detail request.
 */
public class TransferHistoryDetailResult {

    @SerializedName("info")
    private TransferHistoryDetailInfo info;

    public TransferHistoryDetailInfo getInfo() {
        return info;
    }
}
