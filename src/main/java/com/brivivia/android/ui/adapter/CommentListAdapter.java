/*
 * Turns a list of comments into rows that show the author, the text, up to two replies, pictures,
 * the time, an optional score label, and praise and reply counts, and it handles the row buttons.
 * onCreateViewHolder inflates a row and its holder binds the views. onBindViewHolder fills them
 * from the CommentItem at the position and stores that item in each clickable view's tag, where
 * the single shared clickListener reads it back. Praise and delete clicks send a request through
 * AsyncLoader; on success the adapter changes its own data and sends local broadcasts. The mode
 * given to the constructor picks the dialog texts, content folding and which action buttons
 * appear.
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

import app.config.BroadcastActions;
import app.config.ServerConfig;
import app.data.entity.CommentItem;
import app.home.PageRouter;
import api.request.CommentRequest;
import api.request.TypedIdRequest;
import app.activity.ActivityStack;
import app.base.ui.BaseListAdapter;
import app.util2.BroadcastUtils;
import app.util2.ToastUtil;
import app.sdk.callback.AppContext;
import app.sdk.ui.helper.AsyncLoader;
import com.brivivia.sdk.common.user.UserInfo;
import app.cache.user.UserManager;
import d.b.c.f.dialog.ConfirmDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Extends BaseListAdapter without type arguments, so items come back as Object and are cast to
 * CommentItem, and the RecyclerView.ViewHolder overload below forwards to the typed one.
 */
public class CommentListAdapter extends BaseListAdapter {
    /**
     * Compared with mode only inside clickListener, where a mode of 1 picks the first delete text
     * and ServerConfig.commentInfoRuleTip; any other mode gets the second text and
     * commentGameRuleTip.
     */
    public static int TYPE_APP_COMMENT = 1;//app评论
    /**
     * Set once by the constructor. Values other than 1, 2 and 3, such as MODE_OTHER or the default
     * -1, take the else branches in both click handling and binding.
     */
    public int mode = -1;
    /**
     * Passed unchanged as the target when a row's comment-count button opens the reply editor.
     */
    public String targetId;
    public static int MODE_LIMITED = 2;//内容折叠显示
    public static int MODE_HIDE_ACTIONS = 3;//不显示底部操作
    public static int MODE_OTHER = 4;

    public CommentListAdapter(int mode, String targetId) {
        this.mode = mode;
        this.targetId = targetId;
    }

    /**
     * The comment id is the key; requestPraise and deleteCommentLocal later pass that same id to
     * getItemById and refreshItemById.
     */
    @Override
    public String getItemKey(Object item) {
        return getCommentId((CommentItem) item);
    }

    public String getCommentId(CommentItem info) {
        return info.getCommentId();
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent with attachToRoot false, so the row gets the parent's layout
        // params while RecyclerView attaches the row itself.
        return new AppViewHolder(LayoutInflater.from(AppContext.getContext()).inflate(R.layout.app_item_comment, parent, false));
    }

