/*
 * Binds NewbieWelfareDialog's image, close and go views and sends their clicks to its onClick.
 * Each view is cast to its field type and keeps a reference here so unbind can clear both the
 * dialog fields and the listeners. unbind may run only once.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewbieWelfareDialog_ViewBinding implements Unbinder {
  public NewbieWelfareDialog target;

  public View viewImage;

  public View viewClose;

  public View viewGo;

  public NewbieWelfareDialog_ViewBinding(final NewbieWelfareDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'mIvImage' and method 'onClick'");
    // castView fails with an exception naming the field if the view is not an ImageView.
    target.mIvImage = Utils.castView(view, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    viewImage = view;
    // The debounced listener drops a repeat click that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.btn_go, "field 'mBtnGo' and method 'onClick'");
    // AlphaButton is the field type, so the view with this id must be that class or the cast
    // fails.
    target.mBtnGo = Utils.castView(view, R.id.btn_go, "field 'mBtnGo'", AlphaButton.class);
    viewGo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy keeps the dialog so its fields can be nulled after this.target is cleared; a
    // second call throws.
    NewbieWelfareDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mIvImage = null;
    target.mIvClose = null;
    target.mBtnGo = null;

    // Removes the listeners, which capture the dialog, so the views no longer reach it after
    // unbinding.
    viewImage.setOnClickListener(null);
    viewImage = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewGo.setOnClickListener(null);
    viewGo = null;
  }
}
