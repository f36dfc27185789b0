/*
 * Shows the current user's own comments in a RecyclerView list and handles praise and delete
 * actions on them. onBindViewHolder fills a row from a CommentItem. It picks an article header for
 * comment type 2 and a game header for any other type, and it stores the item as a tag on the
 * clickable views. The shared clickListener reads that tag back to decide what to do. Praise and
 * delete go through AsyncLoader requests, whose success callbacks update the list through
 * updatePraiseState or removeComment. Those methods then send local broadcasts so other screens
 * can react.
 */
package com.brivivia.android.ui.adapter;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.ExpandTextView;
import com.brivivia.android.ui.widget.gridpic.NineGridlayout;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.activity.ActivityStack;
import app.base.ui.BaseListAdapter;
import app.util2.BroadcastUtils;
import app.util2.ToastUtil;
import api.request.CommentRequest;
import api.request.TypedIdRequest;
import app.config.BroadcastActions;
import app.config.ImageLoader;
import app.config.ServerConfig;
import app.data.entity.ArticleItem;
import app.data.entity.CommentItem;
import app.home.PageRouter;
import app.model.AppInfo;
import app.sdk.ui.helper.AsyncLoader;
import com.brivivia.sdk.common.user.UserInfo;
import app.cache.user.UserManager;
import d.b.c.f.dialog.ConfirmDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 我的评论列表适配器
 **/
public class MyCommentListAdapter extends BaseListAdapter<CommentItem, MyCommentListAdapter.AppViewHolder> {

    /**
     * The comment id is the item key, so getItemById in updatePraiseState finds a row by the same
     * id that the server request used.
     */
    @Override
    public String getItemKey(CommentItem item) {
        return getCommentId(item);
    }

    public String getCommentId(CommentItem item) {
        return item.getCommentId();
    }

    /**
     * Rows are recycled, so each view whose state depends on the item is set on both branches
     * below; leaving out an else would keep a previous item's visibility or text on screen.
     */
    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        CommentItem commentItem = getItem(position);
        final UserInfo userInfo = commentItem.getUserInfo();

        // 积分奖励信息
        if (commentItem.getIsGreat() == 1 && commentItem.getScore() > 0) {
            // The reward row appears only when the comment is marked great and has a positive
            // score. For example, isGreat 1 with score 5 shows "+5积分", while score 0 hides the
            // row.
            holder.mLayoutScore.setVisibility(View.VISIBLE);
            holder.mTvScore.setText("+" + String.valueOf(commentItem.getScore()) + "积分");
        } else {
            holder.mLayoutScore.setVisibility(View.GONE);
        }

        // 评论内容
        holder.mTvContent.bindToggles(10, holder.mTvShowAll, null);
        // For a reply, the text becomes a "回答 " prefix, the name in bold tags and a full-width
        // colon, followed by the content. The whole string is then parsed as HTML, so markup in
        // the name or content is rendered rather than shown as text.
        StringBuilder afbStr = new StringBuilder();
        if (!TextUtils.isEmpty(commentItem.getToUserName())) {
            afbStr.append("回答 ").append("<b>").append(commentItem.getToUserName()).append("</b>").append("：");
        }
        afbStr.append(commentItem.getContent());
        holder.mTvContent.setText(Html.fromHtml(afbStr.toString()));

        // 评论图片
        if (commentItem.getImageList() != null && commentItem.getImageList().size() > 0) {
            // The photo grid is shown only for a non-null, non-empty image list and is hidden
            // otherwise, so a recycled row never keeps old images visible.
            holder.mViewNinePhoto.setVisibility(View.VISIBLE);
            holder.mViewNinePhoto.setImagesData(commentItem.getImageList());
        } else {
            holder.mViewNinePhoto.setVisibility(View.GONE);
        }

        // 时间
        holder.mTvTime.setText(new SimpleDateFormat("MM-dd HH:mm").format(new Date(commentItem.getCreateTime() * 1000)));

