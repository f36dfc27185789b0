/*
 * Plain holder for the app id, app key, orientation and channel id, with setters, getters for the
 * first three, and a toString that prints all four. orientation starts at 0; the others keep the
 * Java defaults until set.
 */
package sdk.core;

public class AppConfig {
    public long appId;
    public String appKey;
    public int orientation = 0;

    public long channelId;

    public long getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public int getOrientation() {
        return orientation;
    }

    @Override
    public String toString() {
        return "appId=" + appId + ",appKey=" + appKey + ",orientation=" + orientation+",channelId="+channelId;
    }

    public void setAppId(long appId) {
        this.appId = appId;
    }

    public void setChannelId(long channelId) {
        this.channelId = channelId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }


}
