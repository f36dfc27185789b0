/*
 * Connects the detail screen's apply and service buttons to its onViewClicked handler through
 * debounced listeners, and detaches them again in unbind. Both views are required, so a layout
 * lacking either id fails when the binding is built. onViewClicked receives the view and branches
 * on its id. unbind clears target first, so a second call throws instead of reaching the view
 * fields it already set to null.
 */
package com.brivivia.android.ui.activity;

import android.view.View;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TransferGameDetailActivity_ViewBinding implements Unbinder {

   public TransferGameDetailActivity target;

   public View btnApplyView;

   public View btnServiceView;

   public TransferGameDetailActivity_ViewBinding(TransferGameDetailActivity target, View source) {
      this.target = target;
      // The string names the handler in the error thrown when btn_apply is missing from the
      // layout.
      View view = Utils.findRequiredView(source, R.id.btn_apply, "method 'onViewClicked'");
      this.btnApplyView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onViewClicked(clicked);
         }
      });
      view = Utils.findRequiredView(source, R.id.btn_service, "method 'onViewClicked'");
      this.btnServiceView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onViewClicked(clicked);
         }
      });
   }

   @Override
   public void unbind() {
      // Reached on a repeated unbind, since the first call nulled target.
      if (this.target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         this.btnApplyView.setOnClickListener(null);
         this.btnApplyView = null;
         this.btnServiceView.setOnClickListener(null);
         this.btnServiceView = null;
      }
   }
}
