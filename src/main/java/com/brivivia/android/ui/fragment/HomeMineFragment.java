package com.brivivia.android.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.DebugActivity;
import com.brivivia.android.ui.activity.UserInfoActivity;
import com.brivivia.android.ui.adapter.MineEntrancesAdapter;
import com.brivivia.android.ui.adapter.MineUserRankingListAdapter;
import com.brivivia.android.ui.widget.stickynavlayout.CanListenScrollNestedScrollView;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.activity.ActivityStack;
import app.analytics.EventTracker;
import app.base.ui.BaseListAdapter;
import app.base.ui.PresenterFragment;
import app.config.ImageLoader;
import app.config.ServerConfig;
import app.data.entity.MenuItem;
import app.data.entity.UserProfile;
import app.home.NoviceGuideHelper;
import app.home.PageRouter;
import app.home.PopupManager;
import app.home.RedDotManager;
import app.model.BadgeInfo;
import app.presenter.HomePresenter2;
import app.sdk.ui.helper.Navigator;
import com.brivivia.sdk.common.user.UserInfo;
import app.cache.user.UserManager;
import app.util.AppUtils;
import app.sdk.utils.DisplayUtils;
import app.util2.ToastUtil;

import java.util.List;

/**
 * 我的Fragment
 */
public class HomeMineFragment extends PresenterFragment<HomePresenter2> implements HomePresenter2.HomeView, View.OnClickListener, RedDotManager.RedDotListener {

    /**
     * Personal-center tab. It shows the user header, VIP and coin figures, medal icons, two
     * entrance grids and three horizontal ranking lists, and redraws when the presenter calls
     * showProfile or onLogout.
     */
    @BindView(R.id.rl_header)
    public RelativeLayout mRlHeader;
    @BindView(R.id.layout_title_bar)
    public View mLayoutTitleBar;
    @BindView(R.id.scroll_view)
    public CanListenScrollNestedScrollView mCanListenScrollNestedScrollView;
    @BindView(R.id.layout_refresh)
    public SwipeRefreshLayout mLayoutRefresh;
    @BindView(R.id.tv_mine_title)
    public TextView mTvMineTitle;
    @BindView(R.id.view_bg)
    public View mViewBg;
    @BindView(R.id.view_divider_title_bar)
    public View mViewDividerTitleBar;
    @BindView(R.id.view_status)
    public View mViewStatus;
    @BindView(R.id.iv_msg)
    public AlphaImageView mIvMsg;
    @BindView(R.id.view_msg_red_point)
    public View mViewMsgRedPoint;
    @BindView(R.id.view_msg_num)
    public TextView mViewMsgNum;
    @BindView(R.id.iv_setting)
    public AlphaImageView mIvSetting;
    @BindView(R.id.layout_user_info)
    public RelativeLayout mLayoutUserInfo;
    @BindView(R.id.iv_grade)
    public ImageView mIvGrade;
    @BindView(R.id.alpha_image_view_close_edit_tip)
    public AlphaImageView mAlphaImageViewCloseEditTip;
    @BindView(R.id.layout_edit_tip)
    public LinearLayout mLayoutEditTip;
    @BindView(R.id.tv_edit_tip)
    public TextView mTvEditTip;

