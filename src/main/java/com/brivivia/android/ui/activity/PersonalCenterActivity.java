/*
 * Shows a user's profile page: avatar, nickname, grade badge, medals, recently played games and
 * three ranking lists, under a title bar that fades in as the page scrolls. Both onCreate and
 * onNewIntent run initPageViews, which reads the user id from the intent, decides whether the page
 * is the viewer's own, sets up views and adapters, and then calls loadData. The presenter answers
 * through showLoading, showEmpty or showShareInfo. The scroll listener sets scrollAlpha,
 * updateTitleBarAlpha applies it, and showShareInfo applies it again after loading. onClick reuses
 * userId to open sub-pages for the same user.
 */
package com.brivivia.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.MineUserRankingListAdapter;
import com.brivivia.android.ui.adapter.PersonalCenterPlayingLatelyListAdapter;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.config.ImageLoader;
import app.data.entity.UserProfile;
import app.home.BtgoPreferences;
import app.home.PageRouter;
import app.presenter.ShareInfoPresenter;
import app.base.ui.BaseListAdapter;
import app.model.AppInfo;
import app.model.BadgeInfo;
import app.sdk.ui.helper.Navigator;
import app.sdk.ui.helper.StatusViewHelper;
import com.brivivia.sdk.common.user.UserInfo;
import app.cache.user.UserManager;
import app.sdk.utils.AppUtils;
import app.sdk.utils.DisplayUtils;

import java.util.List;

/**
 * Implements ShareView so the presenter can call back with loading, empty and result states. The
 * same onClick serves as the ButterKnife click target for every id listed on it.
 */
public class PersonalCenterActivity extends BaseTitleActivity<ShareInfoPresenter> implements ShareInfoPresenter.ShareView, View.OnClickListener {

    @BindView(R.id.view_status)
    public View mViewStatus;
    @BindView(R.id.rl_header)
    public RelativeLayout mRlHeader;
    @BindView(R.id.layout_top)
    public View mLayoutTop;

    @BindView(R.id.view_divider_title_bar)
    public View mViewDividerTitleBar;
    @BindView(R.id.iv_head)
    public RoundedImageView mIvHead;
    @BindView(R.id.tv_nickname)
    public TextView mTvNickname;
    @BindView(R.id.iv_grade)
    public ImageView mIvGrade;
    @BindView(R.id.layout_user_info)
    public RelativeLayout mLayoutUserInfo;
    @BindView(R.id.layout_playing_lately)
    public LinearLayout mLayoutPlayingLately;
    @BindView(R.id.tv_txt_lately_playing)
    public TextView mTvTxtLatelyPlaying;
    @BindView(R.id.recycler_view_playing_lately)
    public RecyclerView mRecyclerViewPlayingLately;
    @BindView(R.id.iv_medal_rich)
    public ImageView mIvMedalRich;
    @BindView(R.id.iv_medal_game)
    public ImageView mIvMedalGame;
    @BindView(R.id.iv_medal_sign)
    public ImageView mIvMedalSign;
    @BindView(R.id.iv_medal_comment)
    public ImageView mIvMedalComment;
    @BindView(R.id.layout_money_ranking)
    public LinearLayout mLayoutMoneyRanking;
    @BindView(R.id.recycler_view_money_ranking)
    public RecyclerView mRecyclerViewMoneyRanking;
    @BindView(R.id.tv_money_ranking_more)
    public TextView mTvMoneyRankingMore;
    @BindView(R.id.layout_money_ranking_more)
    public LinearLayout mLayoutMoneyRankingMore;
    @BindView(R.id.layout_integral_ranking)
    public LinearLayout mLayoutIntegralRanking;
    @BindView(R.id.recycler_view_integral_ranking)
    public RecyclerView mRecyclerViewIntegralRanking;
    @BindView(R.id.tv_integral_ranking_more)
    public TextView mTvIntegralRankingMore;
    @BindView(R.id.layout_integral_ranking_more)
    public LinearLayout mLayoutIntegralRankingMore;
    @BindView(R.id.layout_sign_ranking)
    public LinearLayout mLayoutSignRanking;
    @BindView(R.id.recycler_view_sign_ranking)
    public RecyclerView mRecyclerViewSignRanking;
    @BindView(R.id.tv_sign_ranking_more)
    public TextView mTvSignRankingMore;
    @BindView(R.id.layout_sign_ranking_more)
    public LinearLayout mLayoutSignRankingMore;

