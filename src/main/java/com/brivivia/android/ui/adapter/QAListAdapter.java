/*
 * Shows a list of questions, each with a preview of its first reply and a link showing the total
 * reply count. onBindViewHolder first hides the three optional parts, then shows the reply preview
 * or the no-answer tip depending on the reply list. ViewHolders are built from a fixed layout and
 * bound through ButterKnife.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;

import app.base.ui.BaseListAdapter;
import app.data.entity.CommentDetail;
import app.data.entity.GoodsComment;
import app.sdk.callback.AppContext;

import java.util.List;

/**
 * 问答列表适配器
 */
public class QAListAdapter extends BaseListAdapter<GoodsComment, QAListAdapter.AppViewHolder> {
    @Override
    public void onBindViewHolder(AppViewHolder aholder, int position) {
        super.onBindViewHolder(aholder, position);
        GoodsComment item = getItem(position);
        // Hiding the answer block, count and tip first gives every recycled row a clean starting
        // state before the branches below show what applies.
        aholder.mLayoutAnswer.setVisibility(View.GONE);
        aholder.mTvAnswerCount.setVisibility(View.GONE);
        aholder.mTvAnswerTips.setVisibility(View.GONE);
        aholder.mTvAsk.setText(item.getContent());
        List<CommentDetail> commentList = item.getReplyList();
        // With at least one reply, only the first reply's text is shown. The count link uses
        // getReplyNum rather than the list size and appears only above 1. A count of 1 hides it,
        // and a count of 5 shows 5 in the link text.
        if (commentList.size() > 0) {
            aholder.mTvAnswerTips.setVisibility(View.GONE);
            aholder.mLayoutAnswer.setVisibility(View.VISIBLE);
            CommentDetail commentDetail = commentList.get(0);
            aholder.mTvAnswer.setText(commentDetail.getContent());
            if (item.getReplyNum() > 1) {
                aholder.mTvAnswerCount.setVisibility(View.VISIBLE);
                aholder.mTvAnswerCount.setText(String.format("查看全部%d个回答", item.getReplyNum()));
            } else {
                aholder.mTvAnswerCount.setVisibility(View.GONE);
            }
        } else {
            // With an empty reply list, the answer block stays hidden and the tip shows instead.
            aholder.mLayoutAnswer.setVisibility(View.GONE);
            aholder.mTvAnswerTips.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppViewHolder(LayoutInflater.from(AppContext.getContext()).inflate(R.layout.app_item_qa_list, parent, false));
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_ask)
        public TextView mTvAsk;
        @BindView(R.id.tv_answer)
        public TextView mTvAnswer;
        @BindView(R.id.layout_answer)
        public LinearLayout mLayoutAnswer;
        @BindView(R.id.tv_answer_count)
        public TextView mTvAnswerCount;
        @BindView(R.id.tv_answer_tips)
        public TextView mTvAnswerTips;

        public AppViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
