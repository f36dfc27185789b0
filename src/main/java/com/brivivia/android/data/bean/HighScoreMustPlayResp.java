/*
 * Holds the reply for the high-score must-play page: data wraps the game list and the page's look
 * (background color, banner and editor's text) as Gson maps them.
 */
package com.brivivia.android.data.bean;

import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 高分必玩页面数据
 */
public class HighScoreMustPlayResp {

    /**
     * Gson leaves this null when the reply has no data field, and getData then returns null.
     */
    public Data data;

    public Data getData() {
        return data;
    }

    /**
     * It is static so Gson can build it without an outer instance.
     */
    public static class Data {
        /**
         * 游戏列表
         */
        @SerializedName("applist")
        private List<AppInfo> appList;
        /**
         * 页面背景色，如 "#2d1b4e"
         */
        @SerializedName("bgcolor")
        private String bgColor;
        /**
         * 头图
         */
        @SerializedName("bannerurl")
        private String bannerUrl;
        /**
         * 编辑推荐语
         */
        @SerializedName("editor_desc")
        private String editorDesc;

        public List<AppInfo> getAppList() {
            return appList;
        }

        public String getBgColor() {
            return bgColor;
        }

        public String getBannerUrl() {
            return bannerUrl;
        }

        public String getEditorDesc() {
            return editorDesc;
        }
    }
}
