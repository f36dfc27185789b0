/*
 * Shows a horizontally scrolling row of game cards, each with the game's icon, name, category and
 * the first entry of its server list with a notify button. The parent collection view obtains the
 * adapter, layout manager and spacing through the create and get overrides, and the adapter
 * inflates one card per AppInfo and fills it from that item. The server time stored by
 * setServerTime is read only when a card is bound, so it must be set before the data arrives for
 * cards to receive it. Tapping a card opens the game's detail page and logs a click event with the
 * game's id.
 */
package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.EventTracker;
import app.base.ui.BaseListAdapter;
import app.config.ImageLoader;
import app.home.PageRouter;
import app.model.AppInfo;
import app.model.ServerInfo;
import app.util.AppUtils;
import app.view.decoration.DividerItemDecoration;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AffairsNotifyButton;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;

public class HomeNewServerHView extends ItemCollectionView<AppInfo, HomeNewServerHView.ViewHolder> {

    /**
     * 服务器时间的时间戳
     */
    public long serverTime;

    public HomeNewServerHView(Context context) {
        super(context);
    }

    public HomeNewServerHView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeNewServerHView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public BaseListAdapter<AppInfo, ViewHolder> createAdapter() {
        return new BaseListAdapter<AppInfo, ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The parent is passed so the card layout's own layout params are kept, and
                // attachToRoot is false because RecyclerView attaches the view itself.
                return new ViewHolder(LayoutInflater.from(HomeNewServerHView.this.getContext()).inflate(R.layout.app_item_home_new_server, parent, false));
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // The cast requires the card's parent in the row layout to be a LinearLayout. Both
                // branches set the margin because holders are recycled: a holder first bound at
                // position 0 with 15dp and later reused at position 5 would otherwise keep the
                // wider margin.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.mCardView.getLayoutParams();
                if (position == 0) {
                    layoutParams.leftMargin = AppUtils.dpToPx(15.0f);
                } else {
                    layoutParams.leftMargin = AppUtils.dpToPx(3.0f);
                }

                AppInfo appInfo = getItem(position);
                // A null item skips all text and icon updates, so a recycled holder keeps whatever
                // game it last showed.
                if (appInfo != null) {
                    ImageLoader.getRequestManager(holder.mIvIcon.getContext())
                            .load(appInfo.getIcon())
                            .placeholder(R.drawable.app_img_default_icon)
                            .into(holder.mIvIcon);
                    holder.mTvWelfareTips.setVisibility(TextUtils.isEmpty(appInfo.getSimpleFuli()) ? View.GONE : View.VISIBLE);
                    holder.mTvWelfareTips.setText(appInfo.getSimpleFuli());
                    holder.mTvClass.setText(appInfo.getMargeName());
                    holder.mTvGameName.setText(appInfo.getAppName());

                    // Games with a null or empty server list clear the time and server name and
                    // hide the notify button.
                    if (appInfo.getServerList() != null && appInfo.getServerList().size() > 0) {
                        // Only the first server in the list is shown. Any later entries are
                        // ignored.
                        ServerInfo serverInfo = appInfo.getServerList().get(0);
                        holder.mAffairsNotifyButton.setVisibility(View.VISIBLE);
                        holder.mTvTime.setText(serverInfo.getServerTimeString());
                        holder.mTvServer.setText(serverInfo.getServerName());
                        // The stored time is multiplied by 1000 before it reaches the button, so a
                        // stored 1,000 is passed as 1,000,000. refreshState is called only after
                        // the data and drawable flag have been set for this row's server.
                        holder.mAffairsNotifyButton.setData(serverInfo, serverTime * 1000, appInfo);
                        holder.mAffairsNotifyButton.setShowLeftDrawable(true);
                        holder.mAffairsNotifyButton.refreshState();
                    } else {
                        holder.mTvTime.setText("");
                        holder.mTvServer.setText("");
                        holder.mAffairsNotifyButton.setVisibility(View.GONE);
                    }
                }
                holder.mTvWelfareTips.setVisibility(View.GONE);
            }
        };
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Cards scroll sideways in a single line.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        return layoutManager;
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // Adds an 8dp transparent gap between cards, in addition to the left margins set at bind
        // time.
        return new DividerItemDecoration(LinearLayout.HORIZONTAL, AppUtils.dpToPx(8.0f), androidx.core.content.ContextCompat.getColor(getContext(), R.color.ppx_view_transparent));
    }

    /**
     * Cards bound earlier are not refreshed, so call this before setDatas.
     */
    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    @Override
    public void onItemClick(int position, AppInfo appInfo) {
        // The page is opened first and the click is then logged under a fixed event name with the
        // game id.
        PageRouter.openGameDetailDefault(appInfo.getAppId(), appInfo.getAppName());
        EventTracker.logEvent("ACTION_CLICK_HOME_OPEN_SERVER_ITEM", appInfo.getAppId());
    }

    /**
     * All eight fields are filled by ButterKnife.bind in the constructor and are set before any
     * bind call reaches the adapter.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_card)
        public CardView mCardView;
        @BindView(R.id.iv_icon)
        public ImageView mIvIcon;
        @BindView(R.id.tv_welfare_tips)
        public TextView mTvWelfareTips;
        @BindView(R.id.tv_game_name)
        public TextView mTvGameName;
        @BindView(R.id.tv_class)
        public TextView mTvClass;
        @BindView(R.id.tv_time)
        public TextView mTvTime;
        @BindView(R.id.tv_server)
        public TextView mTvServer;
        @BindView(R.id.btn_affairs_notify)
        public AffairsNotifyButton mAffairsNotifyButton;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
