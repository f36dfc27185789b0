/*
 * Updates profile fields with command 115, sent to the backup URL. Each single-field helper calls
 * updateProfile with -1 for sex and empty strings for the other fields. updateProfile leaves those
 * values out of the map, so only the chosen field is sent.
 */
package api.request;

import android.text.TextUtils;

import app.list.ListRefreshPresenter;
import app.server.ServerConfig;
import sdk.base.BaseRequest;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * @Description 更新用户信息
 */
public class UserProfileUpdateRequest extends ListRefreshPresenter {

    public UserProfileUpdateRequest updateProvinceCity(String province, String city) {
        updateProfile(-1, "",province, city, "");
        return this;
    }

    /**
     * Any int other than -1 is sent as sex; no range is checked.
     */
    public UserProfileUpdateRequest updateSex(int sex) {
        updateProfile(sex, "","", "", "");
        return this;
    }

    public UserProfileUpdateRequest updateBirth(String birth) {
        updateProfile(-1, "","", "", birth);
        return this;
    }

    public UserProfileUpdateRequest updateNickname(String nickname){
        updateProfile(-1,nickname,"","","");
        return this;
    }

    public UserProfileUpdateRequest updateProfile(int sex, String nickname, String province, String city, String birth) {
        ArrayList<HashMap<String, Object>> iList = new ArrayList<>();
        HashMap<String, Object> iMap2 = new HashMap<>();
        iMap2.put("cmd", 115);
        // -1 marks sex as unchanged, so updateSex(-1) sends only cmd.
        if (sex != -1) {
            iMap2.put("sex", sex);
        }
        // TextUtils.isEmpty treats null and "" alike; for example, updateProvinceCity("A", null)
        // sends cmd and province only.
        if (!TextUtils.isEmpty(nickname)) {
            iMap2.put("nickname", nickname);
        }
        if (!TextUtils.isEmpty(province)) {
            iMap2.put("province", province);
        }
        if (!TextUtils.isEmpty(city)) {
            iMap2.put("city", city);
        }
        if (!TextUtils.isEmpty(birth)) {
            iMap2.put("birth", birth);
        }
        iList.add(iMap2);
        execute(new UserProfileUpdateTask(), iList);
        return this;
    }

    @Override
    public boolean handleFailure(int cmd, String result, String message) {
        // For cmd 115, success is set without reading result.
        if(cmd==115){
            setSuccess(true);
            return false;
        }
        return true;
    }

    public static class UserProfileUpdateTask extends BaseRequest {
        @Override
        public String getDownloadUrl() {
            return ServerConfig.getBackupUrl();
        }
    }
}
