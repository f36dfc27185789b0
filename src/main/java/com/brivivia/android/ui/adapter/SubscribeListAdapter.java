/*
 * Shows AppInfo entries on the common app-list row, adding an opening time and a reservation
 * count. The base adapter binds the shared views first. This bind then sets the title, file size
 * visibility, count and welfare tip.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;

import app.model.AppInfo;
import app.util.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 预约列表适配器
 *
 */
public class SubscribeListAdapter extends AppListCommonPartAdapter<SubscribeListAdapter.ViewHolder> {

    public SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日 HH:mm");

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        AppInfo info = getItem(position);
        // Only the first row hides its top divider, and INVISIBLE keeps the divider's space so row
        // heights stay equal.
        holder.mViewDividerTop.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        if (info != null) {
            // getOpenTime is treated as seconds and converted to milliseconds for Date.
            String timeStr = dateFormat.format(new Date(info.getOpenTime() * 1000L));
            holder.mTvTitle.setText(timeStr + " 上线");
            holder.mTvFileSize.setVisibility(View.VISIBLE);
            int num = info.getWarmups();
            // A count below 1 hides the count text, but the text is still set, for example to
            // formatCount(0) followed by 人预约.
            holder.mTvNum.setVisibility(num < 1 ? View.GONE : View.VISIBLE);
            holder.mTvNum.setText(AppUtils.formatCount(num) + "人预约");
        }
        // This sits outside the null check, so the welfare tip is hidden even when the item is
        // null.
        holder.mTvWelfareTips.setVisibility(View.GONE);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup group, int position) {
        return new ViewHolder(LayoutInflater.from(group.getContext()).inflate(R.layout.app_item_subscribe, group, false));
    }

    public static class ViewHolder extends CommonViewHolder {

        @BindView(R.id.view_divider_top)
        public View mViewDividerTop;

        @BindView(R.id.tv_title)
        public TextView mTvTitle;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
