/*
 * Shows the signed-in user's VIP membership page and lets them buy a VIP option. onCreate closes
 * the screen when no user is logged in; otherwise it styles the title and calls initView, which
 * binds the views, builds the privilege list and the option grid, and starts the first load
 * through resetPage. resetPage asks the presenter for VIP info, and the presenter answers through
 * showVipInfo (fill the page) or onRetry (offer a reload). A purchase opens a PayDialog, and the
 * payment outcome returns in onActivityResult. A reported success is confirmed by a server order
 * query whose own success reloads the page.
 */
package com.brivivia.sdk.ui.activity;

import app.sdk.ui.helper.ContactUtils;
import app.sdk.ui.helper.StatusViewHelper;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.sdk.common.base.BaseSideTitleActivity;
import com.brivivia.sdk.common.entity.DownloadAppTipInfo;
import com.brivivia.sdk.common.entity.VipInfo;
import com.brivivia.sdk.common.entity.VipOptionInfo;
import com.brivivia.sdk.common.entity.VipPrivilegeInfo;
import com.brivivia.sdk.ui.widget.ClipRoundRelativeLayout;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;

import app.pay.coin.CoinStore;
import app.cache.user.UserManager;
import app.sdk.utils.AppUtils;
import app.sdk.utils.DisplayUtils;
import app.sdk.utils.ImageLoader;
import app.sdk.utils.ResIds;

import java.util.List;

import app.presenter.PayQueryHelper;
import presenter.VipPresenter;

import adapter.VipOptionAdapter;
import adapter.VipPrivilegeAdapter;

import d.b.c.f.dialog.BaseDialog;
import d.b.c.f.dialog.ConfirmDialog;
import dialog.PayDialog;

import app.sdk.utils.AppConfigManager;

/**
 * VIP中心
 */
public class SdkVipActivity extends BaseSideTitleActivity<VipPresenter> implements VipPresenter.VipView, View.OnClickListener {

    public AlphaButton mBuyButton;
    public AlphaButton mServiceButton;
    public View mTitleBar;
    public NestedScrollView mScrollView;

    public ClipRoundRelativeLayout mClipLayout;
    public View mHeaderView;
    public ImageView mVipBadge;
    public TextView mBalanceText;
    public TextView mBonusText;
    public TextView mExpireText;
    public TextView mTipText;
    public RoundedImageView mAvatarView;
    public View mGradientView;
    public RecyclerView mPrivilegeList;
    public RecyclerView mOptionList;
    public TextView mPriceText;

    public TextView mRuleText;
    public TextView mSubtitleText;

    public CheckBox mAgreeCheck;

    public ProgressDialog mLoadingDialog;
    public View mPayBar;
    public StatusViewHelper mStatusViewHelper;
    /**
     * Scroll progress clamped to the range 0 to 1, where 1 is reached after scrolling mScrollRange
     * pixels; it drives the title overlay alpha, the title colors and the pay bar.
     */
    public float mScrollFraction;
    /**
     * Scroll distance, 60dp converted to pixels, over which the title background goes from
     * transparent to opaque.
     */
    public final int mScrollRange = DisplayUtils.dp2px(60.0f);
    /**
     * Corner radius for mClipLayout, applied only when dark mode is off.
     */
    public final int mCornerRadius = DisplayUtils.dp2px(10.0f);
    /**
     * Option list from the last showVipInfo call; refreshOptions copies it into the grid adapter.
     */
    public List<VipOptionInfo> mOptions;
    public VipPrivilegeAdapter mPrivilegeAdapter;
    public VipOptionAdapter mOptionAdapter;
    public TextView mDescText;

    /**
     * Replaced on every queryPayResult call; the timeout dialog's retry uses whatever instance
     * this field holds when the button is clicked.
     */
    public PayQueryHelper mPayQuery;
    /**
     * Set each time a purchase opens a dialog, so onActivityResult can close it after a successful
     * payment.
     */
    public PayDialog mPayDialog;
    public ImageLoader mImageLoader;
    /**
     * Mutated drawable so that changing its alpha on scroll does not change other drawables loaded
     * from the same resource.
     */
    public Drawable mOverlayDrawable;

    @Override
    public int getLayoutId() {
        return ResIds.LayoutRes.activity_vip;
    }

