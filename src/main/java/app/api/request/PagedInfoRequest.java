/*
 * Fetches a page of Coupon items through command 303, adding optype before PagedRequest.queryPage
 * sends it.
 */
package app.api.request;

import app.model.Coupon;

public class PagedInfoRequest extends PagedRequest<Coupon> {

    public PagedInfoRequest queryByOptype(int page, String lastId, int pageSize, int optype) {
        putParam("optype", optype);
        super.queryPage(303, page, lastId, pageSize, Coupon.class);
        return this;
    }
}
