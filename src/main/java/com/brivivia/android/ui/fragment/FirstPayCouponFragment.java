/*
 * Lists first-pay coupons passed in through the arguments bundle and lets the user claim or use
 * each one. A tap checks login first. A coupon already received then launches its game, or opens
 * the detail page if the game is not installed. Otherwise, after a bound-phone check, the tap
 * calls the LoginPage presenter's login with the coupon's type, app id and rule id. The presenter
 * answers through onLoginStarted, onLoginSucceeded and onLoginFailed, which show and dismiss one
 * blocking progress dialog. On success, coupons for the returned app id are marked received and
 * the list is redrawn.
 */
package com.brivivia.android.ui.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.FirstPayCouponAdapter;

import app.home.PageRouter;
import app.presenter.LoginPage;
import app.base.ui.PresenterFragment;
import app.util2.ToastUtil;
import app.sdk.ui.helper.Navigator;
import app.model.AppInfo;
import app.model.Coupon;
import app.cache.user.UserManager;
import app.sdk.utils.AppUtils;

import java.util.ArrayList;

/**
 * 首充券
 */
public class FirstPayCouponFragment extends PresenterFragment<LoginPage> implements LoginPage.LoginView {

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    /**
     * Read from the arguments in onViewCreated. onLoginSucceeded sets the received flag on these
     * Coupon objects.
     */
    public ArrayList<Coupon> couponInfos;

    public FirstPayCouponAdapter couponAdapter;

    /**
     * One dialog is reused for every request. The user cannot cancel it, so only onLoginSucceeded,
     * onLoginFailed or onDestroyView close it.
     */
    public ProgressDialog progressDialog;

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_first_pay_coupon;
    }

    /**
     * Stores the list in the arguments bundle under "couponInfos", which onViewCreated reads back
     * with the same key.
     */
    public static FirstPayCouponFragment newInstance(ArrayList<Coupon> couponInfos) {
        FirstPayCouponFragment fragment = new FirstPayCouponFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("couponInfos", couponInfos);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public LoginPage createPresenter() {
        return new LoginPage(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        couponInfos = getArguments().getParcelableArrayList("couponInfos");
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("正在请求服务器...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setNestedScrollingEnabled(false);
        couponAdapter = new FirstPayCouponAdapter(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tapped view's tag holds its Coupon. A missing tag, or a coupon without an
                // app, makes the tap do nothing once the login check passes.
                Coupon coupon = (Coupon) view.getTag();
                if (!UserManager.isLogin()) {
                    ToastUtil.show("请先登录");
                    PageRouter.requireLogin();
                    return;
                }
                if (coupon != null && coupon.getApp() != null) {
                    AppInfo appInfo = coupon.getApp();
                    // An isReceived value of 1 means the coupon is already claimed, so it only
                    // leads to the game. Any other value takes the claim path below.
                    if (coupon.getIsReceived() == 1) {
                        if (AppUtils.isPackageInstalled(appInfo.getPackageName())) {
                            AppUtils.launchApp(getActivity(), appInfo.getPackageName());
                            ToastUtil.show("首充券已领取，请进入游戏使用");
                        } else {
                            PageRouter.openGameDetailDefault(appInfo.getAppId(), appInfo.getAppName());
                            ToastUtil.show("首充券已领取，请下载游戏使用");
                        }
                    } else {
                        if (!UserManager.isLogin()) {
                            PageRouter.requireLogin();
                            ToastUtil.show("请先登录");
                            return;
                        }
                        // Claiming needs a bound phone number. Without one, the bind-phone page
                        // opens and no request is sent.
                        if (TextUtils.isEmpty(UserManager.getUserInfo().getBindPhone())) {
                            Navigator.openBindPhone();
                            ToastUtil.show("请先绑定手机号");
                            return;
                        }
                        // The result arrives later through the login callbacks, and
                        // onLoginSucceeded matches it to coupons by app id.
                        presenter.login(coupon.getType(), appInfo.getAppId(), coupon.getRuleId());
                    }
                }
            }
        });
        couponAdapter.addAllData(couponInfos);
        mRecyclerView.setAdapter(couponAdapter);
    }

    @Override
    public void onLoginStarted() {
        progressDialog.show();
    }

    @Override
    public void onLoginSucceeded(String appId) {
        progressDialog.dismiss();
        // The dialog is dismissed first, so an empty app id or an empty or null coupon list still
        // closes it before returning.
        if (TextUtils.isEmpty(appId) || couponInfos == null || couponInfos.size() == 0) {
            return;
        }
        int size = couponInfos.size();
        // Every coupon whose app id equals appId is updated, not just the first. For example,
        // coupons for apps A, B, A with appId A update entries 0 and 2.
        for (int pos = 0; pos < size; pos++) {
            Coupon couponInfo = couponInfos.get(pos);
            AppInfo appInfo = couponInfo.getApp();
            if (appInfo != null) {

                if (TextUtils.equals(appId, appInfo.getAppId())) {
                    couponInfo.setIsReceived(1);
                    if (AppUtils.isPackageInstalled(appInfo.getPackageName())) {
                        AppUtils.launchApp(getActivity(), appInfo.getPackageName());
                        ToastUtil.show("首充券领取成功，请进入游戏使用");
                    } else {
                        PageRouter.openGameDetailDefault(appInfo.getAppId(), appInfo.getAppName());
                        ToastUtil.show("首充券领取成功，请下载游戏使用");
                    }
                    // Redraws the whole list so the new received state appears on the matching
                    // items.
                    couponAdapter.notifyDataSetChanged();
                }

            }
        }

    }

    @Override
    public void onLoginFailed() {
        progressDialog.dismiss();
    }

    @Override
    public void onDestroyView() {
        // Dismissed before super.onDestroyView so the progress dialog does not outlive the
        // fragment's view.
        progressDialog.dismiss();
        super.onDestroyView();
    }
}
