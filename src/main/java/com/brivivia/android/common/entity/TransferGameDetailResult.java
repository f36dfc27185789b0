package com.brivivia.android.common.entity;

import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.annotations.SerializedName;

/**
 * The detail of a game that takes transfers: the game, and the HTML texts of its transfer
 * rules, latest update and welfare.
 */
public class TransferGameDetailResult {

    @SerializedName("appinfo")
    private AppInfo appInfo;

    @SerializedName("introduce")
    private String introduce;

    @SerializedName("update_text")
    private String updateText;

    @SerializedName("simple_fuli")
    private String simpleFuli;

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getUpdateText() {
        return updateText;
    }

    public String getSimpleFuli() {
        return simpleFuli;
    }
}
