// Stand-in for the Getui push SDK (not available here): there is no push server to connect to,
// so no client id is ever handed out and no message arrives on its own. A test hands messages to
// the app's GTIntentService directly.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager instance = new PushManager();

    public static PushManager getInstance() {
        return instance;
    }

    public void initialize(Context context, Class<?> userPushService) {
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> serviceClass) {
    }

    public void turnOnPush(Context context) {
    }

    /**
     * The receipt has no server to go to, so it is never sent.
     */
    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return false;
    }
}
