package app.sdk.utils;

/**
 * The SDK's saved settings: the ad attribution config last fetched from the server.
 */
public class SdkPreferences {

    public static SdkPreferences instance;

    public static synchronized SdkPreferences getInstance() {
        if (instance == null) {
            instance = new SdkPreferences();
        }
        return instance;
    }

    public String getSavedConfig() {
        return EventTracker.getInstance().getToutiaoAndGdtConfig();
    }
}