    @BindView(R.id.iv_edit)
    public AlphaImageView mIvEdit;
    @BindView(R.id.tv_tv_nickname)
    public TextView mTvNickname;
    @BindView(R.id.tv_account)
    public TextView mTvAccount;
    @BindView(R.id.alpha_button_login)
    public AlphaButton mAlphaButtonLogin;
    @BindView(R.id.iv_head)
    public RoundedImageView mIvHead;
    @BindView(R.id.tv_go_coin_count)
    public TextView mTvGoCoinCount;
    @BindView(R.id.tv_go_coin_count_txt)
    public TextView mTvGoCoinCountTxt;
    @BindView(R.id.tv_point_count)
    public TextView mTvPointCount;
    @BindView(R.id.layout_vip_tip)
    public LinearLayout mLayoutVipTip;
    @BindView(R.id.tv_vip_tip)
    public TextView mTvVipTip;
    @BindView(R.id.alpha_button_vip_operate)
    public AlphaButton mAlphaButtonVipOperate;
    @BindView(R.id.btn_charge)
    public AlphaButton mBtnCharge;
    @BindView(R.id.btn_task)
    public AlphaButton mBtnTask;
    @BindView(R.id.layout_medal_strategy)
    public LinearLayout mLayoutMedalStrategy;
    @BindView(R.id.iv_medal_rich)
    public ImageView mIvMedalRich;
    @BindView(R.id.iv_medal_game)
    public ImageView mIvMedalGame;
    @BindView(R.id.iv_medal_sign)
    public ImageView mIvMedalSign;
    @BindView(R.id.iv_medal_comment)
    public ImageView mIvMedalComment;
    @BindView(R.id.layout_common_services)
    public LinearLayout mLayoutCommonServices;
    @BindView(R.id.recyclerView_common)
    public RecyclerView mRecyclerViewCommon;
    @BindView(R.id.layout_more_services)
    public LinearLayout mLayoutMoreServices;
    @BindView(R.id.recyclerView_more)
    public RecyclerView mRecyclerViewMore;
    @BindView(R.id.layout_money_ranking_more)
    public LinearLayout mLayoutMoneyRankingMore;
    @BindView(R.id.tv_money_ranking_more)
    public TextView mTvMoneyRankingMore;
    @BindView(R.id.recyclerView_money_ranking)
    public RecyclerView mRecyclerViewMoneyRanking;
    @BindView(R.id.layout_integral_ranking_more)
    public LinearLayout mLayoutIntegralRankingMore;
    @BindView(R.id.tv_integral_ranking_more)
    public TextView mTvIntegralRankingMore;
    @BindView(R.id.recyclerView_integral_ranking)
    public RecyclerView mRecyclerViewIntegralRanking;
    @BindView(R.id.layout_sign_ranking_more)
    public LinearLayout mLayoutSignRankingMore;
    @BindView(R.id.tv_sign_ranking_more)
    public TextView mTvSignRankingMore;
    @BindView(R.id.recyclerView_sign_ranking)
    public RecyclerView mRecyclerViewSignRanking;
    @BindView(R.id.layout_money_ranking)
    public LinearLayout mLayoutMoneyRanking;
    @BindView(R.id.layout_integral_ranking)
    public LinearLayout mLayoutIntegralRanking;
    @BindView(R.id.layout_sign_ranking)
    public LinearLayout mLayoutSignRanking;
    public boolean editTipClosed;
    public MineEntrancesAdapter commonAdapter, moreAdapter;
    public MineUserRankingListAdapter moneyRankingAdapter, integralRankingAdapter, signRankingAdapter;
    public long lastLongClickTime;
    public int clickCount;

    public int scrollY;
    public int statusBarHeight;
    // 透明度进度[0,1]
    public float scrollProgress = 0f;
    /**
     * Shared by both entrance grids. Items without an action object are ignored.
     */
    public BaseListAdapter.OnItemClickListener<MenuItem> entranceListener = new BaseListAdapter.OnItemClickListener<MenuItem>() {
        @Override
        public void onItemClick(int position, MenuItem itemData) {
            if (itemData != null && itemData.getActObj() != null) {
                PageRouter.dispatch(itemData.getActObj());
            }
        }
    };
    /**
     * Shared by all three ranking lists. Opens the tapped user's home page.
     */
    public BaseListAdapter.OnItemClickListener<UserProfile> rankingListener = new BaseListAdapter.OnItemClickListener<UserProfile>() {
        @Override
        public void onItemClick(int position, UserProfile itemData) {
            // 跳转
            if (itemData != null) {
                PageRouter.openPersonalCenter(itemData.getUserId());
            }
        }
    };

    public static HomeMineFragment newInstance() {
        return new HomeMineFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_personal_center;
    }

    @Override
    public HomePresenter2 createPresenter() {
        return new HomePresenter2(this);
    }

