/*
 * Displays ActionCard items as rows, each with a title over a description. The holder constructor
 * binds the two text views when a row is inflated. Each bind runs the base adapter's bind, then
 * copies both texts from the item at that position.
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

import app.data.entity.ActionCard;
import app.base.ui.BaseListAdapter;
import app.sdk.callback.AppContext;

/**
 * 客服常见问题列表适配器
 *
 */
public class ServiceIssueListAdapter extends BaseListAdapter<ActionCard, ServiceIssueListAdapter.AppViewHolder> {

    @Override
    public void onBindViewHolder(AppViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        ActionCard item = getItem(position);
        holder.mTvTitle.setText(item.getTitle());
        holder.mTvDes.setText(item.getDescription());
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup group, int position) {
        // The layout is inflated from the context that AppContext.getContext() returns, not the
        // parent's context, but it still takes the parent's layout params because attachToRoot is
        // false.
        return new AppViewHolder(LayoutInflater.from(AppContext.getContext()).inflate(R.layout.app_item_service_issue, group, false));
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        public TextView mTvTitle;

        @BindView(R.id.tv_des)
        public TextView mTvDes;

        public AppViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
