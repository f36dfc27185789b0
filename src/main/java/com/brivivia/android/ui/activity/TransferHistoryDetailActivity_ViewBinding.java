/*
 * Binds the history detail screen's single service button to onViewClicked with a debounced
 * listener, and undoes this in unbind. The view is looked up as required, so the layout must
 * contain btn_service. unbind sets target to null before detaching, so a repeated call throws the
 * IllegalStateException rather than failing on the cleared view field.
 */
package com.brivivia.android.ui.activity;

import android.view.View;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TransferHistoryDetailActivity_ViewBinding implements Unbinder {

   public TransferHistoryDetailActivity target;

   public View btnServiceView;

   public TransferHistoryDetailActivity_ViewBinding(TransferHistoryDetailActivity target, View source) {
      this.target = target;
      // The string names the handler in the error thrown when btn_service is missing from the
      // layout.
      View view = Utils.findRequiredView(source, R.id.btn_service, "method 'onViewClicked'");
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
      if (this.target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         this.btnServiceView.setOnClickListener(null);
         this.btnServiceView = null;
      }
   }
}
