// Stand-in for the Umeng one-tap phone sign-in SDK (not available here): told the JSON answer
// (see UMTokenRet) to a token request.
package com.umeng.umverify.listener;

public interface UMTokenResultListener {
    void onTokenSuccess(String result);

    void onTokenFailed(String result);
}
