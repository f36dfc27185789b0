package com.brivivia.sdk.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import app.activity.ActivityStack;
import app.api.request.LoginRequest2;
import app.cache.user.UserManager;
import app.sdk.callback.SdkManager;

/**
 * What the in-game SDK screen tests do as a player: sign in, open the screen the app's navigation
 * started, type, tap, and wait until the stand-in server's answer has reached the screen.
 */
final class SdkScreens {

    private SdkScreens() {
    }

    /** The session, screen stack and SDK settings live in static fields that outlive a test. */
    static void reset() {
        ActivityStack.instance = null;
        UserManager.currentUser = null;
        UserManager.loaded = false;
        UserManager.pendingProfile = null;
        SdkManager.instance = null;
    }

    /** Signs in through the app's own password login request, as the SDK login screen does. */
    static void signIn(String username, String password) {
        LoginRequest2 request = new LoginRequest2().login(username, password);
        if (!request.isSuccess()) {
            throw new AssertionError("login refused: " + request.getMessage());
        }
        UserManager.saveUser(request.getUser());
    }

    /**
     * The screen in front when the player opens an SDK page (in the game, the SDK's main panel):
     * the top of the stack that the SDK's navigation starts its screens from.
     */
    static Activity game() {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityStack.getInstance().push(game);
        return game;
    }

    /** Opens the activity that the given one started last, from the intent it sent. */
    static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) {
            throw new AssertionError("no activity was started");
        }
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().visible().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    static void waitForToast(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static void waitForRows(app.base.ui.BaseListAdapter<?, ?> adapter, int rows) throws InterruptedException {
        waitFor(() -> adapter.getData().size() >= rows);
    }

    /** The list laid out on a 480x800 screen, so that its rows are views to look at and tap. */
    static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    /** The list row that holds the first view of that id. */
    static View rowWith(RecyclerView list, int id) {
        View view = laidOut(list).findViewById(id);
        while (view.getParent() != list) {
            view = (View) view.getParent();
        }
        return view;
    }

    static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
