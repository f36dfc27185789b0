/*
 * Lists the user's coupons through a paged common list presenter created with the code 305. Each
 * loaded or refreshed page first drops card coupons when in channel mode, then goes to the base
 * list handling, and the response's lasttime value is stored under preference key 13. On a load
 * that value is saved only for the first page, while every refresh saves it. Item taps do nothing.
 */
package com.brivivia.sdk.ui.activity;

import com.brivivia.sdk.ui.adapter.CouponListAdapter;

import android.os.Bundle;

import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.base.list.BaseSideListActivity;
import com.brivivia.sdk.common.entity.CouponInfo;

import java.util.ArrayList;
import java.util.List;

import app.base.ui.BaseListAdapter;

import com.brivivia.sdk.common.base.list.CommonListPresenter;

import com.brivivia.sdk.common.base.list.PageData;

import org.json.JSONObject;

import app.sdk.utils.ConfigUtils;
import app.sdk.utils.PrefUtils;

public class SdkCouponCenterActivity extends BaseSideListActivity<CommonListPresenter<CouponInfo>, CouponInfo> implements ListPresenter.ListPageView<CouponInfo> {

    @Override
    public BaseListAdapter<CouponInfo, ?> createAdapter() {
        return new CouponListAdapter();
    }

    @Override
    public CommonListPresenter<CouponInfo> createPresenter() {
        return new CommonListPresenter<>(this, CouponInfo.class, 305, true);
    }

    // removes card coupons from the result list
    public final void filterAvailableCoupons(PageData<CouponInfo> response) {
        // Outside channel mode every coupon is kept and the list passes through unchanged.
        if (!ConfigUtils.isChannelMode()) {
            return;
        }

        try {
            if (null != response && null != response.getList()) {
                List<CouponInfo> availableList = new ArrayList<>();
                // Builds a new list of the entries that are non-null and whose card coupon flag is
                // not 1, e.g. [A(0), B(1), null] gives [A]; an exception on one entry skips only
                // that entry.
                for (int i = 0; i < response.getList().size(); i++) {
                    try {
                        CouponInfo couponInfo = response.getList().get(i);
                        if (null != couponInfo && 1 != couponInfo.getCardCoupon()) {
                            availableList.add(couponInfo);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The response's list is replaced, so the base handling that runs next only ever
                // sees the filtered list.
                response.setList(availableList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDataLoaded(PageData<CouponInfo> response, boolean isAppend) {
        // Filtering must run before super so the adapter never receives card coupons.
        filterAvailableCoupons(response);
        super.onDataLoaded(response, isAppend);
        // Only the first page's lasttime is stored on a load, so later pages do not overwrite it.
        if (adapter.getPage() == 1) {
            saveLastTime(response.getRawData());
        }
    }

    public void saveLastTime(String jsonStr) {
        try {
            // A raw payload that is null or not JSON is printed and nothing is stored; a missing
            // lasttime key stores 0.
            JSONObject jsonObject = new JSONObject(jsonStr);
            long time = jsonObject.optLong("lasttime");
            PrefUtils.putLong(13, time);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDataRefreshed(PageData<CouponInfo> response, boolean isAppend) {
        filterAvailableCoupons(response);
        super.onDataRefreshed(response, isAppend);
        // Unlike a load, a refresh stores lasttime whatever the page.
        saveLastTime(response.getRawData());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("代金券");
        setVersionVisible(false);
    }

    @Override
    public void onItemClick(int position, CouponInfo item) {
    }
}
