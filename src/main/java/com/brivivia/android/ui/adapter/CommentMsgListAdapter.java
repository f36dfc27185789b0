/*
 * Shows comment notices in a list. Each row has the sender's round avatar, name and time, and,
 * depending on the notice type, the user's own comment and the incoming comment. Because the class
 * is typed as BaseListAdapter<NoticeItem, AppViewHolder>, getItem returns a NoticeItem with no
 * cast. onBindViewHolder stores the notice in the avatar's tag, and the single shared
 * userHeadClickListener reads it back to open the sender's personal page.
 */
package com.brivivia.android.ui.adapter;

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
import com.brivivia.android.ui.widget.ExpandTextView;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;

import app.config.ImageLoader;
import app.data.entity.CommentItem;
import app.data.entity.NoticeItem;
import app.home.PageRouter;
import app.base.ui.BaseListAdapter;
import app.sdk.callback.AppContext;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 评论提醒列表
 */
public class CommentMsgListAdapter extends BaseListAdapter<NoticeItem, CommentMsgListAdapter.AppViewHolder> {

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater comes from the application context; the parent still supplies the layout
        // params because attachToRoot is false.
        return new AppViewHolder(LayoutInflater.from(AppContext.getContext()).inflate(R.layout.app_item_comment_msg, parent, false));
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        NoticeItem item = getItem(position);

        holder.mIvUserhead.setOval(true);
        // Loads the icon as a bitmap, centre-cropped, with the default head shown while loading
        // and when loading fails.
        ImageLoader.getRequestManager(BaseApplication.getAppContext()).asBitmap().load(item.getIcon())
                .placeholder(R.drawable.app_ic_head_default).error(R.drawable.app_ic_head_default)
                .centerCrop().into(holder.mIvUserhead);
        holder.mIvUserhead.setTag(R.id.common_item_id, item);
        holder.mIvUserhead.setOnClickListener(userHeadClickListener);
        holder.mTvTitle.setText(item.getUsername());
        // createTime is in seconds. The long literal keeps the product a long, so 1,700,000,000
        // becomes 1,700,000,000,000 ms without int overflow.
        holder.mTvTime.setText(new SimpleDateFormat("").format(new Date(item.getCreateTime() * 1000l)));
        // A notice without comment info must not show the texts of the row's previous notice.
        holder.mTvMyComment.setText("");
        holder.mTvComment.setText("");
        // Type 2 hides the incoming comment and shows only the user's own. Type 1 shows both. Type
        // 3 is like type 2 but passes the own comment's content straight to Html.fromHtml.
        if (item.getType() == 2) {
            holder.mTvType.setText("");
            holder.mTvJump.setText("");
            holder.mTvComment.setVisibility(View.GONE);
            CommentItem bean_my = item.getMyCommentInfo();
            if (bean_my != null) {
                holder.mTvMyComment.setText(Html.fromHtml("" + bean_my.getContent()));
            }
        } else if (item.getType() == 1) {
            holder.mTvType.setText("");
            holder.mTvJump.setText("");
            holder.mTvComment.setVisibility(View.VISIBLE);
            CommentItem bean_my = item.getMyCommentInfo();
            if (bean_my != null) {
                holder.mTvMyComment.setText(Html.fromHtml("" + bean_my.getContent()));
            }
            CommentItem bean_comment = item.getCommentInfo();
            if (bean_comment != null) {
                // The incoming comment is folded with 5 as the bindToggles limit and mTvShowAll as
                // the toggle, and it is set as plain text rather than HTML.
                holder.mTvComment.bindToggles(5, holder.mTvShowAll, null);
                holder.mTvComment.setText(bean_comment.getContent());
            }
        } else if (item.getType() == 3) {
            CommentItem bean_my = item.getMyCommentInfo();
            if (bean_my != null) {
                holder.mTvMyComment.setText(Html.fromHtml(bean_my.getContent()));
            }
            holder.mTvComment.setVisibility(View.GONE);
            holder.mTvType.setText("");
            holder.mTvJump.setText("");
        }

    }

    public View.OnClickListener userHeadClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the avatar uses this listener; a notice without a user id opens nothing.
            NoticeItem bean = (NoticeItem) v.getTag(R.id.common_item_id);

            switch (v.getId()) {
                case R.id.iv_userhead:
                    if (bean != null && !TextUtils.isEmpty(bean.getUserId())) {
                        PageRouter.openPersonalCenter(bean.getUserId());
                    }
                    break;
            }
        }
    };


    public static class AppViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_userhead)
        public RoundedImageView mIvUserhead;
        @BindView(R.id.tv_title)
        public TextView mTvTitle;
        @BindView(R.id.tv_type)
        public TextView mTvType;
        @BindView(R.id.tv_time)
        public TextView mTvTime;
        @BindView(R.id.tv_comment)
        public ExpandTextView mTvComment;
        @BindView(R.id.tv_show_all)
        public TextView mTvShowAll;
        @BindView(R.id.tv_my_comment)
        public TextView mTvMyComment;
        @BindView(R.id.tv_jump)
        public TextView mTvJump;

        /**
         * ButterKnife.bind assigns every annotated field from the row view when the holder is
         * built.
         */
        public AppViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
