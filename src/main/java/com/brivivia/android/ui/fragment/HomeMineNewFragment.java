/*
 * Drives the personal-center tab: it shows the signed-in user's profile, balances, VIP state and
 * message badge, and it fills an icon grid and three module lists from a config response.
 * onViewCreated sizes the title bar, builds the three list adapters, registers with MessageManager
 * and asks the presenter for config. The presenter answers through onMineConfigLoaded, and
 * pull-to-refresh sends the same request again. Scrolling stores scrollY and calls
 * updateTitleAlpha, which fades in the title bar and switches the status bar style. MessageManager
 * callbacks refresh the profile and the badge, and a visible badge keeps re-posting a shake
 * animation every three seconds until it is hidden.
 */
package com.brivivia.android.ui.fragment;

import app.sdk.ui.helper.ContactUtils;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.PersonalMouleInfo;
import com.brivivia.android.data.bean.MineConfigResp;
import com.brivivia.android.ui.activity.DebugActivity;
import com.brivivia.android.ui.activity.UserInfoActivity;
import com.brivivia.android.ui.widget.stickynavlayout.CanListenScrollNestedScrollView;
import com.brivivia.sdk.common.entity.MedalInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.bumptech.glide.Glide;

import core.GuideHelper;
import core.RecordManager;
import core.MessageManager;
import app.home.AppDetailLauncher;

import app.sdk.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.cache.user.UserManager;

import app.AppManager;

import app.base.ui.BaseFragment;

import databinding.FragmentHomeMineNewBinding;

import d.b.c.f.dialog.ConfirmDialog;

import app.util.AppUtils;

import app.log.Logger;

import presenter.MinePresenter;

import adapter.PersonalModuleAdapter;

import app.analytics.EventTracker;
import app.sdk.utils.StatsReporter;

import app.util2.ToastUtil;

/**
 * 个人中心
 */
public class HomeMineNewFragment extends BaseFragment<MinePresenter> implements MinePresenter.MineView, View.OnClickListener, MessageManager.OnMessageChangeListener {
    /**
     * Inflated in createContentView; every view access in this class assumes that has already run.
     */
    public FragmentHomeMineNewBinding binding;

    /**
     * Title bar opacity from 0 to 1, recomputed from scrollY by updateTitleAlpha.
     */
    public float titleAlpha = 0.0F;
    public int statusBarHeight;
    /**
     * Last vertical offset reported by the scroll view, in pixels; it is kept so updateTitleAlpha
     * can also run on tab visibility.
     */
    public int scrollY;
    //是否关闭了修改展示形象提示
    public boolean editTipClosed;


    /**
     * With tapCount, tracks the long-press gesture on the settings icon; it holds the time of the
     * first press in the current window, not the latest press.
     */
    public long lastTapTime;
    public int tapCount;
    /**
     * Text for the welfare-coin dialog; it is null unless the last config response had showWelfare
     * equal to 1.
     */
    public String welfareCoinTip;
    /**
     * Small-module slot with jump type 7, chosen by bindModules; it is null when the last bind
     * found none.
     */
    public LinearLayout highlightLayout = null;

    /**
     * Back rvModuleList1 to 3; created in onViewCreated and cleared and refilled on every config
     * response.
     */
    public PersonalModuleAdapter firstModuleAdapter, secondModuleAdapter, thirdModuleAdapter;

    /**
     * Returns the row of rvModuleList1 at the index of the first item in firstModuleAdapter whose
     * jump type is 63. It returns null when the adapter is empty or no item matches, and
     * getChildAt also returns null if that index is past the laid-out children.
     */
    public View findVipModuleView(){
        if(firstModuleAdapter != null && firstModuleAdapter.getDataCount() > 0){
            List<PersonalMouleInfo> dataList = firstModuleAdapter.getData();
            if(dataList != null && dataList.size() > 0){
                for(int i = 0, size = dataList.size(); i < size; i++){
                    PersonalMouleInfo info = dataList.get(i);;
                    if(info.getJumpInfo() != null){
                        if(info.getJumpInfo().getJumpType() == 63){
                            return binding.rvModuleList1.getChildAt(i);
                        }
                    }
                }
            }

        }

        return null;
    }

