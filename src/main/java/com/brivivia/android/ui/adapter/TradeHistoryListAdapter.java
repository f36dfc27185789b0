/*
 * Fills rows of a trade-history list from GoodsItem data and turns taps on each row's action
 * buttons into confirmations, page navigation or status updates. bindClickListeners writes the
 * image, texts and state label, then picks which action buttons show from the item's status. Every
 * button gets the same buttonClickListener and carries its GoodsItem as a view tag, so the
 * listener can recover the row's item from the tapped view alone. Cancel and delete go through a
 * ConfirmDialog before calling the TradeActionListener passed to the constructor; the other
 * buttons open pages or a text dialog.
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
import app.config.ServerConfig;
import app.data.entity.GoodsItem;
import app.home.PageRouter;
import app.presenter.TradeActionListener;
import app.activity.ActivityStack;
import app.base.ui.BaseListAdapter;
import app.sdk.callback.AppContext;
import d.b.c.f.dialog.ConfirmDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 交易历史 列表适配器
 */

public class TradeHistoryListAdapter extends BaseListAdapter<GoodsItem, TradeHistoryListAdapter.AppViewHolder> {
    /**
     * Receives status updates. It may be null, in which case tapping cancel or delete does
     * nothing.
     */
    public TradeActionListener listener;

    public TradeHistoryListAdapter(TradeActionListener listener) {
        this.listener = listener;
    }

    @Override
    public String getItemKey(GoodsItem goodsItem) {
        // Keys each row by its goods id, so two items with the same id share a key.
        return goodsItem.getGoodsId();
    }

    @Override
    public void bindClickListeners(TradeHistoryListAdapter.AppViewHolder holder, int position) {
        // Runs the base adapter's binding before this row-specific work.
        super.bindClickListeners(holder, position);

        GoodsItem goodsItem = getItem(position);

        // Loads the cover image into ivBanner, caching the fetched source data on disk and showing
        // the default icon until it arrives.
        ImageLoader.with(BaseApplication.getAppContext())
                .load(goodsItem.getImgUrl())
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.drawable.app_img_default_icon)
                .into(holder.ivBanner);

        holder.tvTitle.setText(goodsItem.getGoodsTitle());

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        // The goods time is taken as seconds. Multiplying by 1000L in long arithmetic gives the
        // milliseconds Date expects, so a value of 90 becomes 90000 ms.
        holder.tvTime.setText(sdf.format(new Date(goodsItem.getGoodsTime() * 1000L)));
        // The amount is prefixed with a yuan sign exactly as returned, with no number formatting.
        holder.tvMoney.setText("¥"+goodsItem.getGoodsMoney());
        holder.tvAppName.setText(goodsItem.getAppName());
        holder.tvClassName.setText(goodsItem.getClassName());
        holder.mTvState.setText(goodsItem.getGoodsStatusDesc());

        // 先隐藏所有操作按钮，再按交易状态显示
        holder.mBtnAlter.setVisibility(View.GONE);
        holder.mBtnUseIntro.setVisibility(View.GONE);
        holder.mBtnPointDetail.setVisibility(View.GONE);
        holder.mBtnService.setVisibility(View.GONE);
        holder.mBtnCancel.setVisibility(View.GONE);
        holder.mBtnDelete.setVisibility(View.GONE);
        // The cause text and the divider are reset too, since only status -1 shows them. Rows are
        // recycled, so anything left visible would carry over from the previously bound item.
        holder.mTvCause.setVisibility(View.GONE);
        holder.mViewDivider.setVisibility(View.GONE);

        // Each bind re-tags every action button with the current item, so the shared listener
        // reads this row's GoodsItem even after the view is reused for another position.
        holder.mBtnAlter.setTag(R.id.common_item_id, goodsItem);
        holder.mBtnUseIntro.setTag(R.id.common_item_id, goodsItem);
        holder.mBtnPointDetail.setTag(R.id.common_item_id, goodsItem);
        holder.mBtnService.setTag(R.id.common_item_id, goodsItem);
        holder.mBtnCancel.setTag(R.id.common_item_id, goodsItem);
        holder.mBtnDelete.setTag(R.id.common_item_id, goodsItem);

        // One listener instance serves all six buttons and tells them apart by view id.
        holder.mBtnAlter.setOnClickListener(buttonClickListener);
        holder.mBtnUseIntro.setOnClickListener(buttonClickListener);
        holder.mBtnPointDetail.setOnClickListener(buttonClickListener);
        holder.mBtnService.setOnClickListener(buttonClickListener);
        holder.mBtnCancel.setOnClickListener(buttonClickListener);
        holder.mBtnDelete.setOnClickListener(buttonClickListener);

