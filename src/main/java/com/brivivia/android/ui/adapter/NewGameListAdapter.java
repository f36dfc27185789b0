/*
 * Lists new games grouped by launch day. A row whose open date differs from the row above gets a
 * header: a today or yesterday label when the date matches the server time, otherwise the date
 * itself. setServerTime must be given a millisecond time before binding for those labels and the
 * open-time line to appear; with serverTime at 0 or below, only dates are shown. Open times from
 * AppInfo are in seconds and are turned into milliseconds before formatting.
 */
package com.brivivia.android.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;

import app.model.AppInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

public class NewGameListAdapter extends AppListCommonPartAdapter<NewGameListAdapter.AppViewHolder> {
    public static class AppViewHolder extends AppListCommonPartAdapter.CommonViewHolder {
        @BindView(R.id.tv_open_time)
        public TextView mTvOpenTime;
        @BindView(R.id.tv_title)
        public TextView mTvTitle;
        @BindView(R.id.view_divider_top)
        public View mViewDividerTop;
        @BindView(R.id.layout_top)
        public LinearLayout mLayoutTop;

        public AppViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Month and day only, so days are compared without the year. Both formats use the device's
     * default locale and time zone.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日");
    public SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    /**
     * Server clock in milliseconds; it stays 0 until set, which turns off the today and yesterday
     * matching.
     */
    public long serverTime;

    public void setServerTime(long j) {
        this.serverTime = j;
    }

    @Override
    public void onBindViewHolder(AppViewHolder viewHolder, int i) {
        super.onBindViewHolder(viewHolder, i);
        // The first row's divider keeps its space but is not drawn.
        viewHolder.mViewDividerTop.setVisibility(i == 0 ? View.INVISIBLE : View.VISIBLE);
        AppInfo appInfo = getItem(i);
        if (appInfo != null) {
            String today = serverTime > 0 ? dateFormat.format(Long.valueOf(serverTime)) : "";
            // Subtracts 86,400,000 ms, one day, from the server time.
            String yesterday = serverTime > 0 ? dateFormat.format(Long.valueOf(serverTime - 86400000)) : "";
            String openDate = dateFormat.format(new Date(appInfo.getOpenTime() * 1000L));
            // Row 0 compares against null, so it always gets a header. Example: open dates A, A, B
            // put headers on rows 0 and 2 and none on row 1.
            if (!TextUtils.equals(openDate, i > 0 ? dateFormat.format(new Date(getItem(i - 1).getOpenTime() * 1000L)) : null)) {
                viewHolder.mLayoutTop.setVisibility(View.VISIBLE);
                String title = openDate;
                if (TextUtils.equals(openDate, today)) {
                    title = "今日首发";
                } else if (TextUtils.equals(openDate, yesterday)) {
                    title = "昨日首发";
                }
                viewHolder.mTvTitle.setText(title);
            } else {
                viewHolder.mLayoutTop.setVisibility(View.GONE);
            }
            // The open-time line shows only for games whose open date matches today, and that
            // needs serverTime to be set.
            boolean openedToday = TextUtils.equals(openDate, today);
            int visibility = View.VISIBLE;
            if (!openedToday) {
                visibility = View.GONE;
            }
            viewHolder.mTvOpenTime.setVisibility(visibility);
            StringBuilder sb = new StringBuilder();
            sb.append(timeFormat.format(Long.valueOf(appInfo.getOpenTime() * 1000L)));
            sb.append(" 上线");
            viewHolder.mTvOpenTime.setText(sb.toString());
        }
        // Hidden on every row, even when the item is null.
        viewHolder.mTvWelfareTips.setVisibility(View.GONE);
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new AppViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.app_item_new_game, viewGroup, false));
    }
}
