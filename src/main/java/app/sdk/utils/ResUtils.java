/*
 * Turns a color resource id into its ARGB value for the given context, through ContextCompat.
 */
package app.sdk.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class ResUtils {

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
