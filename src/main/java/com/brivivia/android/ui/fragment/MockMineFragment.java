/*
 * Shows a profile screen built from an inflated view binding. It shows either a login prompt or
 * the user details from UserManager, fades a title bar in as the scroll view moves, switches the
 * status bar style at half fade, and routes taps to launcher screens. The presenter loads data on
 * view creation and on pull-to-refresh; onConfigLoaded stops the refresh spinner and
 * onUserStateChanged redraws the user block. Both callbacks return early once the activity is gone
 * or the fragment is detached.
 */
package com.brivivia.android.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.data.bean.MineConfigResp;
import com.brivivia.android.ui.activity.UserInfoActivity;
import com.brivivia.android.ui.widget.stickynavlayout.CanListenScrollNestedScrollView;
import com.bumptech.glide.Glide;

import app.home.AppDetailLauncher;

import app.util.AppUtils;

import app.cache.user.UserManager;

import app.sdk.utils.DisplayUtils;

import app.base.ui.BaseFragment;

import databinding.MineFragmentBinding;

import app.server.ServerConfig;

import mine.MinePresenter;

public class MockMineFragment extends BaseFragment<MinePresenter> implements MinePresenter.MineView, View.OnClickListener {


    public MineFragmentBinding binding;

    /**
     * Fade fraction in the range 0 to 1, derived in updateTitleAlpha from scrollY, the last
     * vertical scroll offset.
     */
    public float scrollAlpha = 0;
    public int scrollY;
    public int statusBarHeight;

    @Override
    public void onPageHidden() {

    }

    /**
     * Only the new vertical offset t is used; horizontal and old offsets are ignored.
     */
    private void onScrollChanged(NestedScrollView scrollView, int l, int t, int oldl, int oldt) {
        scrollY = t;
        updateTitleAlpha();
    }

