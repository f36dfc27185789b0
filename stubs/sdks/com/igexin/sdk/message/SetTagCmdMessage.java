// Stand-in for the Getui push SDK (not available here): the result of setting tags; code "0" is
// success, the others are error codes.
package com.igexin.sdk.message;

public class SetTagCmdMessage extends GTCmdMessage {
    private static final int ACTION = 10009;

    private final String sn;
    private final String code;

    public SetTagCmdMessage(String sn, String code) {
        super(ACTION);
        this.sn = sn;
        this.code = code;
    }

    public String getSn() {
        return sn;
    }

    public String getCode() {
        return code;
    }
}
