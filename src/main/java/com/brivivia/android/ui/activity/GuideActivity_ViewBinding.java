/*
 * Wires GuideActivity to its layout: the constructor looks up the pager, the indicator row and the
 * go button in the given root. The Utils lookups fail when an id is missing or has the wrong type.
 * Clicks on the go button are routed to onViewClicked. unbind clears the fields and the listener
 * and can run only once.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

public class GuideActivity_ViewBinding implements Unbinder {

    public GuideActivity target;
    /**
     * Kept so unbind can still detach the click listener after the target's field has been nulled.
     */
    public View goButtonView;

    public GuideActivity_ViewBinding(GuideActivity target, View view) {
        this.target = target;
        target.mViewPager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mLayoutIndicator = Utils.findRequiredViewAsType(view, R.id.layout_indicator, "field 'mLayoutIndicator'", LinearLayout.class);
        View goButton = Utils.findRequiredView(view, R.id.btn_go, "field 'mBtnGo' and method 'onViewClicked'");
        target.mBtnGo = Utils.castView(goButton, R.id.btn_go, "field 'mBtnGo'", AlphaButton.class);
        goButtonView = goButton;
        // The debouncing listener drops a click that arrives right after another, so a fast double
        // tap reaches onViewClicked once.
        goButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        GuideActivity target = this.target;
        // The first unbind nulls target, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mLayoutIndicator = null;
        target.mBtnGo = null;

        goButtonView.setOnClickListener(null);
        goButtonView = null;
    }
}
