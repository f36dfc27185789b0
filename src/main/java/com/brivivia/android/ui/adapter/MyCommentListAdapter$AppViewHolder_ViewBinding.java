/*
 * Binds each view field of a comment-list row holder to its view in the row layout, and clears
 * those fields again on request. The constructor takes the holder and the row's root view. It
 * looks up every field's id under that root, casts the view to the field's type and assigns it.
 * unbind then nulls the same fields, and it can do so only once. ButterKnife.bind, called from the
 * holder's constructor, finds this class by name, so the name must match the holder's binary class
 * name plus the suffix.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.ExpandTextView;
import com.brivivia.android.ui.widget.gridpic.NineGridlayout;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;

public class MyCommentListAdapter$AppViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets this to null, which is how the object records
   * that its bindings are cleared.
   */
  public MyCommentListAdapter.AppViewHolder target;

  /**
   * Each lookup throws if the id is missing under source or the view is not of the requested
   * class; the quoted field name appears in that error message.
   */
  public MyCommentListAdapter$AppViewHolder_ViewBinding(MyCommentListAdapter.AppViewHolder target, View source) {
    this.target = target;

    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mIvUserhead = Utils.findRequiredViewAsType(source, R.id.iv_userhead, "field 'mIvUserhead'", RoundedImageView.class);
    target.mLayoutHeadGame = Utils.findRequiredViewAsType(source, R.id.layout_head_game, "field 'mLayoutHeadGame'", LinearLayout.class);
    target.mTvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
    target.mTvGameClassName = Utils.findRequiredViewAsType(source, R.id.tv_game_class_name, "field 'mTvGameClassName'", TextView.class);
    target.mLayoutHeadStrategy = Utils.findRequiredViewAsType(source, R.id.layout_head_strategy, "field 'mLayoutHeadStrategy'", LinearLayout.class);
    target.mTvStrategyTitle = Utils.findRequiredViewAsType(source, R.id.tv_strategy_title, "field 'mTvStrategyTitle'", TextView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mLayoutScore = Utils.findRequiredViewAsType(source, R.id.layout_score, "field 'mLayoutScore'", LinearLayout.class);
    // The content view is bound as ExpandTextView, so tv_content in the row layout must be that
    // widget or a subclass of it.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", ExpandTextView.class);
    target.mViewNinePhoto = Utils.findRequiredViewAsType(source, R.id.view_nine_photo, "field 'mViewNinePhoto'", NineGridlayout.class);
    target.mTvShowAll = Utils.findRequiredViewAsType(source, R.id.tv_show_all, "field 'mTvShowAll'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    target.mLayoutCommentNum = Utils.findRequiredViewAsType(source, R.id.layout_comment_num, "field 'mLayoutCommentNum'", LinearLayout.class);
    target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'mTvCommentNum'", TextView.class);
    target.mLayoutPraiseNum = Utils.findRequiredViewAsType(source, R.id.layout_praise_num, "field 'mLayoutPraiseNum'", LinearLayout.class);
    target.mIvPraise = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'mIvPraise'", ImageView.class);
    target.mTvPraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_praise_num, "field 'mTvPraiseNum'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the field into a local before clearing it, so the nulling below still reaches the
    // holder.
    MyCommentListAdapter.AppViewHolder target = this.target;
    // A second call finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is reset here, so a field added to one list must
    // also be added to the other.
    target.mIvIcon = null;
    target.mIvUserhead = null;
    target.mLayoutHeadGame = null;
    target.mTvGameName = null;
    target.mTvGameClassName = null;
    target.mLayoutHeadStrategy = null;
    target.mTvStrategyTitle = null;
    target.mTvScore = null;
    target.mLayoutScore = null;
    target.mTvContent = null;
    target.mViewNinePhoto = null;
    target.mTvShowAll = null;
    target.mTvTime = null;
    target.mTvDelete = null;
    target.mLayoutCommentNum = null;
    target.mTvCommentNum = null;
    target.mLayoutPraiseNum = null;
    target.mIvPraise = null;
    target.mTvPraiseNum = null;
  }
}