    /**
     * Every time the tab becomes visible, it resyncs the title bar to the current scroll, re-runs
     * the guide check and logs the tab open.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (mTvMineTitle != null && getActivity() != null) {
                updateTitleBarAlpha();
            }
            onRefresh();
            EventTracker.logPage("OPEN_TAB_MINE");
        }
    }

    /**
     * Binds the views, starts the first load and registers the red-dot listener. The matching
     * listener removal is in onDestroyView.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 用户信息
        refreshUserInfo();

        // 请求
        presenter.loadHome();

        // 红点监听
        RedDotManager.getInstance().addListener(this);
        updateMsgBadge();

        // 状态栏设置
        statusBarHeight = AppUtils.getStatusBarHeight((Context) getActivity());

        // The status spacer matches the system status bar height. The title bar is 48dp plus that
        // height, so its content sits below the status bar.
        mViewStatus.getLayoutParams().height = statusBarHeight;
        mLayoutTitleBar.getLayoutParams().height = DisplayUtils.dpToPx(48.0F) + statusBarHeight;

        // 个人中心数据列表
        commonAdapter = new MineEntrancesAdapter();
        moreAdapter = new MineEntrancesAdapter();

        // Both entrance grids use four columns.
        mRecyclerViewCommon.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mRecyclerViewCommon.setAdapter(commonAdapter);

        mRecyclerViewMore.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mRecyclerViewMore.setAdapter(moreAdapter);

        commonAdapter.setOnItemClickListener(entranceListener);
        moreAdapter.setOnItemClickListener(entranceListener);

        // Nested scrolling is off so the outer scroll view does all the scrolling and the lists
        // lay out at full height inside it.
        mRecyclerViewCommon.setHasFixedSize(false);
        mRecyclerViewCommon.setNestedScrollingEnabled(false);

        mRecyclerViewMore.setHasFixedSize(false);
        mRecyclerViewMore.setNestedScrollingEnabled(false);

        // 排行榜数据列表
        mRecyclerViewIntegralRanking.setHasFixedSize(false);
        mRecyclerViewIntegralRanking.setNestedScrollingEnabled(false);

        mRecyclerViewMoneyRanking.setHasFixedSize(false);
        mRecyclerViewMoneyRanking.setNestedScrollingEnabled(false);

        mRecyclerViewSignRanking.setHasFixedSize(false);
        mRecyclerViewSignRanking.setNestedScrollingEnabled(false);

        LinearLayoutManager moneyLayoutManager = new LinearLayoutManager(getContext());
        moneyLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewMoneyRanking.setLayoutManager(moneyLayoutManager);
        // All three ranking adapters are built with the same constructor argument. Only the data
        // and the "more" target differ.
        moneyRankingAdapter = new MineUserRankingListAdapter(0);
        mRecyclerViewMoneyRanking.setAdapter(moneyRankingAdapter);
        // 增加点击事件
        moneyRankingAdapter.setOnItemClickListener(rankingListener);


        LinearLayoutManager integralLayoutManager = new LinearLayoutManager(getContext());
        integralLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewIntegralRanking.setLayoutManager(integralLayoutManager);
        integralRankingAdapter = new MineUserRankingListAdapter(0);
        mRecyclerViewIntegralRanking.setAdapter(integralRankingAdapter);
        // 增加点击事件
        integralRankingAdapter.setOnItemClickListener(rankingListener);

        LinearLayoutManager signLayoutManager = new LinearLayoutManager(getContext());
        signLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewSignRanking.setLayoutManager(signLayoutManager);
        signRankingAdapter = new MineUserRankingListAdapter(0);
        mRecyclerViewSignRanking.setAdapter(signRankingAdapter);
        // 增加点击事件
        signRankingAdapter.setOnItemClickListener(rankingListener);

        // 滚动监听
        mCanListenScrollNestedScrollView.setOnScrollChangeListener(new CanListenScrollNestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Stores the offset on the fragment field, not the lambda parameter, so
                // updateTitleBarAlpha can read it later.
                HomeMineFragment.this.scrollY = scrollY;
                updateTitleBarAlpha();
            }

        });

        // 刷新手势
        mLayoutRefresh.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_green_light,
                android.R.color.holo_red_light, android.R.color.holo_purple);
        // A pull-to-refresh only reloads. The spinner is stopped in showProfile.
        mLayoutRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadHome();
            }
        });

        // Hidden entry to DebugActivity. The first long press starts a 4000 ms window, and a
        // second long press inside it opens the screen. The window is measured from the first
        // press, because lastLongClickTime only changes on reset. Setting it to 0 afterwards makes
        // the next press start a new window.
        mIvSetting.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                long currentTime = System.currentTimeMillis();
                if (currentTime - lastLongClickTime > 4000L) {
                    lastLongClickTime = currentTime;
                    clickCount = 1;
                } else {
                    clickCount++;
                    if (clickCount >= 2) {
                        startActivity(new Intent(ActivityStack.getInstance().getTopActivity(), DebugActivity.class));
                        lastLongClickTime = 0;
                    }
                }
                // Returns true so the long press does not also fire the normal click.
                return true;
            }
        });
    }

    /**
     * Finds the on-screen view of the first common entrance whose action type is 63. It assumes
     * the adapter position equals the RecyclerView child index. Returns null when there is no data
     * or no match.
     */
    public View findEntranceChildView() {

        if (commonAdapter != null && commonAdapter.getItemCount() > 0) {
            List<MenuItem> menuItems = commonAdapter.getData();
            if (menuItems != null && menuItems.size() > 0) {
                int size = menuItems.size();
                for (int i = 0; i < size; i++) {
                    MenuItem menuItem = menuItems.get(i);
                    if (menuItem.getActObj() != null && menuItem.getActObj().getActId() == 63) {

                        return mRecyclerViewCommon.getChildAt(i);
                    }
                }
            }
        }

        return null;
    }

