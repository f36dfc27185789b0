/*
 * Wires four views of the submit-transfer screen to the activity's single onViewClicked handler,
 * then removes that wiring again in unbind. The constructor looks up each required view by id in
 * the source view and keeps a reference to it. It then installs a debounced listener that passes
 * the clicked view on, so the handler must tell the four views apart by id. unbind may run only
 * once: it clears the target first, then detaches each listener and drops each view reference.
 */
package com.brivivia.android.ui.activity;

import android.view.View;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SubmitTransferGameActivity_ViewBinding implements Unbinder {

   public SubmitTransferGameActivity target;

   public View btnSubmitView;

   public View exitGameView;

   public View exitChlAccountView;

   public View schemeView;

   public SubmitTransferGameActivity_ViewBinding(SubmitTransferGameActivity target, View source) {
      this.target = target;
      // findRequiredView throws if the id is missing from the source layout; the string names the
      // bound handler in that error message.
      View view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
      this.btnSubmitView = view;
      // Each listener passes the clicked view itself, not its id, so one handler can serve all
      // four views.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onViewClicked(clicked);
         }
      });
      view = Utils.findRequiredView(source, R.id.layout_exit_game, "method 'onViewClicked'");
      this.exitGameView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onViewClicked(clicked);
         }
      });
      view = Utils.findRequiredView(source, R.id.layout_exit_chl_account, "method 'onViewClicked'");
      this.exitChlAccountView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onViewClicked(clicked);
         }
      });
      view = Utils.findRequiredView(source, R.id.layout_scheme, "method 'onViewClicked'");
      this.schemeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onViewClicked(clicked);
         }
      });
   }

   @Override
   public void unbind() {
      // A second unbind call lands here because the first call already set target to null.
      if (this.target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         this.btnSubmitView.setOnClickListener(null);
         this.btnSubmitView = null;
         this.exitGameView.setOnClickListener(null);
         this.exitGameView = null;
         this.exitChlAccountView.setOnClickListener(null);
         this.exitChlAccountView = null;
         this.schemeView.setOnClickListener(null);
         this.schemeView = null;
      }
   }
}
