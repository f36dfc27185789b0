/*
 * Shows a horizontally scrolling row of AppInfo games in which positions 0 to 2 carry a ranking
 * frame. The adapter from createAdapter inflates one item layout per holder. On bind it fills the
 * frame, icon, name, class text and MagicButton from getItem(position). The layout manager makes
 * the row scroll sideways, the decoration is a transparent 0 dp divider, and a click opens the
 * game's detail page and logs an event.
 */
package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.button.MagicButton;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;

import app.base.ui.BaseListAdapter;
import app.model.AppInfo;
import app.view.decoration.DividerItemDecoration;
import app.analytics.EventTracker;
import app.config.ImageLoader;
import app.home.PageRouter;
import app.util.AppUtils;

public class HomeRankGameHView extends ItemCollectionView<AppInfo, HomeRankGameHView.ViewHolder> {

    public HomeRankGameHView(Context context) {
        super(context);
    }

    public HomeRankGameHView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeRankGameHView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public BaseListAdapter<AppInfo, ViewHolder> createAdapter() {
        return new BaseListAdapter<AppInfo, ViewHolder>() {
            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                AppInfo appInfo = getItem(position);
                // When getItem returns null for a position, no view of the holder is written.
                if (appInfo != null) {
                    // Positions 0, 1 and 2 each get their own frame drawable, and every later
                    // position hides the frame. Each branch sets visibility because holders are
                    // reused. For example, a holder that showed position 0 and is rebound at
                    // position 5 must lose its frame.
                    if (position == 0) {
                        holder.mIvFrame.setVisibility(View.VISIBLE);
                        holder.mIvFrame.setImageResource(R.drawable.app_ic_ranking_first);
                    } else if (position == 1) {
                        holder.mIvFrame.setVisibility(View.VISIBLE);
                        holder.mIvFrame.setImageResource(R.drawable.app_ic_ranking_second);
                    } else if (position == 2) {
                        holder.mIvFrame.setVisibility(View.VISIBLE);
                        holder.mIvFrame.setImageResource(R.drawable.app_ic_ranking_third);
                    } else {
                        // INVISIBLE, unlike GONE, keeps the frame's space in the item layout.
                        holder.mIvFrame.setVisibility(View.INVISIBLE);
                    }
                    // The default icon drawable shows in mIvIcon until the icon URL has loaded.
                    ImageLoader.getRequestManager(holder.mIvIcon.getContext()).load(appInfo.getIcon()).placeholder(R.drawable.app_img_default_icon).into(holder.mIvIcon);
                    holder.mTvGameName.setText(appInfo.getAppName());
                    holder.mTvClass.setText(appInfo.getMargeName());
                    // The tag is set before refreshState, so the refresh runs with this row's
                    // AppInfo attached rather than the one from the holder's previous position.
                    holder.mBtnMagic.setTag(appInfo);
                    holder.mBtnMagic.refreshState();
                }
            }

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Passing parent with attachToRoot false gives the item layout params from the
                // RecyclerView, while leaving it to the RecyclerView to add the view.
                return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_home_rank_game_list, parent, false));
            }

        };
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        return layoutManager;
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // The divider is 0 dp wide and transparent, so it draws no visible line between items.
        return new DividerItemDecoration(LinearLayoutManager.HORIZONTAL, AppUtils.dpToPx(0.0F), ContextCompat.getColor(getContext(), R.color.ppx_view_transparent));
    }

    @Override
    public void onItemClick(int position, AppInfo appInfo) {
        // The detail page is opened with the app id and name, and the same two values go into the
        // logged click event.
        PageRouter.openGameDetailDefault(appInfo.getAppId(), appInfo.getAppName());
        EventTracker.logEvent("ACTION_CLICK_WELFARE_REC_GAME", appInfo.getAppId(), appInfo.getAppName());
    }

    /**
     * Holds one row's views. ButterKnife.bind fills the annotated fields from itemView, so they
     * are usable as soon as the constructor returns.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_frame)
        public ImageView mIvFrame;
        @BindView(R.id.iv_icon)
        public ImageView mIvIcon;
        @BindView(R.id.tv_class)
        public TextView mTvClass;
        @BindView(R.id.tv_game_name)
        public TextView mTvGameName;
        @BindView(R.id.btn_magic)
        public MagicButton mBtnMagic;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
