/*
 * Pages CommentItem entries with command 10906, sending pageId under id; a null pageId becomes the
 * text "null".
 */
package api.request;

import app.data.entity.CommentItem;
import app.model.AppInfo;

public class UserRequest extends ListRequest<CommentItem> {
    public UserRequest requestUser(int type, String keyword, int pageType, String pageId) {
        putParam("id", "" + pageId);
        request(10906, type, keyword, pageType, CommentItem.class);
        return this;
    }
}
