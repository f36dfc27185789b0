/*
 * Adds a FloatBarLabelView to the activity's decor view and starts the main SDK activity, by class
 * name, when the bar is tapped. isShowing() is true only while a bar exists and is attached to a
 * parent. dismiss() detaches the bar and drops the reference, so the next show() builds a fresh
 * bar rather than re-adding an old one.
 */
package app.sdk.ui.helper;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brivivia.sdk.ui.widget.FloatBarLabelView;

/**
 * The SDK's float bar: a ball at the left edge of the game's screen that opens the SDK's main
 * panel when tapped.
 */
public class FloatView {

    public static final String MAIN_ACTIVITY = "com.brivivia.sdk.ui.activity.SdkMainActivity";

    public Activity activity;
    public FloatBarLabelView floatBar;

    public FloatView(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        // Without this guard, a repeated show() would stack a second bar on the same screen.
        if (isShowing()) {
            return;
        }
        floatBar = new FloatBarLabelView(activity, null);
        floatBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClassName(activity, MAIN_ACTIVITY);
                activity.startActivity(intent);
            }
        });
        // START rather than LEFT, so the bar moves to the right edge in right-to-left layouts; it
        // stays centred vertically.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(floatBar, params);
    }

    public boolean isShowing() {
        return floatBar != null && floatBar.getParent() != null;
    }

    public void dismiss() {
        if (isShowing()) {
            ((ViewGroup) floatBar.getParent()).removeView(floatBar);
        }
        // The reference is cleared even when the bar was not attached, so isShowing() is false
        // afterwards.
        floatBar = null;
    }
}
