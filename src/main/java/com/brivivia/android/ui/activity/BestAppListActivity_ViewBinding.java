/*
 * Binds the good games screen's keyword box, delete icon, pager indicator, divider and pager into
 * the activity, and sends the delete icon's clicks to the activity's onClick. The constructor sets
 * every field and the listener. unbind clears them all in one call and may run only once.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

/**
 * The views of the good games screen; the delete icon's click goes to onClick.
 */
public class BestAppListActivity_ViewBinding implements Unbinder {
  public BestAppListActivity target;

  /**
   * Kept so that unbind can take the click listener off the same view.
   */
  public View deleteView;

  public BestAppListActivity_ViewBinding(final BestAppListActivity target, View source) {
    this.target = target;

    View view;
    target.mEtKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'mEtKeyword'", EditText.class);
    // Looked up as a plain View first because the listener goes on it; castView then checks that
    // it is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onClick'");
    target.mIvDelete = Utils.castView(view, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    deleteView = view;
    // The debouncing listener drops a tap that follows another one too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mSimpleViewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.simple_view_pager_indicator, "field 'mSimpleViewPagerIndicator'", SimpleViewPagerIndicator.class);
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BestAppListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtKeyword = null;
    target.mIvDelete = null;
    target.mSimpleViewPagerIndicator = null;
    target.mViewLine = null;
    target.mViewPager = null;

    // Removing the listener releases the anonymous class that holds the activity.
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
