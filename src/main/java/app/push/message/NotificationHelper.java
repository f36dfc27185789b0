/*
 * Builds and posts one system notification from values set before show() is called: title, text,
 * ticker, tap intent, and the sound, vibration and light switches. On Android O and later it also
 * creates a shared channel and routes the notification through it. cancelAll clears every
 * notification the app has posted.
 */
package app.push.message;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;

import com.brivivia.android.R;

import app.sdk.utils.DisplayUtils;

/**
 * 通知栏显示帮助类
 */
public class NotificationHelper
{
    public Context context;
    public NotificationManager notificationManager;
    public int notificationId;
    public String title;
    public String content;
    public String ticker;
    public Intent intent;
    /**
     * Zero or below falls back to the launcher icon in show().
     */
    public int largeIconRes;
    /**
     * Zero or below means the notification is stamped with the time show() runs.
     */
    public long whenTime;
    public boolean soundEnabled;
    public boolean vibrateEnabled;
    public boolean lightEnabled;
    /**
     * Only 1 attaches the intent as the tap action; any other value posts the notification without
     * one.
     */
    public int intentMode = 1;

    /**
     * 创建通知
     */
    public NotificationHelper(Context context, int notificationId,
                              String title, String content, String ticker, Intent intent, int intentMode)
    {
        this.context = context;
        this.notificationId = notificationId;
        this.title = title;
        this.content = content;
        this.ticker = ticker;
        this.intent = intent;
        // Context must be non-null here, since it is dereferenced to fetch the notification
        // service.
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        this.intentMode = intentMode;
    }

    //noinspection deprecation
    public void show()
    {
        Notification notice;
        int largeIcon = largeIconRes <= 0 ? R.mipmap.ic_launcher : largeIconRes;
        Notification.Builder builder = new Notification.Builder(context)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), largeIcon))
                .setContentTitle(title)
                .setContentText(content)
                .setWhen(whenTime > 0 ? whenTime : System.currentTimeMillis())
                .setTicker(ticker)
                .setAutoCancel(true)
                .setOngoing(false)
                .setPriority(Notification.PRIORITY_HIGH);

        // Sound and vibration pick the default flags, then lights are OR-ed in; for example sound
        // on, vibrate off and light on gives DEFAULT_SOUND | DEFAULT_LIGHTS.
        int defaults = 0;
        if (isSoundEnabled() && isVibrateEnabled())
        {
            defaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;
        }
        else if (isSoundEnabled())
        {
            defaults = Notification.DEFAULT_SOUND;
        }
        else if (isVibrateEnabled())
        {
            defaults = Notification.DEFAULT_VIBRATE;
        }
        if (isLightEnabled())
        {
            defaults |= Notification.DEFAULT_LIGHTS;
        }
        builder.setDefaults(defaults);
        // FLAG_UPDATE_CURRENT overwrites the extras of a pending intent with the same request
        // code, so a distinct notificationId keeps each notification's intent separate;
        // FLAG_IMMUTABLE stops receivers from altering it.
        if (intentMode == 1)
        {
            //设置PendingIntent
            builder.setContentIntent(PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //小图标背景色
            builder.setColor(context.getResources().getColor(com.brivivia.sdk.R.color.ppx_theme));
        }
        // On O and later a channel is required; creating "btgo_channel" again on every call is
        // allowed, but once it exists Android keeps its first sound, light and vibration settings
        // and only the name can change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String defaultName = "游戏盒子";
            String appName = context != null ? DisplayUtils.getAppName() : defaultName;
            NotificationChannel channel = new NotificationChannel("btgo_channel",
                    !TextUtils.isEmpty(appName) ? appName : defaultName,
                    NotificationManager.IMPORTANCE_HIGH);
            // A channel plays the default sound unless it is cleared, so sound off must be applied
            // here as well as in the defaults flags.
            if (!isSoundEnabled()) {
                channel.setSound(null, null);
            }
            channel.enableLights(isLightEnabled());
            channel.setLightColor(Color.RED);
            channel.enableVibration(isVibrateEnabled());
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            notificationManager.createNotificationChannel(channel);
            builder.setChannelId("btgo_channel");
        }
        notice = builder.build();

        // Posting again with the same id replaces the earlier notification instead of adding
        // another.
        notificationManager.notify(notificationId, notice);
    }

    public boolean isLightEnabled()
    {
        return lightEnabled;
    }

    public boolean isSoundEnabled()
    {
        return soundEnabled;
    }

    public void setSoundEnabled(boolean soundEnabled)
    {
        this.soundEnabled = soundEnabled;
    }

    public boolean isVibrateEnabled()
    {
        return vibrateEnabled;
    }

    public void setVibrateEnabled(boolean vibrateEnabled)
    {
        this.vibrateEnabled = vibrateEnabled;
    }

    public static void cancelAll(Context context)
    {
        NotificationManager nm = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancelAll();
    }
}
