/*
 * Connects AppVideoActivity's annotated fields and click method to its layout. The constructor
 * looks up each view by id, assigns it to the matching field and gives the back button and info
 * area listeners that forward to onViewClicked. unbind later reverses all of this. It clears every
 * field, detaches both listeners, and can succeed only once per instance.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.TagInfosLayout;
import com.brivivia.android.ui.widget.TagsLayout;
import com.brivivia.android.ui.widget.button.BigMagicButton;
import com.brivivia.android.ui.widget.player.VideoPlayerView;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;
import com.brivivia.sdk.ui.widget.button.AlphaRelativeLayout;

public class AppVideoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which marks the binding as cleared.
   */
  public AppVideoActivity target;

  /**
   * Kept so unbind can remove the listener from the back button.
   */
  public View viewIvBack;

  /**
   * Kept so unbind can remove the listener from the info area.
   */
  public View viewLayoutAppInfo;

  public AppVideoActivity_ViewBinding(final AppVideoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of the wrong type throws, naming the field
    // in the message.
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
    // Found and cast in two steps because the same view is also needed afterwards for its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", AlphaImageView.class);
    viewIvBack = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same find, cast, store and listen sequence as the back button, applied to the info area.
    view = Utils.findRequiredView(source, R.id.layout_app_info, "field 'mLayoutAppInfo' and method 'onViewClicked'");
    target.mLayoutAppInfo = Utils.castView(view, R.id.layout_app_info, "field 'mLayoutAppInfo'", AlphaRelativeLayout.class);
    viewLayoutAppInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AppVideoActivity target = this.target;
    // A second unbind call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the binding no longer holds the activity.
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

    // Listeners are removed so the views no longer call into the activity after unbinding.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLayoutAppInfo.setOnClickListener(null);
    viewLayoutAppInfo = null;
  }
}
