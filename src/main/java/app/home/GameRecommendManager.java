package app.home;

/**
 * Keeps track of the game recommendation dialog on screen.
 */
public class GameRecommendManager {

    /**
     * True while a recommendation dialog is shown, so no second one is put over it.
     */
    public static boolean showing;

    /**
     * The user closed the dialog with its close button.
     */
    public static void onDialogClosed() {
        showing = false;
    }
}
