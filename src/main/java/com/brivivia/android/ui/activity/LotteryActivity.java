/*
 * Drives a points lottery screen: on creation it covers the scroll view with a status helper and
 * asks the presenter for status, and showStatus then fills in the avatar, crown, score, prize
 * images and rules. Pressing start on the panel asks the presenter for a single status check, and
 * its showFailure callback spins the panel, stops it on the returned prize after three seconds and
 * refreshes the score. The score and drawCost fields are shared state that updateTips compares to
 * enable or disable drawing, and showBalance can overwrite the score outside a draw.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.lottery.LotteryPanelView;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;

import app.config.ServerConfig;
import app.config.ImageLoader;
import app.data.entity.LevelInfo;
import app.home.PageRouter;
import app.analytics.EventTracker;
import app.presenter.StatusPresenter;
import app.sdk.ui.helper.StatusViewHelper;
import app.cache.user.UserManager;
import app.sdk.utils.AppUtils;
import d.b.c.f.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 抽奖
 */
public class LotteryActivity extends BaseTitleActivity<StatusPresenter> implements StatusPresenter.StatusView {

    @BindView(R.id.iv_head)
    public RoundedImageView mIvHead;

    @BindView(R.id.iv_grade_crown)
    public ImageView mIvGradeCrown;

    @BindView(R.id.tv_score)
    public TextView mTvScore;

    @BindView(R.id.lottery_panel)
    public LotteryPanelView mLotteryPanel;

    @BindView(R.id.iv_sign_rule)
    public ImageView mIvSignRule;

    @BindView(R.id.layout_scrollview)
    public ScrollView mLayoutScrollview;

    @BindView(R.id.tv_lottery_rule)
    public TextView mTvLotteryRule;

    public StatusViewHelper scrollHelper;

    /**
     * Current points balance, written by showStatus, showFailure and showBalance and read by
     * updateTips.
     */
    public int score;
    /**
     * Points one draw costs; stays 0 until showStatus receives a non-empty prize list.
     */
    public int drawCost;

    @Override
    public StatusPresenter createPresenter() {
        return new StatusPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_lottery;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle2("抽奖");
        initView();

        EventTracker.logPage("OPEN_LOTTERY_PAGE");
    }