    @BindView(R.id.layout_game_order)
    public LinearLayout mLayoutGameOrder;
    @BindView(R.id.layout_interact)
    public LinearLayout mLayoutInteract;
    @BindView(R.id.tv_txt_interact)
    public TextView mTvTxtInteract;
    @BindView(R.id.layout_ask_and_answer)
    public LinearLayout mLayoutAskAndAnswer;
    @BindView(R.id.tv_txt_ask_and_answer)
    public TextView mTvTxtAskAndAnswer;
    @BindView(R.id.layout_comment)
    public LinearLayout mLayoutComment;
    @BindView(R.id.tv_txt_comment)
    public TextView mTvTxtComment;
    @BindView(R.id.layout_strategy_collect)
    public LinearLayout mLayoutStrategyCollect;
    @BindView(R.id.nested_scroll_view)
    public NestedScrollView mNestedScrollView;
    @BindView(R.id.layout_open_vip_tip)
    public LinearLayout mLayoutOpenVipTip;
    @BindView(R.id.alpha_image_view_close_open_vip_tip)
    public AlphaImageView mAlphaImageViewCloseOpenVipTip;
    @BindView(R.id.tv_open_vip_tip)
    public TextView mTvOpenVipTip;
    /**
     * Filled in initPageViews and used to size both the status-bar spacer and the top layout, so
     * the header starts below the full-screen status bar.
     */
    public int statusBarHeight;

    /**
     * Kept between 0 and 1. It is zero until the first scroll event, so after loading the title
     * bar starts fully transparent.
     */
    public float scrollAlpha = 0.0f;

    /**
     * May be null or empty when no extra is passed. It is passed unchanged to every page opened
     * from onClick.
     */
    public String userId;
    /**
     * True only when someone is logged in and the extra is empty or equals the current user's id.
     * It picks "我" or "Ta" for the section labels.
     */
    public boolean isSelf;

    public PersonalCenterPlayingLatelyListAdapter playingLatelyAdapter;

    public MineUserRankingListAdapter moneyRankingAdapter;
    public MineUserRankingListAdapter integralRankingAdapter;
    public MineUserRankingListAdapter signRankingAdapter;


    /**
     * Built in initPageViews over the scroll view, so loading and error messages cover the page
     * content.
     */
    public StatusViewHelper loadingView;

    @Override
    public ShareInfoPresenter createPresenter() {
        return new ShareInfoPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_personal_center;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPageViews();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replace the stored intent so the initPageViews() call below reads the new user id instead of
        // the one from the first launch.
        setIntent(intent);
        initPageViews();
    }

