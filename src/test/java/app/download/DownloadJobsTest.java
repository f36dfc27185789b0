package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.DownloadManagerActivity;
import com.brivivia.android.ui.activity.GameDetailActivity;
import com.brivivia.android.ui.widget.button.BigMagicButton;
import com.brivivia.android.ui.widget.button.MagicButton;
import com.brivivia.sdk.common.download.DownloadService;
import com.umeng.analytics.MobclickAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.activity.ActivityStack;
import app.download2.DownloadManager;
import app.home.PageRouter;
import app.home.SettingPreferences;
import app.server.LocalServerRule;
import stubserver.ApkHost;

/**
 * Download and install from a game's button, as a person does it on the game detail screen: the
 * package comes from the stand-in download host, pausing keeps what came, the download manager
 * lists the downloads and deletes one, the install goes to the system installer, and once the
 * package is installed the button opens the game.
 *
 * One journey in the class's one test: the app keeps its download folder and download service in
 * static fields made once a process, as Android runs it, while Robolectric gives every test of a
 * class a new data folder in the same process.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadJobsTest {

    @Rule
    public LocalServerRule local = new LocalServerRule("YOUR_SDK_APP_KEY");

    public ApkHost apks;
    public Application app;

    @Before
    public void setUp() throws Exception {
        apks = new ApkHost(local.server);
        apks.start();
        app = RuntimeEnvironment.getApplication();
        bindDownloadService(app);
        // the device is on Wi-Fi for this journey (DownloadRulesTest covers the mobile network)
        SettingPreferences.getInstance().setOnlyWifiDownload(false);
    }

    @After
    public void tearDown() {
        apks.stop();
    }

    @Test
    public void downloadPauseResumeListDeleteInstallAndOpen() throws Exception {
        GameDetailActivity detail = openGameDetail("10", "星海传说");
        BigMagicButton button = detail.mBigMagicBtn;
        assertEquals("下载(0.5M)", button.getText().toString());
        MobclickAgent.sent.clear();

        // start: the button shows the progress while the package comes
        button.performClick();
        waitFor(() -> button.styleType == 4);
        assertEquals("10", event("ACTION_CLICK_DOWNLOAD").attributes.get("dataId"));
        assertTrue(task(button).getDownloadedBytes() < ApkHost.SIZE);

        // pause, then resume from what came
        button.performClick();
        waitFor(() -> button.styleType == 6);
        assertEquals("继续", button.getText().toString());
        long kept = task(button).getDownloadedBytes();
        assertTrue(kept > 0 && kept < ApkHost.SIZE);
        button.performClick();
        waitFor(() -> button.styleType == 8);
        assertEquals("安装", button.getText().toString());
        assertEquals(ApkHost.SIZE, new File(task(button).getFilePath()).length());

        // a second game, paused half way
        GameDetailActivity other = openGameDetail("11", "王城争霸");
        other.mBigMagicBtn.performClick();
        waitFor(() -> other.mBigMagicBtn.styleType == 4);
        other.mBigMagicBtn.performClick();
        waitFor(() -> other.mBigMagicBtn.styleType == 6);
        File otherFile = new File(task(other.mBigMagicBtn).getFilePath());

        // the download manager, from the detail screen's title bar, lists both
        detail.findViewById(R.id.iv_title_download_manager).performClick();
        DownloadManagerActivity manager = open(DownloadManagerActivity.class, shadowOf(detail).getNextStartedActivity());
        RecyclerView list = manager.recyclerView;
        waitFor(() -> manager.listConfig.getItemCount() == 2);
        assertEquals("继续", row(list, "王城争霸").getText().toString());
        assertEquals("安装", row(list, "星海传说").getText().toString());

        // delete the paused one
        ((View) row(list, "王城争霸").getParent()).findViewById(R.id.app_ib_delete).performClick();
        clickText(ShadowDialog.getLatestDialog(), "确认");
        waitFor(() -> manager.listConfig.getItemCount() == 1);
        assertFalse(otherFile.exists());

        // install the finished one: the system installer is asked to open the package
        shadowOf(app).clearNextStartedActivities();
        row(list, "星海传说").performClick();
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());

        // once the package is installed, the game's button opens it
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.starsea";
        shadowOf(app.getPackageManager()).installPackage(info);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.starsea")));
        waitFor(() -> button.styleType == 7);
        assertEquals("启动", button.getText().toString());
    }

    // ------------------------------------------------------------------ helpers shared by the download and service tests

    /** The device's download service, as Android binds it for the app. */
    public static void bindDownloadService(Application app) {
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadService.class),
                Robolectric.setupService(DownloadService.class).onBind(null));
    }

    /** Opens a game's detail screen the way the app does (PageRouter, from the screen on top). */
    public static GameDetailActivity openGameDetail(String appId, String appName) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityStack.getInstance().push(host);
        PageRouter.openGameDetail(appId, appName, 0, false);
        GameDetailActivity detail = open(GameDetailActivity.class, shadowOf(host).getNextStartedActivity());
        waitFor(() -> detail.mBigMagicBtn.appInfo != null);
        return detail;
    }

    public static DownloadTask task(BigMagicButton button) {
        return DownloadManager.findTask(button.appInfo.getFileHash());
    }

    /** The download button of the list row that shows the game's name. */
    public static MagicButton row(RecyclerView list, String name) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            TextView title = item.findViewById(R.id.app_tv_name);
            if (title != null && name.equals(title.getText().toString())) {
                return item.findViewById(R.id.app_btn_magic);
            }
        }
        throw new AssertionError("no row " + name);
    }

    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        assertNotNull("no screen was started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle(5);
        return activity;
    }

    public static MobclickAgent.Event event(String id) {
        synchronized (MobclickAgent.sent) {
            for (MobclickAgent.Event event : MobclickAgent.sent) {
                if (event.id.equals(id)) {
                    return event;
                }
            }
        }
        throw new AssertionError("not recorded: " + id);
    }

    /** Lets background work, the main thread and its clock go on until the condition holds (up to 15 s). */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            settle(1);
        }
        assertTrue("the screen did not get there in time", condition.getAsBoolean());
    }

    public static void settle(int rounds) {
        for (int i = 0; i < rounds; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    public static void clickText(Dialog dialog, String text) {
        View view = find(dialog.getWindow().getDecorView(), text);
        assertNotNull("no " + text, view);
        view.performClick();
        settle(2);
    }

    public static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }
}
