// Stand-in for the Getui push SDK (not available here): the result of a command; the action tells
// which command (10006 feedback, 10009 set tag).
package com.igexin.sdk.message;

public class GTCmdMessage {
    private final int action;

    public GTCmdMessage(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
