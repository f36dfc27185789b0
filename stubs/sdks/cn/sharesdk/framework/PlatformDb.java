// Stand-in for the MobTech ShareSDK (not available here): the account a platform is signed in
// with. Nothing signs in here, so every value is empty.
package cn.sharesdk.framework;

import java.util.HashMap;

public class PlatformDb {
    private final String platformName;
    private final HashMap<String, String> values = new HashMap<String, String>();

    public PlatformDb(String platformName) {
        this.platformName = platformName;
    }

    public String getPlatformNname() {
        return platformName;
    }

    public String get(String key) {
        return values.get(key);
    }

    public String getUserId() {
        return get("userID");
    }

    public String getUserName() {
        return get("nickname");
    }

    public String getUserIcon() {
        return get("icon");
    }

    public String getUserGender() {
        return get("gender");
    }

    public long getExpiresIn() {
        return parseLong(get("expiresIn"));
    }

    public long getExpiresTime() {
        return parseLong(get("expiresTime"));
    }

    private static long parseLong(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
