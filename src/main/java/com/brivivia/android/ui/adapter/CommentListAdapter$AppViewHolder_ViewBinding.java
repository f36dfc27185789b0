/*
 * Connects each view field of a comment row holder to its view in an inflated row, and later
 * releases those fields. ButterKnife.bind in the holder's constructor finds this class by the
 * holder's binary class name plus "_ViewBinding" and calls the constructor, which fills every
 * field at once. unbind reverses that and may run only once, because it clears the stored target
 * first.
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

public class CommentListAdapter$AppViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; it becomes null after unbind, and that null is what marks
   * the bindings as cleared.
   */
  public CommentListAdapter.AppViewHolder target;

  public CommentListAdapter$AppViewHolder_ViewBinding(CommentListAdapter.AppViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. A missing id
    // or a view of another class throws IllegalStateException naming the field from the quoted
    // text, so a layout without any one of these views fails when the row is created rather than
    // on first use.
    target.layoutAnswerUserInfo = Utils.findRequiredViewAsType(source, R.id.layout_answer_user_info, "field 'layoutAnswerUserInfo'", LinearLayout.class);
    target.mIvMedalComment = Utils.findRequiredViewAsType(source, R.id.iv_medal_comment, "field 'mIvMedalComment'", ImageView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", ExpandTextView.class);
    target.mViewNinePhoto = Utils.findRequiredViewAsType(source, R.id.view_nine_photo, "field 'mViewNinePhoto'", NineGridlayout.class);
    target.mTvShowAll = Utils.findRequiredViewAsType(source, R.id.tv_show_all, "field 'mTvShowAll'", TextView.class);
    target.mTvReplyList = Utils.findRequiredViewAsType(source, R.id.tv_reply_list, "field 'mTvReplyList'", TextView.class);
    target.mTvAllReply = Utils.findRequiredViewAsType(source, R.id.tv_all_reply, "field 'mTvAllReply'", TextView.class);
    target.mLayoutReply = Utils.findRequiredViewAsType(source, R.id.layout_reply, "field 'mLayoutReply'", LinearLayout.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mLayoutScore = Utils.findRequiredViewAsType(source, R.id.layout_score, "field 'mLayoutScore'", LinearLayout.class);
    target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    target.mLayoutCommentNum = Utils.findRequiredViewAsType(source, R.id.layout_comment_num, "field 'mLayoutCommentNum'", LinearLayout.class);
    target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'mTvCommentNum'", TextView.class);
    target.mLayoutPraiseNum = Utils.findRequiredViewAsType(source, R.id.layout_praise_num, "field 'mLayoutPraiseNum'", LinearLayout.class);
    target.mIvPraise = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'mIvPraise'", ImageView.class);
    target.mTvPraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_praise_num, "field 'mTvPraiseNum'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentListAdapter.AppViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views; the holder's fields
    // then stay null unless it is bound again.
    target.layoutAnswerUserInfo = null;
    target.mIvMedalComment = null;
    target.mTvContent = null;
    target.mViewNinePhoto = null;
    target.mTvShowAll = null;
    target.mTvReplyList = null;
    target.mTvAllReply = null;
    target.mLayoutReply = null;
    target.mTvTime = null;
    target.mTvScore = null;
    target.mLayoutScore = null;
    target.mTvDelete = null;
    target.mLayoutCommentNum = null;
    target.mTvCommentNum = null;
    target.mLayoutPraiseNum = null;
    target.mIvPraise = null;
    target.mTvPraiseNum = null;
  }
}
