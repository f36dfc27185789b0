package trading;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import app.activity.ActivityStack;
import app.api.request.LoginRequest2;
import app.cache.user.UserManager;
import app.home.BtgoPreferences;
import app.home.PageRouter;
import app.model.ActionInfo;

/**
 * What the trading tests do as a user: sign in, open a screen the way the app does (an entry's
 * action, or the intent a screen starts), tap what shows a text, type, and wait for the server
 * stand-in's answer to reach the screen.
 */
public final class Trade {

    private Trade() {
    }

    public static void reset() {
        ActivityStack.instance = null;
        UserManager.currentUser = null;
        UserManager.loaded = false;
        // the app has been started once before: MainActivity opens its tabs, not the guide
        BtgoPreferences.getInstance().markFirstLaunchDone();
    }

    public static void signIn(String username, String password) {
        LoginRequest2 request = new LoginRequest2().login(username, password);
        if (!request.isSuccess()) {
            throw new AssertionError("login refused: " + request.getMessage());
        }
        UserManager.saveUser(request.getUser());
    }

    /** An entry of the mine or market tab: its action goes to PageRouter.dispatch. */
    public static Activity dispatch(Activity host, String action) throws Exception {
        // what the host started on its own (popups of the home tabs) is not the entry's screen
        shadowOf(host).clearNextStartedActivities();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        PageRouter.dispatch(ActionInfo.fromJson(action));
        return next(host);
    }

    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    public static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (intent == null || intent.getComponent() == null) {
            throw new AssertionError("no activity was started");
        }
        return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    public static void settle() {
        ShadowLooper.idleMainLooper();
    }

    /** Waits (up to 5 s) for background requests and the main thread until the condition holds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
    }

    public static void waitForText(View root, String text) throws InterruptedException {
        waitFor(() -> texts(root).contains(text));
    }

    public static void waitForToast(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    public static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    public static View root(Dialog dialog) {
        return dialog.getWindow().getDecorView();
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
        settle();
    }

    public static void tap(View root, int id) {
        root.findViewById(id).performClick();
        settle();
    }

    /**
     * Taps the shown view with that text; inside a list, the row holding it (rows take the taps).
     */
    public static void tap(View root, String text) {
        layout(root);
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no view shows \"" + text + "\" in " + texts(root));
        }
        View row = view;
        while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        (row.getParent() instanceof RecyclerView && !view.hasOnClickListeners() ? row : view).performClick();
        settle();
    }

    public static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 2400);
    }

    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static String texts(View root) {
        layout(root);
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
