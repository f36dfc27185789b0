/*
 * Wires OpenServerActivity's views from the source view: the share icon, which is also given a
 * debounced click listener that calls onViewClick, plus the indicator and pager. The icon view is
 * kept in shareView so unbind can take away its listener. unbind clears all three activity fields,
 * the listener and the target, and throws if called again.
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

/**
 * 描述: 开服表
 */
public class OpenServerActivity_ViewBinding implements Unbinder {
  public OpenServerActivity target;

  /**
   * Held only so unbind can remove the click listener from this view.
   */
  public View shareView;

  public OpenServerActivity_ViewBinding(final OpenServerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView lets the same lookup serve both the field and the
    // click binding.
    view = Utils.findRequiredView(source, R.id.iv_title_share, "field 'mIvTitleShare' and method 'onViewClick'");
    target.mIvTitleShare = Utils.castView(view, R.id.iv_title_share, "field 'mIvTitleShare'", ImageView.class);
    shareView = view;
    // DebouncingOnClickListener suppresses extra taps that arrive before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The target is final so the anonymous listener can use it.
        target.onViewClick(clickedView);
      }
    });
    target.mSimpleViewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.simple_view_pager_indicator, "field 'mSimpleViewPagerIndicator'", SimpleViewPagerIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OpenServerActivity target = this.target;
    // A null target means unbind already ran, so shareView is null too and cannot be reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTitleShare = null;
    target.mSimpleViewPagerIndicator = null;
    target.mViewPager = null;

    // Removing the listener here drops its reference to the activity, which it holds through the
    // captured target.
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
