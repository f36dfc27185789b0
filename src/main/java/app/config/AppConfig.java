package app.config;

/**
 * The name some screens use for the app's global configuration, ServerConfig (not the SDK's
 * sdk.core.AppConfig of app id and key).
 */
public class AppConfig extends ServerConfig {
}
