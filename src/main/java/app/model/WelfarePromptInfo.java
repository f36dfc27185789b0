package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * The welfare prompt shown before a download to a user who is not signed in: shown only when
 * status is 1 and content and extra are set.
 */
public class WelfarePromptInfo {

    @SerializedName("status")
    public int status;

    @SerializedName("content")
    public String content;

    @SerializedName("extra")
    public String extra;

    public int getStatus() {
        return status;
    }

    public String getContent() {
        return content;
    }

    public String getExtra() {
        return extra;
    }
}
