/*
 * Shows a customer-service screen whose contact rows are filled from the ServiceInfo cached in
 * AppConfigManager. Title-bar and category views are assigned by HomeServiceFragment_ViewBinding,
 * and initViews looks up the remaining views by id once onViewCreated runs. If no ServiceInfo is
 * cached, the presenter is asked to retry. Its callbacks then show a status overlay
 * (onRequestStart) and either bind the data or offer a retry action (refreshServiceInfo).
 * bindServiceInfo decides which rows are visible. onClick handles the rows found by id, and
 * onViewClicked handles the bound category rows, most of which require a logged-in user.
 */
package com.brivivia.android.ui.fragment;

import app.sdk.ui.helper.StatusViewHelper;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.sdk.common.entity.OtherConfigInfo;
import com.brivivia.sdk.common.entity.ServiceInfo;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;

import app.home.AppDetailLauncher;
import app.sdk.callback.MainThreadPoster;

import app.cache.user.UserManager;

import app.sdk.utils.AppUtils;

import app.base.ui.BaseFragment;

import app.presenter.ServicePresenter;

import app.util2.ToastUtil;

import app.sdk.utils.AppConfigManager;

public class HomeServiceFragment extends BaseFragment<ServicePresenter> implements View.OnClickListener, ServicePresenter.ServiceView {

    /**
     * Read only by updateBackButton, which runs inside initViews, so setShowBackButton must be
     * called before the view is created to take effect.
     */
    public boolean mShowBackButton = false;

    @BindView(R.id.btn_titlebar_back)
    public ImageView mBtBack;

    @BindView(R.id.tv_titlebar_name)
    public TextView mTvTitlebarName;

    @BindView(R.id.btn_my_list)
    public AlphaButton mBtnMyList;

    @BindView(R.id.layout1)
    public AlphaLinearLaoyut mLayout1;

    @BindView(R.id.layout2)
    public AlphaLinearLaoyut mLayout2;

    @BindView(R.id.layout3)
    public AlphaLinearLaoyut mLayout3;

    @BindView(R.id.layout4)
    public AlphaLinearLaoyut mLayout4;

    @BindView(R.id.layout5)
    public AlphaLinearLaoyut mLayout5;

    @BindView(R.id.layout6)
    public AlphaLinearLaoyut mLayout6;

    @BindView(R.id.layout7)
    public AlphaLinearLaoyut mLayout7;

    @BindView(R.id.layout8)
    public AlphaLinearLaoyut mLayout8;

    @BindView(R.id.layout_human_service)
    public AlphaLinearLaoyut mLayoutHumanService;

    @BindView(R.id.tv_online_time)
    public TextView mTvOnlineTime;

    /**
     * This and the fields below stay null until initViews looks them up after onViewCreated.
     */
    public View mLayoutContainer;

    public TextView mTvWechat;
    public TextView mTvWechatTitle;
    public TextView mTvRebateQqTips;
    public TextView mTvRebateQq;
    public TextView mTvGameQqTips;
    public TextView mTvGameQq;
    public TextView mTvServicePhoneTips;
    public TextView mTvServicePhone;
    public LinearLayout mLlQq;
    public AlphaLinearLaoyut mLayoutWechat;
    public View mLayoutRebate;
    public View mLayoutGame;
    public View mLayoutService;
    public View mViewDividerRebate;
    public View mViewDividerGame;
    public View mViewDividerQq;
    public TextView mTvPlayerQqGroupTips;
    public TextView mTvPlayerQqGroup;
    public AlphaLinearLaoyut mLayoutFaq;
    /**
     * Wraps mLayoutContainer and is created in initViews, so the presenter callbacks that use it
     * must not arrive before initViews has run.
     */
    public StatusViewHelper mStatusViewHelper;
    public View mLayoutTip;
    public TextView mTvTip;

    /**
     * Returns a fragment with default field values, so the back button stays hidden unless
     * setShowBackButton(true) is called before the view is created.
     */
    public static HomeServiceFragment newInstance() {
        return new HomeServiceFragment();
    }

    @Override
    public int getLayoutId() {

        return R.layout.app_fragment_service_center;
    }

    @Override
    public ServicePresenter createPresenter() {
        return new ServicePresenter(this);
    }

    @Override
    public void onRequestStart() {
        mStatusViewHelper.show();
    }

