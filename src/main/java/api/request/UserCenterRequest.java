/*
 * Loads the user-center screen for one user in one call that carries two commands: 13101 for the
 * profile, service menus and tip texts, and 11108 for three ranked groups keyed "2", "3" and "4".
 * Each reply reaches handleFailure by its tag and fills the public fields. The 11108 groups go
 * through parseGroup, which keeps the top three profiles and may add the user's own rank as a
 * fourth. Only the 13101 path calls setSuccess(true).
 */
package api.request;

import android.text.TextUtils;

import app.data.entity.MenuItem;
import app.data.entity.UserProfile;
import app.list.ListRefreshPresenter;
import app.server.ServerConfig;
import sdk.base.BaseRequest;
import com.brivivia.sdk.common.user.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserCenterRequest extends ListRefreshPresenter {


    public UserInfo userInfo;
    public List<MenuItem> commonServices;
    public List<MenuItem> moreServices;
    public List<UserProfile> firstGroup;
    public List<UserProfile> secondGroup;
    public List<UserProfile> thirdGroup;

    public String vipTips;
    public String avatarTips;

    public UserCenterRequest requestUserData(final String userId) {
        ArrayList<HashMap<String,Object>> params = new ArrayList<>();
        HashMap<String, Object> param1 = new HashMap<>();
        param1.put("cmd", 13101);
        // ouserid is left out of both commands when userId is empty.
        if (!TextUtils.isEmpty(userId)){
            param1.put("ouserid",userId);
        }
        params.add(param1);
        HashMap<String, Object> param2 = new HashMap<>();
        param2.put("cmd", 11108);
        if (!TextUtils.isEmpty(userId)){
            param2.put("ouserid",userId);
        }
        // The type array asks 11108 for groups 2, 3 and 4, the same keys that handleFailure reads
        // back.
        JSONArray array = new JSONArray();
        array.put(2);
        array.put(3);
        array.put(4);
        param2.put("type",array);
        params.add(param2);
        execute(new UserCenterUrl(), params);
        return this;
    }

    @Override
    public boolean handleFailure(final int requestTag, final String jsonData, final String code) {
        if (requestTag == 13101 && !TextUtils.isEmpty(jsonData)){
            try {
                JSONObject jsonObject = new JSONObject(jsonData);
                setUserInfo(UserInfo.fromJson(jsonObject.optString("userinfo")));
                // The menus are set only when their keys are present, so a reply without them
                // keeps the earlier lists; the tip texts become empty strings when missing.
                if (jsonObject.has("commonservices")){
                    setCommonServices(MenuItem.fromJsonList(jsonObject.optString("commonservices")));
                }
                if (jsonObject.has("moreservices")) {
                    setMoreServices(MenuItem.fromJsonList(jsonObject.optString("moreservices")));
                }
                setAvatarTips(jsonObject.optString("avatartips"));
                setVipTips(jsonObject.optString("viptips"));
                setSuccess(true);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }else if (requestTag == 11108){
            try {
                JSONObject jsonObject = new JSONObject(jsonData);
                // getJSONObject throws on a missing key, so a reply lacking "3" sets only
                // firstGroup and skips the rest.
                setFirstGroup(parseGroup(jsonObject.getJSONObject("2")));
                setSecondGroup(parseGroup(jsonObject.getJSONObject("3")));
                setThirdGroup(parseGroup(jsonObject.getJSONObject("4")));
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // Returns true for every tag, unlike the single-command requests here.
        return true;
    }




    /**
     * Returns null when list holds fewer than three profiles. Otherwise it returns the first three
     * and, when ext is present with a rank no from 4 to 50, appends a profile built from ext as a
     * fourth entry. For example, no=7 gives four entries, while no=3 or no=51 keeps three.
     */
    public final List<UserProfile> parseGroup(JSONObject jsonObject) throws JSONException {
        List<UserProfile> mapList = null;
        mapList = UserProfile.fromJsonList(jsonObject.getString("list"));
        if (mapList == null || mapList.size() < 3)
            return null;

        // resultList is a view over mapList, so the add below also changes mapList.
        List<UserProfile> resultList = mapList.subList(0, 3);
        if (!jsonObject.isNull("ext")) {
            jsonObject = new JSONObject(jsonObject.getString("ext"));
            int no = jsonObject.getInt("no");
            if (no > 3 && no < 51) {
                UserProfile profile = new UserProfile();
                profile.setNo(no);
                profile.setHeadUrl(jsonObject.optString("headurl"));
                String userId = jsonObject.optString("userid");
                String nickName = jsonObject.optString("nickname");
                String username = jsonObject.optString("username");
                profile.setUserId(userId);
                // The display name falls back to username when nickname is empty or missing.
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

    public List<MenuItem> getCommonServices() {
        return commonServices;
    }

    public void setCommonServices(List<MenuItem> commonServices) {
        this.commonServices = commonServices;
    }

    public List<MenuItem> getMoreServices() {
        return moreServices;
    }

    public void setMoreServices(List<MenuItem> moreServices) {
        this.moreServices = moreServices;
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

    public String getVipTips() {
        return vipTips;
    }

    public void setVipTips(String vipTips) {
        this.vipTips = vipTips;
    }

    public String getAvatarTips() {
        return avatarTips;
    }

    public void setAvatarTips(String avatarTips) {
        this.avatarTips = avatarTips;
    }

    public static class UserCenterUrl extends BaseRequest {
        @Override
        public String getDownloadUrl() {
            return ServerConfig.getApiUrl();
        }

    }

}
