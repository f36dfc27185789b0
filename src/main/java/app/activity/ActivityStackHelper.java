/*
 * A static forwarding point to one pluggable ActivityStackDelegate: each helper passes its
 * arguments to the delegate set with setDelegate, and while none is set the resolvers return null
 * and notifyObject does nothing.
 */
package app.activity;

import android.app.Activity;
import android.view.View;

public class ActivityStackHelper {

    public interface ActivityStackDelegate {

        Object resolveActivity(Activity activity);

        Object resolveView(Object obj, View view);

        void notifyObject(Object obj);

    }

    /**
     * Shared by all callers; a later setDelegate call replaces it.
     */
    public static ActivityStackDelegate delegate;

    public static Object resolveActivity(Activity activity) {
        return delegate == null ? null : delegate.resolveActivity(activity);
    }

    public static Object resolveView(Object obj, View view) {
        return delegate == null ? null : delegate.resolveView(obj, view);
    }

    public static void notifyObject(Object obj) {
        if (delegate != null) {
            delegate.notifyObject(obj);
        }

    }

    public static void setDelegate(ActivityStackDelegate delegate) {
        ActivityStackHelper.delegate = delegate;
    }
}
