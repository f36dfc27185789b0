/*
 * Connects an UpdateAppDialog to the views in its layout. The constructor looks up each required
 * view by id, stores it in the dialog's fields, and sends clicks on the cancel and confirm buttons
 * to the dialog's onViewClicked. unbind reverses this once: it nulls the dialog's view fields and
 * removes both click listeners, and a second call throws IllegalStateException.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

public class UpdateAppDialog_ViewBinding implements Unbinder {
    /**
     * The dialog whose fields are filled. unbind sets it to null, and that null is how a repeated
     * unbind is detected.
     */
    public UpdateAppDialog target;
    /**
     * Kept only so unbind can detach the listener from the cancel button.
     */
    public View cancelButtonView;
    public View confirmButtonView;

    public UpdateAppDialog_ViewBinding(final UpdateAppDialog target, View source) {
        this.target = target;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        // Looked up as a plain View because the same view is used for both the field cast and the
        // click listener. If the id is absent, Utils.findRequiredView throws and uses this
        // description to name the field and method.
        View view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onViewClicked'");
        target.mBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'mBtnCancel'", AlphaButton.class);
        cancelButtonView = view;
        // Both buttons share onViewClicked, so the dialog tells them apart by the view passed in.
        // The debouncing listener suppresses rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
        target.mBtnConfirm = Utils.castView(view2, R.id.btn_confirm, "field 'mBtnConfirm'", AlphaButton.class);
        confirmButtonView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mSpaceBottom = Utils.findRequiredViewAsType(source, R.id.space_bottom, "field 'mSpaceBottom'", Space.class);
        target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressbar'", ProgressBar.class);
        target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
        target.mLayoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'mLayoutProgress'", LinearLayout.class);
        target.mLayoutBtn = Utils.findRequiredViewAsType(source, R.id.layout_btn, "field 'mLayoutBtn'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        UpdateAppDialog target = this.target;
        // Copying target into a local lets the check and the clearing use one reference. A second
        // unbind finds null here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTvTitle = null;
        target.mTvContent = null;
        target.mBtnCancel = null;
        target.mBtnConfirm = null;
        target.mSpaceBottom = null;
        target.mProgressbar = null;
        target.mTvProgress = null;
        target.mLayoutProgress = null;
        target.mLayoutBtn = null;
        // Listeners are removed through the saved views rather than the dialog's fields, because
        // those fields were already nulled above.
        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
        confirmButtonView.setOnClickListener(null);
        confirmButtonView = null;
    }
}
