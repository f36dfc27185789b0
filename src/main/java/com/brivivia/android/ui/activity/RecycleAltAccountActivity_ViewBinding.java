/*
 * Binds the alt-account recycle page's title question icon, tab indicator and pager into
 * RecycleAltAccountActivity, and routes debounced taps on the icon to its onViewClick. unbind
 * releases all three fields and the icon's listener.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

public class RecycleAltAccountActivity_ViewBinding implements Unbinder {
  public RecycleAltAccountActivity activity;

  public View titleQuestionView;

  public RecycleAltAccountActivity_ViewBinding(final RecycleAltAccountActivity activity, View source) {
    this.activity = activity;

    View view;
    // The icon is both a field and a click target, so one lookup feeds the cast, the saved
    // titleQuestionView and the listener.
    view = Utils.findRequiredView(source, R.id.iv_title_question, "field 'mIvTitleQuestion' and method 'onViewClick'");
    activity.mIvTitleQuestion = Utils.castView(view, R.id.iv_title_question, "field 'mIvTitleQuestion'", ImageView.class);
    titleQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClick(v);
      }
    });
    // The indicator and the pager get no listener here; the activity wires them itself in
    // setupViews.
    activity.mSimpleViewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.simple_view_pager_indicator, "field 'mSimpleViewPagerIndicator'", SimpleViewPagerIndicator.class);
    activity.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    RecycleAltAccountActivity target = this.activity;
    // A second unbind throws, because the first call clears activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.mIvTitleQuestion = null;
    target.mSimpleViewPagerIndicator = null;
    target.mViewPager = null;

    titleQuestionView.setOnClickListener(null);
    titleQuestionView = null;
  }
}
