/*
 * Butter Knife binding for SubmitQAActivity: the constructor finds the content field, service
 * text, tips layout and title-bar submit button in the root view and assigns them to the
 * activity's fields. Clicks on the service text and on the submit button both go to the same
 * onViewClicked, which tells them apart by view id. Both listeners debounce repeated taps. unbind
 * clears the four fields and both listeners, and a second call throws IllegalStateException.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;

public class SubmitQAActivity_ViewBinding implements Unbinder {
    public SubmitQAActivity target;
    /**
     * These two views are kept only so unbind can remove their click listeners.
     */
    public View viewTvService;
    public View viewTvTitleTextSubmit;

    public SubmitQAActivity_ViewBinding(final SubmitQAActivity submitQAActivity, View view) {
        this.target = submitQAActivity;
        submitQAActivity.mEtContent = Utils.findRequiredViewAsType(view, R.id.et_content, "field 'mEtContent'", EditText.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_service, "field 'mTvService' and method 'onViewClicked'");
        submitQAActivity.mTvService = Utils.castView(findRequiredView, R.id.tv_service, "field 'mTvService'", TextView.class);
        this.viewTvService = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                submitQAActivity.onViewClicked(view2);
            }
        });
        submitQAActivity.mLayoutTips = Utils.findRequiredViewAsType(view, R.id.layout_tips, "field 'mLayoutTips'", LinearLayout.class);
        // Looked up as a plain View first so the same instance serves as the cast Button field and
        // as the click target.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tv_title_text_submit, "field 'mTvTitleTextSubmit' and method 'onViewClicked'");
        submitQAActivity.mTvTitleTextSubmit = Utils.castView(findRequiredView2, R.id.tv_title_text_submit, "field 'mTvTitleTextSubmit'", Button.class);
        this.viewTvTitleTextSubmit = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                submitQAActivity.onViewClicked(view2);
            }
        });
    }

    @Override
    public void unbind() {
        SubmitQAActivity submitQAActivity = this.target;
        if (submitQAActivity != null) {
            this.target = null;
            submitQAActivity.mEtContent = null;
            submitQAActivity.mTvService = null;
            submitQAActivity.mLayoutTips = null;
            submitQAActivity.mTvTitleTextSubmit = null;
            // Detaching the listeners stops later taps from reaching an activity whose view fields
            // have just been set to null.
            this.viewTvService.setOnClickListener(null);
            this.viewTvService = null;
            this.viewTvTitleTextSubmit.setOnClickListener(null);
            this.viewTvTitleTextSubmit = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
