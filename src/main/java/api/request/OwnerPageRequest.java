/*
 * Requests a page of AppInfo for one owner with command 13102 via ListRequest, adding ouserid only
 * when the given id is non-empty.
 */
package api.request;

import android.text.TextUtils;

import app.model.AppInfo;

public class OwnerPageRequest extends ListRequest<AppInfo> {


    public OwnerPageRequest requestByOwnerPage(int currentPage, String lastId, int pageSize, String ouserId) {
        if (!TextUtils.isEmpty(ouserId)) {
            putParam("ouserid", ouserId);
        }
        request(13102, currentPage, lastId, pageSize, AppInfo.class);
        return this;
    }
}
