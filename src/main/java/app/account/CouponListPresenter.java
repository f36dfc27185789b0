/*
 * Paged list presenter for Coupon items; it only supplies a fixed start page and the Coupon model
 * class, and BasePresenter does the loading.
 */
package app.account;

import app.model.Coupon;
import sdk.base.BasePresenter;

public class CouponListPresenter extends BasePresenter<CouponListPresenter.ListView, Coupon> {

    public CouponListPresenter(ListView view) {
        super(view);
    }


    @Override
    public int getStartPage() {
        return 305;
    }

    @Override
    public Class getModelClass() {
        return Coupon.class;
    }


    public interface ListView extends BasePresenter.ViewCallback<Coupon> {
    }
}
