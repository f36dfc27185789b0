/*
 * Wires the views of a HomeMineFragment layout into the fragment's fields, using ButterKnife's
 * lookup helpers, and sends taps on fourteen of them to the fragment's single onClick method. The
 * constructor walks the inflated source view once. It stores each view on the target and, for
 * clickable ones, also keeps the view in a field of this object and attaches a
 * DebouncingOnClickListener. unbind reverses both halves: it nulls every field it set on the
 * target, then detaches each listener through the kept references. Construction must come first,
 * and unbind succeeds only once.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.stickynavlayout.CanListenScrollNestedScrollView;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;

/**
 * HomeMineFragment 的视图与点击绑定
 * @see HomeMineFragment
 */
public class HomeMineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  public HomeMineFragment target;

  /**
   * Each View field in this class keeps one clickable view after the matching target field is
   * nulled, so unbind can still remove that view's listener.
   */
  public View viewIvHead;

  public View viewCloseEditTip;

  public View viewLogin;

  public View viewIvEdit;

  public View viewVipOperate;

  public View viewLayoutVipTip;

  public View viewBtnCharge;

  public View viewBtnTask;

  public View viewMedalStrategy;

  public View viewIvMsg;

  public View viewIvSetting;

  public View viewMoneyRankingMore;

  public View viewIntegralRankingMore;

  public View viewSignRankingMore;

  /**
   * source must contain every id below. A missing id makes findRequiredView throw
   * IllegalStateException, and its message includes the quoted description. A view of the wrong
   * class makes castView throw as well. Fields are assigned in order, so a failure part-way leaves
   * the earlier fields of target already set.
   */
  public HomeMineFragment_ViewBinding(final HomeMineFragment target, View source) {
    this.target = target;

    // Reused holder for each clickable view between lookup, cast and listener registration.
    View view;
    // findRequiredView returns a plain View, so no cast step is needed for View-typed fields like
    // this one.
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    // Clickable views are fetched once as View and then cast for the typed field. The same object
    // is both stored on the target and kept in viewIvHead for unbind.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'mIvHead' and method 'onClick'");
    target.mIvHead = Utils.castView(view, R.id.iv_head, "field 'mIvHead'", RoundedImageView.class);
    viewIvHead = view;
    // DebouncingOnClickListener drops any tap, on this or another debounced view, that arrives
    // before its posted re-enable runs on the main thread, so a fast double tap reaches onClick
    // once. Every listener here forwards to the same target.onClick, which must tell views apart
    // by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvEditTip = Utils.findRequiredViewAsType(source, R.id.tv_edit_tip, "field 'mTvEditTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.alpha_image_view_close_edit_tip, "field 'mAlphaImageViewCloseEditTip' and method 'onClick'");
    target.mAlphaImageViewCloseEditTip = Utils.castView(view, R.id.alpha_image_view_close_edit_tip, "field 'mAlphaImageViewCloseEditTip'", AlphaImageView.class);
    viewCloseEditTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Layouts that only hold other views are bound without listeners; only views whose description
    // names method 'onClick' get one.
    target.mLayoutEditTip = Utils.findRequiredViewAsType(source, R.id.layout_edit_tip, "field 'mLayoutEditTip'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.alpha_button_login, "field 'mAlphaButtonLogin' and method 'onClick'");
    target.mAlphaButtonLogin = Utils.castView(view, R.id.alpha_button_login, "field 'mAlphaButtonLogin'", AlphaButton.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views are bound with findRequiredViewAsType, which does lookup and cast in one
    // call and fails the same way as the two-step path.
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
    target.mIvGrade = Utils.findRequiredViewAsType(source, R.id.iv_grade, "field 'mIvGrade'", ImageView.class);
    target.mLayoutUserInfo = Utils.findRequiredViewAsType(source, R.id.layout_user_info, "field 'mLayoutUserInfo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'mIvEdit' and method 'onClick'");
    target.mIvEdit = Utils.castView(view, R.id.iv_edit, "field 'mIvEdit'", AlphaImageView.class);
    viewIvEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'mRlHeader'", RelativeLayout.class);
    target.mTvVipTip = Utils.findRequiredViewAsType(source, R.id.tv_vip_tip, "field 'mTvVipTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.alpha_button_vip_operate, "field 'mAlphaButtonVipOperate' and method 'onClick'");
    target.mAlphaButtonVipOperate = Utils.castView(view, R.id.alpha_button_vip_operate, "field 'mAlphaButtonVipOperate'", AlphaButton.class);
    viewVipOperate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A whole LinearLayout is clickable here, in addition to the button inside the same tip area
    // bound just above.
    view = Utils.findRequiredView(source, R.id.layout_vip_tip, "field 'mLayoutVipTip' and method 'onClick'");
    target.mLayoutVipTip = Utils.castView(view, R.id.layout_vip_tip, "field 'mLayoutVipTip'", LinearLayout.class);
    viewLayoutVipTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvGoCoinCountTxt = Utils.findRequiredViewAsType(source, R.id.tv_go_coin_count_txt, "field 'mTvGoCoinCountTxt'", TextView.class);
    target.mTvGoCoinCount = Utils.findRequiredViewAsType(source, R.id.tv_go_coin_count, "field 'mTvGoCoinCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_charge, "field 'mBtnCharge' and method 'onClick'");
    target.mBtnCharge = Utils.castView(view, R.id.btn_charge, "field 'mBtnCharge'", AlphaButton.class);
    viewBtnCharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvPointCount = Utils.findRequiredViewAsType(source, R.id.tv_point_count, "field 'mTvPointCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_task, "field 'mBtnTask' and method 'onClick'");
    target.mBtnTask = Utils.castView(view, R.id.btn_task, "field 'mBtnTask'", AlphaButton.class);
    viewBtnTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_medal_strategy, "field 'mLayoutMedalStrategy' and method 'onClick'");
    target.mLayoutMedalStrategy = Utils.castView(view, R.id.layout_medal_strategy, "field 'mLayoutMedalStrategy'", LinearLayout.class);
    viewMedalStrategy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvMedalRich = Utils.findRequiredViewAsType(source, R.id.iv_medal_rich, "field 'mIvMedalRich'", ImageView.class);
    target.mIvMedalGame = Utils.findRequiredViewAsType(source, R.id.iv_medal_game, "field 'mIvMedalGame'", ImageView.class);
    target.mIvMedalSign = Utils.findRequiredViewAsType(source, R.id.iv_medal_sign, "field 'mIvMedalSign'", ImageView.class);
    target.mIvMedalComment = Utils.findRequiredViewAsType(source, R.id.iv_medal_comment, "field 'mIvMedalComment'", ImageView.class);
    // Each RecyclerView is bound next to the LinearLayout it pairs with. All four are required
    // ids, so the layout must provide them whether or not a section has items.
    target.mRecyclerViewCommon = Utils.findRequiredViewAsType(source, R.id.recycler_view_common, "field 'mRecyclerViewCommon'", RecyclerView.class);
    target.mLayoutCommonServices = Utils.findRequiredViewAsType(source, R.id.layout_common_services, "field 'mLayoutCommonServices'", LinearLayout.class);
    target.mRecyclerViewMore = Utils.findRequiredViewAsType(source, R.id.recycler_view_more, "field 'mRecyclerViewMore'", RecyclerView.class);
    target.mLayoutMoreServices = Utils.findRequiredViewAsType(source, R.id.layout_more_services, "field 'mLayoutMoreServices'", LinearLayout.class);
    // castView accepts only a CanListenScrollNestedScrollView or a subclass under this id; any
    // other scroll view class makes the binding throw.
    target.mCanListenScrollNestedScrollView = Utils.findRequiredViewAsType(source, R.id.can_listen_scroll_nested_scroll_view, "field 'mCanListenScrollNestedScrollView'", CanListenScrollNestedScrollView.class);
    target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mLayoutRefresh'", SwipeRefreshLayout.class);
    target.mTvMineTitle = Utils.findRequiredViewAsType(source, R.id.tv_mine_title, "field 'mTvMineTitle'", TextView.class);
    target.mViewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'mViewBg'");
    view = Utils.findRequiredView(source, R.id.iv_msg, "field 'mIvMsg' and method 'onClick'");
    target.mIvMsg = Utils.castView(view, R.id.iv_msg, "field 'mIvMsg'", AlphaImageView.class);
    viewIvMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The red point is bound as a plain View, while the message count is a TextView so its text
    // can be set.
    target.mViewMsgRedPoint = Utils.findRequiredView(source, R.id.view_msg_red_point, "field 'mViewMsgRedPoint'");
    target.mViewMsgNum = Utils.findRequiredViewAsType(source, R.id.view_msg_num, "field 'mViewMsgNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'mIvSetting' and method 'onClick'");
    target.mIvSetting = Utils.castView(view, R.id.iv_setting, "field 'mIvSetting'", AlphaImageView.class);
    viewIvSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The title bar and its divider are also plain Views, and only their visibility or layout
    // properties are reachable through these fields without a cast.
    target.mLayoutTitleBar = Utils.findRequiredView(source, R.id.layout_title_bar, "field 'mLayoutTitleBar'");
    target.mViewDividerTitleBar = Utils.findRequiredView(source, R.id.view_divider_title_bar, "field 'mViewDividerTitleBar'");
    target.mRecyclerViewMoneyRanking = Utils.findRequiredViewAsType(source, R.id.recycler_view_money_ranking, "field 'mRecyclerViewMoneyRanking'", RecyclerView.class);
    target.mLayoutMoneyRanking = Utils.findRequiredViewAsType(source, R.id.layout_money_ranking, "field 'mLayoutMoneyRanking'", LinearLayout.class);
    target.mRecyclerViewIntegralRanking = Utils.findRequiredViewAsType(source, R.id.recycler_view_integral_ranking, "field 'mRecyclerViewIntegralRanking'", RecyclerView.class);
    target.mLayoutIntegralRanking = Utils.findRequiredViewAsType(source, R.id.layout_integral_ranking, "field 'mLayoutIntegralRanking'", LinearLayout.class);
    target.mRecyclerViewSignRanking = Utils.findRequiredViewAsType(source, R.id.recycler_view_sign_ranking, "field 'mRecyclerViewSignRanking'", RecyclerView.class);
    target.mLayoutSignRanking = Utils.findRequiredViewAsType(source, R.id.layout_sign_ranking, "field 'mLayoutSignRanking'", LinearLayout.class);
    // The three ranking "more" rows are the last click targets. The TextViews bound after them
    // carry no listener of their own.
    view = Utils.findRequiredView(source, R.id.layout_money_ranking_more, "field 'mLayoutMoneyRankingMore' and method 'onClick'");
    target.mLayoutMoneyRankingMore = Utils.castView(view, R.id.layout_money_ranking_more, "field 'mLayoutMoneyRankingMore'", LinearLayout.class);
    viewMoneyRankingMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_integral_ranking_more, "field 'mLayoutIntegralRankingMore' and method 'onClick'");
    target.mLayoutIntegralRankingMore = Utils.castView(view, R.id.layout_integral_ranking_more, "field 'mLayoutIntegralRankingMore'", LinearLayout.class);
    viewIntegralRankingMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sign_ranking_more, "field 'mLayoutSignRankingMore' and method 'onClick'");
    target.mLayoutSignRankingMore = Utils.castView(view, R.id.layout_sign_ranking_more, "field 'mLayoutSignRankingMore'", LinearLayout.class);
    viewSignRankingMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvMoneyRankingMore = Utils.findRequiredViewAsType(source, R.id.tv_money_ranking_more, "field 'mTvMoneyRankingMore'", TextView.class);
    target.mTvIntegralRankingMore = Utils.findRequiredViewAsType(source, R.id.tv_integral_ranking_more, "field 'mTvIntegralRankingMore'", TextView.class);
    target.mTvSignRankingMore = Utils.findRequiredViewAsType(source, R.id.tv_sign_ranking_more, "field 'mTvSignRankingMore'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local before the field is cleared, so the nulling below can
    // proceed while this.target already marks the binding as cleared.
    HomeMineFragment target = this.target;
    // A second call fails here because the first one set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's reference to every bound view, so the fragment no longer keeps them
    // reachable through these fields.
    target.mViewStatus = null;
    target.mIvHead = null;
    target.mTvEditTip = null;
    target.mAlphaImageViewCloseEditTip = null;
    target.mLayoutEditTip = null;
    target.mAlphaButtonLogin = null;
    target.mTvNickname = null;
    target.mTvAccount = null;
    target.mIvGrade = null;
    target.mLayoutUserInfo = null;
    target.mIvEdit = null;
    target.mRlHeader = null;
    target.mTvVipTip = null;
    target.mAlphaButtonVipOperate = null;
    target.mLayoutVipTip = null;
    target.mTvGoCoinCountTxt = null;
    target.mTvGoCoinCount = null;
    target.mBtnCharge = null;
    target.mTvPointCount = null;
    target.mBtnTask = null;
    target.mLayoutMedalStrategy = null;
    target.mIvMedalRich = null;
    target.mIvMedalGame = null;
    target.mIvMedalSign = null;
    target.mIvMedalComment = null;
    target.mRecyclerViewCommon = null;
    target.mLayoutCommonServices = null;
    target.mRecyclerViewMore = null;
    target.mLayoutMoreServices = null;
    target.mCanListenScrollNestedScrollView = null;
    target.mLayoutRefresh = null;
    target.mTvMineTitle = null;
    target.mViewBg = null;
    target.mIvMsg = null;
    target.mViewMsgRedPoint = null;
    target.mViewMsgNum = null;
    target.mIvSetting = null;
    target.mLayoutTitleBar = null;
    target.mViewDividerTitleBar = null;
    target.mRecyclerViewMoneyRanking = null;
    target.mLayoutMoneyRanking = null;
    target.mRecyclerViewIntegralRanking = null;
    target.mLayoutIntegralRanking = null;
    target.mRecyclerViewSignRanking = null;
    target.mLayoutSignRanking = null;
    target.mLayoutMoneyRankingMore = null;
    target.mLayoutIntegralRankingMore = null;
    target.mLayoutSignRankingMore = null;
    target.mTvMoneyRankingMore = null;
    target.mTvIntegralRankingMore = null;
    target.mTvSignRankingMore = null;

    // Listeners are removed through the kept view fields because the target fields were nulled
    // above. Each anonymous listener captures target, so a listener left attached would keep the
    // fragment reachable from the view.
    viewIvHead.setOnClickListener(null);
    viewIvHead = null;
    viewCloseEditTip.setOnClickListener(null);
    viewCloseEditTip = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewIvEdit.setOnClickListener(null);
    viewIvEdit = null;
    viewVipOperate.setOnClickListener(null);
    viewVipOperate = null;
    viewLayoutVipTip.setOnClickListener(null);
    viewLayoutVipTip = null;
    viewBtnCharge.setOnClickListener(null);
    viewBtnCharge = null;
    viewBtnTask.setOnClickListener(null);
    viewBtnTask = null;
    viewMedalStrategy.setOnClickListener(null);
    viewMedalStrategy = null;
    viewIvMsg.setOnClickListener(null);
    viewIvMsg = null;
    viewIvSetting.setOnClickListener(null);
    viewIvSetting = null;
    viewMoneyRankingMore.setOnClickListener(null);
    viewMoneyRankingMore = null;
    viewIntegralRankingMore.setOnClickListener(null);
    viewIntegralRankingMore = null;
    viewSignRankingMore.setOnClickListener(null);
    viewSignRankingMore = null;
  }
}
