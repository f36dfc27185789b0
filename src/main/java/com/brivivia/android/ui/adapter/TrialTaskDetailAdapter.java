/*
 * Lists the tasks of one trial, one MakeMoneyTaskInfo per row, with a title, progress, description
 * and an operate button. onBindViewHolder fills a row and stores its position in the button's tag.
 * The single shared clickListener reads that tag back, checks signupStatus and the task state, and
 * then shows a hint, forwards the click to the row, or asks the presenter to claim the reward.
 * signupStatus keeps its default of 0 until setSignupStatus is called.
 */
package com.brivivia.android.ui.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.MakeMoneyTaskInfo;

import app.base.ui.BaseListAdapter;

import app.presenter.TrialTaskPresenter;

import app.util2.ToastUtil;

public class TrialTaskDetailAdapter extends BaseListAdapter<MakeMoneyTaskInfo, TrialTaskDetailAdapter.ChildViewHolder> {

    /**
     * Presenter that receives reward claims. The constructor stores it, and the click handler
     * calls receiveTaskReward on it.
     */
    public TrialTaskPresenter callback;

    /**
     * Read only by the click handler; binding never uses it.
     */
    public int signupStatus; // 报名状态，0：未报名

    public TrialTaskDetailAdapter(TrialTaskPresenter callback) {
        this.callback = callback;
    }

    @Override
    public void onBindViewHolder(ChildViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        MakeMoneyTaskInfo info = getItem(position);
        // A null item leaves the row as it was.
        if (info == null)
            return;

        // 标题
        holder.mTvTitle.setText(Html.fromHtml(info.getTaskTitle() + ""));

        // 进度：完成度
        holder.mTvProgress.setText(Html.fromHtml("进度：<font color='"+holder.mTvProgress.getContext().getResources().getColor(R.color.ppx_text_title)+"'>"+info.getNum() +"</font>/" + info.getNumLevel()));

        // 描述
        holder.mTvDesc.setText(info.getTaskDesc());

        // 操作的文字描述
        holder.mTvOperate.setText(info.getTaskStateDesc());
        // 设置操作按钮的背景
        holder.mTvOperate.setBackgroundResource((info.getTaskState() == 0 || info.getTaskState() == 1) ?  R.drawable.ppx_bg_coupon_btn : R.drawable.ppx_bg_radius14_disable);
        // 设置操作按钮的文字颜色
        holder.mTvOperate.setTextColor(holder.mTvOperate.getContext().getResources().getColor(R.color.ppx_text_white));
        // 设置操作按钮的点击事件
        holder.mTvOperate.setTag(position);
        // The listener has no row of its own and finds its item through the tag set just above, so
        // the tag must be set on every bind.
        holder.mTvOperate.setOnClickListener(clickListener);
    }

    @Override
    public ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated from app_item_triall_task_detail without attaching, which is left to the
        // RecyclerView.
        return new ChildViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_triall_task_detail, parent, false));
    }

    /**
     * 操作按钮点击事件
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The tag holds the position from this row's last bind; for example, a row bound at
            // position 3 looks up item 3.
            int index = (int) v.getTag();
            MakeMoneyTaskInfo info = getItem(index);
            // A null item at that position ends the click with no effect.
            if (info != null) {
                // 未报名试玩任务，需要先报名试玩任务
                if(signupStatus == 0){
                    // This hint takes precedence over the state check below: with signupStatus 0,
                    // a task in state 0 shows only this toast.
                    ToastUtil.showToast("请报名试玩再参加任务");
                }
                // 点击领取时，如果进度不完全，提醒用户去完成任务
                else if(info.getTaskState() == 0){
                    // Reached only when signed up. State 0 also forwards the click below.
                    ToastUtil.showToast("任务进行中，请完成任务");
                }

                // The toasts above do not end the handler. Any task state other than 1 still
                // forwards the click to the view two levels up. State 1 claims the reward only
                // when signupStatus is not 0.
                if(info.getTaskState() != 1){
                    // 触发item的点击事件
                    if(v.getParent()!=null && v.getParent().getParent() != null){
                        ((View)v.getParent().getParent()).performClick();
                    }
                }else if(signupStatus != 0){
                    // 可领取时，领取奖励
                    callback.receiveTaskReward(info.getTaskItemId()+"", index);
                }

            }
        }
    };

    /**
     * Changing the status does not rebind any row. It takes effect on the next click, because only
     * the handler reads it.
     */
    public void setSignupStatus(int signupStatus) {
        this.signupStatus = signupStatus;
    }

    public static class ChildViewHolder extends RecyclerView.ViewHolder {
        // 操作按钮
        @BindView(R.id.tv_operate)
        public TextView mTvOperate;

        // 标题
        @BindView(R.id.tv_title)
        public TextView mTvTitle;

        // 描述
        @BindView(R.id.tv_desc)
        public TextView mTvDesc;

        // 进度：完成度
        @BindView(R.id.tv_progress)
        public TextView mTvProgress;

        public ChildViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view); // 绑定View和ViewHolder
        }

    }
}
