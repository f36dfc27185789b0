package app.sdk.callback;

/**
 * Another name some screens use for AppContext.
 */
public class AppIdProvider extends AppContext {
}
