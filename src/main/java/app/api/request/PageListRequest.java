/*
 * Paged request for GiftItem entries under command 601 that adds a qtype, and an optional classid,
 * to the base page query.
 */
package app.api.request;

import app.model.GiftItem;

public class PageListRequest extends PagedRequest<GiftItem> {

    /**
     * typeNew defaults to 0, while typeHot and typeRecommend share the value 1.
     */
    public static int typeNew;
    public static int typeHot = 1;
    public static int typeRecommend = 1;
    public static int typeDefault = 3;

    public PageListRequest query(int page, String keyword, int pageSize, int qtype) {
        return queryByClass(page, keyword, pageSize, qtype, -1);
    }

    /**
     * classId 小于 0 时不传 classid
     */
    public PageListRequest queryByClass(int page, String keyword, int pageSize, int qtype, int classId) {
        putParam("qtype", qtype);

        if (classId >= 0) {
            putParam("classid", classId);
        }

        super.queryPage(601, page, keyword, pageSize, GiftItem.class);
        return this;
    }

}
