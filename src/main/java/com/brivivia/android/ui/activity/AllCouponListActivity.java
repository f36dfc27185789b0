/*
 * Coupon zone list that pages AppCoupons through QuotaPresenter and places a separate coupon list
 * in a header. Every page load, first or later, reads the page's ext JSON and redraws that header
 * from it. onQuotaChanged marks matching coupons as received on the list item for an app.
 * Selecting an item opens that app's detail page.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.AllCouponListAdapter;
import com.brivivia.android.ui.widget.container.CouponListVView;
import com.brivivia.sdk.common.base.BaseListActivity;

import app.data.entity.AppCoupons;
import app.home.PageRouter;
import app.presenter.QuotaPresenter;
import app.base.ui.BaseListAdapter;
import app.model.AppInfo;
import app.model.Coupon;
import app.model.PageResult;

import java.util.List;

/**
 * 领券专区
 */
public class AllCouponListActivity extends BaseListActivity<QuotaPresenter, AppCoupons> implements QuotaPresenter.QuotaView {
    public CouponListVView couponListView;
    public View headerView;

    @Override
    public View getHeaderView() {
        // Inflated with a null parent, and the inner list is kept so showCouponList can fill it
        // later.
        headerView = LayoutInflater.from(this).inflate(R.layout.app_view_all_coupon_header, null);
        couponListView = headerView.findViewById(R.id.collection_common_list);
        return headerView;
    }

    @Override
    public void onMoreDataLoaded(PageResult<AppCoupons> data, boolean isRefreshing) {
        super.onMoreDataLoaded(data, isRefreshing);
        String json = data.getExt();
        showCouponList(json);
    }

    @Override
    public BaseListAdapter createListConfig() {
        return new AllCouponListAdapter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("领券专区");
        bindClickableText(R.id.tv_title_text, "我的代金券", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageRouter.openCoupons();
            }
        });
        // Pull-to-refresh is turned off, so the list is refreshed only by its own page loads.
        refreshLayout.setEnabled(false);
    }

    public final void showCouponList(String couponJson) {
        // An empty ext or JSON that fails to parse leaves the header list as it was, hidden until
        // the first successful parse.
        if (!TextUtils.isEmpty(couponJson)) {
            try {
                List<Coupon> coupons = Coupon.fromJsonList(couponJson);
                couponListView.setDatas(coupons);
                couponListView.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDataLoaded(PageResult<AppCoupons> data, boolean isRefreshing) {
        super.onDataLoaded(data, isRefreshing);
        String json = data.getExt();
        showCouponList(json);
    }

    @Override
    public QuotaPresenter createPresenter() {
        return new QuotaPresenter(this);
    }

    @Override
    public void onItemLoaded(int position, AppCoupons item) {
        if (item == null) {
            return;
        }
        AppInfo appInfo = item.getApp();
        if (appInfo == null) {
            return;
        }
        PageRouter.openGameDetailDefault(appInfo.getAppId(), appInfo.getAppName());
    }

    @Override
    public void onQuotaChanged(String appId, int quota) {
        if (listConfig == null || TextUtils.isEmpty(appId)) {
            return;
        }
        // Looks up the item by app id. Every coupon whose quota equals the given value is marked
        // as received. For example, quotas [10, 20, 10] with quota 10 mark two coupons and notify
        // the adapter twice.
        AppCoupons item = (AppCoupons) listConfig.getItemById(appId);
        if (item != null) {
            List<Coupon> couponList = item.getCouponList();
            if (couponList != null && couponList.size() > 0) {
                for (Coupon t : couponList) {
                    if (t.getQuota() == quota) {
                        t.setIsReceived(1);
                        listConfig.notifyDataSetChanged();
                    }
                }
            }
        }
    }
}
