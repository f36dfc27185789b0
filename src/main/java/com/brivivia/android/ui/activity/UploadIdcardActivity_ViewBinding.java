/*
 * Connects UploadIdcardActivity's annotated view fields and its onViewClicked handler to the views
 * found under a given root, and undoes both in unbind. The three clickable views are also kept
 * here, so unbind can remove their listeners.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

public class UploadIdcardActivity_ViewBinding implements Unbinder {
    public UploadIdcardActivity target;

    public UploadIdcardActivity_ViewBinding(UploadIdcardActivity target, View source) {
        this.target = target;

        // The required-view helpers fail with the quoted description when the id is absent from
        // the layout or the view has another type.
        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.layout_head, "field 'mLayoutHead' and method 'onViewClicked'");
        target.mLayoutHead = Utils.castView(view, R.id.layout_head, "field 'mLayoutHead'", RelativeLayout.class);
        // Kept so unbind can detach the listener. The local variable view is then reused for the
        // next id.
        headLayoutView = view;
        // DebouncingOnClickListener drops clicks that arrive too soon after another, so a quick
        // double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layout_back, "field 'mLayoutBack' and method 'onViewClicked'");
        target.mLayoutBack = Utils.castView(view, R.id.layout_back, "field 'mLayoutBack'", RelativeLayout.class);
        backLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_upload, "field 'mBtnUpload' and method 'onViewClicked'");
        target.mBtnUpload = Utils.castView(view, R.id.btn_upload, "field 'mBtnUpload'", AlphaButton.class);
        uploadButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvHeadTips = Utils.findRequiredViewAsType(source, R.id.tv_head_tips, "field 'mTvHeadTips'", TextView.class);
        target.mTvBackTips = Utils.findRequiredViewAsType(source, R.id.tv_back_tips, "field 'mTvBackTips'", TextView.class);
    }

    @Override
    public void unbind() {
        UploadIdcardActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvHead = null;
        target.mLayoutHead = null;
        target.mIvBack = null;
        target.mLayoutBack = null;
        target.mBtnUpload = null;
        target.mTvHeadTips = null;
        target.mTvBackTips = null;

        // Removing the listeners stops these views from holding the anonymous listeners, which
        // reference the activity through the captured target.
        headLayoutView.setOnClickListener(null);
        headLayoutView = null;
        backLayoutView.setOnClickListener(null);
        backLayoutView = null;
        uploadButtonView.setOnClickListener(null);
        uploadButtonView = null;
    }

    public View headLayoutView;
    public View backLayoutView;
    public View uploadButtonView;
}
