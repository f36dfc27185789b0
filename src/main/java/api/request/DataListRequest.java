/*
 * Loads a paged AppInfo list with command 12104, adding the dataid key through putParam ahead of
 * the inherited request call.
 */
package api.request;

import app.model.AppInfo;

public class DataListRequest extends ListRequest<AppInfo> {
    public DataListRequest requestDataList(String dataid, int type, String keyword, int pageType) {
        putParam("dataid", dataid);
        super.request(12104, type, keyword, pageType, AppInfo.class);
        return this;
    }
}
