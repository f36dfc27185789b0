/*
 * Single callback that every push handler and dispatcher listener implements to process one
 * message.
 */
package app.push.handler;

import android.content.Context;

import app.push.message.PushMessage;

public interface PushHandler
{
    public void handle(Context context, PushMessage pushMessage);
}
