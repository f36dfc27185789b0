/*
 * Requests a page of AppInfo for one owner with command 13103 via ListRequest; ouserid is sent
 * only when it is non-empty.
 */
package api.request;

import android.text.TextUtils;

import app.model.AppInfo;

public class OwnerUserRequest extends ListRequest<AppInfo> {

    public OwnerUserRequest requestByOwner(int page, String lastId, int size, String ouserId) {
        if (!TextUtils.isEmpty(ouserId)) {
            putParam("ouserid", ouserId);
        }
        request(13103, page, lastId, size, AppInfo.class);
        return this;
    }
}
