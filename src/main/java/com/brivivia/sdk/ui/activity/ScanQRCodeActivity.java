/*
 * Shows a payment QR code and polls the server until the order is reported paid, then returns the
 * outcome to the calling screen. getIntentData reads the order id from the launching intent, and
 * from its payData JSON the Base64 QR image and the amount in cents; initView draws them. onCreate
 * resets the shared static state and schedules the first poll. Each poll is a delayed message 8808
 * on a static handler that asks the static presenter to query the order; a failure, a timeout or
 * an unpaid answer each schedule another poll two seconds later. finishWithResult hands back the
 * state code and message, both on back press and on a paid answer.
 */
package com.brivivia.sdk.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivia.sdk.common.base.BaseSideTitleActivity;
import com.brivivia.sdk.common.entity.DownloadAppTipInfo;

import app.sdk.utils.ResIds;

import java.text.DecimalFormat;

import app.log.Logger;

import org.json.JSONObject;

import app.pay.manager.PayManager;

import app.presenter.PayQueryHelper;

public class ScanQRCodeActivity extends BaseSideTitleActivity<PayQueryHelper> implements PayQueryHelper.PayQueryCallback {

    public static String resultStateCodeKey = "QR_PAY_RESULT_STATE_CODE";

    public static String resultMsgKey = "QR_PAY_RESULT_MSG";

    /**
     * -1 until a query answers, then 0 for unpaid or 1 for paid; the handler stops querying once
     * it is 1, and the value is returned as the result state code.
     */
    public static int payState = -1;

    public static String payMessage = "未完成支付";

    /**
     * Reset to 0 in onCreate and only read for the poll log line.
     */
    public static int retryTimes;

    /**
     * Set by createPresenter so the static handler, which holds no activity reference, can reach
     * the current screen's presenter.
     */
    public static PayQueryHelper payPresenter;

    public static String qrCodeData;

    public static String moneyText;

    public static String orderId;

    /**
     * Static handler built with the Callback-only constructor, so it runs on the looper of the
     * thread that loads this class; messages with any code other than 8808 return false and fall
     * through.
     */
    public static Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 8808) {
                // A delayed message can still arrive after a paid answer; this check skips the
                // query in that case.
                if (getPayState() != 1) {
                    Logger.debug("ScanQRCodeActivity", "##==开始请求，拿取结果,currentRTimes=" + getRetryTimes());
                    getPayPresenter().queryOrder(getOrderId());
                }
                return true;
            }
            return false;
        }
    });

    @Override
    public void onQueryFailed(String str) {
        Logger.debug("ScanQRCodeActivity", "##==onQueryFailed，errorMsg=" + str);
        scheduleQuery();
    }

    @Override
    public void onQueryTimeout() {
        Logger.debug("ScanQRCodeActivity", "##==onQueryTimeOut");
        scheduleQuery();
    }


    public final void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra(resultStateCodeKey, payState);
        intent.putExtra(resultMsgKey, payMessage);
        // The result code is always RESULT_OK, so the caller must read QR_PAY_RESULT_STATE_CODE to
        // know the outcome, e.g. -1 with "未完成支付" when the user backs out before any query answers.
        ScanQRCodeActivity.this.setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void getIntentData() {
        Intent localIntent = getIntent();
        orderId = localIntent.getStringExtra("orderId");
        try {
            String payData = localIntent.getStringExtra("payData");
            JSONObject jObject = new JSONObject(payData);
            qrCodeData = jObject.optString("qrcode");
            int money = jObject.optInt("money");
            DecimalFormat moneyFormat = new DecimalFormat("0.00");
            // money is in cents: 1234 becomes 12.34 and then "12.34元"; a missing "money" key gives
            // optInt 0 and "0.00元". If payData is absent or not JSON, the exception is printed and
            // the static qrCodeData and moneyText keep whatever values they already held.
            moneyText = moneyFormat.format((float) money / (float) 100) + "元";
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void initView() {
        ImageView iconImg = (ImageView) findViewById(ResIds.IdRes.iv_pay_icon);
        TextView nameText = (TextView) findViewById(ResIds.IdRes.tv_pay_name);
        // Pay type 90000 selects the Alipay icon and name; every other type shows WeChat.
        if (PayManager.getPayType() == 90000) {
            iconImg.setImageResource(ResIds.DrawableRes.ic_pay_alipay);
            nameText.setText("支付宝");
        } else {
            iconImg.setImageResource(ResIds.DrawableRes.ic_pay_wechat);
            nameText.setText("微信");
        }

        TextView moneyTextView = (TextView) findViewById(ResIds.IdRes.tv_pay_money);
        ImageView qrCodeImg = (ImageView) findViewById(ResIds.IdRes.iv_qrcode);
        moneyTextView.setText(moneyText);
        try {
            // qrCodeData holds the encoded image bytes themselves; a Base64 decode exception shows
            // a retry message instead of crashing, while bytes BitmapFactory cannot decode give a
            // null bitmap and an empty image.
            byte[] qrCodeBytes = Base64.decode(qrCodeData, Base64.DEFAULT);
            Bitmap qrCodeBitmap = BitmapFactory.decodeByteArray(qrCodeBytes, 0, qrCodeBytes.length);
            qrCodeImg.setImageBitmap(qrCodeBitmap);
        } catch (Exception e) {
            e.printStackTrace();
            showMessage("加载二维码出错，稍后重试");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("扫码支付");
        setVersionVisible(false);
        // The static state outlives a previous launch, so it is reset before the first poll; a
        // leftover payState of 1 would otherwise stop polling immediately.
        payState = -1;
        payMessage = "未完成支付";
        retryTimes = 0;
        initView();
        scheduleQuery();
    }

    @Override
    public int getContentLayoutId() {
        return ResIds.LayoutRes.activity_scan_qrcode;
    }

    @Override
    public void onBackClick() {
        finishWithResult();
    }

    @Override
    public PayQueryHelper createPresenter() {
        payPresenter = new PayQueryHelper(this);
        return payPresenter;
    }

    public static int getPayState() {
        return payState;
    }

    public static int getRetryTimes() {
        return retryTimes;
    }

    public static String getOrderId() {
        return orderId;
    }

    public static PayQueryHelper getPayPresenter() {
        return payPresenter;
    }

    // polls the payment result again after two seconds
    public static void scheduleQuery() {
        handler.sendEmptyMessageDelayed(8808, 2000);
    }

    @Override
    public void onQueryStart() {
       Logger.debug("ScanQRCodeActivity", "##==onQueryStart");
    }

    @Override
    public void onQuerySuccess(int payResultCode, int payState, String resultMsg, String orderNo, DownloadAppTipInfo downloadAppTipInfo) {
        // Any nonzero payResultCode counts as paid and maps to 1; the parameter named payState
        // shadows the static field, hence the class-qualified assignment.
        ScanQRCodeActivity.payState = payResultCode == 0 ? 0 : 1;
        Logger.debug("ScanQRCodeActivity", "##==onQuerySuccess，state=" + payResultCode + ",money=" + payState +  ",msg=" + orderNo);
        if (payResultCode == 0) {
            payMessage = "未完成支付";
            scheduleQuery();
        } else {
            payMessage = "支付成功";
            finishWithResult();
        }
    }
}
