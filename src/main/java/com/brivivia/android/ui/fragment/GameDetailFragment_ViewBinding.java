/*
 * Connects GameDetailFragment's view fields to views in the inflated layout and wires its three
 * clickable layouts to onClick. The constructor looks up each view by ID and fails with the
 * field's description if one is missing or has the wrong type. unbind must run once, when the view
 * goes away: it nulls every field on the fragment, detaches the click listeners, and throws if
 * called a second time.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.AvoidVerticalScrollRecycleView;
import com.brivivia.android.ui.widget.ExpandTextView;
import com.brivivia.android.ui.widget.stickynavlayout.CanListenScrollNestedScrollView;

/**
 * Keeps the fragment only until unbind, then drops the reference.
 */
public class GameDetailFragment_ViewBinding implements Unbinder {
  public GameDetailFragment target;

  public GameDetailFragment_ViewBinding(GameDetailFragment target, View source) {
    this.target = target;

    target.mViewDividerQq = Utils.findRequiredView(source, R.id.view_divider_qq, "field 'mViewDividerQq'");
    target.mTvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'mTvQq'", TextView.class);
    View view;
    // The description names both the field and the method, so a missing view reports both.
    view = Utils.findRequiredView(source, R.id.layout_qq, "field 'mLayoutQq' and method 'onClick'");
    target.mLayoutQq = Utils.castView(view, R.id.layout_qq, "field 'mLayoutQq'", LinearLayout.class);
    // Kept here as well because unbind nulls the fragment's field before it detaches this
    // listener.
    qqLayoutView = view;
    // The debouncing listener ignores rapid repeat taps and forwards the rest to the fragment's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mEtvGameWelfare = Utils.findRequiredViewAsType(source, R.id.etv_game_welfare, "field 'mEtvGameWelfare'", ExpandTextView.class);
    target.mViewShowWelfare = Utils.findRequiredView(source, R.id.layout_show_welfare, "field 'mViewShowWelfare'");
    target.mViewRetractWelfare = Utils.findRequiredView(source, R.id.layout_retract_welfare, "field 'mViewRetractWelfare'");
    target.mLlWelfare = Utils.findRequiredViewAsType(source, R.id.ll_welfare, "field 'mLlWelfare'", LinearLayout.class);
    target.mTvRebate = Utils.findRequiredViewAsType(source, R.id.tv_rebate, "field 'mTvRebate'", TextView.class);
    // Stored as a plain View, since the fragment declares this field as View and not as a layout
    // type.
    view = Utils.findRequiredView(source, R.id.layout_request_rebate, "field 'mLayoutRequestRebate' and method 'onClick'");
    target.mLayoutRequestRebate = view;
    rebateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTvRebateDes = Utils.findRequiredViewAsType(source, R.id.tv_rebate_des, "field 'mTvRebateDes'", TextView.class);
    target.mLlRebate = Utils.findRequiredViewAsType(source, R.id.ll_rebate, "field 'mLlRebate'", LinearLayout.class);
    target.mRecyclerViewPhoto = Utils.findRequiredViewAsType(source, R.id.recycler_view_photo, "field 'mRecyclerViewPhoto'", AvoidVerticalScrollRecycleView.class);
    target.mEtvGameIntro = Utils.findRequiredViewAsType(source, R.id.etv_game_intro, "field 'mEtvGameIntro'", ExpandTextView.class);
    target.mLayoutShowIntro = Utils.findRequiredView(source, R.id.layout_show_intro, "field 'mLayoutShowIntro'");
    target.mLayoutRetractIntro = Utils.findRequiredView(source, R.id.layout_retract_intro, "field 'mLayoutRetractIntro'");
    target.mLlGameIntro = Utils.findRequiredViewAsType(source, R.id.ll_game_intro, "field 'mLlGameIntro'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_all_question, "field 'mLayoutAllQuestion' and method 'onClick'");
    target.mLayoutAllQuestion = view;
    allQuestionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTvAllQuestionNum = Utils.findRequiredViewAsType(source, R.id.tv_all_question_num, "field 'mTvAllQuestionNum'", TextView.class);
    target.mRecyclerViewQuestion = Utils.findRequiredViewAsType(source, R.id.recycler_view_question, "field 'mRecyclerViewQuestion'", RecyclerView.class);
    target.mRecyclerViewVip = Utils.findRequiredViewAsType(source, R.id.recycler_view_vip, "field 'mRecyclerViewVip'", RecyclerView.class);
    target.mLlVip = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'mLlVip'", LinearLayout.class);
    target.mRecyclerRelativeGames = Utils.findRequiredViewAsType(source, R.id.recycler_relative_games, "field 'mRecyclerRelativeGames'", RecyclerView.class);
    target.mLlRelativeGames = Utils.findRequiredViewAsType(source, R.id.ll_relative_games, "field 'mLlRelativeGames'", LinearLayout.class);
    target.mNestedScrollview = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'mNestedScrollview'", CanListenScrollNestedScrollView.class);
  }

  @Override
  public void unbind() {
    GameDetailFragment target = this.target;
    // A second unbind finds target null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewDividerQq = null;
    target.mTvQq = null;
    target.mLayoutQq = null;
    target.mEtvGameWelfare = null;
    target.mViewShowWelfare = null;
    target.mViewRetractWelfare = null;
    target.mLlWelfare = null;
    target.mTvRebate = null;
    target.mLayoutRequestRebate = null;
    target.mTvRebateDes = null;
    target.mLlRebate = null;
    target.mRecyclerViewPhoto = null;
    target.mEtvGameIntro = null;
    target.mLayoutShowIntro = null;
    target.mLayoutRetractIntro = null;
    target.mLlGameIntro = null;
    target.mLayoutAllQuestion = null;
    target.mTvAllQuestionNum = null;
    target.mRecyclerViewQuestion = null;
    target.mRecyclerViewVip = null;
    target.mLlVip = null;
    target.mRecyclerRelativeGames = null;
    target.mLlRelativeGames = null;
    target.mNestedScrollview = null;

    // Listeners are removed through the binding's own references, since the fragment's fields are
    // already null by this point.
    qqLayoutView.setOnClickListener(null);
    qqLayoutView = null;
    rebateLayoutView.setOnClickListener(null);
    rebateLayoutView = null;
    allQuestionLayoutView.setOnClickListener(null);
    allQuestionLayoutView = null;
  }

  /**
   * The three fields below hold the clickable layouts so unbind can detach their listeners.
   */
  public View qqLayoutView;

  public View rebateLayoutView;

  public View allQuestionLayoutView;
}
