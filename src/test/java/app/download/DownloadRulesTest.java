/*
 * Checks two rules around starting a download and the app-box tip, each test reaching its screen
 * through the static helpers of DownloadJobsTest (openGameDetail, task, texts, clickText, open).
 * The first test taps one game's download button twice: once on Robolectric's default mobile
 * network, where it expects a confirmation dialog and, after cancelling, no download task; and
 * once with no active network, where it expects a toast. The second test opens the tip through
 * Navigator from a host screen pushed onto ActivityStack. It then checks that tapping never-remind
 * closes the tip and clears the flag EventTracker keeps.
 */
package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.net.ConnectivityManager;

import com.brivivia.android.ui.widget.button.BigMagicButton;
import com.brivivia.sdk.ui.activity.DownloadAppTipActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.activity.ActivityStack;
import app.home.SettingPreferences;
import app.model.DownloadConfig;
import app.sdk.ui.helper.Navigator;
import app.sdk.utils.EventTracker;
import app.server.LocalServerRule;
import stubserver.ApkHost;

/**
 * The Wi-Fi-only setting (on by default) that a download button checks before it starts, and the
 * tip that asks to download the app box (DownloadAppTipActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadRulesTest {

    @Rule
    public LocalServerRule local = new LocalServerRule("YOUR_SDK_APP_KEY");

    @Test
    public void wifiOnlyAsksOnAMobileNetworkAndStopsWithoutANetwork() throws Exception {
        // The package host is started by hand here and stopped in the finally block, so it is shut
        // even when an assertion fails; only the first test downloads anything.
        ApkHost apks = new ApkHost(local.server);
        apks.start();
        try {
            // The test needs the setting at its default, so nothing before this line may have
            // turned Wi-Fi-only off.
            assertTrue(SettingPreferences.getInstance().isOnlyWifiDownload());
            BigMagicButton button = DownloadJobsTest.openGameDetail("11", "王城争霸").mBigMagicBtn;

            // Robolectric's network is a mobile one: the app asks before spending mobile data
            button.performClick();
            // The latest dialog is the one the click just showed; its texts are joined from every
            // TextView under the decor view and searched for the mobile-network wording.
            Dialog ask = ShadowDialog.getLatestDialog();
            assertTrue(DownloadJobsTest.texts(ask.getWindow().getDecorView()).contains("移动网络"));
            DownloadJobsTest.clickText(ask, "取消");
            // task looks the download up by the game's file hash, so null means cancelling queued
            // nothing.
            assertNull(DownloadJobsTest.task(button));

            // A null active network means no connection, so the same tap now ends in a toast
            // instead of the dialog.
            shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
                    .setActiveNetworkInfo(null);
            button.performClick();
            assertEquals("无法连接网络，请检查您的网络设置", ShadowToast.getTextOfLatestToast());
        } finally {
            apks.stop();
        }
    }

    @Test
    public void downloadTipShowsItsTextAndRemembersNeverRemind() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityStack.getInstance().push(host);
        // Only the tips and button_label values of this config are checked below, against the
        // tip's title and confirm button.
        Navigator.openDownloadTip(DownloadConfig.fromJson("{\"tips\":\"下载游戏盒子领福利\",\"button_label\":\"立即下载\","
                + "\"is_mailiang_channel\":0,\"download_url\":{\"shorturl\":\"\"}}"));
        DownloadAppTipActivity tip = DownloadJobsTest.open(DownloadAppTipActivity.class, shadowOf(host).getNextStartedActivity());
        assertEquals("下载游戏盒子领福利", tip.simpleTitleView.getText().toString());
        assertEquals("立即下载", tip.simpleConfirmButton.getText().toString());

        // The flag is true before the tap, so its being false afterwards comes from the
        // never-remind tap.
        assertTrue(EventTracker.getInstance().isShowDownloadAppTip());
        tip.neverRemindText.performClick();
        assertTrue(tip.isFinishing());
        assertFalse(EventTracker.getInstance().isShowDownloadAppTip());
    }
}
