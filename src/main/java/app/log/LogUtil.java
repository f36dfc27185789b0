package app.log;

/**
 * The name some SDK screens log under; the same output as Logger.
 */
public class LogUtil extends Logger {
}
