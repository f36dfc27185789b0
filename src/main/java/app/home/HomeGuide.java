package app.home;

/**
 * What the home guide still has to do once per start of the app.
 */
public class HomeGuide {

    /**
     * Whether the save-money card page still has to ask for its app list; it asks once, on its
     * first opening, and clears the flag.
     */
    public static boolean needRequestAppList = true;
}
