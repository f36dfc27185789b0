package app.welfare;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.ui.activity.HomeStartTest;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.activity.ActivityStack;
import app.api.request.LoginRequest2;
import app.cache.user.UserManager;

/**
 * What the welfare job tests share: logging a seed user in through the app's own login request,
 * a screen on top from which the app's navigation starts the next one, opening the activity the
 * app started, and waiting for the answers of the stand-in server to reach the main thread.
 */
public class Screens {

    public static void login(String username, String password) {
        LoginRequest2 login = new LoginRequest2().login(username, password);
        assertTrue(login.getMessage(), login.isSuccess());
        UserManager.saveUser(login.getUser());
    }

    /** A plain screen on top of the app's activity stack, as the tab or list a user taps in. */
    public static Activity host() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityStack.getInstance().push(host);
        return host;
    }

    /** Opens the activity that the last navigation call started from this screen. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("no screen was started", next != null && next.getComponent() != null);
        assertTrue("started " + next.getComponent().getClassName(),
                next.getComponent().getClassName().equals(type.getName()));
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * Runs the main looper, moving its clock on, until the condition holds (answers come from
     * worker threads; animations and delayed steps from the clock).
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** Whether any visible text view under the view shows the text. */
    public static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Taps the list row (the child of the RecyclerView) that shows the text. */
    public static void clickRow(View root, String text) {
        View row = find(root, text);
        assertTrue("no row shows " + text, row != null);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    /** Taps the view of that id in the nearest enclosing row of the view showing the text. */
    public static void clickIn(View root, String text, int id) {
        View view = find(root, text);
        assertTrue("nothing shows " + text, view != null);
        while (view.findViewById(id) == null) {
            view = (View) view.getParent();
        }
        view.findViewById(id).performClick();
    }

    public static View find(View view, String text) {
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

    /**
     * Lays the screen out as a 480x800 phone shows it and scrolls the list down, as a user swipes,
     * until a view showing the text is on screen with a size; returns it.
     */
    public static View scrollTo(Activity screen, RecyclerView list, String text) {
        for (int i = 0; i < 20; i++) {
            HomeStartTest.laidOut(screen);
            View view = find(list, text);
            if (view != null && HomeStartTest.onScreen(view)) {
                return view;
            }
            list.scrollBy(0, 200);
        }
        throw new AssertionError("no row shows " + text + " on screen");
    }

    /** The days a countdown (TimerTextView: days, "天", hours...) shows. */
    public static long daysLeft(ViewGroup timer) {
        return Long.parseLong(((TextView) timer.getChildAt(0)).getText().toString());
    }

    public static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }
}
