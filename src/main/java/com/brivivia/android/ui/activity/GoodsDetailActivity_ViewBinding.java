/*
 * Connects GoodsDetailActivity's annotated fields and click handler to the views under a given
 * root, and later disconnects them. The constructor looks up each id under source, failing with
 * the quoted field description when a view is missing or of the wrong type, and gives the five
 * clickable views a debounced listener that forwards to target.onClick. unbind nulls every field
 * the constructor set and detaches those five listeners; because it clears target, a second call
 * throws.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.button.MagicButton;

/**
 * Keeps the target and the five clickable views so that unbind can still reach the listeners after
 * the target's fields are nulled.
 */
public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  public GoodsDetailActivity target;

  /**
   * Stored apart from target.mIvGameIcon because unbind nulls the target fields before it removes
   * the listeners.
   */
  public View viewIvGameIcon;

  public View viewIvMore;

  public View viewTvSubmit;

  public View viewTvOperate;

  public View viewTvModify;

  /**
   * source is the root view to search; every lookup is required, so if a layout drops or retypes
   * one of these ids, binding fails here rather than at first use.
   */
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found untyped and then cast, so the same view can be kept for listener
    // removal; the description names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.iv_game_icon, "field 'mIvGameIcon' and method 'onClick'");
    target.mIvGameIcon = Utils.castView(view, R.id.iv_game_icon, "field 'mIvGameIcon'", ImageView.class);
    viewIvGameIcon = view;
    // The debouncing listener lets one click through and ignores further clicks until it
    // re-enables itself, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler use the combined typed lookup and are not kept here.
    target.mTvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
    target.mTvGameClassName = Utils.findRequiredViewAsType(source, R.id.tv_game_class_name, "field 'mTvGameClassName'", TextView.class);
    target.mTvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'mTvFileSize'", TextView.class);
    target.mBtnMagic = Utils.findRequiredViewAsType(source, R.id.btn_magic, "field 'mBtnMagic'", MagicButton.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvAltName = Utils.findRequiredViewAsType(source, R.id.tv_alt_name, "field 'mTvAltName'", TextView.class);
    target.mTvServerName = Utils.findRequiredViewAsType(source, R.id.tv_server_name, "field 'mTvServerName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mLayoutSecondPwd = Utils.findRequiredViewAsType(source, R.id.layout_second_pwd, "field 'mLayoutSecondPwd'", LinearLayout.class);
    target.mTvSecondPwdTxt = Utils.findRequiredViewAsType(source, R.id.tv_second_pwd_txt, "field 'mTvSecondPwdTxt'", TextView.class);
    target.mTvSecondPwd = Utils.findRequiredViewAsType(source, R.id.tv_second_pwd, "field 'mTvSecondPwd'", TextView.class);
    target.mTvSecondPwdTip = Utils.findRequiredViewAsType(source, R.id.tv_second_pwd_tip, "field 'mTvSecondPwdTip'", TextView.class);
    target.mTvVerifyDesc = Utils.findRequiredViewAsType(source, R.id.tv_verify_desc, "field 'mTvVerifyDesc'", TextView.class);
    target.mTvVerifySuccess = Utils.findRequiredViewAsType(source, R.id.tv_verify_success, "field 'mTvVerifySuccess'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mRecyclerViewImages = Utils.findRequiredViewAsType(source, R.id.recycler_view_images, "field 'mRecyclerViewImages'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'onClick'");
    target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    viewIvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRecyclerViewRelative = Utils.findRequiredViewAsType(source, R.id.recycler_view_relative, "field 'mRecyclerViewRelative'", RecyclerView.class);
    target.mLayoutRelativeTrade = Utils.findRequiredViewAsType(source, R.id.layout_relative_trade, "field 'mLayoutRelativeTrade'", LinearLayout.class);
    target.mNestedScrollview = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'mNestedScrollview'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onClick'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLayoutSubmit = Utils.findRequiredViewAsType(source, R.id.layout_submit, "field 'mLayoutSubmit'", LinearLayout.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvStatusTips = Utils.findRequiredViewAsType(source, R.id.tv_status_tips, "field 'mTvStatusTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_operate, "field 'mTvOperate' and method 'onClick'");
    target.mTvOperate = Utils.castView(view, R.id.tv_operate, "field 'mTvOperate'", TextView.class);
    viewTvOperate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify, "field 'mTvModify' and method 'onClick'");
    target.mTvModify = Utils.castView(view, R.id.tv_modify, "field 'mTvModify'", TextView.class);
    viewTvModify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLayoutStatus = Utils.findRequiredViewAsType(source, R.id.layout_status, "field 'mLayoutStatus'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer holds the activity.
    this.target = null;

    // Nulling the views is what the activity's later null checks, such as the one in onDestroy,
    // detect.
    target.mIvGameIcon = null;
    target.mTvGameName = null;
    target.mTvGameClassName = null;
    target.mTvFileSize = null;
    target.mBtnMagic = null;
    target.mTvTime = null;
    target.mTvAltName = null;
    target.mTvServerName = null;
    target.mTvPrice = null;
    target.mLayoutSecondPwd = null;
    target.mTvSecondPwdTxt = null;
    target.mTvSecondPwd = null;
    target.mTvSecondPwdTip = null;
    target.mTvVerifyDesc = null;
    target.mTvVerifySuccess = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mRecyclerViewImages = null;
    target.mIvMore = null;
    target.mRecyclerViewRelative = null;
    target.mLayoutRelativeTrade = null;
    target.mNestedScrollview = null;
    target.mTvSubmit = null;
    target.mLayoutSubmit = null;
    target.mTvStatus = null;
    target.mTvStatusTips = null;
    target.mTvOperate = null;
    target.mTvModify = null;
    target.mLayoutStatus = null;

    // Listeners are removed through the stored views, since the target fields were nulled above;
    // each removal also drops the listener's reference to target.
    viewIvGameIcon.setOnClickListener(null);
    viewIvGameIcon = null;
    viewIvMore.setOnClickListener(null);
    viewIvMore = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewTvOperate.setOnClickListener(null);
    viewTvOperate = null;
    viewTvModify.setOnClickListener(null);
    viewTvModify = null;
  }
}
