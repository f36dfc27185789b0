/*
 * Base for push handlers: handle does nothing by default, and showNotification turns on sound and
 * vibration before display, leaving lights at their default of off.
 */
package app.push.handler;

import android.content.Context;

import app.push.message.NotificationHelper;
import app.push.message.PushMessage;

public abstract class BasePushHandler implements PushHandler
{
    @Override
    public void handle(Context context, PushMessage message)
    {

    }

    /**
     * 发送notification
     */
    public void showNotification(NotificationHelper helper)
    {
        if (helper != null)
        {
            helper.setSoundEnabled(true);
            helper.setVibrateEnabled(true);
            helper.show();
        }
    }
}
