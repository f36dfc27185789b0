/*
 * Shows a list of TaskItem entries, each with a title rendered from HTML, a description, bonus
 * text, an icon and an operate button whose look follows the task state. bindClickListeners writes
 * one item into a holder and tags the button with its position. The single shared
 * operateClickListener reads that tag back to find the item. In state 1 the click goes to the
 * TaskPage presenter given to the constructor. In any other state it is passed on as an ordinary
 * click to the button's grandparent view, so that view's own click handling applies.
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

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseApplication;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.base.ui.BaseListAdapter;
import app.config.ImageLoader;
import app.data.entity.TaskItem;
import app.presenter.TaskPage;

/**
 * 赚钱任务列表适配器
 */
public class MakeMoneyTaskListAdapter extends BaseListAdapter<TaskItem, MakeMoneyTaskListAdapter.ChildViewHolder> {

    /**
     * Receives updateTask calls from the operate button; set once by the constructor.
     */
    public TaskPage presenter;

    /**
     * One listener instance serves every row, so it relies on the Integer tag set during binding
     * rather than on any captured state.
     */
    public View.OnClickListener operateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // 操作按钮点击
            int position = (Integer) v.getTag();
            TaskItem taskInfo = getItem(position);
            if (taskInfo != null) {
                // Example: a task in state 1 with item id 25 at position 3 calls updateTask with
                // the text 25 and position 3. Concatenating with an empty string turns the id into
                // text.
                if (taskInfo.getTaskState() == 1) {
                    presenter.updateTask(taskInfo.getTaskItemId() + "", position);
                } else {
                    // Both ancestors are checked because performClick is called on the
                    // grandparent. A button without two ancestors ignores the click.
                    if (v.getParent() != null && v.getParent().getParent() != null) {
                        View parentView = (View) v.getParent().getParent();
                        parentView.performClick();
                    }
                }
            }
        }
    };

    public MakeMoneyTaskListAdapter(TaskPage presenter) {
        this.presenter = presenter;
    }

    @Override
    public void bindClickListeners(ChildViewHolder holder, int position) {
        super.bindClickListeners(holder, position);

        TaskItem taskInfo = getItem(position);

        if (taskInfo != null) {
            // 任务标题
            holder.mTvTitle.setText(Html.fromHtml(taskInfo.getTaskTitle() + ""));
            // 任务描述
            holder.mTvDesc.setText(taskInfo.getTaskDesc() + "");
            // 任务按钮状态
            holder.mTvOperate.setText(taskInfo.getTaskStateDesc() + "");
            // Background and text colour both follow the state. State 1 gets the enable drawable
            // and state 0 the theme drawable, both with white text. Any other state, such as 2,
            // gets the background-colour drawable with content-coloured text.
            holder.mTvOperate.setBackgroundResource(taskInfo.getTaskState() == 1
                    ? R.drawable.ppx_bg_radius14_enable
                    : (taskInfo.getTaskState() == 0 ? R.drawable.ppx_bg_radius14_theme : R.drawable.ppx_bg_radius14_bgcolor));
            holder.mTvOperate.setTextColor(holder.mTvOperate.getContext().getResources().getColor(
                    (taskInfo.getTaskState() == 1 || taskInfo.getTaskState() == 0 ? R.color.ppx_text_white : R.color.ppx_text_content)));
            // 积分
            holder.mTvIntegrals.setText(taskInfo.getBonusDesc() + "");

            // 标记tag
            holder.mTvOperate.setTag(position);
            // The tag is rewritten on every bind, so a recycled button reports the position it now
            // shows.
            holder.mTvOperate.setOnClickListener(operateClickListener);

            // 加载任务图片
            ImageLoader.getRequestManager(BaseApplication.getAppContext())
                    .load(taskInfo.getImgUrl())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.app_img_default_icon)
                    .into(holder.mIvIcon);

        }
    }

    @Override
    public ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row is inflated without attaching it, leaving that step to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_make_money_task, parent, false);
        return new ChildViewHolder(view);
    }

    public static class ChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        public ImageView mIvIcon;
        @BindView(R.id.tv_title)
        public TextView mTvTitle;
        @BindView(R.id.tv_desc)
        public TextView mTvDesc;
        @BindView(R.id.view_divider)
        public View mViewDivider;
        @BindView(R.id.tv_integrals)
        public TextView mTvIntegrals;
        @BindView(R.id.tv_operate)
        public TextView mTvOperate;

        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
