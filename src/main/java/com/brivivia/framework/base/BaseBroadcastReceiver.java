/*
 * Base receiver whose onReceive only logs each incoming intent's action; subclasses keep that log
 * only if they call super.
 */
package com.brivivia.framework.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.log.Logger;

public abstract class BaseBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.log("action:" + intent.getAction());
    }
}
