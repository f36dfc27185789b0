/*
 * Connects the five clickable views of FleaMarketActivity (share, apply record, class type, delete
 * and search) to its onClick through debounced listeners. No fields are set on the activity. Each
 * view is kept here only so unbind can remove its listener, and unbind may run only once.
 */
package com.brivivia.android.ui.activity;

import android.view.View;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FleaMarketActivity_ViewBinding implements Unbinder {
  private FleaMarketActivity target;

  private View viewShare;

  private View viewApplyRecord;

  private View viewClassType;

  private View viewDelete;

  private View viewSearch;

  public FleaMarketActivity_ViewBinding(final FleaMarketActivity target, View source) {
    this.target = target;

    View view;
    // Each id must exist in the layout; otherwise Utils.findRequiredView throws, naming the
    // onClick method in the message.
    view = Utils.findRequiredView(source, R.id.iv_title_share, "method 'onClick'");
    viewShare = view;
    // Debouncing ignores a rapid second tap, so for example the search page is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_apply_record, "method 'onClick'");
    viewApplyRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_class_type, "method 'onClick'");
    viewClassType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onClick'");
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_search, "method 'onClick'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FleaMarketActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if(target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Clearing each listener drops that view's reference back to the activity.
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewApplyRecord.setOnClickListener(null);
    viewApplyRecord = null;
    viewClassType.setOnClickListener(null);
    viewClassType = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
