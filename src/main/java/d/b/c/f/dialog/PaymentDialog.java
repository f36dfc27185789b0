/*
 * Bottom sheet for paying for a VipProduct with WeChat Pay or Alipay. The constructor sets up the
 * window and views, and updateView fills in the prices. It preselects WeChat if CoinStore reports
 * it enabled, else Alipay, else nothing. Tapping a disabled method only shows a toast, and tapping
 * an enabled one moves the selection. The pay button checks the price and the selection, then
 * hands a PayInfo to PayLauncher. selectedPayment is the state shared by the selection helpers and
 * the pay path.
 */
package d.b.c.f.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.util2.ToastUtil;
import sdk.core.PayInfo;
import app.model.VipProduct;
import app.pay.coin.CoinStore;
import app.pay.PayLauncher;
import app.sdk.utils.DisplayUtils;
import app.sdk.utils.ResIds;

/**
 * 充值提示框
 */
public class PaymentDialog extends Dialog implements View.OnClickListener{
    public VipProduct order;
    public LinearLayout wechatPay;
    public LinearLayout alipayPay;
    public AlphaButton payButton;
    /**
     * Set only by updatePayItem, for an enabled item marked as selected, and never reset to null.
     * A chosen method stays chosen until another enabled one replaces it.
     */
    public View selectedPayment;
    public TextView amountText;
    public TextView originalPriceText;
    public TextView closeButton;
    public Activity activity;


    public PaymentDialog(Activity activity, VipProduct order){
        super(activity, ResIds.StyleIds.commonDialog);
        this.activity = activity;
        this.order = order;
        setCanceledOnTouchOutside(true);
        setContentView(ResIds.LayoutIds.payDialog);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        params.width = displayMetrics.widthPixels;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);

        initViews();
    }

    public final void updateView() {
        amountText.setText("" + order.getMoney());
        // The original price appears struck through, and only when it is non-empty.
        originalPriceText.setVisibility(TextUtils.isEmpty(order.getOriginalPrice()) ? View.GONE : View.VISIBLE);
        originalPriceText.setText("" + order.getOriginalPrice());
        originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // WeChat is preferred when both methods are enabled. With neither enabled, selectedPayment
        // stays null and the pay button reports that no method is available.
        if (CoinStore.isWechatPayEnabled()) {
            updateSelection(wechatPay);
        } else if (CoinStore.isAlipayEnabled()) {
            updateSelection(alipayPay);
        } else {
            updateSelection(null);
        }
    }

    public final void initViews() {
        closeButton = findViewById(ResIds.ViewIds.payClose);
        amountText = findViewById(ResIds.ViewIds.payAmount);
        originalPriceText = findViewById(ResIds.ViewIds.payOriginalPrice);
        wechatPay = findViewById(ResIds.ViewIds.payWechat);
        alipayPay = findViewById(ResIds.ViewIds.payAlipay);
        payButton = findViewById(ResIds.ViewIds.payConfirm);
        wechatPay.setOnClickListener(this);
        alipayPay.setOnClickListener(this);
        payButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        updateView();
    }

    @Override
    public void onClick(View v) {
        if (v == closeButton){
            dismiss();
        } else if ((v == wechatPay || v == alipayPay)
                && (v == wechatPay && !CoinStore.isWechatPayEnabled() || v == alipayPay && !CoinStore.isAlipayEnabled())) {
            // This branch runs only for a tap on a disabled method. The selection is left
            // unchanged and the toast points to the other method.
            if (v == wechatPay && !CoinStore.isWechatPayEnabled()) {
                ToastUtil.show("微信支付暂未开通，请使用支付宝支付");
            } else if (v == alipayPay && !CoinStore.isAlipayEnabled()) {
                ToastUtil.show("支付宝支付暂未开通，请使用微信支付");
            }
        } else if (v == wechatPay || v == alipayPay) {
            updateSelection((LinearLayout) v);
        } else if (v == payButton) {
            // A missing order or an empty price stops the payment with a toast.
            if (order == null || TextUtils.isEmpty(order.getPrice())) {
                ToastUtil.show("数据异常，请退出该界面重进");
                return;
            }
            // The price string is turned into an integer amount, and any result of 0 or below is
            // rejected with the same toast.
            int totalAmount = DisplayUtils.parseInt(order.getPrice());
            if (totalAmount <= 0) {
                ToastUtil.show("数据异常，请退出该界面重进");
                return;
            }
            if (selectedPayment == null) {
                ToastUtil.show("暂无可用的支付方式");
                return;
            }
            // 33: 微信支付, 32: 支付宝支付
            int payType = selectedPayment == wechatPay ? 33 : 32;
            PayInfo payInfo = new PayInfo();
            payInfo.setAmount(totalAmount);
            // The VIP level is passed as the extra field, as a string.
            payInfo.setExtra(order.getVipLevel() + "");
            PayLauncher.startPay(activity, payType, 6, payInfo);
        }
    }

    public final void updateSelection(LinearLayout selected) {
        updatePayItem(wechatPay, CoinStore.isWechatPayEnabled(), selected == wechatPay);
        updatePayItem(alipayPay, CoinStore.isAlipayEnabled(), selected == alipayPay);
    }

    public final void updatePayItem(LinearLayout payItem, boolean enabled, boolean set) {
        if (payItem == null) {
            return;
        }
        // Each pay item layout must hold the icon, the label and the check mark as its first three
        // children, in that order; the casts depend on it.
        ImageView icon = (ImageView) payItem.getChildAt(0);
        TextView textView = (TextView) payItem.getChildAt(1);
        ImageView markImg = (ImageView) payItem.getChildAt(2);
        // An enabled item gets its active icon and text color and takes the selected flag. A
        // disabled item is greyed out and never marked or selected, even when passed as selected.
        if (enabled) {
            icon.setImageResource(payItem == alipayPay ? ResIds.Dimens.alipayEnabled : ResIds.Dimens.wechatEnabled);
            textView.setTextColor(activity.getResources().getColor(ResIds.ColorIds.payTextEnabled));
            markImg.setSelected(set);
            if (set) {
                selectedPayment = payItem;
            }
        } else {
            icon.setImageResource(payItem == alipayPay ? ResIds.Dimens.alipayDisabled : ResIds.Dimens.wechatDisabled);
            textView.setTextColor(activity.getResources().getColor(ResIds.ColorIds.payTextDisabled));
            markImg.setSelected(false);
        }
    }

}
