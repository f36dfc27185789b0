package app.sdk.callback;

/**
 * Another name some screens use for AppContext.
 */
public class AppContextHolder extends AppContext {
}
