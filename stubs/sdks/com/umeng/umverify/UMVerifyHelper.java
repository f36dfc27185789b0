// Stand-in for the Umeng one-tap phone sign-in SDK (not available here): no carrier sign-in
// service exists here, so every token request is answered as failed and the app falls back to its
// SMS login. The authorization page is never shown.
package com.umeng.umverify;

import android.content.Context;

import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

public class UMVerifyHelper {

    /**
     * The failure answered to every token request: one-tap sign-in is not available. Its code is
     * neither the success code 600000 nor the user-cancel code 700000.
     */
    private static final String UNAVAILABLE = "{\"code\":\"600008\",\"msg\":\"one-tap sign-in is not available\"}";

    private final UMTokenResultListener tokenListener;

    private UMVerifyHelper(UMTokenResultListener tokenListener) {
        this.tokenListener = tokenListener;
    }

    public static UMVerifyHelper getInstance(Context context, UMTokenResultListener tokenListener) {
        return new UMVerifyHelper(tokenListener);
    }

    public void accelerateLoginPage(int timeout, UMPreLoginResultListener listener) {
        if (listener != null) {
            listener.onTokenFailed("", UNAVAILABLE);
        }
    }

    public void getLoginToken(Context context, int timeout) {
        if (tokenListener != null) {
            tokenListener.onTokenFailed(UNAVAILABLE);
        }
    }

    /**
     * The answer comes with the token request, so the check itself reports nothing.
     */
    public void checkEnvAvailable(int type) {
    }

    // The page is never shown, so its settings, listeners and loading state have no effect.

    public void setUIClickListener(UMAuthUIControlClickListener listener) {
    }

    public void setAuthSDKInfo(String info) {
    }

    public void setLoggerEnable(boolean enable) {
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void addAuthRegisterXmlConfig(UMAuthRegisterXmlConfig config) {
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
    }
}
