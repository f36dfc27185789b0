/*
 * Wraps GDTAction reporting in static methods that do nothing until init succeeds in the main
 * process. init stores the application context, but it sets the initialized flag only when both
 * the action set id and the secret key are non-empty. Every event method checks that flag, and
 * logAction checks it again before sending. onAppStart keeps the first start time in private
 * preferences so it can mark a start made on the next calendar day. onEventPurchase reports only
 * the amounts that PurchaseValidator accepts.
 */
package com.brivivia.android.common.statistic;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.qq.gdt.action.GDTAction;

import app.log.Logger;
import com.brivivia.android.common.statistic.PurchaseValidator;
import app.sdk.utils.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

/**
 * 数据统计（广点通）工具类<br/>
 */
public class GdtHelper {

    /**
     * Assigned by init even when init returns early because of empty keys, so it is non-null after
     * any call to init.
     */
    public static Context appContext;
    public static boolean initialized;

    public static void init(Context context, String userActionSetID, String appSecretKey) {
        appContext = context.getApplicationContext();
        if (TextUtils.isEmpty(userActionSetID) || TextUtils.isEmpty(appSecretKey)) {
            return;
        }
        // In secondary processes initialized stays false, so every later call there is dropped.
        if (AppUtils.isMainProcess(context)) {
            GDTAction.init(appContext, userActionSetID, appSecretKey);
            Logger.log("sdkstatis", "--gdt init. userActionSetID=" + userActionSetID);
            initialized = true;
        }
    }

    /**
     * 记录App启动
     */
    public static void onAppStart() {
        if (!initialized) {
            return;
        }
        SharedPreferences sp = appContext.getSharedPreferences("gdt_pref", Context.MODE_PRIVATE);
        // Read before the write below, so on the very first start firstStart is still 0 and the
        // plain START_APP is sent.
        long firstStart = sp.getLong("btgo_first_start", 0);
        if (firstStart == 0) {
            // Written only while the stored value is 0, so the first start time is kept once and
            // not changed by later starts.
            sp.edit().putLong("btgo_first_start", System.currentTimeMillis()).commit();
        }

        boolean isNextDay = false;
        if (firstStart != 0) {
            Date firstDate = new Date(firstStart);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(firstDate);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            Date nextDate = calendar.getTime();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // Compares calendar dates in the default time zone, not elapsed hours. With a first
            // start at 23:00 on day D, a launch at 00:30 on day D+1 matches, and so does any other
            // launch that day, while a launch on D+2 does not.
            isNextDay = sdf.format(nextDate).equals(sdf.format(new Date()));
        }
        try {
            if (isNextDay) {
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("length_of_stay", 1);
                jsonObj.put("claim_type", 4);
                logAction("START_APP", jsonObj);
            } else {
                logAction("START_APP", null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 记录下单事件
     */
    public static void onEventCheckOut() {
        if (!initialized) {
            return;
        }
        logAction("COMPLETE_ORDER", null);
    }

    /**
     * 记录购买事件
     * @param outChannelId 支付方式
     * @param priceFen 购买金额（单位：分）
     */
    public static void onEventPurchase(int outChannelId, int priceFen) {
        if (!initialized) {
            return;
        }
        // 校验支付方式和购买金额
        if (!PurchaseValidator.isValidPurchase(outChannelId, priceFen)) {
            return;
        }
        try {
            JSONObject jsonObj = new JSONObject();
            // The amount is sent in fen as given, for example 1999 for 19.99 yuan.
            jsonObj.put("value", priceFen);
            logAction("PURCHASE", jsonObj );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 记录注册事件
     */
    public static void onEventRegister() {
        if (!initialized) {
            return;
        }
        logAction("REGISTER", null );
    }

    /**
     * Public, so any action type can be sent directly. A null JSON object selects the SDK call
     * that takes no parameters.
     */
    public static void logAction(String actionType, JSONObject jsonObj) {
        if (!initialized) {
            return;
        }
        Logger.log("sdkstatis", "--gdtLogAction actionType=" + actionType);
        if (jsonObj == null) {
            GDTAction.logAction(actionType);
        } else {
            Logger.log("sdkstatis", "----gdtLogAction jsonObj=" + jsonObj.toString());
            GDTAction.logAction(actionType, jsonObj);
        }
    }
}
