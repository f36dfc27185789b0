/*
 * Pages games with videos for one list type and opens a game's detail on tap. The type comes from
 * the arguments and is sent as a request parameter. For type 1 the fragment also listens for a
 * local broadcast for as long as it exists, and it reloads the list whenever one arrives.
 * setDanmuEnabled lets the host toggle the danmu view on the rows currently shown.
 */
package com.brivivia.android.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.common.core.Actions;
import com.brivivia.android.ui.adapter.VideoListAdapter;
import com.brivivia.framework.base.BaseBroadcastReceiver;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.CommonListPresenter;
import com.brivivia.sdk.common.entity.AppInfo;

import app.base.ui.BaseListAdapter;
import app.home.AppDetailLauncher;
import app.util2.BroadcastUtils;

/**
 * 视频集的一页：命令 10230 按类型（0 推荐、1 足迹，即点过赞的）分页返回带视频的游戏
 */
public class VideoListFragment extends BaseListFragment<CommonListPresenter<AppInfo>, AppInfo> {

    public int type;
    /**
     * The last value given to setDanmuEnabled; on by default.
     */
    public boolean danmuEnabled = true;
    /**
     * The footprint page lists the praised videos, so it reloads when a praise changes.
     */
    public BaseBroadcastReceiver praiseReceiver = new BaseBroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            super.onReceive(context, intent);
            // Reloads the whole list, so a change in praise can add or drop rows.
            refreshList();
        }
    };

    public static VideoListFragment newInstance(int type) {
        VideoListFragment fragment = new VideoListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key_type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void parseArguments() {
        type = getArguments().getInt("key_type");
    }

    @Override
    public CommonListPresenter<AppInfo> createPresenter() {
        CommonListPresenter<AppInfo> presenter = new CommonListPresenter<>(this, AppInfo.class, 10230, false);
        presenter.addParam("type", type);
        return presenter;
    }

    @Override
    public BaseListAdapter<AppInfo, ?> createAdapter() {
        return new VideoListAdapter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration and removal test the same type, so for type 1 each onCreate is matched by
        // onDestroy, and other types never register. type must already be parsed when this runs.
        if (type == 1) {
            BroadcastUtils.registerLocal(praiseReceiver, new IntentFilter(Actions.refreshPraisedGameVideo));
        }
    }

    @Override
    public void onDestroy() {
        if (type == 1) {
            // Unregistered here so the receiver does not outlive the fragment.
            BroadcastUtils.unregisterLocal(praiseReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(int position, AppInfo item) {
        AppDetailLauncher.openAppDetail(item.getAppId(), item.getAppName());
    }

    /**
     * Shows or hides the danmu of the rows on screen.
     */
    public void setDanmuEnabled(boolean enabled) {
        danmuEnabled = enabled;
        // Before the list view exists, only the flag is stored.
        if (mRecyclerView == null) {
            return;
        }
        // Only attached children are changed; rows that scroll in later are not touched here.
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = mRecyclerView.getChildViewHolder(mRecyclerView.getChildAt(i));
            if (holder instanceof VideoListAdapter.ViewHolder) {
                ((VideoListAdapter.ViewHolder) holder).mViewDanmu.setVisibility(enabled ? View.VISIBLE : View.GONE);
            }
        }
    }
}
