/*
 * Wires the question row holder's title and reply-count text views to their layout ids, and later
 * clears them. The constructor assigns both fields from the inflated row. unbind releases the
 * holder and both fields, and throws if it is called a second time.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivivia.android.R;

public class GameDetailQuestionAdapter$ChildViewHolder_ViewBinding implements Unbinder {
    public GameDetailQuestionAdapter.ChildViewHolder target;

    public GameDetailQuestionAdapter$ChildViewHolder_ViewBinding(GameDetailQuestionAdapter.ChildViewHolder childViewHolder, View view) {
        this.target = childViewHolder;
        // Both ids must exist in the row and be TextViews, or the lookup fails at bind time.
        childViewHolder.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        childViewHolder.mTvReplyNum = Utils.findRequiredViewAsType(view, R.id.tv_reply_num, "field 'mTvReplyNum'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        GameDetailQuestionAdapter.ChildViewHolder childViewHolder = this.target;
        if (childViewHolder != null) {
            // Dropping target first sends a second unbind to the exception below.
            this.target = null;
            childViewHolder.mTvTitle = null;
            childViewHolder.mTvReplyNum = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
