/*
 * Holds the service contacts as strings plus one int flag, built in a single step by fromJson,
 * which maps each JSON key named in @SerializedName onto its field. The getters only read these
 * values back and nothing here changes them. The rebate, game, phone and group contacts each come
 * as a tips text beside the value, and the two qq entries also have a separate key string.
 */
package com.brivivia.sdk.common.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * 客服中心的联系方式 (HomeServiceFragment): WeChat, the rebate and game QQ, the service phone, the
 * player QQ group, the service hours and whether the human (online) service is open.
 */
public class ServiceInfo {

    @SerializedName("wechat_number")
    private String wechat;
    @SerializedName("wechat_url")
    private String wechatUrl;
    @SerializedName("wechat_title")
    private String wechatTitle;
    @SerializedName("qqfanlitip")
    private String rebateQqTips;
    @SerializedName("qqfanli")
    private String rebateQq;
    @SerializedName("qqtip")
    private String gameQqTips;
    @SerializedName("qq")
    private String gameQq;
    @SerializedName("qqkey")
    private String qqKey;
    @SerializedName("phonetip")
    private String servicePhoneTips;
    @SerializedName("phone")
    private String servicePhone;
    @SerializedName("qqgrouptip")
    private String playerQqGroupTips;
    @SerializedName("qqgroup")
    private String playerQqGroup;
    @SerializedName("qqgroupkey")
    private String qqGroupKey;
    @SerializedName("work_time")
    private String onlineTime;
    /**
     * Kept as the raw int from "qiyu_service"; this class gives its values no meaning, so callers
     * decide what counts as the service being open.
     */
    @SerializedName("qiyu_service")
    private int humanServiceFlag;

    /**
     * Parses with a new Gson on each call. Keys missing from the JSON leave their field null, or 0
     * for the int flag. A null or empty input returns null instead of an object, and malformed
     * JSON throws.
     */
    public static ServiceInfo fromJson(String json) {
        return new Gson().fromJson(json, ServiceInfo.class);
    }

    public String getWechat() {
        return wechat;
    }

    public String getWechatUrl() {
        return wechatUrl;
    }

    public String getWechatTitle() {
        return wechatTitle;
    }

    public String getRebateQqTips() {
        return rebateQqTips;
    }

    public String getRebateQq() {
        return rebateQq;
    }

    public String getGameQqTips() {
        return gameQqTips;
    }

    public String getGameQq() {
        return gameQq;
    }

    public String getQqKey() {
        return qqKey;
    }

    public String getServicePhoneTips() {
        return servicePhoneTips;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public String getPlayerQqGroupTips() {
        return playerQqGroupTips;
    }

    public String getPlayerQqGroup() {
        return playerQqGroup;
    }

    public String getQqGroupKey() {
        return qqGroupKey;
    }

    public String getOnlineTime() {
        return onlineTime;
    }

    public int getHumanServiceFlag() {
        return humanServiceFlag;
    }
}
