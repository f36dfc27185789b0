/*
 * Shows the newbie-welfare screen: a presenter loads one response, onNewbieWelfareLoaded fills a
 * coupon strip, an app gift grid, a banner and rule text, and clicks then ask the presenter to
 * claim coupons or a gift. Each claim button keeps an Integer receive status as its view tag,
 * where 0 means already claimed. The loader and the two success callbacks write that tag, and
 * onClick reads it to choose between opening a record page and claiming. The coupon strip's tag
 * carries the JSONArray of rule ids sent with a coupon claim, and scrolling fades in the white
 * title background through setTitleAlpha.
 */
package com.brivivia.android.ui.activity;

import app.sdk.ui.helper.StatusViewHelper;
import app.sdk.ui.helper.ContactUtils;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.AppGiftInfo;
import com.brivivia.android.data.bean.NewbieWelfareResp;
import com.brivivia.android.ui.widget.container.NewbieCouponListHView;
import com.brivivia.android.ui.widget.container.NewbieWelfareGridAppListView;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.CouponInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import app.home.AppDetailLauncher;
import app.cache.user.UserManager;
import app.model.Coupon;


import java.util.HashMap;

import org.json.JSONArray;

import presenter.NewbieWelfarePresenter;

import d.b.c.f.dialog.CopyTextDialog;

import app.analytics.EventTracker;
import app.sdk.utils.StatsReporter;

import app.util.AppUtils;


import app.util2.BroadcastUtils;

/***
 * 新人福利
 */
public class NewbieWelfareActivity extends BaseTitleActivity<NewbieWelfarePresenter> implements NewbieWelfarePresenter.View {
    @BindView(R.id.view_status)
    public View mViewStatus;
    @BindView(R.id.layout_title)
    public LinearLayout mLayoutTitle;
    @BindView(R.id.view_scroll)
    public NestedScrollView mViewScroll;
    @BindView(R.id.collection_newbie_coupon)
    public NewbieCouponListHView mCollectionNewbieCoupon;
    @BindView(R.id.btn_newbie_coupon_get)
    public Button mBtnNewbieCouponGet;
    @BindView(R.id.collection_app_list)
    public NewbieWelfareGridAppListView mCollectionAppList;
    @BindView(R.id.tv_coupon_list)
    public TextView mTvCouponList;
    @BindView(R.id.btn_app_gift_get)
    public Button mBtnAppGiftGet;
    @BindView(R.id.tv_banner_tips)
    public AlphaButton mTvBannerTips;
    @BindView(R.id.tv_rule_tips)
    public TextView mTvRuleTips;
    @BindView(R.id.iv_banner)
    public ImageView mIvBanner;

