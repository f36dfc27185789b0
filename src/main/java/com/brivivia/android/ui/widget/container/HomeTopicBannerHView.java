/*
 * Shows a horizontal row of ActivityItem banner images. Each bind sets the banner's left margin
 * from the position and then loads the item's image URL into the rounded image. The layout manager
 * scrolls sideways and an 8 dp transparent divider sits between banners. A click passes the item's
 * act object to PageRouter.dispatch and logs an event.
 */
package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.ui.widget.AutoFitLayout;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.base.ui.BaseListAdapter;
import app.view.decoration.DividerItemDecoration;
import app.analytics.EventTracker;
import app.config.ImageLoader;
import app.data.entity.ActivityItem;
import app.home.PageRouter;
import app.util.AppUtils;

public class HomeTopicBannerHView extends ItemCollectionView<ActivityItem, HomeTopicBannerHView.ViewHolder> {

    public HomeTopicBannerHView(Context context) {
        super(context);
    }

    public HomeTopicBannerHView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeTopicBannerHView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public BaseListAdapter<ActivityItem, ViewHolder> createAdapter() {
        return new BaseListAdapter<ActivityItem, ViewHolder>() {
            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // The cast needs mLayoutBanner to be the item's root, laid out directly by the
                // RecyclerView. Wrapping it in another ViewGroup in the item layout would make
                // this throw ClassCastException.
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.mLayoutBanner.getLayoutParams();
                // The first banner gets 15 dp and every later one 3 dp. Both are assigned on every
                // bind because a reused holder keeps the margin of its last position.
                if (position == 0) {
                    layoutParams.leftMargin = AppUtils.dpToPx(15.0F);
                } else {
                    layoutParams.leftMargin = AppUtils.dpToPx(3.0F);
                }
                ActivityItem activityItem = getItem(position);
                // The image is the only content bound per item, and a null item skips the load.
                if (activityItem != null) {
                    // The source data is cached on disk under the DATA strategy, and the default
                    // image shows until the URL loads.
                    ImageLoader.getRequestManager(BaseApplication.getAppContext()).load(activityItem.getImageUrl()).diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.drawable.ppx_img_default_image).into(holder.mIvBanner);
                }
            }

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Inflates with this view's context and attachToRoot false, so RecyclerView adds
                // the item itself.
                return new ViewHolder(LayoutInflater.from(HomeTopicBannerHView.this.getContext()).inflate(R.layout.app_item_home_topic_banenr, parent, false));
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
        // An 8 dp divider in a transparent color, so no line is drawn between banners.
        return new DividerItemDecoration(LinearLayoutManager.HORIZONTAL, AppUtils.dpToPx(8.0F), ContextCompat.getColor(getContext(), R.color.ppx_view_transparent));
    }

    @Override
    public void onItemClick(int position, ActivityItem item) {
        // A null item is ignored: there is no navigation and no event.
        if (item != null) {
            // PageRouter picks the destination from the act object. The logged event carries no
            // item data.
            PageRouter.dispatch(item.getActObj());
            EventTracker.logEvent("ACTION_CLICK_THEME_COLLECT_ITEM");
        }
    }

    /**
     * Holds one banner's views. ButterKnife.bind fills both annotated fields from itemView during
     * construction.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_banner)
        public RoundedImageView mIvBanner;
        @BindView(R.id.layout_banner)
        public AutoFitLayout mLayoutBanner;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
