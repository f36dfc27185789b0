/*
 * Requests a paged channel list as command 10201, with items parsed as ActivityItem.
 */
package api.request;

import android.text.TextUtils;

import app.data.entity.ActivityItem;
import com.brivivia.sdk.common.user.UserInfo;
import app.cache.user.UserManager;

/**
 * @Description 频道列表
 */
public class ChannelListRequest extends ListRequest<ActivityItem> {

    public ChannelListRequest requestChannelList(int page, String order, int limit) {
        UserInfo userInfo = UserManager.getUserInfo();
        // userchannelid is sent only when a user is cached and has a non-empty channel id;
        // otherwise the list is requested without it.
        if(userInfo!=null && !TextUtils.isEmpty(userInfo.getUserChannelId())){//判断用户频道Id是否为空
            putParam("userchannelid",userInfo.getUserChannelId());
        }
        request(10201,page,order,limit, ActivityItem.class);
        return this;
    }

}