    /**
     * true sets a white bar with the light-status-bar flag, false sets a black bar with the
     * immersive flag; each call replaces all system UI flags and needs a non-null activity.
     */
    public final void setStatusBarDark(boolean isDark) {
        if (isDark) {
            app.sdk.utils.AppUtils.setStatusBarColor(R.color.ppx_view_white, getActivity());
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            app.sdk.utils.AppUtils.setStatusBarColor(R.color.ppx_view_black, getActivity());
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
    }

    public final void updateTitleAlpha() {
        int totalMove = AppUtils.dp2px(60f);
        // Full fade after 60dp of scrolling. With 2 px per dp, totalMove is 120, so scrollY 60
        // gives 0.5 and scrollY 180 gives 1.5, which is clamped to 1.
        scrollAlpha = scrollY * 1.0f / totalMove;
        if (scrollAlpha > 1) {
            scrollAlpha = 1f;
        }
        if (binding.titleLayer != null) {
            // The title layer appears only at full fade, that is, scrollAlpha exactly 1.
            binding.titleLayer.setVisibility(scrollAlpha == 1 ? View.VISIBLE : View.GONE);
        }
        binding.titleText.setAlpha(scrollAlpha);
        binding.titleIcon.setAlpha(scrollAlpha);

        binding.settingIcon.setImageResource(scrollAlpha > 0.5 ? R.drawable.app_ic_mine_setting_black : R.drawable.app_ic_mine_setting);
        // The icon fades out and then back in. Alpha 0.4 gives 1 - 0.6 = 0.4, 0.5 gives 0.25 and 1
        // gives 0.25 + 0.75 = 1.0. The image swaps only above 0.5, while the status bar below
        // turns dark at 0.5 or more.
        if (scrollAlpha < 0.5) {
            binding.settingIcon.setAlpha((float) (1 - scrollAlpha * 1.5));
        } else {
            binding.settingIcon.setAlpha((float) (0.25 + (scrollAlpha - 0.5) * 1.5));
        }

        setStatusBarDark(scrollAlpha >= 0.5);
    }

    public final void refreshUserInfo() {
        if (UserManager.isLogin()) {
            // Logged-in users get their avatar loaded by Glide into headImage, with the default
            // head drawable passed in the chain.
            Glide.with(this)
                    .i()
                    .z0(UserManager.getAvatarUrl())
                    .S(R.drawable.app_ic_head_default)
                    .h(R.drawable.app_ic_head_default)
                    .c()
                    .into(binding.headImage);

            binding.nickname.setText(UserManager.getNickname());
            binding.accountText.setText("账号：" + UserManager.getUserName());

            binding.loginLayout.setVisibility(View.GONE);
            binding.userInfoLayout.setVisibility(View.VISIBLE);
        } else {
            // Logged-out users get the default head image and the login layout in place of user
            // info.
            binding.headImage.setImageResource(R.drawable.app_ic_head_default);

            binding.loginLayout.setVisibility(View.VISIBLE);
            binding.userInfoLayout.setVisibility(View.GONE);

        }
    }

    @Override
    public void onConfigLoaded(MineConfigResp config) {
        // Results can arrive after the screen is gone, so views are left untouched then.
        if (getActivity() == null || getActivity().isFinishing() || isDetached()) {
            return;
        }
        // Only ends the pull-to-refresh indicator.
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onUserStateChanged() {
        if (getActivity() == null || getActivity().isFinishing() || isDetached()) {
            return;
        }
        refreshUserInfo();
    }

    @Override
    public View createView() {
        // The inflated binding is stored so every other method reaches views through it.
        binding = MineFragmentBinding.inflate(getLayoutInflater());
        // Inflate the layout for this fragment
        return binding.getRoot();
    }

    @Override
    @OnClick({R.id.iv_head, R.id.iv_edit, R.id.iv_setting, R.id.alpha_button_login, R.id.layout_user_feedback, R.id.layout_user_agreement, R.id.layout_voucher, R.id.layout_gift})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
            // The head and edit icons share one action, which sends logged-out users to login
            // instead.
            case R.id.iv_edit: {
                if (!UserManager.isLogin()) {
                    AppDetailLauncher.openLogin();
                    return;
                }
                startActivity(new Intent(getContext(), UserInfoActivity.class));
                break;
            }
            case R.id.alpha_button_login:
                AppDetailLauncher.openLogin();
                break;
            case R.id.iv_setting:
                AppDetailLauncher.openSetting();
                break;
            case R.id.layout_voucher:
                AppDetailLauncher.openVoucher();
                break;
            case R.id.layout_gift:
                AppDetailLauncher.openGift();
                break;
            case R.id.layout_user_agreement:
                String server = ServerConfig.getHost();
                // replace removes every "/?" in the host before "/html/license.html" is appended.
                server = server.replace("/?", "");
                String url = server + "/html/license.html";
                AppDetailLauncher.openUrl(url);
                break;
            case R.id.layout_user_feedback:
                if (!UserManager.isLogin()) {
                    AppDetailLauncher.openLogin();
                    return;
                }
                // Feedback type 7 with the same title that HomeServiceFragment uses for its
                // seventh category.
                AppDetailLauncher.openFeedback(7, "盒子问题");
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // User info is drawn first from local state, before the presenter load starts.
        refreshUserInfo();

        presenter.loadData();


        statusBarHeight = app.sdk.utils.AppUtils.getStatusBarHeight(getActivity());
        // The header is 48dp plus the measured status bar height, so its content sits below the
        // status bar.
        binding.statusBarView.getLayoutParams().height = statusBarHeight;
        binding.headerLayout.getLayoutParams().height = DisplayUtils.dp2px(48f) + statusBarHeight;

        // The cast chooses the custom scroll view's listener interface for the lambda.
        binding.scrollView.setOnScrollChangeListener(
                (CanListenScrollNestedScrollView.OnScrollChangeListener)
                        (scrollView, l, t, oldl, oldt) -> onScrollChanged(scrollView, l, t, oldl, oldt));

        binding.refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light,
                android.R.color.holo_purple);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);

        // The title fade also changes the activity's status bar, so it is applied only while this
        // page is visible.
        if (getUserVisibleHint()) {
            updateTitleAlpha();
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The visibility hint can arrive before the binding exists or after detaching, so both are
        // checked first.
        if (isVisibleToUser && binding != null && getActivity() != null) {
            updateTitleAlpha();
        }
    }

    private void onRefresh() {
        // Pull-to-refresh runs the same load as view creation; onConfigLoaded then ends the
        // spinner.
        presenter.loadData();
    }

    public static MockMineFragment newInstance() {

        return new MockMineFragment();
    }

    @Override
    public MinePresenter createPresenter() {
        return new MinePresenter(this);
    }
}
