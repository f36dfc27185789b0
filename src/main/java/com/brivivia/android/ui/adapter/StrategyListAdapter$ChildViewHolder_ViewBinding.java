/*
 * Resolves the banner image and the title, intro, time and praise-count texts of
 * StrategyListAdapter.ChildViewHolder from the row view, casting each one to its widget type.
 * unbind nulls all five. A second unbind throws because target has already been cleared.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivivia.android.R;

public class StrategyListAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  public StrategyListAdapter.ChildViewHolder target;

  public StrategyListAdapter$ChildViewHolder_ViewBinding(
      StrategyListAdapter.ChildViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type stops binding here instead of surfacing later in
    // onBindViewHolder.
    target.mIvBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'mIvBanner'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'mTvIntro'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvPraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_praise_num, "field 'mTvPraiseNum'", TextView.class);
  }

  @Override
  public void unbind() {
    StrategyListAdapter.ChildViewHolder target = this.target;
    if(target == null) throw new IllegalStateException("Bindings already cleared.");;
    this.target = null;

    target.mIvBanner = null;
    target.mTvTitle = null;
    target.mTvIntro = null;
    target.mTvTime = null;
    target.mTvPraiseNum = null;
  }
}
