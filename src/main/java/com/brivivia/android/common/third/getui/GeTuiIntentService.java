/*
 * Handles callbacks from the GeTui push SDK. onReceiveClientId stores the client id in a static
 * field and, when it is non-empty, announces it with a local broadcast. onReceiveMessageData
 * acknowledges each pass-through message, parses its payload into a PushMessage and passes it to
 * PushDispatcher unless it is addressed to a user other than the current one. Command results,
 * online state and the service pid are only logged, and set-tag codes are turned into readable
 * text first. The static fields are shared by every instance in the process and are not persisted.
 */
package com.brivivia.android.common.third.getui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.FeedbackCmdMessage;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.SetTagCmdMessage;

import app.config.BroadcastActions;
import app.push.message.PushMessage;
import app.push.handler.PushDispatcher;
import app.util2.BroadcastUtils;
import com.brivivia.sdk.common.user.UserInfo;
import app.cache.user.UserManager;

/**
 * 个推 third push service
 */
public class GeTuiIntentService extends GTIntentService {
    public static final String logTag = GeTuiIntentService.class.getSimpleName();
    /**
     * Incremented only when a payload equals the pass-through test text, so it counts test
     * messages since the process started.
     */
    public static int transmitCount = 0;
    /**
     * Holds the last id passed to onReceiveClientId, even an empty or null one.
     */
    public static String clientId = null;
    /**
     * Extra key under which the client id travels in the GETUI_REGISTER_SUCCESS broadcast;
     * receivers must read it with this same key.
     */
    public static String clientIdKey = "client_id";

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        Log.d(logTag, "onReceiveCommandResult -> " + cmdMessage);

        int action = cmdMessage.getAction();

        // The action code decides which message subclass the command is cast to, so 10009 must
        // always arrive as a SetTagCmdMessage and 10006 as a FeedbackCmdMessage. Any other action
        // is only logged by the line above.
        if (action == 10009) {
            logSetTagResult((SetTagCmdMessage) cmdMessage);
        } else if ((action == 10006)) {
            logFeedbackResult((FeedbackCmdMessage) cmdMessage);
        }
    }

    /**
     * Only logs the feedback fields and does nothing else with them.
     */
    public final void logFeedbackResult(FeedbackCmdMessage feedbackCmdMsg) {
        String appid = feedbackCmdMsg.getAppid();
        String taskid = feedbackCmdMsg.getTaskId();
        String actionid = feedbackCmdMsg.getActionId();
        String result = feedbackCmdMsg.getResult();
        long timestamp = feedbackCmdMsg.getTimeStamp();
        String cid = feedbackCmdMsg.getClientId();

        Log.d(logTag, "onReceiveCommandResult -> " + "appid = " + appid + "\ntaskid = " + taskid
                + "\nactionid = " + actionid + "\nresult = " + result + "\ncid = " + cid + "\ntimestamp = " + timestamp);
    }

    /**
     * Notification arrival and click are ignored here, so only pass-through data reaches
     * PushDispatcher.
     */
    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.e(logTag, "onReceiveClientId -> " + "clientid = " + clientid);
        // Assigned before the emptiness check, so an empty id overwrites an earlier valid one, but
        // only non-empty ids are broadcast.
        clientId = clientid;

        if (!TextUtils.isEmpty(clientid)) {
            Intent intent = new Intent(BroadcastActions.GETUI_REGISTER_SUCCESS);
            intent.putExtra(clientIdKey, clientid);
            BroadcastUtils.sendLocalBroadcast(intent);
        }
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String pkgName = msg.getPkgName();
        String cid = msg.getClientId();

        // 发送上行回执消息给 getui server
        boolean ret = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
        Log.d(logTag, "call sendFeedbackMessage = " + (ret ? "success" : "failed"));

        Log.d(logTag, "onReceiveMessageData -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = "
                + messageid + "\npkg = " + pkgName + "\ncid = " + cid);

        if (payload == null) {
            Log.e(logTag, "receiver payload = null");
        } else {
            // Decoded with the platform default charset, which is UTF-8 on Android.
            String data = new String(payload);
            Log.d(logTag, "receiver payload = " + data);

            // 指定了用户的消息只交给该已登录用户处理
            try {
                PushMessage pushMessage = PushMessage.fromJson(data);
                // The GeTui message id becomes the key of the dispatched message.
                pushMessage.setKey(messageid);
                UserInfo userInfo = UserManager.getUserInfo();
                // When logged out, only messages with an empty uid get through. When logged in, a
                // message is dropped only if its uid is non-empty and differs from the current
                // user id. For example, user "42" drops uid "7" but keeps an empty uid. If the
                // user info is null while logged in, every message is delivered. Either return
                // also skips the test counting and the separator log.
                if (!UserManager.isLogin()) {
                    if (!TextUtils.isEmpty(pushMessage.getUid())) {
                        return;
                    }
                } else {
                    if (userInfo != null && !TextUtils.isEmpty(pushMessage.getUid())
                            && !userInfo.getUserId().equals(pushMessage.getUid())) {
                        return;
                    }
                }
                PushDispatcher.getInstance().handle(context, pushMessage);
            } catch (Exception e) {
                Log.e(logTag, "handle payload failed", e);
            }

            // 透传测试消息计数
            if (data.equals("收到一条透传测试消息")) {
                data = data + "-" + (transmitCount++);
            }
        }
        Log.d(logTag, "----------------------------------------------------------------------------------------------");
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        Log.d(logTag, "onReceiveOnlineState -> " + (online ? "online" : "offline"));
    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        Log.d(logTag, "onReceiveServicePid -> " + pid);
    }

    /**
     * Maps a set-tag result code to readable text and logs it. The code must be a decimal integer
     * string, otherwise Integer.valueOf throws before anything is logged.
     */
    public final void logSetTagResult(SetTagCmdMessage setTagCmdMsg) {
        String sn = setTagCmdMsg.getSn();
        String code = setTagCmdMsg.getCode();

        // Kept for any code not listed below. For example, "30000" logs the unknown-exception
        // text.
        String text = "设置标签失败, 未知异常";
        switch (Integer.valueOf(code)) {
            case 0:
                text = "设置标签成功";
                break;
            case 20001:
                text = "设置标签失败, tag数量过大, 最大不能超过200个";
                break;
            case 20002:
                text = "设置标签失败, 频率过快, 两次间隔应大于1s且一天只能成功调用一次";
                break;
            case 20003:
                text = "设置标签失败, 标签重复";
                break;
            case 20004:
                text = "设置标签失败, 服务未初始化成功";
                break;
            case 20005:
                text = "设置标签失败, 未知异常";
                break;
            case 20006:
                text = "设置标签失败, tag 为空";
                break;
            case 20008:
                text = "还未登陆成功";
                break;
            case 20009:
                text = "该应用已经在黑名单中,请联系售后支持!";
                break;
            case 20010:
                text = "已存 tag 超过限制";
                break;
            default:
                break;
        }

        Log.d(logTag, "settag result sn = " + sn + ", code = " + code + ", text = " + text);
    }
}
