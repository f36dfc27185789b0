/*
 * Binds the about-QA text view into QAListActivity and sends clicks on it and on the question row
 * to the activity's onClick. unbind clears the field and both listeners, and throws if called
 * twice.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;

public class QAListActivity_ViewBinding implements Unbinder {
  public QAListActivity target;

  public View viewAboutQa;

  public View viewQuestion;

  public QAListActivity_ViewBinding(QAListActivity target, View source) {
    this.target = target;

    viewAboutQa = Utils.findRequiredView(source, R.id.tv_about_qa, "field 'mTvAboutQa' and method 'onClick'");
    target.mTvAboutQa = Utils.castView(viewAboutQa, R.id.tv_about_qa, "field 'mTvAboutQa'", TextView.class);
    viewAboutQa.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The question row has no field in the activity. It is looked up only to attach its listener,
    // and a missing id still throws.
    viewQuestion = Utils.findRequiredView(source, R.id.layout_question, "method 'onClick'");
    viewQuestion.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    QAListActivity target = this.target;
    // A second unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAboutQa = null;

    // Detaching the listeners removes the captured activity reference from both views.
    viewAboutQa.setOnClickListener(null);
    viewAboutQa = null;
    viewQuestion.setOnClickListener(null);
    viewQuestion = null;
  }
}
