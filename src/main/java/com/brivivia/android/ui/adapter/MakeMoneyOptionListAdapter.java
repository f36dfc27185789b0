/*
 * Fills the rows of a list of TaskSummary options. onCreateViewHolder inflates one row per holder,
 * and the holder's constructor binds its views through ButterKnife. bindClickListeners then writes
 * one TaskSummary's icon, texts, edge styling and red-dot state into that holder. Whether the row
 * is first or last decides the corner background, divider and bottom padding, so binding depends
 * on the current item count. Before the red dot is shown, the item's own isRed flag may be
 * overwritten from RedDotManager, so binding also changes the data item.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;

import app.base.ui.BaseListAdapter;
import app.config.ImageLoader;
import app.data.entity.TaskSummary;
import app.home.RedDotManager;
import app.model.ActionInfo;

/**
 * 赚钱选项列表适配器
 */
public class MakeMoneyOptionListAdapter extends BaseListAdapter<TaskSummary, MakeMoneyOptionListAdapter.ChildViewHolder> {

    /**
     * Runs after the base class's own binding, with the adapter position of the row being shown.
     */
    @Override
    public void bindClickListeners(ChildViewHolder holder, int position) {
        super.bindClickListeners(holder, position);

        // getItem may return null, but the background below is set before the null check. Position
        // 0 takes the top-corner selector and the last position the bottom-corner one. A
        // single-item list gets the top-corner one, because the first test wins.
        TaskSummary optionInfo = getItem(position);

        // 内容区域
        holder.mLayoutContent.setBackgroundResource(position == 0
                ? R.drawable.app_selector_item_bg_top_corner
                : (position == getItemCount() - 1 ? R.drawable.app_selector_item_bg_bottom_corner : R.drawable.app_selector_item_bg));

        if (optionInfo != null) {
            // 加载图标
            ImageLoader.getRequestManager(holder.mIvIcon.getContext())
                    .asBitmap()
                    .load(optionInfo.getImgUrl())
                    .error(R.drawable.app_img_preferential_activity_default_image)
                    .into(holder.mIvIcon);
            // 简介
            holder.mTvIntro.setText(optionInfo.getTaskDesc() + "");
            // 加载标题
            holder.mTvTitle.setText(optionInfo.getTaskTitle() + "");
            // 加载文字
            holder.mTvState.setText(optionInfo.getStateDesc() + "");
            // 分割线
            holder.mViewDivider.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
            // 底部填充部分
            holder.mViewBottomPadding.setVisibility(position == getItemCount() - 1 ? View.VISIBLE : View.GONE);

            // 按动作类型同步红点状态
            ActionInfo actionInfo = optionInfo.getActObj();
            // Only action ids 17 and 40 are synced, and they consult red-dot keys 18 and 19
            // respectively. Any other action keeps whatever isRed value the item already carried.
            // For example, action id 40 with key 19 pending sets isRed to 1, and the dot is shown.
            if (actionInfo != null) {
                if (actionInfo.getActId() == 17) {
                    optionInfo.setIsRed(RedDotManager.getInstance().hasNewRedDot(18) ? 1 : 0);
                } else if (actionInfo.getActId() == 40) {
                    optionInfo.setIsRed(RedDotManager.getInstance().hasNewRedDot(19) ? 1 : 0);
                }
            }
            // 红点
            holder.mIvRedDot.setVisibility(optionInfo.getIsRed() == 1 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false applies the parent's layout params but leaves
        // attaching the row to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_make_money_option_list, parent, false);
        return new ChildViewHolder(view);
    }

    /**
     * Holder whose public fields ButterKnife fills from the row layout; the adapter reads them
     * directly when binding.
     */
    public static class ChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_red_dot)
        public ImageView mIvRedDot;
        @BindView(R.id.layout_content)
        public View mLayoutContent;
        @BindView(R.id.iv_icon)
        public ImageView mIvIcon;
        @BindView(R.id.tv_title)
        public TextView mTvTitle;
        @BindView(R.id.tv_intro)
        public TextView mTvIntro;
        @BindView(R.id.iv_arrow)
        public ImageView mIvArrow;
        @BindView(R.id.tv_state)
        public TextView mTvState;
        @BindView(R.id.view_divider)
        public View mViewDivider;
        @BindView(R.id.view_bottom_padding)
        public View mViewBottomPadding;

        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
