/*
 * Hosts a payment flow with no layout of its own and hands the outcome back to the calling
 * activity. onCreate starts ApiPayPresenter for pay types 99999 and 99998 and OrderPresenter for
 * all others. A ready order is sent by pay type to a PayPresenter subclass, which reports back
 * through the view callbacks here. Every callback ends in finishPay, which records the result and
 * returns it in the result intent. The progress dialog between onPayStart and onEnd swallows the
 * back key unless it is pressed twice within one second.
 */
package com.brivivia.sdk.common.pay.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.brivivia.framework.base.BaseActivity;
import com.brivivia.sdk.common.pay.presenter.WeiXinPluginPresenter;
import com.brivivia.sdk.ui.activity.OnlineControlActivity;

import app.api.request.OrderCreateRequest;
import app.model.FcmConfig;
import app.pay.flow.AlipayPresenter;
import app.pay.flow.ApiPayPresenter;
import app.pay.flow.IntentPresenter;
import app.pay.flow.IpaynowPresenter;
import app.pay.flow.OrderPresenter;
import app.pay.flow.PayPresenter;

import app.pay.manager.PayManager;
import com.brivivia.android.common.statistic.PayReporter;

/**
 * 支付订单界面
 */
public class PayOrderActivity extends BaseActivity implements OrderPresenter.OrderView, ApiPayPresenter.ApiPayView {

    public ProgressDialog mProgressDialog;
    
    public OrderPresenter mOrderPresenter;
    public PayPresenter mPayPresenter;
    public ApiPayPresenter mWalletPresenter;

    /**
     * Static across instances; in this class it is only reset to false, in onDestroy.
     */
    public static boolean isPaying;
    /**
     * Time in milliseconds of the last back press on the progress dialog, used for the one-second
     * double-press check.
     */
    public long lastBackPressTime = 0;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onPayStart() {
        if (mProgressDialog != null && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    @Override
    public void onEnd() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onOrderError(int errorCode, String errorMsg) {
        onApiError(errorCode, errorMsg);
        PayReporter.reportStatus(false, PayManager.getInstance().getMoney());
    }

    @Override
    public void onOrderReady(OrderCreateRequest orderCreateRequest) {
        // Stores the order's money before reporting, so the report and finishPay both use the
        // order amount. An order with zero payment flag 1 succeeds at once and no presenter is
        // created.
        PayManager.getInstance().setMoney(orderCreateRequest.getMoney());
        PayReporter.reportStatus(true, PayManager.getInstance().getMoney());
        if (1 == orderCreateRequest.getZeroPayment()) {
            finishPay(1, orderCreateRequest.getMessage());
            return;
        }

        int payType = orderCreateRequest.getPayType();
        PayManager.setPayType(payType);
        // Pay type 2 uses AlipayPresenter, 7 or 3 use IntentPresenter, 13 or 12 use
        // IpaynowPresenter, and 20 or 16 use WeiXinPluginPresenter. Any other type leaves
        // mPayPresenter null and ends as failure 2.
        if (payType == 2) {
            mPayPresenter = new AlipayPresenter(this, this, orderCreateRequest);

        }  else if (payType == 7 || payType == 3) {
            mPayPresenter = new IntentPresenter(this, this, orderCreateRequest);
            
        } else if (payType == 13 || payType == 12) {
            mPayPresenter = new IpaynowPresenter(this, this, orderCreateRequest);

        } else if (payType == 20 || payType == 16) {
            mPayPresenter = new WeiXinPluginPresenter(this, this, orderCreateRequest);
        }
        
        if (mPayPresenter != null) {
            mPayPresenter.startPay();
        } else {
            finishPay(2, "支付失败(unknow paytype)");
        }
    }

    @Override
    public void onApiError(int errorCode, String errorMsg) {
        // Codes 200017 to 200019 open OnlineControlActivity with an FcmConfig of state 1. Its type
        // is 1 for 200019, 2 for 200018 and 3 for 200017. The flow then ends as code 4 with a null
        // message, which finishPay turns into "unknown msg". Every other code ends as failure with
        // the server message.
        if (errorCode == 200017 || errorCode == 200018 || errorCode == 200019) {
            FcmConfig fcmInfo = new FcmConfig();
            fcmInfo.setState(1);
            fcmInfo.setTip(errorMsg);
            if (errorCode == 200018 || errorCode == 200019) {
                fcmInfo.setType(errorCode == 200019 ? 1 : 2);
            } else if (errorCode == 200017) {
                fcmInfo.setType(3);
            }
            Intent intent = new Intent(PayOrderActivity.this, OnlineControlActivity.class);
            intent.putExtra("key_fcminfo", fcmInfo);
            startActivity(intent);
            finishPay(4, null);
        } else {
            finishPay(2, errorMsg);
        }
    }

    @Override
    public void onSuccess() {
        finishPay(1, "支付成功");
    }
    
    @Override
    public void onFinish() {
        finishPay(4, null);
    }

    @Override
    public void onCancel() {
        finishPay(3, "支付取消");
    }

    @Override
    public void onError(String errorMsg) {
            finishPay(2, errorMsg);
    }

    // resultCode: 1 成功, 2 失败, 3 取消, 4 中止
    public void finishPay(int resultCode, String resultMsg) {
        int money = PayManager.getInstance().getMoney();
        if (resultCode == 1) {
            PayReporter.reportResult(PayManager.getPayType(), true, money);
        } else if (resultCode == 2) {
            PayReporter.reportResult(PayManager.getPayType(), false, money);
        }
        if(TextUtils.isEmpty(resultMsg)){
            resultMsg = "unknown msg";
        }

        Intent intent = new Intent();
        intent.putExtra("pay_result", resultCode);
        intent.putExtra("pay_msg", resultMsg);
        intent.putExtra("pay_outorderid", PayManager.getOutOrderId());
        intent.putExtra("pay_type", PayManager.getPayType());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results from activities that the presenter started, so it can finish flows that
        // run in other apps.
        if (mPayPresenter != null) {
            mPayPresenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @SuppressLint("NewApi")
	@Override
    public void onCreate(Bundle savedInstanceState) {
        // Comes before super.onCreate because window features must be requested before any content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Touches outside the window do not close the activity.
        setFinishOnTouchOutside(false);

        initProgressDialog();

        mOrderPresenter = new OrderPresenter(this);
        mWalletPresenter = new ApiPayPresenter(this, this);
        //开始发起订单
        if (PayManager.getPayType() == 99999 || PayManager.getPayType() == 99998) {
            mWalletPresenter.startPay();

        } else {
            mOrderPresenter.startPay();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isPaying = false;
        // Dismissing here keeps the dialog from outliving its activity's window.
        if(mProgressDialog != null && mProgressDialog.isShowing()){
            mProgressDialog.dismiss();
        }
    }

    public final void initProgressDialog() {

        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("请稍候...");
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // The first back press only records the time. A second press within 1000 ms ends
                // the flow as failure 2. For example, presses at 5000 and 5600 differ by 600 ms
                // and finish the flow, while 5000 and 6200 differ by 1200 ms and only reset the
                // time. Both cases return true, so the dialog never handles the back key itself.
                // Other keys pass through.
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ((System.currentTimeMillis() - lastBackPressTime) > 1000) {
                        lastBackPressTime = System.currentTimeMillis();
                    } else {
                        finishPay(2, "支付已取消（如果已调出支付界面，请不要支付以免出现掉单的情况~）");
                    }
                    return true;
                }

                return false;
            }
        });
    }
}
