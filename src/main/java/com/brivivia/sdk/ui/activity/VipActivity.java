/*
 * Runs the VIP area screen, which opens only for a logged-in user. onCreate builds the views, and
 * resetState asks the VipInfoLoader presenter for data. The presenter answers through
 * onDataLoaded, which fills the header, the product grid and the benefit list, or through
 * onFailure, which shows a retry action. The buy button opens a PaymentDialog, and the payment
 * outcome returns through onActivityResult. On success, queryPayResult asks a
 * PaymentQueryPresenter for the order state and reloads the screen afterwards. While the page
 * scrolls, the title bar fades from transparent to white.
 */
package com.brivivia.sdk.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.widget.CanListenYScrollView;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;

import app.util2.ToastUtil;
import app.model.DownloadConfig;
import app.model.VipInfo;
import app.model.VipProduct;
import app.model.VipBenefit;
import app.sdk.ui.helper.StatusViewHelper;
import app.sdk.ui.helper.Navigator;
import app.sdk.utils.ResIds;
import app.sdk.utils.AppUtils;
import app.sdk.utils.ImageLoader;
import app.sdk.utils.DisplayUtils;
import app.account.VipInfoLoader;
import app.account.PaymentQueryPresenter;
import app.ui.adapter.ServerSelectAdapter;
import app.ui.adapter.ItemAdapter;
import app.cache.user.UserManager;
import app.pay.coin.CoinStore;
import app.sdk.callback.SdkManager;
import d.b.c.f.dialog.BaseDialog;
import d.b.c.f.dialog.ConfirmDialog;
import d.b.c.f.dialog.PaymentDialog;

import java.util.List;

/**
 * vip专区
 */