    @Override
    public void onDestroy() {
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed before the base teardown.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public VipPresenter createPresenter() {
        return new VipPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.setImmersiveStatusBar(true, this);
        // Without a signed-in user the activity finishes before initView runs, so none of the view
        // fields or adapters are ever set.
        if (!UserManager.isLoggedIn()) {
            finish();
            return;
        }
        setPageTitle("\u4f1a\u5458\u4e2d\u5fc3");
        // The title starts in its unscrolled colors; the scroll listener in initView swaps them
        // once scrolling begins.
        titleText.setTextColor(getResources().getColor(ResIds.ColorRes.title_normal));
        backButton.setImageResource(ResIds.DrawableRes.ic_back_normal);
        setVersionVisible(false);

        initView();
    }

    /**
     * Builds a new query helper whose callbacks drive mLoadingDialog, then queries the order. A
     * failure only shows a message. A timeout asks whether to query again: the primary button
     * finishes the activity, while the secondary button repeats the query for the same orderId. A
     * success reports the option currently selected in the grid and reloads the page.
     */
    public final void queryPayResult(final String orderId) {
        mPayQuery = new PayQueryHelper(new PayQueryHelper.PayQueryCallback() {
            @Override
            public void onQueryStart() {
                mLoadingDialog.setMessage("\u6b63\u5728\u67e5\u8be2\u652f\u4ed8\u7ed3\u679c...");
                mLoadingDialog.show();
            }

            @Override
            public void onQueryFailed(String msg) {
                showMessage("\u67e5\u8be2\u7ed3\u679c\u5931\u8d25\uff0c\u8bf7\u4e94\u5206\u949f\u540e\u5728\u9996\u9875->\u6211\u7684\u754c\u9762\u4e0b\u62c9\u5237\u65b0");
                mLoadingDialog.dismiss();
            }

            @Override
            public void onQueryTimeout() {
                mLoadingDialog.dismiss();
                BaseDialog dialog = new ConfirmDialog(SdkVipActivity.this, "\u67e5\u8be2\u652f\u4ed8\u7ed3\u679c\u8d85\u65f6\uff0c\u662f\u5426\u91cd\u65b0\u67e5\u8be2\uff1f");
                dialog.setPrimaryButton("\u53d6\u6d88", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
                dialog.setSecondaryButton("\u786e\u5b9a", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPayQuery.queryOrder(orderId);
                    }
                });
                dialog.show();
            }

            @Override
            public void onQuerySuccess(int payResult, int retBalance, String retPayMsg, String orderId, DownloadAppTipInfo downloadAppTipInfo) {
                mLoadingDialog.dismiss();
                // 显示付费成功信息
                VipOptionInfo info = mOptionAdapter.getSelectedOption();
                if (info != null) {
                    showMessage("\u5df2\u6210\u529f\u8d2d\u4e70" + info.getName() + "," + info.getDesc() + ",\u5df2\u8d60\u9001\u5230\u60a8\u7684\u8d26\u6237\u4e2d");
                }
                // 刷新界面
                resetPage();
            }
        });
        mPayQuery.queryOrder(orderId);
    }

