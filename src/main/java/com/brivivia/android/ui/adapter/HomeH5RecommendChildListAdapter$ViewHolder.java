/*
 * Holds the root layout, icon, game name and start button views of a home H5 recommendation row.
 * HomeH5RecommendChildListAdapter$ViewHolder_ViewBinding fills each field from the view with its
 * annotated id.
 */
package com.brivivia.android.ui.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brivivia.android.R;

public class HomeH5RecommendChildListAdapter$ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_rootview)
        public RelativeLayout mLlRootview;
        @BindView(R.id.iv_icon)
        public ImageView mIvIcon;
        @BindView(R.id.tv_game_name)
        public TextView mTvGameName;
        @BindView(R.id.tv_start_to_play)
        public TextView mTvStartToPlay;

        protected HomeH5RecommendChildListAdapter$ViewHolder() {
            super(null);
        }
}
