/*
 * Lists server-opening entries for the id in the intent, under a header that shows the game's
 * icon, its name and a MagicButton. getHeaderView inflates the header and keeps its three views in
 * fields. onResult, fed by ArticlePresenter, fills those views and passes the app info and server
 * time to the TimelineAdapter made in createListConfig.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.ui.BaseListAdapter;
import app.config.ImageLoader;
import app.presenter.ArticlePresenter;
import app.model.AppInfo;
import app.model.ServerInfo;
import app.ui.adapter.TimelineAdapter;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.button.MagicButton;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.base.BaseListActivity;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * <p>描述：游戏开服信息列表页</p>
 */

public class GameServerListActivity extends BaseListActivity<ArticlePresenter, ServerInfo> implements ArticlePresenter.ArticleView {

    public String listId;

    @Override
    public View getHeaderView() {
        // Inflated with a null parent, so the header root's own layout_ attributes are not
        // applied; onResult relies on the three fields set here being non-null.
        View view = LayoutInflater.from(this).inflate(R.layout.app_view_header_game_server_list, null);
        iconView = (ImageView) view.findViewById(R.id.iv_icon);
        infoText = (TextView) view.findViewById(R.id.tv);
        magicButton = (MagicButton) view.findViewById(R.id.magic_button);
        return view;
    }

    public AppInfo server;
    public ImageView iconView;
    public TextView infoText;
    public MagicButton magicButton;

    @Override
    public BaseListAdapter createListConfig() {

        serverAdapter = new TimelineAdapter();
        return serverAdapter;
    }

    public TimelineAdapter serverAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so createPresenter can pass it to ArticlePresenter if the
        // presenter is built during base setup.
        listId = getIntent().getStringExtra("intent_key_id");
        super.onCreate(savedInstanceState);
        setTitle2("开服信息");
    }

    @Override
    public void onResult(AppInfo appInfo, long serverTime) {
        this.server = appInfo;
        serverAdapter.setOnItemClickListener(appInfo);
        serverAdapter.setCurrentTime(serverTime);
        // Concatenating with an empty string turns a null app name into the text null instead of
        // throwing.
        infoText.setText("" + server.getAppName());
        magicButton.setTag(server);
        magicButton.refreshState();
        // Glide's DATA strategy caches the fetched source bytes on disk; the default icon shows
        // until the load completes.
        ImageLoader.getRequestManager(BaseApplication.getAppContext())
                .load(server.getIcon())
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.drawable.app_img_default_icon)
                .into(iconView);
    }

    @Override
    public ArticlePresenter createPresenter() {
        return new ArticlePresenter(this, listId);
    }
}
