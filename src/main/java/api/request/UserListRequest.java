package api.request;

import android.text.TextUtils;

import app.data.entity.UserProfile;

/**
 * @Description 用户列表请求
 */
public class UserListRequest extends ListRequest<UserProfile> {
    /**
     * type is always sent and ouserid only when userId is non-empty. Items are parsed as
     * UserProfile.
     */
    public UserListRequest requestUserList(int page, String order, int limit, int type, String userId) {
        putParam("type",type);
        if(!TextUtils.isEmpty(userId))
            putParam("ouserid",userId);
        request(11108,page,order,limit, UserProfile.class);
        return this;
    }
}