    /**
     * 在支付信息返回，调用此方法
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 16 with RESULT_OK is handled. pay_result 1 is success, 2 is failure
        // with the returned message and 3 is cancel; any other value, including the default -1
        // when the extra is absent, is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 16) {
            int payResult = data.getIntExtra("pay_result", -1);
            String payMsg = data.getStringExtra("pay_msg");
            String outOrderId = data.getStringExtra("pay_outorderid");
            if (payResult == 1) { // 代表支付成功
                // 关闭支付弹窗
                if (mPayDialog != null) {
                    mPayDialog.dismiss();
                }
                // 查询服务端支付结果
                queryPayResult(outOrderId);
            } else if (payResult == 2) { // 代表支付失败
                showMessage(payMsg);
            } else if (payResult == 3) { // 代表取消支付
                showMessage("\u5df2\u53d6\u6d88\u652f\u4ed8");
            }
        }
    }

    /**
     * 初始化界面控件
     */
    public final void initView() {
        // Every field used by the presenter callbacks is bound here (the loading dialog, overlay
        // drawable, status helper and both adapters) before resetPage starts the first load at the
        // end.
        mClipLayout = findViewById(ResIds.IdRes.layout_clip);
        if (!isDarkModeEnabled()) {
            mClipLayout.setRadius(mCornerRadius);
        }
        mHeaderView = findViewById(ResIds.IdRes.view_header);
        mLoadingDialog = new ProgressDialog(this);
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.setCancelable(false);
        mGradientView = findViewById(ResIds.IdRes.view_title_bg);
        mOverlayDrawable = getResources().getDrawable(ResIds.ColorRes.title_bar_bg).mutate();
        // Alpha 0 makes the title background fully transparent at the top of the page.
        mOverlayDrawable.setAlpha(0);
        mGradientView.setBackground(mOverlayDrawable);
        mAvatarView = findViewById(ResIds.IdRes.iv_avatar);
        mScrollView = findViewById(ResIds.IdRes.scroll_view);
        mPayBar = findViewById(ResIds.IdRes.layout_pay_bar);
        mTitleBar = findViewById(ResIds.IdRes.layout_title);
        mVipBadge = findViewById(ResIds.IdRes.iv_vip_badge);
        mBalanceText = findViewById(ResIds.IdRes.tv_balance);
        mBonusText = findViewById(ResIds.IdRes.tv_bonus);
        mExpireText = findViewById(ResIds.IdRes.tv_expire);
        mTipText = findViewById(ResIds.IdRes.tv_tip);
        mRuleText = findViewById(ResIds.IdRes.tv_rule);
        mSubtitleText = findViewById(ResIds.IdRes.tv_subtitle);
        mPriceText = findViewById(ResIds.IdRes.tv_price);
        mOptionList = findViewById(ResIds.IdRes.recycler_options);
        mPrivilegeList = findViewById(ResIds.IdRes.recycler_privileges);
        mDescText = findViewById(ResIds.IdRes.tv_desc);
        mBuyButton = (AlphaButton) findViewById(ResIds.IdRes.btn_buy);
        mAgreeCheck = (CheckBox) findViewById(ResIds.IdRes.cb_agree);
        mServiceButton = (AlphaButton) findViewById(ResIds.IdRes.btn_service);
        mBuyButton.setOnClickListener(this);
        mServiceButton.setOnClickListener(this);

        // Nested scrolling is off on both lists so they scroll as part of the outer
        // NestedScrollView rather than on their own.
        mPrivilegeList.setHasFixedSize(false);
        mPrivilegeList.setNestedScrollingEnabled(false);
        mPrivilegeAdapter = new VipPrivilegeAdapter();
        mPrivilegeList.setLayoutManager(new LinearLayoutManager(this));
        mPrivilegeList.setAdapter(mPrivilegeAdapter);

        mOptionList.setHasFixedSize(false);
        mOptionList.setNestedScrollingEnabled(false);
        mOptionAdapter = new VipOptionAdapter();
        // Options are laid out two per row.
        mOptionList.setLayoutManager(new GridLayoutManager(this, 2));
        mOptionList.setAdapter(mOptionAdapter);

        // The status helper is attached to the scroll view so loading and retry states replace the
        // page content.
        mStatusViewHelper = new StatusViewHelper(mScrollView);
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Example: with mScrollRange at 180 px (60dp at density 3), scrollY 90 gives 0.5
                // and overlay alpha 127, while scrollY 240 clamps to 1, giving alpha 255 and
                // showing the pay bar.
                mScrollFraction = scrollY * 1f / mScrollRange;
                if (mScrollFraction > 1.0f) {
                    mScrollFraction = 1.0f;
                } else if (mScrollFraction < 0.0f) {
                    mScrollFraction = 0.0f;
                }
                // The pay bar appears only once the page has scrolled the full range.
                mPayBar.setVisibility(mScrollFraction >= 1 ? View.VISIBLE : View.GONE);

                mOverlayDrawable.setAlpha((int) (mScrollFraction * 255));
                // Any scroll past the top switches to the scrolled title colors, even while the
                // background is still mostly transparent.
                if (mScrollFraction > 0.0f) {
                    titleText.setTextColor(getResources().getColor(ResIds.ColorRes.title_scrolled));
                    backButton.setImageResource(ResIds.DrawableRes.ic_back_scrolled);
                } else {
                    titleText.setTextColor(getResources().getColor(ResIds.ColorRes.title_normal));
                    backButton.setImageResource(ResIds.DrawableRes.ic_back_normal);
                }
            }
        });
        mImageLoader = new ImageLoader();
        resetPage();
    }

    /**
     * Shared reload path, used by initView, by a successful payment query and by retry. It hides
     * the buy button until showVipInfo shows it again.
     */
    public final void resetPage() {
        mStatusViewHelper.show();
        mBuyButton.setVisibility(View.GONE);
        presenter.getVipInfo();
    }

    @Override
    public void onClick(View view) {
        // The checks run in this order: agreement box ticked, option selected with a non-empty id,
        // then a payment channel available. The first check that fails shows a message and no
        // dialog opens.
        if (view == mBuyButton) {
            VipOptionInfo info = mOptionAdapter.getSelectedOption();
            if (!mAgreeCheck.isChecked()) {
                showMessage("\u8bf7\u5148\u9605\u8bfb\u5e76\u52fe\u9009\u540c\u610f\u300aVIP\u670d\u52a1\u534f\u8bae\u300b\u54e6\uff5e");
                return;
            }
            if (info == null || TextUtils.isEmpty(info.getId())) {
                showMessage("\u6570\u636e\u5f02\u5e38\uff0c\u8bf7\u9000\u51fa\u8be5\u754c\u9762\u91cd\u8fdb");
                return;
            }
            // Either coin channel being enabled is enough to open the pay dialog.
            if (CoinStore.isPrimaryChannelEnabled() || CoinStore.isSecondaryChannelEnabled()) {
                mPayDialog = new PayDialog(this, info);
                mPayDialog.show();
            } else {
                showMessage("\u76ee\u524d\u65e0\u53ef\u7528\u652f\u4ed8\u65b9\u5f0f\u6216\u6570\u636e\u5f02\u5e38\uff0c\u8bf7\u91cd\u542fAPP\u4e94\u5206\u949f\u540e\u518d\u5c1d\u8bd5");
            }
        } else if (view == mServiceButton) {
            // Any exception from reading the config or opening the contact is caught and printed,
            // so the service button cannot crash the page.
            try {
                ContactUtils.openContact(AppConfigManager.getInstance().getConfig().getServiceContact());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showVipInfo(VipInfo info) {
        // Presenter results can arrive after the activity has gone away; the alive check drops
        // them.
        if (!AppUtils.isAlive(this)) {
            return;
        }
        // The buy button and page content are shown even when info is null; only the filling of
        // the views is skipped.
        mBuyButton.setVisibility(View.VISIBLE);
        mStatusViewHelper.dismiss();
        if (info != null) {
            final String iconUrl = UserManager.getAvatarUrl();
            mImageLoader.loadImage(mAvatarView, ResIds.DrawableRes.ic_default_avatar,
                    ResIds.DrawableRes.ic_default_avatar, iconUrl);
            // A nonzero flag shows the badge; the local icon for the user's VIP level serves as
            // both placeholder and error image while the remote icon loads.
            if (UserManager.getFlag() != 0) {
                mVipBadge.setVisibility(View.VISIBLE);
                mImageLoader.loadImage(mVipBadge, AppUtils.getVipLevelIcon(UserManager.getVipLevel()),
                        AppUtils.getVipLevelIcon(UserManager.getVipLevel()), info.getVipIconUrl());
            } else {
                mVipBadge.setVisibility(View.GONE);
            }
            mBalanceText.setText(UserManager.getBalance() + "");
            // Status 2 greys out the price; any other status shows it in gold.
            mPriceText.setTextColor(Color.parseColor(info.getStatus() == 2 ? "#9e9e9e" : "#dab66f"));
            mBonusText.setText(Html.fromHtml("\u60a8\u5df2\u989d\u5916\u83b7\u5f97 <font color='#DAB66F'>" + info.getExtraPoints() + "</font> \u79ef\u5206\uff0c\u4ef7\u503c <font color='#DAB66F'>" + info.getPointsValue() + "</font> \u5143"));
            // Concatenating with an empty string turns a null value into the text null instead of
            // passing null to fromHtml.
            mPriceText.setText(Html.fromHtml(info.getPriceText() + ""));
            mTipText.setText(Html.fromHtml(info.getTipText() + ""));
            // The expiry line is hidden when its text is null or empty; the text is set either
            // way.
            mExpireText.setVisibility(TextUtils.isEmpty(info.getExpireText()) ? View.GONE : View.VISIBLE);
            mExpireText.setText(info.getExpireText());
            mRuleText.setText(Html.fromHtml(info.getRuleText()));
            mSubtitleText.setText(Html.fromHtml(info.getSubtitleText()));
            mDescText.setText(Html.fromHtml(info.getDescText()));
            mOptions = info.getOptions();
            refreshOptions();
            List<VipPrivilegeInfo> privilegeInfoList = info.getPrivileges();
            // The description is shown only when at least one privilege exists.
            mDescText.setVisibility(privilegeInfoList == null || privilegeInfoList.size() == 0 ? View.GONE : View.VISIBLE);
            // 更新权益列表
            mPrivilegeAdapter.clear();
            if (privilegeInfoList != null) {
                mPrivilegeAdapter.setData(privilegeInfoList);
                mPrivilegeAdapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Called from showVipInfo after mOptions has been replaced.
     */
    public final void refreshOptions() {
        // Clearing the adapter's own list first means an empty or null option list leaves no stale
        // options; the grid is notified in either case.
        mOptionAdapter.getData().clear();
        if (mOptions != null && mOptions.size() > 0) {
            mOptionAdapter.setData(mOptions);
        }
        mOptionAdapter.notifyDataSetChanged();
    }

    /**
     * The presenter's failure path. It hides the buy button and turns the status view into a retry
     * action; clicking it shows the loading state and reloads through resetPage.
     */
    @Override
    public void onRetry() {
        if (!AppUtils.isAlive(this)) {
            return;
        }
        mBuyButton.setVisibility(View.GONE);
        mStatusViewHelper.showAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStatusViewHelper.show();
                resetPage();
            }
        });
    }

}
