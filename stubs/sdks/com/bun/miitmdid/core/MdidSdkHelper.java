// Stand-in for the MSA device-identifier SDK (not available here): reports that no identifier is
// available, as on a device without the identifier service.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.supplier.IIdentifierListener;

public class MdidSdkHelper {

    /**
     * Tells the listener at once that identifiers are not supported, with no supplier.
     */
    public static void InitSdk(Context context, boolean isLogEnabled, IIdentifierListener listener) {
        if (listener != null) {
            listener.OnSupport(false, null);
        }
    }
}
