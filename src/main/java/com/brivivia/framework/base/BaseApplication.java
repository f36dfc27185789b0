/*
 * Keeps the application context in a static field, set in onCreate, for global access through
 * getAppContext; it reads null before that.
 */
package com.brivivia.framework.base;

import android.app.Application;
import android.content.Context;

public class BaseApplication extends Application {

    public static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this.getApplicationContext();
    }
}
