package com.brivivia.sdk.common.base.list;

import org.json.JSONObject;

import java.util.List;

import app.model.PageResult;

/**
 * One page of a list reply, with what the list screens read beside the items: the server time, the
 * "ext" string, the "appinfo" object and the whole reply text.
 */
public class PageData<M> {
    public List<M> list;
    public long serverTime;
    public String extra;
    public String lastId;
    public boolean hasNext;
    public String appInfoJson;
    public String rawData;

    public static <M> PageData<M> from(PageResult<M> result, String rawData) {
        PageData<M> data = new PageData<>();
        data.list = result.getList();
        data.serverTime = result.serverTime;
        data.extra = result.getExt();
        data.lastId = result.getLastId();
        // Same reading of "hasnext" as sdk.base.BasePresenter: 1 means more pages follow.
        data.hasNext = result.getHasNext() == 1;
        data.rawData = rawData;
        try {
            JSONObject appInfo = new JSONObject(rawData).optJSONObject("appinfo");
            if (appInfo != null) {
                data.appInfoJson = appInfo.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    public List<M> getList() {
        return list;
    }

    public void setList(List<M> list) {
        this.list = list;
    }

    public long getServerTime() {
        return serverTime;
    }

    public String getExtra() {
        return extra;
    }

    public String getAppInfoJson() {
        return appInfoJson;
    }

    public String getRawData() {
        return rawData;
    }
}
