/*
 * Connects the eight view fields of a notice row holder to views in an inflated row, and clears
 * them again. ButterKnife.bind in the holder's constructor finds this class by name and runs the
 * constructor; unbind may run only once.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.ExpandTextView;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;

public class CommentMsgListAdapter$AppViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  public CommentMsgListAdapter.AppViewHolder target;

  public CommentMsgListAdapter$AppViewHolder_ViewBinding(CommentMsgListAdapter.AppViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another class, throws IllegalStateException naming the field when
    // the row is created.
    target.mIvUserhead = Utils.findRequiredViewAsType(source, R.id.iv_userhead, "field 'mIvUserhead'", RoundedImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", ExpandTextView.class);
    target.mTvShowAll = Utils.findRequiredViewAsType(source, R.id.tv_show_all, "field 'mTvShowAll'", TextView.class);
    target.mTvMyComment = Utils.findRequiredViewAsType(source, R.id.tv_my_comment, "field 'mTvMyComment'", TextView.class);
    target.mTvJump = Utils.findRequiredViewAsType(source, R.id.tv_jump, "field 'mTvJump'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentMsgListAdapter.AppViewHolder target = this.target;
    // A repeated unbind throws, because the first one already set target to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the holder's references to the row's views.
    target.mIvUserhead = null;
    target.mTvTitle = null;
    target.mTvType = null;
    target.mTvTime = null;
    target.mTvComment = null;
    target.mTvShowAll = null;
    target.mTvMyComment = null;
    target.mTvJump = null;
  }
}
