/*
 * Shows one row per treasure-purchase record with its icon, name, issue, purchase count, sale
 * progress and status. A detail area appears only for finished records. Tapping that area reports
 * the record to the listener given to the constructor. The row views come from the holder's
 * binding, and each bind resets the text, colours and visibility the view needs because holders
 * are recycled.
 */
package com.brivivia.android.ui.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.SeizeTreasureBaseInfo;
import com.brivivia.framework.base.BaseApplication;
import com.bumptech.glide.Glide;

import app.base.ui.BaseListAdapter;

/**
 * 交易记录列表适配器
 */
public class MyTreasureTradeRecordAdapter extends BaseListAdapter<SeizeTreasureBaseInfo, MyTreasureTradeRecordAdapter.AppViewHolder> {

    /**
     * May be null, in which case detail taps do nothing.
     */
    public OnCheckDetailListener listener;

    public MyTreasureTradeRecordAdapter(OnCheckDetailListener listener) {
        super();
        this.listener = listener;
    }

    /**
     * Passes the tapped record to the listener, or does nothing if no listener was set.
     */
    private void notifyCheckDetail(SeizeTreasureBaseInfo seizeTreasureInfo, View view) {
        if (listener != null) {
            listener.onCheckDetail(seizeTreasureInfo);
        }
    }

    @Override
    public void onBindViewHolder(com.brivivia.android.ui.adapter.MyTreasureTradeRecordAdapter.AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        SeizeTreasureBaseInfo seizeTreasureInfo = getItem(position);
        if (seizeTreasureInfo == null) {
            return;
        }

        // Loads with the application context, so the image request follows the application's
        // lifecycle rather than the hosting screen's.
        Glide.with(BaseApplication.getAppContext())
                .load(seizeTreasureInfo.getIcon())
                .placeholder(R.drawable.app_img_default_icon)
                .into(holder.mIvIcon);
        holder.mTvTitle.setText(seizeTreasureInfo.getName());
        holder.mTvProductCode.setText(String.valueOf(seizeTreasureInfo.getOpenIssue()));
        holder.mTvBuyNum.setText(String.valueOf(seizeTreasureInfo.getBuyCount()));
        int progress = 0;
        // Progress is the sold share as a whole percent, truncated. For example, 37 sold of 120
        // gives 30.83, which becomes 30. A total of 0 or less skips the division and leaves
        // progress at 0.
        if (seizeTreasureInfo.getTotal() > 0) {
            progress = (int) ((float) seizeTreasureInfo.getSoldNum() / seizeTreasureInfo.getTotal() * 100);
        }
        holder.mProgressBar.setProgress(progress);
        holder.mTvProgress.setText(progress + "%");

        // Status 1 shows green "in progress" text and hides the detail area. Status 2 shows red
        // "won" text, and any other value shows grey "not won" text. In both of those cases the
        // detail area is visible.
        if (seizeTreasureInfo.getStatus() == 1) {
            holder.mTvStatus.setText("进行中");
            holder.mTvStatus.setTextColor(Color.parseColor("#64d342"));
            holder.mClCheckDetail.setVisibility(View.GONE);
        } else if (seizeTreasureInfo.getStatus() == 2) {
            holder.mTvStatus.setText("已中奖");
            holder.mTvStatus.setTextColor(Color.parseColor("#FF3D37"));
            holder.mClCheckDetail.setVisibility(View.VISIBLE);
        } else {
            holder.mTvStatus.setText("未中奖");
            holder.mTvStatus.setTextColor(Color.parseColor("#9E9E9E"));
            holder.mClCheckDetail.setVisibility(View.VISIBLE);
        }

        // Reassigned on each bind, so the lambda captures this row's record instead of one from a
        // recycled holder.
        holder.mClCheckDetail.setOnClickListener(v -> notifyCheckDetail(seizeTreasureInfo, v));
    }


    @Override
    public com.brivivia.android.ui.adapter.MyTreasureTradeRecordAdapter.AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new com.brivivia.android.ui.adapter.MyTreasureTradeRecordAdapter.AppViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_my_treasure_trade_record, parent, false));
    }


    /**
     * Holds the bound views of one record row; ButterKnife fills them in the constructor.
     */
    public static class AppViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        public ImageView mIvIcon;
        @BindView(R.id.tv_title)
        public TextView mTvTitle;
        @BindView(R.id.tv_product_open_num)
        public TextView mTvProductCode;
        @BindView(R.id.tv_buy_num)
        public TextView mTvBuyNum;
        @BindView(R.id.progressBar)
        public ProgressBar mProgressBar;
        @BindView(R.id.tv_progress)
        public TextView mTvProgress;
        @BindView(R.id.tv_status)
        public TextView mTvStatus;
        @BindView(R.id.cl_check_detail)
        public ConstraintLayout mClCheckDetail;

        public AppViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the record whose detail area was tapped.
     */
    public interface OnCheckDetailListener {
        void onCheckDetail(SeizeTreasureBaseInfo seizeTreasureInfo);
    }
}
