/*
 * Binds MainActivity's views in the Butter Knife pattern. The constructor finds each view by id in
 * source, casts it to its field type and stores it on the activity. The splash image and the
 * countdown text get debounced click listeners that forward to onViewClicked. unbind may be called
 * once; it clears the fields and detaches both listeners.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.HomeBottomBar;
import com.brivivia.android.ui.widget.NoviceGuideView;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the bindings as already cleared.
     */
    public MainActivity target;

    /**
     * Kept so unbind can remove the click listeners it set.
     */
    public View splashView;
    public View countDownView;

    public MainActivity_ViewBinding(final MainActivity activity, View source) {
        target = activity;

        activity.mHomeBottombar = Utils.findRequiredViewAsType(
                source, R.id.view_bottombar, "field 'mHomeBottombar'", HomeBottomBar.class);
        activity.mMainPager = Utils.findRequiredViewAsType(
                source, R.id.main_pager, "field 'mMainPager'", ViewPager.class);
        // Looked up as a plain View first so the same instance can take the click listener after
        // the typed cast.
        View view =
                Utils.findRequiredView(source, R.id.iv_splash, "field 'mIvSplash' and method 'onViewClicked'");
        activity.mIvSplash =
                Utils.castView(view, R.id.iv_splash, "field 'mIvSplash'", ImageView.class);
        splashView = view;
        // The debounced listener forwards the click to onViewClicked, which skips the splash.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.mLayoutSplash = Utils.findRequiredViewAsType(
                source, R.id.layout_splash, "field 'mLayoutSplash'", RelativeLayout.class);
        activity.mNoviceGuideView = Utils.findRequiredViewAsType(
                source, R.id.novice_guide_view, "field 'mNoviceGuideView'", NoviceGuideView.class);
        view = Utils.findRequiredView(
                source, R.id.tv_count_down, "field 'mTvCountDown' and method 'onViewClicked'");
        activity.mTvCountDown =
                Utils.castView(view, R.id.tv_count_down, "field 'mTvCountDown'", TextView.class);
        countDownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.mIvFloatView = Utils.findRequiredViewAsType(
                source, R.id.iv_float_view, "field 'mIvFloatView'", ImageView.class);
        activity.mIvFloatViewOther = Utils.findRequiredViewAsType(
                source, R.id.iv_float_view_other, "field 'mIvFloatViewOther'", ImageView.class);
    }

    @Override
    public void unbind() {
        MainActivity activity = target;
        // A second unbind throws instead of running twice.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        activity.mHomeBottombar = null;
        activity.mMainPager = null;
        activity.mIvSplash = null;
        activity.mLayoutSplash = null;
        activity.mNoviceGuideView = null;
        activity.mTvCountDown = null;
        activity.mIvFloatView = null;
        activity.mIvFloatViewOther = null;

        // Detaches the listeners so these views no longer call onViewClicked.
        splashView.setOnClickListener(null);
        splashView = null;
        countDownView.setOnClickListener(null);
        countDownView = null;
    }
}