public class VipActivity extends BaseTitleActivity<VipInfoLoader>
        implements VipInfoLoader.DataView, View.OnClickListener {

    /**
     * Non-cancelable progress dialog, used only while a payment result is being queried; onDestroy
     * closes it if it is still showing.
     */
    public ProgressDialog progressDialog;
    public ServerSelectAdapter productAdapter;
    public ItemAdapter benefitAdapter;
    /**
     * Last product list received from the loader; refreshProducts copies it into productAdapter.
     */
    public List<VipProduct> itemList;
    public AlphaButton buyButton;
    /**
     * Holds the most recently opened payment dialog so that a successful payment result can
     * dismiss it.
     */
    public PaymentDialog payDialog;
    public StatusViewHelper scrollHelper;

    public ImageLoader imageLoader;
    public RoundedImageView avatarImage;
    public ImageView badgeImage;
    public TextView nameText, pointsText, priceText, subtitleText, tipText, noticeText;
    public TextView descText1, descText2;
    public View headerBackground, topBar;
    public CheckBox agreeCheckBox;
    public AlphaButton payButton;
    public RecyclerView listRecycler, gridRecycler;
    public CanListenYScrollView scrollView;

    /**
     * Mutated white drawable whose alpha (0 to 255) sets the opacity of the title background, so
     * the alpha change stays on this view's copy.
     */
    public Drawable titleBackground;
    /**
     * Scroll ratio clamped to 0..1; it is kept as a field so onDataLoaded can restore the same
     * opacity after resetState forces full opacity.
     */
    public float scrollProgress;
    /**
     * Kept as a field so the retry button in onEmpty can call sendQuery again on the same
     * presenter.
     */
    public PaymentQueryPresenter payQuery;
    public View titleView3,statusBarSpacer;

    @Override
    public int getLayoutId() {
        return ResIds.LayoutIds.activity_vip;
    }

    /**
     * Shows the loading state, hides the buy button until data arrives, starts a request and makes
     * the title opaque during loading. It needs scrollHelper and titleBackground, so it can run
     * only once initView has set them.
     */
    public final void resetState() {
        scrollHelper.show();
        buyButton.setVisibility(View.GONE);
        presenter.requestData();
        titleBackground.setAlpha(255);
    }

    public final void initView() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        imageLoader = new ImageLoader();
        topBar = findViewById(ResIds.ViewIds.layout_title);
        headerBackground = findViewById(ResIds.ViewIds.view_title_bg);
        // 可改变透明度的Drawable
        titleBackground = getResources().getDrawable(android.R.color.white).mutate();
        // The top bar itself stays transparent; its visible colour comes from headerBackground,
        // whose drawable alpha changes.
        topBar.setBackgroundResource(android.R.color.transparent);
        headerBackground.setBackground(titleBackground);
        // Starts fully transparent because the page is unscrolled at first.
        titleBackground.setAlpha(0);

        avatarImage = findViewById(ResIds.ViewIds.iv_avatar);

        scrollView = findViewById(ResIds.ViewIds.scroll_view);
        scrollView.setOnScrollListener(new CanListenYScrollView.OnScrollListener() {
            @Override
            public void onScroll(int y) {
                // 60表示总高度
                int maxHeight = DisplayUtils.dpToPx(60.0f);
                // For example, at a density of 3, maxHeight is 180 px; y = 90 gives 0.5 and alpha
                // 127, and any y of 180 or more is clamped to 1, giving alpha 255.
                scrollProgress = y * 1.0f / maxHeight;
                if (scrollProgress > 1) {
                    scrollProgress = 1;
                }
                // The title text appears only at full opacity. titleView3 is assigned further down
                // in initView, so this callback depends on no scroll event arriving before that
                // assignment.
                titleView3.setVisibility(scrollProgress >= 1 ? View.VISIBLE : View.GONE);
                titleBackground.setAlpha((int) (scrollProgress * 255));
            }

        });

        // The header background covers the status bar plus a 48dp bar because the screen is full
        // screen. For example, a 72 px status bar at a density of 3 gives 144 + 72 = 216 px.
        int statusBarHeight = AppUtils.getStatusBarHeight((Context) this);
        int actionBarHeight = DisplayUtils.dpToPx(48.0f);
        headerBackground.getLayoutParams().height = actionBarHeight + statusBarHeight;
        titleView3 = findViewById(ResIds.ViewIds.tv_title);
        statusBarSpacer = findViewById(ResIds.ViewIds.view_status_bar);
        // The spacer takes exactly the status bar height, so the title row sits just below the
        // status bar.
        statusBarSpacer.getLayoutParams().height = statusBarHeight;

        badgeImage = findViewById(ResIds.ViewIds.iv_vip_icon);
        nameText = findViewById(ResIds.ViewIds.tv_nickname);
        pointsText = findViewById(ResIds.ViewIds.tv_points);
        noticeText = findViewById(ResIds.ViewIds.tv_vip_return);
        subtitleText = findViewById(ResIds.ViewIds.tv_welfare_title);
        descText1 = findViewById(ResIds.ViewIds.tv_intro_title);
        descText2 = findViewById(ResIds.ViewIds.tv_level_desc);
        priceText = findViewById(ResIds.ViewIds.tv_expire_warn);

        gridRecycler = findViewById(ResIds.ViewIds.rv_products);
        listRecycler = findViewById(ResIds.ViewIds.rv_privileges);
        tipText = findViewById(ResIds.ViewIds.tv_privilege_title);
        buyButton = findViewById(ResIds.ViewIds.btn_buy);
        agreeCheckBox = findViewById(ResIds.ViewIds.cb_agree);
        payButton = findViewById(ResIds.ViewIds.btn_agreement);

        // Both buttons share onClick, which tells them apart by reference.
        buyButton.setOnClickListener(this);
        payButton.setOnClickListener(this);

        // VIP特权列表
        listRecycler.setHasFixedSize(false);
        // Nested scrolling is off so that the outer scroll view does all the scrolling;
        // onDataLoaded then sets this list's height explicitly.
        listRecycler.setNestedScrollingEnabled(false);
        benefitAdapter = new ItemAdapter();
        listRecycler.setLayoutManager(new LinearLayoutManager(this));
        listRecycler.setAdapter(benefitAdapter);

        // VIP充值列表
        gridRecycler.setHasFixedSize(false);
        gridRecycler.setNestedScrollingEnabled(false);
        productAdapter = new ServerSelectAdapter();
        // Products are shown in a two-column grid.
        gridRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        gridRecycler.setAdapter(productAdapter);

        // 加载
        scrollHelper = new StatusViewHelper(scrollView);
        // Triggers the first load.
        resetState();
    }

    public final void refreshProducts() {
        // Existing data is cleared first, so a null or empty list leaves the grid empty instead of
        // showing stale products.
        productAdapter.getData().clear();
        if (itemList == null || itemList.size() <= 0) {
            productAdapter.notifyDataSetChanged();
            return;
        }
        productAdapter.addAllData(itemList);
        productAdapter.notifyDataSetChanged();
    }

    // 支付结果回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 16 with RESULT_OK is handled; any other result is ignored.
        if (resultCode == RESULT_OK && requestCode == 16) {
            // A missing pay_result gives -1, which matches none of the branches below, so nothing
            // is shown.
            int resultIntent = data.getIntExtra("pay_result", -1);
            String payMsg = data.getStringExtra("pay_msg");
            String outOrderId = data.getStringExtra("pay_outorderid");
            // 1 means paid: the dialog is closed and the order is checked on the server. 2 shows
            // the failure message from the result, and 3 reports a cancellation.
            if (resultIntent == 1) {
                // 成功 查询充值结果
                if (payDialog != null) {
                    payDialog.dismiss();
                }
                queryPayResult(outOrderId);
            } else if (resultIntent == 2) {
                // 失败
                ToastUtil.show(payMsg);
            } else if (resultIntent == 3) {
                // 取消
                ToastUtil.show("已取消支付");
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Checks run in this order: agreement checkbox, then selected product with a price, then
        // payment availability. The first check that fails shows a toast and stops.
        if (v == buyButton) {
            VipProduct product = productAdapter.getSelectedItem();
            if (!agreeCheckBox.isChecked()) {
                showToast("请先阅读并勾选同意《VIP服务协议》哦～");
                return;
            }
            if (product == null || TextUtils.isEmpty(product.getPrice())) {
                showToast("数据异常，请退出该界面重进");
                return;
            }
            // Blocks the purchase only when both the payment method check and the data check fail;
            // if either passes, the dialog opens.
            if (!CoinStore.isPayMethodAvailable() && !CoinStore.isDataValid()) {
                showToast("目前无可用支付方式或数据异常，请重启APP五分钟后再尝试");
                return;
            }
            // A new dialog is created on each click, replacing the reference kept in payDialog.
            payDialog = new PaymentDialog(this, product);
            payDialog.show();
        } else if (v == payButton) {
            // Any exception thrown while getting the agreement address or opening it is caught and
            // printed, and the user sees nothing.
            try {
                Navigator.openWeb(SdkManager.getInstance().getVipInfo().getVipSla());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.setFullScreen(true, this);
        // A logged-out user is sent away before initView, so no views are bound and no request is
        // made.
        if (!UserManager.isLoggedIn()) {
            finish();
            return;
        }
        setTitle2(getString(ResIds.StringIds.title_vip));
        initView();
    }

    /**
     * Builds a query presenter whose callbacks drive the UI. onStart shows progress; onEmpty
     * offers a retry or closes the screen; onResult confirms the purchase and reloads; onError
     * tells the user to refresh later.
     */
    public final void queryPayResult(final String orderId) {
        payQuery = new PaymentQueryPresenter(new PaymentQueryPresenter.PaymentQueryView() {
            @Override
            public void onStart() {
                progressDialog.setMessage("正在查询支付结果...");
                progressDialog.show();
            }

            @Override
            public void onEmpty() {
                progressDialog.dismiss();
                BaseDialog dialog = new ConfirmDialog(VipActivity.this, "查询支付结果超时，是否重新查询？");
                dialog.setPrimaryButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // "Cancel" closes the whole screen, not just the dialog.
                        finish();
                    }
                });

                dialog.setSecondaryButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retries with the same presenter and the same order id.
                        payQuery.sendQuery(orderId);
                    }
                });
                dialog.show();
            }

            @Override
            public void onResult(int code, int tradeStatus, String msg, String tradeNo,
                                 DownloadConfig config) {
                progressDialog.dismiss();
                // The product is read from the grid selection at the moment the result arrives;
                // without a selection, no toast is shown.
                VipProduct product = productAdapter.getSelectedItem();
                if (product != null) {
                    showToast("已成功购买" + product.getMonthDesc() + "," + product.getMoney() + ",已赠送到您的账户中");
                }
                // Reloads the VIP data so the screen shows the new membership state.
                resetState();
            }

            @Override
            public void onError(String msg) {
                showToast("查询结果失败，请五分钟后在首页->我的界面下拉刷新");
                progressDialog.dismiss();
            }
        });
        payQuery.sendQuery(orderId);
    }

    @Override
    public void onDestroy() {
        // Closing the dialog before super.onDestroy prevents a leaked window when the screen
        // closes mid-query.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public VipInfoLoader createPresenter() {
        // The presenter receives this activity as its view, so load results come back to
        // onDataLoaded and onFailure.
        return new VipInfoLoader(this);
    }

    @Override
    public void onDataLoaded(VipInfo info) {
        // Ignores results that arrive after the activity is no longer alive.
        if (!AppUtils.isAlive((Object) this)) {
            return;
        }
        // Undoes the forced opacity from resetState, using the current scroll position.
        titleBackground.setAlpha((int) (scrollProgress * 255));
        titleView3.setVisibility(scrollProgress >= 1 ? View.VISIBLE : View.GONE);
        buyButton.setVisibility(View.VISIBLE);
        // The loading state is cleared even when info is null; in that case the views keep their
        // earlier contents.
        scrollHelper.dismiss();
        if (info != null) {
            String avatarUrl = UserManager.getAvatarUrl();
            imageLoader.load(avatarImage, ResIds.Dimens.default_avatar, ResIds.Dimens.default_avatar, avatarUrl);
            // The badge appears only for a non-zero VIP level. Its placeholder and error images
            // come from the user's type code, and the image itself comes from the VIP icon
            // address.
            if (UserManager.getVipLevel() != 0) {
                badgeImage.setVisibility(View.VISIBLE);
                imageLoader.load(badgeImage, AppUtils.getTypeIcon(UserManager.getTypeCode()),
                        AppUtils.getTypeIcon(UserManager.getTypeCode()), info.getVipIcon());
            } else {
                badgeImage.setVisibility(View.GONE);
            }
            nameText.setText("" + UserManager.getNickname());

            // The warning text is grey when the open type is 2 and gold otherwise.
            priceText.setTextColor(Color.parseColor(info.getOpenType() == 2 ? "#9e9e9e" : "#dab66f"));

            pointsText.setText(Html.fromHtml("您已额外获得 <font color='#DAB66F'>" + info.getAdditionScoreTotal() +
                    "</font> 积分，价值 <font color='#DAB66F'>" + info.getPrice() + "</font> 元"));

            priceText.setText(Html.fromHtml("" + info.getVipExpireWarn()));

            subtitleText.setText(Html.fromHtml("" + info.getWelfareTitle()));

            // The notice is hidden when the VIP return text is null or empty.
            noticeText.setVisibility(TextUtils.isEmpty(info.getVipReturn()) ? View.GONE : View.VISIBLE);
            noticeText.setText("" + info.getVipReturn());

            descText1.setText(Html.fromHtml(info.getIntroTitle()));
            descText2.setText(Html.fromHtml(info.getLevelDescription()));
            tipText.setText(Html.fromHtml(info.getVipPackage()));

            itemList = info.getVipList();
            refreshProducts();
            List<VipBenefit> benefitList = info.getVipPrivilege();
            // The benefit title is hidden when the benefit list is null or empty.
            tipText.setVisibility(benefitList == null || benefitList.size() == 0 ? View.GONE
                    : View.VISIBLE);
            benefitAdapter.clearData();
            if (benefitList != null) {
                benefitAdapter.addAllData(benefitList);
                LinearLayout.LayoutParams layoutParams =
                        (LinearLayout.LayoutParams) listRecycler.getLayoutParams();
                // Because nested scrolling is off, the list gets a fixed height of 96dp per item;
                // for example, 3 benefits give 288dp. A null list keeps the previous height.
                layoutParams.height = DisplayUtils.dpToPx((float) (benefitList.size() * 96));
            }
            benefitAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure() {
        // Same liveness guard as onDataLoaded.
        if (!AppUtils.isAlive((Object) this)) {
            return;
        }
        // Hides the buy button and shows an action view whose click reloads the data.
        buyButton.setVisibility(View.GONE);
        scrollHelper.showAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //初始化布局并发送请求
                scrollHelper.show();
                resetState();
            }
        });
    }

}
