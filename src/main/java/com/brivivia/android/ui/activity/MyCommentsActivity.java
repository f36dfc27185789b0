/*
 * Lists the comments of one user through SearchResultPresenter. The user is the current user when
 * the INTENT_KEY_USER_ID extra is absent or matches them. After every page load, a header shows
 * the result's ext text as HTML and is hidden when that text is empty. The title and the
 * empty-list text switch between self and other wording using the same login and id check.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.MyCommentListAdapter;
import com.brivivia.sdk.common.base.BaseListActivity;

import app.data.entity.CommentItem;
import app.home.PageRouter;
import app.presenter.SearchResultPresenter;
import app.base.ui.BaseListAdapter;
import app.model.PageResult;
import app.cache.user.UserManager;

/**
 * 我的评论页面
 */
public class MyCommentsActivity extends
        BaseListActivity<SearchResultPresenter, CommentItem>
        implements SearchResultPresenter.SearchResultView
{
    public String userId;
    public TextView headerTextView;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // userId is read before super.onCreate so it is already set if the base class creates the
        // presenter there, since createPresenter passes it on.
        userId = getIntent().getStringExtra("INTENT_KEY_USER_ID");
        // Self means logged in and either no id given or the same id. A guest viewing any id gets
        // TA的点评.
        boolean isSelf = UserManager.isLogin() && (TextUtils.isEmpty(userId) || TextUtils.equals(UserManager.getUserId(), userId));
        super.onCreate(savedInstanceState);
        setTitle2(isSelf ? "我的点评" : "TA的点评");
    }

    @Override
    public View getHeaderView()
    {
        // Inflating with recyclerView as the parent and attach set to false applies the XML layout
        // params without adding the view twice.
        View headerView = LayoutInflater.from(this).inflate(R.layout.app_view_header_simple_text, recyclerView, false);
        headerTextView = (TextView) headerView.findViewById(R.id.tv_content);
        return headerView;
    }

    @Override
    public void onMoreDataLoaded(PageResult<CommentItem> data, boolean hasMore)
    {
        super.onMoreDataLoaded(data, hasMore);
        updateHeader(data);
    }

    @Override
    public SearchResultPresenter createPresenter()
    {
        return new SearchResultPresenter(this, userId);
    }

    @Override
    public BaseListAdapter createListConfig()
    {
        return new MyCommentListAdapter();
    }

    @Override
    public void onDataLoaded(PageResult<CommentItem> data, boolean hasMore)
    {
        super.onDataLoaded(data, hasMore);
        updateHeader(data);
    }

    @Override
    public String getEmptyText()
    {
        // The check is recomputed instead of cached, so it reflects the login state at the moment
        // the empty text is requested.
        boolean isSelf = UserManager.isLogin() && (TextUtils.isEmpty(userId) || TextUtils.equals(UserManager.getUserId(), userId));
        return isSelf ? "你还没有评价过游戏或评论过攻略哦" : "TA没有点评过游戏哦";
    }

    @Override
    public void onItemLoaded(int action, CommentItem infoData)
    {
        // Items without an action object are ignored.
        if (infoData != null && infoData.getActObj() != null)
        {
            PageRouter.dispatch(infoData.getActObj());
        }
    }

    public final void updateHeader(PageResult<CommentItem> data)
    {
        // Null data or empty ext hides the header, so a page without ext clears text left from an
        // earlier page.
        if (data != null && !TextUtils.isEmpty(data.getExt()))
        {
            headerTextView.setVisibility(View.VISIBLE);
            headerTextView.setText(Html.fromHtml(data.getExt()));
        }
        else
        {
            headerTextView.setVisibility(View.GONE);
        }
    }
}