    /**
     * 条目内各按钮的点击处理
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The item comes from the tag that onBindViewHolder set under R.id.common_item_id, so
            // it matches the row's current data even after recycling; the score branch never reads
            // it.
            CommentItem item = (CommentItem) view.getTag(R.id.common_item_id);
            switch (view.getId()) {
                // Delete asks for confirmation first; only pressing the dialog's secondary button
                // sends the delete request.
                case R.id.tv_delete:
                    if (item != null) {
                        ConfirmDialog dialog = null;
                        if (mode == TYPE_APP_COMMENT) {
                            dialog = new ConfirmDialog(ActivityStack.getInstance().getTopActivity(), "\u8bc4\u8bba\u5220\u9664\u540e\uff0c\u5219\u4e0d\u53ef\u6062\u590d\u8bc4\u8bba\uff0c\u8bf7\u786e\u5b9a\u662f\u5426\u8981\u5220\u9664\u8bc4\u8bba\u3002");
                        } else {
                            dialog = new ConfirmDialog(ActivityStack.getInstance().getTopActivity(), "\u6e38\u620f\u8bc4\u4ef7\u5220\u9664\u540e\uff0c\u5219\u4e0d\u53ef\u6062\u590d\u8bc4\u4ef7\uff0c\u8bf7\u786e\u5b9a\u662f\u5426\u8981\u5220\u9664\u8bc4\u4ef7\u3002");
                        }
                        dialog.setTitle("");
                        dialog.setPrimaryText("");
                        dialog.setSecondaryButton("", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                requestDeleteComment(item);
                            }
                        });
                        dialog.show();
                    }
                    break;
                case R.id.layout_praise_num:
                    if (UserManager.isLogin()) {
                        if (item != null) {
                            // An item whose isPraise is not 0 counts as already praised and only
                            // gets a toast; no request is sent.
                            if (item.getIsPraise() == 0) {
                                requestPraise(item.getCommentId());
                            } else {
                                ToastUtil.showToast("\u4F60\u5DF2\u8D5E\u8FC7\u8BE5\u8BC4\u4EF7\u5566");
                            }
                        }
                    } else {
                        // Logged-out taps show a toast and open the login flow instead of acting;
                        // the reply branch below does the same.
                        ToastUtil.showToast("");
                        PageRouter.requireLogin();
                    }
                    break;
                case R.id.layout_comment_num:
                    if (UserManager.isLogin()) {
                        if (item != null) {
                            UserInfo userInfo = item.getUserInfo();
                            if (userInfo != null) {
                                // The reply editor opens only when the comment has author info. It
                                // receives the comment type, the adapter's targetId, the comment
                                // id and the author's nickname.
                                PageRouter.openSubmitComment(item.getCommentType(), targetId, item.getCommentId(), userInfo.getNickname() + "");
                            }
                        }
                    } else {
                        ToastUtil.showToast("");
                        PageRouter.requireLogin();
                    }
                    break;
                // Shows the scoring rules in a cancelable dialog; the text depends only on mode,
                // not on the row's item.
                case R.id.layout_score:
                    ConfirmDialog dialogScore = null;
                    if (mode == TYPE_APP_COMMENT) {
                        dialogScore = new ConfirmDialog(ActivityStack.getInstance().getTopActivity(), ServerConfig.commentInfoRuleTip);
                    } else {
                        dialogScore = new ConfirmDialog(ActivityStack.getInstance().getTopActivity(), ServerConfig.commentGameRuleTip);
                    }
                    dialogScore.setCancelable(true);
                    dialogScore.setTitle("");
                    dialogScore.setPrimaryText("");
                    dialogScore.show();
                    break;
                // Opens the full reply thread; this button gets the listener only when the comment
                // has more than two replies.
                case R.id.tv_all_reply:
                    if (item != null) {
                        PageRouter.openCommentDetail(item.getCommentId());
                    }
                    break;
            }
        }
    };

    // 点赞
    public final void requestPraise(final String commentId) {
        // The supplier builds a TypedIdRequest of TYPE_1 for the comment id. The callback applies
        // the praise locally only when the response reports success; otherwise it shows the
        // server's message as a toast.
        AsyncLoader.load(new AsyncLoader.RequestSupplier<TypedIdRequest>() {

            @Override
            public TypedIdRequest get() {
                TypedIdRequest request = new TypedIdRequest();
                request.requestTypedId(TypedIdRequest.TYPE_1, commentId);
                return request;
            }
        }, new AsyncLoader.ResponseCallback<TypedIdRequest>() {

            @Override
            public void onResponse(TypedIdRequest response) {
                if (response.isSuccess()) {
                    applyPraise(commentId);
                } else {
                    ToastUtil.showToast(response.getMessage());
                }
            }
        });
    }

    /**
     * Updates the cached item instead of reloading: a comment with 7 praises and isPraise 0
     * becomes 8 and 1, and notifyDataSetChanged rebinds the rows so the icon and colour switch. If
     * the id is not in this adapter, nothing changes and no praise broadcast goes out.
     */
    public final void applyPraise(String commentId) {
        CommentItem item = (CommentItem) getItemById(commentId);
        if (item != null) {
            item.setIsPraise(1);
            item.setPraiseNum(item.getPraiseNum() + 1);
            notifyDataSetChanged();

            Intent intent = new Intent(BroadcastActions.PRAISE_COMMENT_SUCCESS);
            intent.putExtra("commentInfo", item);
            BroadcastUtils.sendLocalBroadcast(intent);
        }
        // LIBRARY_ACTION is sent whether or not the item was found.
        Intent intent = new Intent(BroadcastActions.LIBRARY_ACTION);
        BroadcastUtils.sendLocalBroadcast(intent);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The override takes the erased holder type, casts it and hands it to the typed overload
        // below.
        onBindViewHolder((AppViewHolder) holder, position);
    }

