/*
 * Renders a game's gift list and handles the button on each row. onBindViewHolder uses the item's
 * state to choose the button's text, its enabled and selected flags, and whether the
 * remaining-count block or the code block is shown. It then stores the item as the button's tag
 * and attaches one shared listener. That listener reads the tag back, checks login, and then
 * either asks the GiftPresenter to claim the gift (state 1) or copies the card code (state 2). The
 * context field is captured in onCreateViewHolder and later read by onBindViewHolder.
 */
package com.brivivia.android.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.base.ui.BaseListAdapter;
import app.util2.ToastUtil;
import app.analytics.EventTracker;
import app.home.PageRouter;
import app.presenter.GiftPresenter;
import app.model.GiftItem;
import app.cache.user.UserManager;
import app.util.AppUtils;

/**
 * APP详情-礼包 适配器
 */

public class GameDetailGiftListAdapter extends BaseListAdapter<GiftItem, GameDetailGiftListAdapter.AppViewHolder> {

    /**
     * Assigned from the parent in each onCreateViewHolder and read in onBindViewHolder for the
     * remaining-count color, so it stays null until a holder has been created.
     */
    public Context context;

    /**
     * A single listener is shared by every row; the row's GiftItem reaches it through the button
     * tag set in onBindViewHolder.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // A user who is not logged in is routed to login, and the click ends there: nothing is
            // claimed or copied.
            if (!UserManager.isLogin()) {
                PageRouter.requireLogin();
                return;
            }

            // A button with no tag is ignored.
            GiftItem data = (GiftItem) view.getTag();
            if (data == null) {
                return;
            }

            // State 0 and unknown states have no case here; onBindViewHolder also disables the
            // button for them.
            switch (data.getState()) {
                case 1:
                    // With a null presenter the click does nothing, and no tracking event is
                    // logged either.
                    if (presenter != null) {
                        presenter.loadGift(data.getId());
                        int type = data.getType();

                        // Only type 3 logs the recharge event; every other type value logs the
                        // free-gift event.
                        if (type == 3) { //充值礼包
                            EventTracker.logEvent("ACTION_CLICK_GAME_DETAIL_RECHARGE_GIFT_GET");
                        } else { //默认免费
                            EventTracker.logEvent("ACTION_CLICK_GAME_DETAIL_FREE_GIFT_GET");
                        }
                    }
                    break;
                case 2:
                    // An already-claimed gift copies its card code and shows a short toast.
                    AppUtils.copyToClipboard(data.getCard());
                    ToastUtil.show("已复制");
                    break;
            }
        }
    };

    /**
     * Set only by the constructor and read at click time; it may be null, and the listener checks
     * for that.
     */
    public GiftPresenter presenter;

    public GameDetailGiftListAdapter(GiftPresenter giftPresenter) {
        this.presenter = giftPresenter;
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.btn_get)
        public AlphaButton mBtnGet;

        @BindView(R.id.iv_icon)
        public ImageView mIvIcon;

        @BindView(R.id.tv_title)
        public TextView mTvTitle;

        @BindView(R.id.tv_remain)
        public TextView mTvRemain;

        @BindView(R.id.layout_remain)
        public LinearLayout mLayoutRemain;

        @BindView(R.id.tv_code)
        public TextView mTvCode;

        @BindView(R.id.layout_code)
        public LinearLayout mLayoutCode;

        @BindView(R.id.gift_content)
        public TextView mGiftContent;

        @BindView(R.id.view_line)
        public View mViewLine;

        public AppViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Captured here so onBindViewHolder can resolve color resources without its own context
        // parameter.
        this.context = parent.getContext();
        View contentView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.app_item_gamedetail_gift_list, parent, false);
        return new AppViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(GameDetailGiftListAdapter.AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        GiftItem item = getItem(position);

        holder.mTvTitle.setText(item.getGiftName());
        holder.mGiftContent.setText(item.getGiftContent());

        // 领取状态，1=未领取；2=已领取；0=已领完
        switch (item.getState()) {
            case 1: //未领取
                // The button is enabled and not selected, so clicking it takes the claim path in
                // the listener.
                holder.mBtnGet.setEnabled(true);
                holder.mBtnGet.setSelected(false);
                holder.mBtnGet.setText("领取");

                // Both blocks are set in every branch because recycled holders keep the visibility
                // left by the last item they showed.
                holder.mLayoutCode.setVisibility(View.GONE);
                holder.mLayoutRemain.setVisibility(View.VISIBLE);

                String hint = "";
                String remain;
                int type = item.getType();
                // Only a type-3 gift with a non-empty description gets ",desc" appended after the
                // count; for example, desc "abc" gives hint ",abc". Every other case leaves the
                // hint empty.
                if (type == 3 && !TextUtils.isEmpty(item.getDesc())) {
                    hint = "," + item.getDesc();
                }

                // A positive single-recharge value replaces the count with a fixed hint in the
                // light color; zero or a negative value shows the count instead.
                if (item.getSingleRecharge() > 0) {
                    remain = "领取后到 我的礼包 界面查看";
                    holder.mTvRemain.setText(remain);
                    holder.mTvRemain.setTextColor(holder.mTvRemain.getResources().getColor(R.color.ppx_text_light));
                } else {
                    int number = item.getLeftNumber();
                    holder.mTvRemain.setTextColor(holder.mTvRemain.getResources().getColor(R.color.ppx_text_content));
                    // Puts the count inside a font tag and appends the hint. The tag uses the
                    // content color when number ≤ 0 and the light color otherwise. For example,
                    // number 3 with hint ",abc" builds "剩余 <font color='…'>3个</font>,abc", which
                    // Html.fromHtml renders as styled text.
                    remain = "剩余 <font color='"
                            + context.getResources().getColor(number <= 0 ? R.color.ppx_text_content : R.color.ppx_text_light)
                            + "'>" + number + "个</font>" + hint;
                    holder.mTvRemain.setText(Html.fromHtml(remain));
                }

                break;
            case 2: //已领取
                // Selected marks the claimed look while staying enabled, so a click reaches the
                // copy branch of the listener.
                holder.mBtnGet.setEnabled(true);
                holder.mBtnGet.setSelected(true);
                holder.mBtnGet.setText("复制");

                holder.mLayoutCode.setVisibility(View.VISIBLE);
                holder.mLayoutRemain.setVisibility(View.GONE);
                holder.mTvCode.setText(item.getCard());
                break;
            // State 0 and any unexpected state value both render as disabled and show a fixed zero
            // count.
            case 0: //已领完
            default:
                holder.mBtnGet.setEnabled(false);
                holder.mBtnGet.setSelected(false);
                holder.mBtnGet.setText("已领完");

                holder.mLayoutCode.setVisibility(View.GONE);
                holder.mLayoutRemain.setVisibility(View.VISIBLE);
                holder.mTvRemain.setText("剩余 0个");

                break;
        }

        // The tag is set after the switch for every state, so a recycled button always carries the
        // item currently bound to it.
        holder.mBtnGet.setTag(item);
        holder.mBtnGet.setOnClickListener(this.clickListener);
    }

    /**
     * The gift id is the key the base adapter receives for each item.
     */
    @Override
    public String getItemKey(GiftItem item) {
        return item.getId();
    }

}
