package app.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * One issue the user submitted through a service form (command 16103), as the list of my issues
 * (command 16104) returns it: the type's title, the description, and how far it has been handled.
 */
public class IssueItem {

    @SerializedName("title")
    public String title;

    @SerializedName("content")
    public String content;

    @SerializedName("statedesc")
    public String stateDesc;

    @SerializedName("timestring")
    public String timeString;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getStateDesc() {
        return stateDesc;
    }

    public String getTimeString() {
        return timeString;
    }
}
