/*
 * Connects the question page's answer block to QaDetailActivity.onClick through a debouncing
 * listener, and removes that link again in unbind.
 */
package com.brivivia.android.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;

public class QaDetailActivity_ViewBinding implements Unbinder {
  public QaDetailActivity activity;

  public View layoutAnswerView;

  public QaDetailActivity_ViewBinding(final QaDetailActivity activity, View source) {
    this.activity = activity;

    View view;
    // findRequiredView throws if the layout has no layout_answer view.
    view = Utils.findRequiredView(source, R.id.layout_answer, "method 'onClick'");
    layoutAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first call already cleared activity.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    layoutAnswerView.setOnClickListener(null);
    layoutAnswerView = null;
  }
}