    /**
     * 滚动到顶部
     */
    public void scrollToTop() {
        // The null check lets this run before views are bound.
        if (mCanListenScrollNestedScrollView != null) {
            mCanListenScrollNestedScrollView.scrollTo(0, 0);
        }
    }

    /**
     * 更新标题栏透明度
     */
    public final void updateTitleBarAlpha() {
        // Fade progress is scrollY divided by 60dp, capped at 1. For example, with 60dp equal to
        // 180px, scrollY 90 gives 0.5 and scrollY 400 gives 1.
        int maxHeight = AppUtils.dpToPx(60.0F);
        scrollProgress = 1.0f * scrollY / maxHeight;
        if (scrollProgress > 1f) {
            scrollProgress = 1f;
        }
        if (mViewDividerTitleBar != null) {
            // The divider only appears once the bar is fully opaque.
            mViewDividerTitleBar.setVisibility(scrollProgress == 1 ? View.VISIBLE : View.GONE);
        }
        mTvMineTitle.setAlpha(scrollProgress);
        mViewBg.setAlpha(scrollProgress);
        // Icons swap to the dark variants above 0.5.
        mIvMsg.setImageResource(scrollProgress > 0.5 ? R.drawable.app_ic_mine_msg_black : R.drawable.app_ic_mine_msg);
        mIvSetting.setImageResource(scrollProgress > 0.5 ? R.drawable.app_ic_mine_setting_black : R.drawable.app_ic_mine_setting);

        // Icon alpha dips to hide the swap. Progress 0 gives 1.0, and 0.4 gives 0.4. Just past the
        // swap, 0.5 gives 0.25, 0.8 gives 0.7 and 1 gives 1.0.
        if (scrollProgress < 0.5) {
            mIvMsg.setAlpha((float) (1 - scrollProgress * 1.5));
            mIvSetting.setAlpha((float) (1 - scrollProgress * 1.5));
        } else {
            mIvMsg.setAlpha((float) ((scrollProgress - 0.5) * 1.5 + 0.25));
            mIvSetting.setAlpha((float) ((scrollProgress - 0.5) * 1.5 + 0.25));
        }
        // The status bar switches at 0.5 inclusive, while the icons switch only above 0.5. At
        // exactly 0.5 the bar is already in the light style.
        setStatusBarStyle(scrollProgress >= 0.5);
    }

