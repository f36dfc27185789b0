/*
 * Lists comments for one app, whose id is passed in arguments, above a header with the average
 * score, per-star shares and an optional rules link. A status view with a write-comment prompt
 * serves as the list header, and an error view retries by refreshing. Rating data can reach
 * bindSummary before or after getTopView inflates the header, so it is stored in summary and bound
 * from whichever runs second. Comment count changes update tab 2 of a hosting GameDetailActivity,
 * and tapping a comment opens its detail page.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.GameDetailActivity;
import com.brivivia.android.ui.adapter.CommentListAdapter;
import com.brivivia.android.ui.widget.StarBar;

import app.base.ui.BaseListAdapter;
import app.analytics.EventTracker;
import app.config.ServerConfig;
import app.data.entity.CommentItem;
import app.home.PageRouter;
import app.util.AppUtils;
import app.presenter.CommentPresenter2;
import app.cache.user.UserManager;
import sdk.base.BaseListFragment;
import app.sdk.ui.helper.StatusViewHelper;
import app.model.StarRating;

public class GameCommentFragment extends BaseListFragment<CommentPresenter2, CommentItem> implements CommentPresenter2.CommentView {

    public TextView scoreText;
    public StarBar averageStarBar;
    public ProgressBar oneStarBar, twoStarBar, threeStarBar, fourStarBar, fiveStarBar;
    public String appId;
    /**
     * Last rating passed to bindSummary, kept so a header inflated later can still show it.
     */
    public StarRating summary;
    public LinearLayout ruleLayout;

    public static GameCommentFragment newInstance(String appId) {
        GameCommentFragment fragment = new GameCommentFragment();

        Bundle bundle = new Bundle();
        bundle.putString("appId", appId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initView() {
        // createAdapter, createPresenter and the click handlers read this field, so they see null
        // if they run before initView.
        appId = getArguments().getString("appId");
    }

    @Override
    public BaseListAdapter createAdapter() {
        return new CommentListAdapter(CommentListAdapter.TYPE_APP_COMMENT, appId);
    }

    @Override
    public int getLayoutId() {
        // Uses the layout without pull-to-refresh; the error view's tap is a way to reload.
        return com.brivivia.sdk.R.layout.ppx_fragment_common_list_no_refresh;
    }

    @Override
    public View createHeaderView() {
        StatusViewHelper.StatusViewBuilder builder =
                StatusViewHelper.StatusViewBuilder.create(1);
        builder.setParent(recyclerView);
        builder.setPaddingTop(AppUtils.dpToPx(30.0F));
        builder.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a logged-in user goes to the comment form (type 1 for this app); others are
                // sent to login and shown a toast instead.
                if (UserManager.isLoggedIn()) {
                    PageRouter.openSubmitComment(1, appId, null, null);
                    EventTracker.logEvent("ACTION_CLICK_GAME_DETAIL_PUBLISH_COMMENT", appId);
                } else {
                    PageRouter.requireLogin();
                    showToast("请先登录");
                }
            }
        });
        builder.setText("写写你对游戏的评价");
        return builder.build();
    }

    @Override
    public View createErrorView() {
        // Type 2 status view whose tap calls listController.refresh() to retry the load.
        StatusViewHelper.StatusViewBuilder builder =
                StatusViewHelper.StatusViewBuilder.create(2);
        builder.setText(getEmptyText());
        builder.setPaddingTop(AppUtils.dpToPx(30.0F));
        builder.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listController.refresh();
            }
        });
        return builder.build();
    }

    @Override
    public View getTopView() {
        View view = View.inflate(getContext(), R.layout.app_view_comment_list_header, null);
        scoreText = (TextView) view.findViewById(R.id.tv_score);
        averageStarBar = (StarBar) view.findViewById(R.id.starbar_average);
        fiveStarBar = (ProgressBar) view.findViewById(R.id.progressbar_five);
        fourStarBar = (ProgressBar) view.findViewById(R.id.progressbar_four);
        threeStarBar = (ProgressBar) view.findViewById(R.id.progressbar_three);
        twoStarBar = (ProgressBar) view.findViewById(R.id.progressbar_two);
        oneStarBar = (ProgressBar) view.findViewById(R.id.progressbar_one);
        ruleLayout = (LinearLayout) view.findViewById(R.id.layout_rule);
        // An empty or null rules URL hides the rules row; otherwise tapping it opens that URL in a
        // titled web page.
        if (TextUtils.isEmpty(ServerConfig.userRule)) {
            ruleLayout.setVisibility(View.GONE);
        } else {
            ruleLayout.setVisibility(View.VISIBLE);
            ruleLayout.setOnClickListener(v -> PageRouter.openWebTitled(ServerConfig.userRule, "玩家守则"));
        }
        // Binds any rating that arrived before the header views existed.
        bindSummary(summary);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            // 打开详情-评论
            EventTracker.logPage("OPEN_GAME_DETAIL_COMMENT", appId);
        }
    }


    @Override
    public CommentPresenter2 createPresenter() {
        return new CommentPresenter2(this, appId);
    }

    public void bindSummary(StarRating summary) {
        this.summary = summary;
        // Called before getTopView, only the field is stored; the views are filled when getTopView
        // later calls back here.
        if (summary != null && averageStarBar != null) {
            try {
                // The score string is halved for the five-star bar, e.g. "8.6" gives 4.3 stars; a
                // null or non-numeric string throws, which is caught and yields 0 stars.
                averageStarBar.setStarMark(Float.valueOf(summary.getAscore()) / 2f);
            } catch (Exception e) {
                e.printStackTrace();
                averageStarBar.setStarMark(0f);
            }
            // "", "0" and "0.0" all mean no rating and show a smaller, muted placeholder; a value
            // such as "0.00" does not match and is shown as a score.
            if (TextUtils.isEmpty(summary.getAscore()) || TextUtils.equals("0", summary.getAscore())
                    || TextUtils.equals("0.0", summary.getAscore())) {
                scoreText.setTextSize(21);
                scoreText.setText("暂无评分");
                scoreText.setTextColor(getResources().getColor(com.brivivia.sdk.R.color.ppx_text_content));
            } else {
                scoreText.setText(summary.getAscore());
                scoreText.setTextColor(getResources().getColor(com.brivivia.sdk.R.color.ppx_theme));
            }
            // Each star share is a fraction scaled by 100 and truncated, e.g. 0.425 gives progress
            // 42.
            fiveStarBar.setProgress((int) (summary.getFiveStar() * 100));
            fourStarBar.setProgress((int) (summary.getFourStar() * 100));
            threeStarBar.setProgress((int) (summary.getThreeStar() * 100));
            twoStarBar.setProgress((int) (summary.getTwoStar() * 100));
            oneStarBar.setProgress((int) (summary.getOneStar() * 100));
        }
    }

    @Override
    public void onCommentChanged(int count) {
        // Only a GameDetailActivity host is told; its tab index 2 gets the new count.
        if (getActivity() instanceof GameDetailActivity) {
            ((GameDetailActivity) getActivity()).updateTabCount(2, count);
        }
    }

    @Override
    public void onItemLoaded(int position, CommentItem item) {
        // 打开评论详情
        if (item != null) {
            // A null item is ignored; otherwise the comment detail opens and a click event with
            // the comment id is logged.
            PageRouter.openCommentDetail(item.getCommentId());
            //"游戏详情-评论页"-点击评论项
            EventTracker.logEvent("ACTION_CLICK_GAME_COMMENT_ITEM", item.getCommentId());
        }
    }
}
