/*
 * Shows hot question rows, each with the question's content and a reply count. onCreateViewHolder
 * inflates a row and ButterKnife binds the holder's two text views. onBindViewHolder fills them
 * from the GoodsComment at the position and skips null items.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;

import app.base.ui.BaseListAdapter;
import app.data.entity.GoodsComment;

/**
 * 详情-热门问答适配器
 */
public class GameDetailQuestionAdapter extends BaseListAdapter<GoodsComment, GameDetailQuestionAdapter.ChildViewHolder> {

    public static class ChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        public TextView mTvTitle;
        @BindView(R.id.tv_reply_num)
        public TextView mTvReplyNum;

        public ChildViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.app_item_gamedetail_questions, parent, false);
        return new ChildViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(ChildViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        GoodsComment item = getItem(position);
        if (item == null) {
            return;
        }
        // Appending "" shows a null content as the text "null" instead of passing null.
        holder.mTvTitle.setText(item.getContent() + "");
        // Zero replies shows a fixed prompt instead of a count. Any other value is shown as a
        // number followed by a suffix; for example, 3 gives "3个回答", and a negative count would
        // also take this branch.
        holder.mTvReplyNum.setText(item.getReplyNum() == 0 ? "回答赚积分" : item.getReplyNum() + "个回答");
    }
}
