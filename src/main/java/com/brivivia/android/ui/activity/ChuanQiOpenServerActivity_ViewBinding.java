/*
 * Connects ChuanQiOpenServerActivity to its layout. The constructor looks up each required view in
 * source and stores the typed ones into the activity's fields. It also routes clicks on seven
 * views to onViewClick through debouncing listeners. The view references it keeps exist so unbind
 * can detach those listeners again. unbind clears the activity's fields and listeners, and a
 * second call throws IllegalStateException.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;

public class ChuanQiOpenServerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; it also serves as the flag that detects a repeated
   * unbind.
   */
  public ChuanQiOpenServerActivity target;

  /**
   * Each clickable view is kept here only so unbind can remove its listener; the keyword box and
   * the three tab buttons are also set into the activity's typed fields.
   */
  public View etKeywordView;

  public View btnTodayView;

  public View btnFutureView;

  public View btnHistoryView;

  public View btnBackView;

  public View layoutSearchView;

  public View tvSearchView;

  public ChuanQiOpenServerActivity_ViewBinding(final ChuanQiOpenServerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source, and the description string names
    // the field and method in that failure message.
    view = Utils.findRequiredView(source, R.id.et_keyword, "field 'mEtKeyword' and method 'onViewClick'");
    target.mEtKeyword = Utils.castView(view, R.id.et_keyword, "field 'mEtKeyword'", EditText.class);
    etKeywordView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so a quick double tap does not switch tabs or open search twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_today, "field 'mBtnToday' and method 'onViewClick'");
    target.mBtnToday = Utils.castView(view, R.id.btn_today, "field 'mBtnToday'", Button.class);
    btnTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_future, "field 'mBtnFuture' and method 'onViewClick'");
    target.mBtnFuture = Utils.castView(view, R.id.btn_future, "field 'mBtnFuture'", Button.class);
    btnFutureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_history, "field 'mBtnHistory' and method 'onViewClick'");
    target.mBtnHistory = Utils.castView(view, R.id.btn_history, "field 'mBtnHistory'", Button.class);
    btnHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The newest-time bar and its text are fields only and get no click listener.
    target.mLayoutNewestTime = Utils.findRequiredView(source, R.id.layout_newest_time, "field 'mLayoutNewestTime'");
    target.mTvNewestTime = Utils.findRequiredViewAsType(source, R.id.tv_newest_time, "field 'mTvNewestTime'", TextView.class);
    // btn_back, layout_search and tv_search have no field in the activity; only their clicks are
    // wired to onViewClick.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_search, "method 'onViewClick'");
    layoutSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClick'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local before nulling the field, so the activity's fields can still be
    // cleared below.
    ChuanQiOpenServerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtKeyword = null;
    target.mBtnToday = null;
    target.mBtnFuture = null;
    target.mBtnHistory = null;
    target.mLayoutNewestTime = null;
    target.mTvNewestTime = null;

    // Listeners are removed from the kept views so those views no longer reach the activity after
    // unbind.
    etKeywordView.setOnClickListener(null);
    etKeywordView = null;
    btnTodayView.setOnClickListener(null);
    btnTodayView = null;
    btnFutureView.setOnClickListener(null);
    btnFutureView = null;
    btnHistoryView.setOnClickListener(null);
    btnHistoryView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    layoutSearchView.setOnClickListener(null);
    layoutSearchView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
