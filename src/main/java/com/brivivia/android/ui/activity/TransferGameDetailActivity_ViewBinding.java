package com.brivivia.android.ui.activity;

import android.view.View;

import butterknife.Unbinder;

import com.brivivia.android.R;

import o0.b_2;
import o0.c_2;

/**
 * Wires the apply and service buttons of the detail screen to onViewClicked.
 */
public class TransferGameDetailActivity_ViewBinding implements Unbinder {

   public TransferGameDetailActivity target;

   public View btnApplyView;

   public View btnServiceView;

   public TransferGameDetailActivity_ViewBinding(TransferGameDetailActivity target, View source) {
      this.target = target;
      View view = c_2.b(source, R.id.btn_apply, "method 'onViewClicked'");
      this.btnApplyView = view;
      view.setOnClickListener(new b_2() {
         @Override
         public void b(View clicked) {
            target.onViewClicked(clicked);
         }
      });
      view = c_2.b(source, R.id.btn_service, "method 'onViewClicked'");
      this.btnServiceView = view;
      view.setOnClickListener(new b_2() {
         @Override
         public void b(View clicked) {
            target.onViewClicked(clicked);
         }
      });
   }

   @Override
   public void unbind() {
      // Calling unbind twice throws instead of silently doing nothing.
      if (this.target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         // Clearing the listeners drops the reference chain back to the destroyed activity.
         this.btnApplyView.setOnClickListener(null);
         this.btnApplyView = null;
         this.btnServiceView.setOnClickListener(null);
         this.btnServiceView = null;
      }
   }
}