        // 删除按钮与点赞
        if (commentItem.getIsOperation() == 1) {
            // The delete button is shown only when getIsOperation returns 1.
            holder.mTvDelete.setVisibility(View.VISIBLE);
        } else {
            holder.mTvDelete.setVisibility(View.GONE);
        }
        // A praised comment (isPraise 1) gets the light icon and the link color; any other value
        // gets the gray icon and the hint color.
        holder.mLayoutPraiseNum.setOnClickListener(clickListener);
        holder.mIvPraise.setImageResource(commentItem.getIsPraise() == 1 ? R.drawable.app_ic_praise_light_no_padding : R.drawable.app_ic_praise_gray_no_padding);
        holder.mTvPraiseNum.setTextColor(holder.mTvPraiseNum.getContext().getResources().getColor((commentItem.getIsPraise() == 1 ? R.color.ppx_text_link : R.color.ppx_text_hint)));
        holder.mTvPraiseNum.setText(String.valueOf(commentItem.getPraiseNum()));
        holder.mTvCommentNum.setText(String.valueOf(commentItem.getReplyNum()));
        // Both counters are first reset to visible, then the reply counter is hidden again for
        // type 2 comments.
        holder.mLayoutCommentNum.setVisibility(View.VISIBLE);
        holder.mLayoutPraiseNum.setVisibility(View.VISIBLE);
        if (commentItem.getCommentType() == 2) {
            holder.mLayoutCommentNum.setVisibility(View.GONE);
        } else {
            holder.mLayoutCommentNum.setVisibility(View.VISIBLE);
        }

        // Both headers start hidden, and one of them is shown again below, chosen by comment type.
        holder.mLayoutHeadGame.setVisibility(View.GONE);
        holder.mLayoutHeadStrategy.setVisibility(View.GONE);
        // The item tag lets clickListener find the comment behind a tapped avatar.
        holder.mIvUserhead.setTag(R.id.common_item_id, commentItem);
        holder.mIvUserhead.setOnClickListener(clickListener);
        holder.itemView.setBackgroundResource(R.drawable.app_selector_item_bg);
        // Type 2 shows the article header with the author's round avatar, the bold nickname and
        // the article title. The icon, avatar and title are set only when both the article and the
        // user info are present.
        if (commentItem.getCommentType() == 2) {
            holder.mLayoutHeadStrategy.setVisibility(View.VISIBLE);
            ArticleItem articleItem = commentItem.getArticleInfo();
            if (articleItem != null && userInfo != null) {
                holder.mIvIcon.setVisibility(View.GONE);
                holder.mIvUserhead.setVisibility(View.VISIBLE);
                holder.mIvUserhead.setOval(true);
                // The avatar is loaded as a bitmap, with the default head image used both as
                // placeholder and as error image.
                ImageLoader.getRequestManager(BaseApplication.getAppContext()).asBitmap()
                        .load(userInfo.getHeadUrl())
                        .placeholder(R.drawable.app_ic_head_default)
                        .error(R.drawable.app_ic_head_default)
                        .centerCrop()
                        .into(holder.mIvUserhead);
                holder.mTvStrategyTitle.setText(Html.fromHtml("<b>" + userInfo.getNickName() + "</b>" + " 评论《" + articleItem.getTitle() + "》"));
            }
        } else {
            // Every other type shows the game header with the app icon, name and class name, which
            // are filled only when app info is present.
            holder.mLayoutHeadGame.setVisibility(View.VISIBLE);
            AppInfo appInfo = commentItem.getAppInfo();
            if (appInfo != null) {
                holder.mIvIcon.setVisibility(View.VISIBLE);
                holder.mIvUserhead.setVisibility(View.GONE);
                // DiskCacheStrategy.DATA keeps the downloaded source data of the icon in Glide's
                // disk cache.
                ImageLoader.getRequestManager(BaseApplication.getAppContext())
                        .load(appInfo.getIcon())
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .placeholder(R.drawable.app_img_default_icon)
                        .into(holder.mIvIcon);
                holder.mTvGameName.setText(appInfo.getAppName());
                holder.mTvGameClassName.setText(appInfo.getClassName());
            }
        }

