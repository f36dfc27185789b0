/*
 * Pages ArticleItem entries under command 13106 and adds "ouserid" only when ownerId is non-empty,
 * so a null or empty id sends the request without that parameter.
 */
package api.request;

import android.text.TextUtils;

import app.data.entity.ArticleItem;

public class OwnerUserRequest2 extends ListRequest<ArticleItem> {
    public OwnerUserRequest2 loadOwnerUser(int mode, String orderby, int page, String ownerId) {
        if (!TextUtils.isEmpty(ownerId)) {
            putParam("ouserid", ownerId);
        }
        request(13106, mode, orderby, page, ArticleItem.class);
        return this;
    }
}
