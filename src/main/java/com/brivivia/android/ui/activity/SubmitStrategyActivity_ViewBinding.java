/*
 * Binds the image grid, the two text fields and the submit button into the activity, and routes
 * submit clicks to onViewClicked. It keeps the clicked view so that unbind can detach its listener
 * as well as clear the fields.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;

public class SubmitStrategyActivity_ViewBinding implements Unbinder {
    public SubmitStrategyActivity target;

    public View submitView;

    public SubmitStrategyActivity_ViewBinding(SubmitStrategyActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
        // One lookup serves both the field and the click method, so the description string names
        // both for the error raised when the view is missing.
        View view = Utils.findRequiredView(source, R.id.tv_title_text_submit, "field 'mTvTitleTextSubmit' and method 'onViewClicked'");
        target.mTvTitleTextSubmit = Utils.castView(view, R.id.tv_title_text_submit, "field 'mTvTitleTextSubmit'", Button.class);
        submitView = view;
        // A DebouncingOnClickListener drops clicks that arrive in quick succession, which limits
        // repeated submits.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
            
        });
    }

    @Override
    public void unbind() {
        SubmitStrategyActivity target = this.target;
        // A second unbind call throws, because target is cleared on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mEtTitle = null;
        target.mEtContent = null;
        target.mTvTitleTextSubmit = null;

        // Detaches the listener before dropping the reference, so the view no longer calls into
        // the activity.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
