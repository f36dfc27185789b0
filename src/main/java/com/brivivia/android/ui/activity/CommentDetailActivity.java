/*
 * Shows one comment and its replies. The comment id comes from the intent and is given to the
 * presenter. showComment fills the header and keeps the comment for later taps. The adapter shows
 * the replies with their row actions hidden, and showCommentUpdate drops a reply whose id matches.
 * Tapping the comment or the praise button needs a loaded comment and a logged-in user. On
 * success, a praise updates the kept comment and redraws the header through showComment.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.CommentListAdapter;
import com.brivivia.sdk.common.base.BaseListActivity;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import api.request.CommentRequest;
import app.base.ui.BaseListAdapter;
import app.cache.user.UserManager;
import app.data.entity.CommentItem;
import app.home.PageRouter;
import app.presenter.CommentPresenter;
import app.sdk.ui.helper.AsyncLoader;
import app.util2.ToastUtil;

/**
 * 评论详情: the comment with its praise count on top and its replies below. Tapping the comment
 * writes a reply to it; the praise button praises it once.
 */
public class CommentDetailActivity extends BaseListActivity<CommentPresenter, CommentItem>
        implements CommentPresenter.CommentView {

    /**
     * The extra key under which the caller passes the id of the comment to show.
     */
    public static String INTENT_KEY_COMMENT_ID = "INTENT_KEY_COMMENT_ID";

    @BindView(R.id.tv_comment)
    public TextView mTvComment;
    @BindView(R.id.btn_praise)
    public AlphaButton mBtnPraise;
    @BindView(R.id.tv_praise_num)
    public TextView mTvPraiseNum;

    public String commentId;
    /**
     * Null until the first page brings the comment itself; taps before that do nothing.
     */
    public CommentItem comment;

    @Override
    public void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            commentId = intent.getStringExtra(INTENT_KEY_COMMENT_ID);
        }
    }

    @Override
    public CommentPresenter createPresenter() {
        return new CommentPresenter(this, commentId);
    }

    @Override
    public BaseListAdapter createListConfig() {
        return new CommentListAdapter(CommentListAdapter.MODE_HIDE_ACTIONS, commentId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_comment_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("评论详情");
    }

    @Override
    public void showComment(CommentItem commentReply) {
        // Also called after a praise to redraw the header; the praise button shows as selected
        // when isPraise is 1.
        comment = commentReply;
        mTvComment.setText(commentReply.getContent());
        mTvPraiseNum.setText(String.valueOf(commentReply.getPraiseNum()));
        mBtnPraise.setSelected(commentReply.getIsPraise() == 1);
    }

    /**
     * A reply deleted elsewhere leaves this list too.
     */
    @Override
    public void showCommentUpdate(CommentItem commentInfo) {
        // removeItemById returns a negative index when the id is not in the list, and then nothing
        // is redrawn.
        if (commentInfo != null && listConfig.removeItemById(commentInfo.getCommentId()) >= 0) {
            listConfig.notifyDataSetChanged();
        }
    }

    @Override
    public void showEmpty() {
        onEmpty();
    }

    public void onClick(View v) {
        if (comment == null) {
            return;
        }
        // Both actions act on behalf of the user, so a guest gets a toast and the login page
        // instead.
        if (!UserManager.isLogin()) {
            ToastUtil.show("请先登录");
            PageRouter.requireLogin();
            return;
        }
        switch (v.getId()) {
            // For a comment with article info, idOfType is the article id; otherwise it is the app
            // id, or an empty string when neither is set. The comment's id and its author's
            // nickname are passed along too.
            case R.id.tv_comment:
                // The reply goes to the same game or strategy the comment belongs to.
                String idOfType = comment.getArticleInfo() != null ? comment.getArticleInfo().getArticleId()
                        : comment.getAppInfo() != null ? comment.getAppInfo().getAppId() : "";
                UserInfo userInfo = comment.getUserInfo();
                PageRouter.openSubmitComment(comment.getCommentType(), idOfType, comment.getCommentId(),
                        userInfo != null ? userInfo.getNickname() : "");
                break;
            case R.id.btn_praise:
                // A comment the user has already praised is not sent again.
                if (comment.getIsPraise() == 1) {
                    ToastUtil.show("你已赞过该评价啦");
                    return;
                }
                praise(comment);
                break;
            default:
                break;
        }
    }

    public final void praise(final CommentItem item) {
        AsyncLoader.load(new AsyncLoader.RequestSupplier<CommentRequest>() {
            @Override
            public CommentRequest get() {
                return new CommentRequest().requestComment(item.getCommentId());
            }
        }, new AsyncLoader.ResponseCallback<CommentRequest>() {
            @Override
            public void onResult(CommentRequest result) {
                if (result.isSuccess()) {
                    // The count is raised locally instead of reloaded, e.g. 7 becomes 8. Because
                    // the kept comment is the object changed, a second tap hits the
                    // already-praised check.
                    item.setIsPraise(1);
                    item.setPraiseNum(item.getPraiseNum() + 1);
                    showComment(item);
                } else {
                    // On failure the server's message is shown and the comment is left unchanged.
                    ToastUtil.show(result.getMessage());
                }
            }
        });
    }
}
