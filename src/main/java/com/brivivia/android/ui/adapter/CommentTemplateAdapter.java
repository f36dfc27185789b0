/*
 * Shows comment templates in a RecyclerView, one text row per template; each row's holder looks up
 * its text view once, when the row is created.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.CommentTemplateInfo;

import app.base.ui.BaseListAdapter;

/**
 * Rows of comment templates (CommentTemplateVView): each shows the template's text.
 */
public class CommentTemplateAdapter extends BaseListAdapter<CommentTemplateInfo, CommentTemplateAdapter.ViewHolder> {

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the list as parent but not attached, so the layout params come from the
        // list while RecyclerView adds the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_comment_template, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The base adapter's binding runs before the text is set.
        super.onBindViewHolder(holder, position);
        holder.mTvContent.setText(getItem(position).getContent());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvContent;

        public ViewHolder(View view) {
            super(view);
            mTvContent = view.findViewById(R.id.tv_content);
        }
    }
}
