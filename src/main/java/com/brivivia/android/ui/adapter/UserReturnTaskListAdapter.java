/*
 * Shows a list of return tasks, each row with a title, progress, bonus text and an action button.
 * onBindViewHolder fills a row from its item and stores the row position on the button. The shared
 * itemClickListener reads that position back. It either passes the task id to the presenter, for
 * state 1, or forwards the click to the button's grandparent view. The presenter given to the
 * constructor is kept only for these clicks.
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
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.base.ui.BaseListAdapter;

import app.presenter.UserReturnTaskPresenter;

/**
 * 回归任务列表Adapter
 */
public class UserReturnTaskListAdapter extends BaseListAdapter<MakeMoneyTaskInfo, UserReturnTaskListAdapter.ChildViewHolder> {

    public UserReturnTaskPresenter presenter;

    public UserReturnTaskListAdapter(UserReturnTaskPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onBindViewHolder(ChildViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        MakeMoneyTaskInfo item = getItem(position);
        if (item != null) {
            holder.mTvTitle.setText(Html.fromHtml(item.getTaskTitle()));
            // Builds HTML such as 进度：<font ...>3</font>/5 for num 3 and numLevel 5, so only the
            // current count takes the ppx_text_title color. The int from getColor goes into the
            // color attribute as it is.
            holder.mTvProgress.setText(Html.fromHtml("进度：" + "<font color='" + holder.mTvProgress.getContext().getResources().getColor(R.color.ppx_text_title) + "'>" + item.getNum() + "</font>/" + item.getNumLevel()));
            holder.mTvDesc.setText(item.getBonusDesc());
            holder.mTvOperate.setText(item.getTaskStateDesc());
            // States 0 and 1 get the active background and any other state gets the disabled one,
            // while the text stays white in every case.
            holder.mTvOperate.setBackgroundResource(item.getTaskState() == 0 || item.getTaskState() == 1 ? R.drawable.ppx_bg_coupon_btn : R.drawable.ppx_bg_radius14_disable);
            holder.mTvOperate.setTextColor(holder.mTvOperate.getContext().getResources().getColor(R.color.ppx_text_white));
            // The position tag is how itemClickListener finds the item, so it is rewritten on each
            // bind as holders are recycled.
            holder.mTvOperate.setTag(position);
            holder.mTvOperate.setOnClickListener(itemClickListener);
        }
    }

    @Override
    public ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChildViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_user_return_task, parent, false));
    }

    public static class ChildViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_operate)
        public AlphaButton mTvOperate;
        @BindView(R.id.tv_title)
        public TextView mTvTitle;
        @BindView(R.id.tv_progress)
        public TextView mTvProgress;
        @BindView(R.id.tv_desc)
        public TextView mTvDesc;

        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The cast relies on the Integer tag set in onBindViewHolder.
            int position = (int) v.getTag();
            MakeMoneyTaskInfo item = getItem(position);
            if (item != null) {
                // Only state 1 reaches the presenter. Any other state, including 0, which is drawn
                // as active, clicks the view two levels up when both parents exist and then stops.
                if (item.getTaskState() != 1) {
                    if (null != v.getParent() && null != v.getParent().getParent()) {
                        View view = (View) v.getParent().getParent();
                        view.performClick();
                    }
                    return;
                }
                // Appending an empty string turns the numeric task id into the String the
                // presenter takes.
                getPresenter(UserReturnTaskListAdapter.this).onTaskClick(item.getTaskItemId() + "", position);
            }
        }
    };

    public static UserReturnTaskPresenter getPresenter(UserReturnTaskListAdapter adapter) {
        return adapter.presenter;
    }
}
