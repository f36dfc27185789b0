/*
 * Lists server entrance entries in a four-column grid of icons and titles, adding a count badge
 * for certain jump action ids. A tap hands the entry's jump object to ContactUtils.handleJump. The
 * adapter binds each ServerEntranceInfo into an SdkEntranceViewHolder, resetting both badge views
 * before deciding which one, if any, to show.
 */
package com.brivivia.sdk.ui.widget.container;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.ServerEntranceInfo;

import app.sdk.ui.helper.ContactUtils;
import app.sdk.utils.ImageLoader;
import app.sdk.utils.ResIds;
import app.base.ui.BaseListAdapter;

public class SdkEntranceListView extends ItemCollectionView<ServerEntranceInfo,
        SdkEntranceListView.SdkEntranceViewHolder> {
    /**
     * One loader shared by all rows.
     */
    public final ImageLoader imageLoader = new ImageLoader();
    public Activity activity;

    public SdkEntranceListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SdkEntranceListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public BaseListAdapter<ServerEntranceInfo, SdkEntranceViewHolder> createAdapter() {
        return new BaseListAdapter<ServerEntranceInfo, SdkEntranceViewHolder>() {
            @Override
            public SdkEntranceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new SdkEntranceViewHolder(LayoutInflater.from(SdkEntranceListView.this.getContext())
                        .inflate(ResIds.layout.sdk_item_sdk_entrance, parent, false));
            }

            @Override
            public void onBindViewHolder(SdkEntranceViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                ServerEntranceInfo data = getItem(position);
                // The same default drawable is used while loading and on failure.
                imageLoader.loadImage(SdkEntranceViewHolder.getIcon(holder),
                        ResIds.drawable.sdk_ic_entrance_default, ResIds.drawable.sdk_ic_entrance_default, data.getIcon());
                SdkEntranceViewHolder.getTitle(holder).setText(data.getTitle());

                // 统一处理
                SdkEntranceViewHolder.getBadgeIcon(holder).setVisibility(View.GONE);
                SdkEntranceViewHolder.getBadgeText(holder).setVisibility(View.GONE);

                // A badge shows only when the jump object is non-null and the count is above zero.
                // Action ids 78 and 19 show the count as text, so a count of 5 reads "5". Id 23
                // shows only the icon badge. Any other id, or a count of 0 or less, leaves both
                // hidden.
                JumpInfo actObj = data.getActObj();
                if (actObj != null) {
                    if (data.getCount() > 0) {
                        if (actObj.getActId() == 78 || actObj.getActId() == 19) {
                            SdkEntranceViewHolder.getBadgeText(holder).setVisibility(View.VISIBLE);
                            SdkEntranceViewHolder.getBadgeText(holder).setText(String.valueOf(data.getCount()));
                        } else if (actObj.getActId() == 23) {
                            SdkEntranceViewHolder.getBadgeIcon(holder).setVisibility(View.VISIBLE);
                        }
                    }

                }

            }
        };
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // Four items per row.
        return new GridLayoutManager(getContext(), 4);
    }

    @Override
    public void onItemClick(int position, ServerEntranceInfo data) {
        // Entries without a jump object are ignored on tap.
        JumpInfo actObj = data.getActObj();
        if (actObj == null) {
            return;
        }
        ContactUtils.handleJump(actObj);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Caches the icon, title and two badge views found by id in each inflated item.
     */
    public static class SdkEntranceViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView titleView;
        public ImageView badgeIcon;
        public TextView badgeText;

        public SdkEntranceViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(ResIds.id.sdk_ivIcon);
            titleView = itemView.findViewById(ResIds.id.sdk_tvTitle);
            badgeIcon = itemView.findViewById(ResIds.id.sdk_ivBadgeIcon);
            badgeText = itemView.findViewById(ResIds.id.sdk_tvBadgeText);
        }

        public static ImageView getIcon(SdkEntranceViewHolder holder) {
            return holder.iconView;
        }

        public static TextView getTitle(SdkEntranceViewHolder holder) {
            return holder.titleView;
        }

        public static ImageView getBadgeIcon(SdkEntranceViewHolder holder) {
            return holder.badgeIcon;
        }

        public static TextView getBadgeText(SdkEntranceViewHolder holder) {
            return holder.badgeText;
        }
    }
}
