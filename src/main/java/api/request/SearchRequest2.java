/*
 * Runs a paged app search with command 10105 and, in the same batch, command 10224 for banner
 * items. The search reply fills the paged list through setCallback, plus a second app list and hot
 * classes. The 10224 reply fills items only when its type is 2.
 */
package api.request;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.data.entity.BannerItem;
import app.data.entity.ClassInfo;
import app.model.AppInfo;
import app.model.PageResult;

public class SearchRequest2 extends ListRequest<AppInfo> {
    public List<BannerItem> items;
    public List<AppInfo> apps;
    public List<ClassInfo> hotClasses;//热门分类

    public SearchRequest2 requestSearch(int type, String baseId, int pageType, String keyword) {
        // The 10224 map is added first, and the keyword goes through putParam before request, with
        // a null keyword sent as an empty string.
        HashMap<String, Object> params = new HashMap<>();
        params.put("cmd", 10224);
        addParamMap(params);
        putParam("keyword", keyword == null ? "" : keyword);
        request(10105, type, baseId, pageType, AppInfo.class);
        return this;
    }

    @Override
    public boolean handleFailure(int cmd, String json, String msg) {
        if (cmd == 10105 && !TextUtils.isEmpty(json)) {
            // The paged result is stored before list2 and hotclass are read, so it survives if
            // either key is missing, and success is marked regardless. A missing list2 also leaves
            // hot classes unset.
            setCallback(PageResult.fromJson(json, AppInfo.class));
            try {
                JSONObject object = new JSONObject(json);
                setApps(AppInfo.parseList(object.getString("list2")));
                setHotClasses(ClassInfo.parseList(object.getString("hotclass")));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            setSuccess(true);
        } else if (cmd == 10224) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                // Type 2 fills items and other types leave it unchanged; any parse error is
                // caught. True is returned for every command.
                int type = jsonObject.optInt("type");
                String list = jsonObject.optString("list");
                if (list != null) {
                    if (type == 2) {
                        setItems(BannerItem.parseList(list));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    public void setItems(List<BannerItem> items) {
        this.items = items;
    }

    public void setApps(List<AppInfo> apps) {
        this.apps = apps;
    }

    public List<ClassInfo> getHotClasses() {
        return hotClasses;
    }

    public List<BannerItem> getItems() {
        return items;
    }

    public List<AppInfo> getApps() {
        return apps;
    }

    public void setHotClasses(List<ClassInfo> hotClasses) {
        this.hotClasses = hotClasses;
    }
}
