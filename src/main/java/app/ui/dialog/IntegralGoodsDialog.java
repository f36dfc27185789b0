/*
 * Bottom sheet that shows one reward product and lets the user redeem it with points. Callers
 * store the product, its list position and the user's balance with setData, then call show. show
 * fills the views and sets the exchange button's label, background and enabled state. A tap on
 * exchange passes the position and product to the ExchangeListener and logs an event, while the
 * close icon dismisses. Redeeming leaves the dialog open, so the caller decides when to close it.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.analytics.EventTracker;
import app.config.ImageLoader;
import app.data.entity.ProductInfo;

import com.brivivia.sdk.R;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * 积分商城 - 礼品详情弹框
 */

public class IntegralGoodsDialog extends Dialog implements View.OnClickListener {
    public ImageView iconView;
    public ImageView deleteView;
    public TextView titleView;
    public TextView integralsView;
    public TextView introView;
    public TextView tipsView;
    public TextView exchangeView;

    /**
     * Points balance that the product cost is compared against; it is set only through setData.
     */
    public long points;
    public ProductInfo goods;
    /**
     * List position, handed back unchanged in onExchange.
     */
    public int position;

    public ExchangeListener listener;

    public IntegralGoodsDialog(Activity activity, ExchangeListener listener) {
        super(activity, R.style.PpxAppTheme_Dialog);
        this.listener = listener;
        this.setCanceledOnTouchOutside(true);
        // The content must be set before initViews, because its findViewById calls search this
        // layout.
        this.setContentView(com.brivivia.android.R.layout.app_dialog_integral_goods_detail);
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        lp.width = dm.widthPixels;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        this.getWindow().setAttributes(lp);
        initViews();
    }

    public final void initViews() {
        iconView = findViewById(R.id.iv_icon);
        deleteView = findViewById(com.brivivia.android.R.id.iv_delete);
        titleView = findViewById(R.id.tv_title);
        integralsView = findViewById(com.brivivia.android.R.id.tv_integrals);
        introView = findViewById(com.brivivia.android.R.id.tv_intro);
        tipsView = findViewById(R.id.tv_tips);
        exchangeView = findViewById(com.brivivia.android.R.id.tv_exchange);

        deleteView.setOnClickListener(this);
        exchangeView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case com.brivivia.android.R.id.iv_delete:
                dismiss();
                break;
            case com.brivivia.android.R.id.tv_exchange:
                // This repeats the guard in show, which disables the button when status isn't 1 or
                // the cost exceeds the points. With cost 500, points 500 passes; points 499
                // returns without a callback.
                if (goods.getStatus() == 1) {
                    if (points < goods.getCost()) {
                        return;
                    }
                    if (listener != null) {
                        listener.onExchange(position, goods);
                    }
                    EventTracker.logEvent("ACTION_CLICK_INTEGRAL_MALL_BTN_EXCHANGE_NOW", goods.getProductId() + "");
                }
                break;
        }
    }

    @Override
    public void show() {
        super.show();
        // Without an earlier setData call, goods is null and the layout's default contents remain.
        if (goods != null) {
            ImageLoader.getRequestManager(iconView.getContext())
                    .load(goods.getImgUrl())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(com.brivivia.android.R.drawable.app_img_default_icon)
                    .into(iconView);
            // Concatenating with an empty string shows the text null instead of failing when the
            // title is null.
            titleView.setText("" + goods.getTitle());
            integralsView.setText(goods.getCost() + "积分");
            introView.setText(Html.fromHtml(goods.getDescList() + ""));
            tipsView.setText(goods.getRemark());
            exchangeView.setText(goods.getStatusText());
            // An insufficient balance overrides the status text. Cost 800 with points 300 shows
            // the shortage label, and the branch below disables the button even when status is 1.
            if (goods.getCost() > points) {
                exchangeView.setText("积分不足");
            }
            if (goods.getStatus() != 1 || goods.getCost() > points) {
                exchangeView.setBackgroundResource(R.drawable.ppx_bg_radius22_disable);
                exchangeView.setEnabled(false);
            } else {
                exchangeView.setBackgroundResource(R.drawable.ppx_bg_radius22_orange);
                exchangeView.setEnabled(true);
            }
        }
    }

    public void setData(int position, ProductInfo goods, long points) {
        this.position = position;
        this.goods = goods;
        this.points = points;
    }

    public interface ExchangeListener {
        void onExchange(int position, ProductInfo goods);
    }
}
