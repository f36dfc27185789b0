/*
 * Shows a list of activity entries, each as a banner image under a title line, and opens the
 * entry's action when its banner is tapped. onBindViewHolder loads the image, picks the title text
 * from the item's type, and stores the item's ActionInfo as a tag on the banner view. The one
 * bannerClickListener shared by all rows reads that tag back and passes it to PageRouter.
 * ChildViewHolder binds its views through ButterKnife when it is constructed.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseApplication;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.config.ImageLoader;
import app.data.entity.ActivityItem;
import app.base.ui.BaseListAdapter;
import app.home.PageRouter;
import app.model.ActionInfo;

import java.text.SimpleDateFormat;

/**
 * 优惠活动列表适配器
 */
public class PreferentialActivitiesListAdapter extends BaseListAdapter<ActivityItem, PreferentialActivitiesListAdapter.ChildViewHolder> {
    /**
     * A single formatter shared by every bind in this adapter. It turns a millisecond timestamp
     * into a year-month-day string.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    public void onBindViewHolder(ChildViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The first row hides its top divider. INVISIBLE still keeps the divider's space. Both
        // branches set the visibility, so a recycled row always gets the right state.
        holder.mViewTopLine.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        ActivityItem item = getItem(position);
        if (item != null) {
            // DiskCacheStrategy.DATA keeps the original downloaded image data in Glide's disk
            // cache. The placeholder drawable is shown until the load finishes.
            ImageLoader.getRequestManager(BaseApplication.getAppContext())
                    .load(item.getImageUrl())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.app_img_preferential_activity_default_image)
                    .into(holder.mIvBanner);
            // Type 1 shows the item's title, and every other type shows its time as a date.
            // getTime is treated as seconds, and the 1000L long literal makes the conversion to
            // milliseconds use long arithmetic.
            if (1 == item.getType()) {
                // Concatenating with "" always hands setText a String; a null title would appear
                // as the text "null".
                holder.mTvTitle.setText("" + item.getTitle());
            } else {
                holder.mTvTitle.setText(dateFormat.format(item.getTime() * 1000L));
            }
            ActionInfo actionInfo = item.getActObj();
            // The tag is keyed by the banner's own id, which is the same key onClick reads with
            // v.getId(). If getActObj returns null, that null is stored and the click does
            // nothing.
            holder.mIvBanner.setTag(holder.mIvBanner.getId(), actionInfo);
            holder.mIvBanner.setOnClickListener(bannerClickListener);
        }
    }

    @Override
    public ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChildViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_preferential_activity, parent, false));
    }

    public View.OnClickListener bannerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // All rows share this one listener, so it learns which action to run only from the tag
            // on the tapped view.
            ActionInfo actionInfo = (ActionInfo) v.getTag(v.getId());
            if (actionInfo != null) {
                PageRouter.dispatch(actionInfo);
            }
        }
    };

    public static class ChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_top_line)
        public View mViewTopLine;
        @BindView(R.id.iv_decorate)
        public ImageView mIvDecorate;
        @BindView(R.id.tv_title)
        public TextView mTvTitle;
        @BindView(R.id.iv_banner)
        public ImageView mIvBanner;

        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
