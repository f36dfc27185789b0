/*
 * Finds every view the trial task detail screen needs inside the given root view and assigns it to
 * the activity's matching field. The sign-up button and the app card both send clicks to the
 * activity's single onClick, which tells them apart by view id. The constructor must run before
 * the activity touches any of these fields, and unbind reverses it once by nulling the fields and
 * detaching both click listeners. The two clickable views are kept here as well, because unbind
 * needs them after the activity's own fields are cleared.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.TagInfosLayout;
import com.brivivia.android.ui.widget.TagsLayout;
import com.brivivia.android.ui.widget.TimerTextView;
import com.brivivia.android.ui.widget.button.MagicButton;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TrialTaskDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  public TrialTaskDetailActivity target;

  /**
   * Kept only to detach the sign-up button's listener in unbind.
   */
  public View btTrialStateView;

  /**
   * Kept only to detach the app card's listener in unbind.
   */
  public View layoutAppItemView;

  public TrialTaskDetailActivity_ViewBinding(TrialTaskDetailActivity target, View source) {
    this.target = target;

    target.mViewScroll = Utils.findRequiredViewAsType(source,R.id.view_scroll, "field 'mViewScroll'", NestedScrollView.class);
    // Assigned as a plain View with no cast, matching the field's View type.
    target.mViewStatus = Utils.findRequiredView(source,R.id.view_status, "field 'mViewStatus'");
    target.mLayoutTitle = Utils.findRequiredViewAsType(source,R.id.layout_title, "field 'mLayoutTitle'", LinearLayout.class);
    target.mViewContent = Utils.findRequiredViewAsType(source,R.id.view_content, "field 'mViewContent'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source,R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The same view becomes both the button field and the click source; castView then fails if it
    // is not an AlphaButton.
    View view = Utils.findRequiredView(source,R.id.bt_trial_state, "field 'mBtTrialState' and method 'onClick'");
    target.mBtTrialState = Utils.castView(view,R.id.bt_trial_state, "field 'mBtTrialState'", AlphaButton.class);
    btTrialStateView = view;
    // Repeat taps arriving too close together are ignored, which keeps a double tap from sending
    // two sign-up requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.mTvIntegralDesc = Utils.findRequiredViewAsType(source,R.id.tv_integral_desc, "field 'mTvIntegralDesc'", TextView.class);
    target.mTvTimer = Utils.findRequiredViewAsType(source,R.id.tv_timer, "field 'mTvTimer'", TimerTextView.class);
    target.mIvBg = Utils.findRequiredViewAsType(source,R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source,R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source,R.id.layout_app_item, "field 'mLayoutAppItem' and method 'onClick'");
    // The app card needs no cast because the field is a plain View.
    target.mLayoutAppItem = view;
    layoutAppItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.mTagInfosLayout = Utils.findRequiredViewAsType(source,R.id.taginfos_layout, "field 'mTagInfosLayout'", TagInfosLayout.class);
    target.mTagsLayout = Utils.findRequiredViewAsType(source,R.id.tags_layout, "field 'mTagsLayout'", TagsLayout.class);
    target.mTvClass = Utils.findRequiredViewAsType(source,R.id.tv_class, "field 'mTvClass'", TextView.class);
    target.mTvFileSize = Utils.findRequiredViewAsType(source,R.id.tv_file_size, "field 'mTvFileSize'", TextView.class);
    target.mIvAppIcon = Utils.findRequiredViewAsType(source,R.id.iv_app_icon, "field 'mIvAppIcon'", ImageView.class);
    target.mTvGameName = Utils.findRequiredViewAsType(source,R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
    target.mBtnMagic = Utils.findRequiredViewAsType(source,R.id.btn_magic, "field 'mBtnMagic'", MagicButton.class);
    target.mTvWelfareTips = Utils.findRequiredViewAsType(source,R.id.tv_welfare_tips, "field 'mTvWelfareTips'", TextView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source,R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mLayoutScore = Utils.findRequiredViewAsType(source,R.id.layout_score, "field 'mLayoutScore'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TrialTaskDetailActivity target = this.target;
    // A second unbind throws rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewScroll = null;
    target.mViewStatus = null;
    target.mLayoutTitle = null;
    target.mViewContent = null;
    target.mRecyclerView = null;
    target.mBtTrialState = null;
    target.mTvIntegralDesc = null;
    target.mTvTimer = null;
    target.mIvBg = null;
    target.mSwipeRefreshLayout = null;
    target.mLayoutAppItem = null;
    target.mTagInfosLayout = null;
    target.mTagsLayout = null;
    target.mTvClass = null;
    target.mTvFileSize = null;
    target.mIvAppIcon = null;
    target.mTvGameName = null;
    target.mBtnMagic = null;
    target.mTvWelfareTips = null;
    target.mTvScore = null;
    target.mLayoutScore = null;

    // Detaching the listeners ends the views' hold on the activity through the anonymous listener
    // objects.
    btTrialStateView.setOnClickListener(null);
    btTrialStateView = null;
    layoutAppItemView.setOnClickListener(null);
    layoutAppItemView = null;
  }
}
