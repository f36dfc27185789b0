/*
 * Connects VideoCommentDialog to its views: the constructor looks up the close button and the
 * comment row in the source view, stores them in the dialog's fields and routes both clicks into
 * the dialog's single onClick. unbind reverses this and can succeed only once.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VideoCommentDialog_ViewBinding implements Unbinder {
    public VideoCommentDialog target;

    public View viewIvTitleClose;
    public View viewLayoutComment;

    public VideoCommentDialog_ViewBinding(final VideoCommentDialog target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from the source view; the quoted text names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.iv_title_close, "field 'mIvTitleClose' and method 'onClick'");
        target.mIvTitleClose = Utils.castView(view, R.id.iv_title_close, "field 'mIvTitleClose'", AlphaImageView.class);
        viewIvTitleClose = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks before they reach the
        // dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.layout_comment, "field 'mLayoutComment' and method 'onClick'");
        target.mLayoutComment = Utils.castView(view, R.id.layout_comment, "field 'mLayoutComment'", AlphaLinearLaoyut.class);
        viewLayoutComment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        VideoCommentDialog target = this.target;
        // A second unbind fails here because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvTitleClose = null;
        target.mLayoutComment = null;

        viewIvTitleClose.setOnClickListener(null);
        viewIvTitleClose = null;
        viewLayoutComment.setOnClickListener(null);
        viewLayoutComment = null;
    }
}
