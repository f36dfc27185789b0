/*
 * Connects CollectStrategyActivity's @BindView fields and its @OnClick handler to views in the
 * inflated layout, and undoes that in unbind. The constructor looks each view up by id in source
 * and writes it straight into the activity's public fields. unbind clears those fields and the
 * click listener, and may run only once for each binding.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.container.CollectStrategyMyGameHView;
import com.brivivia.android.ui.widget.container.CollectStrategyRecGameVView;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;

public class CollectStrategyActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  public CollectStrategyActivity target;

  /**
   * Held separately so unbind can remove the click listener even after mLayoutShowTips has been
   * nulled.
   */
  public View layoutShowTipsView;

  public CollectStrategyActivity_ViewBinding(CollectStrategyActivity target, View source) {
    this.target = target;

    // Each lookup throws with the field name in its message if the id is missing, so the layout
    // must contain every one of these views.
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", LinearLayout.class);
    target.mViewScroll = Utils.findRequiredViewAsType(source, R.id.view_scroll, "field 'mViewScroll'", NestedScrollView.class);
    target.mViewContent = Utils.findRequiredViewAsType(source, R.id.view_content, "field 'mViewContent'", LinearLayout.class);
    target.mCollectionMyGame = Utils.findRequiredViewAsType(source, R.id.collection_my_game, "field 'mCollectionMyGame'", CollectStrategyMyGameHView.class);
    target.mCollectionRecGame = Utils.findRequiredViewAsType(source, R.id.collection_rec_game, "field 'mCollectionRecGame'", CollectStrategyRecGameVView.class);
    target.mLayoutMyGameEmpty = Utils.findRequiredViewAsType(source, R.id.layout_my_game_empty, "field 'mLayoutMyGameEmpty'", LinearLayout.class);
    target.mLayoutRecGame = Utils.findRequiredViewAsType(source, R.id.layout_rec_game, "field 'mLayoutRecGame'", LinearLayout.class);
    target.mTvAwardTips = Utils.findRequiredViewAsType(source, R.id.tv_award_tips, "field 'mTvAwardTips'", TextView.class);
    View view;
    // The tips view is looked up once and serves both as the mLayoutShowTips field and as the
    // click target.
    view = Utils.findRequiredView(source, R.id.layout_show_tips, "field 'mLayoutShowTips' and method 'onClick'");
    target.mLayoutShowTips = Utils.castView(view, R.id.layout_show_tips, "field 'mLayoutShowTips'", AlphaLinearLaoyut.class);
    layoutShowTipsView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap opens
    // the link only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CollectStrategyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatus = null;
    target.mLayoutTitle = null;
    target.mViewScroll = null;
    target.mViewContent = null;
    target.mCollectionMyGame = null;
    target.mCollectionRecGame = null;
    target.mLayoutMyGameEmpty = null;
    target.mLayoutRecGame = null;
    target.mTvAwardTips = null;
    target.mLayoutShowTips = null;

    layoutShowTipsView.setOnClickListener(null);
    layoutShowTipsView = null;
  }
}
