/*
 * Shows a user's saved strategy articles in a list with a text header and an empty view. Pages
 * load through a UserInfoPage presenter built with the user id from the launching intent. Each
 * loaded page, first or later, passes its result to showHeader, which shows the page's ext text as
 * HTML or hides the header when there is none. onItemLoaded opens the detail page for a non-null
 * article.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.StrategyListAdapter;
import com.brivivia.sdk.common.base.BaseListActivity;

import app.base.ui.BaseListAdapter;
import app.data.entity.ArticleItem;
import app.home.PageRouter;
import app.presenter.UserInfoPage;
import app.model.PageResult;
import app.cache.user.UserManager;
import app.sdk.ui.helper.StatusViewHelper;

public class FavorStrategyActivity extends BaseListActivity<UserInfoPage, ArticleItem>
        implements UserInfoPage.UserInfoListener {

    /**
     * May be null or empty when the intent carries no id; createEmptyView treats that as the
     * signed-in user's own list.
     */
    public String mUserId;
    public TextView mHeaderText;

    @Override
    public BaseListAdapter createListConfig() {
        return new StrategyListAdapter();
    }

    @Override
    public UserInfoPage createPresenter() {
        return new UserInfoPage(this, mUserId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so the id is already set if the base class creates the
        // presenter during its own onCreate.
        mUserId = getIntent().getStringExtra("INTENT_KEY_USER_ID");
        super.onCreate(savedInstanceState);
        setTitle2("攻略收藏");
    }

    @Override
    public void onItemLoaded(int position, ArticleItem itemData) {
        if (itemData != null) {
            PageRouter.openStrategyDetail(itemData.getArticleId());
        }
    }

    @Override
    public View getHeaderView() {
        // Inflated with attachToRoot false so the list can add it as a header itself; the text
        // view is kept for showHeader.
        View view = LayoutInflater.from(FavorStrategyActivity.this).inflate(R.layout.app_view_header_simple_text, recyclerView, false);
        mHeaderText = (TextView) view.findViewById(R.id.tv_content);
        return view;
    }

    @Override
    public View createEmptyView() {
        // True when the user is logged in and the viewed id is empty or equals the current user's
        // id. For example, logged in as 5 and viewing 7 gives false, so the empty view shows the
        // other-user text with no click action.
        boolean isMySelf = UserManager.isLoggedIn() &&
                (TextUtils.isEmpty(mUserId) || TextUtils.equals(UserManager.getUserId(), mUserId));

        StatusViewHelper.StatusViewBuilder builder = StatusViewHelper.StatusViewBuilder.create(1);
        builder.setParent(recyclerView);
        builder.setText(isMySelf ? "没有收藏的攻略，去找找游戏攻略吧>>" : "TA没有收藏过攻略哦");
        builder.setClickListener(!isMySelf ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageRouter.openActivityStrategy(1);
            }
        });
        return builder.build();
    }


    @Override
    public void onDataLoaded(PageResult<ArticleItem> datalist, boolean isRefresh) {
        super.onDataLoaded(datalist, isRefresh);
        showHeader(datalist);
    }

    @Override
    public void onMoreDataLoaded(PageResult<ArticleItem> datalist, boolean isRefresh) {
        super.onMoreDataLoaded(datalist, isRefresh);
        showHeader(datalist);
    }

    /**
     * 显示header
     */
    public final void showHeader(PageResult<ArticleItem> datalist) {
        // Relies on getHeaderView having set mHeaderText. A null result or empty ext hides the
        // header, so no blank line shows.
        if (datalist == null || TextUtils.isEmpty(datalist.getExt())) {
            mHeaderText.setVisibility(View.GONE);
        } else {
            mHeaderText.setVisibility(View.VISIBLE);
            mHeaderText.setText(Html.fromHtml(datalist.getExt()));
        }
    }
}