    /**
     * 设置状态条
     */
    public final void setStatusBarStyle(boolean style) {
        // true 白色, false 黑色
        if (style) {
            // A true style gives a white status bar with dark system icons through the
            // light-status-bar flag.
            AppUtils.setStatusBarColor(R.color.ppx_view_white, getActivity());
            //白色
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            // A false style gives a black status bar. This replaces the visibility flags, which
            // clears the light-status-bar flag.
            AppUtils.setStatusBarColor(R.color.ppx_view_black, getActivity());
            //黑色
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
    }

    /**
     * Removing the pending callback first keeps only one shake chain alive however often this is
     * called.
     */
    public final void scheduleMsgShake() {
        if (mIvMsg == null) {
            return;
        }
        mIvMsg.removeCallbacks(msgShakeRunnable);
        mIvMsg.postDelayed(msgShakeRunnable, 3000L);
    }

    /**
     * Shakes the message icon, then schedules the next shake 3 s later. The chain ends on its own
     * once neither the count nor the dot is visible.
     */
    public Runnable msgShakeRunnable = new Runnable() {
        @Override
        public void run() {
            if (mViewMsgNum != null && mViewMsgRedPoint != null
                    && (mViewMsgNum.getVisibility() == View.VISIBLE
                    || mViewMsgRedPoint.getVisibility() == View.VISIBLE)) {
                Animation scaleAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.app_shake);
                mIvMsg.startAnimation(scaleAnimation);
                scheduleMsgShake();
            }
        }
    };

    /**
     * 加载勋章图标
     */
    public final void loadMedalIcons() {

        // A logged-in user gets server icons, and a guest gets the bundled placeholders.
        boolean isLogin = UserManager.isLogin();
        if (isLogin) {
            try {
                List<BadgeInfo> badgeInfos = UserManager.getUserInfo().getMedalList();
                // Needs at least four medals. Indexes 0 to 3 map to rich, game, sign and comment.
                // With fewer, the icons are reset to the bundled placeholders.
                if (badgeInfos == null || badgeInfos.size() < 4) {
                    ImageLoader.getRequestManager(BaseApplication.getAppContext()).clear(mIvMedalRich);
                    ImageLoader.getRequestManager(BaseApplication.getAppContext()).clear(mIvMedalGame);
                    ImageLoader.getRequestManager(BaseApplication.getAppContext()).clear(mIvMedalSign);
                    ImageLoader.getRequestManager(BaseApplication.getAppContext()).clear(mIvMedalComment);
                    mIvMedalRich.setImageResource(R.drawable.app_img_medal_rich);
                    mIvMedalGame.setImageResource(R.drawable.app_img_medal_game);
                    mIvMedalSign.setImageResource(R.drawable.app_img_medal_sign);
                    mIvMedalComment.setImageResource(R.drawable.app_img_medal_comment);
                    return;
                }

                ImageLoader.getRequestManager(BaseApplication.getAppContext()).load(badgeInfos.get(0).getIcon())
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .placeholder(R.drawable.app_img_medal_rich)
                        .into(mIvMedalRich);
                ImageLoader.getRequestManager(BaseApplication.getAppContext()).load(badgeInfos.get(1).getIcon())
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .placeholder(R.drawable.app_img_medal_game)
                        .into(mIvMedalGame);
                ImageLoader.getRequestManager(BaseApplication.getAppContext()).load(badgeInfos.get(2).getIcon())
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .placeholder(R.drawable.app_img_medal_sign)
                        .into(mIvMedalSign);
                ImageLoader.getRequestManager(BaseApplication.getAppContext()).load(badgeInfos.get(3).getIcon())
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .placeholder(R.drawable.app_img_medal_comment)
                        .into(mIvMedalComment);
            } catch (Exception e) {
                // Any failure, such as missing user info, leaves the icons as they were.
                e.printStackTrace();
                return;
            }
        } else {
            mIvMedalRich.setImageResource(R.drawable.app_img_medal_rich);
            mIvMedalGame.setImageResource(R.drawable.app_img_medal_game);
            mIvMedalSign.setImageResource(R.drawable.app_img_medal_sign);
            mIvMedalComment.setImageResource(R.drawable.app_img_medal_comment);
        }
    }

