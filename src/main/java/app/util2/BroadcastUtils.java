/*
 * Registers, unregisters and sends broadcasts through both the in-process LocalBroadcastManager
 * and the Context from AppContext.getContext(). register and unregister act on both channels. Each
 * channel call is wrapped, so an exception from one is printed and does not stop the other; the
 * send methods are not wrapped. send and sendBroadcast reach only local receivers, so a receiver
 * added only with registerGlobal does not get them.
 */
package app.util2;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.sdk.callback.AppContext;

public class BroadcastUtils {

    public static void register(BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        // A receiver registered here hears both local sends and Context-wide sends.
        registerLocal(broadcastReceiver, intentFilter);
        registerGlobal(broadcastReceiver, intentFilter);
    }

    public static void registerLocal(BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        try {
            LocalBroadcastManager.getInstance(AppContext.getContext()).registerReceiver(broadcastReceiver, intentFilter);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public static void registerGlobal(BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        try {
            AppContext.getContext().registerReceiver(broadcastReceiver, intentFilter);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public static void unregister(BroadcastReceiver broadcastReceiver) {
        unregisterLocal(broadcastReceiver);
        // Context.unregisterReceiver throws IllegalArgumentException for a receiver it never
        // registered; the catch in unregisterGlobal prints that and returns.
        unregisterGlobal(broadcastReceiver);
    }

    public static void unregisterLocal(BroadcastReceiver broadcastReceiver) {
        try {
            LocalBroadcastManager.getInstance(AppContext.getContext()).unregisterReceiver(broadcastReceiver);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public static void unregisterGlobal(BroadcastReceiver broadcastReceiver) {
        try {
            AppContext.getContext().unregisterReceiver(broadcastReceiver);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public static void sendLocalBroadcast(Intent intent) {
        LocalBroadcastManager.getInstance(AppContext.getContext()).sendBroadcast(intent);
    }

    public static void sendGlobalBroadcast(Intent intent) {
        AppContext.getContext().sendBroadcast(intent);
    }

    // The names the newer screens send under: broadcasts inside the app.
    public static void send(Intent intent) {
        // Local only; use sendGlobalBroadcast to reach receivers registered through the Context.
        sendLocalBroadcast(intent);
    }

    public static void sendBroadcast(Intent intent) {
        sendLocalBroadcast(intent);
    }

}
