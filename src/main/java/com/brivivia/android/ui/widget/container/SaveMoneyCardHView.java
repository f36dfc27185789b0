/*
 * Lists money-saving cards in a horizontal row, with one card highlighted as chosen.
 * selectedPosition starts at 0, so the first card is pre-selected. Clicking a card selects it,
 * clicking the selected card clears the selection to -1, and each change rebinds all items.
 * Binding reads the selection through getSelectedPosition, gives the first item a 12dp left
 * margin, hides the tag when it is empty, and fills the name, price and saving texts.
 * getSelectSaveMoneyCardInfo fetches the card at selectedPosition from the adapter.
 */
package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.SaveMoneyCardInfo;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;

import app.base.ui.BaseListAdapter;
import app.view.decoration.DividerItemDecoration;
import app.sdk.utils.ResUtils;
import app.util.AppUtils;

/**
 * 省钱卡多项横向选择列表
 */
public class SaveMoneyCardHView extends ItemCollectionView<SaveMoneyCardInfo, SaveMoneyCardHView.ViewHolder> {

    //记录当前选择的省钱卡位置
    public int selectedPosition = 0;

    public SaveMoneyCardHView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SaveMoneyCardHView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Prefetches five items when nested inside another scrolling list.
        mLayoutManager.setInitialPrefetchItemCount(5);

        return mLayoutManager;
    }

    @Override
    public BaseListAdapter<SaveMoneyCardInfo, ViewHolder> createAdapter() {

        return new BaseListAdapter<SaveMoneyCardInfo, ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ViewHolder(LayoutInflater.from(SaveMoneyCardHView.this.getContext()).inflate(R.layout.app_item_save_money_card, parent, false));
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).leftMargin
                        = position == 0 ? AppUtils.dpToPx(12.0F) : AppUtils.dpToPx(0.0F);
                SaveMoneyCardInfo info = getItem(position);

                // A null or empty tag hides the label; otherwise the label is shown with the tag
                // text.
                if (TextUtils.isEmpty(info.getTag())) {
                    holder.mTvTopTag.setVisibility(GONE);
                } else {
                    holder.mTvTopTag.setVisibility(VISIBLE);
                    holder.mTvTopTag.setText(info.getTag());
                }

                int selected = getSelectedPosition(SaveMoneyCardHView.this);
                // The selected card gets the highlight background and every other card gets none,
                // so a reused holder loses a stale highlight. For example, with 0 selected,
                // clicking position 2 removes the highlight from 0 and adds it to 2.
                if (selected == position) {
                    holder.mLayoutContent.setBackgroundResource(R.drawable.app_bg_save_money_card_selected);
                } else {
                    holder.mLayoutContent.setBackground(null);
                }
                holder.mTvDayNum.setText(info.getName());
                holder.mTvMoney.setText(info.getPriceText());
                holder.mTvSaveMoney.setText(info.getSellingText());
            }
        };
    }

    /**
     * The adapter reads the outer view's current selection through this static accessor.
     */
    public static int getSelectedPosition(SaveMoneyCardHView view) {
        return view.selectedPosition;
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return new DividerItemDecoration(0, AppUtils.dpToPx(5.0F), ResUtils.getColor(getContext(), R.color.ppx_view_transparent
        ));
    }

    @Override
    public void onItemClick(int position, SaveMoneyCardInfo item) {

        // Works as a toggle: with 0 selected, clicking 0 gives -1 (nothing chosen), and clicking 3
        // gives 3. There is no enable flag and no callback here.
        if (position == selectedPosition) {
            selectedPosition = -1;
        }else{
            selectedPosition = position;
        }
        // Rebinds everything so both the old and the new highlight redraw.
        notifyDataChanged();

    }

    public SaveMoneyCardInfo getSelectSaveMoneyCardInfo(){
        // Looks up the card at selectedPosition in the adapter's data.
        return adapter.getItem(selectedPosition);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_card)
        public CardView mViewCard;
        @BindView(R.id.tv_day_num)
        public TextView mTvDayNum;
        @BindView(R.id.tv_money)
        public TextView mTvMoney;
        @BindView(R.id.tv_top_tag)
        public TextView mTvTopTag;
        @BindView(R.id.tv_save_money)
        public TextView mTvSaveMoney;
        @BindView(R.id.layout_content)
        public LinearLayout mLayoutContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
