/*
 * Checks the settings screens against the local server. SettingActivity measures the cache in
 * DownloadPaths.CACHE_DIR and clears it after a confirming dialog. The phone row starts the bind
 * screen for an account without a phone and the rebind screen for one with a phone, and the score
 * tip leads to binding. Tests start signed out and sign in or register as each case needs.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.AccountSettingActivity;
import com.brivivia.android.ui.activity.GetScoreByBindPhoneActivity;
import com.brivivia.android.ui.activity.SettingActivity;
import com.brivivia.sdk.ui.activity.BindPhoneActivity;
import com.brivivia.sdk.ui.activity.ReBindPhoneActivity;

import d.b.c.f.dialog.BaseDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import app.api.request.RegisterRequest;
import app.cache.user.UserManager;
import app.config.AppInitializer;
import app.home.PageRouter;
import app.model.HomeTipPair;
import app.sdk.callback.SdkManager;
import app.sdk.utils.DownloadPaths;
import app.server.LocalServerRule;

/**
 * The settings: the cache it measures and clears, and the account rows that lead to binding or
 * rebinding the phone.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Rule
    public LocalServerRule local = new LocalServerRule("YOUR_SDK_APP_KEY");

    @Before
    public void signedOut() throws Exception {
        Screens.reset();
    }

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void clearTheCache() throws Exception {
        // 4096 bytes are written before the screen opens, so the size it measures is above zero.
        try (FileOutputStream out = new FileOutputStream(new File(DownloadPaths.CACHE_DIR, "page.bin"))) {
            out.write(new byte[4096]);
        }
        SettingActivity settings = Screens.open(SettingActivity.class);
        // The size is measured in the background, so the test waits until cacheSize is positive.
        Screens.waitFor(() -> settings.cacheSize > 0);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.tv_cache_size).getVisibility());

        Screens.tap(settings, R.id.ll_clear_cache);
        // The tap only shows a confirmation dialog; its secondary button clears the cache, after
        // which the size label is hidden.
        Screens.tap(((BaseDialog) ShadowDialog.getLatestDialog()).secondaryButton);

        assertEquals(View.GONE, settings.findViewById(R.id.tv_cache_size).getVisibility());
    }

    @Test
    public void phoneRowBindsANewPhoneOrRebindsTheBoundOne() throws Exception {
        // An account registered with no phone is saved as the session, so the row reads "未绑定" (not
        // bound).
        UserManager.saveUser(new RegisterRequest().register("nophone8", "secret88", "", "").getUser());
        SettingActivity settings = Screens.open(SettingActivity.class);
        assertEquals("未绑定", Screens.text(settings, R.id.app_tv_phone));
        Screens.tap(settings, R.id.app_layout_bindphone);
        // Only the started intent is checked; the bind screen itself is never opened.
        assertEquals(BindPhoneActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        Screens.signIn("player01", "pass0101");
        AccountSettingActivity security = Screens.open(AccountSettingActivity.class);
        // player01 has a bound phone, so the security screen shows it and its row leads to
        // rebinding.
        assertEquals("13800000001", Screens.text(security, R.id.app_tv_phone));
        Screens.tap(security, R.id.app_layout_bindphone);
        assertEquals(ReBindPhoneActivity.class.getName(),
                shadowOf(security).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void scoreTipLeadsToBindingAPhone() throws Exception {
        Screens.signIn("player01", "pass0101");
        // Sets the bind tip that the score screen reads.
        SdkManager.getInstance().setBindInfo(HomeTipPair.fromJson("{\"tip1_img\":\"\",\"tip1_actobj\":{\"actid\":53}}"));
        // The application of this test (the app keeps the first one it saw in a static field).
        AppInitializer.instance = null;
        Screens.open(SettingActivity.class);
        PageRouter.openGetScoreByBindPhone("");
        // The router starts the tip screen from the application, not from an activity, so
        // next(null) reads the application's started intent.
        GetScoreByBindPhoneActivity tip = (GetScoreByBindPhoneActivity) Screens.next(null);

        Screens.tap(tip, R.id.view_turn);

        // Tapping the tip closes it and starts the bind screen in its place.
        assertTrue(tip.isFinishing());
        Intent next = shadowOf(tip).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), next.getComponent().getClassName());
    }
}
