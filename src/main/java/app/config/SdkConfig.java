package app.config;

/**
 * Settings of the in-game SDK kept for the running game: the time of the newest game event the
 * player has seen in the side panel's event list.
 */
public class SdkConfig {

    public static SdkConfig instance;

    public long activityTime;

    public static synchronized SdkConfig getInstance() {
        if (instance == null) {
            instance = new SdkConfig();
        }
        return instance;
    }

    public void setActivityTime(long activityTime) {
        this.activityTime = activityTime;
    }
}
