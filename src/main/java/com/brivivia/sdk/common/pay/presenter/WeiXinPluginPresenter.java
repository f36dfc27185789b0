/*
 * Pays through a separate plugin app. startPay reads the plugin's package, download URL and
 * version code from the order's JSON pay data. It launches the plugin's PayActivity if that
 * version is installed, and otherwise downloads the plugin apk. The plugin sends its result as a
 * broadcast to ResultReceiver, which reaches the presenter through the static instance. The
 * constructor sets that instance and it is cleared once a result is delivered, so only the
 * presenter built last receives results.
 */
package com.brivivia.sdk.common.pay.presenter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import app.api.request.OrderCreateRequest;
import app.download2.DownloadManager;
import app.pay.flow.PayPresenter;
import app.util2.PluginHelper;
import app.sdk.utils.AppUtils;
import app.sdk.utils.DisplayUtils;
import app.sdk.utils.DownloadPaths;
import app.util2.FileUtils;

import app.log.Logger;
import app.download.DownloadListener;
import app.download.DownloadTask;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信支付presenter（使用插件支付模式）
 */
public class WeiXinPluginPresenter extends PayPresenter<PayPresenter.PayView> {

    /**
     * Null means no payment is waiting; while it is null, ResultReceiver ignores every broadcast.
     */
    public static WeiXinPluginPresenter instance;

    public WeiXinPluginPresenter(PayPresenter.PayView payView, Activity activity, OrderCreateRequest orderCreateRequest) {
        super(payView, activity, orderCreateRequest);
        instance = this;
    }
    
    /**
     * The action strings and the extra key that the plugin app has to recognise.
     */
    public static class PayInfoKeys {
        public static String EXTRA_PAY_INFO = "payinfo";//调用第三方支付插件支付交互的参数
        public static String ACTION_WX_PAY = "paytype.wx";//调用微信支付的action
        public static String ACTION_WX_MINIPROGRAM_PAY = "paytype.wx.ipaynow.miniprogram";//调用微信小程序支付的action
    }
    
    @Override
    public void startPay() {

        view.onPayStart();

        String payData = order.getPayData();
        order.getOrderId();
        int payType = order.getPayType();
        
        Logger.log("weixin plugin pay payData=" + payData);
        
        try {
            // Missing keys give an empty package or URL and version 0. Malformed JSON goes to the
            // catch block and reports error 001.
            JSONObject jsonObject = new JSONObject(payData);
            String pluginPkg = jsonObject.optString("plugpackage");//插件包名
            String pluginUrl = jsonObject.optString("plugurl");//插件apk下载url
            int plugVersionCode = jsonObject.optInt("plugcode");//插件版本号

            if (DisplayUtils.isPluginInstalled(pluginPkg, plugVersionCode)) {
                launchPluginPay(pluginPkg, payType, payData);
            } else {
                if (TextUtils.isEmpty(pluginUrl)) {
                    view.onError("支付失败(error:001)");
                    return;
                }
                final String fileName = FileUtils.getFileName(pluginUrl);
                // Saves the plugin to pluginDir plus the URL's file name. When state 5
                // (completion) arrives, this path does not launch the payment. It hides the
                // progress dialog, passes the saved path to PluginHelper.removePlugin and calls
                // onFinish, which PayOrderActivity ends as code 4. A removed task reports an
                // error.
                DownloadManager.startTask(pluginUrl, DownloadPaths.pluginDir + File.separator + fileName, new DownloadListener() {
                    @Override
                    public void onTaskChanged(DownloadTask task, int state) {
                        // 5：下载完成
                        if (state == 5) {
                            view.onEnd();
                            PluginHelper.getInstance().removePlugin(DownloadPaths.pluginDir + File.separator + fileName);
                            view.onFinish();
                        }
                    }
                    @Override
                    public void onTaskRemoved(DownloadTask task, int code) {
                        view.onError("下载支付插件失败");
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
            view.onError("支付失败(error:001)");
        }
    }

    //启动第三方支付插件支付
    public final void launchPluginPay(String pluginPkg, int payType, String payData) {
        // With no activity, nothing is launched and the view gets no callback.
        if (activity == null) {
            return;
        }
        // Pay type 16 uses the plain action and any other type, for example 20, uses the
        // mini-program action. The target class is the package name plus ".PayActivity", so
        // package "a.b" gives "a.b.PayActivity". The whole payData string is passed under
        // "payinfo".
        String action = PayInfoKeys.ACTION_WX_MINIPROGRAM_PAY;
        if (payType == 16) {
            action = PayInfoKeys.ACTION_WX_PAY;
        }
        ComponentName cn = new ComponentName(pluginPkg, pluginPkg + ".PayActivity");
        Intent intent = new Intent();
        intent.setAction(action);
        intent.putExtra(PayInfoKeys.EXTRA_PAY_INFO, payData);
        intent.setPackage(activity.getPackageName());
        intent.setComponent(cn);
        activity.startActivity(intent);
        Logger.log("weixin plugin pay called plugin");
    }

    public static class ResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            
            if (instance == null) {
                return;
            }
            
            String action = intent.getAction();
            if (TextUtils.equals(action, "pay.weixin.plugin.payresult")) {
                
                // A missing extra defaults to -3 and falls into the error branch. Only 0 counts as
                // success and -2 as cancel.
                int resultCode = intent.getIntExtra("resultCode", -3);
                String resultMsg = intent.getStringExtra("resultMsg");
                Logger.log("weixin plugin pay onReceive resultCode=" + resultCode + " resultMsg=" + resultMsg);
                if (resultCode == 0) {
                    instance.view.onSuccess();
                
                } else if (resultCode == -2) {
                    instance.view.onCancel();
                
                } else {
                    instance.view.onError("支付失败");
                }
                // Cleared so a repeated broadcast cannot report the same payment twice.
                instance = null;
                
            } else if (TextUtils.equals(action, "pay.weixin.ipaynow.miniprogram.plugin.payresult")) {
                
                // "00" means success and "02" means cancel; any other value, including null, is an
                // error.
                final String respCode = intent.getStringExtra("respCode");//返回码 00:支付成功   02：支付取消
                String errorCode = intent.getStringExtra("errorCode");//错误码
                String errorMsg = intent.getStringExtra("errorMsg");//错误提示信息
                Logger.log("weixin miniprogram pay onReceive " + "respCode=" + respCode + " errorCode=" + errorCode + " errorMsg=" + errorMsg);
                // The activity is brought to the front first, and the view callback runs 500 ms
                // later on a Handler. The instance is cleared inside that delayed task, not at
                // once.
                AppUtils.bringToFront(instance.activity);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (TextUtils.equals(respCode, "00")) {
                            instance.view.onSuccess();
                            
                        } else if (TextUtils.equals(respCode, "02")) {
                            instance.view.onCancel();
                            
                        } else {
                            instance.view.onError("支付失败");
                        }
                        instance = null;
                    }
                }, 500);
            }
        }
    }
}
