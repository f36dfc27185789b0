/*
 * Shows a horizontally scrolling list of apps, one icon, name and go button per AppInfo. The
 * overrides supply the layout manager, divider and adapter for the base view's list, and the
 * adapter binds each row and attaches the shared onGoClickListener to its button. Tapping a row
 * opens the app's detail page. Tapping the button instead reads the AppInfo stored in that
 * button's tag and opens the game's strategy page, so binding must set the tag before the button
 * can be clicked.
 */
package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.base.ui.BaseListAdapter;
import androidx.core.content.ContextCompat;
import app.view.decoration.DividerItemDecoration;
import app.home.AppDetailLauncher;
import app.util.AppUtils;

public class CollectStrategyMyGameHView extends ItemCollectionView<AppInfo, RecyclerView.ViewHolder> {

    /**
     * Row holder whose four view fields are filled by ButterKnife.bind through the matching
     * _ViewBinding class, so the field names here must stay in step with that class.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        public ImageView mIvIcon;
        @BindView(R.id.tv_welfare_tips)
        public TextView mTvWelfareTips;
        @BindView(R.id.tv_game_name)
        public TextView mTvGameName;
        @BindView(R.id.btn_go)
        public AlphaButton mBtnGo;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public CollectStrategyMyGameHView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public CollectStrategyMyGameHView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public void onItemClick(int position, AppInfo appInfo) {
        // A null item opens nothing.
        if (appInfo != null) {
            AppDetailLauncher.openAppDetail(appInfo.getAppId(), appInfo.getAppName());
        }
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // A zero-pixel, transparent divider, so items sit flush with no visible line between them.
        return new DividerItemDecoration(LinearLayoutManager.HORIZONTAL, AppUtils.dpToPx(0.0f), ContextCompat.getColor(getContext(), R.color.ppx_view_transparent));
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // Horizontal, matching the H in the class name.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Lets RecyclerView prefetch six items when this horizontal list is nested inside another
        // scrolling list; it has no effect when the list is not nested.
        manager.setInitialPrefetchItemCount(6);
        return manager;
    }

    @Override
    public BaseListAdapter<AppInfo, RecyclerView.ViewHolder> createAdapter() {
        return new BaseListAdapter<AppInfo, RecyclerView.ViewHolder>() {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                ViewHolder viewHolder = (ViewHolder) holder;
                AppInfo appInfo = getItem(position);
                // Holders are recycled, so both branches reset the row. A null item gets the
                // default icon, no name and no click handler, so a reused row keeps nothing from
                // its previous item.
                if (appInfo != null) {
                    ((RequestBuilder)Glide.with(viewHolder.mIvIcon.getContext()).load(appInfo.getIcon())
                            .placeholder(R.drawable.app_img_default_icon)).into(viewHolder.mIvIcon);
                    viewHolder.mTvGameName.setText(appInfo.getAppName());
                    // Welfare tips are always hidden here, so the view takes no
                    // space.
                    viewHolder.mTvWelfareTips.setVisibility(View.GONE);
                    viewHolder.mBtnGo.setTag(appInfo);
                    // One listener instance serves all rows and tells them apart only by the tag
                    // set just above.
                    viewHolder.mBtnGo.setOnClickListener(CollectStrategyMyGameHView.this.onGoClickListener);
                } else {
                    // Clearing the Glide target cancels any pending load, so an earlier request
                    // cannot put an old icon into this row after the default is set.
                    Glide.with(viewHolder.mIvIcon.getContext()).clear(viewHolder.mIvIcon);
                    viewHolder.mIvIcon.setImageResource(R.drawable.app_img_default_icon);
                    viewHolder.mTvGameName.setText(null);
                    viewHolder.mBtnGo.setTag(null);
                    viewHolder.mBtnGo.setOnClickListener(null);
                }
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
                // The parent is passed for layout params but the view is not attached, because
                // RecyclerView adds it itself.
                return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(
                        R.layout.app_item_collect_strategy_h_my_game_list, viewGroup, false));
            }
        };
    }

    /**
     * Shared by every row's button. It expects the clicked button's tag to be the AppInfo set in
     * onBindViewHolder.
     */
    public View.OnClickListener onGoClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            AppInfo appInfo = (AppInfo)v.getTag();
            AppDetailLauncher.openGameStrategy(appInfo.getAppId());
        }
    };
}
