/*
 * Binds CommentDetailActivity's comment text, praise button and praise count views from a source
 * view, and sends clicks on the first two to the activity's onClick. The constructor fills the
 * activity fields and keeps the two clickable views so that unbind can detach their listeners.
 * unbind can run only once: a second call finds target null and throws.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

public class CommentDetailActivity_ViewBinding implements Unbinder {
  public CommentDetailActivity target;

  /**
   * Kept apart from target.mTvComment so unbind can still clear this view's listener after the
   * activity fields are nulled.
   */
  public View viewTvComment;

  public View viewBtnPraise;

  public CommentDetailActivity_ViewBinding(final CommentDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'mTvComment' and method 'onClick'");
    target.mTvComment = Utils.castView(view, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    viewTvComment = view;
    // The debouncing listener ignores rapid repeat clicks and passes one click, with the clicked
    // view, to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_praise, "field 'mBtnPraise' and method 'onClick'");
    target.mBtnPraise = Utils.castView(view, R.id.btn_praise, "field 'mBtnPraise'", AlphaButton.class);
    viewBtnPraise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The praise count has no click handler, so this binder keeps no view reference for it.
    target.mTvPraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_praise_num, "field 'mTvPraiseNum'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvComment = null;
    target.mBtnPraise = null;
    target.mTvPraiseNum = null;

    viewTvComment.setOnClickListener(null);
    viewTvComment = null;
    viewBtnPraise.setOnClickListener(null);
    viewBtnPraise = null;
  }
}
