/*
 * Loads a user's profile page in one call that carries three commands: 13101 for the user info,
 * 11108 for the ranked groups "2", "3" and "4", and 13102 for the first ten posts. handleFailure
 * routes each reply by tag into the public fields, and parseGroup trims each group to its top
 * three plus an optional own-rank entry. Only the 13101 path calls setSuccess(true), and every tag
 * returns true.
 */
package api.request;

import android.text.TextUtils;

import app.data.entity.UserProfile;
import app.list.ListRefreshPresenter;
import app.model.AppInfo;
import app.model.PageResult;
import app.server.ServerConfig;
import sdk.base.BaseRequest;
import com.brivivia.sdk.common.user.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserProfileRequest extends ListRefreshPresenter {

    public UserInfo userInfo;
    public List<UserProfile> firstGroup;
    public List<UserProfile> secondGroup;
    public List<UserProfile> thirdGroup;
    public List<AppInfo> pagedPosts;

    public UserProfileRequest requestUserData(final String userId) {
        ArrayList<HashMap<String,Object>> params = new ArrayList<>();
        HashMap<String, Object> param1 = new HashMap<>();
        param1.put("cmd", 13101);
        if (!TextUtils.isEmpty(userId)){
            param1.put("ouserid",userId);
        }
        params.add(param1);
        HashMap<String, Object> param2 = new HashMap<>();
        param2.put("cmd", 11108);
        if (!TextUtils.isEmpty(userId)){
            param2.put("ouserid",userId);
        }
        JSONArray array = new JSONArray();
        array.put(2);
        array.put(3);
        array.put(4);
        param2.put("type",array);
        params.add(param2);
        HashMap<String, Object> param3 = new HashMap<>();
        param3.put("cmd", 13102);
        if (!TextUtils.isEmpty(userId)){
            param3.put("ouserid",userId);
        }
        // The posts are always the first page (page 1, lastid 0, ten per page), unlike
        // OwnerPageRequest, which takes its paging from the caller.
        param3.put("page", 1);
        param3.put("lastid", 0);
        param3.put("pagesize", 10);
        params.add(param3);
        execute(new UserDataUrl(), params);
        return this;
    }

    @Override
    public boolean handleFailure(final int requestTag, final String jsonData, final String code) {
        // Only userinfo is read here; the menus and tips that UserCenterRequest handles are not.
        if (requestTag == 13101 && !TextUtils.isEmpty(jsonData)){
            try {
                JSONObject jsonObject = new JSONObject(jsonData);
                setUserInfo(UserInfo.fromJson(jsonObject.optString("userinfo")));
                setSuccess(true);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if (requestTag == 11108){
            try {
                JSONObject jsonObject = new JSONObject(jsonData);
                // A missing group key makes getJSONObject throw and stops the remaining groups;
                // for example, with no "2", none of the groups is set.
                setFirstGroup(parseGroup(jsonObject.getJSONObject("2")));
                setSecondGroup(parseGroup(jsonObject.getJSONObject("3")));
                setThirdGroup(parseGroup(jsonObject.getJSONObject("4")));
            }catch (Exception e){
                e.printStackTrace();
            }
        }else if (requestTag == 13102){
            // The 13102 reply has no empty check and no catch; pagedPosts is set only when
            // PageResult.fromJson returns non-null.
            PageResult<AppInfo> pageResult = PageResult.fromJson(jsonData, AppInfo.class);
            if (pageResult != null){
                setPagedPosts(pageResult.getList());
            }
        }
        return true;
    }
    /**
     * Follows the same rules as in UserCenterRequest: it returns null when list has fewer than
     * three profiles, or else the top three plus one ext profile when its no lies between 4 and
     * 50. For example, no=10 yields four entries.
     */
    public final List<UserProfile> parseGroup(JSONObject jsonObject) throws JSONException {
        List<UserProfile> mapList = null;
        mapList = UserProfile.fromJsonList(jsonObject.getString("list"));
        if (mapList == null || mapList.size() < 3)
            return null;

        // subList returns a view, so appending the ext profile also changes mapList.
        List<UserProfile> resultList = mapList.subList(0, 3);
        if (!jsonObject.isNull("ext")) {
            jsonObject = new JSONObject(jsonObject.getString("ext"));
            // getInt throws when ext has no numeric no, and the exception leaves parseGroup for
            // the caller's catch.
            int no = jsonObject.getInt("no");
            if (no > 3 && no < 51) {
                UserProfile profile = new UserProfile();
                profile.setNo(no);
                profile.setHeadUrl(jsonObject.optString("headurl"));
                String nickName = jsonObject.optString("nickname");
                String username = jsonObject.optString("username");
                profile.setUserId(jsonObject.optString("userid"));
                // nickname takes precedence; username is used only when nickname is empty or
                // missing.
                profile.setUserName(TextUtils.isEmpty(nickName) ? username : nickName);
                resultList.add(profile);
            }
        }
        return resultList;
    }


    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public List<UserProfile> getFirstGroup() {
        return firstGroup;
    }

    public void setFirstGroup(List<UserProfile> firstGroup) {
        this.firstGroup = firstGroup;
    }

    public List<UserProfile> getSecondGroup() {
        return secondGroup;
    }

    public void setSecondGroup(List<UserProfile> secondGroup) {
        this.secondGroup = secondGroup;
    }

    public List<UserProfile> getThirdGroup() {
        return thirdGroup;
    }

    public void setThirdGroup(List<UserProfile> thirdGroup) {
        this.thirdGroup = thirdGroup;
    }

    public List<AppInfo> getPagedPosts() {
        return pagedPosts;
    }

    public void setPagedPosts(List<AppInfo> pagedPosts) {
        this.pagedPosts = pagedPosts;
    }

    /**
     * UserDataUrl sends all three commands to ServerConfig.getApiUrl().
     */
    public static class UserDataUrl extends BaseRequest {
        @Override
        public String getDownloadUrl() {
            return ServerConfig.getApiUrl();
        }

    }
}
