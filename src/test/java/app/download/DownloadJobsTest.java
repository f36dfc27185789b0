package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.function.BooleanSupplier;

import app.activity.ActivityStack;
import app.download2.DownloadManager;
import app.home.PageRouter;
import app.home.SettingPreferences;
import app.server.LocalServerRule;
import stubserver.ApkHost;

/**
 * Download and install from a game's button, as a person does it on the game detail screen: the
 * package comes from the stand-in download host, the install goes to the system installer, and
 * the download manager lists and deletes what was downloaded.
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
        // The device's download service, as Android binds it for the app.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadService.class),
                Robolectric.setupService(DownloadService.class).onBind(null));
        SettingPreferences.getInstance().setOnlyWifiDownload(false);
    }

    @After
    public void tearDown() {
        apks.stop();
    }

    @Test
    public void downloadShowsProgressPausesAndResumes() {
        BigMagicButton button = openGameDetail().mBigMagicBtn;
        assertTrue(button.getText().toString().startsWith("下载"));
        MobclickAgent.sent.clear();

        button.performClick();
        waitFor(() -> button.styleType == 4);
        // the click is recorded through the analytics stand-in, with the game's id
        assertEquals("10", event("ACTION_CLICK_DOWNLOAD").attributes.get("dataId"));
        DownloadTask task = DownloadManager.findTask(button.appInfo.getFileHash());
        assertTrue(task.getDownloadedBytes() < ApkHost.SIZE);

        button.performClick();
        waitFor(() -> button.styleType == 6);
        assertEquals("继续", button.getText().toString());
        long kept = DownloadManager.findTask(button.appInfo.getFileHash()).getDownloadedBytes();
        assertTrue(kept > 0 && kept < ApkHost.SIZE);

        button.performClick();
        waitFor(() -> button.styleType == 8);
        assertEquals("安装", button.getText().toString());
        assertEquals(ApkHost.SIZE, new File(task.getFilePath()).length());
    }

    @Test
    public void finishedDownloadInstallsAndTheButtonOpensTheGame() {
        GameDetailActivity detail = openGameDetail();
        BigMagicButton button = detail.mBigMagicBtn;
        download(button);

        button.performClick();
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());

        // the system installer puts the package in place and tells the app
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.starsea";
        shadowOf(app.getPackageManager()).installPackage(info);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.starsea")));
        waitFor(() -> button.styleType == 7);
        assertEquals("启动", button.getText().toString());
    }

    @Test
    public void downloadManagerListsAndDeletesTheDownload() {
        GameDetailActivity detail = openGameDetail();
        download(detail.mBigMagicBtn);
        String path = DownloadManager.findTask(detail.mBigMagicBtn.appInfo.getFileHash()).getFilePath();

        detail.findViewById(R.id.iv_title_download_manager).performClick();
        DownloadManagerActivity manager = open(DownloadManagerActivity.class, shadowOf(detail).getNextStartedActivity());
        waitFor(() -> manager.recyclerView.getAdapter().getItemCount() == 1);
        View row = manager.recyclerView.getLayoutManager().findViewByPosition(0);
        assertEquals("星海传说", ((TextView) row.findViewById(R.id.app_tv_name)).getText().toString());
        assertEquals("安装", ((MagicButton) row.findViewById(R.id.app_btn_magic)).getText().toString());

        row.findViewById(R.id.app_ib_delete).performClick();
        clickText(ShadowDialog.getLatestDialog(), "确认");
        waitFor(() -> manager.recyclerView.getAdapter().getItemCount() == 0);
        assertNull(DownloadManager.findTask(detail.mBigMagicBtn.appInfo.getFileHash()));
        assertTrue(!new File(path).exists());
    }

    @Test
    public void wifiOnlySettingAsksOnMobileNetworkAndStopsWithoutNetwork() {
        SettingPreferences.getInstance().setOnlyWifiDownload(true);
        BigMagicButton button = openGameDetail().mBigMagicBtn;

        // Robolectric's network is a mobile one: the app asks before spending mobile data
        button.performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(texts(ask.getWindow().getDecorView()).contains("移动网络"));
        ask.dismiss();
        assertNull(DownloadManager.findTask(button.appInfo.getFileHash()));

        shadowOf(app.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        button.performClick();
        assertEquals("无法连接网络，请检查您的网络设置", ShadowToast.getTextOfLatestToast());
    }

    // ------------------------------------------------------------------ helpers

    /** Opens game 10's detail screen the way the app does (PageRouter, from the screen on top). */
    public static GameDetailActivity openGameDetail() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityStack.getInstance().push(host);
        PageRouter.openGameDetail("10", "星海传说", 0, false);
        GameDetailActivity detail = open(GameDetailActivity.class, shadowOf(host).getNextStartedActivity());
        waitFor(() -> detail.mBigMagicBtn.appInfo != null);
        return detail;
    }

    /** Downloads the detail screen's game to the end. */
    public void download(BigMagicButton button) {
        button.performClick();
        waitFor(() -> button.styleType == 8);
    }

    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        assertNotNull(intent);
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

    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            settle(1);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    public static void settle(int rounds) {
        for (int i = 0; i < rounds; i++) {
            ShadowLooper.idleMainLooper();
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
