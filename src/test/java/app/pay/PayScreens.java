package app.pay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.activity.ActivityStack;
import app.api.request.LoginRequest2;
import app.cache.user.UserManager;
import app.sdk.callback.SdkManager;

/**
 * What the pay tests do as a player: sign in, open the screen the app's navigation started, tap,
 * let the pay screen run its order against the stand-in server and hand its answer back.
 */
final class PayScreens {

    private PayScreens() {
    }

    /** The session, screen stack and SDK settings live in static fields that outlive a test. */
    static void reset() {
        ActivityStack.instance = null;
        UserManager.currentUser = null;
        UserManager.loaded = false;
        SdkManager.instance = null;
    }

    /** Signs in through the app's own password login request (its reply also sets CoinStore). */
    static void signIn(String username, String password) {
        LoginRequest2 request = new LoginRequest2().login(username, password);
        if (!request.isSuccess()) {
            throw new AssertionError("login refused: " + request.getMessage());
        }
        UserManager.saveUser(request.getUser());
    }

    /** The screen in front (in the game, the SDK's main panel) that the navigation starts from. */
    static Activity game() {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityStack.getInstance().push(game);
        return game;
    }

    /** Opens the activity that the given one started last, from the intent it sent. */
    static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).peekNextStartedActivity();
        if (intent == null || intent.getComponent() == null) {
            throw new AssertionError("no activity was started; last toast: " + ShadowToast.getTextOfLatestToast());
        }
        shadowOf(from).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().visible().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Runs the pay screen the caller started for its result (PayOrderActivity: the order, then the
     * pay channel) until it finishes, and hands its result back to the caller.
     */
    static Intent pay(Activity caller) throws Exception {
        ShadowActivity.IntentForResult request = shadowOf(caller).peekNextStartedActivityForResult();
        if (request == null) {
            throw new AssertionError("no pay screen was started; last toast: " + ShadowToast.getTextOfLatestToast());
        }
        shadowOf(caller).getNextStartedActivity();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(request.intent.getComponent().getClassName()).asSubclass(Activity.class),
                request.intent).setup();
        Activity payScreen = controller.get();
        waitFor(payScreen::isFinishing);
        Intent result = shadowOf(payScreen).getResultIntent();
        // As on a device, the finished pay screen is destroyed before the caller gets its result.
        controller.pause().stop().destroy();
        shadowOf(caller).receiveResult(request.intent, shadowOf(payScreen).getResultCode(), result);
        ShadowLooper.idleMainLooper();
        return result;
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The clock moves on with the waiting, so that delayed work (the pay presenters wait a
        // moment before they send) comes due.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        ShadowLooper.idleMainLooper();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts of the list's rows, laid out on a 480x800 screen. */
    static List<String> texts(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        List<String> texts = new ArrayList<>();
        collect(list, texts);
        return texts;
    }

    static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
