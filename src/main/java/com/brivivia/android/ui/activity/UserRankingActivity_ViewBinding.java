/*
 * Binds the ranking screen's question icon, tab indicator and pager to its fields and sends icon
 * clicks to onViewClick. unbind may run once; it clears the three fields and removes the icon's
 * listener through the view kept here.
 */
package com.brivivia.android.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;

public class UserRankingActivity_ViewBinding implements Unbinder {
    public UserRankingActivity target;

    /**
     * Kept so unbind can remove the listener after the target's mIvTitleQuestion has been nulled.
     */
    public View viewIvTitleQuestion;

    public UserRankingActivity_ViewBinding(final UserRankingActivity target, View source) {
        this.target = target;

        // Throws with the quoted field text if the id is missing or the view is not an
        // AlphaImageView.
        View view = Utils.findRequiredView(source, R.id.iv_title_question, "field 'mIvTitleQuestion' and method 'onViewClick'");
        target.mIvTitleQuestion = Utils.castView(view, R.id.iv_title_question, "field 'mIvTitleQuestion'", AlphaImageView.class);
        viewIvTitleQuestion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // The pager and indicator get no listener here; the activity wires them in initPages.
        target.mSimpleViewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.simple_view_pager_indicator, "field 'mSimpleViewPagerIndicator'", SimpleViewPagerIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        UserRankingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing this first makes a second unbind throw instead of repeating the work.
        this.target = null;

        target.mIvTitleQuestion = null;
        target.mSimpleViewPagerIndicator = null;
        target.mViewPager = null;

        viewIvTitleQuestion.setOnClickListener(null);
        viewIvTitleQuestion = null;
    }
}