        // Tags are written on every bind, so the delete and praise views of a recycled row always
        // point at the current item.
        holder.mTvDelete.setTag(R.id.common_item_id, commentItem);
        holder.mLayoutPraiseNum.setTag(R.id.common_item_id, commentItem);
        holder.mLayoutCommentNum.setTag(R.id.common_item_id, commentItem);
        holder.mLayoutScore.setOnClickListener(clickListener);
        holder.mTvDelete.setOnClickListener(clickListener);
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the application context rather than the parent's, and with attachToRoot
        // false because RecyclerView attaches the row itself.
        return new AppViewHolder(LayoutInflater.from(BaseApplication.getAppContext()).inflate(R.layout.app_item_my_comment, parent, false));
    }

    /**
     * Shared by every row. It branches on the id of the clicked view and gets the comment from the
     * R.id.common_item_id tag set in onBindViewHolder.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            CommentItem commentItem = (CommentItem) v.getTag(R.id.common_item_id);
            switch (v.getId()) {
                // An avatar tap opens the game detail for a type 1 comment that has app info; for
                // any other type it opens the author's personal center when a user id is present.
                case R.id.iv_userhead: // 用户头像
                    if (commentItem.getCommentType() == 1) {
                        AppInfo appInfo = commentItem.getAppInfo();
                        if (appInfo != null) {
                            PageRouter.openGameDetailAtFirstTab(appInfo.getAppId(), appInfo.getAppName(), 0);
                        }
                    } else {
                        UserInfo userInfo = commentItem.getUserInfo();
                        if (userInfo != null && !TextUtils.isEmpty(userInfo.getUserId())) {
                            PageRouter.openPersonalCenter(userInfo.getUserId());
                        }
                    }
                    break;
                case R.id.layout_praise_num:
                    // Praising needs a logged-in user. Without one, a toast and the login route
                    // are shown and no request is sent.
                    if (!UserManager.isLogin()) {
                        ToastUtil.showToast("请先登录");
                        PageRouter.requireLogin();
                        return;
                    }
                    if (commentItem != null) {
                        // Only an unpraised comment (isPraise 0) sends a request; any other value
                        // shows an already-praised toast.
                        if (commentItem.getIsPraise() == 0) {
                            requestPraise(commentItem.getCommentId());
                        } else {
                            ToastUtil.showToast("你已赞过该评价啦");
                        }
                    }
                    break;
                // The dialog wording defaults to the game review text and switches to the comment
                // text for type 2. Deletion is requested only after the user taps the confirm
                // button.
                case R.id.tv_delete:
                    if (commentItem != null) {
                        String title = "删除评价提示";
                        String content = "游戏评价删除后，则不可恢复评价，请确定是否要删除评价。";
                        if (commentItem.getCommentType() == 2) {
                            title = "删除评论提示";
                            content = "评论删除后，则不可恢复评论，请确定是否要删除评论。";
                        }
                        // The dialog is built on the topmost activity from ActivityStack, not on
                        // the context of the clicked view.
                        ConfirmDialog dialog = new ConfirmDialog(ActivityStack.getInstance().getTopActivity(), content);
                        dialog.setTitle(title);
                        dialog.setPrimaryText("取消");
                        dialog.setSecondaryButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                requestDeleteComment(commentItem);
                            }
                        });
                        dialog.show();
                    }
                    break;
                case R.id.tv_point: // 评价规则
                    String tip = ServerConfig.commentGameRuleTip;
                    if (commentItem.getCommentType() == 2) {
                        tip = ServerConfig.commentInfoRuleTip;
                    }
                    ConfirmDialog dialog = new ConfirmDialog(ActivityStack.getInstance().getTopActivity(), tip);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setTitle("评价规则");
                    dialog.setPrimaryText("确定");
                    dialog.show();
                    break;

            }
        }
    };

    /**
     * 请求删除评论
     */
    public final void requestDeleteComment(CommentItem commentItem) {
        // A comment without an id is ignored, so no request is sent for it.
        if (commentItem != null && !TextUtils.isEmpty(commentItem.getCommentId())) {
            // The supplier builds the delete request and the callback handles its response. On
            // success the row is removed; otherwise the server message is shown as a toast.
            AsyncLoader.load(new AsyncLoader.RequestSupplier<CommentRequest>() {
                @Override
                public CommentRequest supply() {
                    CommentRequest request = new CommentRequest();
                    request.requestComment(commentItem.getCommentId());
                    return request;
                }
            }, new AsyncLoader.ResponseCallback<CommentRequest>() {
                @Override
                public void onResult(CommentRequest response) {
                    if (response.isSuccess()) {
                        removeComment(commentItem);
                    } else {
                        ToastUtil.showToast(response.getMessage());
                    }
                }
            });
        }
    }

    /**
     * 请求点赞
     */
    public final void requestPraise(final String commentId) {
        // Follows the same two-step pattern as the delete request: it builds a typed-id request
        // for the comment, then on success marks it praised locally, and otherwise toasts the
        // server message.
        AsyncLoader.load(new AsyncLoader.RequestSupplier<TypedIdRequest>() {
            @Override
            public TypedIdRequest supply() {
                TypedIdRequest request = new TypedIdRequest();
                request.requestTypedId(TypedIdRequest.TYPE_1, commentId);
                return request;
            }
        }, new AsyncLoader.ResponseCallback<TypedIdRequest>() {
            @Override
            public void onResult(TypedIdRequest response) {
                if (response.isSuccess()) {
                    updatePraiseState(commentId);
                } else {
                    ToastUtil.showToast(response.getMessage());
                }
            }
        });
    }

    public final void updatePraiseState(String commentId) {
        // Looks the row up by comment id, which getItemKey defines as the key.
        CommentItem curInfo = getItemById(commentId);
        if (curInfo != null) {
            // Updates the cached item instead of reloading it. A count of 7 becomes 8, and the
            // icon switches to the praised state on the next bind, which notifyDataSetChanged
            // triggers.
            curInfo.setIsPraise(1);
            curInfo.setPraiseNum(curInfo.getPraiseNum() + 1);
            notifyDataSetChanged();
            // The updated item travels in the broadcast under "commentInfo", so listeners can sync
            // their own copy.
            Intent intent = new Intent(BroadcastActions.PRAISE_COMMENT_SUCCESS);
            intent.putExtra("commentInfo", curInfo);
            BroadcastUtils.sendLocalBroadcast(intent);
        }
        // This broadcast is sent even when the id was not found in this list.
        BroadcastUtils.sendLocalBroadcast(new Intent(BroadcastActions.LIBRARY_ACTION));
    }

    /**
     * 删除评论
     */
    public final void removeComment(CommentItem commentInfo) {
        // An id is required, because the list update and the broadcast listeners work by comment
        // id.
        if (commentInfo == null || TextUtils.isEmpty(commentInfo.getCommentId())) {
            return;
        }
        // The list change is made through refreshItemById with the comment id, before the
        // broadcasts are sent.
        refreshItemById(commentInfo.getCommentId());

        // Listeners get the deleted item under "commentInfo"; a success toast and a general
        // library broadcast follow.
        Intent intent = new Intent(BroadcastActions.DELETE_COMMENT_SUCCESS);
        intent.putExtra("commentInfo", commentInfo);
        BroadcastUtils.sendLocalBroadcast(intent);

        ToastUtil.showToast("删除评论成功");

        BroadcastUtils.sendLocalBroadcast(new Intent(BroadcastActions.LIBRARY_ACTION));
    }

    /**
     * Row holder whose fields ButterKnife.bind fills in the constructor; the ids must match those
     * used by the binding class.
     */
    public static class AppViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        public ImageView mIvIcon;
        @BindView(R.id.iv_userhead)
        public RoundedImageView mIvUserhead;
        @BindView(R.id.layout_head_game)
        public LinearLayout mLayoutHeadGame;
        @BindView(R.id.tv_game_name)
        public TextView mTvGameName;
        @BindView(R.id.tv_game_class_name)
        public TextView mTvGameClassName;
        @BindView(R.id.layout_head_strategy)
        public LinearLayout mLayoutHeadStrategy;
        @BindView(R.id.tv_strategy_title)
        public TextView mTvStrategyTitle;
        @BindView(R.id.tv_score)
        public TextView mTvScore;
        @BindView(R.id.layout_score)
        public LinearLayout mLayoutScore;
        @BindView(R.id.tv_content)
        public ExpandTextView mTvContent;
        @BindView(R.id.view_nine_photo)
        public NineGridlayout mViewNinePhoto;
        @BindView(R.id.tv_show_all)
        public TextView mTvShowAll;
        @BindView(R.id.tv_time)
        public TextView mTvTime;
        @BindView(R.id.tv_delete)
        public TextView mTvDelete;
        @BindView(R.id.layout_comment_num)
        public LinearLayout mLayoutCommentNum;
        @BindView(R.id.tv_comment_num)
        public TextView mTvCommentNum;
        @BindView(R.id.layout_praise_num)
        public LinearLayout mLayoutPraiseNum;
        @BindView(R.id.iv_praise)
        public ImageView mIvPraise;
        @BindView(R.id.tv_praise_num)
        public TextView mTvPraiseNum;

        public AppViewHolder(View itemView) {
            super(itemView);
            // Must run before onBindViewHolder touches any field, and RecyclerView ensures this by
            // creating the holder before binding it.
            ButterKnife.bind(this, itemView);
        }
    }
}
