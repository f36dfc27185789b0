/*
 * Connects GameRecommendDialog's @BindView fields to the views in its layout. The constructor
 * looks up each id in the source view and stores the match in the dialog's public field. unbind
 * sets those fields back to null and may be called only once.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.Utils;

public class GameRecommendDialog_ViewBinding implements Unbinder {
  public GameRecommendDialog target;

  public GameRecommendDialog_ViewBinding(GameRecommendDialog target, View source) {
    this.target = target;

    // findRequiredView fails with an exception naming the field if no view with the id exists. The
    // AsType form also checks that the view has the expected class.
    target.mIvClose = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose'");
    target.mLayoutContent = Utils.findRequiredView(source, R.id.layout_content, "field 'mLayoutContent'");
    target.mIvGameIcon = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'mIvGameIcon'", ImageView.class);
    target.mTvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'mTvFileSize'", TextView.class);
    target.mIvScore = Utils.findRequiredView(source, R.id.iv_score, "field 'mIvScore'");
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mRvGift = Utils.findRequiredViewAsType(source, R.id.rv_gift_bag, "field 'mRvGift'", RecyclerView.class);
    target.mCbNoReminder = Utils.findRequiredViewAsType(source, R.id.cb_no_reminder, "field 'mCbNoReminder'", CheckBox.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the target after the field is cleared, so its views can still be nulled
    // below. A second call finds null and throws.
    GameRecommendDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mIvClose = null;
    target.mLayoutContent = null;
    target.mIvGameIcon = null;
    target.mTvGameName = null;
    target.mTvType = null;
    target.mTvFileSize = null;
    target.mIvScore = null;
    target.mTvScore = null;
    target.mRvGift = null;
    target.mCbNoReminder = null;
  }
}
