/*
 * Adapter that shows AppInfo entries as game server cards: name, description, up to two tags, up
 * to two tabs taken from the ratio tip list, and the start time of the first server. Holders are
 * reused, so every bind sets each optional view's visibility in both directions, never only to
 * GONE. The static helpers setTags and setTabs pass straight to the holder's bindTags and
 * bindTabs.
 */
package com.brivivia.android.ui.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.ServerInfo;
import com.brivivia.sdk.common.entity.TagInfo;

import java.util.List;

import app.base.ui.BaseListAdapter;

public class ChuanQiGameServerListAdapter extends BaseListAdapter<AppInfo, ChuanQiGameServerListAdapter.ViewHolder> {

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Base adapter click wiring runs before the null check, so rows whose item is null still
        // get listeners.
        bindClickListeners(holder, position);

        AppInfo appInfo = getItem(position);
        if (appInfo != null) {
            // Concatenating with "" makes a null name show as the text "null" instead of throwing.
            holder.mTvGameName.setText("" + appInfo.getAppName());
            holder.mTvGameDesc.setText("" + appInfo.getVersionFeatures());
            holder.setTags(holder, appInfo.getTags());
            // getRatioTip supplies the strings shown in the two tab views.
            holder.setTabs(holder, appInfo.getRatioTip());
            List<ServerInfo> list = appInfo.getServerList();
            // Only the first server is shown. A null or empty list hides the time view.
            if (list == null || list.size() == 0) {
                holder.mTvGameTime.setVisibility(View.GONE);
            } else {
                ServerInfo info = list.get(0);
                // Turns the view back on, since a reused holder may have been hidden by an earlier
                // row with no servers.
                holder.mTvGameTime.setVisibility(View.VISIBLE);
                holder.mTvGameTime.setText(info.getServerTimeString());
            }


        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.app_item_chuanqi_open_service, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_game_name)
        public TextView mTvGameName;
        @BindView(R.id.tv_tag1)
        public TextView mTvTag1;
        @BindView(R.id.tv_tag2)
        public TextView mTvTag2;
        @BindView(R.id.tv_game_desc)
        public TextView mTvGameDesc;
        @BindView(R.id.tv_game_time)
        public TextView mTvGameTime;
        @BindView(R.id.tv_tab1)
        public TextView mTvTab1;
        @BindView(R.id.tv_tab2)
        public TextView mTvTab2;
        @BindView(R.id.btn_go_play)
        public Button mBtnGoPlay;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        /**
         * Shows at most two tags. For example, three tags show the first two, and one tag shows
         * tag1 and hides tag2. Each branch sets both views because a reused holder may carry the
         * last row's state.
         */
        public final void bindTags(List<TagInfo> tagInfos) {
            if (tagInfos == null || tagInfos.size() == 0) {
                mTvTag1.setVisibility(View.GONE);
                mTvTag2.setVisibility(View.GONE);
            } else {
                if (tagInfos.size() == 1) {
                    mTvTag1.setVisibility(View.VISIBLE);
                    mTvTag2.setVisibility(View.GONE);
                    mTvTag1.setText(tagInfos.get(0).getName());
                } else {
                    mTvTag1.setVisibility(View.VISIBLE);
                    mTvTag2.setVisibility(View.VISIBLE);
                    mTvTag1.setText(tagInfos.get(0).getName());
                    mTvTag2.setText(tagInfos.get(1).getName());
                }
            }
        }


        /**
         * Same rules as bindTags, for plain strings: null or empty hides both views, and more than
         * two shows only the first two.
         */
        public final void bindTabs(List<String> tabs) {
            if (tabs == null || tabs.size() == 0) {
                mTvTab1.setVisibility(View.GONE);
                mTvTab2.setVisibility(View.GONE);
            } else {
                if (tabs.size() == 1) {
                    mTvTab1.setVisibility(View.VISIBLE);
                    mTvTab2.setVisibility(View.GONE);
                    mTvTab1.setText(tabs.get(0));
                } else {
                    mTvTab1.setVisibility(View.VISIBLE);
                    mTvTab2.setVisibility(View.VISIBLE);
                    mTvTab1.setText(tabs.get(0));
                    mTvTab2.setText(tabs.get(1));
                }
            }
        }

        /**
         * Takes a raw List, so its element type is not checked when passed. A non-TagInfo element
         * fails only when bindTags reads getName.
         */
        public static void setTags(ViewHolder holder, List list) {
            holder.bindTags(list);
        }

        public static void setTabs(ViewHolder holder, List list) {
            holder.bindTabs(list);
        }
    }
}
