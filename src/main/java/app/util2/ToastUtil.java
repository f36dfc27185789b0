/*
 * Shows toasts either in the platform's plain style or in a custom rounded box, light or dark,
 * near the bottom of the screen. Each path goes through runOnMain, which runs the work at once on
 * the main thread and otherwise posts it to a handler bound to the main looper. The styled show
 * and showWithOffset are instance methods reached through getInstance, while show(msg) and
 * showStyled are static; all use the application context.
 */
package app.util2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.brivivia.framework.base.BaseApplication;

/**
 * Shows short messages. Callable from any thread: the toast is posted to the main thread.
 */
public class ToastUtil {

    public static ToastUtil instance;

    /**
     * Made at class load with the main looper, so posts from any thread run on the main thread.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized ToastUtil getInstance() {
        if (instance == null) {
            instance = new ToastUtil();
        }
        return instance;
    }

    public static void show(final CharSequence msg) {
        // Null or empty text shows nothing.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                Context context = BaseApplication.getAppContext();
                // Without an application context the toast is skipped.
                if (context != null) {
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public static void showToast(CharSequence msg) {
        show(msg);
    }

    /**
     * Shows the message in a light or a dark box, matching the theme of the screen.
     */
    public void show(CharSequence msg, boolean light) {
        // Offset 0 puts the box 64dp above the bottom edge.
        showStyled(msg, light, 0);
    }

    /**
     * As show(msg, light), raised above the side panel that covers the bottom of the screen.
     */
    public void showWithOffset(CharSequence msg, boolean light) {
        Context context = BaseApplication.getAppContext();
        // A quarter of the screen height is added to the base offset: on a 2400 px tall screen,
        // 600 px on top of 64dp.
        int offset = context == null ? 0 : context.getResources().getDisplayMetrics().heightPixels / 4;
        showStyled(msg, light, offset);
    }

    public static void showStyled(final CharSequence msg, final boolean light, final int yOffset) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                Context context = BaseApplication.getAppContext();
                if (context == null) {
                    return;
                }
                float density = context.getResources().getDisplayMetrics().density;
                TextView textView = new TextView(context);
                textView.setText(msg);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                // Light boxes use dark grey text on a near-opaque white fill; dark ones use white
                // text on translucent black.
                textView.setTextColor(light ? Color.parseColor("#333333") : Color.WHITE);
                int padH = (int) (16 * density);
                int padV = (int) (10 * density);
                textView.setPadding(padH, padV, padH, padV);
                GradientDrawable background = new GradientDrawable();
                background.setCornerRadius(6 * density);
                background.setColor(light ? Color.parseColor("#F2FFFFFF") : Color.parseColor("#CC000000"));
                textView.setBackground(background);
                Toast toast = new Toast(context);
                toast.setView(textView);
                toast.setDuration(Toast.LENGTH_SHORT);
                // With BOTTOM gravity the y offset counts upward from the bottom edge.
                toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, (int) (64 * density) + yOffset);
                toast.show();
            }
        });
    }

    public static void runOnMain(Runnable runnable) {
        // Comparing loopers tells whether the caller is already on the main thread; then the toast
        // is shown synchronously instead of waiting for the next loop turn.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
