/*
 * Default push handler: turns a message into a notification that opens MainActivity, passing the
 * message's jump data as the "jump" extra when present.
 */
package app.push.handler.main;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.android.ui.activity.MainActivity;

import app.push.handler.BasePushHandler;
import app.push.message.NotificationHelper;
import app.push.message.PushMessage;

/***
 * push消息处理: 默认
 */
public class MainPushHandler extends BasePushHandler
{
    @Override
    public void handle(Context context, PushMessage pushMessage)
    {
        super.handle(context, pushMessage);
        Intent intent = new Intent(context, MainActivity.class);
        if (!TextUtils.isEmpty(pushMessage.getJumpData()))
            
        {
        	intent.putExtra("jump",pushMessage.getJumpData());
        }
        // 返回值未使用
        if (pushMessage.getKey() != null)
            pushMessage.getKey().hashCode();

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The current time cut to int serves as notification id and PendingIntent request code, so
        // successive pushes usually neither replace each other nor share one intent; mode 1
        // attaches the tap intent.
        showNotification(new NotificationHelper(context,
                (int) System.currentTimeMillis(),
                pushMessage.getTitle(),
                pushMessage.getContent(),
                pushMessage.getContent(),
                intent, 1));
    }
}
