package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.home.PermissionManager;
import app.server.LocalServerRule;
import stubserver.ApiServer;

/**
 * The start command: does the host's part of starting the program under Robolectric. Starts the
 * API server stand-in and points the app at it (the saved environment choice), creates the
 * application from the manifest, opens the launcher activity (or the one named by
 * -Dactivity=CLASS), follows the activities it starts, and writes target/screen.png and the
 * screen's visible texts (target/screen.txt). Run: see README.md.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private static final String[] START_CLASSES = {
            "com.brivivia.android.ThisApplication",
            "com.brivivia.android.ui.activity.SplashActivity"};

    @BeforeClass
    public static void checkBuilt() {
        List<String> missing = new ArrayList<>();
        for (String name : START_CLASSES) {
            if (StartApp.class.getClassLoader().getResource(name.replace('.', '/') + ".class") == null) {
                missing.add(name);
            }
        }
        if (!missing.isEmpty()) {
            throw new AssertionError("The program can't start yet: " + missing
                    + " still on the build's exclusion list (pom.xml). The build and the tests run.");
        }
    }

    @Test
    public void start() throws Exception {
        ApiServer server = new ApiServer();
        System.setProperty("brivivia.server", server.start());
        try {
            // What a person chose in DebugActivity at an earlier start: the local server
            // environment, saved where the application reads it when it is created (below).
            LocalServerRule.saveEnvironment(2);
            // And what they do when asked at the first start: grant the phone and storage group.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionManager.phoneStoragePermissions);
            show();
        } finally {
            server.stop();
        }
    }

    private void show() throws Exception {
        String name = System.getProperty("activity", "");
        Intent intent;
        if (name.isEmpty()) {
            intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        } else {
            intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
        }
        Activity activity = open(intent);
        for (int hop = 0; hop < 3; hop++) {
            // Follows a screen that hands over to the next and closes, as the splash does.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null || next.getComponent() == null || !activity.isFinishing()) {
                break;
            }
            activity = open(next);
        }
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        collectTexts(decor, texts);
        try (PrintWriter out = new PrintWriter("target/screen.txt", "UTF-8")) {
            out.println(activity.getClass().getName());
            for (String text : texts) {
                out.println(text);
            }
        }
        System.out.println("Screen of " + activity.getClass().getName()
                + " written to target/screen.png; its texts (target/screen.txt): " + texts);
    }

    private static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    /** Lets the app's background requests reach the server and their results reach the screen. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