    public final void initPageViews() {
        AppUtils.setFullScreen(true, this);
        userId = getIntent().getStringExtra("INTENT_KEY_USER_ID");
        // Gives the presenter the user id before loadData runs at the end of this method.
        presenter.setShareUrl(userId);
        // Examples: logged in with no extra gives true; logged in with another user's id gives
        // false; logged out gives false even if the id would match.
        isSelf = UserManager.isLogin()
                && (TextUtils.isEmpty(userId) || TextUtils.equals(UserManager.getCurrentUserId(), userId));
        mTvTxtLatelyPlaying.setText((isSelf ? "我" : "Ta") + "最近在玩");
        mTvTxtInteract.setText((isSelf ? "我" : "Ta") + "的互动");
        mTvTxtComment.setText((isSelf ? "我" : "Ta") + "的点评");
        // The condition is written inverted here, but it picks the same label as the three lines
        // above.
        mTvTxtAskAndAnswer.setText((!isSelf ? "Ta" : "我") + "的问答");


        statusBarHeight = AppUtils.getStatusBarHeight((Context) this);
        mViewStatus.getLayoutParams().height = statusBarHeight;
        // The top layout is a 49dp bar plus the status bar. With a 3.0 density and a 72px status
        // bar this is 147 + 72 = 219px.
        mLayoutTop.getLayoutParams().height = DisplayUtils.dpToPx(49) + statusBarHeight;

        loadingView = new StatusViewHelper(mNestedScrollView);
        // mutate() gives this view its own drawable state, so the alpha changes in
        // updateTitleBarAlpha do not reach other users of the same color resource.
        titleBarBackground = getResources().getDrawable(R.color.ppx_view_white).mutate();
        mLayoutTop.setBackgroundDrawable(titleBarBackground);
        // The title bar is made transparent so that the fading background of mLayoutTop behind it
        // is what shows.
        titleBar.setBackgroundResource(android.R.color.transparent);
        titleView.setVisibility(View.VISIBLE);
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Alpha reaches 1 after 80dp of scroll. At density 3 that is 240px, so scrollY 120
                // gives 0.5 and scrollY 480 gives 2, which is clamped to 1.
                int height = app.util.AppUtils.dpToPx(80);
                scrollAlpha = scrollY * 1.0f / height;
                if (scrollAlpha > 1) {
                    scrollAlpha = 1;
                }
                updateTitleBarAlpha();
            }
        });
        // 最近在玩
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewPlayingLately.setLayoutManager(layoutManager);
        playingLatelyAdapter = new PersonalCenterPlayingLatelyListAdapter();
        mRecyclerViewPlayingLately.setAdapter(playingLatelyAdapter);
        playingLatelyAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<AppInfo>() {
            @Override
            public void onItemClick(int position, AppInfo data) {
                PageRouter.openGameDetailDefault(data.getAppId(), data.getAppName());
            }
        });
        // Tells the swipe-back layout about the horizontal list of recently played games.
        getSwipeBackLayout().setRecyclerView(mRecyclerViewPlayingLately);

        mRecyclerViewPlayingLately.setHasFixedSize(false);
        // Nested scrolling is turned off on all four lists so vertical drags go to the outer
        // NestedScrollView. Fixed size is off because the content changes with each load.
        mRecyclerViewPlayingLately.setNestedScrollingEnabled(false);
        mRecyclerViewIntegralRanking.setHasFixedSize(false);
        mRecyclerViewIntegralRanking.setNestedScrollingEnabled(false);
        mRecyclerViewMoneyRanking.setHasFixedSize(false);
        mRecyclerViewMoneyRanking.setNestedScrollingEnabled(false);
        mRecyclerViewSignRanking.setHasFixedSize(false);
        mRecyclerViewSignRanking.setNestedScrollingEnabled(false);


        LinearLayoutManager moneyLayoutManager = new LinearLayoutManager(this);
        moneyLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewMoneyRanking.setLayoutManager(moneyLayoutManager);
        // All three ranking lists pass the same constructor argument and share
        // rankingItemClickListener. That listener is a field initializer, so it is already set
        // when this runs.
        moneyRankingAdapter = new MineUserRankingListAdapter(1);
        mRecyclerViewMoneyRanking.setAdapter(moneyRankingAdapter);
        moneyRankingAdapter.setOnItemClickListener(rankingItemClickListener);

        LinearLayoutManager integralLayoutManager = new LinearLayoutManager(this);
        integralLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewIntegralRanking.setLayoutManager(integralLayoutManager);
        integralRankingAdapter = new MineUserRankingListAdapter(1);
        mRecyclerViewIntegralRanking.setAdapter(integralRankingAdapter);
        integralRankingAdapter.setOnItemClickListener(rankingItemClickListener);

        LinearLayoutManager signLayoutManager = new LinearLayoutManager(this);
        signLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewSignRanking.setLayoutManager(signLayoutManager);
        signRankingAdapter = new MineUserRankingListAdapter(1);
        mRecyclerViewSignRanking.setAdapter(signRankingAdapter);
        signRankingAdapter.setOnItemClickListener(rankingItemClickListener);

        // Called last so that every view, adapter and listener exists before presenter results
        // arrive.
        loadData();
    }

    @Override
    public void showLoading() {
        // While loading, the title bar is forced fully opaque whatever the scroll position.
        // showShareInfo later restores the scroll-based alpha through updateTitleBarAlpha.
        if (loadingView != null) {
            loadingView.showMessage("正在加载中...");
            Drawable drawable = mLayoutTop.getBackground();
            if (drawable != null) {
                drawable.setAlpha(255);
            }
            titleView.setAlpha(1);
        }
    }

    @Override
    public void showEmpty() {
        // The retry tap calls loadData again, which reloads through the presenter with the user id
        // set in initPageViews.
        loadingView.showMessageAction("加载失败，请点击屏幕重试", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    public final void loadData() {
        //  获取个人信息
        presenter.loadShareInfo();
    }


    @Override
    public void showShareInfo(UserInfo userInfo, List<AppInfo> favorGames, List<UserProfile> moneyRankingList,
                              List<UserProfile> integralRankingList, List<UserProfile> signRankingList) {
        // The loading overlay is dismissed first. The title bar then returns from the opaque
        // loading look to the current scrollAlpha.
        loadingView.dismiss();
        updateTitleBarAlpha();
        mViewDividerTitleBar.setVisibility((scrollAlpha >= 1) ? View.VISIBLE : View.GONE);
        bindUserInfo(userInfo);
        setMedals(userInfo);
        // 最近在玩
        mLayoutPlayingLately.setVisibility((favorGames == null || favorGames.size() == 0) ? View.GONE : View.VISIBLE);
        // Old entries are cleared first so nothing stays from an earlier load, such as after
        // onNewIntent switches to another user.
        playingLatelyAdapter.clearData();
        if (favorGames != null) {
            playingLatelyAdapter.addAllData(favorGames);
            playingLatelyAdapter.notifyDataSetChanged();
        }

        // 富豪榜
        mLayoutMoneyRanking.setVisibility((moneyRankingList == null || moneyRankingList.size() == 0) ? View.GONE : View.VISIBLE);
        // 积分榜
        mLayoutIntegralRanking.setVisibility((integralRankingList == null || integralRankingList.size() == 0) ? View.GONE : View.VISIBLE);
        // 签到榜
        mLayoutSignRanking.setVisibility((signRankingList == null || signRankingList.size() == 0) ? View.GONE : View.VISIBLE);

        // The "more" label is shown only when the list is non-null and has more than three entries.
        // A null list hides it.
        mTvMoneyRankingMore.setVisibility(moneyRankingList != null && moneyRankingList.size() > 3 ? View.VISIBLE : View.GONE);
        mTvIntegralRankingMore.setVisibility(integralRankingList != null && integralRankingList.size() > 3 ? View.VISIBLE : View.GONE);
        mTvSignRankingMore.setVisibility(signRankingList != null && signRankingList.size() > 3 ? View.VISIBLE : View.GONE);

        // 富豪榜
        moneyRankingAdapter.clearData();
        if (moneyRankingList != null) {
            moneyRankingAdapter.addAllData(moneyRankingList);
        }
        // The ranking adapters are notified even for a null list, so the cleared state is drawn.
        moneyRankingAdapter.notifyDataSetChanged();

        // 积分榜
        integralRankingAdapter.clearData();
        if (integralRankingList != null) {
            integralRankingAdapter.addAllData(integralRankingList);
        }
        integralRankingAdapter.notifyDataSetChanged();

        // 签到榜
        signRankingAdapter.clearData();
        if (signRankingList != null) {
            signRankingAdapter.addAllData(signRankingList);
        }
        signRankingAdapter.notifyDataSetChanged();
    }

    /**
     * Worked values: at 0.2 the background alpha is 51, the icon is white and the back alpha is 1
     * - 0.3 = 0.7. At 0.5 the icon is still white and the alpha is 0.25. At 1.0 the icon is dark,
     * the alpha is 0.25 + 0.75 = 1 and the divider shows.
     */
    public final void updateTitleBarAlpha() {
        mViewDividerTitleBar.setVisibility((scrollAlpha >= 1) ? View.VISIBLE : View.GONE);
        Drawable drawable = mLayoutTop.getBackground();
        if (drawable != null) {
            drawable.setAlpha((int) (scrollAlpha * 255));
        }
        titleView.setAlpha(scrollAlpha);
        // The icon switches only when alpha is above 0.5. The alpha formula switches at 0.5, so at
        // exactly 0.5 the white icon is drawn at its lowest alpha, 0.25.
        backButton.setImageResource(scrollAlpha > 0.5 ? R.drawable.app_ic_title_back : R.drawable.app_ic_title_white);
        if (scrollAlpha < 0.5) {
            backButton.setAlpha((float) (1 - scrollAlpha * 1.5));
        } else {
            backButton.setAlpha((float) (0.25 + (scrollAlpha - 0.5) * 1.5));
        }
        // The dark-icon status bar starts at 0.5, about where the back icon turns dark, so the
        // icons stay readable against the now mostly white title bar.
        setStatusBarDark(scrollAlpha >= 0.5);
    }

    /**
     * The same drawable that was set on mLayoutTop. updateTitleBarAlpha and showLoading reach it
     * again through getBackground.
     */
    public Drawable titleBarBackground;

    /**
     * userInfo must not be null. The nickname fills both the title bar and the header, and the
     * avatar falls back to the default head image while loading or on error.
     */
    public final void bindUserInfo(UserInfo userInfo) {
        titleView.setText(userInfo.getNickname());
        ImageLoader
                .getRequestManager(this)
                .asBitmap()
                .load(userInfo.getAvatarUrl())
                .placeholder(R.drawable.app_ic_head_default)
                .error(R.drawable.app_ic_head_default)
                .centerCrop()
                .into(mIvHead);

        mTvNickname.setText(userInfo.getNickname());
        updateVipTipAndGrade(userInfo);
    }

    /**
     * 更新会员标识
     */
    public final void updateVipTipAndGrade(UserInfo userInfo) {
        // Whether the badge shows depends on the logged-in user's VIP level from UserManager. The
        // badge image comes from the grade of the displayed profile.
        if (UserManager.getVipLevel() != 0) {
            mIvGrade.setVisibility(View.VISIBLE);
            mIvGrade.setImageResource(AppUtils.getTypeCodeB(userInfo.getGrade()));
        } else {
            mIvGrade.setVisibility(View.GONE);
        }

        // The open-VIP tip needs all of these: it has never been dismissed, the grade badge is
        // visible, no VIP badge is held (getVipStatus below 1), and the profile grade is
        // positive. It is hidden otherwise.
        if (!BtgoPreferences.getInstance().hasShowedOpenVipTip() && mIvGrade.getVisibility() == View.VISIBLE && UserManager.getVipStatus() < 1 && userInfo.getGrade() > 0) {
            mLayoutOpenVipTip.setVisibility(View.VISIBLE);
        } else {
            mLayoutOpenVipTip.setVisibility(View.GONE);
        }
    }

    /**
     * setSystemUiVisibility replaces all flags, so each branch leaves exactly one: light-status
     * icons on a white bar, or immersive on a black bar.
     */
    public final void setStatusBarDark(boolean isDark) {
        if (isDark) {
            AppUtils.setStatusBarColor(R.color.ppx_view_white, this);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            return;
        }
        AppUtils.setStatusBarColor(R.color.ppx_view_black, this);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE);
    }

    /**
     * A null row is ignored. Otherwise the ranked user's personal center opens by their id.
     */
    public BaseListAdapter.OnItemClickListener<UserProfile> rankingItemClickListener = new BaseListAdapter.OnItemClickListener<UserProfile>() {

        @Override
        public void onItemClick(int position, UserProfile data) {
            if (data != null) {
                PageRouter.openPersonalCenter(data.getUserId());
            }
        }
    };

    /**
     * Exceptions here are caught and printed, so a medal failure does not stop showShareInfo from
     * binding the lists after it.
     */
    public final void setMedals(UserInfo userInfo) {
        try {
            List<BadgeInfo> medalList = userInfo.getMedalList();
            // Medals are taken by position: 0 rich, 1 game, 2 sign, 3 comment. With fewer than
            // four, nothing is loaded and the views are reset to their default images.
            if (medalList == null || medalList.size() < 4) {
                // Clearing cancels any load still pending on these views, so an earlier medal
                // image cannot land on top of the default images set below.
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
            // DiskCacheStrategy.DATA caches the downloaded source data. Entries after index 3 are
            // ignored.
            ImageLoader.getRequestManager(BaseApplication.getAppContext())
                    .load(medalList.get(0).getIcon())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.app_img_medal_rich).into(mIvMedalRich);
            ImageLoader.getRequestManager(BaseApplication.getAppContext())
                    .load(medalList.get(1).getIcon())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.app_img_medal_game).into(mIvMedalGame);
            ImageLoader.getRequestManager(BaseApplication.getAppContext())
                    .load(medalList.get(2).getIcon())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.app_img_medal_sign).into(mIvMedalSign);
            ImageLoader.getRequestManager(BaseApplication.getAppContext())
                    .load(medalList.get(3).getIcon())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.app_img_medal_comment).into(mIvMedalComment);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    @OnClick({R.id.alpha_image_view_close_open_vip_tip, R.id.layout_open_vip_tip, R.id.layout_game_order, R.id.layout_comment, R.id.layout_ask_and_answer, R.id.layout_strategy_collect, R.id.layout_money_ranking_more, R.id.layout_integral_ranking_more, R.id.layout_sign_ranking_more})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.alpha_image_view_close_open_vip_tip:
                mLayoutOpenVipTip.setVisibility(View.GONE);
                // Saving the flag keeps the tip hidden on later visits, because
                // updateVipTipAndGrade checks hasShowedOpenVipTip.
                BtgoPreferences.getInstance().setOpenVipTipShown(true);
                break;
            case R.id.layout_open_vip_tip:
                // When logged out, the tip stays visible and the flag stays unsaved, so it shows
                // again next time.
                if (UserManager.isLogin()) {
                    Navigator.openVip();
                    mLayoutOpenVipTip.setVisibility(View.GONE);
                    BtgoPreferences.getInstance().setOpenVipTipShown(true);
                } else {
                    showToast("请先登录");
                    PageRouter.requireLogin();
                }
                break;
            case R.id.layout_game_order:

                // The raw userId is passed, so it may be null or empty when viewing one's own
                // page.
                PageRouter.openSubscribeGames(userId);
                break;
            case R.id.layout_strategy_collect:

                PageRouter.openFavorStrategy(userId);
                break;
            case R.id.layout_ask_and_answer:
                PageRouter.openMyQa(userId);
                break;
            case R.id.layout_comment:
                PageRouter.openMyComments(userId);
                break;
            case R.id.layout_money_ranking_more:
                // The ranking type follows the row tapped: 1 for money, 2 for integral, 3 for
                // sign, the same order the lists are bound in showShareInfo.
                PageRouter.openUserRanking(1, userId);
                break;
            case R.id.layout_integral_ranking_more:
                PageRouter.openUserRanking(2, userId);
                break;
            case R.id.layout_sign_ranking_more:
                PageRouter.openUserRanking(3, userId);
                break;
        }
    }
}
