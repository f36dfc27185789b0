/*
 * Lists trial tasks, one TrialTaskListInfo per row, with an icon, title, description, a countdown
 * to the end, and an operate label that depends on the trial status. The three-argument
 * onBindViewHolder does a full bind when there are no payloads. For an "updateView" payload it
 * only rewrites the countdown, so timers can be refreshed without reloading icons.
 * formatRemainingTime turns remaining seconds into days plus hh:mm:ss, using formatTwoDigits for
 * each two-digit part.
 */
package com.brivivia.android.ui.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.ImageOptions;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.TrialTaskListInfo;
import com.brivivia.framework.base.BaseApplication;
import com.bumptech.glide.Glide;

import java.util.List;

import app.base.ui.BaseListAdapter;

public class TrialTaskListAdapter extends BaseListAdapter<TrialTaskListInfo, TrialTaskListAdapter.ChildViewHolder> {

    @Override
    public void onBindViewHolder(ChildViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        TrialTaskListInfo info = getItem(position);
        if (info == null) {
            // No item leaves the row unchanged.
            return;
        }

        // 标题
        holder.mTvTitle.setText(Html.fromHtml(info.getTitle() + ""));

        // 倒计时
        if(info.getRemainSeconds() > -1){
            // Any remaining value of 0 or more shows the countdown. Below 0 the view turns
            // INVISIBLE, which keeps its space in the layout.
            holder.mTvEndtime.setText("距结束: " + formatRemainingTime(info.getRemainSeconds()));
            holder.mTvEndtime.setVisibility(View.VISIBLE);
        }else{
            holder.mTvEndtime.setVisibility(View.INVISIBLE);
        }

        // 描述
        holder.mTvDesc.setText(info.getDesc());

        // 操作的文字描述
        if(info.getTrialStatus() == 0){
            // Status 0 gives "去试玩" with white text on the coupon background. Any other value gives
            // "试玩中" with theme-colored text on the gray background.
            holder.mTvOperate.setText("去试玩");
        }else{
            holder.mTvOperate.setText("试玩中");
        }
        // 设置操作按钮的背景
        holder.mTvOperate.setBackgroundResource(info.getTrialStatus() == 0 ?  R.drawable.ppx_bg_coupon_btn : R.drawable.ppx_bg_gray_round_14);
        // 设置操作按钮的文字颜色
        holder.mTvOperate.setTextColor(holder.mTvOperate.getContext().getResources().getColor(info.getTrialStatus() == 0 ?  R.color.ppx_text_white : R.color.ppx_theme));

        // logo图标
        Glide.with(BaseApplication.getAppContext())
                .load(info.getIcon())
                .diskCacheStrategy(ImageOptions.DEFAULT)
                .placeholder(R.drawable.app_img_default_icon)
                .into(holder.mIvIcon);
    }

    @Override
    public void onBindViewHolder(ChildViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            // With no payloads this is a full bind through the two-argument method.
            onBindViewHolder(holder, position);
        } else if (payloads.size() > 0 && payloads.get(0) instanceof String && "updateView".equals(payloads.get(0))) {
            // Only a first payload equal to "updateView" takes this path, and any other payload
            // changes nothing. Here only the countdown text is rewritten, and a value below 0
            // leaves the view as it is.
            TrialTaskListInfo info = getItem(position);
            if (info != null) {
                // 倒计时
                if(info.getRemainSeconds() > -1){
                    holder.mTvEndtime.setText("距结束 " + formatRemainingTime(info.getRemainSeconds()));
                    holder.mTvEndtime.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    @Override
    public ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated from app_item_trial_task_list without attaching, which is left to the
        // RecyclerView.
        return new ChildViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_trial_task_list, parent, false));
    }


    /**
     * 格式化剩余时间（天 时 分 秒）
     */
    public final String formatRemainingTime(long second) {

        // Negative input is treated as 0, giving "0天 00:00:00".
        if(second < 0){
            second = 0;
        }

        // For example, 90061 seconds is 1 day with 3661 left, then 1 hour with 61 left, then 1
        // minute with 1 second, giving "1天 01:01:01". Days are neither padded nor capped.
        long day = second / 86400;
        // 除去天数部分之后剩余的秒数
        second %= 86400;

        long hour = second / 3600;
        // 除去小时部分之后剩余的秒数
        second %= 3600;

        long minute = second / 60;
        // 除去分钟部分之后剩余的秒数
        second %= 60;

        return day +  "天 " + formatTwoDigits(hour) + ":" + formatTwoDigits(minute) + ":" + formatTwoDigits(second);
    }

    /**
     * 若只有一位数字，补0到两位
     */
    public final String formatTwoDigits(long num) {
        // After formatRemainingTime the values are 0 to 23 or 0 to 59, so one zero is enough: 7
        // becomes "07" and 12 stays "12".
        return (num < 10 ? "0" : "") + num;
    }


    /**
     * 列表项ViewHolder
     */
    public static class ChildViewHolder extends RecyclerView.ViewHolder {
        /**
         * Filled through Glide with the task's icon, using the default icon as placeholder.
         */
        @BindView(R.id.iv_icon)
        public ImageView mIvIcon;

        // 操作按钮
        @BindView(R.id.tv_operate)
        public TextView mTvOperate;

        // 标题 任务标题
        @BindView(R.id.tv_title)
        public TextView mTvTitle;

        // 描述 任务描述
        @BindView(R.id.tv_desc)
        public TextView mTvDesc;

        // 截止时间
        @BindView(R.id.tv_end_time)
        public TextView mTvEndtime;
        public ChildViewHolder(View itemView) {
            super(itemView);
            // bind fills the five @BindView fields, and throws if the layout lacks one of their
            // ids.
            ButterKnife.bind(this, itemView);
        }

    }



}
