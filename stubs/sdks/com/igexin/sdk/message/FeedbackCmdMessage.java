// Stand-in for the Getui push SDK (not available here): the result of a receipt sent for a
// message.
package com.igexin.sdk.message;

/**
 * Holds the result of a receipt. The constructor sets every field once, and the action it reports
 * through GTCmdMessage is always 10006.
 */
public class FeedbackCmdMessage extends GTCmdMessage {
    private static final int ACTION = 10006;

    private final String appid;
    private final String taskId;
    private final String actionId;
    private final String result;
    private final long timeStamp;
    private final String clientId;

    public FeedbackCmdMessage(String appid, String taskId, String actionId, String result, long timeStamp, String clientId) {
        super(ACTION);
        this.appid = appid;
        this.taskId = taskId;
        this.actionId = actionId;
        this.result = result;
        this.timeStamp = timeStamp;
        this.clientId = clientId;
    }

    public String getAppid() {
        return appid;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getActionId() {
        return actionId;
    }

    public String getResult() {
        return result;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public String getClientId() {
        return clientId;
    }
}