    public void onBindViewHolder(final AppViewHolder holder, final int position) {
        // A super call goes straight to BaseListAdapter, so it does not loop back through the
        // forwarding override above.
        super.onBindViewHolder(holder, position);
        final CommentItem item = (CommentItem) getItem(position);
        UserInfo userInfo = item.getUserInfo();
        if (userInfo != null) {
            // The user-row helper lives in the layout's plain tag, so it is created once per row
            // view and reused each time the row is recycled.
            MyQaListAdapter.UserInfoHoler userHolder = (MyQaListAdapter.UserInfoHoler) holder.layoutAnswerUserInfo.getTag();
            if (userHolder == null) {
                userHolder = new MyQaListAdapter.UserInfoHoler(holder.layoutAnswerUserInfo);
                holder.layoutAnswerUserInfo.setTag(userHolder);
            }
            MyQaListAdapter.bindUserInfo(userInfo, userHolder);
        } else if (holder.layoutAnswerUserInfo.getTag() != null) {
            // A comment without a user empties the user row an earlier comment filled.
            MyQaListAdapter.bindUserInfo(new UserInfo(), (MyQaListAdapter.UserInfoHoler) holder.layoutAnswerUserInfo.getTag());
        }
        //操作权限
        if (item.getIsOperation() == 1) {
            // Delete shows only when isOperation is 1. Any other value hides it, which also resets
            // a recycled row that showed it before.
            holder.mTvDelete.setVisibility(View.VISIBLE);
        } else {
            holder.mTvDelete.setVisibility(View.GONE);
        }

        //限定模式下内容折叠显示
        if (mode == MODE_LIMITED) {
            holder.mTvContent.bindToggles(10, holder.mTvShowAll, null);
        } else {
            holder.mTvContent.bindToggles(Integer.MAX_VALUE, holder.mTvShowAll, null);
        }

        //内容
        StringBuilder contentSb = new StringBuilder();
        //回复对象的名称
        if (!TextUtils.isEmpty(item.getToUserName())) {
            contentSb.append("")
                    .append(item.getToUserName())
                    .append("");
        }
        contentSb.append(item.getContent());

        // The combined text is parsed as HTML, so markup inside the stored name or content is
        // rendered rather than shown literally.
        holder.mTvContent.setText(Html.fromHtml(contentSb.toString()));

        List<CommentItem> replyDatas = item.getReplyList();
        // A null or empty reply list hides the whole reply block, so a recycled row cannot keep
        // showing the previous comment's replies.
        if (replyDatas != null && replyDatas.size() > 0) {
            holder.mLayoutReply.setVisibility(View.VISIBLE);
            holder.mTvReplyList.setText("");
            int size = replyDatas.size();
            //最多显示2条
            size = Math.min(2, size);
            StringBuilder sb = new StringBuilder();
            // The text at i < size - 1 goes only between entries: with two replies it follows the
            // first one only, and with one reply nothing is added.
            for (int i = 0; i < size; i++) {
                CommentItem bean = replyDatas.get(i);
                UserInfo bean_UserInfo = bean.getUserInfo();
                if (bean_UserInfo != null) {
                    sb.append(String.format("", bean_UserInfo.getNickname()));
                }
                if (!TextUtils.isEmpty(bean.getToUserName())) {
                    sb.append(String.format("", bean.getToUserName()));
                }
                sb.append("");
                sb.append(bean.getContent());
                if (i < size - 1) {
                    sb.append("");
                }
            }
            holder.mTvReplyList.setText(Html.fromHtml(sb.toString()));
            //回复数大于2，可以查看全部回复
            if (item.getReplyNum() > 2) {
                // This check uses the server's reply count, not the list size. A list of 2 replies
                // with replyNum 5 shows this button; replyNum 2 hides it.
                holder.mTvAllReply.setVisibility(View.VISIBLE);
                holder.mTvAllReply.setText("" + item.getReplyNum() + "");
                // Tag and listener are set only on this visible path.
                holder.mTvAllReply.setTag(R.id.common_item_id, item);
                holder.mTvAllReply.setOnClickListener(clickListener);
            } else {
                holder.mTvAllReply.setVisibility(View.GONE);
            }
        } else {
            holder.mLayoutReply.setVisibility(View.GONE);
        }

        // Pictures appear only for a non-null, non-empty list. Otherwise the grid is hidden, so a
        // recycled row drops the previous comment's images.
        if (item.getImageList() != null && item.getImageList().size() > 0) {
            holder.mViewNinePhoto.setVisibility(View.VISIBLE);
            holder.mViewNinePhoto.setImagesData(item.getImageList());
        } else {
            holder.mViewNinePhoto.setVisibility(View.GONE);
        }

        //时间
        holder.mTvTime.setText(new SimpleDateFormat("").format(new Date(item.getCreateTime() * 1000l)));

        //积分 如果无加分 不显示加分标签
        if (item.getIsGreat() == 1 && item.getScore() > 0) {
            // The label needs both isGreat 1 and a positive score, so isGreat 1 with score 0 stays
            // hidden.
            holder.mLayoutScore.setVisibility(View.VISIBLE);
            holder.mTvScore.setText("+" + String.valueOf(item.getScore()) + "");
        } else {
            holder.mLayoutScore.setVisibility(View.GONE);
        }

        //点赞数
        holder.mLayoutPraiseNum.setOnClickListener(clickListener);
        // The icon and the count colour both follow isPraise == 1, so the rebind after applyPraise
        // switches both together.
        holder.mIvPraise.setImageResource(item.getIsPraise() == 1 ? R.drawable.app_ic_praise_light_no_padding : R.drawable.app_ic_praise_gray_no_padding);
        holder.mTvPraiseNum.setTextColor(holder.mTvPraiseNum.getContext().getResources().getColor(item.getIsPraise() == 1 ? R.color.ppx_text_link : R.color.ppx_text_hint));
        holder.mTvPraiseNum.setText(String.valueOf(item.getPraiseNum()));
        //回复数
        holder.mLayoutCommentNum.setOnClickListener(clickListener);
        holder.mTvCommentNum.setText(String.valueOf(item.getReplyNum()));

        // Limited mode shows both action buttons, the reply-count text and a selectable
        // background. Hide-actions mode removes both buttons. Every other mode shows the buttons
        // but hides the count text.
        if (mode == MODE_LIMITED) {
            holder.mLayoutCommentNum.setVisibility(View.VISIBLE);
            holder.mLayoutPraiseNum.setVisibility(View.VISIBLE);
            holder.itemView.setBackgroundResource(R.drawable.app_selector_item_bg);
            holder.mTvCommentNum.setVisibility(View.VISIBLE);
        } else if (mode == MODE_HIDE_ACTIONS) { //隐藏回复与点赞入口
            holder.mLayoutCommentNum.setVisibility(View.GONE);
            holder.mLayoutPraiseNum.setVisibility(View.GONE);
        } else {
            holder.mLayoutCommentNum.setVisibility(View.VISIBLE);
            holder.mLayoutPraiseNum.setVisibility(View.VISIBLE);
            holder.mTvCommentNum.setVisibility(View.GONE);
        }

        // Tags are refreshed on every bind, so clickListener reads the item currently shown in
        // this row rather than one from an earlier binding.
        holder.mTvDelete.setTag(R.id.common_item_id, item);
        holder.mLayoutPraiseNum.setTag(R.id.common_item_id, item);
        holder.mLayoutCommentNum.setTag(R.id.common_item_id, item);
        holder.mLayoutScore.setOnClickListener(clickListener);
        holder.mTvDelete.setOnClickListener(clickListener);
    }

