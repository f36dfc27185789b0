/*
 * Shows the sub-account picker for the logged-in user: a header with avatar, name and sub-account
 * list, three tabbed pages, and panels driven by config. onCreate needs a current user; without
 * one it shows a toast and finishes before any view is bound. Otherwise it binds views in
 * initViews, builds the pages in initPager, and may open the identity collection screen. showData,
 * the ViewCallback hook, fills the recommendation banner, the activity image and the customer
 * service panel from AppConfigManager's other config. The vipServiceConfig field that
 * showServiceInfo sets is what onClick later reads, and pressing back logs the user out.
 */
package com.brivivia.sdk.ui.activity;

import app.sdk.ui.helper.ContactUtils;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.BtgoAppInfo;
import com.brivivia.sdk.common.entity.OtherConfigInfo;
import com.brivivia.sdk.common.entity.SubAccountInfo;
import com.brivivia.sdk.common.entity.VipServiceConfigInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.ui.widget.AutoFitLayout;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;
import com.brivivia.sdk.ui.widget.SubAccountView;
import com.brivivia.sdk.ui.widget.button.AlphaRelativeLayout;

import app.sdk.utils.AppUtils;
import app.sdk.utils.DisplayUtils;
import app.sdk.utils.ImageLoader;
import com.brivivia.android.R;

import java.util.ArrayList;
import java.util.List;

import presenter.ChooseSubAccountPresenter;

import app.ui.adapter.TabPagerAdapter;

import dialog.ServiceInfoDialog;

import fragment.GameActivityFragment;
import fragment.RebateFragment;
import fragment.ServiceListFragment;

import app.util2.ToastUtil;

import app.cache.user.UserManager;

import app.sdk.utils.AppConfigManager;

// 选择子账号
public class ChooseSubAccountActivity_old extends BaseTitleActivity<ChooseSubAccountPresenter> implements View.OnClickListener, ChooseSubAccountPresenter.ViewCallback {

    /**
     * Created in onCreate and shared by the user avatar, service avatar and banner image loads.
     */
    public ImageLoader imageLoader;
    /**
     * Current user captured once in onCreate; initViews reads its avatar URL, name and
     * sub-accounts, so it must be non-null before initViews runs.
     */
    public UserInfo userInfo;


    public ImageView userAvatar;
    public SubAccountView subAccountView;
    /**
     * Stays null until showServiceInfo finds a VIP service config; onClick checks for null before
     * acting on QQ or WeChat.
     */
    public VipServiceConfigInfo vipServiceConfig;
    //<editor-fold desc="service info panel">
    // 客服信息面板相关View
    public RelativeLayout servicePanel;    // 面板布局
    public TextView userNameText;
    public TextView helpText;
    public ImageView closeButton;
    public ImageView serviceAvatar;
    public TextView serviceTitle;
    public TextView qqText;
    public TextView wechatText;
    public TextView copyWechatText;
    public View qqContainer;       // QQ项
    public View wechatContainer;   // 微信项
    public ImageView vipIcon;      // VIP/客服图标
    public ImageView serviceIcon;
    public ImageView shareIcon;
    public TextView copyQqText;
    public TextView vipDescText;
    //</editor-fold>
    // 推荐横幅及活动图片
    public AlphaRelativeLayout bannerLayout;
    public TextView bannerTitle;
    public TextView bannerSubtitle;
    public AutoFitLayout imageLayout;
    public ImageView bannerImage;

    // 分页
    public TabPagerAdapter pagerAdapter; //viewPager 适配器
    public ViewPager viewPager; // viewPager
    public SimpleViewPagerIndicator pageIndicator; // 页签指示器
    public View pageContainer; // 分页容器
    /**
     * Index order sets the tab order and must line up with tabTitles and tabCounts: 0 activities,
     * 1 rebate table, 2 server list.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>(); // ViewPager分页数据
    public String[] tabTitles = {"游戏活动", "返利表", "开服表"}; // 页签标题
    public int[] tabCounts = {0, 0, 0}; // 页签数量
    /**
     * Written only by selectTab, so tab clicks update it while swipes move the indicator without
     * touching it.
     */
    public int currentTab = 0; // 当前选中页


