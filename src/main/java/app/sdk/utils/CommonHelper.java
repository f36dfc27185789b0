/*
 * Registers one set of application-wide activity lifecycle callbacks that record in
 * AppContext.currentActivity the activity most recently created or resumed, and clear it when that
 * same activity is destroyed. floatViewPending is a flag that other code can set so the next
 * activity to resume refreshes its FloatViewController once. init needs a context whose
 * application context is an Application, and calls after the first successful one do nothing.
 */
package app.sdk.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import app.sdk.callback.AppContext;
import app.sdk.ui.helper.FloatViewController;

/**
 * Keeps AppContext's current activity up to date: the screen last resumed, until it is destroyed.
 * The screen resumed after the player entered the game with a sub-account is the game: the float
 * bar goes over it.
 */
public class CommonHelper {

    /**
     * Set only once the callbacks are registered, so a second set, which would repeat every
     * update, is never added.
     */
    public static boolean initialized = false;

    /**
     * Read and cleared only in onActivityResumed, so setting it asks for exactly one refresh, on
     * the next activity to resume.
     */
    public static boolean floatViewPending = false;

    public static void init(Context context) {
        // When the application context is not an Application, initialized stays false, so a later
        // call can still register.
        if (initialized || !(context.getApplicationContext() instanceof Application)) {
            return;
        }
        initialized = true;
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(
                new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                        // Recorded on create as well, so an activity counts as current before its
                        // first resume.
                        AppContext.currentActivity = new WeakReference<>(activity);
                    }

                    @Override
                    public void onActivityStarted(Activity activity) {
                    }

                    @Override
                    public void onActivityResumed(Activity activity) {
                        AppContext.currentActivity = new WeakReference<>(activity);
                        if (floatViewPending) {
                            floatViewPending = false;
                            FloatViewController.getInstance(activity).refresh();
                        }
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                    }

                    @Override
                    public void onActivityStopped(Activity activity) {
                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                        // Clears only when the destroyed activity is the recorded one, so a newer
                        // activity that has since resumed stays current.
                        if (AppContext.getCurrentActivity() == activity) {
                            AppContext.currentActivity = null;
                        }
                    }
                });
    }
}
