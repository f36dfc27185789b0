/*
 * Shows gifts in a vertical list where each row's button reflects the gift's state: claimable,
 * claimed with a code to copy, or sold out. The adapter fills every row and gives each button the
 * gift as its tag, with copyClickListener as the shared handler. Copy clicks put the code on the
 * clipboard. Claim clicks check login and then hand the gift to an outside ActionCallback that
 * performs the claim; the list itself never changes a gift's state.
 */
package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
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
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;

import app.home.PageRouter;
import app.base.ui.BaseListAdapter;
import app.util2.ToastUtil;
import app.model.GiftItem;
import app.cache.user.UserManager;
import app.sdk.utils.AppUtils;

/**
 * 礼包列表（垂直滚动）
 */
public class GiftListVView extends ItemCollectionView<GiftItem, GiftListVView.ViewHolder> {

    /**
     * Receiver of claim clicks. While it is null, claim clicks from a logged-in user do nothing.
     */
    public ActionCallback actionCallback;

    public interface ActionCallback {
        void onAction(GiftListVView view, GiftItem giftItem);
    }

    public void setActionCallback(ActionCallback actionCallback) {
        this.actionCallback = actionCallback;
    }

    /**
     * Called when the row holding this list is expanded: lays the list out again so every gift
     * shows.
     */
    public void expand() {
        requestLayout();
    }

    public GiftListVView(Context context) {
        super(context);
    }

    public GiftListVView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GiftListVView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onItemClick(int position, GiftItem data) {
    }

    @Override
    public BaseListAdapter<GiftItem, ViewHolder> createAdapter() {
        return new BaseListAdapter<GiftItem, ViewHolder>() {

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Rows are inflated against the parent without being attached, leaving attachment
                // to the RecyclerView.
                return new ViewHolder(LayoutInflater.from(GiftListVView.this.getContext()).inflate(R.layout.app_item_gift_list, parent, false));
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                GiftItem giftItem = getItem(position);
                holder.mTvTitle.setText(giftItem.getGiftName());
                holder.mGiftContent.setText(giftItem.getGiftContent());
                // 分割线
                if (position < getItemCount() - 1) {
                    holder.mViewLine.setVisibility(View.VISIBLE);
                } else {
                    holder.mViewLine.setVisibility(View.GONE);
                }

                // State 1 enables a claim button and shows the remaining count. State 2 selects
                // the button and shows the card code. Any other value disables the button and
                // shows a fixed zero count.
                switch (giftItem.getState()) {
                    case 1: {
                        holder.mBtnGet.setEnabled(true);
                        holder.mBtnGet.setSelected(false);
                        holder.mBtnGet.setText("领取");
                        String remarkInfo = "";
                        holder.mLayoutCode.setVisibility(View.GONE);
                        holder.mLayoutRemain.setVisibility(View.VISIBLE);
                        // Only type 3 gifts append their description, with a leading comma, and
                        // only when it is non-empty.
                        if (giftItem.getType() == 3) {
                            remarkInfo = TextUtils.isEmpty(giftItem.getDesc()) ? "" : ("," + giftItem.getDesc());
                        }
                        int count = giftItem.getLeftNumber();
                        // The count sits in a font tag whose color depends on stock. For 5 left on
                        // a type 3 gift described as VIP, the text reads 剩余 5个,VIP with 5个 in the
                        // light text color; at 0 the content color is used instead.
                        holder.mTvRemain.setText(Html.fromHtml("剩余 <font color='"
                                + BaseApplication.getAppContext().getResources().getColor(count > 0 ? R.color.ppx_text_light : R.color.ppx_text_content)
                                + "'>" + count + "个</font>" + remarkInfo));
                        break;
                    }
                    case 2: {
                        holder.mBtnGet.setEnabled(true);
                        holder.mBtnGet.setSelected(true);
                        holder.mBtnGet.setText("复制");

                        holder.mLayoutCode.setVisibility(View.VISIBLE);
                        holder.mLayoutRemain.setVisibility(View.GONE);
                        holder.mTvCode.setText(giftItem.getCard());
                        break;
                    }
                    default: {
                        holder.mBtnGet.setEnabled(false);
                        holder.mBtnGet.setSelected(false);
                        holder.mBtnGet.setText("已领完");

                        holder.mLayoutCode.setVisibility(View.GONE);
                        holder.mLayoutRemain.setVisibility(View.VISIBLE);
                        holder.mTvRemain.setText("剩余 0个");
                        break;
                    }
                }

                // Tag and listener are set in every state. The disabled button receives no clicks,
                // and the listener ignores states other than 1 and 2.
                holder.mBtnGet.setTag(giftItem);
                holder.mBtnGet.setOnClickListener(copyClickListener);
            }
        };
    }

    public View.OnClickListener copyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            GiftItem item = (GiftItem) v.getTag();
            if (item != null) {
                // item.getState() 等于 2 为卡密直接复制，等于 1 则回调接口领取礼包
                if (item.getState() == 2) {
                    // The card code is copied exactly as stored on the gift, and then a
                    // confirmation toast is shown.
                    AppUtils.copyToClipboard(item.getCard());
                    ToastUtil.show("已复制");
                } else if (item.getState() == 1) {
                    // Logged out, the login page opens and the claim stops there.
                    if (!UserManager.isLogin()) {
                        PageRouter.requireLogin();
                        return;
                    }
                    // The gift is handed over unchanged; this view does not refresh the row after
                    // a claim.
                    if (actionCallback != null) {
                        actionCallback.onAction(GiftListVView.this, item);
                    }
                }
            }
        }
    };

    /**
     * Holder for one gift row; ButterKnife.bind fills its fields through the matching binding
     * class.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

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

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
