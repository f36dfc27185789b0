/*
 * Binds HomeRebateFragment's title text and two title icons, and sends taps on both icons through
 * debounced listeners to onViewClicked, which branches on the view id. The two View fields keep
 * the clickable views so unbind can detach their listeners after nulling the fragment's fields. A
 * second unbind throws IllegalStateException.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;

/**
 *  HomeRebateFragment 的视图与点击绑定
 *  @see HomeRebateFragment
 */
public class HomeRebateFragment_ViewBinding implements Unbinder {
  public HomeRebateFragment target;

  public View viewIvTitleService;

  public View viewIvTitleApplyRecord;

  /**
   * Utils throws IllegalStateException if source lacks any of the three ids, or if either icon is
   * not an AlphaImageView.
   */
  public HomeRebateFragment_ViewBinding(final HomeRebateFragment target, View source) {
    this.target = target;

    View view;
    target.mTvTitlebarName = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_name, "field 'mTvTitlebarName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_service, "field 'mIvTitleService' and method 'onViewClicked'");
    target.mIvTitleService = Utils.castView(view, R.id.iv_title_service, "field 'mIvTitleService'", AlphaImageView.class);
    viewIvTitleService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_apply_record, "field 'mIvTitleApplyRecord' and method 'onViewClicked'");
    target.mIvTitleApplyRecord = Utils.castView(view, R.id.iv_title_apply_record, "field 'mIvTitleApplyRecord'", AlphaImageView.class);
    viewIvTitleApplyRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeRebateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitlebarName = null;
    target.mIvTitleService = null;
    target.mIvTitleApplyRecord = null;

    // The anonymous listeners capture target, so they are removed here through the kept views once
    // the fragment's fields are cleared.
    viewIvTitleService.setOnClickListener(null);
    viewIvTitleService = null;
    viewIvTitleApplyRecord.setOnClickListener(null);
    viewIvTitleApplyRecord = null;
  }
}
