/*
 * Shows a prompt to redeem an alt account and lets the user pick one of two payment layouts before
 * starting payment. onCreate binds the views, renders the tip from notice as HTML and preselects
 * the first enabled method through updateSelection. Clicks on either layout go through
 * onViewClicked, which refuses a disabled method. styleLayout paints each layout and records the
 * chosen one in selectedLayout. The redeem button reads selectedLayout to pick the pay type and
 * builds a PayInfo from notice and payInfo.
 */
package com.brivivia.android.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivia.android.R;

import app.data.entity.AltAccount;
import app.data.entity.AltAccountInfo;
import app.activity.ActivityStack;
import app.util2.ToastUtil;
import app.pay.PayLauncher;
import app.pay.coin.CoinStore;
import app.sdk.utils.DisplayUtils;
import sdk.core.PayInfo;
import d.b.c.f.dialog.BaseDialog;

public class RedeemPayDialog extends BaseDialog {

    @BindView(R.id.ppx_tv_dialog_message)
    public TextView mBtgoTvDialogMessage;
    @BindView(R.id.ppx_layout_wechat)
    public LinearLayout mBtgoLayoutWechat;
    @BindView(R.id.ppx_layout_alipay)
    public LinearLayout mBtgoLayoutAlipay;

    /**
     * payInfo supplies the app id sent as the account id; notice supplies the price, the alt id
     * used as order id, and the tip HTML.
     */
    public AltAccountInfo payInfo;
    public AltAccount notice;
    /**
     * Written only by styleLayout when an enabled layout is drawn selected; it stays null when
     * neither method is enabled at onCreate, so the redeem button then shows a toast instead of
     * paying.
     */
    public View selectedLayout;

    public RedeemPayDialog(Context context, AltAccountInfo payInfo, AltAccount notice) {
        super(context);
        this.payInfo = payInfo;
        this.notice = notice;
        setTitle("赎回小号提示");

        setPrimaryText("取消");

        setSecondaryButton("赎回小号", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A parsed amount of zero is rejected before the method check, so a bad price is
                // reported even when no method is available.
                int amount = DisplayUtils.parseAmount(RedeemPayDialog.this.notice.getPrice());
                if (amount == 0) {
                    ToastUtil.show("支付金额异常");
                    return;
                }
                if (selectedLayout == null) {
                    ToastUtil.show("暂无可用的支付方式");
                    return;
                }
                // 33 微信，32 支付宝
                int payType = selectedLayout == mBtgoLayoutWechat ? 33 : 32;
                PayInfo p = new PayInfo();
                p.setAmount(amount);
                p.setOrderId(RedeemPayDialog.this.notice.getAltId());
                // getAppInfo() is dereferenced directly, so payInfo must carry app info when the
                // button is pressed.
                p.setAccountId(RedeemPayDialog.this.payInfo.getAppInfo().getAppId());
                // Payment starts from the activity ActivityStack reports as current, not from the
                // dialog's context; the other arguments are passed through unchanged.
                PayLauncher.startPay(ActivityStack.getInstance().getCurrentActivity(), payType, 5, p);
            }
        });
    }

    @Override
    public View createContentView() {
        return View.inflate(context, R.layout.app_dialog_redeem_pay, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come first, since the lines below and updateSelection read the bound
        // fields.
        ButterKnife.bind(this);
        mBtgoTvDialogMessage.setText(Html.fromHtml(notice.getTip()));

        // mBtgoLayoutWechat wins when both are enabled: it is drawn selected and mBtgoLayoutAlipay
        // is drawn enabled but unselected.
        if (CoinStore.isWechatEnabled()) {
            updateSelection(mBtgoLayoutWechat);
        } else if (CoinStore.isAlipayEnabled()) {
            updateSelection(mBtgoLayoutAlipay);
        } else {
            updateSelection(null);
        }
    }

    @OnClick({R.id.ppx_layout_wechat, R.id.ppx_layout_alipay})
    public void onViewClicked(View view) {
        // A click on a disabled layout only shows a toast and leaves the current selection
        // unchanged.
        if (view == mBtgoLayoutWechat && !CoinStore.isWechatEnabled()) {
            ToastUtil.show("微信支付暂未开通，请使用支付宝支付");
            return;
        }
        if (view == mBtgoLayoutAlipay && !CoinStore.isAlipayEnabled()) {
            ToastUtil.show("支付宝支付暂未开通，请使用微信支付");
            return;
        }
        updateSelection((LinearLayout) view);
    }

    /**
     * Both layouts are restyled on every call so the previous selection's background is reset;
     * passing null draws both unselected.
     */
    public final void updateSelection(LinearLayout view) {
        styleLayout(mBtgoLayoutWechat, CoinStore.isWechatEnabled(), view == mBtgoLayoutWechat);
        styleLayout(mBtgoLayoutAlipay, CoinStore.isAlipayEnabled(), view == mBtgoLayoutAlipay);
    }

    /**
     * Assumes child 0 of each layout is an ImageView and child 1 a TextView; isActive is whether
     * that method is enabled.
     */
    public final void styleLayout(LinearLayout view, boolean isActive, boolean selected) {
        if (view != null) {
            ImageView icon = (ImageView) view.getChildAt(0);
            TextView label = (TextView) view.getChildAt(1);
            if (isActive) {
                icon.setImageResource(view == mBtgoLayoutAlipay ? R.drawable.ppx_img_pay_alipay : R.drawable.ppx_img_pay_weixin);
                label.setTextColor(getContext().getResources().getColor(R.color.ppx_text_title));
                view.setBackgroundResource(selected ? R.drawable.ppx_bg_paytype_conner : R.drawable.ppx_bg_edittext_conner);
                // selectedLayout is only overwritten here, never cleared, and a disabled layout
                // never becomes it.
                if(selected) selectedLayout = view;
            } else {
                icon.setImageResource(view == mBtgoLayoutAlipay ? R.drawable.ppx_img_pay_alipay_unenable : R.drawable.ppx_img_pay_weixin_unenable);
                label.setTextColor(getContext().getResources().getColor(R.color.ppx_text_content));
                view.setBackgroundResource(R.drawable.ppx_bg_btn_disable_full_14);
            }
        }
    }
}
