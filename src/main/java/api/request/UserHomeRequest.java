/*
 * Loads a user's paged CommentItem list with command 13105.
 */
package api.request;

import android.text.TextUtils;

import app.data.entity.CommentItem;

/**
 * @Description 用户主页请求
 */
public class UserHomeRequest extends ListRequest<CommentItem> {

    public UserHomeRequest requestUserHome(int page, String order, int limit, String userid) {
        // ouserid is sent only for a non-empty userid.
        if(!TextUtils.isEmpty(userid))
            putParam("ouserid",userid);
        request(13105 , page,order,limit, CommentItem.class);
        return this;
    }
}