    /**
     * Set when onCreate launches identity collection so the next onResume skips the pending-dialog
     * check; onResume clears it, so only one resume is skipped.
     */
    public boolean skipResumeCheck;


    @Override
    public int getContentLayoutId() {
        return R.layout.flgamesdk_activity_choose_sub_account;
    }

    @Override
    public ChooseSubAccountPresenter createPresenter() {
        // The presenter receives this activity as its ViewCallback, which is how showData gets
        // invoked.
        return new ChooseSubAccountPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLightStatusBar(false);
        setFullScreen(false);

        imageLoader = new ImageLoader();

        userInfo = UserManager.getCurrentUser();
        // Nothing below can bind without a user, and the return stops initViews from dereferencing
        // a null userInfo.
        if (userInfo == null) {
            ToastUtil.show("数据有误");
            finish();
            return;
        }

        ActivityStack.clearBackground();

        setTitleText("选择小号");

        // 客服
        setRightButton(R.id.flgamesdk_iv_customer_service, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContactUtils.openCustomerService();
            }
        });
        // initViews relies on userInfo and imageLoader, both set above.
        initViews();
        initPager();

        // 实名认证通道
        if (UserManager.getCurrentUser().getIsReg() != 1 && AppConfigManager.getInstance().getIdentityStatus() != 0) {
            // Launched when the user's getIsReg is not 1 and the config identity status is
            // non-zero; for example isReg 0 with status 2 opens it with real-name type 1.
            Intent intent = new Intent(this, IdentityCollectActivity.class);
            intent.putExtra("key_real_name_type", 1);
            startActivity(intent);
            skipResumeCheck = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!skipResumeCheck) {
            // Skipped once after identity collection was launched in onCreate.
            AppUtils.checkPendingDialogs();
        }
        // Reset on every resume so later resumes run the check again.
        skipResumeCheck = false;
    }


    //初始化ui以及 顶部 客服模块
    public final void initViews() {
        //顶部 客服模块 用户头像  用户名
        userAvatar = (ImageView) findViewById(R.id.flgamesdk_iv_user_avatar);

        subAccountView = (SubAccountView) findViewById(R.id.flgamesdk_v_sub_account);
        servicePanel = (RelativeLayout) findViewById(R.id.flgamesdk_rl_service_panel);
        closeButton = (ImageView) findViewById(R.id.flgamesdk_iv_close);
        serviceAvatar = (ImageView) findViewById(R.id.flgamesdk_siv_service_avatar);
        vipIcon = (ImageView) findViewById(R.id.flgamesdk_iv_vip_icon);
        serviceIcon = (ImageView) findViewById(R.id.flgamesdk_iv_service);
        shareIcon = (ImageView) findViewById(R.id.flgamesdk_iv_rebate);
        serviceTitle = (TextView) findViewById(R.id.flgamesdk_tv_service_title);
        qqText = (TextView) findViewById(R.id.flgamesdk_tv_qq);
        wechatText = (TextView) findViewById(R.id.flgamesdk_tv_wechat);
        copyWechatText = (TextView) findViewById(R.id.flgamesdk_tv_copy_wechat);
        copyQqText = (TextView) findViewById(R.id.flgamesdk_tv_copy_qq);
        vipDescText = (TextView) findViewById(R.id.flgamesdk_tv_vip_desc);
        qqContainer = findViewById(R.id.flgamesdk_fl_qq);
        wechatContainer = findViewById(R.id.flgamesdk_fl_wechat);

        userNameText = (TextView) findViewById(R.id.flgamesdk_tv_user_name);
        helpText = (TextView) findViewById(R.id.flgamesdk_tv_help);
        // All four clickable views share this activity's onClick, which tells them apart by
        // identity.
        helpText.setOnClickListener(this);
        copyWechatText.setOnClickListener(this);
        copyQqText.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        bannerLayout = (AlphaRelativeLayout) findViewById(R.id.flgamesdk_rl_banner);
        bannerTitle = (TextView) findViewById(R.id.flgamesdk_tv_banner_title);
        bannerSubtitle = (TextView) findViewById(R.id.flgamesdk_tv_banner_subtitle);

        imageLayout = (AutoFitLayout) findViewById(R.id.flgamesdk_layout_image);
        bannerImage = (ImageView) findViewById(R.id.flgamesdk_iv_banner_image);

        // 用户头像+昵称
        imageLoader.display(userAvatar,
                R.drawable.flgamesdk_ic_default_avatar_round,
                R.drawable.flgamesdk_ic_default_avatar_round, userInfo.getHeadUrl());
        userNameText.setText(userInfo.getUserName());

        // 渲染小号
        List<SubAccountInfo> subAccountList = userInfo.getSubAccounts();
        // A null or empty list leaves the SubAccountView untouched.
        if (subAccountList != null && subAccountList.size() > 0) {
            subAccountView.setSubAccounts(subAccountList);
        }
    }

    //初始化分页容器
    public final void initPager() {
        pageContainer = findViewById(R.id.flgamesdk_layout_page);
        // 页签
        pageIndicator = (SimpleViewPagerIndicator) findViewById(R.id.flgamesdk_indicator);
        // 视图分页
        viewPager = (ViewPager) findViewById(R.id.flgamesdk_viewpager);
        // The order these fragments are added sets the tab order, which must match tabTitles.
        fragments.add(GameActivityFragment.newInstance());
        fragments.add(RebateFragment.newInstance());
        fragments.add(ServiceListFragment.newInstance());
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 2 keeps all three pages alive, because from any page the other two are within
        // two positions.
        viewPager.setOffscreenPageLimit(2);
        // 设置指示器
        pageIndicator.setTitlePaddingTop(DisplayUtils.dpToPx(20.0f));
        pageIndicator.setTitles(tabTitles, tabCounts);
        // Swipes drive the indicator: scroll follows the drag offset and select marks the settled
        // page.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                pageIndicator.scroll(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                pageIndicator.select(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        pageIndicator.setOnIndicatorItemClickListener(new SimpleViewPagerIndicator.OnIndicatorItemClickListener() {
            @Override
            public void onItemClick(int position) {
                selectTab(position);
            }
        });
        // 默认选中第一个
        selectTab(currentTab);
    }

    // 选中分页
    public final void selectTab(int position) {
        // The indicator follows through the onPageSelected listener when the page actually
        // changes.
        viewPager.setCurrentItem(position);
        currentTab = position;
    }


    //显示客服信息
    public final void showServiceInfo() {
        // Hidden first so every early return below leaves the panel closed.
        servicePanel.setVisibility(View.GONE);

        // 读取本地配置
        OtherConfigInfo config = AppConfigManager.getInstance().getOtherConfig();
        if (config == null || config.getVipServiceConfig() == null) {
            return;
        }

        vipServiceConfig = AppConfigManager.getInstance().getOtherConfig().getVipServiceConfig();
        // 是否弹出客服面板
        if (TextUtils.isEmpty(vipServiceConfig.getQq())
                && TextUtils.isEmpty(vipServiceConfig.getWechat())) {
            return;
        }
        // Reached only when at least one of QQ or WeChat is non-empty.
        servicePanel.setVisibility(View.VISIBLE);
        // Concatenating with an empty string turns a null description into the text "null" instead
        // of passing null.
        vipDescText.setText(Html.fromHtml("" + vipServiceConfig.getDesc()));
        serviceTitle.setText(Html.fromHtml("" + vipServiceConfig.getTitle()));
        // Icon type 1 picks the VIP icon, and any other value picks the service icon.
        vipIcon.setImageResource(vipServiceConfig.getIconType() == 1 ? R.drawable.flgamesdk_ic_vip : R.drawable.flgamesdk_ic_service);
        boolean hasQq = !TextUtils.isEmpty(vipServiceConfig.getQq());
        boolean hasWechat = !TextUtils.isEmpty(vipServiceConfig.getWechat());
        // Each contact row is toggled together with its copy action; for example, QQ set and
        // WeChat empty shows only the QQ row and its link.
        qqContainer.setVisibility(hasQq ? View.VISIBLE : View.GONE);
        copyQqText.setVisibility(hasQq ? View.VISIBLE : View.GONE);
        wechatContainer.setVisibility(hasWechat ? View.VISIBLE : View.GONE);
        copyWechatText.setVisibility(hasWechat ? View.VISIBLE : View.GONE);
        // Both texts are set even when their row is hidden.
        qqText.setText("QQ：" + vipServiceConfig.getQq());
        wechatText.setText("微信：" + vipServiceConfig.getWechat());

        imageLoader.display(serviceAvatar, R.drawable.flgamesdk_ic_default_avatar_round,
                R.drawable.flgamesdk_ic_default_avatar_round, vipServiceConfig.getAvatarUrl());
    }

    @Override
    public void onBackPressed() {
        // Back from this screen logs the user out before the normal back handling runs.
        UserManager.logout();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v == helpText) {
            new ServiceInfoDialog(this).show();
        } else if (v == copyWechatText) {
            // Guarded because vipServiceConfig is null until showServiceInfo has found one.
            if (vipServiceConfig != null && !TextUtils.isEmpty(vipServiceConfig.getWechat())) {
                AppUtils.copyToClipboard(vipServiceConfig.getWechat());
                ToastUtil.show("已复制微信号，请进入微信联系客服");
            }
        } else if (v == copyQqText) {
            if (vipServiceConfig != null && !TextUtils.isEmpty(vipServiceConfig.getQq())) {
                // Unlike the WeChat action, this opens a QQ chat with the number instead of
                // copying it.
                AppUtils.openQqChat(vipServiceConfig.getQq(), "");
            }
        } else if (v == closeButton) {
            // Only hides the panel; it comes back the next time showServiceInfo finds contact
            // data.
            servicePanel.setVisibility(View.GONE);
        }
    }

    //显示推荐横幅
    public final void showNoticeBanner() {
        OtherConfigInfo config = AppConfigManager.getInstance().getOtherConfig();
        final BtgoAppInfo appInfo = AppConfigManager.getInstance().getAppInfo();
        // The banner needs both a title and a description; if either is missing it is hidden.
        if (config == null
                || TextUtils.isEmpty(config.getBoxRecommendTitle())
                || TextUtils.isEmpty(config.getBoxRecommendDesc())) {
            bannerLayout.setVisibility(View.GONE);
            return;
        }

        bannerLayout.setVisibility(View.VISIBLE);
        bannerTitle.setText(Html.fromHtml(config.getBoxRecommendTitle()));
        bannerSubtitle.setText(config.getBoxRecommendDesc());
        bannerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Prefers launching the configured package if it is installed, otherwise opens the
                // app info's short URL; with neither, the click does nothing.
                if (!TextUtils.isEmpty(config.getPkgName())
                        && AppUtils.isPackageInstalled(config.getPkgName())) {
                    AppUtils.launchApp(ChooseSubAccountActivity_old.this, config.getPkgName());
                } else if (appInfo != null) {
                    AppUtils.openUrl(appInfo.getShortUrl());
                }
            }
        });

    }

    // 显示活动公告
    public final void showBannerImage() {
        final OtherConfigInfo config = AppConfigManager.getInstance().getOtherConfig();
        if (config == null || TextUtils.isEmpty(config.getRecommendActImageUrl()) ||
                config.getRecommendActJump() == null) {
            // Both the image URL and a jump target are required; otherwise the image layout is
            // hidden.
            imageLayout.setVisibility(View.GONE);
        } else {
            imageLayout.setVisibility(View.VISIBLE);
            imageLoader.display(bannerImage, R.drawable.flgamesdk_image_banner, R.drawable.flgamesdk_image_banner,
                    config.getRecommendActImageUrl());
            bannerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ContactUtils.openJumpUrl(config.getRecommendActJump());
                }
            });
        }
    }

    @Override
    public void showData() {
        // Order does not matter: each method reads the config afresh and controls only its own
        // views.
        showNoticeBanner();
        showBannerImage();
        showServiceInfo();
    }
}
