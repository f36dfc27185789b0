package app.view.loadmore;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * View helpers of LoadMoreAdapter's header, footer and placeholder rows.
 */
public class ViewUtils {

    /**
     * Inflates a row layout with the list as parent, not attached to it.
     */
    public static View inflate(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    /**
     * Readies a given view to become a row: a view still held by another parent is taken out of it,
     * as a view can have one parent only.
     */
    public static void attach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
