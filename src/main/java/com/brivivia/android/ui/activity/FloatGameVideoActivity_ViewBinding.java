/*
 * Connects FloatGameVideoActivity to its layout. The constructor looks up each required view by
 * id, casts it to the field's type and stores it on the activity. It also routes clicks on the
 * back icon and the app card to onViewClicked. unbind undoes all of this once, clearing the fields
 * and removing both listeners.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.TagInfosLayout;
import com.brivivia.android.ui.widget.TagsLayout;
import com.brivivia.android.ui.widget.button.BigMagicButton;
import com.brivivia.android.ui.widget.player.VideoPlayerView;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;
import com.brivivia.sdk.ui.widget.button.AlphaRelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FloatGameVideoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  public FloatGameVideoActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view instance.
   */
  public View viewIvBack;

  public View viewLayoutAppInfo;

  /**
   * Each lookup fails with the quoted field description when the view is missing or of another
   * type, so every id listed here must exist in the layout.
   */
  public FloatGameVideoActivity_ViewBinding(final FloatGameVideoActivity target, View source) {
    this.target = target;

    View view;
    target.mViewVideo = Utils.findRequiredViewAsType(source, R.id.view_video, "field 'mViewVideo'", VideoPlayerView.class);
    target.mBigMagicBtn = Utils.findRequiredViewAsType(source, R.id.big_magic_btn, "field 'mBigMagicBtn'", BigMagicButton.class);
    target.mIvAppIcon = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'mIvAppIcon'", ImageView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mLayoutScore = Utils.findRequiredViewAsType(source, R.id.layout_score, "field 'mLayoutScore'", LinearLayout.class);
    target.mLayoutIcon = Utils.findRequiredViewAsType(source, R.id.layout_icon, "field 'mLayoutIcon'", FrameLayout.class);
    target.mTagInfosLayout = Utils.findRequiredViewAsType(source, R.id.taginfos_layout, "field 'mTagInfosLayout'", TagInfosLayout.class);
    target.mTvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
    target.mLayoutGameName = Utils.findRequiredViewAsType(source, R.id.layout_game_name, "field 'mLayoutGameName'", LinearLayout.class);
    target.mTvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'mTvClass'", TextView.class);
    target.mTvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'mTvFileSize'", TextView.class);
    target.mTagsLayout = Utils.findRequiredViewAsType(source, R.id.tags_layout, "field 'mTagsLayout'", TagsLayout.class);
    target.mTvWelfareTips = Utils.findRequiredViewAsType(source, R.id.tv_welfare_tips, "field 'mTvWelfareTips'", TextView.class);
    // Looked up as a plain View first so the same instance can get the listener after the cast.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", AlphaImageView.class);
    viewIvBack = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before it resets, so a
    // double tap on back or the card forwards only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view3) {
        // Both listeners forward to the same handler, which tells the two views apart by id.
        target.onViewClicked(view3);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_app_info, "field 'mLayoutAppInfo' and method 'onViewClicked'");
    target.mLayoutAppInfo = Utils.castView(view, R.id.layout_app_info, "field 'mLayoutAppInfo'", AlphaRelativeLayout.class);
    viewLayoutAppInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view3) {
        target.onViewClicked(view3);
      }
    });
  }

  @Override
  public void unbind() {
    // Target is read into a local and cleared before the fields are nulled, so a second call
    // throws instead of running again.
    FloatGameVideoActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mViewVideo = null;
    target.mBigMagicBtn = null;
    target.mIvAppIcon = null;
    target.mTvScore = null;
    target.mLayoutScore = null;
    target.mLayoutIcon = null;
    target.mTagInfosLayout = null;
    target.mTvGameName = null;
    target.mLayoutGameName = null;
    target.mTvClass = null;
    target.mTvFileSize = null;
    target.mTagsLayout = null;
    target.mTvWelfareTips = null;
    target.mIvBack = null;
    target.mLayoutAppInfo = null;

    // Removing the listeners drops the anonymous classes, which hold the activity as target.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLayoutAppInfo.setOnClickListener(null);
    viewLayoutAppInfo = null;
  }
}
