/*
 * Shows a list of ClassInfo items as tappable names. Each name view carries its ClassInfo as its
 * tag and shares the single listener passed to the constructor, so that listener can read the tag
 * to tell which class was tapped.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;

import app.data.entity.ClassInfo;
import app.base.ui.BaseListAdapter;

/**
 * 热门推荐分类游戏
 */

public class SearchAppRecommendClassAdapter extends BaseListAdapter<ClassInfo, SearchAppRecommendClassAdapter.ChildViewHolder> {

    public View.OnClickListener clickListener;

    public SearchAppRecommendClassAdapter(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(ChildViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ClassInfo info = getItem(position);
        // For a null item nothing is set, so a recycled row keeps the text, tag and listener it
        // last had.
        if (info != null) {
            holder.mTvName.setText(info.getClassName());
            holder.mTvName.setTag(info);
            holder.mTvName.setOnClickListener(clickListener);
        }
    }

    @Override
    public ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, attaching the row is left to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_search_app_recommend_class, parent, false);
        return new ChildViewHolder(view);
    }


    public static class ChildViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        public TextView mTvName;

        public ChildViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
