/*
 * Converts dp to whole pixels, reading the display density once and caching it statically, with 0
 * meaning not yet read.
 */
package app.ui.metrics;

import android.content.Context;

import com.brivivia.framework.base.BaseApplication;

public class DensityUtil {

    public static float density = 0.0F;

    public static int dpToPx(float dp, Context context) {
        if (density == 0.0F) {
            density = context.getResources().getDisplayMetrics().density;
        }
        // The cast truncates: 10 dp at density 2.75 gives 27.
        return (int) (dp * density);
    }

    /**
     * The same conversion with the application's display.
     */
    public static int dpToPx(float dp) {
        return dpToPx(dp, BaseApplication.getAppContext());
    }
}
