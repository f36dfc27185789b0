/*
 * Fetches one app's detail page with command 10106 and unpacks the reply into public fields: the
 * app with its activity list, related apps, two gift lists keyed "1" and "3", share data and
 * server time. requestApp sends a single parameter map with an AppDetailTask, whose URL is the
 * shared API address, to execute. The reply comes back through handleFailure, which fills the
 * fields through the setters. The getters return whatever the last parsed reply left, so they read
 * null or zero before one arrives.
 */
package api.request;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.list.ListRefreshPresenter;
import app.model.ActivityItem;
import app.model.AppInfo;
import app.model.GiftItem;
import app.model.ShareInfo;
import app.server.ServerConfig;
import sdk.base.BaseRequest;

public class AppDetailRequest extends ListRefreshPresenter {
    public AppInfo app;
    public List<GiftItem> giftsOne;
    public List<GiftItem> giftsThree;
    public List<AppInfo> relateApps;
    public ShareInfo shareData;
    public long serverTime;

    @Override
    public boolean handleFailure(int cmd, String json, String msg) {
        // Only a non-empty reply to 10106 is parsed here; any other command, or an empty body,
        // returns true with nothing changed.
        if (cmd == 10106 && !TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                // getString throws when a key is absent, so a missing app, message, relatelist,
                // sharedata or servertime stops parsing at that point. Fields set before it stay
                // set, success is not marked, and false is still returned.
                setApp(AppInfo.parse(jsonObject.getString("app")));
                // The activity list is attached to the app object that setApp just stored, so that
                // call has to come first.
                getApp().setActivityList(ActivityItem.parseList(jsonObject.getString("message")));
                setRelateApps(AppInfo.parseList(jsonObject.getString("relatelist")));
                JSONObject giftList = null;
                // A missing or null giftlist leaves both gift lists as they were; inside it, a
                // missing "1" or "3" key only skips that list.
                if (!jsonObject.isNull("giftlist")) {
                    giftList = jsonObject.getJSONObject("giftlist");
                }
                if (giftList != null) {
                    if (giftList.has("1")) {
                        setGiftsOne(GiftItem.parseList(giftList.getString("1")));
                    }
                    if (giftList.has("3")) {
                        setGiftsThree(GiftItem.parseList(giftList.getString("3")));
                    }
                }
                setShareData(ShareInfo.fromJson(jsonObject.getString("sharedata")));
                // Example: a servertime of 1500 is stored as 1500000.
                setServerTime(jsonObject.getLong("servertime") * 1000);//秒为单位必需转为毫秒
                setSuccess(true);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return false;
        }
        return true;
    }

    public void setGiftsThree(List<GiftItem> giftsThree) {
        this.giftsThree = giftsThree;
    }

    /**
     * The id is joined to an empty string, so a null id is sent as the text "null".
     */
    public AppDetailRequest requestApp(String id) {
        ArrayList<HashMap<String, Object>> paramList = new ArrayList<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("cmd", 10106);
        params.put("id", "" + id);
        paramList.add(params);

        execute(new AppDetailTask(), paramList);
        return this;
    }

    public AppInfo getApp() {
        return app;
    }

    public List<GiftItem> getGiftsOne() {
        return giftsOne;
    }

    public List<GiftItem> getGiftsThree() {
        return giftsThree;
    }

    public List<AppInfo> getRelateApps() {
        return relateApps;
    }

    public long getServerTime() {
        return serverTime;
    }

    public ShareInfo getShareData() {
        return shareData;
    }

    public void setRelateApps(List<AppInfo> relateApps) {
        this.relateApps = relateApps;
    }

    public void setApp(AppInfo app) {
        this.app = app;
    }

    public void setGiftsOne(List<GiftItem> giftsOne) {
        this.giftsOne = giftsOne;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public void setShareData(ShareInfo shareData) {
        this.shareData = shareData;
    }

    public static class AppDetailTask extends BaseRequest {
        @Override
        public String getDownloadUrl() {
            return ServerConfig.getApiUrl();
        }
    }
}