    /**
     * 删除评论
     */
    public final void requestDeleteComment(final CommentItem item) {
        // A null item or an empty id returns at once, so no request is sent for a comment without
        // an id.
        if (item == null || TextUtils.isEmpty(item.getCommentId())) {
            return;
        }

        // The supplier builds a CommentRequest for the id. On success the item goes to
        // deleteCommentLocal; otherwise the server's message is shown as a toast.
        AsyncLoader.load(new AsyncLoader.RequestSupplier<CommentRequest>() {
            @Override
            public CommentRequest get() {
                CommentRequest request = new CommentRequest();
                request.requestComment(item.getCommentId());
                return request;
            }
        }, new AsyncLoader.ResponseCallback<CommentRequest>() {

            @Override
            public void onResponse(CommentRequest response) {
                if (response.isSuccess()) {
                    deleteCommentLocal(item);
                } else {
                    ToastUtil.showToast(response.getMessage());
                }
            }
        });
    }

    /**
     * 删除本地评论
     */
    public final void deleteCommentLocal(CommentItem item) {
        // The same guard is repeated because this public method can also be called without the
        // network step.
        if (item == null || TextUtils.isEmpty(item.getCommentId())) {
            return;
        }
        // refreshItemById gets the comment id. Then a DELETE_COMMENT_SUCCESS broadcast carries the
        // item under "commentInfo", a success toast shows, and the generic LIBRARY_ACTION
        // broadcast follows.
        refreshItemById(item.getCommentId());
        Intent intent = new Intent(BroadcastActions.DELETE_COMMENT_SUCCESS);
        intent.putExtra("commentInfo", item);
        BroadcastUtils.sendLocalBroadcast(intent);
        ToastUtil.showToast("\u5220\u9664\u8BC4\u8BBA\u6210\u529F");
        Intent intent_2 = new Intent(BroadcastActions.LIBRARY_ACTION);
        BroadcastUtils.sendLocalBroadcast(intent_2);
    }


    /**
     * ButterKnife.bind in the constructor fills every annotated field from the row view, so a
     * layout missing any of these ids fails when the holder is built.
     */
    public static class AppViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_answer_user_info)
        public LinearLayout layoutAnswerUserInfo;
        @BindView(R.id.iv_medal_comment)
        public ImageView mIvMedalComment;
        @BindView(R.id.tv_content)
        public ExpandTextView mTvContent;
        @BindView(R.id.view_nine_photo)
        public NineGridlayout mViewNinePhoto;
        @BindView(R.id.tv_show_all)
        public TextView mTvShowAll;
        @BindView(R.id.tv_reply_list)
        public TextView mTvReplyList;
        @BindView(R.id.tv_all_reply)
        public TextView mTvAllReply;
        @BindView(R.id.layout_reply)
        public LinearLayout mLayoutReply;
        @BindView(R.id.tv_time)
        public TextView mTvTime;
        @BindView(R.id.tv_score)
        public TextView mTvScore;
        @BindView(R.id.layout_score)
        public LinearLayout mLayoutScore;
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

        public AppViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
