/*
 * Gives the generic list base its two parts: a coupon adapter and a presenter that reports back to
 * this fragment.
 */
package app.login.ui;

import androidx.fragment.app.Fragment;

import app.account.CouponListPresenter;
import app.base.ui.BaseListAdapter;
import app.model.Coupon;
import app.ui.adapter.CouponAdapter;
import sdk.base.BaseListFragment;

/**
 * The main panel's coupon center: the game's coupons (command 305), each claimed from its row.
 */
public class CouponCenterFragment extends BaseListFragment<CouponListPresenter, Coupon> implements CouponListPresenter.ListView {

    public static Fragment newInstance() {
        return new CouponCenterFragment();
    }

    @Override
    public BaseListAdapter createAdapter() {
        return new CouponAdapter(0);
    }

    @Override
    public CouponListPresenter createPresenter() {
        // The presenter gets this fragment, which implements its ListView, as the view it reports
        // loaded pages to.
        return new CouponListPresenter(this);
    }
}
