// Stand-in for the NetEase Qiyu customer-service SDK (not available here): look of the chat
// screen.
package com.qiyukf.unicorn.api;

public class UICustomization {
    public boolean titleCenter;
    /**
     * Avatar URL shown beside the user's own messages.
     */
    public String rightAvatar;
}
