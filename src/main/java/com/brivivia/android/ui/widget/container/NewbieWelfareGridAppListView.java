/*
 * Shows gift games in a three-column vertical grid where at most one item can be selected. A click
 * toggles selectedPosition and selectedGift together and rebinds the whole list through
 * notifyDataChanged. It then reports the new gift, or null, to the callback. While canSelect is
 * false, a click only shows a toast. Each bind compares its position with selectedPosition to show
 * the tip and tick the checkbox, so what is drawn follows these fields and not the holder's
 * earlier state.
 */
package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.AppGiftInfo;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;
import com.bumptech.glide.Glide;

import app.base.ui.BaseListAdapter;
import app.util2.ToastUtil;

/**
 * 新人福利-选中的游戏
 */
public class NewbieWelfareGridAppListView extends ItemCollectionView<AppGiftInfo, NewbieWelfareGridAppListView.ViewHolder> {
    //保存当前选中的位置
    public int selectedPosition = -1;

    /**
     * This is the gift at selectedPosition, and onItemClick keeps the two in step; it is null when
     * nothing is selected.
     */
    public AppGiftInfo selectedGift;

    //是否可选
    public boolean canSelect;

    //单选条目状态监听
    public OnSelectChangeCallback onSelectChangeCallback;

    public NewbieWelfareGridAppListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewbieWelfareGridAppListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {

        // A span count of 3 puts three items in each row, and the vertical orientation stacks the
        // rows downward.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3) ;
        manager.setOrientation(LinearLayoutManager.VERTICAL);


        return manager;
    }

    @Override
    public BaseListAdapter<AppGiftInfo, ViewHolder> createAdapter() {
        return new BaseListAdapter<AppGiftInfo, ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ViewHolder(LayoutInflater.from(NewbieWelfareGridAppListView.this.getContext()).inflate(R.layout.app_item_newbie_welfare_grid_game_list, parent, false));
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                AppGiftInfo appGiftInfo = getItem(position);
                // A null item leaves the icon and name untouched, but the selection state below is
                // still applied.
                if(appGiftInfo != null){
                    //设置图标
                    Glide.with(holder.mIvIcon.getContext())
                            .load(appGiftInfo.getIcon())
                            .placeholder(R.drawable.app_img_default_icon)
                            .into(holder.mIvIcon);
                    holder.mTvGameName.setText(appGiftInfo.getGameName());
                }

                int selected = getSelectedPosition(NewbieWelfareGridAppListView.this);
                // Both branches set visibility and check state explicitly because holders are
                // reused. For example, with selectedPosition 4, only the holder bound at position
                // 4 shows the tip, and a holder reused from position 4 is cleared.
                if (selected == position) {
                    holder.mTvSelectTips.setVisibility(VISIBLE);
                    holder.mCbChoose.setChecked(true);
                } else {
                    holder.mTvSelectTips.setVisibility(GONE);
                    holder.mCbChoose.setChecked(false);
                }
            }
        };
    }

    /**
     * The adapter reads the outer view's current selection through this static accessor.
     */
    public static int getSelectedPosition(NewbieWelfareGridAppListView view) {
        return view.selectedPosition;
    }

    public void setCanSelect(boolean canSelect) {
        this.canSelect = canSelect;
    }

    @Override
    public void onItemClick(int position, AppGiftInfo item) {

        if (canSelect) {
            // Clicking the selected item again deselects it, setting position -1 and gift null.
            // Clicking another item moves the selection there.
            if (position == selectedPosition) {
                selectedPosition = -1;
                selectedGift = null;
            } else {
                selectedPosition = position;
                selectedGift = item;
            }
            // Rebinds every item, so both the old and the new selection redraw.
            notifyDataChanged();

            if (onSelectChangeCallback != null) {
                onSelectChangeCallback.onSelectChanged(selectedGift);
            }
        } else {
            // Selection is blocked while canSelect is false, and the toast says the reward has
            // already been claimed.
            ToastUtil.show("已领取，不可选择");
        }
    }

    public void setOnSelectChangeCallback(OnSelectChangeCallback onSelectChangeCallback) {
        this.onSelectChangeCallback = onSelectChangeCallback;
    }

    public String getSelectGiftId() {
        // Returns null when nothing is selected.
        return selectedGift != null ? selectedGift.getGiftId() : null;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        public ImageView mIvIcon;
        @BindView(R.id.tv_select_tips)
        public TextView mTvSelectTips;
        @BindView(R.id.cb_choose)
        public CheckBox mCbChoose;
        @BindView(R.id.tv_game_name)
        public TextView mTvGameName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnSelectChangeCallback {

        /**
         * Receives the newly selected gift, or null after a deselect.
         */
        void onSelectChanged(AppGiftInfo appGiftInfo);
    }
}