    /**
     * Created in initView around the scroll view; the loading and error methods check it for null,
     * so calls that arrive before initView do nothing.
     */
    public StatusViewHelper mStatusHelper;
    /**
     * White drawable used as the title layout background; setTitleAlpha changes its alpha as the
     * page scrolls.
     */
    public Drawable mDrawTitle;
    public int mStatusBarHeight;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_newbie_welfare;
    }

    public final void initView() {
        // 去除状态栏
        app.sdk.utils.AppUtils.setImmersiveStatusBar(true, this);
        mStatusHelper = new StatusViewHelper(mViewScroll);
        getSwipeBackLayout().setRecyclerView(mCollectionNewbieCoupon);
        mStatusBarHeight = app.sdk.utils.AppUtils.getStatusBarHeight(this);
        // Sizes the placeholder view to the status bar height so the title row sits below the
        // immersive status bar.
        mViewStatus.getLayoutParams().height = mStatusBarHeight;
        titleBar.setBackgroundResource(android.R.color.transparent);
        // mutate gives this background its own state, so changing its alpha does not change other
        // drawables loaded from the same color resource.
        mDrawTitle = getResources().getDrawable(R.color.ppx_view_white).mutate();
        mLayoutTitle.setBackground(mDrawTitle);
        // Each scroll position goes to setTitleAlpha, so the title background moves from clear at
        // the top to opaque after a fixed scroll distance.
        mViewScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                setTitleAlpha(scrollY);
            }
        });
        // Starts at alpha 0 so the title is transparent before any scroll event arrives.
        setTitleAlpha(0f);

        setTitle2("新人福利");
        // Loading starts only after every view and listener above has been set up.
        presenter.loadData();
    }

    @Override
    public NewbieWelfarePresenter createPresenter() {
        return new NewbieWelfarePresenter(this);
    }

    @Override
    public void showLoading() {
        if (mStatusHelper != null) {
            mStatusHelper.show();
        }
    }

    @Override
    public void showError() {
        if (mStatusHelper != null) {
            mStatusHelper.showAction(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Retry repeats the same load request that initView started.
                    presenter.loadData();
                }
            });
        }
    }

    @Override
    public void onPageLeave() {
        super.onPageLeave();
        HashMap<String, String> params = new HashMap<>();
        // stayDuration is inherited and is reported as a string under the "duration" key.
        params.put("duration", String.valueOf(stayDuration));
        StatsReporter.report("NEW_ACTION_DURATION_NEWBIE_WELFARE_DETAIL", params);
    }

    // 设置透明度
    public final void setTitleAlpha(float y) {
        // Alpha grows linearly with scroll up to 73dp and is then capped at 255; if dp2px(73f)
        // returns 146, scrollY 73 gives 0.5 × 255 = 127.5, cast to 127, and any scrollY of 146 or
        // more gives 255.
        int alpha = (int) Math.min(255f, Math.min(1f, y / AppUtils.dp2px(73f)) * 255f);
        Drawable background = mLayoutTitle.getBackground();
        if (background != null) {
            background.setAlpha(alpha);
        }
    }

    @Override
    public void onNewbieWelfareLoaded(NewbieWelfareResp resp) {
        if (mStatusHelper != null) {
            mStatusHelper.dismiss();
        }
        if (resp.getNewbieInfo() != null) {
            // The price description is shown whenever newbie info exists, even when its coupon
            // list is empty.
            mTvCouponList.setText(resp.getNewbieInfo().getPriceDesc());
        }
        if (resp.getNewbieInfo() != null && resp.getNewbieInfo().getCouponList() != null && resp.getNewbieInfo().getCouponList().size() > 0) {
            mCollectionNewbieCoupon.setShowVip(resp.getNewbieInfo().getExperienceCardStatus() == 1);
            // CouponInfo objects become Coupon objects by writing them to JSON with Gson and
            // parsing that JSON back with Coupon.fromJsonList.
            mCollectionNewbieCoupon.setDatas(Coupon.fromJsonList(new Gson().toJson(resp.getNewbieInfo().getCouponList())));
            // Rule ids are collected in list order and kept as the strip's tag for the later
            // coupon claim; a null or empty list sets no tag.
            JSONArray arr = new JSONArray();
            for (CouponInfo couponInfo : resp.getNewbieInfo().getCouponList()) {
                arr.put(couponInfo.getRuleId());
            }
            mCollectionNewbieCoupon.setTag(arr);
        }
        // A missing newbie section counts as status 0, so the button shows the claimed label and a
        // click opens the coupon record.
        int newbieStatus = resp.getNewbieInfo() != null ? resp.getNewbieInfo().getReceiveStatus() : 0;
        mBtnNewbieCouponGet.setTag(newbieStatus);
        if (newbieStatus == 0) {
            mBtnNewbieCouponGet.setText("已领取，去看看");
        }
        if (resp.getAppGift() != null && resp.getAppGift().getAppList() != null && resp.getAppGift().getAppList().size() > 0) {
            mCollectionAppList.setDatas(resp.getAppGift().getAppList());
            // Apps can be selected only when the receive status is 1; after that, selection
            // changes drive the button through updateAppGiftButton.
            mCollectionAppList.setCanSelect(resp.getAppGift().getReceiveStatus() == 1);
            mCollectionAppList.setOnSelectChangeCallback(info -> updateAppGiftButton(info));
        }
        int appGiftStatus = resp.getAppGift() != null ? resp.getAppGift().getReceiveStatus() : 0;
        mBtnAppGiftGet.setTag(appGiftStatus);
        // Status 0 enables the button even with nothing selected, because a click then opens the
        // gift record instead of claiming.
        if (appGiftStatus == 0) {
            mBtnAppGiftGet.setEnabled(true);
            mBtnAppGiftGet.setText("已领取，去看看");
            mBtnAppGiftGet.setTextColor(getResources().getColor(R.color.ppx_text_highlight));
        }
        if (resp.getNewbieInfo() != null && !TextUtils.isEmpty(resp.getNewbieInfo().getCardBanner())) {
            Glide.with(this).load(resp.getNewbieInfo().getCardBanner()).into(mIvBanner);
        }
        if (resp.getNewbieInfo() != null && !TextUtils.isEmpty(resp.getNewbieInfo().getActivityRule())) {
            mTvRuleTips.setText(Html.fromHtml(resp.getNewbieInfo().getActivityRule()));
        }
    }

    /**
     * Enables the gift button only while an app is selected, and switches its text color between
     * white and the highlight color to match.
     */
    private void updateAppGiftButton(AppGiftInfo info) {
        mBtnAppGiftGet.setEnabled(info != null);
        mBtnAppGiftGet.setTextColor(info == null ? getResources().getColor(R.color.ppx_text_white) : getResources().getColor(R.color.ppx_text_highlight));
    }

    @Override
    public void onReceiveGiftSuccess(GiftInfo giftInfo) {
        // Views are updated and the code dialog shown only while the activity is alive; the
        // broadcast below is sent either way.
        if (app.sdk.utils.AppUtils.isAlive(this)) {
            // Tag 0 makes the next click open the gift record instead of claiming again.
            mBtnAppGiftGet.setTag(0);
            mBtnAppGiftGet.setText("已领取，去看看");
            CopyTextDialog dialog = new CopyTextDialog(this, giftInfo.getCode(), giftInfo.getName());
            dialog.show();
        }
        BroadcastUtils.sendBroadcast(new Intent(Actions.refreshAppGlobalConfig));
    }

    @Override
    public void onReceiveCouponSuccess() {
        if (app.sdk.utils.AppUtils.isAlive(this)) {
            showToast("领取成功！");
            mBtnNewbieCouponGet.setTag(0);
            mBtnNewbieCouponGet.setText("已领取，去看看");
        }
        // User info is refreshed and the config broadcast is sent even when the activity is no
        // longer alive.
        UserManager.getInstance().refreshUserInfo(UserManager.getUserId(), false);
        BroadcastUtils.sendBroadcast(new Intent(Actions.refreshAppGlobalConfig));
    }

    @OnClick(
            {R.id.btn_newbie_coupon_get, R.id.tv_banner_tips, R.id.btn_app_gift_get, R.id.iv_banner}
    )
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_newbie_coupon_get:
                // Reads the Integer status written by onNewbieWelfareLoaded or
                // onReceiveCouponSuccess; 0 opens the coupon record, and any other value tries to
                // claim.
                if ((int) mBtnNewbieCouponGet.getTag() == 0) {
                    AppDetailLauncher.openCouponRecord();
                } else {
                    // A claim needs a bound phone; without one the phone binding page opens and no
                    // request is sent.
                    if (TextUtils.isEmpty(UserManager.getBindPhone())) {
                        ContactUtils.openBindPhone();
                        showToast("请先绑定手机号");
                        return;
                    }
                    EventTracker.logEvent("NEW_ACTION_CLICK_NEWBIE_WELFARE_DETAIL_GIFT");
                    // This is the rule id array set in onNewbieWelfareLoaded; it is null if the
                    // coupon list was empty.
                    JSONArray arr = (JSONArray) mCollectionNewbieCoupon.getTag();
                    presenter.receiveCoupons(arr);
                }
                break;
            case R.id.tv_banner_tips:
                AppDetailLauncher.openActivityRule();
                break;
            case R.id.btn_app_gift_get:
                if ((int) mBtnAppGiftGet.getTag() == 0) {
                    AppDetailLauncher.openAppGiftRecord();
                } else {
                    UserInfo userInfo = UserManager.getUserInfo();
                    // Only a known user whose registration flag is not 1 is sent to real-name
                    // verification; when no user info is stored, the claim goes ahead.
                    if (userInfo != null && userInfo.getIsReg() != 1) {
                        AppDetailLauncher.openRealNameAuth();
                        showToast("请先完成实名认证");
                        return;
                    }
                    String giftId = mCollectionAppList.getSelectGiftId();
                    // With no app selected, the click sends nothing and logs no event.
                    if (!TextUtils.isEmpty(giftId)) {
                        EventTracker.logEvent("NEW_ACTION_CLICK_NEWBIE_WELFARE_DETAIL_648");
                        presenter.receiveAppGift(giftId);
                    }
                }
                break;
            case R.id.iv_banner:
                AppDetailLauncher.openBannerLink();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView uses the bound view fields and the presenter, so it is called after
        // super.onCreate returns.
        initView();
    }

}
