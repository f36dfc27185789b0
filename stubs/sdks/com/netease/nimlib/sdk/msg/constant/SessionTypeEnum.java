// Stand-in for the NetEase NIM SDK (not available here): the kind of a message session.
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    P2P,
    Team
}
