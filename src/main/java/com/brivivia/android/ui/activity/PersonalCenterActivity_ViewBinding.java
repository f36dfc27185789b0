/*
 * Looks up every view the personal center activity uses inside a given root view, stores each one
 * in the activity's fields, and sends clicks on nine of them to the activity's single onClick
 * method. The constructor does all the binding at once. unbind undoes it, may be called only once,
 * and leaves the activity's view fields null again. The nine clickable views are also kept in this
 * object's own fields, so unbind can still reach them to detach their listeners after it has
 * nulled the activity's fields. The constructor and unbind must stay in step: each view bound in
 * one needs a matching null in the other.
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
import com.brivivia.sdk.ui.widget.button.AlphaImageView;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;

public class PersonalCenterActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that is how a second unbind
   * call is detected.
   */
  public PersonalCenterActivity target;

  /**
   * The close button of the VIP tip, kept as a plain View so unbind can remove its listener after
   * the typed activity field is cleared.
   */
  public View viewCloseOpenVipTip;

  public View viewOpenVipTip;

  public View viewGameOrder;

  public View viewComment;

  public View viewAskAndAnswer;

  public View viewStrategyCollect;

  public View viewMoneyRankingMore;

  public View viewIntegralRankingMore;

  public View viewSignRankingMore;

  /**
   * Each lookup throws IllegalStateException, naming the quoted field, when the id is missing from
   * source; the typed variants also throw when the view has another class. A layout change that
   * drops or retypes one of these ids therefore fails here instead of later with a null. Every
   * click handler passes the clicked view to target.onClick, so the activity must tell the nine
   * sources apart by view id.
   */
  public PersonalCenterActivity_ViewBinding(PersonalCenterActivity target, View source) {
    this.target = target;

    // Bound as a plain View with no cast, so any view class is accepted at this id. The same holds
    // for the status view and the title-bar divider.
    target.mLayoutTop = Utils.findRequiredView(source, R.id.layout_top, "field 'mLayoutTop'");
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", RoundedImageView.class);
    target.mTvOpenVipTip = Utils.findRequiredViewAsType(source, R.id.tv_open_vip_tip, "field 'mTvOpenVipTip'", TextView.class);
    // Clickable views are bound in two steps. findRequiredView gets the raw view for the listener,
    // then castView checks that it is an AlphaImageView before storing it in the activity. The
    // description names both the field and the method, so a missing id reports both.
    viewCloseOpenVipTip = Utils.findRequiredView(source, R.id.alpha_image_view_close_open_vip_tip, "field 'mAlphaImageViewCloseOpenVipTip' and method 'onClick'");
    target.mAlphaImageViewCloseOpenVipTip = Utils.castView(viewCloseOpenVipTip, R.id.alpha_image_view_close_open_vip_tip, "field 'mAlphaImageViewCloseOpenVipTip'", AlphaImageView.class);
    // DebouncingOnClickListener suppresses repeat clicks that arrive in quick succession, so one
    // double tap does not run onClick twice.
    viewCloseOpenVipTip.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The tip row itself is clickable as well as its close button. Both reach the same onClick, so
    // the activity separates them by id.
    viewOpenVipTip = Utils.findRequiredView(source, R.id.layout_open_vip_tip, "field 'mLayoutOpenVipTip' and method 'onClick'");
    target.mLayoutOpenVipTip = Utils.castView(viewOpenVipTip, R.id.layout_open_vip_tip, "field 'mLayoutOpenVipTip'", LinearLayout.class);
    viewOpenVipTip.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mIvGrade = Utils.findRequiredViewAsType(source, R.id.iv_grade, "field 'mIvGrade'", ImageView.class);
    target.mLayoutUserInfo = Utils.findRequiredViewAsType(source, R.id.layout_user_info, "field 'mLayoutUserInfo'", RelativeLayout.class);
    target.mIvMedalRich = Utils.findRequiredViewAsType(source, R.id.iv_medal_rich, "field 'mIvMedalRich'", ImageView.class);
    target.mIvMedalGame = Utils.findRequiredViewAsType(source, R.id.iv_medal_game, "field 'mIvMedalGame'", ImageView.class);
    target.mIvMedalSign = Utils.findRequiredViewAsType(source, R.id.iv_medal_sign, "field 'mIvMedalSign'", ImageView.class);
    target.mIvMedalComment = Utils.findRequiredViewAsType(source, R.id.iv_medal_comment, "field 'mIvMedalComment'", ImageView.class);
    target.mRlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'mRlHeader'", RelativeLayout.class);
    target.mRecyclerViewPlayingLately = Utils.findRequiredViewAsType(source, R.id.recycler_view_playing_lately, "field 'mRecyclerViewPlayingLately'", RecyclerView.class);
    target.mLayoutPlayingLately = Utils.findRequiredViewAsType(source, R.id.layout_playing_lately, "field 'mLayoutPlayingLately'", LinearLayout.class);
    viewGameOrder = Utils.findRequiredView(source, R.id.layout_game_order, "field 'mLayoutGameOrder' and method 'onClick'");
    target.mLayoutGameOrder = Utils.castView(viewGameOrder, R.id.layout_game_order, "field 'mLayoutGameOrder'", LinearLayout.class);
    viewGameOrder.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    viewComment = Utils.findRequiredView(source, R.id.layout_comment, "field 'mLayoutComment' and method 'onClick'");
    target.mLayoutComment = Utils.castView(viewComment, R.id.layout_comment, "field 'mLayoutComment'", LinearLayout.class);
    viewComment.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    viewAskAndAnswer = Utils.findRequiredView(source, R.id.layout_ask_and_answer, "field 'mLayoutAskAndAnswer' and method 'onClick'");
    target.mLayoutAskAndAnswer = Utils.castView(viewAskAndAnswer, R.id.layout_ask_and_answer, "field 'mLayoutAskAndAnswer'", LinearLayout.class);
    viewAskAndAnswer.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    viewStrategyCollect = Utils.findRequiredView(source, R.id.layout_strategy_collect, "field 'mLayoutStrategyCollect' and method 'onClick'");
    target.mLayoutStrategyCollect = Utils.castView(viewStrategyCollect, R.id.layout_strategy_collect, "field 'mLayoutStrategyCollect'", LinearLayout.class);
    viewStrategyCollect.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only the four entry rows above get listeners; this container that holds them is bound
    // without one.
    target.mLayoutInteract = Utils.findRequiredViewAsType(source, R.id.layout_interact, "field 'mLayoutInteract'", LinearLayout.class);
    // Each of the three ranking sections binds the same four views in the same order: list, "more"
    // text, clickable "more" row and section layout. A new ranking section should copy all four
    // lookups and add their four matching nulls in unbind.
    target.mRecyclerViewMoneyRanking = Utils.findRequiredViewAsType(source, R.id.recycler_view_money_ranking, "field 'mRecyclerViewMoneyRanking'", RecyclerView.class);
    target.mTvMoneyRankingMore = Utils.findRequiredViewAsType(source, R.id.tv_money_ranking_more, "field 'mTvMoneyRankingMore'", TextView.class);
    // The listener goes on the "more" row; the TextView bound just above gets none.
    viewMoneyRankingMore = Utils.findRequiredView(source, R.id.layout_money_ranking_more, "field 'mLayoutMoneyRankingMore' and method 'onClick'");
    target.mLayoutMoneyRankingMore = Utils.castView(viewMoneyRankingMore, R.id.layout_money_ranking_more, "field 'mLayoutMoneyRankingMore'", LinearLayout.class);
    viewMoneyRankingMore.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLayoutMoneyRanking = Utils.findRequiredViewAsType(source, R.id.layout_money_ranking, "field 'mLayoutMoneyRanking'", LinearLayout.class);
    target.mRecyclerViewIntegralRanking = Utils.findRequiredViewAsType(source, R.id.recycler_view_integral_ranking, "field 'mRecyclerViewIntegralRanking'", RecyclerView.class);
    target.mTvIntegralRankingMore = Utils.findRequiredViewAsType(source, R.id.tv_integral_ranking_more, "field 'mTvIntegralRankingMore'", TextView.class);
    viewIntegralRankingMore = Utils.findRequiredView(source, R.id.layout_integral_ranking_more, "field 'mLayoutIntegralRankingMore' and method 'onClick'");
    target.mLayoutIntegralRankingMore = Utils.castView(viewIntegralRankingMore, R.id.layout_integral_ranking_more, "field 'mLayoutIntegralRankingMore'", LinearLayout.class);
    viewIntegralRankingMore.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLayoutIntegralRanking = Utils.findRequiredViewAsType(source, R.id.layout_integral_ranking, "field 'mLayoutIntegralRanking'", LinearLayout.class);
    target.mRecyclerViewSignRanking = Utils.findRequiredViewAsType(source, R.id.recycler_view_sign_ranking, "field 'mRecyclerViewSignRanking'", RecyclerView.class);
    target.mTvSignRankingMore = Utils.findRequiredViewAsType(source, R.id.tv_sign_ranking_more, "field 'mTvSignRankingMore'", TextView.class);
    viewSignRankingMore = Utils.findRequiredView(source, R.id.layout_sign_ranking_more, "field 'mLayoutSignRankingMore' and method 'onClick'");
    target.mLayoutSignRankingMore = Utils.castView(viewSignRankingMore, R.id.layout_sign_ranking_more, "field 'mLayoutSignRankingMore'", LinearLayout.class);
    viewSignRankingMore.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLayoutSignRanking = Utils.findRequiredViewAsType(source, R.id.layout_sign_ranking, "field 'mLayoutSignRanking'", LinearLayout.class);
    // The scroll container, the title-bar divider and the remaining text views are bound without
    // listeners.
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mViewDividerTitleBar = Utils.findRequiredView(source, R.id.view_divider_title_bar, "field 'mViewDividerTitleBar'");
    target.mTvTxtLatelyPlaying = Utils.findRequiredViewAsType(source, R.id.tv_txt_lately_playing, "field 'mTvTxtLatelyPlaying'", TextView.class);
    target.mTvTxtInteract = Utils.findRequiredViewAsType(source, R.id.tv_txt_interact, "field 'mTvTxtInteract'", TextView.class);
    target.mTvTxtComment = Utils.findRequiredViewAsType(source, R.id.tv_txt_comment, "field 'mTvTxtComment'", TextView.class);
    target.mTvTxtAskAndAnswer = Utils.findRequiredViewAsType(source, R.id.tv_txt_ask_and_answer, "field 'mTvTxtAskAndAnswer'", TextView.class);
  }

  /**
   * Called once, when the activity no longer needs its views. A second call throws because target
   * is already null.
   */
  @Override
  public void unbind() {
    // Read into a local before this.target is cleared, so the guard and the clearing happen
    // together while the rest of the method can still reach the activity.
    PersonalCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view field lets the view tree be released even if the activity object lives
    // on. This list must match the constructor one for one.
    target.mLayoutTop = null;
    target.mViewStatus = null;
    target.mIvHead = null;
    target.mTvOpenVipTip = null;
    target.mAlphaImageViewCloseOpenVipTip = null;
    target.mLayoutOpenVipTip = null;
    target.mTvNickname = null;
    target.mIvGrade = null;
    target.mLayoutUserInfo = null;
    target.mIvMedalRich = null;
    target.mIvMedalGame = null;
    target.mIvMedalSign = null;
    target.mIvMedalComment = null;
    target.mRlHeader = null;
    target.mRecyclerViewPlayingLately = null;
    target.mLayoutPlayingLately = null;
    target.mLayoutGameOrder = null;
    target.mLayoutComment = null;
    target.mLayoutAskAndAnswer = null;
    target.mLayoutStrategyCollect = null;
    target.mLayoutInteract = null;
    target.mRecyclerViewMoneyRanking = null;
    target.mTvMoneyRankingMore = null;
    target.mLayoutMoneyRankingMore = null;
    target.mLayoutMoneyRanking = null;
    target.mRecyclerViewIntegralRanking = null;
    target.mTvIntegralRankingMore = null;
    target.mLayoutIntegralRankingMore = null;
    target.mLayoutIntegralRanking = null;
    target.mRecyclerViewSignRanking = null;
    target.mTvSignRankingMore = null;
    target.mLayoutSignRankingMore = null;
    target.mLayoutSignRanking = null;
    target.mNestedScrollView = null;
    target.mViewDividerTitleBar = null;
    target.mTvTxtLatelyPlaying = null;
    target.mTvTxtInteract = null;
    target.mTvTxtComment = null;
    target.mTvTxtAskAndAnswer = null;

    // Removing the listeners drops the anonymous handlers from the views; each handler holds the
    // activity through the captured target. The View fields are then nulled, so this object keeps
    // no views either.
    viewCloseOpenVipTip.setOnClickListener(null);
    viewCloseOpenVipTip = null;
    viewOpenVipTip.setOnClickListener(null);
    viewOpenVipTip = null;
    viewGameOrder.setOnClickListener(null);
    viewGameOrder = null;
    viewComment.setOnClickListener(null);
    viewComment = null;
    viewAskAndAnswer.setOnClickListener(null);
    viewAskAndAnswer = null;
    viewStrategyCollect.setOnClickListener(null);
    viewStrategyCollect = null;
    viewMoneyRankingMore.setOnClickListener(null);
    viewMoneyRankingMore = null;
    viewIntegralRankingMore.setOnClickListener(null);
    viewIntegralRankingMore = null;
    viewSignRankingMore.setOnClickListener(null);
    viewSignRankingMore = null;
  }
}
