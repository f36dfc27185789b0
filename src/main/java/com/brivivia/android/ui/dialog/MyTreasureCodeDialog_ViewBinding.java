/*
 * Connects MyTreasureCodeDialog's code text view to the view with the matching id. unbind sets the
 * field back to null and throws IllegalStateException if it is called a second time.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.Utils;

public class MyTreasureCodeDialog_ViewBinding implements Unbinder {
  public MyTreasureCodeDialog target;

  public MyTreasureCodeDialog_ViewBinding(MyTreasureCodeDialog target, View source) {
    this.target = target;

    target.mTvMyCode = Utils.findRequiredViewAsType(source, R.id.tv_my_code, "field 'mTvMyCode'", TextView.class);
  }

  @Override
  public void unbind() {
    MyTreasureCodeDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTvMyCode = null;
  }
}
