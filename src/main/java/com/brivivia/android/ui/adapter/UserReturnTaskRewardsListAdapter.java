/*
 * Shows a list of return reward tasks, each with a title, a description, an optional progress line
 * and one action button. Type 1 rows are recharge rows: their button reads 充值, they hide progress,
 * and a click opens the recharge screen. Other rows show progress split from a done/total speed
 * string. Their click needs a logged-in user with a bound mobile number before the presenter gets
 * the row position. The position passes from onBindViewHolder to itemClickListener as the button's
 * tag.
 */
package com.brivivia.android.ui.adapter;

import app.sdk.ui.helper.ContactUtils;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.RewardsTaskInfo;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.home.AppDetailLauncher;

import app.cache.user.UserManager;

import app.base.ui.BaseListAdapter;

import app.presenter.UserReturnTaskPresenter;

import app.util2.ToastUtil;

/**
 * 回归奖励任务列表Adapter
 */
public class UserReturnTaskRewardsListAdapter extends BaseListAdapter<RewardsTaskInfo, UserReturnTaskRewardsListAdapter.ChildViewHolder> {

    public UserReturnTaskPresenter presenter;

    public UserReturnTaskRewardsListAdapter(UserReturnTaskPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onBindViewHolder(ChildViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        RewardsTaskInfo item = getItem(position);
        if (item != null) {
            // Prefixing "" means a null title reaches fromHtml as the text "null" instead of null.
            holder.mTvTitle.setText(Html.fromHtml("" + item.getTitle()));
            holder.mTvDesc.setText(item.getDesc());
            if (item.getType() == 1) {
                holder.mTvOperate.setText("充值");
                holder.mTvProgress.setVisibility(View.GONE);
            } else {
                // Status 0 shows 进行中 and any other status shows 领取, yet a click goes to the
                // presenter the same way for both.
                holder.mTvOperate.setText(item.getStatus() == 0 ? "进行中" : "领取");
                holder.mTvProgress.setVisibility(View.VISIBLE);
                try {
                    // A speed of "2/5" splits into 2 and 5, and only 2 is colored. A speed with no
                    // slash throws on index[1], and a null speed throws on split; both end in the
                    // catch.
                    String[] index = item.getSpeed().split("/");
                    holder.mTvProgress.setText(Html.fromHtml("进度：" + "<font color='" + holder.mTvProgress.getContext().getResources().getColor(R.color.ppx_text_title) + "'>" + index[0] + "</font>/" + index[1]));
                } catch (Exception e1) {
                    // The fallback prints the raw speed after the prefix, so "3" becomes 进度：3 and
                    // a null speed becomes 进度：null.
                    holder.mTvProgress.setText(Html.fromHtml("进度：" + item.getSpeed()));
                }

            }
            // Unlike the task list, every row here gets the active background whatever its status.
            holder.mTvOperate.setBackgroundResource(R.drawable.ppx_bg_coupon_btn);
            holder.mTvOperate.setTextColor(holder.mTvOperate.getContext().getResources().getColor(R.color.ppx_text_white));
            holder.mTvOperate.setTag(position);
            holder.mTvOperate.setOnClickListener(itemClickListener);
        }
    }

    @Override
    public ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChildViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_user_return_reward_task, parent, false));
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
            // The Integer tag written in onBindViewHolder maps the button back to its row.
            int position = (int) v.getTag();
            RewardsTaskInfo item = getItem(position);
            if (item != null) {
                if (item.getType() == 1) {
                    AppDetailLauncher.openRecharge();
                } else {
                    // Login is checked before the mobile number. Each failed check opens the
                    // matching screen, shows a toast and ends the click.
                    if (!UserManager.isLogin()) {
                        AppDetailLauncher.openLogin();
                        ToastUtil.show("请先登录");
                        return;
                    }
                    if (TextUtils.isEmpty(UserManager.getUserInfo().getMobile())) {
                        ContactUtils.openBindMobile();
                        ToastUtil.show("请先绑定手机号");
                        return;
                    }
                    // With no presenter the click does nothing more after passing the checks.
                    if (getPresenter(UserReturnTaskRewardsListAdapter.this) != null)
                        getPresenter(UserReturnTaskRewardsListAdapter.this).onRewardClick(position);
                }

            }
        }
    };

    public static UserReturnTaskPresenter getPresenter(UserReturnTaskRewardsListAdapter adapter) {
        return adapter.presenter;
    }
}
