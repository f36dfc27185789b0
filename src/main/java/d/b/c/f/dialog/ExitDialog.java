/*
 * Full-width confirmation dialog anchored to the bottom of the screen, used for exiting.
 * Confirming closes it. If an activity is on top of ActivityStack, it also finishes that activity,
 * records the logout in EventTracker, logs the user out, removes the floating view and asks the
 * SDK listener to release. Cancelling only closes the dialog.
 */
package d.b.c.f.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.activity.ActivityStack;
import sdk.core.FloatViewManager;
import sdk.core.SdkListener;
import app.sdk.callback.AppContext;
import app.cache.user.UserManager;
import app.sdk.utils.EventTracker;
import app.sdk.utils.ResIds;

/**
 *
 * 退出弹窗
 */

public class ExitDialog extends Dialog implements View.OnClickListener {

    public AlphaButton exitButton;
    public AlphaButton cancelButton;

    /**
     * Delegates to the two-argument constructor, which sets the content view, so the buttons can
     * be found right afterwards.
     */
    public ExitDialog(Activity activity) {
        this(activity, ResIds.StyleIds.commonDialog);
        initViews();
    }

    public final void initViews(){
        exitButton = findViewById(ResIds.ViewIds.btnPositive);
        cancelButton = findViewById(ResIds.ViewIds.btnNegative);
        cancelButton.setOnClickListener(this);
        exitButton.setOnClickListener(this);
    }

    public ExitDialog(Activity activity, int theme) {
        super(activity, theme);
        setCanceledOnTouchOutside(true);
        setContentView(ResIds.LayoutIds.exitDialog);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Width is the full display width as reported by the activity's window manager, and height
        // wraps the content.
        params.width = displayMetrics.widthPixels;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == ResIds.ViewIds.btnPositive) {
            dismiss();
            Activity activity = ActivityStack.getInstance().getTopActivity();
            // With no top activity, confirming only closes the dialog and nothing is logged out.
            if (null != activity) {
                activity.finish();
                EventTracker.getInstance().setUserLogout(true);
                UserManager.logout();
                FloatViewManager.removeFloatView();
                SdkListener listener = AppContext.getSdkListener();
                if (listener != null) {
                    // A failure in the host's release callback is printed and swallowed, so it
                    // cannot break off the exit steps already taken.
                    try {
                        listener.onRelease();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (v.getId() == ResIds.ViewIds.btnNegative){
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }
}
