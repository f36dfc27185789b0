package app.log;

/**
 * The name some app screens log under; the same output as Logger.
 */
public class LogUtils extends Logger {
}
