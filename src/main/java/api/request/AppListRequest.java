/*
 * Requests one page of AltAccountInfo items with command 12113, adding a "state" filter to the
 * shared paging parameters.
 */
package api.request;

import app.data.entity.AltAccountInfo;

public class AppListRequest extends ListRequest<AltAccountInfo> {
    public AppListRequest requestAppList(int page, String lastId, int pageSize, int state) {
        putParam("state", state);
        super.request(12113, page, lastId, pageSize, AltAccountInfo.class);
        return this;
    }
}
