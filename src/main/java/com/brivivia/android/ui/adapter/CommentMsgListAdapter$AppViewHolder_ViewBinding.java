package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import binding.support.ViewFinder;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.ExpandTextView;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;

public class CommentMsgListAdapter$AppViewHolder_ViewBinding implements Unbinder {
  public CommentMsgListAdapter.AppViewHolder target;

  public CommentMsgListAdapter$AppViewHolder_ViewBinding(CommentMsgListAdapter.AppViewHolder target,
      View source) {
    this.target = target;

    target.mIvUserhead = ViewFinder.findRequiredViewAsType(source, R.id.iv_userhead, "field 'mIvUserhead'", RoundedImageView.class);
    target.mTvTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvType = ViewFinder.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvTime = ViewFinder.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvComment = ViewFinder.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", ExpandTextView.class);
    target.mTvShowAll = ViewFinder.findRequiredViewAsType(source, R.id.tv_show_all, "field 'mTvShowAll'", TextView.class);
    target.mTvMyComment = ViewFinder.findRequiredViewAsType(source, R.id.tv_my_comment, "field 'mTvMyComment'", TextView.class);
    target.mTvJump = ViewFinder.findRequiredViewAsType(source, R.id.tv_jump, "field 'mTvJump'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentMsgListAdapter.AppViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
