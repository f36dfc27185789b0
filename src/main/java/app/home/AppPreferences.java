package app.home;

import android.content.Context;

/**
 * The name several screens use for the app's general flags; the same store as BtgoPreferences,
 * reached through its getInstance().
 */
public class AppPreferences extends BtgoPreferences {

    protected AppPreferences(Context context, String name) {
        super(context, name);
    }
}
