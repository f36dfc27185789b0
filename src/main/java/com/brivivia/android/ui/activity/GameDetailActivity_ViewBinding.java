/*
 * Connects the game detail layout to its activity. The constructor finds each required view by id
 * and stores it in the matching activity field. For nine views it also installs a debouncing click
 * listener that forwards the clicked view to the activity's single onClick. The binding keeps its
 * own references to those nine clickable views, so unbind can detach their listeners after
 * clearing every activity field. Unbind may run only once.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.TagInfosLayout;
import com.brivivia.android.ui.widget.TagsLayout;
import com.brivivia.android.ui.widget.button.BigMagicButton;
import com.brivivia.android.ui.widget.player.VideoPlayerView;
import com.brivivia.android.ui.widget.stickynavlayout.StickyNavLayout;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;

public class GameDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; it becomes null after unbind, which is how a repeated unbind is
     * detected.
     */
    public GameDetailActivity target;
    /**
     * These nine fields keep the clickable views themselves, separate from the activity fields, so
     * unbind can remove their listeners, even for the report-discount layout, which has no
     * activity field.
     */
    public View viewLayoutShare;
    public View viewLayoutPublic;
    public View viewIvRechargeTip;
    public View viewIvCloseCommentTip;
    public View viewBtnStartToPlay;
    public View viewLayoutMoreActivity;
    public View viewLayoutMoreServer;
    public View viewLayoutGameVideoLive;
    public View viewLayoutReportDiscount;

    /**
     * The parameter is final because each anonymous click listener below captures it. Every lookup
     * is required: a missing id or a view of the wrong class stops binding with an exception whose
     * message uses the description string passed alongside, and fields set before the failing
     * lookup stay set.
     */
    public GameDetailActivity_ViewBinding(final GameDetailActivity gameDetailActivity, View view) {
        this.target = gameDetailActivity;
        gameDetailActivity.mTvReportDiscountTips = Utils.findRequiredViewAsType(view, R.id.tv_report_discount_tips, "field 'mTvReportDiscountTips'", TextView.class);
        // Fields declared as plain View use findRequiredView and need no cast.
        gameDetailActivity.mLayoutTitleBar = Utils.findRequiredView(view, R.id.layout_titlebar, "field 'mLayoutTitleBar'");
        gameDetailActivity.mLayoutTitleDownloadManager = Utils.findRequiredView(view, R.id.layout_title_download_manager, "field 'mLayoutTitleDownloadManager'");
        gameDetailActivity.mIvTitleService = Utils.findRequiredViewAsType(view, R.id.iv_title_service, "field 'mIvTitleService'", AlphaImageView.class);
        gameDetailActivity.mIvTitleDownloadManager = Utils.findRequiredViewAsType(view, R.id.iv_title_download_manager, "field 'mIvTitleDownloadManager'", AlphaImageView.class);
        gameDetailActivity.mTvTitleDownloadManager = Utils.findRequiredViewAsType(view, R.id.tv_title_download_num, "field 'mTvTitleDownloadManager'", TextView.class);
        gameDetailActivity.mBtnTitlebarBack = Utils.findRequiredViewAsType(view, R.id.btn_titlebar_back, "field 'mBtnTitlebarBack'", AlphaImageView.class);
        // Each click target is found once, and the same View is used three ways: stored on the
        // activity, kept for unbind and given the listener.
        View layoutShare = Utils.findRequiredView(view, R.id.layout_share, "field 'mLayoutShare' and method 'onClick'");
        gameDetailActivity.mLayoutShare = layoutShare;
        this.viewLayoutShare = layoutShare;
        // ButterKnife's debouncing listener drops a click that arrives before the previous click
        // has returned to the main loop, so a rapid double tap reaches onClick once.
        layoutShare.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All nine listeners call the same onClick with the clicked view, so the activity
                // tells the sources apart from that argument.
                gameDetailActivity.onClick(clicked);
            }
        });
        // Typed fields such as the magic button use findRequiredViewAsType, which finds and casts
        // in one call.
        gameDetailActivity.mBigMagicBtn = Utils.findRequiredViewAsType(view, R.id.big_magic_btn, "field 'mBigMagicBtn'", BigMagicButton.class);
        View layoutPublic = Utils.findRequiredView(view, R.id.layout_public, "field 'mLayoutPublic' and method 'onClick'");
        gameDetailActivity.mLayoutPublic = layoutPublic;
        this.viewLayoutPublic = layoutPublic;
        layoutPublic.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                gameDetailActivity.onClick(clicked);
            }
        });
        gameDetailActivity.mLayoutBottom = Utils.findRequiredViewAsType(view, R.id.layout_bottom, "field 'mLayoutBottom'", LinearLayout.class);
        gameDetailActivity.mViewDividerBottom = Utils.findRequiredView(view, R.id.view_divider_bottom, "field 'mViewDividerBottom'");
        gameDetailActivity.mVideoPlayerView = Utils.findRequiredViewAsType(view, R.id.view_video, "field 'mVideoPlayerView'", VideoPlayerView.class);
        gameDetailActivity.mIvGameIcon = Utils.findRequiredViewAsType(view, R.id.iv_game_icon, "field 'mIvGameIcon'", ImageView.class);
        // The recharge tip is needed both as a generic View for the listener and as an ImageView
        // for the field, so it is looked up once and then cast with castView rather than searched
        // twice.
        View ivRechargeTip = Utils.findRequiredView(view, R.id.iv_recharge_tip, "field 'mIvRechargeTip' and method 'onClick'");
        gameDetailActivity.mIvRechargeTip = Utils.castView(ivRechargeTip, R.id.iv_recharge_tip, "field 'mIvRechargeTip'", ImageView.class);
        this.viewIvRechargeTip = ivRechargeTip;
        ivRechargeTip.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                gameDetailActivity.onClick(clicked);
            }
        });
        gameDetailActivity.mIvCommentTip = Utils.findRequiredViewAsType(view, R.id.iv_comment_tip, "field 'mIvCommentTip'", ImageView.class);
        // The comment-tip close icon follows the same pattern: one lookup, a cast for the
        // ImageView field, and the raw View kept for unbind.
        View ivCloseCommentTip = Utils.findRequiredView(view, R.id.iv_close_comment_tip, "field 'mIvCloseCommentTip' and method 'onClick'");
        gameDetailActivity.mIvCloseCommentTip = Utils.castView(ivCloseCommentTip, R.id.iv_close_comment_tip, "field 'mIvCloseCommentTip'", ImageView.class);
        this.viewIvCloseCommentTip = ivCloseCommentTip;
        ivCloseCommentTip.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                gameDetailActivity.onClick(clicked);
            }
        });
        View btnStartToPlay = Utils.findRequiredView(view, R.id.btn_start_to_play, "field 'mBtnStartToPlay' and method 'onClick'");
        // The start-to-play field is an AlphaButton, so this cast fails if the layout holds a
        // different class under that id.
        gameDetailActivity.mBtnStartToPlay = Utils.castView(btnStartToPlay, R.id.btn_start_to_play, "field 'mBtnStartToPlay'", AlphaButton.class);
        this.viewBtnStartToPlay = btnStartToPlay;
        btnStartToPlay.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                gameDetailActivity.onClick(clicked);
            }
        });
        gameDetailActivity.mTvGameName = Utils.findRequiredViewAsType(view, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
        gameDetailActivity.mTaginfosLayout = Utils.findRequiredViewAsType(view, R.id.taginfos_layout, "field 'mTaginfosLayout'", TagInfosLayout.class);
        gameDetailActivity.mTagsLayout = Utils.findRequiredViewAsType(view, R.id.tags_layout, "field 'mTagsLayout'", TagsLayout.class);
        gameDetailActivity.mTvGameType = Utils.findRequiredViewAsType(view, R.id.tv_game_type, "field 'mTvGameType'", TextView.class);
        gameDetailActivity.mTvFileSize = Utils.findRequiredViewAsType(view, R.id.tv_file_size, "field 'mTvFileSize'", TextView.class);
        gameDetailActivity.mTvScore = Utils.findRequiredViewAsType(view, R.id.tv_score, "field 'mTvScore'", TextView.class);
        gameDetailActivity.mIvScore = Utils.findRequiredViewAsType(view, R.id.iv_score, "field 'mIvScore'", ImageView.class);
        gameDetailActivity.mLayoutSomeInfos = Utils.findRequiredViewAsType(view, R.id.layout_some_infos, "field 'mLayoutSomeInfos'", LinearLayout.class);
        gameDetailActivity.mLayoutHeader = Utils.findRequiredViewAsType(view, R.id.layout_header, "field 'mLayoutHeader'", RelativeLayout.class);
        // The top and activities layouts are bound as plain Views with no listener; unbind only
        // clears their fields.
        gameDetailActivity.mLayoutTop = Utils.findRequiredView(view, R.id.layout_top, "field 'mLayoutTop'");
        gameDetailActivity.mLayoutActivities = Utils.findRequiredView(view, R.id.layout_activities, "field 'mLayoutActivities'");
        // The more-activity and more-server rows are plain View fields, so, like share and public,
        // they need no castView before the listener is attached.
        View layoutMoreActivity = Utils.findRequiredView(view, R.id.layout_more_activity, "field 'mLayoutMoreActivity' and method 'onClick'");
        gameDetailActivity.mLayoutMoreActivity = layoutMoreActivity;
        this.viewLayoutMoreActivity = layoutMoreActivity;
        layoutMoreActivity.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                gameDetailActivity.onClick(clicked);
            }
        });
        // Both RecyclerViews are only bound here; no adapter or layout manager is set by this
        // class.
        gameDetailActivity.mRecyclerViewActivitys = Utils.findRequiredViewAsType(view, R.id.recycler_view_activitys, "field 'mRecyclerViewActivitys'", RecyclerView.class);
        View layoutMoreServer = Utils.findRequiredView(view, R.id.layout_more_server, "field 'mLayoutMoreServer' and method 'onClick'");
        gameDetailActivity.mLayoutMoreServer = layoutMoreServer;
        this.viewLayoutMoreServer = layoutMoreServer;
        layoutMoreServer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                gameDetailActivity.onClick(clicked);
            }
        });
        gameDetailActivity.mRecyclerViewOpenServer = Utils.findRequiredViewAsType(view, R.id.recycler_view_open_server, "field 'mRecyclerViewOpenServer'", RecyclerView.class);
        gameDetailActivity.mLayoutServers = Utils.findRequiredViewAsType(view, R.id.layout_servers, "field 'mLayoutServers'", LinearLayout.class);
        gameDetailActivity.mTvDynamicTips = Utils.findRequiredViewAsType(view, R.id.tv_dynamic_tips, "field 'mTvDynamicTips'", TextView.class);
        // The sticky navigation indicator, its ViewPager and the StickyNavLayout are bound as
        // three separate typed fields; nothing in this class links them.
        gameDetailActivity.mIdStickynavlayoutIndicator = Utils.findRequiredViewAsType(view, R.id.id_stickynavlayout_indicator, "field 'mIdStickynavlayoutIndicator'", SimpleViewPagerIndicator.class);
        gameDetailActivity.mIdStickynavlayoutViewgroup = Utils.findRequiredViewAsType(view, R.id.id_stickynavlayout_viewgroup, "field 'mIdStickynavlayoutViewgroup'", ViewPager.class);
        gameDetailActivity.mStickynavlayout = Utils.findRequiredViewAsType(view, R.id.stickynavlayout, "field 'mStickynavlayout'", StickyNavLayout.class);
        gameDetailActivity.mLayoutDiscountTips = Utils.findRequiredViewAsType(view, R.id.layout_discount_tips, "field 'mLayoutDiscountTips'", RelativeLayout.class);
        gameDetailActivity.mTvDiscountTips = Utils.findRequiredViewAsType(view, R.id.tv_discount_tips, "field 'mTvDiscountTips'", TextView.class);
        // The video-live row is typed as AlphaLinearLaoyut on the activity, so it goes through
        // castView like the recharge tip.
        View layoutGameVideoLive = Utils.findRequiredView(view, R.id.layout_game_video_live, "field 'mLayoutGameVdeoLive' and method 'onClick'");
        gameDetailActivity.mLayoutGameVdeoLive = Utils.castView(layoutGameVideoLive, R.id.layout_game_video_live, "field 'mLayoutGameVdeoLive'", AlphaLinearLaoyut.class);
        this.viewLayoutGameVideoLive = layoutGameVideoLive;
        layoutGameVideoLive.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                gameDetailActivity.onClick(clicked);
            }
        });
        // mTvVideoLive is a plain TextView bound with no click handling, unlike the row bound just
        // above.
        gameDetailActivity.mTvVideoLive = Utils.findRequiredViewAsType(view, R.id.tv_video_live, "field 'mTvVideoLive'", TextView.class);
        // The report-discount layout only carries a click handler: it is not assigned to any
        // activity field, so the binding's own reference is the only one this class holds.
        View layoutReportDiscount = Utils.findRequiredView(view, R.id.layout_report_discount, "method 'onClick'");
        this.viewLayoutReportDiscount = layoutReportDiscount;
        layoutReportDiscount.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                gameDetailActivity.onClick(clicked);
            }
        });
    }

    /**
     * Clears the activity fields first and then the listeners, after which the nine views no
     * longer forward clicks to the activity being torn down.
     */
    @Override
    public void unbind() {
        GameDetailActivity gameDetailActivity = this.target;
        if (gameDetailActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first marks the binding as used, so the check above rejects any later
        // call.
        this.target = null;
        // Activity fields are nulled in the constructor's lookup order; the report-discount layout
        // has no field, so it appears only in the listener clearing below.
        gameDetailActivity.mTvReportDiscountTips = null;
        gameDetailActivity.mLayoutTitleBar = null;
        gameDetailActivity.mLayoutTitleDownloadManager = null;
        gameDetailActivity.mIvTitleService = null;
        gameDetailActivity.mIvTitleDownloadManager = null;
        gameDetailActivity.mTvTitleDownloadManager = null;
        gameDetailActivity.mBtnTitlebarBack = null;
        gameDetailActivity.mLayoutShare = null;
        gameDetailActivity.mBigMagicBtn = null;
        gameDetailActivity.mLayoutPublic = null;
        gameDetailActivity.mLayoutBottom = null;
        gameDetailActivity.mViewDividerBottom = null;
        gameDetailActivity.mVideoPlayerView = null;
        gameDetailActivity.mIvGameIcon = null;
        gameDetailActivity.mIvRechargeTip = null;
        gameDetailActivity.mIvCommentTip = null;
        gameDetailActivity.mIvCloseCommentTip = null;
        gameDetailActivity.mBtnStartToPlay = null;
        gameDetailActivity.mTvGameName = null;
        gameDetailActivity.mTaginfosLayout = null;
        gameDetailActivity.mTagsLayout = null;
        gameDetailActivity.mTvGameType = null;
        gameDetailActivity.mTvFileSize = null;
        gameDetailActivity.mTvScore = null;
        gameDetailActivity.mIvScore = null;
        gameDetailActivity.mLayoutSomeInfos = null;
        gameDetailActivity.mLayoutHeader = null;
        gameDetailActivity.mLayoutTop = null;
        gameDetailActivity.mLayoutActivities = null;
        gameDetailActivity.mLayoutMoreActivity = null;
        gameDetailActivity.mRecyclerViewActivitys = null;
        gameDetailActivity.mLayoutMoreServer = null;
        gameDetailActivity.mRecyclerViewOpenServer = null;
        gameDetailActivity.mLayoutServers = null;
        gameDetailActivity.mTvDynamicTips = null;
        gameDetailActivity.mIdStickynavlayoutIndicator = null;
        gameDetailActivity.mIdStickynavlayoutViewgroup = null;
        gameDetailActivity.mStickynavlayout = null;
        gameDetailActivity.mLayoutDiscountTips = null;
        gameDetailActivity.mTvDiscountTips = null;
        gameDetailActivity.mLayoutGameVdeoLive = null;
        gameDetailActivity.mTvVideoLive = null;
        // Each kept view has its listener set to null before its reference is dropped, so the
        // listener, which captures the activity, no longer keeps it reachable from the view.
        this.viewLayoutShare.setOnClickListener(null);
        this.viewLayoutShare = null;
        this.viewLayoutPublic.setOnClickListener(null);
        this.viewLayoutPublic = null;
        this.viewIvRechargeTip.setOnClickListener(null);
        this.viewIvRechargeTip = null;
        this.viewIvCloseCommentTip.setOnClickListener(null);
        this.viewIvCloseCommentTip = null;
        this.viewBtnStartToPlay.setOnClickListener(null);
        this.viewBtnStartToPlay = null;
        this.viewLayoutMoreActivity.setOnClickListener(null);
        this.viewLayoutMoreActivity = null;
        this.viewLayoutMoreServer.setOnClickListener(null);
        this.viewLayoutMoreServer = null;
        this.viewLayoutGameVideoLive.setOnClickListener(null);
        this.viewLayoutGameVideoLive = null;
        // The report-discount view is cleared here like the others even though the activity never
        // held it.
        this.viewLayoutReportDiscount.setOnClickListener(null);
        this.viewLayoutReportDiscount = null;
    }
}
