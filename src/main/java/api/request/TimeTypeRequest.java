/*
 * Pages AppInfo lists with command 10110, sending pageId under the timetype key through putParam.
 */
package api.request;

import app.model.AppInfo;

public class TimeTypeRequest extends ListRequest<AppInfo> {
    public TimeTypeRequest requestTimeType(int type, String keyword, int pageType, int pageId) {
        putParam("timetype", pageId);
        request(10110, type, keyword, pageType, AppInfo.class);
        return this;
    }
}
