/*
 * Requests a withdrawal with cmd 302 through the shared paged query, returning Coupon pages. The
 * username, encoded token and money are added as extra parameters first.
 */
package app.api.request;

import app.model.Coupon;
import app.util2.TokenUtil;

public class WithdrawRequest extends PagedRequest<Coupon> {

    public WithdrawRequest withdraw(String username, String token, int money, int page, String records, int pageSize) {
        putParam("username", username);
        putParam("token", TokenUtil.encode(token));
        putParam("money", money);
        super.queryPage(302, page, records, pageSize, Coupon.class);
        return this;
    }

}
