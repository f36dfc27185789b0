/*
 * Lists the user's games from TaskListPresenter in a MyGamesListAdapter under the title 我的游戏, and
 * tapping an item opens that game's default detail page with its id and name.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;

import com.brivivia.android.ui.adapter.MyGamesListAdapter;
import com.brivivia.sdk.common.base.BaseListActivity;

import app.home.PageRouter;
import app.presenter.TaskListPresenter;
import app.base.ui.BaseListAdapter;
import app.model.AppInfo;

/**
 * 我的游戏
 */
public class MyGamesActivity extends
        BaseListActivity<TaskListPresenter, AppInfo>
        implements TaskListPresenter.TaskListView
{
    /**
     * The adapter is kept as a field as well as being returned to the base list activity.
     */
    public MyGamesListAdapter gamesAdapter;   // 列表适配器

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setTitle2("我的游戏");
    }

    @Override
    public TaskListPresenter createPresenter()
    {
        return new TaskListPresenter(this);
    }

    @Override
    public BaseListAdapter createListConfig() {
        gamesAdapter = new MyGamesListAdapter();
        return gamesAdapter;
    }

    @Override
    public void onItemLoaded(int action, AppInfo infoData) {
        // The action argument is ignored, and infoData is used without a null check.
        PageRouter.openGameDetailDefault(infoData.getAppId(),infoData.getAppName());
    }

}
