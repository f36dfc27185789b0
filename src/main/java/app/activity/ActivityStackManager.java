package app.activity;

/**
 * Another name some screens use for ActivityStack.
 */
public class ActivityStackManager extends ActivityStack {
}
