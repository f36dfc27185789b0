/*
 * Lists the answers to one question, each with its author row, text, optional score badge and a
 * praise button. onBindViewHolder styles the last row differently and fills the author row through
 * MyQaListAdapter's helpers. It also tags the praise area with its CommentDetail. When that area
 * is tapped, itemClickListener checks login and praise state and calls sendPraiseRequest. On
 * success, applyPraise updates the matching item in the list and refreshes all rows. Items are
 * keyed by comment id, and the praise path looks items up with that id.
 */
package com.brivivia.android.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;

import app.base.ui.BaseListAdapter;
import app.data.entity.CommentDetail;
import app.sdk.ui.helper.AsyncLoader;
import app.home.PageRouter;
import app.util.AppUtils;
import app.util2.ToastUtil;
import api.request.TypedIdRequest;
import app.sdk.callback.AppContext;
import com.brivivia.sdk.common.user.UserInfo;
import app.cache.user.UserManager;

/**
 * 问答详情列表适配器
 */
public class QADetailListAdapter extends BaseListAdapter<CommentDetail, QADetailListAdapter.AppViewHolder> {
    @Override
    public String getItemKey(CommentDetail model) {
        return model.getCommentId();
    }

    @Override
    public void onBindViewHolder(AppViewHolder aholder, int position) {
        super.onBindViewHolder(aholder, position);
        CommentDetail item = getItem(position);
        // The cast assumes mLayoutAnswer's parent is a LinearLayout. The margin is changed on the
        // existing params object rather than on a new one.
        LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) aholder.mLayoutAnswer.getLayoutParams();
        // Only the last row gets the rounded bottom background, a 15dp bottom margin and no
        // divider. With four items, only position 3 takes this branch. Every other row resets all
        // three values, so a recycled last row loses that look.
        if (position == getItemCount() - 1) {
            aholder.mLayoutAnswer.setBackgroundResource(R.drawable.app_bg_white_bottom_half_round_8);
            layoutParam.bottomMargin = AppUtils.dpToPx(15.0F);
            aholder.mViewLine.setVisibility(View.GONE);
        } else {
            aholder.mLayoutAnswer.setBackgroundResource(R.color.ppx_view_white);
            layoutParam.bottomMargin = AppUtils.dpToPx(0.0F);
            aholder.mViewLine.setVisibility(View.VISIBLE);
        }
        UserInfo userInfo = item.getUserInfo();
        if (userInfo != null) {
            // The UserInfoHoler for the author row is cached in the row's tag. It is created on
            // the row's first bind and reused by every later bind.
            MyQaListAdapter.UserInfoHoler userInfoHolder = (MyQaListAdapter.UserInfoHoler) aholder.layoutAnswerUserInfo.getTag();
            if (userInfoHolder == null) {
                userInfoHolder = new MyQaListAdapter.UserInfoHoler(aholder.layoutAnswerUserInfo);
                aholder.layoutAnswerUserInfo.setTag(userInfoHolder);
            }
            MyQaListAdapter.bindUserInfo(userInfo, userInfoHolder);
        } else if (aholder.layoutAnswerUserInfo.getTag() != null) {
            // A comment without a user empties the user row an earlier comment filled.
            MyQaListAdapter.bindUserInfo(new UserInfo(), (MyQaListAdapter.UserInfoHoler) aholder.layoutAnswerUserInfo.getTag());
        }
        aholder.mTvContent.setText(item.getContent());
        // When userInfo is null the text color is set to the title color, so a recycled row does
        // not keep the color from its previous item.
        if (userInfo != null && userInfo.getVipLevel() > 0) {
            aholder.mTvContent.setTextColor(aholder.mTvContent.getContext().getResources().getColor(R.color.ppx_text_highlight));
        } else {
            aholder.mTvContent.setTextColor(aholder.mTvContent.getContext().getResources().getColor(R.color.ppx_text_title));
        }
        aholder.mTvPosition.setText(item.getLevel());
        // An isGreat value of exactly 1 shows the score badge. For example, a score of 20 is
        // formatted as "+20" followed by the points label. Any other value hides the badge.
        if (item.getIsGreat() == 1) {
            aholder.mLayoutScore.setVisibility(View.VISIBLE);
            aholder.mTvScore.setText(String.format("+%d积分", item.getScore()));
        } else {
            aholder.mLayoutScore.setVisibility(View.GONE);
        }
        // The CommentDetail is stored under common_item_id so the shared itemClickListener can
        // tell which answer's praise area was tapped.
        aholder.mLayoutPraiseNum.setTag(R.id.common_item_id, item);
        aholder.mLayoutPraiseNum.setOnClickListener(itemClickListener);
        // An isPraise value of 1 selects the pressed icon and link text color. Any other value
        // selects the gray icon and content text color.
        aholder.mIvPraise.setImageResource(item.getIsPraise() == 1 ? R.drawable.app_ic_praise_pressed : R.drawable.app_ic_praise_gray);
        aholder.mTvPraiseNum.setTextColor(aholder.mTvPraiseNum.getContext().getResources().getColor(item.getIsPraise() == 1 ? R.color.ppx_text_link : R.color.ppx_text_content));
        aholder.mTvPraiseNum.setText(String.valueOf(item.getPraiseNum()));
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppViewHolder(LayoutInflater.from(AppContext.getContext()).inflate(R.layout.app_item_qa_detail_list, parent, false));
    }

    /**
     * One listener serves every row and branches on the id of the clicked view. The iv_user_head
     * branch opens the author's personal center only when the author has a non-empty user id.
     */
    public View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CommentDetail item = (CommentDetail) v.getTag(R.id.common_item_id);
            switch (v.getId()) {
                case R.id.iv_user_head:
                    UserInfo userInfo = item.getUserInfo();
                    if (userInfo != null && !TextUtils.isEmpty(userInfo.getUserId())) {
                        PageRouter.openPersonalCenter(userInfo.getUserId());
                    }
                    break;
                case R.id.layout_praise_num:
                    // Praising needs a logged-in user. Without one, the user sees a toast and is
                    // routed to login. An answer already praised gets only a toast and no request.
                    if (UserManager.isLoggedIn()) {
                        if (item != null) {
                            if (item.getIsPraise() == 0) {
                                sendPraiseRequest(item.getCommentId());
                            } else {
                                ToastUtil.show("你已赞过该回答啦");
                            }
                        }
                    } else {
                        ToastUtil.show("请先登录");
                        PageRouter.requireLogin();
                    }
                    break;
            }
        }
    };

    /**
     * Builds a TYPE_3 TypedIdRequest for the comment id and runs it through AsyncLoader. On
     * success it applies the praise locally, and on failure it toasts the server's message. Only
     * the id is captured, so the result is applied to whichever list item holds that id when the
     * response arrives.
     */
    public final void sendPraiseRequest(final String commentId) {
        AsyncLoader.execute(new AsyncLoader.RequestSupplier<TypedIdRequest>() {
            @Override
            public TypedIdRequest create() {
                TypedIdRequest request = new TypedIdRequest();
                request.requestTypedId(TypedIdRequest.TYPE_3, commentId);
                return request;
            }
        }, new AsyncLoader.ResponseCallback<TypedIdRequest>() {
            @Override
            public void onResult(TypedIdRequest typedIdRequest) {
                if (typedIdRequest.isSuccess()) {
                    applyPraise(commentId);
                } else {
                    ToastUtil.show(typedIdRequest.getMessage());
                }
            }
        });
    }

    /**
     * Marks the answer as praised and increments its count, for example from 7 to 8. If no item
     * has the id any more, for instance after the list was replaced, nothing changes.
     */
    public final void applyPraise(String commentId) {
        CommentDetail commentDetail = getItemById(commentId);
        if (null != commentDetail) {
            commentDetail.setIsPraise(1);
            commentDetail.setPraiseNum(commentDetail.getPraiseNum() + 1);
            // The full data-set refresh rebinds every row, which redraws this row's icon, color
            // and count.
            notifyDataSetChanged();
        }
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_answer)
        public LinearLayout mLayoutAnswer;
        @BindView(R.id.layout_answer_user_info)
        public LinearLayout layoutAnswerUserInfo;
        @BindView(R.id.tv_content)
        public TextView mTvContent;
        @BindView(R.id.tv_position)
        public TextView mTvPosition;
        @BindView(R.id.tv_score)
        public TextView mTvScore;
        @BindView(R.id.layout_score)
        public LinearLayout mLayoutScore;
        @BindView(R.id.iv_praise)
        public AlphaImageView mIvPraise;
        @BindView(R.id.tv_praise_num)
        public TextView mTvPraiseNum;
        @BindView(R.id.layout_praise_num)
        public LinearLayout mLayoutPraiseNum;
        @BindView(R.id.view_line)
        public View mViewLine;

        public AppViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
