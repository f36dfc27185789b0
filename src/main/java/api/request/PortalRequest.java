/*
 * Loads a portal screen in one call. requestPortal packs fourteen command maps into a single list,
 * and handleFailure then receives each result by command code and parses each non-empty body into
 * its own fields. Each command fills a separate set of fields: for example, 10219 fills rankName
 * and rankList, and 10110 fills timeList and serverTime. Fields whose command returned nothing
 * keep their previous values. A JSON error is printed and stops only the branch for that code.
 * Subclasses can override handleTitle to receive the 10222 title, which is otherwise discarded.
 */
package api.request;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.data.entity.ActivityItem;
import app.data.entity.ClassGroup;
import app.data.entity.ClassInfo;
import app.data.entity.CommentEntry;
import app.data.entity.GoodsItem;
import app.data.entity.RankResponse;
import app.list.ListRefreshPresenter;
import app.model.AppInfo;
import app.server.ServerConfig;
import sdk.base.BaseRequest;

import org.json.JSONArray;
import org.json.JSONObject;

public class PortalRequest extends ListRefreshPresenter {
    /**
     * These AppInfo lists are filled, in field order, from commands 10219, 10110, 10220, 10207,
     * 10206, 10218 and 10221.
     */
    public List<AppInfo> rankList;
    public List<AppInfo> timeList;
    public List<AppInfo> topList;
    public List<AppInfo> hotList;
    public List<AppInfo> gridList;
    public List<AppInfo> subList;
    public List<AppInfo> topicList;
    /**
     * extraList is filled from 10212, searchList from 12101, and classList from 10222.
     */
    public List<CommentEntry> extraList;
    public List<GoodsItem> searchList;
    public List<ClassInfo> classList;
    /**
     * adInfo is parsed directly from the whole 10115 body and has no setter.
     */
    public RankResponse adInfo;
    public List<ActivityItem> bannerList;
    /**
     * tagList comes from 10216 and bannerList from 10210; both commands send a bare array as their
     * body.
     */
    public List<ClassGroup> tagList;
    /**
     * feature is read from the second element of the 10213 array.
     */
    public ActivityItem feature;
    /**
     * rankName, topName and subName take the "showname" of 10219, 10220 and 10218 respectively;
     * topicTitle takes the "title" of 10221.
     */
    public String rankName;
    public String topicTitle;
    public String topName;
    public String subName;
    /**
     * serverTime is the "servertime" long from 10110, or 0 when that key is absent.
     */
    public long serverTime;

