/*
 * Shows games in a vertical grid of three columns, where each cell has an icon, a name, an info
 * line and an optional welfare tag. The overrides supply the adapter and a GridLayoutManager, and
 * onItemClick opens the clicked game's detail page. Unlike the horizontal rows in this package,
 * these cells have no MagicButton, and clicks log no event.
 */
package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;

import app.base.ui.BaseListAdapter;
import app.config.ImageLoader;
import app.home.PageRouter;
import app.model.AppInfo;

public class HomeGridAppListView extends ItemCollectionView<AppInfo, HomeGridAppListView.ViewHolder> {

    public HomeGridAppListView(Context context) {
        super(context);
    }

    public HomeGridAppListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeGridAppListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public BaseListAdapter<AppInfo, ViewHolder> createAdapter() {
        return new BaseListAdapter<AppInfo, ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The inflater comes from this view's context rather than the parent's.
                // attachToRoot is false because RecyclerView attaches the item itself.
                return new ViewHolder(LayoutInflater.from(HomeGridAppListView.this.getContext()).inflate(R.layout.app_item_home_grid_game_list, parent, false));
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                AppInfo appInfo = getItem(position);
                if (appInfo != null) {
                    // Concatenating with an empty string always yields a String, so a null name
                    // shows as the text "null".
                    holder.mTvGameName.setText(appInfo.getAppName() + "");
                    ImageLoader.getRequestManager(holder.mIvIcon.getContext())
                            .load(appInfo.getIcon())
                            .placeholder(R.drawable.app_img_default_icon)
                            .into(holder.mIvIcon);
                    // Reset on every bind because holders are recycled; an empty or null welfare
                    // text hides the tag.
                    holder.mTvWelfareTips.setVisibility(TextUtils.isEmpty(appInfo.getSimpleFuli()) ? View.GONE : View.VISIBLE);
                    holder.mTvWelfareTips.setText(appInfo.getSimpleFuli());
                    // The info line shows the same getMargeName value that the horizontal rows put
                    // in their category label.
                    holder.mTvInfo.setText(appInfo.getMargeName());
                }
            }
        };
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // GridLayoutManager extends LinearLayoutManager, so it can be held in that type. With
        // vertical orientation the span count of 3 sets the columns; for example, seven items fill
        // rows of 3, 3 and 1.
        LinearLayoutManager layoutManager = new GridLayoutManager(getContext(),3);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        return layoutManager;
    }

    @Override
    public void onItemClick(int position, AppInfo item) {
        PageRouter.openGameDetailDefault(item.getAppId(), item.getAppName());
    }

    /**
     * Its constructor binds the four annotated views, so each id must exist in
     * app_item_home_grid_game_list.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        // 游戏图标
        @BindView(R.id.iv_icon)
        public ImageView mIvIcon;
        // 福利标签
        @BindView(R.id.tv_welfare_tips)
        public TextView mTvWelfareTips;

        // 游戏名称
        @BindView(R.id.tv_game_name)
        public TextView mTvGameName;

        // 信息
        @BindView(R.id.tv_info)
        public TextView mTvInfo;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
