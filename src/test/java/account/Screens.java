package account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brivivia.sdk.common.user.UserInfo;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.activity.ActivityStack;
import app.api.request.LoginRequest2;
import app.cache.user.AccountManager;
import app.cache.user.UserManager;
import app.sdk.callback.SdkManager;

/**
 * What the account tests do as a user: open the screen an intent names, type, tap, and wait until
 * the answer of the server stand-in has reached the screen.
 */
public final class Screens {

    private static final List<ActivityController<?>> opened = new ArrayList<>();

    private Screens() {
    }

    /**
     * The app keeps its session and screen stack in static fields, and the saved accounts in files
     * outside the app's data, which outlive one test in the same sandbox: each test starts signed
     * out, with no screens, no saved account, no server login config and taps taken.
     */
    public static void reset() throws Exception {
        // ButterKnife ignores taps until a runnable it posted has run; a test that ended right
        // after a tap leaves it ignoring them.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        // Screens of earlier tests still listen for the app's broadcasts; a new registry drops
        // them.
        Field registry = LocalBroadcastManager.class.getDeclaredField("mInstance");
        registry.setAccessible(true);
        registry.set(null, null);
        ActivityStack.instance = null;
        UserManager.currentUser = null;
        UserManager.loaded = false;
        SdkManager.instance = null;
        for (UserInfo saved : AccountManager.getHistory()) {
            AccountManager.remove(saved);
        }
    }

    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        opened.add(controller);
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /** Closes the screens a test opened, so that their presenters stop listening. */
    public static void closeAll() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        opened.clear();
    }

    public static <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** Opens the activity that the given one (or, for null, the application) started last. */
    public static Activity next(Activity from) throws Exception {
        Intent intent = from != null ? shadowOf(from).getNextStartedActivity()
                : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) {
            throw new AssertionError("no activity was started");
        }
        return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** Waits (up to 5 s) for background requests and the main thread until the condition holds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
    }

    public static void waitForToast(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Signs in through the app's own password login request, as the login screen does. */
    public static void signIn(String username, String password) {
        LoginRequest2 request = new LoginRequest2().login(username, password);
        if (!request.isSuccess()) {
            throw new AssertionError("login refused: " + request.getMessage());
        }
        UserManager.saveUser(request.getUser());
    }
}
