// Stand-in for the Umeng one-tap phone sign-in SDK (not available here): told of clicks on the
// controls of the authorization page.
package com.umeng.umverify.listener;

import android.content.Context;

public interface UMAuthUIControlClickListener {
    void onClick(String code, Context context, String jsonObj);
}
