package com.brivivia.android.ui.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

/**
 * Holds four views. Its fields are set only by
 * HomeH5RecommendChildListAdapter$ViewHolder_ViewBinding.
 */
public class HomeH5RecommendChildListAdapter$ViewHolder extends RecyclerView.ViewHolder {
        @BindView
        public RelativeLayout mLlRootview;
        @BindView
        public ImageView mIvIcon;
        @BindView
        public TextView mTvGameName;
        @BindView
        public TextView mTvStartToPlay;

        protected HomeH5RecommendChildListAdapter$ViewHolder() {
            super(null);
        }
}
