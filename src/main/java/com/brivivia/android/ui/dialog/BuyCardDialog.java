/*
 * Lets the user pay for one card through one of two channels. createContentView inflates the body,
 * shows the card's name and price, and styles both channel rows through updateSelection, which
 * calls styleLayout for each row. styleLayout is the only place selectedLayout is set, and only to
 * an enabled, selected row. The pay button reads selectedLayout to choose the channel code,
 * converts the price to cents and hands the order to PayLauncher with the hosting card activity.
 * Channel availability is read from CoinStore each time a row is styled or tapped.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.SaveMoneyCardInfo;
import com.brivivia.android.ui.activity.SaveMoneyCardActivity;

import app.pay.PayLauncher;
import app.pay.coin.CoinStore;
import app.util2.ToastUtil;
import d.b.c.f.dialog.BaseDialog;
import sdk.core.PayInfo;

/**
 * Buys one save-money card: the card and its price, a choice of WeChat Pay or Alipay, and the pay
 * button that starts the app's pay screen for the card; its result comes back to the card page.
 */
public class BuyCardDialog extends BaseDialog {

    /**
     * What is bought, as the order's target: a save-money card.
     */
    public static final int PAY_TARGET_SAVE_MONEY_CARD = 7;

    /**
     * The card page that hosts the dialog; the pay screen is started from it, so its result
     * returns there.
     */
    public SaveMoneyCardActivity activity;
    public SaveMoneyCardInfo cardInfo;
    public TextView mTvMessage;
    public LinearLayout mLayoutWechat;
    public LinearLayout mLayoutAlipay;
    /**
     * Row of the chosen channel; it stays null until some channel has been both enabled and
     * selected, and while it is null paying is refused.
     */
    public View selectedLayout;

    public BuyCardDialog(SaveMoneyCardActivity activity, SaveMoneyCardInfo cardInfo) {
        super(activity);
        this.activity = activity;
        this.cardInfo = cardInfo;
        setTitle("购买省钱卡");
        setPrimaryText("取消");
        setSecondaryButton("立即支付", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No channel was ever selected, for example when both channels were closed when
                // the body was built.
                if (selectedLayout == null) {
                    ToastUtil.show("暂无可用的支付方式");
                    return;
                }
                // 33 微信，32 支付宝；金额以分计
                int payType = selectedLayout == mLayoutWechat ? 33 : 32;
                PayInfo payInfo = new PayInfo();
                // Rounding rather than truncating keeps the cents exact: a price such as 9.99
                // times 100 can come out just under 999 in floating point, and rounding gives 999
                // where a cast could give 998.
                payInfo.setAmount(Math.round(BuyCardDialog.this.cardInfo.getPrice() * 100));
                payInfo.setGoodsId(BuyCardDialog.this.cardInfo.getId());
                PayLauncher.startPay(BuyCardDialog.this.activity, payType, PAY_TARGET_SAVE_MONEY_CARD, payInfo);
            }
        });
    }

    @Override
    public View createContentView() {
        View view = View.inflate(context, R.layout.app_dialog_buy_card, null);
        mTvMessage = view.findViewById(R.id.ppx_tv_dialog_message);
        mLayoutWechat = view.findViewById(R.id.ppx_layout_wechat);
        mLayoutAlipay = view.findViewById(R.id.ppx_layout_alipay);
        mTvMessage.setText(cardInfo.getName() + "  " + cardInfo.getPriceText());
        // Shared by both rows; a tap on a closed channel only shows a toast and leaves the current
        // choice as it was.
        View.OnClickListener choose = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == mLayoutWechat && !CoinStore.isWechatEnabled()) {
                    ToastUtil.show("微信支付暂未开通，请使用支付宝支付");
                } else if (v == mLayoutAlipay && !CoinStore.isAlipayEnabled()) {
                    ToastUtil.show("支付宝支付暂未开通，请使用微信支付");
                } else {
                    updateSelection(v);
                }
            }
        };
        mLayoutWechat.setOnClickListener(choose);
        mLayoutAlipay.setOnClickListener(choose);
        // WeChat Pay is chosen first when it is open.
        if (CoinStore.isWechatEnabled()) {
            updateSelection(mLayoutWechat);
        } else if (CoinStore.isAlipayEnabled()) {
            updateSelection(mLayoutAlipay);
        } else {
            updateSelection(null);
        }
        return view;
    }

    /**
     * Restyles both rows for the given choice; passing null, or a row whose channel is closed,
     * records no new choice.
     */
    public final void updateSelection(View selected) {
        styleLayout(mLayoutWechat, CoinStore.isWechatEnabled(), selected == mLayoutWechat);
        styleLayout(mLayoutAlipay, CoinStore.isAlipayEnabled(), selected == mLayoutAlipay);
    }

    /**
     * The layout holds the channel's icon at child 0 and its label at child 1.
     */
    public final void styleLayout(LinearLayout view, boolean enabled, boolean selected) {
        // A different child order in the layout would make these casts throw ClassCastException.
        ImageView icon = (ImageView) view.getChildAt(0);
        TextView label = (TextView) view.getChildAt(1);
        if (enabled) {
            icon.setImageResource(view == mLayoutAlipay ? R.drawable.ppx_img_pay_alipay : R.drawable.ppx_img_pay_weixin);
            label.setTextColor(context.getResources().getColor(R.color.ppx_text_title));
            // Selected and unselected enabled rows differ only by background; the icon and label
            // colour are the same.
            view.setBackgroundResource(selected ? R.drawable.ppx_bg_paytype_conner : R.drawable.ppx_bg_edittext_conner);
            if (selected) {
                // Only this line records the choice, so a closed channel can never become
                // selectedLayout.
                selectedLayout = view;
            }
        } else {
            // A closed channel gets the grey icon, the content-coloured label and the disabled
            // background, whatever selected says.
            icon.setImageResource(view == mLayoutAlipay ? R.drawable.ppx_img_pay_alipay_unenable : R.drawable.ppx_img_pay_weixin_unenable);
            label.setTextColor(context.getResources().getColor(R.color.ppx_text_content));
            view.setBackgroundResource(R.drawable.ppx_bg_btn_disable_full_14);
        }
    }
}
