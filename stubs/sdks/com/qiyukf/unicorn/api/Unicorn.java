// Stand-in for the NetEase Qiyu customer-service SDK (not available here): no customer-service
// server or chat screen exists here, so user info cannot be sent and no consult can be opened.
package com.qiyukf.unicorn.api;

import android.content.Context;

import com.netease.nimlib.NimContext;
import com.netease.nimlib.sdk.RequestCallback;

public class Unicorn {

    /**
     * Failure code handed to callbacks: the customer-service server cannot be reached.
     */
    private static final int CODE_UNREACHABLE = 415;

    /**
     * Only hands the application context to the NIM layer (its notification texts read the
     * locale from it); the options and image loaders serve chat screens that are not here.
     */
    public static void init(Context context, String appKey, YSFOptions options, UnicornImageLoader imageLoader) {
        NimContext.setContext(context.getApplicationContext());
    }

    /**
     * The user info cannot reach a customer-service server, so the callback is told it failed.
     */
    public static void setUserInfo(YSFUserInfo userInfo, RequestCallback<Void> callback) {
        if (callback != null) {
            callback.onFailed(CODE_UNREACHABLE);
        }
    }

    /**
     * There is no chat screen to open here.
     */
    public static void openServiceActivity(Context context, String title, ConsultSource source) {
    }

    /**
     * No customer-service session is ever opened, so there is none to end.
     */
    public static void logout() {
    }
}
