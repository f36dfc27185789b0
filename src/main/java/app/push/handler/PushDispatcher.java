/*
 * Routes each incoming PushMessage to a handler class chosen by its type, then to every registered
 * listener; a lazily created shared instance holds the type table and listener set.
 */
package app.push.handler;

import android.content.Context;

import app.push.handler.main.MainPushHandler;
import app.push.message.PushMessage;
import app.util.AppUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

/**
 * 推送分发管理类
 */
public final class PushDispatcher implements PushHandler
{
    public static PushDispatcher instance;
    /**
     * Maps message type to handler class name; types 0, 1 and 1000 all resolve to MainPushHandler.
     */
    public HashMap<Integer, String> handlers;
    /**
     * A listener added twice is called once, in no set order.
     */
    public HashSet<PushHandler> listeners = new HashSet<>();

    public synchronized static PushDispatcher getInstance()
    {
        if (instance == null)
        {
            instance = new PushDispatcher();
        }
        return instance;
    }

    public PushDispatcher()
    {
        handlers = new HashMap<Integer, String>();
        handlers.put(0, MainPushHandler.class.getName());
        handlers.put(1, MainPushHandler.class.getName());
        handlers.put(1000, MainPushHandler.class.getName());
    }

    /**
     * 通知处理消息到来
     */
    @Override
    public void handle(Context context, PushMessage pushMessage)
    {
        try
        {
            String cls = handlers.get(pushMessage.getType());
            // Each message gets a fresh handler built from the mapped class name; a result that is
            // not a PushHandler is skipped.
            Object temp = AppUtils.createInstance(cls, new Object[0]);
            if (temp != null && temp instanceof PushHandler)
            {
                PushHandler pushHandler = (PushHandler) temp;
                pushHandler.handle(context, pushMessage);
            }

            Iterator<PushHandler> iterator = listeners.iterator();
            while (iterator.hasNext())
            {
                iterator.next().handle(context, pushMessage);
            }
        }
        catch (Exception e)
        {
            // Any exception, including one thrown by the type handler, is only printed, and
            // listeners not yet reached are skipped.
            e.printStackTrace();
        }
    }
}
