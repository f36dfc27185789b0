/*
 * Shows gift codes in a RecyclerView list in which a single action button changes with each item's
 * state. onCreateViewHolder takes the Activity from the first parent's context and keeps it, and
 * bindClickListeners reads that Activity's resources for the remaining-count color. Each state
 * sets the button's enabled flag, selected flag and text, and the visibility of the copy and
 * remaining layouts. Afterwards the button gets the GiftItem as its tag and the listener passed to
 * the constructor, so the caller decides what a click does by reading the tag.
 */
package app.ui.adapter;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.base.ui.BaseListAdapter;
import app.model.GiftItem;
import app.sdk.utils.ResIds;

/**
 * 礼包兑换码列表适配器
 */
public class GiftCodeAdapter extends BaseListAdapter<GiftItem, GiftCodeAdapter.GiftCodeViewHolder> {

    /**
     * Captured only on the first row creation; the cast needs the RecyclerView's context to be an
     * Activity.
     */
    public Activity activity;
    public View.OnClickListener copyListener;

    /**
     * This one listener handles clicks in every state and tells items apart by the GiftItem in the
     * button's tag.
     */
    public GiftCodeAdapter(View.OnClickListener listener) {
        this.copyListener = listener;
    }

    @Override
    public String getItemKey(GiftItem data) {
        // Items are keyed by their gift id.
        return data.getId();
    }

    @Override
    public GiftCodeViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        if (activity == null) {
            activity = (Activity) parent.getContext();
        }
        return new GiftCodeViewHolder(LayoutInflater.from(activity).inflate(ResIds.LayoutIds.item_gift_code, parent, false));
    }

    @Override
    public void bindClickListeners(GiftCodeViewHolder holder, int position) {
        super.bindClickListeners(holder, position);
        GiftItem itemData = getItem(position);
        GiftCodeViewHolder.getTitleText(holder).setText(itemData.getGiftName());
        GiftCodeViewHolder.getDescriptionText(holder).setText(itemData.getGiftContent());

        int state = itemData.getState();
        // State 1 means the code is not claimed and 2 means it is claimed; any other value is
        // treated as all given out.
        switch (state) {
            case 1: //兑换码未领取
                GiftCodeViewHolder.getActionButton(holder).setEnabled(true);
                GiftCodeViewHolder.getActionButton(holder).setSelected(false);
                GiftCodeViewHolder.getActionButton(holder).setText("领取");
                GiftCodeViewHolder.getCopyLayout(holder).setVisibility(View.GONE);
                GiftCodeViewHolder.getRemainLayout(holder).setVisibility(View.VISIBLE);

                String desc = "";
                // 类型为3且有描述时追加描述
                if (itemData.getType() == 3 && !TextUtils.isEmpty(itemData.getDesc())) {
                    desc = "," + itemData.getDesc();
                }
                // The count goes into an HTML font tag whose color is the int from getColor,
                // written in decimal. A count above zero uses the highlight color, and zero or
                // less uses the secondary color; for example, 5 gives "剩余 5个" with the 5
                // highlighted.
                int num = itemData.getLeftNumber();
                GiftCodeViewHolder.getRemainText(holder).setText(Html.fromHtml(
                        "剩余 <font color='" + activity.getResources().getColor(num > 0 ? ResIds.ColorIds.text_highlight
                                : ResIds.ColorIds.text_secondary) + "'>" + num + "个</font>" + desc));
                break;
            case 2: //兑换码已领取
                GiftCodeViewHolder.getActionButton(holder).setEnabled(true);
                GiftCodeViewHolder.getActionButton(holder).setSelected(true);
                GiftCodeViewHolder.getActionButton(holder).setText("复制");
                GiftCodeViewHolder.getCopyLayout(holder).setVisibility(View.VISIBLE);
                GiftCodeViewHolder.getRemainLayout(holder).setVisibility(View.GONE);
                // The code text is filled only here, the one state in which the copy layout is
                // visible.
                GiftCodeViewHolder.getCodeText(holder).setText(itemData.getCard());
                break;
            default: //兑换码已领完
                // setSelected is reset here, so a recycled button does not keep the selected
                // state it had before.
                GiftCodeViewHolder.getActionButton(holder).setEnabled(false);
                GiftCodeViewHolder.getActionButton(holder).setSelected(false);
                GiftCodeViewHolder.getActionButton(holder).setText("已领完");
                GiftCodeViewHolder.getCopyLayout(holder).setVisibility(View.GONE);
                GiftCodeViewHolder.getRemainLayout(holder).setVisibility(View.VISIBLE);
                // The exhausted state shows a fixed zero count instead of reading getLeftNumber.
                GiftCodeViewHolder.getRemainText(holder).setText("剩余 0个");
                break;
        }

        // Tag and listener are set after the switch, so even the disabled button carries the
        // current item.
        GiftCodeViewHolder.getActionButton(holder).setTag(itemData);
        GiftCodeViewHolder.getActionButton(holder).setOnClickListener(copyListener);
    }

    /**
     * 兑换码列表适配器item
     */
    public static class GiftCodeViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView descriptionText;
        public LinearLayout copyLayout;
        public LinearLayout remainLayout;
        public TextView remainText;
        public AlphaButton actionButton;
        public TextView codeText;

        /**
         * Static accessors return the holder's fields directly; the adapter reaches the views
         * through them.
         */
        public static TextView getTitleText(GiftCodeViewHolder holder) {
            return holder.titleText;
        }

        public static TextView getDescriptionText(GiftCodeViewHolder holder) {
            return holder.descriptionText;
        }

        public static AlphaButton getActionButton(GiftCodeViewHolder holder) {
            return holder.actionButton;
        }

        public static LinearLayout getCopyLayout(GiftCodeViewHolder holder) {
            return holder.copyLayout;
        }

        public static LinearLayout getRemainLayout(GiftCodeViewHolder holder) {
            return holder.remainLayout;
        }

        public static TextView getRemainText(GiftCodeViewHolder holder) {
            return holder.remainText;
        }

        public static TextView getCodeText(GiftCodeViewHolder holder) {
            return holder.codeText;
        }

        /**
         * Looks up the row's views once when the holder is created.
         */
        public GiftCodeViewHolder(View view) {
            super(view);
            actionButton = view.findViewById(ResIds.ViewIds.btn_gift_action);
            ImageView iconView = view.findViewById(ResIds.ViewIds.iv_gift_icon);
            titleText = view.findViewById(ResIds.ViewIds.tv_title);
            descriptionText = view.findViewById(ResIds.ViewIds.tv_gift_desc);
            copyLayout = view.findViewById(ResIds.ViewIds.layout_code);
            remainLayout = view.findViewById(ResIds.ViewIds.layout_remain);
            remainText = view.findViewById(ResIds.ViewIds.tv_remain);
            codeText = view.findViewById(ResIds.ViewIds.tv_code);
            view.findViewById(ResIds.ViewIds.view_gift_bottom);
        }
    }
}
