/*
 * Keeps one shared FloatView in a static field, and removes it by posting its dismiss to
 * MainThreadPoster instead of calling it on the calling thread.
 */
package sdk.core;

import app.log.Logger;
import app.sdk.ui.helper.FloatView;
import app.sdk.callback.MainThreadPoster;

public class FloatViewManager {

    public static FloatView floatView;

    public static FloatView getFloatView() {
        return floatView;
    }

    public static void removeFloatView() {
        Logger.log("--DemoKit->removeFloatView()");
        MainThreadPoster.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // The null check runs inside the posted task, so it sees the field as it is
                    // when the task runs; a null field then makes the task do nothing.
                    if (getFloatView() == null) {
                        return;
                    }
                    getFloatView().dismiss();
                } catch (Exception e) {
                }
            }
        });
    }
}
