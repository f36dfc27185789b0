package com.brivivia.sdk.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A service message of the side panel's message list (command 501): its time, its text, and the
 * jump its button leads to.
 */
public class MessageInfo {

    @SerializedName("timestring")
    private String timeString;

    @SerializedName("content")
    private String content;

    @SerializedName("buttontxt")
    private String buttonText;

    @SerializedName("actobj")
    private JumpInfo jumpInfo;

    public String getTimeString() {
        return timeString;
    }

    public String getContent() {
        return content;
    }

    public String getButtonText() {
        return buttonText;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }
}
