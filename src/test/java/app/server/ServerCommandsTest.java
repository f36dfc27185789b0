/*
 * Drives the commands behind the app's start and the mine tab against the server that
 * LocalServerRule starts. The commands covered are the settings' update check, a fresh load of the
 * ad config, the gift centre for a signed-in player and the mine tab for a guest. Each test
 * reaches its screen through PageRouter or by attaching a fragment, then polls with waitUntil
 * until the server's answer shows in the UI. The update test edits the server's seed between two
 * taps, and the second tap's answer reflects the change without any restart.
 */
package app.server;

import static app.community.Community.follow;
import static app.community.Community.texts;
import static app.community.Community.waitForToast;
import static app.community.Community.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.AppAllGiftListActivity;
import com.brivivia.android.ui.activity.SettingActivity;
import com.brivivia.android.ui.dialog.UpdateAppDialog;
import com.brivivia.android.ui.fragment.HomeMineFragment;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.community.Community;
import app.config.AppInitializer;
import app.home.PageRouter;

/** Commands the start and the mine tab rest on: the update check, the ad config, the gift centre, the guest's mine tab. */
@RunWith(RobolectricTestRunner.class)
public class ServerCommandsTest {

    @Rule
    public LocalServerRule local = new LocalServerRule("YOUR_SDK_APP_KEY");

    @Test
    public void checkForAnUpdateFromTheSettings() throws Exception {
        Activity host = Community.start();
        PageRouter.openSettings();
        // follow takes the activity that openSettings started from host, so the clicks below act
        // on a created SettingActivity.
        SettingActivity settings = follow(host, SettingActivity.class);
        settings.findViewById(R.id.ll_check_update).performClick();
        waitForToast("当前已是最新版本");

        // Once a newer version is published, the same tap offers it.
        JsonObject published = local.server.commands.seed.getAsJsonObject("appupdate");
        published.addProperty("versioncode", 2);
        published.addProperty("title", "发现新版本 1.1.0");
        settings.findViewById(R.id.ll_check_update).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof UpdateAppDialog);
        assertEquals("发现新版本 1.1.0", ((UpdateAppDialog) ShadowDialog.getLatestDialog()).mTvTitle.getText().toString());
    }

    @Test
    public void theStartAppliesTheAdConfigOfTheApp() throws Exception {
        // Clearing the singleton makes getInstance build a new AppInitializer, so loadConfig
        // really runs here instead of reusing one an earlier test in the same JVM left loaded.
        AppInitializer.instance = null;
        AppInitializer.getInstance().loadConfig();
        waitUntil(() -> AppInitializer.getInstance().isConfigLoaded());
    }

    @Test
    public void theGiftCentreListsThePlayersGamesFirst() throws Exception {
        Activity host = Community.start();
        Community.signIn("player01", "pass0101");
        PageRouter.openAllGifts();
        AppAllGiftListActivity gifts = follow(host, AppAllGiftListActivity.class);
        // The list fills asynchronously, so the test waits on the first section heading and then
        // checks the other two directly.
        waitUntil(() -> texts(gifts.recyclerView).contains("最近在玩的游戏礼包"));
        assertTrue(texts(gifts.recyclerView).contains("热门礼包"));
        assertTrue(texts(gifts.recyclerView).contains("新手礼包"));
    }

    @Test
    public void aGuestSeesTheServicesOfTheMineTab() throws Exception {
        Community.start();
        // A bare FragmentActivity hosts the tab without MainActivity. commitNow attaches the
        // fragment synchronously, so its views exist before the wait starts.
        FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeMineFragment mine = HomeMineFragment.newInstance();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        waitUntil(() -> texts(mine.mRecyclerViewCommon).contains("收藏攻略"));
        assertEquals(View.VISIBLE, mine.mLayoutCommonServices.getVisibility());
    }
}
