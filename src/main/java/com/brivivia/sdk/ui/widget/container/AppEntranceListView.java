/*
 * Lists server-provided entrance entries in a two-column grid, each showing an icon, a title and a
 * description. A tap opens the entry through ContactUtils.openAppEntrance. The overrides supply an
 * adapter that binds each ServerEntranceInfo into an EntranceViewHolder, a spacing decoration and
 * the grid layout manager. Title color is set per item, and each holder keeps the layout's
 * original colors so a recycled row can return to them.
 */
package com.brivivia.sdk.ui.widget.container;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.sdk.common.entity.ServerEntranceInfo;

import app.sdk.ui.helper.ContactUtils;
import app.sdk.utils.DisplayUtils;
import app.sdk.utils.ImageLoader;
import app.sdk.utils.ResIds;
import app.base.ui.BaseListAdapter;

/**
 * 应用入口列表 View
 */
public class AppEntranceListView extends ItemCollectionView<ServerEntranceInfo, AppEntranceListView.EntranceViewHolder> {

    /**
     * One loader shared by every bound row.
     */
    public final ImageLoader imageLoader = new ImageLoader();

    public AppEntranceListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppEntranceListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public BaseListAdapter<ServerEntranceInfo, EntranceViewHolder> createAdapter() {
        return new BaseListAdapter<ServerEntranceInfo, EntranceViewHolder>() {
            @Override
            public EntranceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new EntranceViewHolder(LayoutInflater.from(AppEntranceListView.this.getContext())
                        .inflate(ResIds.layout.sdk_item_app_entrance, parent, false));
            }

            @Override
            public void onBindViewHolder(EntranceViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                ServerEntranceInfo data = getItem(position);
                // The default entrance drawable serves as both placeholder and error image for the
                // item's icon URL.
                imageLoader.loadImage(EntranceViewHolder.getIcon(holder), ResIds.drawable.sdk_ic_entrance_default,
                        ResIds.drawable.sdk_ic_entrance_default, data.getIcon());
                EntranceViewHolder.getTitle(holder).setText(data.getTitle());
                // The title color comes from the color string when present, otherwise the layout
                // default is restored; a badly formed string makes parseColor throw.
                if (!TextUtils.isEmpty(data.getTitleColor())) {
                    EntranceViewHolder.getTitle(holder).setTextColor(Color.parseColor(data.getTitleColor()));
                } else {
                    EntranceViewHolder.getTitle(holder).setTextColor(holder.defaultTitleColors);
                }
                EntranceViewHolder.getDesc(holder).setText(data.getDesc());
            }
        };
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // A bottom gap of 6dp and a side gap of 3dp, converted to pixels once when the decoration
        // is created.
        return new GridSpacingDecoration(DisplayUtils.dipToPx(6.0F), DisplayUtils.dipToPx(3.0F));
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(getContext(), 2);
    }

    @Override
    public void onItemClick(int position, ServerEntranceInfo data) {
        // Passes the title, image URL, action title and jump object on; the icon and description
        // are not used for the tap.
        ContactUtils.openAppEntrance(data.getTitle(), data.getImgUrl(),
                data.getActTitle(), data.getActObj());
    }

    public static class EntranceViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView titleView;
        public TextView descView;
        public TextView extraView;
        /**
         * Read in the constructor, before any bind can call setTextColor, so it holds the colors
         * from the layout XML. This lets an item without a color string undo a previous item's
         * custom color.
         */
        private final ColorStateList defaultTitleColors;

        public EntranceViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(ResIds.id.sdk_ivIcon);
            titleView = itemView.findViewById(ResIds.id.sdk_tvTitle);
            descView = itemView.findViewById(ResIds.id.sdk_tvDesc);
            extraView = itemView.findViewById(ResIds.id.sdk_tvExtra);
            defaultTitleColors = titleView.getTextColors();
        }

        public static ImageView getIcon(EntranceViewHolder holder) {
            return holder.iconView;
        }

        public static TextView getTitle(EntranceViewHolder holder) {
            return holder.titleView;
        }

        public static TextView getDesc(EntranceViewHolder holder) {
            return holder.descView;
        }
    }

    public static class GridSpacingDecoration extends RecyclerView.ItemDecoration {
        public int spaceBottom;
        public int spaceSide;

        public GridSpacingDecoration(int spaceBottom, int spaceSide) {
            this.spaceBottom = spaceBottom;
            this.spaceSide = spaceSide;
        }

        /**
         * Every item gets the bottom gap. The side gap goes on the left of each item that ends a
         * row and on the right of all others. With two spans, position 0 gets right, 1 gets left
         * because (1+1)%2 == 0, 2 gets right and 3 gets left. A view with no adapter position (-1)
         * also lands in the left case, since (-1+1)%2 == 0.
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The cast assumes the list uses a GridLayoutManager, as createLayoutManager provides.
            GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();

            int itemPosition = parent.getChildAdapterPosition(view);

            outRect.left = 0;
            outRect.top = 0;
            outRect.right = 0;
            outRect.bottom = spaceBottom;

            // 每行最后一个靠左留白，其余靠右留白
            if (itemPosition != 0 && (itemPosition + 1) % gridLayoutManager.getSpanCount() == 0) {
                outRect.left = spaceSide;
            } else {
                outRect.right = spaceSide;
            }
        }
    }
}
