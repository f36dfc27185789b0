/*
 * Binds each transfer request to a row of icon, game name, plan, time, state and, for rejected
 * requests, a reason. onCreateViewHolder inflates the row, and the ViewHolder looks up its six
 * views once. onBindViewHolder then fills them from the item at that position, after the base
 * class has bound the row. The content and visibility of every view is set again on each bind,
 * because holders are reused for other items.
 */
package com.brivivia.android.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.TransferGameHistoryInfo;
import com.brivivia.sdk.common.entity.AppInfo;
import com.bumptech.glide.Glide;

import app.base.ui.BaseListAdapter;

/**
 * Rows of transfer requests: the target game, the plan, the time and the review state (0 under
 * review, 1 passed, 2 rejected with its reason).
 */
public class TransferHistoryAdapter extends BaseListAdapter<TransferGameHistoryInfo, TransferHistoryAdapter.ViewHolder> {

    @Override
    public String getItemKey(TransferGameHistoryInfo info) {
        // The request id is the item's key for the base adapter.
        return info.getId();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        TransferGameHistoryInfo info = getItem(position);
        // A missing item leaves the row as the base bind left it.
        if (info == null) {
            return;
        }
        AppInfo appInfo = info.getAppInfo();
        // With no app info the load target is null, so Glide shows the default icon rather than a
        // stale one from a reused row.
        Glide.with(holder.iconView.getContext()).load(appInfo != null ? appInfo.getIcon() : null)
                .placeholder(R.drawable.app_img_default_icon).into(holder.iconView);
        holder.nameView.setText(appInfo != null ? appInfo.getAppName() : "");
        holder.planView.setText(info.getTransferPlanText());
        holder.timeView.setText(info.getCreateTime());
        int status = info.getCheckStatus();
        // Any status besides 1 and 2, unknown values included, reads as under review.
        holder.stateView.setText(status == 1 ? "审核通过" : status == 2 ? "审核不通过" : "审核中");
        // The reason shows only for status 2 with a non-empty reason. For example, status 2 with
        // reason "" stays GONE, and a reused row that showed a reason is hidden again for status 0
        // or 1.
        holder.reasonView.setVisibility(status == 2 && !TextUtils.isEmpty(info.getReason()) ? View.VISIBLE : View.GONE);
        holder.reasonView.setText(info.getReason());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_transfer_history, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView nameView;
        public TextView planView;
        public TextView timeView;
        public TextView stateView;
        public TextView reasonView;

        public ViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_app_icon);
            nameView = itemView.findViewById(R.id.tv_app_name);
            planView = itemView.findViewById(R.id.tv_plan);
            timeView = itemView.findViewById(R.id.tv_time);
            stateView = itemView.findViewById(R.id.tv_state);
            reasonView = itemView.findViewById(R.id.tv_reason);
        }
    }
}
