/*
 * Binds each FaqInfo to a row, with the title as the question and the content, parsed as HTML, as
 * the answer. The row layout comes from getLayoutId, which a subclass may override as long as the
 * layout holds tv_question and tv_answer.
 */
package com.brivivia.sdk.ui.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.sdk.common.entity.FaqInfo;

import app.base.ui.BaseListAdapter;

/**
 * The side panel's FAQ list: a row a question with its answer. Screens may give another row
 * layout with the same views through getLayoutId.
 */
public class FaqListAdapter extends BaseListAdapter<FaqInfo, FaqListAdapter.FaqHolder> {

    public int getLayoutId() {
        return R.layout.item_question;
    }

    @Override
    public FaqHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getLayoutId is read each time a holder is created, so an override applies to every row.
        return new FaqHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(FaqHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        FaqInfo faq = getItem(position);
        holder.questionText.setText(faq.getTitle());
        // A null content is replaced by "", so fromHtml always gets a string and the answer view
        // is cleared instead of keeping a reused row's text.
        holder.answerText.setText(Html.fromHtml(faq.getContent() == null ? "" : faq.getContent()));
    }

    public static class FaqHolder extends RecyclerView.ViewHolder {
        public TextView questionText;
        public TextView answerText;

        public FaqHolder(View itemView) {
            super(itemView);
            questionText = itemView.findViewById(R.id.tv_question);
            answerText = itemView.findViewById(R.id.tv_answer);
        }
    }
}