    /**
     * Presenter callback that receives no data and re-reads the cache instead. A null result shows
     * an action whose click calls presenter.retry, which starts the request and callback cycle
     * again.
     */
    @Override
    public void refreshServiceInfo() {
        ServiceInfo serviceInfo = AppConfigManager.getInstance().getServiceInfo();
        if (serviceInfo == null) {
            mStatusViewHelper.showAction(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.retry();
                }
            });
        } else {
            mStatusViewHelper.dismiss();
            bindServiceInfo(serviceInfo);
        }
    }

    /**
     * Order matters: the title and back button use the bound views, every findViewById must come
     * before the listeners and binding that use those fields, and the cache is read last.
     */
    public final void initViews(View view) {
       mTvTitlebarName.setVisibility(View.VISIBLE);
       mTvTitlebarName.setText("客服中心");

        updateBackButton();
        mLayoutContainer = view.findViewById(R.id.layout_container);
        mStatusViewHelper = new StatusViewHelper(mLayoutContainer);
        mTvWechat = view.findViewById(R.id.tv_wechat);
        mTvWechatTitle = view.findViewById(R.id.tv_wechat_title);
        mTvRebateQqTips = view.findViewById(R.id.tv_rebate_qq_tips);
        mTvRebateQq = view.findViewById(R.id.tv_rebate_qq);
        mTvGameQqTips = view.findViewById(R.id.tv_game_qq_tips);
        mTvGameQq = view.findViewById(R.id.tv_game_qq);
        mTvServicePhoneTips = view.findViewById(R.id.tv_service_phone_tips);
        mTvServicePhone = view.findViewById(R.id.tv_service_phone);
        mLlQq = view.findViewById(R.id.ll_qq);
        mLayoutWechat = view.findViewById(R.id.layout_wechat);
        mLayoutRebate = view.findViewById(R.id.layout_rebate);
        mLayoutGame = view.findViewById(R.id.layout_game);
        mLayoutService = view.findViewById(R.id.layout_service);
        mViewDividerRebate = view.findViewById(R.id.view_divider_rebate);
        mViewDividerGame = view.findViewById(R.id.view_divider_game);
        mViewDividerQq = view.findViewById(R.id.view_divider_qq);
        mTvPlayerQqGroupTips = view.findViewById(R.id.tv_player_qqgroup_tips);
        mTvPlayerQqGroup = view.findViewById(R.id.tv_player_qqgroup);
        mLayoutFaq = view.findViewById(R.id.layout_faq);

        mLayoutTip = view.findViewById(R.id.layout_tip);
        mTvTip = view.findViewById(R.id.tv_tip);

        // These six rows go to onClick; the bound category rows go to onViewClicked instead.
        mLayoutWechat.setOnClickListener(this);
        mLayoutRebate.setOnClickListener(this);
        mLayoutGame.setOnClickListener(this);
        mLayoutFaq.setOnClickListener(this);
        mLayoutService.setOnClickListener(this);
        mLlQq.setOnClickListener(this);
        // Cached info is bound at once without showing the overlay; only an empty cache leads to
        // presenter.retry, whose result arrives through onRequestStart and refreshServiceInfo.
        ServiceInfo serviceInfo = AppConfigManager.getInstance().getServiceInfo();
        if (serviceInfo != null) {
            bindServiceInfo(serviceInfo);
        } else {
            presenter.retry();
        }
    }

    /**
     * A false flag makes the button GONE, and the click listener is attached only when the button
     * is shown.
     */
    public final void updateBackButton() {
        mBtBack.setVisibility(mShowBackButton ? View.VISIBLE : View.GONE);
        if (mShowBackButton) {
            mBtBack.setOnClickListener(view -> onBackClick(view));
        }
    }

    /**
     * getActivity returns null once the fragment is detached, in which case a tap does nothing.
     */
    private void onBackClick(View view) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }


    /**
     * The warning tip comes from OtherConfigInfo rather than ServiceInfo, so it is shown or hidden
     * whether or not serviceInfo is null; its text is parsed as HTML.
     */
    public final void bindServiceInfo(ServiceInfo serviceInfo) {

        OtherConfigInfo otherConfigInfo = AppConfigManager.getInstance().getOtherConfigInfo();
        boolean isShowTip = (otherConfigInfo != null && !TextUtils.isEmpty(otherConfigInfo.getWarningTip()));
        mLayoutTip.setVisibility(isShowTip ? View.VISIBLE : View.GONE);
        if (isShowTip) {
            mTvTip.setText(Html.fromHtml(otherConfigInfo.getWarningTip()));
        }
        if (serviceInfo != null) {
            // The account id takes priority over the URL. For example, an empty getWechat with a
            // non-empty getWechatUrl shows the row with blank account text and the configured
            // title, and both empty hides the row. onClick checks in the same order.
            if (!TextUtils.isEmpty(serviceInfo.getWechat())) {
                mLayoutWechat.setVisibility(View.VISIBLE);
                mTvWechat.setText(serviceInfo.getWechat());
                mTvWechatTitle.setText("关注微信公众号");
            } else if (!TextUtils.isEmpty(serviceInfo.getWechatUrl())) {
                mLayoutWechat.setVisibility(View.VISIBLE);
                mTvWechat.setText(null);
                mTvWechatTitle.setText(serviceInfo.getWechatTitle());
            } else {
                mLayoutWechat.setVisibility(View.GONE);
            }

            // Texts are set even when empty; the visibility checks below decide whether each row
            // is seen.
            mTvRebateQqTips.setText(serviceInfo.getRebateQqTips());
            mTvRebateQq.setText(serviceInfo.getRebateQq());

            mTvGameQqTips.setText(serviceInfo.getGameQqTips());
            mTvGameQq.setText(serviceInfo.getGameQq());

            mTvServicePhoneTips.setText(serviceInfo.getServicePhoneTips());
            mTvServicePhone.setText(serviceInfo.getServicePhone());

            mTvPlayerQqGroupTips.setText(serviceInfo.getPlayerQqGroupTips());
            mTvPlayerQqGroup.setText(serviceInfo.getPlayerQqGroup());

            mTvOnlineTime.setText(serviceInfo.getOnlineTime());

            // Each row is GONE when its key value is empty. The online time and human-service
            // views use INVISIBLE instead, so they keep their space in the layout.
            mLayoutRebate.setVisibility(TextUtils.isEmpty(serviceInfo.getRebateQq()) ? View.GONE : View.VISIBLE);
            mLayoutGame.setVisibility(TextUtils.isEmpty(serviceInfo.getGameQq()) ? View.GONE : View.VISIBLE);
            mLayoutService.setVisibility(TextUtils.isEmpty(serviceInfo.getServicePhone()) ? View.GONE : View.VISIBLE);
            mLlQq.setVisibility(TextUtils.isEmpty(serviceInfo.getPlayerQqGroup()) ? View.GONE : View.VISIBLE);
            mTvOnlineTime.setVisibility(TextUtils.isEmpty(serviceInfo.getOnlineTime()) ? View.INVISIBLE : View.VISIBLE);
            // The flag must equal exactly 1; 0 or any other value leaves human service invisible.
            mLayoutHumanService.setVisibility(serviceInfo.getHumanServiceFlag() == 1 ? View.VISIBLE : View.INVISIBLE);

            // Dividers copy their row's visibility, so these lines must stay after the rows'
            // visibility is set.
            mViewDividerRebate.setVisibility(mLayoutRebate.getVisibility());
            mViewDividerGame.setVisibility(mLayoutGame.getVisibility());
            mViewDividerQq.setVisibility(mLlQq.getVisibility());
        } else {
            // With no info, the contact rows, two of the dividers, the online time and human
            // service are all hidden.
            mLlQq.setVisibility(View.GONE);
            mLayoutWechat.setVisibility(View.GONE);
            mLayoutRebate.setVisibility(View.GONE);
            mLayoutGame.setVisibility(View.GONE);
            mLayoutService.setVisibility(View.GONE);

            mViewDividerGame.setVisibility(View.GONE);
            mViewDividerQq.setVisibility(View.GONE);

            mTvOnlineTime.setVisibility(View.INVISIBLE);
            mLayoutHumanService.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        // The cache is re-read at tap time, so actions use the current config rather than the
        // values bound earlier; every row except FAQ does nothing while it is null.
        ServiceInfo serviceInfo = AppConfigManager.getInstance().getServiceInfo();
        if (view == mLayoutWechat) {
            if (serviceInfo != null) {
                if (!TextUtils.isEmpty(serviceInfo.getWechat())) {
                    AppUtils.copyToClipboard(serviceInfo.getWechat());
                    ToastUtil.show("已复制微信号，请进入微信联系客服");

                    AppUtils.launchApp(getActivity(), "com.tencent.mm");
                } else if (!TextUtils.isEmpty(serviceInfo.getWechatUrl())) {
                    AppUtils.openUrl("https://" + serviceInfo.getWechatUrl());
                }

                // Runs whenever info exists, whichever branch above was taken.
                reportFollowAccount();
            }
        } else if (view == mLayoutRebate) {
            if (serviceInfo != null) {
                // Both group rows pass the shared getQqKey with their own number.
                AppUtils.joinQqGroup(serviceInfo.getQqKey(), serviceInfo.getRebateQq());
            }
        } else if (view == mLayoutGame) {
            if (serviceInfo != null) {
                AppUtils.joinQqGroup(serviceInfo.getQqKey(), serviceInfo.getGameQq());
            }
        } else if (view == mLayoutService) {
            if (serviceInfo != null) {
                AppUtils.dialPhone(serviceInfo.getServicePhone());
            }
        } else if (view == mLlQq) {
            if (serviceInfo != null) {
                // Without a group key the number is only copied and a toast is shown; with a key,
                // joinQqGroup is called.
                if (TextUtils.isEmpty(serviceInfo.getQqGroupKey())) {
                    AppUtils.copyToClipboard(serviceInfo.getPlayerQqGroup());
                    ToastUtil.show("已复制QQ群号");
                } else {
                    AppUtils.joinQqGroup(serviceInfo.getQqGroupKey(), serviceInfo.getPlayerQqGroup());
                }
            }
        } else if (view == mLayoutFaq) {
            // Opens the FAQ with no need for service info.
            AppDetailLauncher.openFaq();
        }
    }

    public final void reportFollowAccount() {
        presenter.trackEvent("follow_official_account");
    }

    /**
     * initViews runs after super so that it works on the created view hierarchy.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    /**
     * Only stores the flag; the button is updated the next time initViews runs.
     */
    public void setShowBackButton(boolean showBackButton) {
        mShowBackButton = showBackButton;
    }

    /**
     * btn_my_list opens login silently when the user is logged out. layout1 needs no login.
     * layouts 2 to 8 and human service open login, show a toast and return. Each feedback call
     * passes its layout number (1 to 8) with a matching title.
     */
    @OnClick({R.id.layout1, R.id.layout2, R.id.layout3, R.id.layout4, R.id.layout5, R.id.layout6, R.id.layout7, R.id.layout8, R.id.btn_my_list, R.id.layout_human_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_my_list:
                if (!UserManager.isLogin()) {
                    AppDetailLauncher.openLogin();
                    return;
                }
                AppDetailLauncher.openMyList();
                break;
            case R.id.layout1:
                // 账号申述
                AppDetailLauncher.openFeedback(1, "账号申述");
                break;
            case R.id.layout2:
                // 返利问题
                if (!UserManager.isLogin()) {
                    AppDetailLauncher.openLogin();
                    showToast("请先登录");
                    return;
                }
                AppDetailLauncher.openFeedback(2, "返利问题");
                break;
            case R.id.layout3:
                // 支付问题
                if (!UserManager.isLogin()) {
                    AppDetailLauncher.openLogin();
                    showToast("请先登录");
                    return;
                }
                AppDetailLauncher.openFeedback(3, "支付问题");
                break;
            case R.id.layout4:
                // 物品遗失
                if (!UserManager.isLogin()) {
                    AppDetailLauncher.openLogin();
                    showToast("请先登录");
                    return;
                }
                AppDetailLauncher.openFeedback(4, "物品遗失");
                break;
            case R.id.layout5:
                // 游戏异常
                if (!UserManager.isLogin()) {
                    AppDetailLauncher.openLogin();
                    showToast("请先登录");
                    return;
                }
                AppDetailLauncher.openFeedback(5, "游戏异常");
                break;
            case R.id.layout6:
                // 登录问题
                if (!UserManager.isLogin()) {
                    AppDetailLauncher.openLogin();
                    showToast("请先登录");
                    return;
                }
                AppDetailLauncher.openFeedback(6, "登录问题");
                break;
            case R.id.layout7:
                // 盒子问题
                if (!UserManager.isLogin()) {
                    AppDetailLauncher.openLogin();
                    showToast("请先登录");
                    return;
                }
                AppDetailLauncher.openFeedback(7, "盒子问题");
                break;
            case R.id.layout8:
                // 举报投诉
                if (!UserManager.isLogin()) {
                    AppDetailLauncher.openLogin();
                    showToast("请先登录");
                    return;
                }
                AppDetailLauncher.openFeedback(8, "举报投诉");
                break;
            case R.id.layout_human_service:
                // 在线客服
                if (!UserManager.isLogin()) {
                    AppDetailLauncher.openLogin();
                    showToast("请先登录");
                    return;
                }

                AppDetailLauncher.openOnlineService();

                break;
        }
    }

    /**
     * Opens online service with no login check, unlike the human-service case in onViewClicked.
     */
    private static void openHumanService() {
        AppDetailLauncher.openOnlineService();
    }
}