    public static HomeMineNewFragment newInstance() {
        HomeMineNewFragment fragment = new HomeMineNewFragment();
        return fragment;
    }

    @Override
    public MinePresenter createPresenter() {
        return new MinePresenter(this);
    }

    @Override
    public View createContentView() {
        binding = FragmentHomeMineNewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @OnClick({R.id.alpha_button_login, R.id.iv_head, R.id.tv_edit, R.id.ll_charge, R.id.ll_welfare_coin, R.id.ll_integral, R.id.alpha_image_view_close_edit_tip, R.id.iv_msg, R.id.iv_setting, R.id.layout_vip_tip, R.id.alpha_layout_vip_operate})
    @Override
    public void onClick(View v) {
        // Login-gated cases return before navigating or logging, so the charge event is only
        // logged for signed-in users.
        switch (v.getId()) {
            case R.id.alpha_button_login:
                //登录
                AppDetailLauncher.toLogin();
                break;
            case R.id.iv_head:
            case R.id.tv_edit:
                //用户信息修改页
                if (!UserManager.isLogin()) {
                    AppDetailLauncher.toLogin();
                    return;
                }
                startActivity(new Intent(getContext(), UserInfoActivity.class));
                break;
            case R.id.ll_charge:
                //充值
                if (!UserManager.isLogin()) {
                    showToast("请先登录");
                    AppDetailLauncher.toLogin();
                    return;
                }
                AppDetailLauncher.toRecharge();
                EventTracker.logEvent("ACTION_CLICK_CHARGE");
                break;
            case R.id.ll_welfare_coin:
                // The dialog appears only while onMineConfigLoaded has stored a non-empty tip.
                if (!TextUtils.isEmpty(welfareCoinTip)) {
                    ConfirmDialog dialog = new ConfirmDialog(AppManager.getInstance().getCurrentActivity(), welfareCoinTip);
                    dialog.setSingleButton(true);
                    dialog.setTitle("福利币说明");
                    dialog.setPrimaryText("知道了");
                    dialog.show();
                }
                break;
            case R.id.ll_integral:
                //积分
                AppDetailLauncher.toIntegral();
                break;
            case R.id.alpha_image_view_close_edit_tip:
                //关闭编辑提示
                binding.layoutEditTip.setVisibility(View.GONE);
                // The flag makes later config responses keep the edit tip hidden.
                editTipClosed = true;
                break;
            case R.id.iv_msg:
                //消息
                if (!UserManager.isLogin()) {
                    showToast("请先登录");
                    AppDetailLauncher.toLogin();
                    return;
                }
                AppDetailLauncher.toMessageCenter();
                break;
            case R.id.iv_setting:
                //设置
                AppDetailLauncher.toSetting();
                break;
            case R.id.layout_vip_tip:
            case R.id.alpha_layout_vip_operate:
                // This event is logged before the login check, so clicks from signed-out users are
                // counted too.
                EventTracker.logEvent("NEW_ACTION_CLICK_HOMEMINE_VIP");
                if (!UserManager.isLogin()) {
                    ToastUtil.show("请先登录");
                    AppDetailLauncher.toLogin();
                    return;
                }
                ContactUtils.contactService();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Cached user data is shown at once, and fresh config follows later through
        // onMineConfigLoaded.
        refreshUserInfo();
        presenter.requestMineConfig();
        // Registered here and removed in onDestroyView. The call to updateMessageBadge right after
        // this shows the current state without waiting for a change callback.
        MessageManager.getInstance().addListener(this);
        updateMessageBadge();

        statusBarHeight = app.sdk.utils.AppUtils.getStatusBarHeight(getActivity());
        binding.viewStatusBar.getLayoutParams().height = statusBarHeight;
        // The title bar covers the status bar plus 48 dp. For example, a 72 px status bar with 48
        // dp equal to 144 px gives 216 px.
        binding.layoutTitleBar.getLayoutParams().height = statusBarHeight + DisplayUtils.dpToPx(48.0F);


        // These lists sit inside the outer scroll view, so nested scrolling is off and scroll
        // gestures are left to that view.
        binding.medalListView.setHasFixedSize(false);
        binding.medalListView.setNestedScrollingEnabled(false);


        //1列表
        firstModuleAdapter = new PersonalModuleAdapter();
        binding.rvModuleList1.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvModuleList1.setAdapter(firstModuleAdapter);
        binding.rvModuleList1.setHasFixedSize(false);
        binding.rvModuleList1.setNestedScrollingEnabled(false);
        //2列表
        secondModuleAdapter = new PersonalModuleAdapter();
        binding.rvModuleList2.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvModuleList2.setAdapter(secondModuleAdapter);
        binding.rvModuleList2.setHasFixedSize(false);
        binding.rvModuleList2.setNestedScrollingEnabled(false);
        //3列表
        thirdModuleAdapter = new PersonalModuleAdapter();
        binding.rvModuleList3.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvModuleList3.setAdapter(thirdModuleAdapter);
        binding.rvModuleList3.setHasFixedSize(false);
        binding.rvModuleList3.setNestedScrollingEnabled(false);


        // The offset is stored on the fragment before recomputing the title alpha.
        binding.scrollView.setOnScrollChangeListener(new CanListenScrollNestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                HomeMineNewFragment.this.scrollY = scrollY;
                updateTitleAlpha();
            }
        });

        binding.refreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_light, android.R.color.holo_green_light,
                android.R.color.holo_red_light, android.R.color.holo_purple);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);


        // Two long presses within 4 seconds of the first one open DebugActivity. For example, a
        // press at 0 s sets tapCount to 1, and a press at 3 s raises it to 2 and opens the screen;
        // a press at 5 s would start a new window instead. Setting lastTapTime to 0 makes the next
        // press start over.
        binding.ivSetting.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                long currentTime = System.currentTimeMillis();

                if (currentTime - lastTapTime > 4000) { // 如果上次点击超过4000毫秒，则重置计数
                    lastTapTime = currentTime;
                    tapCount = 1;
                } else {
                    tapCount++;
                    if (tapCount >= 2) {
                        startActivity(new Intent(AppManager.getInstance().getCurrentActivity(), DebugActivity.class));
                        lastTapTime = 0;
                    }
                }
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });
    }


    /**
     * 刷新
     */
    private void onRefresh() {
        // Sends the same request as view creation; onMineConfigLoaded turns the refresh spinner
        // off.
        presenter.requestMineConfig();
    }


    /**
     * 滚动到顶部
     */
    public void scrollToTop() {
        binding.scrollView.scrollTo(0, 0);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the tab becomes visible, the title alpha is re-applied and the guide is
        // scheduled.
        if (isVisibleToUser) {
            //处理导航栏
            updateTitleAlpha();

            loadData();
            EventTracker.logPage("OPEN_TAB_MINE");
        }
    }

    /**
     * Maps scrollY linearly onto 0..1 over the first 60 dp, then gives the two icons a V-shaped
     * opacity. If 60 dp is 180 px: scrollY 45 gives alpha 0.25 and icons 0.625; scrollY 90 gives
     * alpha 0.5 and icons 0.25; scrollY 180 or more gives alpha 1 and icons 1.0.
     */
    public final void updateTitleAlpha() {

        final int favorF = 60;
        int minY = (int) AppUtils.dpToPx(favorF);
        titleAlpha = scrollY * 1.0f / minY;
        if (titleAlpha > 1) {
            titleAlpha = 1;
        }

        if (binding.viewTitleLine != null) {
            // The divider shows only once the bar is fully opaque.
            binding.viewTitleLine.setVisibility(titleAlpha == 1.0f ? View.VISIBLE : View.GONE);
        }

        //处理图标及背景透明度
        binding.viewTitleBg.setAlpha(titleAlpha);
        binding.tvTitle.setAlpha(titleAlpha);
        if (titleAlpha < 0.5) {
            binding.ivMsg.setAlpha((float) (1 - 1.5 * titleAlpha));
            binding.ivSetting.setAlpha((float) (1 - 1.5 * titleAlpha));
        } else {
            binding.ivMsg.setAlpha((float) ((1.5 * (titleAlpha - 0.5)) + 0.25));
            binding.ivSetting.setAlpha((float) ((1.5 * (titleAlpha - 0.5)) + 0.25));
        }

        // The status bar switches to the light style at the same alpha where icon opacity starts
        // rising again.
        setStatusBarStyle(titleAlpha >= 0.5);


    }


    /**
     * setSystemUiVisibility replaces all flags, so the dark branch also clears the
     * light-status-bar flag set by the light branch.
     */
    public final void setStatusBarStyle(boolean lightMode) {
        if (lightMode) {
            app.sdk.utils.AppUtils.setStatusBarColor(R.color.ppx_view_white, getActivity());
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            app.sdk.utils.AppUtils.setStatusBarColor(R.color.ppx_view_black, getActivity());
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
    }

    @Override
    public void loadData() {
        // Posted on the module list so the guide shows on the UI thread half a second later. Both
        // onResume and setUserVisibleHint call this, so the guide can be requested more than once.
        binding.rvModuleList1.postDelayed(new Runnable() {
            @Override
            public void run() {
                GuideHelper.show(HomeMineNewFragment.this);
            }
        }, 500);
    }

    @Override
    public void onMineConfigLoaded(MineConfigResp response) {
        // Responses that arrive after the screen has gone are dropped.
        if (getActivity() == null || getActivity().isFinishing() || isDetached()) {
            return;
        }
        binding.refreshLayout.setRefreshing(false);
        // Welfare views follow each response, so a later response that turns them off hides them
        // again and drops the old tip.
        if (response.getShowWelfare() == 1) {
            binding.llWelfareCoin.setVisibility(View.VISIBLE);
            binding.lineWelfareCoin.setVisibility(View.VISIBLE);
            binding.llWelfareCoin.setOnClickListener(this);
            welfareCoinTip = response.getWelfareTips();
        } else {
            binding.llWelfareCoin.setVisibility(View.GONE);
            binding.lineWelfareCoin.setVisibility(View.GONE);
            welfareCoinTip = null;
        }

        // Visibility depends only on whether the tip is empty, and the text is parsed as HTML.
        binding.layoutVipTip.setVisibility(TextUtils.isEmpty(response.getVipTips()) ? View.GONE : View.VISIBLE);
        binding.tvVipTip.setText(Html.fromHtml("" + response.getVipTips()));
        //名片提示
        binding.layoutEditTip.setVisibility((editTipClosed || TextUtils.isEmpty(response.getAvatarTips())) ? View.GONE : View.VISIBLE);
        binding.tvEditTip.setText(Html.fromHtml("" + response.getAvatarTips()));

        // Medals come from the cached user info, not from this response.
        if (UserManager.isLogin()) {
            List<MedalInfo> medalInfos = UserManager.getUserInfo().getMedals();
            binding.medalListView.setDatas(medalInfos);
        }

        // moduleList1 fills the icon grid, and moduleList2 to 4 fill the first to third lists in
        // order. Each adapter is cleared first, so a refresh replaces rows rather than appending
        // them. A null list hides its section, while an empty list leaves the section shown with
        // no rows.
        bindModules(response.getModuleList1());
        firstModuleAdapter.clearDatas();
        if (response.getModuleList2() != null) {
            binding.layoutModuleList1.setVisibility(View.VISIBLE);
            firstModuleAdapter.addDatas(response.getModuleList2());
            firstModuleAdapter.notifyDataSetChanged();
        } else {
            binding.layoutModuleList1.setVisibility(View.GONE);
        }

        secondModuleAdapter.clearDatas();
        if (response.getModuleList3() != null) {
            binding.layoutModuleList2.setVisibility(View.VISIBLE);
            secondModuleAdapter.addDatas(response.getModuleList3());
            secondModuleAdapter.notifyDataSetChanged();
        } else {
            binding.layoutModuleList2.setVisibility(View.GONE);
        }

        thirdModuleAdapter.clearDatas();
        if (response.getModuleList4() != null) {
            binding.layoutModuleList3.setVisibility(View.VISIBLE);
            thirdModuleAdapter.addDatas(response.getModuleList4());
            thirdModuleAdapter.notifyDataSetChanged();
        } else {
            binding.layoutModuleList3.setVisibility(View.GONE);
        }

    }

    /**
     * Returns the slot chosen in bindModules, or null.
     */
    public View getHighlightLayout() {
        return highlightLayout;
    }

    /**
     * Splits modules into big-icon ones (isBigIcon equal to 1) and small-icon ones, then fills up
     * to 3 big and up to 4 small fixed slots in list order. Extra modules are not shown. Example:
     * the list [big, small, big, big, big] fills big slots 1 to 3 with the first three big modules
     * and small slot 1 with the small one.
     */
    public final void bindModules(List<PersonalMouleInfo> moduleList) {
        highlightLayout = null;
        if (moduleList == null || moduleList.size() == 0) {
            binding.layoutModules.setVisibility(View.GONE);
            return;
        }
        binding.layoutModules.setVisibility(View.VISIBLE);

        List<PersonalMouleInfo> iconBigModules = new ArrayList<>();
        List<PersonalMouleInfo> iconSmallModules = new ArrayList<>();

        for (PersonalMouleInfo module : moduleList) {
            if (module.getIsBigIcon() == 1) {//大icon模块
                iconBigModules.add(module);
            } else {//小icon模块
                iconSmallModules.add(module);
            }
        }
        //大icon模块处理
        if (iconBigModules.size() == 0) {
            binding.layoutBigModules.setVisibility(View.GONE);
        } else {
            binding.layoutBigModules.setVisibility(View.VISIBLE);

            int bigIconGroupLength = 3;
            LinearLayout[] iconLayoutArray = new LinearLayout[bigIconGroupLength];
            iconLayoutArray[0] = binding.llBigModule1;
            iconLayoutArray[1] = binding.llBigModule2;
            iconLayoutArray[2] = binding.llBigModule3;

            ImageView[] iconArray = new ImageView[bigIconGroupLength];
            iconArray[0] = binding.ivBigModule1;
            iconArray[1] = binding.ivBigModule2;
            iconArray[2] = binding.ivBigModule3;

            TextView[] textArray = new TextView[bigIconGroupLength];
            textArray[0] = binding.tvBigModule1;
            textArray[1] = binding.tvBigModule2;
            textArray[2] = binding.tvBigModule3;

            // All slots are hidden before filling, so slots used by a longer previous list do not
            // stay visible.
            for (int j = 0; j < bigIconGroupLength; j++) {
                iconLayoutArray[j].setVisibility(View.GONE);
            }

            // The loop also stops at the first null entry, which leaves any later modules out.
            for (int i = 0; i < iconBigModules.size() && iconBigModules.get(i) != null; i++) {
                if (i > 2) {
                    break;
                }
                iconLayoutArray[i].setVisibility(View.VISIBLE);
                PersonalMouleInfo item = iconBigModules.get(i);
                // Big slots use getDesc as their label, while small slots use getTitle.
                Glide.with(iconArray[i].getContext()).load(item.getIcon()).into(iconArray[i]);
                textArray[i].setText(item.getDesc());

                // The listener captures this item, so the slot reports and jumps to the module
                // bound at that moment; the next bind replaces the listener.
                iconLayoutArray[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("title", item.getTitle());
                        StatsReporter.report("NEW_ACTION_CLICK_HOMEMINE_MODULE", map);
                        AppDetailLauncher.jump(item.getJumpInfo());

                    }
                });
            }
        }

        //小icon模块处理
        if (iconSmallModules.size() == 0) {
            binding.layoutSmallModules.setVisibility(View.GONE);
            binding.lineSmallModules.setVisibility(View.GONE);
        } else {
            binding.layoutSmallModules.setVisibility(View.VISIBLE);
            binding.lineSmallModules.setVisibility(View.VISIBLE);

            int smallIconGroupLength = 4;
            LinearLayout[] iconLayoutArray = new LinearLayout[smallIconGroupLength];
            iconLayoutArray[0] = binding.llSmallModule1;
            iconLayoutArray[1] = binding.llSmallModule2;
            iconLayoutArray[2] = binding.llSmallModule3;
            iconLayoutArray[3] = binding.llSmallModule4;

            ImageView[] iconArray = new ImageView[smallIconGroupLength];
            iconArray[0] = binding.ivSmallModule1;
            iconArray[1] = binding.ivSmallModule2;
            iconArray[2] = binding.ivSmallModule3;
            iconArray[3] = binding.ivSmallModule4;

            TextView[] textArray = new TextView[smallIconGroupLength];
            textArray[0] = binding.tvSmallModule1;
            textArray[1] = binding.tvSmallModule2;
            textArray[2] = binding.tvSmallModule3;
            textArray[3] = binding.tvSmallModule4;

            // Same reset as for the big slots, here over four slots.
            for (int j = 0; j < smallIconGroupLength; j++) {
                iconLayoutArray[j].setVisibility(View.GONE);
            }

            for (int i = 0; i < iconSmallModules.size() && iconSmallModules.get(i) != null; i++) {
                if (i > 3) {
                    break;
                }
                iconLayoutArray[i].setVisibility(View.VISIBLE);
                PersonalMouleInfo item = iconSmallModules.get(i);
                // A small module with jump type 7 becomes the highlight target. It is cleared at
                // the start of each bind, so a list without such a module leaves no target.
                if (item.getJumpInfo() != null &&  item.getJumpInfo().getJumpType() == 7) {
                    // Later matches overwrite earlier ones, so the last small module with jump
                    // type 7 among the first four wins.
                    highlightLayout = iconLayoutArray[i];
                }

                Glide.with(iconArray[i].getContext()).load(item.getIcon()).into(iconArray[i]);
                textArray[i].setText(item.getTitle());

                // Same click behaviour as the big slots: report the title, then jump.
                iconLayoutArray[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("title", item.getTitle());
                        StatsReporter.report("NEW_ACTION_CLICK_HOMEMINE_MODULE", map);
                        AppDetailLauncher.jump(item.getJumpInfo());

                    }
                });
            }

        }
    }

    /**
     * Rebuilds the header from UserManager; it runs at view creation and on every user-info
     * change.
     */
    public final void refreshUserInfo() {
        //基本信息
        if (UserManager.isLogin()) {
            Glide.with(this).i().load(UserManager.getAvatar())
                    .S(R.drawable.app_ic_head_default)
                    .h(R.drawable.app_ic_head_default).c()
                    .into(binding.ivHead);
            binding.tvNickname.setText(UserManager.getNickname());
            binding.tvAccount.setText("账号：" + UserManager.getUserName());

            binding.btnLogin.setVisibility(View.GONE);
            binding.layoutUserInfo.setVisibility(View.VISIBLE);
            binding.layoutUserData.setVisibility(View.VISIBLE);

        } else {
            binding.ivHead.setImageResource(R.drawable.app_ic_head_default);

            // The signed-out state also hides the message badge, but a later updateMessageBadge
            // can show it again.
            binding.tvMsgCount.setVisibility(View.GONE);
            binding.viewMsgDot.setVisibility(View.GONE);
            binding.btnLogin.setVisibility(View.VISIBLE);
            binding.layoutUserInfo.setVisibility(View.GONE);
            binding.layoutUserData.setVisibility(View.GONE);
        }

        String vipDescText;
        // Signed in with a level above 3 gives "进入", and a level from 1 to 3 gives "升级". Anything
        // else, including signed out, gives "开通". Example: level 2 gives "升级".
        int vipLevel = UserManager.getVipLevel();
        if (UserManager.isLogin()) {
            if (vipLevel > 3) {
                vipDescText = "进入";
            } else if (vipLevel > 0) {
                vipDescText = "升级";
            } else {
                vipDescText = "开通";
            }
        } else {
            vipDescText = "开通";
        }

        binding.tvVipOperate.setText(vipDescText);
        binding.tvGoCoinLabel.setText(DisplayUtils.formatCoinText(getString(R.string.ppx_go_coin)));

        //各个数据
        updateUserStats();

        updateVipIcon();

        // The rank dot shows only for signed-in users who have not yet viewed the level list, as
        // recorded by RecordManager.
        if (UserManager.isLogin()) {
            if (RecordManager.getInstance().isLevelListViewed()) {
                binding.viewRankDot.setVisibility(View.GONE);
            } else {
                binding.viewRankDot.setVisibility(View.VISIBLE);
            }
        } else {
            binding.viewRankDot.setVisibility(View.GONE);
        }
    }

    /**
     * Signed-out users see "0" in all three balances rather than stale values.
     */
    public final void updateUserStats() {
        if (UserManager.isLogin()) {
            UserInfo userInfo = UserManager.getUserInfo();
            binding.tvGoCoin.setText(UserManager.getGoCoin());
            binding.tvWelfareCoin.setText(String.valueOf(userInfo.getWelfareCoin()));
            binding.tvIntegral.setText(UserManager.getIntegral());
        } else {
            binding.tvGoCoin.setText("0");
            binding.tvWelfareCoin.setText("0");
            binding.tvIntegral.setText("0");
        }
    }

    /**
     * Visibility follows vip status only, not login state; any nonzero status shows the icon for
     * the current level.
     */
    public final void updateVipIcon() {
        if (UserManager.getVipStatus() != 0) {
            binding.ivVipLevel.setVisibility(View.VISIBLE);
            binding.ivVipLevel.setImageResource(app.sdk.utils.AppUtils.getVipLevelIcon(UserManager.getVipLevel()));
        } else {
            binding.ivVipLevel.setVisibility(View.GONE);
        }
    }

    ///////////////////////// 消息 /////////////////////////
    @Override
    public void onUserInfoChanged() {
        // Callbacks can arrive after the fragment has left its activity, and those are ignored.
        if (getActivity() == null || getActivity().isFinishing() || isDetached()) {
            return;
        }

        refreshUserInfo();
    }

    @Override
    public void onMessageCountChanged() {
        // Re-reads the counts from MessageManager and redraws the badge.
        updateMessageBadge();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with addListener in onViewCreated, so the manager stops calling into this
        // fragment's views.
        MessageManager.getInstance().removeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Schedules the guide on each resume, in addition to each visibility change.
        loadData();
    }

    /**
     * 更新消息未读信息
     */
    public final void updateMessageBadge() {
        //读取未读消息数量
        int unreadCount = MessageManager.getInstance().getUnreadCount(4);
        // A count takes precedence over the dot. The dot appears only when there is no unread
        // count but hasNewMessage reports true. Example: 150 shows "99+" and 5 shows "5". Both
        // visible cases start the shake loop.
        if (unreadCount > 0) {
            scheduleShake();
            binding.tvMsgCount.setVisibility(View.VISIBLE);
            binding.viewMsgDot.setVisibility(View.GONE);
            String msgCountStr = String.valueOf(unreadCount);
            if (unreadCount > 99) {
                msgCountStr = "99+";
            }
            binding.tvMsgCount.setText(msgCountStr);
        } else {
            if (MessageManager.getInstance().hasNewMessage(4)) {
                binding.tvMsgCount.setVisibility(View.GONE);
                binding.viewMsgDot.setVisibility(View.VISIBLE);
                scheduleShake();
            } else {
                binding.tvMsgCount.setVisibility(View.GONE);
                binding.viewMsgDot.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shakes the message icon and then reschedules itself, which gives one shake every 3 seconds
     * while the count or dot is visible. Once both are hidden, the next run does nothing and the
     * loop ends. Animation failures are logged rather than thrown.
     */
    public Runnable shakeRunnable = new Runnable() {
        @Override
        public void run() {

            if(binding.tvMsgCount.getVisibility() == View.VISIBLE || binding.viewMsgDot.getVisibility() == View.VISIBLE){
                if (app.sdk.utils.AppUtils.isAlive(getContext()) && app.sdk.utils.AppUtils.isAlive(this)) {
                    try {
                        if (getContext() != null) {
                            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.app_shake);
                            binding.ivMsg.startAnimation(animation);
                            scheduleShake();
                        } else {
                            Logger.error("btgo", "Animation报错,getContext为空");
                        }
                    } catch (Exception e) {
                        Logger.error("btgo", "Animation报错,error=" + e.getMessage());
                    }

                }

            }

        }
    };

    public final void scheduleShake() {
        // Removing the pending run first keeps at most one shake queued, however often the badge
        // updates.
        binding.ivMsg.removeCallbacks(shakeRunnable);
        // 启动新的摇晃动画，并设置延时3秒
        binding.ivMsg.postDelayed(shakeRunnable, 3000); // 3000毫秒 = 3秒
    }
}
