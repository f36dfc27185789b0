/*
 * Lays out DailyReward entries as fixed-width day cells, five of which share the screen width left
 * after a 62 dp margin. onCreateViewHolder captures the parent's context and computes itemWidth,
 * so both are set before any bind reads them. Each bind sizes the cell, then styles the date,
 * state and points from the item's state and money tag.
 */
package com.brivivia.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;

import app.data.entity.DailyReward;
import app.base.ui.BaseListAdapter;
import app.util.AppUtils;

/**
 * 签到天数列表适配器
 *
 */
public class SignDayListAdapter extends BaseListAdapter<DailyReward, SignDayListAdapter.ChildViewHolder> {

    /**
     * Taken from the parent in onCreateViewHolder and used during binding to resolve colors.
     */
    public Context context;

    public int itemWidth;

    @Override
    public void onBindViewHolder(ChildViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);

        DailyReward item = getItem(position);
        if (item != null) {

            ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) holder.mLayoutRootView.getLayoutParams();
            layoutParams.width = itemWidth;
            holder.mLayoutRootView.setLayoutParams(layoutParams);

            holder.mTvDate.setText(item.getDay() + "");
            holder.mTvIntegrals.setText("+" + item.getSorceObtain());
            // State 1 shows 已签. Other cells show 未签 at positions 0 to 2 and 待签 from position 3 on,
            // so an unsigned day at position 3 shows 待签.
            holder.mTvState.setText(item.getState() == 1 ? "已签" : (position > 2 ? "待签" : "未签" ));
            holder.mTvDate.setTextColor(context.getResources().getColor(item.getState() == 1 ? R.color.ppx_text_title : R.color.ppx_text_content));
            holder.mTvState.setTextColor(context.getResources().getColor(item.getState() == 1 ? R.color.ppx_view_white : R.color.ppx_text_content));
            // A signed day gets the orange circle whatever its money tag. An unsigned day gets
            // white when the money tag is 1, otherwise gray.
            holder.mTvState.setBackgroundResource(item.getState() == 1 ? R.drawable.app_bg_circle_orange : (item.getIsMoneyTag() == 1 ? R.drawable.app_bg_circle_white : R.drawable.app_bg_circle_gray));
            holder.mTvIntegrals.setTextColor(context.getResources().getColor(item.getState() == 1 ? R.color.ppx_text_title : R.color.ppx_text_content));
            // The money tag swaps the points text for the icon, so exactly one of the two is
            // visible.
            holder.mTvIntegrals.setVisibility(item.getIsMoneyTag() == 1 ? View.GONE : View.VISIBLE);
            holder.mIvIcon.setVisibility(item.getIsMoneyTag() == 1 ? View.VISIBLE : View.GONE);
        }
    }


    @Override
    public SignDayListAdapter.ChildViewHolder onCreateViewHolder(ViewGroup group, int position) {
        context = group.getContext();
        // If getScreenSize()[0] is 1080 and dpToPx(62) is 186, each cell is (1080 - 186) / 5 = 178
        // px, with the remainder dropped by integer division.
        itemWidth = (AppUtils.getScreenSize()[0] - AppUtils.dpToPx(62.0F)) / 5;
        return new SignDayListAdapter.ChildViewHolder(LayoutInflater.from(group.getContext()).inflate(R.layout.app_item_sign_days, group, false));
    }

    public static class ChildViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_rootview)
        public View mLayoutRootView;

        @BindView(R.id.tv_date)
        public TextView mTvDate;

        @BindView(R.id.tv_state)
        public TextView mTvState;

        @BindView(R.id.tv_integrals)
        public TextView mTvIntegrals;

        @BindView(R.id.iv_icon)
        public ImageView mIvIcon;


        public ChildViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
