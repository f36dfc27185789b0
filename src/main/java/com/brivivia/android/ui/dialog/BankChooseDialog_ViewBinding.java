/*
 * Binds the bank dialog's title and list by id and connects the cancel view, which has no field,
 * to the dialog's onClick through a debouncing listener. unbind nulls the fields and detaches that
 * listener. A second call to unbind throws.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;

public class BankChooseDialog_ViewBinding implements Unbinder {
  public BankChooseDialog target;

  public View cancelView;

  public BankChooseDialog_ViewBinding(BankChooseDialog target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The cancel view is looked up only for its click, so the error text names just the method.
    View view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BankChooseDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRecyclerView = null;

    // The cancel view is kept in this class rather than in the dialog, and it is detached here
    // after the dialog's fields are cleared.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
