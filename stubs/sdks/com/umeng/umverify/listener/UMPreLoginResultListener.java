// Stand-in for the Umeng one-tap phone sign-in SDK (not available here): told how preloading the
// authorization page went.
package com.umeng.umverify.listener;

public interface UMPreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String result);
}
