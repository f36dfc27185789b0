/*
 * Wires the five views of a question row into a QAListAdapter.AppViewHolder, and detaches them
 * again. The constructor looks up the question text, first-answer text and container, answer count
 * and empty-answer tip by id. unbind nulls them, once, after construction.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivia.android.R;

public class QAListAdapter$AppViewHolder_ViewBinding implements Unbinder {
    public QAListAdapter.AppViewHolder holder;

    public QAListAdapter$AppViewHolder_ViewBinding(QAListAdapter.AppViewHolder apholder, View view) {
        this.holder = apholder;
        // Each lookup fails with an exception naming the quoted field if the id is missing or the
        // view is not the given class.
        apholder.mTvAsk = Utils.findRequiredViewAsType(view, R.id.tv_ask, "field 'mTvAsk'", TextView.class);
        apholder.mTvAnswer = Utils.findRequiredViewAsType(view, R.id.tv_answer, "field 'mTvAnswer'", TextView.class);
        apholder.mLayoutAnswer = Utils.findRequiredViewAsType(view, R.id.layout_answer, "field 'mLayoutAnswer'", LinearLayout.class);
        apholder.mTvAnswerCount = Utils.findRequiredViewAsType(view, R.id.tv_answer_count, "field 'mTvAnswerCount'", TextView.class);
        apholder.mTvAnswerTips = Utils.findRequiredViewAsType(view, R.id.tv_answer_tips, "field 'mTvAnswerTips'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        QAListAdapter.AppViewHolder apholder = this.holder;
        // Calling unbind a second time throws here, because the holder reference was cleared by
        // the first call.
        if (apholder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        apholder.mTvAsk = null;
        apholder.mTvAnswer = null;
        apholder.mLayoutAnswer = null;
        apholder.mTvAnswerCount = null;
        apholder.mTvAnswerTips = null;
    }
}
