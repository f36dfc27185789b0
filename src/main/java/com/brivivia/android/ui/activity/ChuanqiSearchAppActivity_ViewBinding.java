/*
 * Connects ChuanqiSearchAppActivity to its layout. Each required view is looked up in source and
 * stored into the activity's fields. Clicks on four views (search, delete, clear history, back) go
 * to onClick through debouncing listeners. The keyword box, history panel and tag layout are
 * fields only and get no listener here. unbind clears the fields and detaches the four listeners,
 * and a second call throws IllegalStateException.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.TagInfosChuanQiFlowLayout;

public class ChuanqiSearchAppActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings are already
   * cleared.
   */
  public ChuanqiSearchAppActivity target;

  /**
   * These view references are kept only so unbind can remove the click listeners from them.
   */
  public View tvSearchView;

  public View ivDeleteView;

  public View ivHistoryDelView;

  public View btnBackView;

  public ChuanqiSearchAppActivity_ViewBinding(final ChuanqiSearchAppActivity target, View source) {
    this.target = target;

    View view;
    target.mEtKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'mEtKeyword'", EditText.class);
    // mTvSearch is bound as a field as well as wired for clicks, because the activity calls
    // performClick on it to start a search.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onClick'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onClick'");
    target.mIvDelete = Utils.castView(view, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLayoutHistory = Utils.findRequiredView(source, R.id.layout_history, "field 'mLayoutHistory'");
    // Assigned as a plain View with no cast, matching the field's declared type.
    view = Utils.findRequiredView(source, R.id.iv_history_del, "field 'mIvClearHistory' and method 'onClick'");
    target.mIvClearHistory = view;
    ivHistoryDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLayoutHistoryKeys = Utils.findRequiredViewAsType(source, R.id.layout_history_keys, "field 'mLayoutHistoryKeys'", TagInfosChuanQiFlowLayout.class);
    // Back has no field; only its click is routed to onClick.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChuanqiSearchAppActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtKeyword = null;
    target.mTvSearch = null;
    target.mIvDelete = null;
    target.mLayoutHistory = null;
    target.mIvClearHistory = null;
    target.mLayoutHistoryKeys = null;

    // Detaching the listeners stops these views from reaching the activity after unbind.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    ivHistoryDelView.setOnClickListener(null);
    ivHistoryDelView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
