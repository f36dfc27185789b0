/*
 * Pages AppSummary results with command 12102. The search word is sent under keyword through
 * putParam, while baseId fills the keyword argument of request.
 */
package api.request;

import app.data.entity.AppSummary;

public class KeywordRequest extends ListRequest<AppSummary> {
    public KeywordRequest requestKeyword(String keyword, int type, String baseId, int pageType) {
        putParam("keyword", keyword);
        super.request(12102, type, baseId, pageType, AppSummary.class);
        return this;
    }
}
