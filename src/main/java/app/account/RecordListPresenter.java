/*
 * Pages Coupon records of one type: requestData sends the session, open id, type, page index, page
 * info and page size through WithdrawRequest and returns the page result, or null when it fails.
 */
package app.account;

import app.api.request.WithdrawRequest;
import app.model.Coupon;
import app.model.PageResult;
import sdk.base.BasePresenter;
import app.cache.user.UserManager;

public class RecordListPresenter extends BasePresenter<RecordListPresenter.ListView, Coupon> {

    public int type;

    public RecordListPresenter(ListView view, int type) {
        super(view);
        this.type = type;
    }

    @Override
    public PageResult<Coupon> requestData(int pageIndex, String pageInfo) {
        // Session and open id are read again for every page, so a change of user applies to the
        // next page loaded.
        WithdrawRequest request = new WithdrawRequest().withdraw(UserManager.getSession(), UserManager.getOpenId(), type, pageIndex, pageInfo, getPageSize());
        if (request != null && request.isSuccess()) {
            return request.getPageResult();
        }
        return null;
    }

    public interface ListView extends BasePresenter.ViewCallback<Coupon> {
    }

    @Override
    public Class getModelClass() {
        return Coupon.class;
    }
}
