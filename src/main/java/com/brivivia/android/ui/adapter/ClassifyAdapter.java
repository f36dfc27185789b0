/*
 * Shows class names as selectable labels in one of two modes. In market mode, creation picks
 * another row layout, shrinks the text and its margins, and the first row shows a fixed label
 * instead of its class name. Each bind also sets grid margins in market mode. The mode is read
 * when holders are created, so setMarketMode must come before the list creates rows; existing
 * holders keep the layout they were built with. selectedPosition starts at -1, so no row is marked
 * until one is chosen.
 */
package com.brivivia.android.ui.adapter;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;

import app.data.entity.ClassInfo;
import app.base.ui.BaseListAdapter;
import app.util.AppUtils;

public class ClassifyAdapter extends BaseListAdapter<ClassInfo, ClassifyAdapter.ChildViewHolder> {
    /**
     * -1 matches no adapter position, so no label is selected at first.
     */
    public int selectedPosition = -1;
    public boolean marketMode;

    /**
     * Static accessor that the inner holder uses to read the mode during construction.
     */
    public static boolean isMarketMode(ClassifyAdapter adapter) {
        return adapter.marketMode;
    }

    public void setSelectedPosition(int selectedPosition) {
        // Only stores the position; rows on screen show the change only when rebound.
        this.selectedPosition = selectedPosition;
    }

    public void setMarketMode(boolean marketMode) {
        this.marketMode = marketMode;
    }

    @Override
    public void onBindViewHolder(ChildViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        ClassInfo classInfo = this.getItem(position);
        if (classInfo != null) {
            // Only in market mode does position 0 get the fixed label. The item at that position
            // is still required to be non-null.
            if (marketMode && position == 0) {
                holder.mTvClassifyName.setText("全部");
            } else {
                holder.mTvClassifyName.setText(classInfo.getClassName());
            }
        }
        // Selection is applied even for a null item, so a recycled row never keeps a stale
        // selected state.
        holder.mTvClassifyName.setSelected(selectedPosition == position);

        if (marketMode) {
            // The cast assumes the list uses a GridLayoutManager; any other manager's params throw
            // a ClassCastException here.
            ViewGroup.MarginLayoutParams lp = (GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // every fifth item ends a row and gets a smaller right margin
            if ((position + 1) % 5 == 0) {
                lp.rightMargin = AppUtils.dpToPx(5);
            } else {
                lp.rightMargin = AppUtils.dpToPx(10);
            }
            // The params are set back on the view so the width and margin changes take effect.
            holder.itemView.setLayoutParams(lp);

        }
    }

    @Override
    public ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is chosen per creation from the current mode.
        int id = marketMode ? R.layout.app_item_classify_market : R.layout.app_item_classify;
        View itemView = LayoutInflater.from(parent.getContext()).inflate(id, parent, false);
        return new ChildViewHolder(itemView);
    }

    /**
     * Non-static, so the constructor can reach this adapter's mode.
     */
    public class ChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_classify_name)
        public TextView mTvClassifyName;

        public ChildViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            if (isMarketMode(ClassifyAdapter.this)) {
                mTvClassifyName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mTvClassifyName.getLayoutParams();
                // setMargins takes pixels, so these values are raw pixels rather than dp, unlike
                // the dp-converted margins set in bind.
                lp.setMargins(2, 10, 2, 10);
                mTvClassifyName.setLayoutParams(lp);
            }
        }
    }
}
