/*
 * Binds the game hub fragment's indicator, pager and hot search text to its layout. Taps on the
 * search area and the service icon go to the fragment's onClick through debouncing listeners. The
 * two clickable views have no fields in the fragment, so they are held here until unbind removes
 * their listeners. A missing view throws during binding, and calling unbind twice throws.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

public class HomeGameHubFragment_ViewBinding implements Unbinder {
    public HomeGameHubFragment target;

    public View viewLayoutSearch;
    public View viewIvTitleService;

    public HomeGameHubFragment_ViewBinding(final HomeGameHubFragment target, View source) {
        this.target = target;

        View view;
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.simple_view_pager_indicator, "field 'mIndicator'", SimpleViewPagerIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.ppx_viewpager, "field 'mViewPager'", ViewPager.class);
        target.mTvSearchHotKey = Utils.findRequiredViewAsType(source, R.id.tv_search_hot_key, "field 'mTvSearchHotKey'", TextView.class);

        view = Utils.findRequiredView(source, R.id.layout_search, "method 'onClick'");
        viewLayoutSearch = view;
        // The fragment tells the two entries apart by view id, so both listeners forward the same
        // call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_title_service, "method 'onClick'");
        viewIvTitleService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HomeGameHubFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind throw instead of running again.
        this.target = null;

        target.mIndicator = null;
        target.mViewPager = null;
        target.mTvSearchHotKey = null;

        viewLayoutSearch.setOnClickListener(null);
        viewLayoutSearch = null;
        viewIvTitleService.setOnClickListener(null);
        viewIvTitleService = null;
    }
}
