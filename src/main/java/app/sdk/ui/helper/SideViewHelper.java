package app.sdk.ui.helper;

import android.app.Activity;

import com.brivivia.sdk.common.base.BaseSideActivity;

import app.activity.ActivityStack;

/**
 * Redraws the side screen on top after the panel or the screens under it changed.
 */
public class SideViewHelper {

    public static void refresh() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity instanceof BaseSideActivity && ((BaseSideActivity) activity).rootLayout != null) {
            ((BaseSideActivity) activity).rootLayout.requestLayout();
        }
    }
}
