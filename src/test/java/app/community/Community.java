package app.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.activity.ActivityStack;
import app.api.request.LoginRequest2;
import app.cache.user.UserManager;

/**
 * What the community tests do as a user: start from a screen on top (PageRouter opens the next
 * screen from there), follow the screen the app started, tap, type, and wait until the answer of
 * the server stand-in has reached the screen.
 */
public final class Community {

    private Community() {
    }

    /** A signed-out start with an empty screen stack. */
    public static Activity start() {
        ActivityStack.instance = null;
        UserManager.currentUser = null;
        UserManager.loaded = false;
        UserManager.pendingProfile = null;
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityStack.getInstance().push(host);
        return host;
    }

    /** Signs in through the app's own password login request, as the login screen does. */
    public static void signIn(String username, String password) {
        LoginRequest2 request = new LoginRequest2().login(username, password);
        if (!request.isSuccess()) {
            throw new AssertionError("login refused: " + request.getMessage());
        }
        UserManager.saveUser(request.getUser());
    }

    /** Opens the screen that the given one started last, checking it is of the expected type. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, next).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    public static void waitUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("the screen did not get there in time");
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    public static void waitForToast(String text) throws InterruptedException {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    public static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The texts the list shows, row by row, after laying it out. */
    public static List<String> texts(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            collect(list.getChildAt(i), texts);
        }
        return texts;
    }

    /** Taps the row of the list that shows the given text. */
    public static void tapRow(RecyclerView list, String text) {
        texts(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> row = new ArrayList<>();
            collect(list.getChildAt(i), row);
            if (row.contains(text)) {
                tap(list.getChildAt(i));
                return;
            }
        }
        fail("no row shows " + text);
    }

    public static void collect(View view, List<String> texts) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