    public final void initView() {
        // The rule icon appears only when the server config holds a points description, the same
        // check onViewClicked makes before opening the dialog.
        mIvSignRule.setVisibility(TextUtils.isEmpty(ServerConfig.scoreDesc) ? View.GONE : View.VISIBLE);
        bindClick(R.id.iv_title_service, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageRouter.openCustomerService();
            }
        });
        // This callback only asks the presenter and logs the click; the panel's spin is started
        // later in showFailure when the presenter answers.
        mLotteryPanel.setStartCallback(new LotteryPanelView.OnStartListener() {
            @Override
            public void onStart() {
                presenter.checkStatusOnce();
                EventTracker.logEvent("ACTION_CLICK_DRAW_LOTTERY");
            }
        });
        // The helper wraps the scroll view, and this show() is undone by dismiss() at the start of
        // showStatus.
        scrollHelper = new StatusViewHelper(mLayoutScrollview);
        scrollHelper.show();

        presenter.requestStatus();
    }

    @OnClick(R.id.iv_sign_rule)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_sign_rule:
                if (!TextUtils.isEmpty(ServerConfig.scoreDesc)) {
                    ConfirmDialog dialog = new ConfirmDialog(this, ServerConfig.scoreDesc);
                    dialog.setTitle("积分介绍");
                    dialog.setPrimaryText("确定");
                    dialog.setMessageGravity(Gravity.LEFT);
                    dialog.setPrimaryTextColor(getResources().getColor(R.color.ppx_theme));
                    dialog.setSingleButton(true);
                    dialog.show();
                }
                break;
        }
    }

    @Override
    public void showEmpty() {
        // Offers a retry action that shows the helper again and repeats the status request, the
        // same sequence initView runs.
        scrollHelper.showAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollHelper.show();
                presenter.requestStatus();
            }
        });
    }

    @Override
    public void showFailure(final int prize, final int score, final String resultMsg) {
        // The field changes at once, but the score label keeps the old number until the panel
        // reaches the prize.
        this.score = score;
        // 开始转动
        mLotteryPanel.start();

        // Lets the panel spin for 3 * 1000 = 3000 ms before stopping at the prize index; the
        // Handler posts to the looper of the calling thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mLotteryPanel.stopAt(prize, new LotteryPanelView.OnPrizeListener() {
                    @Override
                    public void onPrizeReached(int index) {
                        mTvScore.setText(String.valueOf(score));
                        // Recomputes tips with the new score, so a draw that leaves 30 points
                        // against a cost of 50 disables the next draw.
                        updateTips();

                        // A null or empty message skips the dialog, but the score and tips are
                        // still updated.
                        if (!TextUtils.isEmpty(resultMsg)) {
                            ConfirmDialog dialog = new ConfirmDialog(LotteryActivity.this, resultMsg);
                            dialog.setSingleButton(true);
                            dialog.show();
                        }
                    }
                });
            }
        }, 3 * 1000);
    }

    @Override
    public void showStatus(int score, String rules, int cost, List<LevelInfo> prizeImgUrlList) {
        scrollHelper.dismiss();

        // A null or empty prize list leaves every field and view unchanged apart from the helper
        // being dismissed.
        if (prizeImgUrlList != null && prizeImgUrlList.size() > 0) {
            // 积分
            this.score = score;
            // 每次抽奖的花费的积分
            this.drawCost = cost;

            // 头像
            ImageLoader.getRequestManager(this).asBitmap()
                    .load(UserManager.getAvatarUrl())
                    .placeholder(R.drawable.ppx_ic_head_portrait)
                    .error(R.drawable.ppx_ic_head_portrait)
                    .centerCrop()
                    .into(mIvHead);
            // 头像框
            mIvGradeCrown.setVisibility((UserManager.isLogin() && UserManager.getUserInfo().getCrownType() != 0) ? View.VISIBLE : View.INVISIBLE);
            // The crown shows only for a logged-in user with a nonzero crown type, and INVISIBLE
            // keeps its layout space; the icon is set from the grade level either way.
            mIvGradeCrown.setImageResource(AppUtils.getCrownIcon(UserManager.getGradeLevel()));

            // 积分
            mTvScore.setText(String.valueOf(score));

            // Only each prize's icon URL is passed to the panel, kept in the server's list order.
            List<String> imgUrlList = new ArrayList<>();
            for (LevelInfo prizeImgUrl : prizeImgUrlList) {
                imgUrlList.add(prizeImgUrl.getIcon());
            }
            mLotteryPanel.setImgUrlList(imgUrlList);

            updateTips();

            // String.valueOf turns a null rules value into the text "null" instead of throwing.
            mTvLotteryRule.setText(String.valueOf(rules));
        }
    }

    @Override
    public void showBalance(long balance) {
        // The balance is narrowed to int for updateTips comparisons, while the label below shows
        // the full long value.
        score = (int) balance;
        // The label is skipped when unbinding has nulled it or AppUtils.isAlive reports the
        // activity as not alive.
        if (mTvScore != null && AppUtils.isAlive((Object) this)) {
            mTvScore.setText(String.valueOf(balance));
        }
    }

    /**
     * Drawing is enabled when drawCost <= score: with a cost of 50, a score of 50 enables it and
     * shows "(消耗50积分)", while 49 disables it and shows "(不足50积分)".
     */
    public final void updateTips() {
        // 积分
        if (drawCost > score) {
            mLotteryPanel.setTips(String.format("(不足%d积分)", drawCost));
            mLotteryPanel.setDrawEnable(false);
        } else {
            mLotteryPanel.setTips(String.format("(消耗%d积分)", drawCost));
            mLotteryPanel.setDrawEnable(true);
        }
    }
}
