/*
 * Pages ActivityItem entries with command 10912, sending pageId under the id key; a null pageId
 * becomes the text "null".
 */
package api.request;

import app.model.ActivityItem;

public class ItemRequest extends ListRequest<ActivityItem> {
    public ItemRequest requestItem(int type, String keyword, int pageType, String pageId) {
        putParam("id", "" + pageId);
        request(10912, type, keyword, pageType, ActivityItem.class);
        return this;
    }
}
