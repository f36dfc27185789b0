/*
 * Batches three commands into one call: 10209 for a named app list, 10213 for a banner, and 10102
 * for the first page of an extra list. handleFailure receives each result by its command code and
 * fills the matching fields, so a getter returns data only if its command returned a non-empty
 * body. A JSON error is printed and swallowed, which leaves that command's fields at their earlier
 * values.
 */
package api.request;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.data.entity.ActivityItem;
import app.list.ListRefreshPresenter;
import app.model.AppInfo;
import app.server.ServerConfig;
import sdk.base.BaseRequest;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeRequest extends ListRefreshPresenter {

    /**
     * list and showName come from 10209, extList and ext from 10102, and banner from 10213.
     */
    public List<AppInfo> list;
    public String showName;
    public List<AppInfo> extList;
    public String ext;
    public ActivityItem banner;

    @Override
    public boolean handleFailure(int code, String result, String message) {
        // An empty result skips all parsing; every path returns true.
        if (!TextUtils.isEmpty(result)) {
            try {
                // Only the 10209 branch sets success; the 10102 and 10213 branches store data
                // without touching the flag.
                if (code == 10209) {
                    JSONObject json = new JSONObject(result);
                    String showName = json.optString("showname");
                    String list = json.optString("list");
                    setShowName(showName);
                    setList(AppInfo.parseList(list));
                    setSuccess(true);
                } else if (code == 10102) {
                    JSONObject json = new JSONObject(result);
                    String ext = json.optString("ext");
                    String extList = json.optString("list");
                    setExt(ext);
                    setExtList(AppInfo.parseList(extList));
                } else if (code == 10213) {
                    JSONArray array = new JSONArray(result);
                    // The 10213 reply is an array, and this takes the banner from its first
                    // element; PortalRequest reads the second element of the same command's reply.
                    JSONObject json = array.optJSONObject(0);
                    if (json != null) {
                        setBanner(ActivityItem.fromJson(json.optString("banner")));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            return true;
        }
        return true;
    }

    public void setExtList(List<AppInfo> extList) {
        this.extList = extList;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public HomeRequest requestHome() {
        ArrayList<HashMap<String, Object>> list = new ArrayList<>();
        HashMap<String, Object> params;

        params = new HashMap<>();
        params.put("cmd", 10209);
        list.add(params);

        params = new HashMap<>();
        params.put("cmd", 10213);
        list.add(params);

        // The extra list always starts at page 1 with lastid 0 and 10 items per page.
        params = new HashMap<>();
        params.put("cmd", 10102);
        params.put("page", 1);
        params.put("lastid", 0);
        params.put("pagesize", 10);
        list.add(params);

        execute(new HomeRequestUrl(), list);
        return this;
    }

    public ActivityItem getBanner() {
        return banner;
    }

    public List<AppInfo> getList() {
        return list;
    }

    public String getShowName() {
        return showName;
    }

    public List<AppInfo> getExtList() {
        return extList;
    }

    public String getExt() {
        return ext;
    }

    public void setList(List<AppInfo> list) {
        this.list = list;
    }

    public void setBanner(ActivityItem banner) {
        this.banner = banner;
    }

    public static class HomeRequestUrl extends BaseRequest {
        @Override
        public String getDownloadUrl() {
            return ServerConfig.getApiUrl();
        }
    }
}