    /**
     * 更新未读消息红点
     */
    public final void updateMsgBadge() {
        // Can run before the views are bound, through the red-dot callback, so it bails out then.
        if (mViewMsgNum == null || mViewMsgRedPoint == null) {
            return;
        }
        // For a logged-in user, a count greater than 0 shows the number. Otherwise a plain dot shows
        // when there is a new marker for the same key. Otherwise both are hidden. Both visible
        // states start the shake.
        int count = RedDotManager.getInstance().getRedDotCount(4);
        if (UserManager.isLogin() && count > 0) {
            scheduleMsgShake();
            mViewMsgNum.setVisibility(View.VISIBLE);
            mViewMsgRedPoint.setVisibility(View.GONE);
            String num = String.valueOf(count);
            // Counts above 99 show as "99+", so 100 displays as "99+" and 99 as "99".
            if (count > 99) {
                num = "99+";
            }
            mViewMsgNum.setText(num);
        } else if (UserManager.isLogin() && RedDotManager.getInstance().hasNewRedDot(4)) {
            mViewMsgNum.setVisibility(View.GONE);
            mViewMsgRedPoint.setVisibility(View.VISIBLE);
            scheduleMsgShake();
        } else {
            mViewMsgNum.setVisibility(View.GONE);
            mViewMsgRedPoint.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新用户信息
     */
    public final void refreshUserInfo() {
        // The logged-in branch fills the header from UserManager. The guest branch shows the
        // default head and the login button.
        if (UserManager.isLogin()) {
            // 加载用户头像
            ImageLoader.getRequestManager(this).asBitmap()
                    .load(UserManager.getHeadUrl())
                    .placeholder(R.drawable.app_ic_head_default)
                    .error(R.drawable.app_ic_head_default)
                    .centerCrop()
                    .into(mIvHead);
            // 昵称、账号
            mTvNickname.setText(UserManager.getNickName());
            mTvAccount.setText("账号：" + UserManager.getUserName());

            mAlphaButtonLogin.setVisibility(View.GONE);
            mLayoutUserInfo.setVisibility(View.VISIBLE);
        } else {
            // 默认头像
            mIvHead.setImageResource(R.drawable.ppx_ic_head_portrait);
            // Guests never see message badges, even if red-dot data remains.
            mViewMsgNum.setVisibility(View.GONE);
            mViewMsgRedPoint.setVisibility(View.GONE);
            mAlphaButtonLogin.setVisibility(View.VISIBLE);
            mLayoutUserInfo.setVisibility(View.GONE);
        }
        // VIP
        int vipLev = UserManager.getVipLevel();
        // A guest always sees 开通. Logged in, VIP level 0 shows 开通, levels 1 to 3 show 升级, and 4
        // and above show 进入.
        String vipText = (UserManager.isLogin() ? (vipLev > 3 ? "进入" : (vipLev > 0 ? "升级" : "开通")) : "开通");
        mAlphaButtonVipOperate.setText(vipText);

        mTvGoCoinCountTxt.setText("我的" + DisplayUtils.formatText(getString(R.string.ppx_go_coin)) + "(个)");

        // Coins, points and grade are refreshed with the header so a login or logout updates
        // everything together.
        refreshCoinAndPoints();
        refreshGrade();
    }

    /**
     * 刷新账户
     */
    public final void refreshCoinAndPoints() {
        // Guests see "0" for both values instead of stale numbers.
        if (UserManager.isLogin()) {
            UserInfo user = UserManager.getUserInfo();
            mTvGoCoinCount.setText(UserManager.getGoCoin());
            mTvPointCount.setText(String.valueOf(user.getPoints()));
        } else {
            mTvGoCoinCount.setText("0");
            mTvPointCount.setText("0");
        }
    }

    /**
     * 刷新等级
     */
    public final void refreshGrade() {
        // The grade badge is tied to VIP status, not to the level. A nonzero status shows the icon
        // for the current level.
        if (UserManager.getVipStatus() != 0) {
            mIvGrade.setVisibility(View.VISIBLE);
            mIvGrade.setImageResource(AppUtils.getVipLevelIcon(UserManager.getVipLevel()));
        } else {
            mIvGrade.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRedDotChanged() {
        updateMsgBadge();
    }

    @OnClick({R.id.alpha_button_login, R.id.alpha_button_vip_operate, R.id.layout_vip_tip,
            R.id.alpha_image_view_close_edit_tip, R.id.btn_charge, R.id.btn_task, R.id.iv_edit, R.id.iv_head,
            R.id.iv_msg, R.id.iv_setting, R.id.layout_integral_ranking_more, R.id.layout_medal_strategy,
            R.id.layout_money_ranking_more, R.id.layout_sign_ranking_more})
    @Override
    public void onClick(View v) {
        // Actions that need an account send guests to login and return early. Settings, tasks,
        // login and rankings work without an account.
        switch (v.getId()) {
            case R.id.iv_setting: // 设置
                PageRouter.openSettings();
                break;
            case R.id.iv_msg:
                if (!UserManager.isLogin()) {
                    showToast("请先登录");
                    PageRouter.requireLogin();
                    return;
                }
                PageRouter.openMessages();
                break;
            case R.id.alpha_image_view_close_edit_tip: // 关闭编辑提示
                mLayoutEditTip.setVisibility(View.GONE);
                // The flag keeps the edit tip hidden on later refreshes while this fragment
                // instance lives.
                editTipClosed = true;
                break;
            case R.id.iv_head:
            case R.id.iv_edit: // 编辑
                if (!UserManager.isLogin()) {
                    PageRouter.requireLogin();
                    return;
                }
                Intent intent = new Intent(getContext(), UserInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.alpha_button_login: // 登录注册
                PageRouter.requireLogin();
                break;
            case R.id.alpha_button_vip_operate: // 开通、升级、进入VIP
            case R.id.layout_vip_tip:
                if (!UserManager.isLogin()) {
                    ToastUtil.show("请先登录");
                    PageRouter.requireLogin();
                    return;
                }
                Navigator.openVip();
                break;
            case R.id.btn_task:
                PageRouter.openMakeMoney();
                break;
            case R.id.btn_charge:
                if (!UserManager.isLogin()) {
                    showToast("请先登录");
                    PageRouter.requireLogin();
                    return;
                }
                Navigator.openCharge();
                EventTracker.logEvent("ACTION_CLICK_CHARGE");
                break;
            case R.id.layout_medal_strategy:
                // Nothing happens when the server gave no rule URL.
                if (!TextUtils.isEmpty(ServerConfig.medalRuleUrl)) {
                    PageRouter.openWeb(ServerConfig.medalRuleUrl);
                }
                break;
            case R.id.layout_money_ranking_more:
                // Ranking pages are opened with keys 1, 2 and 3, matching the money, integral and
                // sign lists.
                PageRouter.openUserRanking(1, null);
                break;
            case R.id.layout_integral_ranking_more:
                PageRouter.openUserRanking(2, null);
                break;
            case R.id.layout_sign_ranking_more:
                PageRouter.openUserRanking(3, null);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the addListener call in onViewCreated, so each view creation registers
        // exactly once.
        RedDotManager.getInstance().removeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 界面显示后做一些操作。
        onRefresh();
    }

    @Override
    public void onRefresh() {
        if (mRecyclerViewCommon != null) {
            // The guide check runs 500 ms later on the common grid's handler. It is skipped when
            // the grid is not bound yet.
            mRecyclerViewCommon.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (PopupManager.getInstance().canShowPopup(1)) {
                        NoviceGuideHelper.showGuideStep7(HomeMineFragment.this);
                    }
                }
            }, 500L);
        }
    }
    @Override
    public void onLogout() {
        // Presenter callbacks can arrive after the screen has gone, so it skips work when there is
        // no live activity.
        if (getActivity() == null || getActivity().isFinishing() || isDetached()) {
            return;
        }
        refreshUserInfo();
    }


    @Override
    public void showProfile(List<MenuItem> menuItems, List<MenuItem> entranceItems, String editTips, String vipExpiredTips, List<UserProfile> moneyRankingList,
                            List<UserProfile> integralRankingList, List<UserProfile> signRankingList) {

        // Same lifecycle guard as onLogout.
        if (getActivity() == null || getActivity().isFinishing() || isDetached()) {
            return;
        }

        mLayoutRefresh.setRefreshing(false);
        mLayoutVipTip.setVisibility(TextUtils.isEmpty(vipExpiredTips) ? View.GONE : View.VISIBLE);
        // "" + null yields the text "null". In that case the container is already hidden, because
        // the tip is empty.
        mTvVipTip.setText(Html.fromHtml("" + vipExpiredTips));
        // An empty tip, or one the user has closed, stays hidden.
        mLayoutEditTip.setVisibility(editTipClosed || TextUtils.isEmpty(editTips) ? View.GONE : View.VISIBLE);
        mTvEditTip.setText(Html.fromHtml("" + editTips));
        //刷新勋章icon
        loadMedalIcons();

        // A section is hidden when its list is null or empty.
        mLayoutCommonServices.setVisibility(menuItems == null || menuItems.size() == 0 ? View.GONE : View.VISIBLE);
        mLayoutMoreServices.setVisibility(entranceItems == null || entranceItems.size() == 0 ? View.GONE : View.VISIBLE);

        // A null list keeps the previous grid contents, while an empty list clears them. After new
        // items arrive, the guide check runs again.
        if (menuItems != null) {
            commonAdapter.clearData();
            commonAdapter.addAllData(menuItems);
            commonAdapter.notifyDataSetChanged();
            onRefresh();
        }

        if(entranceItems != null) {
            moreAdapter.clearData();
            moreAdapter.addAllData(entranceItems);
            moreAdapter.notifyDataSetChanged();
        }

        mLayoutMoneyRanking.setVisibility(moneyRankingList == null || moneyRankingList.size() == 0 ? View.GONE : View.VISIBLE);
        mLayoutIntegralRanking.setVisibility(integralRankingList == null || integralRankingList.size() == 0 ? View.GONE : View.VISIBLE);
        mLayoutSignRanking.setVisibility(signRankingList == null || signRankingList.size() == 0 ? View.GONE : View.VISIBLE);

        // The "more" text shows only when a list exists and has more than 3 entries.
        mTvMoneyRankingMore.setVisibility(moneyRankingList != null && moneyRankingList.size() > 3 ? View.VISIBLE : View.GONE);
        mTvIntegralRankingMore.setVisibility(integralRankingList != null && integralRankingList.size() > 3 ? View.VISIBLE : View.GONE);
        mTvSignRankingMore.setVisibility(signRankingList != null && signRankingList.size() > 3 ? View.VISIBLE : View.GONE);

        // 排行榜数据列表
        moneyRankingAdapter.clearData();
        if (moneyRankingList != null) {
            moneyRankingAdapter.addAllData(moneyRankingList);
        }
        moneyRankingAdapter.notifyDataSetChanged();

        integralRankingAdapter.clearData();
        if (integralRankingList != null) {
            integralRankingAdapter.addAllData(integralRankingList);
        }
        integralRankingAdapter.notifyDataSetChanged();

        signRankingAdapter.clearData();
        if (signRankingList != null) {
            signRankingAdapter.addAllData(signRankingList);
        }
        signRankingAdapter.notifyDataSetChanged();

    }
}
