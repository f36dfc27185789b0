/*
 * Loads a detail screen from four commands sent together in one parameter list. 10109 returns
 * packs and 10223 returns sections. 10224 returns coupons, extra data and either banners or
 * notices. 10114 returns related apps with an extra message. handleFailure receives each reply by
 * its command and stores the parsed data through the setters, which the getters then expose. Only
 * the 10109 branch marks success, so a batch without packs is not flagged as successful even when
 * the other parts parsed.
 */
package api.request;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.data.entity.BannerItem;
import app.data.entity.CategoryItem;
import app.data.entity.ActivityItem;
import app.list.ListRefreshPresenter;
import app.model.AppInfo;
import app.model.Coupon;
import app.server.ServerConfig;
import sdk.base.BaseRequest;

public class DetailRequest extends ListRefreshPresenter {
    public List<ActivityItem> packs;
    public List<AppInfo> relateApps;
    public String extMessage;
    public List<CategoryItem> sections;
    public String extData;
    public List<BannerItem> banners;
    public List<BannerItem> notices;
    public List<Coupon> coupons;

    /**
     * Each command gets a fresh map. Reusing one map would add the same object four times, and
     * every entry would carry the last cmd, 10114.
     */
    public DetailRequest requestDetail() {
        ArrayList<HashMap<String, Object>> paramList = new ArrayList<>();

        HashMap<String, Object> params = new HashMap<>();
        params.put("cmd", 10109);
        paramList.add(params);

        params = new HashMap<>();
        params.put("cmd", 10223);
        paramList.add(params);

        params = new HashMap<>();
        params.put("cmd", 10224);
        paramList.add(params);

        params = new HashMap<>();
        params.put("cmd", 10114);
        paramList.add(params);

        execute(new DetailTask(), paramList);
        return this;
    }

    @Override
    public boolean handleFailure(int cmd, String json, String msg) {
        // Empty bodies are skipped for every command. True is returned in all cases, whether or
        // not the reply parsed.
        if (!TextUtils.isEmpty(json)) {
            if (cmd == 10109) {
                setPacks(ActivityItem.parseList(json));
                setSuccess(true);
            } else if (cmd == 10223) {
                setSections(CategoryItem.fromJsonList(json));
            } else if (cmd == 10224) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // couponList and ext are read with optString, which gives an empty string
                    // rather than throwing when a key is absent.
                    setCoupons(Coupon.fromJsonList(jsonObject.optString("couponList")));
                    setExtData(jsonObject.optString("ext"));
                    int type = jsonObject.optInt("type");
                    String list = jsonObject.optString("list");
                    if (list != null) {
                        // type picks the target: 1 fills banners, 2 fills notices, and any other
                        // value leaves both unchanged.
                        if (type == 1) {
                            setBanners(BannerItem.parseList(list));
                        } else if (type == 2) {
                            setNotices(BannerItem.parseList(list));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (cmd == 10114) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // Both list and ext are required. If list is missing, neither field changes;
                    // if only ext is missing, the related apps are still stored.
                    setRelateApps(AppInfo.parseList(jsonObject.getString("list")));
                    setExtMessage(jsonObject.getString("ext"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }

    public void setNotices(List<BannerItem> notices) {
        this.notices = notices;
    }

    public void setBanners(List<BannerItem> banners) {
        this.banners = banners;
    }

    public void setCoupons(List<Coupon> coupons) {
        this.coupons = coupons;
    }

    public List<ActivityItem> getPacks() {
        return packs;
    }

    public List<Coupon> getCoupons() {
        return coupons;
    }

    public List<BannerItem> getNotices() {
        return notices;
    }

    public List<BannerItem> getBanners() {
        return banners;
    }

    public String getExtData() {
        return extData;
    }

    public List<CategoryItem> getSections() {
        return sections;
    }

    public List<AppInfo> getRelateApps() {
        return relateApps;
    }

    public String getExtMessage() {
        return extMessage;
    }

    public void setExtData(String extData) {
        this.extData = extData;
    }

    public void setExtMessage(String extMessage) {
        this.extMessage = extMessage;
    }

    public void setSections(List<CategoryItem> sections) {
        this.sections = sections;
    }

    public void setRelateApps(List<AppInfo> relateApps) {
        this.relateApps = relateApps;
    }

    public void setPacks(List<ActivityItem> packs) {
        this.packs = packs;
    }

    public static class DetailTask extends BaseRequest {
        @Override
        public String getDownloadUrl() {
            return ServerConfig.getApiUrl();
        }
    }
}