    @Override
    public boolean handleFailure(int code, String result, String message) {
        if (!TextUtils.isEmpty(result)) {
            try {
                // Success is set before any parsing, so any non-empty body counts as success, even
                // if its branch throws or no branch matches the code.
                setSuccess(true);
                // 10219, 10220 and 10218 share one shape: a "showname" string plus a "list" string
                // that AppInfo.parseList turns into items.
                if (code == 10219) {
                    JSONObject json = new JSONObject(result);
                    String showName = json.optString("showname");
                    String list = json.optString("list");
                    setRankName(showName);
                    setRankList(AppInfo.parseList(list));
                } else if (code == 10115) {
                    adInfo = RankResponse.fromJson(result);
                } else if (code == 10220) {
                    JSONObject json = new JSONObject(result);
                    String showName = json.optString("showname");
                    String list = json.optString("list");
                    setTopName(showName);
                    setTopList(AppInfo.parseList(list));
                } else if (code == 10110) {
                    JSONObject json = new JSONObject(result);
                    String list = json.optString("list");
                    // optLong returns 0 when "servertime" is missing, so a reply without it still
                    // fills timeList.
                    setServerTime(json.optLong("servertime"));
                    setTimeList(AppInfo.parseList(list));
                } else if (code == 10212) {
                    // 10212, 10210, 10207 and 10216 pass the whole body straight to their list
                    // parsers instead of unwrapping a "list" field.
                    setExtraList(CommentEntry.parseList(result));
                } else if (code == 12101) {
                    // 12101 and 10206 wrap their items in an object's "list" field but carry no
                    // name.
                    setSearchList(GoodsItem.parseList(new JSONObject(result).optString("list")));
                } else if (code == 10218) {
                    JSONObject json = new JSONObject(result);
                    String showName = json.optString("showname");
                    String list = json.optString("list");
                    setSubName(showName);
                    setSubList(AppInfo.parseList(list));
                } else if (code == 10210) {
                    setBannerList(ActivityItem.parseList(result));
                } else if (code == 10206) {
                    setGridList(AppInfo.parseList(new JSONObject(result).optString("list")));
                } else if (code == 10207) {
                    setHotList(AppInfo.parseList(result));
                } else if (code == 10213) {
                    JSONArray array = new JSONArray(result);
                    // Index 1 selects the second entry. An array with fewer than two elements, or
                    // a non-object there, makes optJSONObject return null, and feature is left
                    // unchanged.
                    JSONObject json = array.optJSONObject(1);
                    if (json != null) {
                        setFeature(ActivityItem.fromJson(json.optString("banner")));
                    }
                } else if (code == 10221) {
                    JSONObject json = new JSONObject(result);
                    // 10221 uses the keys "title" and "topicapplist" instead of the "showname" and
                    // "list" pair.
                    String showName = json.optString("title");
                    String list = json.optString("topicapplist");
                    setTopicTitle(showName);
                    setTopicList(AppInfo.parseList(list));
                } else if (code == 10216) {
                    setTagList(ClassGroup.parseList(result));
                } else if (code == 10222) {
                    JSONObject json = new JSONObject(result);
                    String title = json.optString("title");
                    String list = json.optString("classlist");
                    // The title goes only to handleTitle, which does nothing here, so it is lost
                    // unless a subclass overrides that hook.
                    handleTitle(title);
                    setClassList(ClassInfo.parseList(list));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Empty bodies are ignored; the method returns true on every path.
            return true;
        }
        return true;

    }

    public void setBannerList(List<ActivityItem> bannerList) {
        this.bannerList = bannerList;
    }

    public void setTagList(List<ClassGroup> tagList) {
        this.tagList = tagList;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public RankResponse getAdInfo() {
        return adInfo;
    }

    public List<CommentEntry> getExtraList() {
        return extraList;
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }

    public void setHotList(List<AppInfo> hotList) {
        this.hotList = hotList;
    }

    public void setTopList(List<AppInfo> topList) {
        this.topList = topList;
    }

    public void setTimeList(List<AppInfo> timeList) {
        this.timeList = timeList;
    }

    public List<AppInfo> getTopList() {
        return topList;
    }

    public void setGridList(List<AppInfo> gridList) {
        this.gridList = gridList;
    }

    public ActivityItem getFeature() {
        return feature;
    }


    public List<ClassInfo> getClassList() {
        return classList;
    }

    public void setExtraList(List<CommentEntry> extraList) {
        this.extraList = extraList;
    }

    public void setRankList(List<AppInfo> rankList) {
        this.rankList = rankList;
    }

    public void setClassList(List<ClassInfo> classList) {
        this.classList = classList;
    }

    public void setTopName(String topName) {
        this.topName = topName;
    }

    public void setSubList(List<AppInfo> subList) {
        this.subList = subList;
    }

    public void setFeature(ActivityItem feature) {
        this.feature = feature;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }

    public void setTopicList(List<AppInfo> topicList) {
        this.topicList = topicList;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public void setSearchList(List<GoodsItem> searchList) {
        this.searchList = searchList;
    }

    /**
     * Hook for the 10222 title; it is empty by default.
     */
    public void handleTitle(String rankName) {
    }

    public List<AppInfo> getTimeList() {
        return timeList;
    }

    public List<AppInfo> getHotList() {
        return hotList;
    }

    public List<AppInfo> getGridList() {
        return gridList;
    }

    public List<AppInfo> getSubList() {
        return subList;
    }

    public String getSubName() {
        return subName;
    }

    public List<ActivityItem> getBannerList() {
        return bannerList;
    }

    public List<ClassGroup> getTagList() {
        return tagList;
    }

    public String getTopName() {
        return topName;
    }

    public long getServerTime() {
        return serverTime;
    }

    public List<AppInfo> getRankList() {
        return rankList;
    }

    public String getRankName() {
        return rankName;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public List<AppInfo> getTopicList() {
        return topicList;
    }

    public List<GoodsItem> getSearchList() {
        return searchList;
    }

    /**
     * Builds the fourteen maps in a fixed order and sends them in one execute call. Every paged
     * command asks for page 1 with 10 items.
     */
    public PortalRequest requestPortal() {
        ArrayList<HashMap<String, Object>> list = new ArrayList<>();
        HashMap<String, Object> params;

        params = new HashMap<>();
        params.put("cmd", 10219);
        list.add(params);

        params = new HashMap<>();
        params.put("cmd", 10115);
        params.put("rankclass", 5);
        params.put("page", 1);
        params.put("lastid", 0);
        params.put("pagesize", 10);
        list.add(params);

        params = new HashMap<>();
        params.put("cmd", 10220);
        list.add(params);

        params = new HashMap<>();
        params.put("cmd", 10110);
        params.put("timetype", 3);
        params.put("page", 1);
        params.put("lastid", 0);
        params.put("pagesize", 10);
        list.add(params);

        params = new HashMap<>();
        params.put("cmd", 10212);
        list.add(params);

        params = new HashMap<>();
        params.put("cmd", 12101);
        // 12101 is the same command SearchRequest pages through; here it is sent with state 1 and
        // sorttype 0 and no paging keys.
        params.put("state", 1);
        params.put("sorttype", 0);
        list.add(params);

        params = new HashMap<>();
        params.put("cmd", 10218);
        list.add(params);

        // 10210 sends page and pagesize but no lastid, unlike the other paged commands in this
        // batch.
        params = new HashMap<>();
        params.put("cmd", 10210);
        params.put("page", 1);
        params.put("pagesize", 10);
        list.add(params);

        params = new HashMap<>();
        params.put("cmd", 10206);
        params.put("page", 1);
        params.put("lastid", 0);
        params.put("pagesize", 10);
        list.add(params);

        params = new HashMap<>();
        params.put("cmd", 10207);
        list.add(params);

        // HomeRequest also sends 10213, but it reads the first array element instead of the
        // second.
        params = new HashMap<>();
        params.put("cmd", 10213);
        list.add(params);

        params = new HashMap<>();
        params.put("cmd", 10221);
        list.add(params);

        params = new HashMap<>();
        params.put("cmd", 10216);
        list.add(params);

        params = new HashMap<>();
        params.put("cmd", 10222);
        list.add(params);

        execute(new PortalRequestUrl(), list);
        return this;
    }

    public static class PortalRequestUrl extends BaseRequest {
        @Override
        public String getDownloadUrl() {
            return ServerConfig.getApiUrl();
        }
    }
}