        // Statuses not listed here leave every action button, the cause text and the divider
        // hidden. For example, status 0 shows edit and cancel, and status 2 shows only the service
        // button.
        switch (goodsItem.getGoodsStatus()) {
            // This is the only status that shows the cause text, together with its divider, edit
            // and delete.
            case -1:
                holder.mBtnAlter.setVisibility(View.VISIBLE);
                holder.mBtnDelete.setVisibility(View.VISIBLE);
                holder.mTvCause.setVisibility(View.VISIBLE);
                holder.mViewDivider.setVisibility(View.VISIBLE);
                holder.mTvCause.setText(goodsItem.getCause());
                break;
            case 0:
                holder.mBtnAlter.setVisibility(View.VISIBLE);
                holder.mBtnCancel.setVisibility(View.VISIBLE);
                break;
            case 1:
                holder.mBtnCancel.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.mBtnService.setVisibility(View.VISIBLE);
                break;
            case 3:
                // For status 3, an isSelfState of 1 adds point detail and 2 adds the usage intro;
                // any other value adds neither. Delete shows in every case.
                if (goodsItem.getIsSelfState() == 1) {
                    holder.mBtnPointDetail.setVisibility(View.VISIBLE);
                } else if (goodsItem.getIsSelfState() == 2) {
                    holder.mBtnUseIntro.setVisibility(View.VISIBLE);
                }
                holder.mBtnDelete.setVisibility(View.VISIBLE);
                break;
            case 4:
                holder.mBtnAlter.setVisibility(View.VISIBLE);
                holder.mBtnDelete.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public TradeHistoryListAdapter.AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the row root's layout params apply. The inflater comes from AppContext's context
        // rather than the parent's.
        return new TradeHistoryListAdapter.AppViewHolder(LayoutInflater.from(
                AppContext.getContext()).inflate(
                R.layout.app_item_trade_history, parent, false));
    }

    /**
     * Holds one trade-history row's views. ButterKnife.bind fills the fields in the constructor,
     * and they must match ids in app_item_trade_history.
     */
    public static class AppViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_banner)
        public ImageView ivBanner;
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_time)
        public TextView tvTime;
        @BindView(R.id.tv_money)
        public TextView tvMoney;
        @BindView(R.id.tv_app_name)
        public TextView tvAppName;
        @BindView(R.id.tv_class_name)
        public TextView tvClassName;
        @BindView(R.id.tv_state)
        public TextView mTvState;
        @BindView(R.id.btn_alter)
        public TextView mBtnAlter;
        @BindView(R.id.btn_use_intro)
        public TextView mBtnUseIntro;
        @BindView(R.id.btn_point_detail)
        public TextView mBtnPointDetail;
        @BindView(R.id.btn_service)
        public TextView mBtnService;
        @BindView(R.id.btn_cancel)
        public TextView mBtnCancel;
        @BindView(R.id.btn_delete)
        public TextView mBtnDelete;
        @BindView(R.id.view_divider)
        public View mViewDivider;
        @BindView(R.id.tv_cause)
        public TextView mTvCause;

        public AppViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Created with the adapter and shared by every row. Only the cancel, delete and edit branches
     * use the tagged item; the other branches act the same for every row.
     */
    public View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reads the item stored by bindClickListeners under common_item_id. The result is null
            // if no item was tagged.
            final GoodsItem goodsItem = (GoodsItem) v.getTag(R.id.common_item_id);

            switch (v.getId()) {
                // 撤销
                case R.id.btn_cancel:
                    // The listener and the item must both exist, otherwise the tap is ignored and
                    // no dialog appears. The dialog attaches to the top activity from
                    // ActivityStack, not to the tapped view's context.
                    if (listener != null && goodsItem != null) {
                        ConfirmDialog confirmDialog = new ConfirmDialog(ActivityStack.getInstance()
                                .getTopActivity(), "确定撤销该小号的出售？");
                        confirmDialog.setTitle("提示");
                        confirmDialog.setPrimaryText("取消");
                        // Only confirming sends the update, with status 4 for this item's goods
                        // id. goodsItem is final so that this inner listener can capture it.
                        confirmDialog.setSecondaryButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 撤销此条出售
                                listener.updateTradeStatus(goodsItem.getGoodsId(), 4);
                            }
                        });
                        confirmDialog.show();
                    }
                    break;

                // 删除
                case R.id.btn_delete:
                    if (listener != null && goodsItem != null) {
                        ConfirmDialog confirmDialog = new ConfirmDialog(ActivityStack.getInstance()
                                .getTopActivity(), "确定删除该条交易记录？");
                        confirmDialog.setTitle("提示");
                        confirmDialog.setPrimaryText("取消");
                        // Same flow as cancel, but confirming sends status -2.
                        confirmDialog.setSecondaryButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 删除交易记录
                                listener.updateTradeStatus(goodsItem.getGoodsId(), -2);
                            }
                        });
                        confirmDialog.show();
                    }
                    break;

                // 积分明细
                case R.id.btn_point_detail:
                    // Opens the points detail page with argument 0, whatever the row's item.
                    PageRouter.openIntegralDetail(0);
                    break;

                // 使用说明
                case R.id.btn_use_intro:
                    // Shows the text held in ServerConfig.tradingGoodsUseTxt in long-text mode
                    // with a single confirm button; no item data is used.
                    ConfirmDialog confirmDialog3 = new ConfirmDialog(ActivityStack.getInstance()
                            .getTopActivity(), ServerConfig.tradingGoodsUseTxt);
                    confirmDialog3.setLongTextMode(true);
                    confirmDialog3.setTitle("使用说明");
                    confirmDialog3.setPrimaryText("确定");
                    confirmDialog3.show();
                    break;

                // 联系客服
                case R.id.btn_service:
                    // 联系客服
                    PageRouter.openServiceCenter();
                    break;

                // 修改信息
                case R.id.btn_alter:
                    // Edit needs only the item and does not depend on the listener. The goods id
                    // is passed to the sale application page as a string.
                    if (goodsItem != null) {
                        PageRouter.openApplySaleRole(String.valueOf(goodsItem.getGoodsId()));
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
