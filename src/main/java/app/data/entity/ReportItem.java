/*
 * Gson fills each public field from a report's JSON object using the key in its annotation. The
 * getters return those values unchanged, and a key missing from the JSON leaves its field null.
 */
package app.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * One discount report the user sent (command 10618), as the report list (command 10619) returns it.
 */
public class ReportItem {

    /**
     * The JSON key is gamename, not appName. Search the server data by the annotated key rather
     * than by the field name.
     */
    @SerializedName("gamename")
    public String appName;

    @SerializedName("username")
    public String account;

    @SerializedName("platformname")
    public String platform;

    @SerializedName("url")
    public String url;

    @SerializedName("discount")
    public String discount;

    @SerializedName("contact")
    public String contact;

    public String getAppName() {
        return appName;
    }

    public String getAccount() {
        return account;
    }

    public String getPlatform() {
        return platform;
    }

    public String getUrl() {
        return url;
    }

    public String getDiscount() {
        return discount;
    }

    public String getContact() {
        return contact;
    }
}
