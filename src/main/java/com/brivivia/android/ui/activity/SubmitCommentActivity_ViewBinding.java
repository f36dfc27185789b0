/*
 * Binds the SubmitCommentActivity view fields to views found in a source view and routes clicks on
 * the comment-rule link and the submit button to onViewClicked. The constructor fills the fields
 * and attaches the listeners; unbind reverses this once, clearing the fields and both click
 * listeners, and a second unbind throws.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.StarBar;

public class SubmitCommentActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    public SubmitCommentActivity target;

    /**
     * Both listener views are kept only so unbind can remove the click listeners attached to them.
     */
    public View commentRuleView;

    public View titleTextSubmitView;

    public SubmitCommentActivity_ViewBinding(final SubmitCommentActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the field, if the view is missing or has another
        // type, so layout ids and field types have to match.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_comment_rule, "field 'mTvCommentRule' and method 'onViewClicked'");
        target.mTvCommentRule = Utils.castView(view, R.id.tv_comment_rule, "field 'mTvCommentRule'", TextView.class);
        commentRuleView = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // which keeps a quick double tap on submit from calling onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
        target.mStarbarScore = Utils.findRequiredViewAsType(source, R.id.starbar_score, "field 'mStarbarScore'", StarBar.class);
        target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
        target.mTvScoreResult = Utils.findRequiredViewAsType(source, R.id.tv_score_result, "field 'mTvScoreResult'", TextView.class);
        target.mLayoutScore = Utils.findRequiredViewAsType(source, R.id.layout_score, "field 'mLayoutScore'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_title_text_submit, "field 'mTvTitleTextSubmit' and method 'onViewClicked'");
        target.mTvTitleTextSubmit = Utils.castView(view, R.id.tv_title_text_submit, "field 'mTvTitleTextSubmit'", Button.class);
        titleTextSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SubmitCommentActivity target = this.target;
        // target is cleared first, so the else branch catches a second unbind before the listener
        // views, already null, would be touched.
        if (target != null) {
            this.target = null;

            target.mRecyclerView = null;
            target.mTvCommentRule = null;
            target.mEtContent = null;
            target.mStarbarScore = null;
            target.mTvScore = null;
            target.mTvScoreResult = null;
            target.mLayoutScore = null;
            target.mTvTitleTextSubmit = null;

            commentRuleView.setOnClickListener(null);
            commentRuleView = null;
            titleTextSubmitView.setOnClickListener(null);
            titleTextSubmitView = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
