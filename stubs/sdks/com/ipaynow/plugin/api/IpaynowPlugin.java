// Stand-in for the ipaynow payment plugin (not available here): no payment app or server is here,
// so a payment is never made and every answer says not paid (respCode "01", failed). Only a test
// may set nextResult to choose the answer of the next pay call; no main code sets it.
package com.ipaynow.plugin.api;

import android.content.Context;

import com.ipaynow.plugin.manager.route.dto.ResponseParams;
import com.ipaynow.plugin.manager.route.impl.ReceivePayResult;

public class IpaynowPlugin {
    private static final IpaynowPlugin instance = new IpaynowPlugin();

    /**
     * Answer of the next pay call when set (by a test only); used once, then cleared.
     */
    public static ResponseParams nextResult;

    private ReceivePayResult receiver;

    public static IpaynowPlugin getInstance() {
        return instance;
    }

    public IpaynowPlugin init(Context context) {
        return this;
    }

    public IpaynowPlugin setCallResultReceiver(ReceivePayResult receiver) {
        this.receiver = receiver;
        return this;
    }

    public void pay(String payData) {
        ResponseParams result;
        synchronized (IpaynowPlugin.class) {
            result = nextResult;
            nextResult = null;
        }
        if (result == null) {
            result = new ResponseParams();
            result.respCode = "01";
            result.errorCode = "NOT_AVAILABLE";
            result.respMsg = "ipaynow payment is not available here";
        }
        if (receiver != null) {
            receiver.onIpaynowTransResult(result);
        }
    }
}
