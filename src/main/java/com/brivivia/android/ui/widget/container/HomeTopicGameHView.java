/*
 * Shows a horizontal row of AppInfo games, each with a large picture, icon, name, optional welfare
 * tip and MagicButton. The adapter inflates one item per holder. On bind it sets the left margin
 * from the position, loads the first entry of the item's image list as the large picture, loads
 * the icon, then fills the text and the button. The layout manager scrolls sideways, the divider
 * is 8 dp and transparent, and a click opens the game detail page by id and name.
 */
package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.MarqueeTextView;
import com.brivivia.android.ui.widget.button.MagicButton;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.base.ui.BaseListAdapter;
import app.model.AppInfo;
import app.model.ImageInfo;
import app.view.decoration.DividerItemDecoration;
import app.config.ImageLoader;
import app.home.PageRouter;
import app.util.AppUtils;

import java.util.List;

public class HomeTopicGameHView extends ItemCollectionView<AppInfo, HomeTopicGameHView.ViewHolder> {

    public HomeTopicGameHView(Context context) {
        super(context);
    }

    public HomeTopicGameHView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeTopicGameHView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public BaseListAdapter<AppInfo, ViewHolder> createAdapter() {
        return new BaseListAdapter<AppInfo, ViewHolder>() {
            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // The params belong to itemView itself, which the RecyclerView lays out, so they
                // are RecyclerView.LayoutParams whatever the item layout's root type.
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                // The first item gets a 12 dp left margin and every later item 3 dp. Both are set
                // on each bind because a reused holder keeps its last margin.
                if (position == 0) {
                    layoutParams.leftMargin = AppUtils.dpToPx(12.0F);
                } else {
                    layoutParams.leftMargin = AppUtils.dpToPx(3.0F);
                }
                AppInfo appInfo = getItem(position);
                List<ImageInfo> imgList = appInfo.getImgList();
                // Only the first ImageInfo's big image URL is loaded. A null or empty list skips
                // this load.
                if (imgList != null && imgList.size() > 0) {
                    ImageLoader.getRequestManager(BaseApplication.getAppContext()).load(imgList.get(0).getBigImageUrl()).diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.drawable.ppx_img_default_image).into(holder.mIvImage);
                }
                // The icon uses the same DATA disk caching, with the default icon as placeholder.
                ImageLoader.getRequestManager(BaseApplication.getAppContext()).load(appInfo.getIcon()).diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.drawable.app_img_default_icon).into(holder.mIvIcon);
                holder.mTvAppName.setText(appInfo.getAppName());
                // TextUtils.isEmpty is true for null or zero-length text, so the tip is GONE and
                // takes no space in those cases. The text is still assigned on the next line.
                holder.mTvWelfareTips.setVisibility(TextUtils.isEmpty(appInfo.getSimpleFuli()) ? View.GONE : View.VISIBLE);
                holder.mTvWelfareTips.setText(appInfo.getSimpleFuli());
                // The tag is set before refreshState, so the refresh runs with this row's AppInfo
                // attached.
                holder.mBtnMagic.setTag(appInfo);
                holder.mBtnMagic.refreshState();
            }

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Inflates with this view's context and attachToRoot false, leaving it to the
                // RecyclerView to add the item.
                return new ViewHolder(LayoutInflater.from(HomeTopicGameHView.this.getContext()).inflate(R.layout.app_item_topic_app_list, parent, false));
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
        // An 8 dp divider in a transparent color, so no line is drawn between items.
        return new DividerItemDecoration(LinearLayoutManager.HORIZONTAL, AppUtils.dpToPx(8.0F), ContextCompat.getColor(getContext(), R.color.ppx_view_transparent));
    }

    @Override
    public void onItemClick(int position, AppInfo appInfo) {
        // Opens the detail page with the app id and name. No event is logged for this click.
        PageRouter.openGameDetailDefault(appInfo.getAppId(), appInfo.getAppName());
    }

    /**
     * Holds one item's views. ButterKnife.bind fills the five annotated fields from itemView
     * during construction.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_image)
        public RoundedImageView mIvImage;
        @BindView(R.id.iv_icon)
        public RoundedImageView mIvIcon;
        @BindView(R.id.tv_app_name)
        public MarqueeTextView mTvAppName;
        @BindView(R.id.tv_welfare_tips)
        public TextView mTvWelfareTips;
        @BindView(R.id.btn_magic)
        public MagicButton mBtnMagic;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
