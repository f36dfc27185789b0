// Stand-in for the MSA device-identifier SDK (not available here): the real one loads its native
// library here; the stand-in has none to load.
package com.bun.miitmdid.core;

import android.content.Context;

public class JLibrary {

    public static void InitEntry(Context context) {
    }
}
