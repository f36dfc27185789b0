/*
 * Fills ranking rows from UserProfile items: name, avatar, rank number, an optional VIP badge, up
 * to four medal icons and an extra line that depends on the rank type. rankType is fixed at
 * construction and decides whether that line shows total points or sign-in days.
 * onCreateViewHolder stores the parent's Context in the context field, and bindClickListeners uses
 * it for every image load. Binding therefore relies on a holder having been created first, which
 * RecyclerView does before any bind.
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
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;

import app.config.ImageLoader;
import app.data.entity.UserProfile;
import app.base.ui.BaseListAdapter;
import app.model.BadgeInfo;
import app.cache.user.UserManager;
import app.sdk.utils.AppUtils;

import java.util.List;

/**
 * 榜单 列表适配器
 */

public class UserRankingListAdapter extends BaseListAdapter<UserProfile, UserRankingListAdapter.ChildViewHolder> {
    /**
     * A value of 3 selects the total-points line and 4 the sign-in-days line; any other value
     * hides that line.
     */
    public int rankType;
    /**
     * Captured from the parent in onCreateViewHolder, and null until the first holder is created.
     */
    public Context context;

    public UserRankingListAdapter(int rankType) {
        this.rankType = rankType;
    }

    @Override
    public void bindClickListeners(UserRankingListAdapter.ChildViewHolder holder, int position) {
        super.bindClickListeners(holder, position);

        final UserProfile item = getItem(position);

        // A null item leaves the recycled row's views as they were.
        if (item != null) {

            holder.mTvName.setText("" + item.getUserName());
            ImageLoader.with(context)
                    .asBitmap()
                    .load(item.getHeadUrl())
                    .placeholder(R.drawable.app_ic_head_default)
                    .error(R.drawable.app_ic_head_default)
                    .centerCrop()
                    .into(holder.mIvIcon);
            // The displayed rank is position + 2, so position 0 shows 2. Concatenating with an
            // empty string matters here, because setText(int) would treat the number as a string
            // resource id.
            holder.mTvSort.setText("" + (position + 2));

            // A non-zero VIP switch shows the badge for the user's VIP level. Both branches set
            // visibility so a recycled row does not keep its old state.
            if (UserManager.getVipSwitch() != 0) {
                holder.mIvVipGrade.setVisibility(View.VISIBLE);
                holder.mIvVipGrade.setImageResource(AppUtils.getVipLevelIcon(item.getVip()));
            }else {
                holder.mIvVipGrade.setVisibility(View.GONE);
            }

            // This list must not be null. Only the first four medals are shown, and slots past the
            // list length are hidden.
            List<BadgeInfo> medalList = item.getMedalList();
            ImageView[] medalViews = {holder.mIvMedal1, holder.mIvMedal2, holder.mIvMedal3, holder.mIvMedal4};
            for (int i = 0; i < medalViews.length; i++) {
                // INVISIBLE keeps the empty slots' space, so the row layout does not shift with
                // the medal count. For example, two medals leave slots 1 and 2 visible and slots 3
                // and 4 invisible.
                medalViews[i].setVisibility(i < medalList.size() ? View.VISIBLE : View.INVISIBLE);
            }

            // Indexes from 4 upward match no case and are skipped, so extra medals cost only a
            // loop pass.
            for (int i = 0; i < medalList.size(); i++) {
                BadgeInfo badgeInfo = medalList.get(i);
                switch (i) {
                    case 0:
                        ImageLoader.with(context)
                                .load(badgeInfo.getSmallIcon())
                                .into(holder.mIvMedal1);
                        break;

                    case 1:
                        ImageLoader.with(context)
                                .load(badgeInfo.getSmallIcon())
                                .into(holder.mIvMedal2);
                        break;

                    case 2:
                        ImageLoader.with(context)
                                .load(badgeInfo.getSmallIcon())
                                .into(holder.mIvMedal3);
                        break;

                    case 3:
                        ImageLoader.with(context)
                                .load(badgeInfo.getSmallIcon())
                                .into(holder.mIvMedal4);
                        break;
                }
            }

            // Visibility is reset on every bind so a reused row never shows the line when the type
            // hides it; only types 3 and 4 also set the text.
            holder.mTvOther.setVisibility((rankType == 4 || rankType == 3) ? View.VISIBLE : View.GONE);
            if (rankType == 3) {
                holder.mTvOther.setText("总积分：" + item.getScore());
            }

            if (rankType == 4) {
                // Example: rankType 4 with a signInTotal of 12 shows the sign-in label, then 12,
                // then the day suffix.
                holder.mTvOther.setText("累计签到：" + item.getSignInTotal() + "天");
            }
        }
    }

    @Override
    public UserRankingListAdapter.ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Overwritten on every holder creation with the parent's context; bindClickListeners reads
        // it for image loading.
        context = parent.getContext();
        return new UserRankingListAdapter.ChildViewHolder(LayoutInflater.from(
                parent.getContext()).inflate(
                R.layout.app_item_user_ranking_list, parent, false));
    }

    /**
     * Holder for one ranking row. ButterKnife.bind in the constructor fills its fields from the
     * row layout's ids.
     */
    public static class ChildViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_sort)
        public TextView mTvSort;
        @BindView(R.id.iv_icon)
        public RoundedImageView mIvIcon;
        @BindView(R.id.tv_name)
        public TextView mTvName;
        @BindView(R.id.iv_vip_grade)
        public ImageView mIvVipGrade;
        @BindView(R.id.iv_medal1)
        public ImageView mIvMedal1;
        @BindView(R.id.iv_medal2)
        public ImageView mIvMedal2;
        @BindView(R.id.iv_medal3)
        public ImageView mIvMedal3;
        @BindView(R.id.iv_medal4)
        public ImageView mIvMedal4;
        @BindView(R.id.tv_other)
        public TextView mTvOther;

        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
