/*
 * Lists a user's questions or answers, one GoodsComment per row with its author, text and reply
 * count. Each row holds a UserInfoHoler for the included user layout. The static bindUserInfo
 * fills that holder, so other lists can reuse the same row. Every bind sets each user view, shown
 * or hidden, because RecyclerView reuses rows and old values would otherwise stay.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;

import app.base.ui.BaseListAdapter;
import app.config.ImageLoader;
import app.data.entity.GoodsComment;
import app.model.BadgeInfo;
import app.sdk.callback.AppContext;
import app.sdk.utils.AppUtils;
import com.brivivia.sdk.common.user.UserInfo;

import java.util.List;

/**
 * 我的问答列表适配器: the questions a user asked (type 1) or answered (type 2). Its user row (head,
 * nickname, VIP badge and the four medals) is shared with the Q&A and comment lists.
 */
public class MyQaListAdapter extends BaseListAdapter<GoodsComment, MyQaListAdapter.AppViewHolder> {

    public int type;

    public MyQaListAdapter(int type) {
        this.type = type;
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the application context and not attached to parent; RecyclerView adds the
        // row itself.
        return new AppViewHolder(LayoutInflater.from(AppContext.getContext()).inflate(R.layout.app_item_my_qa, parent, false));
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        GoodsComment item = getItem(position);
        if (item.getUserInfo() != null) {
            bindUserInfo(item.getUserInfo(), holder.userInfoHoler);
        } else {
            // With no author, loading a null image shows the default head and replaces any picture
            // a reused row still had.
            ImageLoader.getRequestManager(AppContext.getContext())
                    .load((String) null)
                    .placeholder(R.drawable.app_ic_head_default)
                    .error(R.drawable.app_ic_head_default)
                    .into(holder.userInfoHoler.mIvUserHead);
            // The name, the VIP badge and all four medals are cleared too, for the same reason.
            holder.userInfoHoler.mTvUsername.setText(null);
            holder.userInfoHoler.mIvVip.setVisibility(View.GONE);
            holder.userInfoHoler.mIvMedalRich.setVisibility(View.GONE);
            holder.userInfoHoler.mIvMedalGame.setVisibility(View.GONE);
            holder.userInfoHoler.mIvMedalSign.setVisibility(View.GONE);
            holder.userInfoHoler.mIvMedalComment.setVisibility(View.GONE);
        }
        holder.mTvAsk.setText(item.getContent());
        // For example, 3 replies read "3个回答"; a question nobody answered yet says so.
        holder.mTvAnswerCount.setText(item.getReplyNum() > 0 ? item.getReplyNum() + "个回答" : "暂无回答");
    }

    /**
     * Fills the user row: the head picture, the nickname, the VIP badge of the VIP level (hidden
     * below level 1) and the medals, taken by position as 0 rich, 1 game, 2 sign, 3 comment; a
     * medal the user does not hold is hidden.
     */
    public static void bindUserInfo(UserInfo userInfo, UserInfoHoler holer) {
        // centerCrop fills the head view; the default head shows while loading and when the load
        // fails.
        ImageLoader.getRequestManager(AppContext.getContext())
                .load(userInfo.getAvatarUrl())
                .placeholder(R.drawable.app_ic_head_default)
                .error(R.drawable.app_ic_head_default)
                .centerCrop()
                .into(holer.mIvUserHead);
        holer.mTvUsername.setText(userInfo.getNickname());
        // getVipLevelIcon returns 0 when the level has no icon, and the badge is then hidden.
        int vipIcon = AppUtils.getVipLevelIcon(userInfo.getVipLevel());
        if (vipIcon != 0) {
            holer.mIvVip.setVisibility(View.VISIBLE);
            holer.mIvVip.setImageResource(vipIcon);
        } else {
            holer.mIvVip.setVisibility(View.GONE);
        }
        List<BadgeInfo> medals = userInfo.getMedalList();
        // The order of this array decides which medal list position feeds which view.
        ImageView[] medalViews = {holer.mIvMedalRich, holer.mIvMedalGame, holer.mIvMedalSign, holer.mIvMedalComment};
        for (int i = 0; i < medalViews.length; i++) {
            // A list shorter than four leaves the remaining slots null; for example, two medals
            // show rich and game and hide sign and comment.
            BadgeInfo medal = medals != null && medals.size() > i ? medals.get(i) : null;
            // A medal with a null or empty icon is hidden as well.
            if (medal != null && medal.getIcon() != null && !medal.getIcon().isEmpty()) {
                medalViews[i].setVisibility(View.VISIBLE);
                ImageLoader.getRequestManager(AppContext.getContext()).load(medal.getIcon()).into(medalViews[i]);
            } else {
                // Hiding here clears any medal that a reused row showed before.
                medalViews[i].setVisibility(View.GONE);
            }
        }
    }

    /**
     * The views of a user row, looked up inside the given row.
     */
    public static class UserInfoHoler {
        public ImageView mIvUserHead;
        public TextView mTvUsername;
        public ImageView mIvVip;
        public ImageView mIvMedalRich;
        public ImageView mIvMedalGame;
        public ImageView mIvMedalSign;
        public ImageView mIvMedalComment;

        /**
         * If one of these ids is missing from the given layout, findViewById leaves that field
         * null.
         */
        public UserInfoHoler(View view) {
            mIvUserHead = view.findViewById(R.id.iv_user_head);
            mTvUsername = view.findViewById(R.id.tv_username);
            mIvVip = view.findViewById(R.id.iv_vip);
            mIvMedalRich = view.findViewById(R.id.iv_medal_rich);
            mIvMedalGame = view.findViewById(R.id.iv_medal_game);
            mIvMedalSign = view.findViewById(R.id.iv_medal_sign);
            mIvMedalComment = view.findViewById(R.id.iv_medal_comment);
        }
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public UserInfoHoler userInfoHoler;
        public TextView mTvAsk;
        public TextView mTvAnswerCount;

        public AppViewHolder(View itemView) {
            super(itemView);
            // The user views are looked up inside layout_user_info, so the row layout must include
            // that layout under this id.
            userInfoHoler = new UserInfoHoler(itemView.findViewById(R.id.layout_user_info));
            mTvAsk = itemView.findViewById(R.id.tv_ask);
            mTvAnswerCount = itemView.findViewById(R.id.tv_answer_count);
        }
    }
}
