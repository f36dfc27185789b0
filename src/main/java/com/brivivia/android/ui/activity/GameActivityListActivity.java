/*
 * Lists the game activities for the id passed in the intent and routes a tapped item to its action
 * object through PageRouter.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;

import app.base.ui.BaseListAdapter;
import app.home.PageRouter;
import app.presenter.SearchPage;
import app.model.ActivityItem;
import app.ui.adapter.TagAdapter;

import com.brivivia.sdk.common.base.BaseListActivity;

/**
 * <p>描述：游戏活动列表页</p>
 */

public class GameActivityListActivity extends BaseListActivity<SearchPage, ActivityItem> implements SearchPage.SearchView {

    public String listId;

    @Override
    public BaseListAdapter createListConfig() {
        return new TagAdapter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so createPresenter can pass it to SearchPage if the base
        // setup creates the presenter there.
        listId = getIntent().getStringExtra("intent_key_id");
        super.onCreate(savedInstanceState);
        setTitle2("游戏活动");
    }

    @Override
    public SearchPage createPresenter() {
        return new SearchPage(this, listId);
    }

    @Override
    public void onItemClick(int absPosition, ActivityItem item) {
        // Items without an action object are ignored.
        if (item.getActObj() != null) {
            PageRouter.dispatch(item.getActObj());
        }

    }
}
