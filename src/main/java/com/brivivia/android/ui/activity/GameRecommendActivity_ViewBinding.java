/*
 * Connects GameRecommendActivity to its inflated layout. The constructor looks up every bound view
 * by id in source and assigns it to the activity's public field. It also attaches debouncing click
 * listeners to the exchange-code link and the game detail area, and both forward to the activity's
 * onClick. The two clickable views are kept in fields so that unbind, after clearing every view
 * field on the activity, can detach their listeners.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.TagsLayout;
import com.brivivia.android.ui.widget.button.PercentMagicButton;
import com.brivivia.android.ui.widget.player.VideoPlayerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * 游戏推荐页ViewBinding
 */
public class GameRecommendActivity_ViewBinding implements Unbinder
{
	/**
	 * The bound activity. unbind sets it to null, which is how a repeated unbind is detected.
	 */
	public GameRecommendActivity target;
	public View viewLookExchangeCode;
	public View viewGameDetail;

	public GameRecommendActivity_ViewBinding(final GameRecommendActivity target, View source)
	{
		this.target = target;

		View view;
		// Each required lookup throws if the id is missing from the layout, and the description
		// string names the field in that error. The typed variant also checks the view's class.
		target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
		target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", LinearLayout.class);
		target.mViewScroll = Utils.findRequiredViewAsType(source, R.id.view_scroll, "field 'mViewScroll'", NestedScrollView.class);
		target.mIvAppIcon = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'mIvAppIcon'", ImageView.class);
		target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
		target.mTvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
		target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
		target.mTvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'mTvFileSize'", TextView.class);
		target.mTagsLayout = Utils.findRequiredViewAsType(source, R.id.tags_layout, "field 'mTagsLayout'", TagsLayout.class);
		target.mViewVideo = Utils.findRequiredViewAsType(source, R.id.view_video, "field 'mViewVideo'", VideoPlayerView.class);
		target.mIvVideoImg = Utils.findRequiredViewAsType(source, R.id.iv_video_img, "field 'mIvVideoImg'", ImageView.class);
		target.mRvGift = Utils.findRequiredViewAsType(source, R.id.rv_gift_bag, "field 'mRvGift'", RecyclerView.class);
		target.mBtnReceive = Utils.findRequiredViewAsType(source, R.id.btn_receive, "field 'mBtnReceive'", PercentMagicButton.class);
		// This view is both a field and a click source, so it is fetched once, cast to TextView
		// and kept for unbind.
		view = Utils.findRequiredView(source, R.id.tv_look_exchange_code, "field 'mTvLookExchangeCode' and method 'onClick'");
		target.mTvLookExchangeCode = Utils.castView(view, R.id.tv_look_exchange_code, "field 'mTvLookExchangeCode'", TextView.class);
		viewLookExchangeCode = view;
		// DebouncingOnClickListener ignores a click that comes too soon after an accepted one, so
		// a fast double tap reaches onClick once.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});

		target.mLayoutRecommendGame = Utils.findRequiredView(source,R.id.layout_recommend_game,"field 'mLayoutRecommendGame'");
		target.mRvApp=Utils.findRequiredViewAsType(source,R.id.rv_recommend_game,"field 'mRvApp'",RecyclerView.class);


		// The game detail area has no field of its own; it is looked up only to receive the click
		// listener.
		view = Utils.findRequiredView(source, R.id.layout_game_detail, "method 'onClick'");
		viewGameDetail = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
	}

	@Override
	public void unbind()
	{
		GameRecommendActivity target = this.target;
		if (target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Clearing target first makes any later unbind throw instead of working on an activity
		// whose views are already cleared.
		this.target = null;

		target.mViewStatus = null;
		target.mLayoutTitle = null;
		target.mViewScroll = null;
		target.mIvAppIcon = null;
		target.mTvScore = null;
		target.mTvGameName = null;
		target.mTvDesc = null;
		target.mTvFileSize = null;
		target.mTagsLayout = null;
		target.mViewVideo = null;
		target.mIvVideoImg = null;
		target.mRvGift = null;
		target.mBtnReceive = null;
		target.mTvLookExchangeCode = null;
		target.mLayoutRecommendGame = null;
		target.mRvApp = null;

		// Removing the listeners from the kept views stops them from holding the activity through
		// the captured target.
		viewLookExchangeCode.setOnClickListener(null);
		viewLookExchangeCode = null;

		viewGameDetail.setOnClickListener(null);
		viewGameDetail = null;

	}
}
