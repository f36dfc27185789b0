/*
 * Shows a paged list of the games a user is playing, loaded by SearchPresenter3 for the user id
 * passed in the intent. Each loaded page can carry an HTML line that is shown as the list header.
 * The empty view changes its text and action depending on whether the list belongs to the
 * logged-in user.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.PlayingGameAdapter;
import com.brivivia.sdk.common.base.BaseListActivity;

import app.home.PageRouter;
import app.presenter.SearchPresenter3;
import app.base.ui.BaseListAdapter;
import app.model.AppInfo;
import app.model.PageResult;
import app.cache.user.UserManager;
import app.sdk.ui.helper.StatusViewHelper;

public class PlayingGamesActivity extends BaseListActivity<SearchPresenter3, AppInfo> implements SearchPresenter3.SearchView {

    public TextView tvHeaderContent;

    public String userId;

    @Override
    public View createEmptyView() {

        // Example: logged in as "42" with userId "42", or with no userId, gives isMe true. When
        // logged out it is always false, even without a userId.
        boolean isMe = false;
        if (UserManager.isLogin()) {
            if (TextUtils.isEmpty(userId) || TextUtils.equals(UserManager.getUserId(), userId)) {
                isMe = true;
            }
        }
        StatusViewHelper.StatusViewBuilder builder = StatusViewHelper.StatusViewBuilder.create(1);
        builder.setParent(recyclerView);
        builder.setText(isMe ? "没有在玩的游戏，快去找游戏玩吧>>" : "TA最近没有玩过游戏哦");
        // Only the user's own empty list is clickable, and the click opens main tab 0. For someone
        // else's list the listener is null.
        builder.setClickListener(isMe ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageRouter.openMainTab(0, null);
            }
        } : null);

        return builder.build();
    }

    @Override
    public View getHeaderView() {
        View view = LayoutInflater.from(this).inflate(R.layout.app_view_header_simple_text, recyclerView, false);
        tvHeaderContent = (TextView) view.findViewById(R.id.tv_content);
        return view;
    }

    @Override
    public void onMoreDataLoaded(PageResult<AppInfo> model, boolean fromCache) {
        super.onMoreDataLoaded(model, fromCache);
        bindHeaderText(model);
    }

    @Override
    public BaseListAdapter createListConfig() {
        return new PlayingGameAdapter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate. createPresenter passes userId to SearchPresenter3, so it must
        // be set before the presenter is built. A missing extra leaves it null, which
        // createEmptyView treats as the user's own list.
        userId = getIntent().getStringExtra("INTENT_KEY_USER_ID");
        super.onCreate(savedInstanceState);
        setTitle2("在玩游戏");
    }

    @Override
    public void onItemClick(int position, AppInfo appInfo) {
        PageRouter.openGameDetailDefault(appInfo.getAppId(), appInfo.getAppName());
    }

    @Override
    public SearchPresenter3 createPresenter() {
        return new SearchPresenter3(this, userId);
    }

    @Override
    public void onDataLoaded(PageResult<AppInfo> model, boolean isEnd) {
        super.onDataLoaded(model, isEnd);
        bindHeaderText(model);
    }

    /**
     * Runs after both the first page and later pages load. tvHeaderContent comes from
     * getHeaderView, so the header must already exist. A null model or empty ext hides the line;
     * otherwise ext is rendered as HTML and replaces the previous page's text.
     */
    public final void bindHeaderText(PageResult<AppInfo> model) {
        if (model != null && !TextUtils.isEmpty(model.getExt())) {
            tvHeaderContent.setVisibility(View.VISIBLE);
            tvHeaderContent.setText(Html.fromHtml(model.getExt()));
        } else {
            tvHeaderContent.setVisibility(View.GONE);
        }
    }
}
