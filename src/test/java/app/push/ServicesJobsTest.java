/*
 * Checks the services beside the screens. Push messages pass through GeTuiIntentService, and a
 * game's detail page has a share sheet with a WeChat callback entry. Analytics events are recorded
 * through MobclickAgent, and there is a customer-service action. The push tests feed
 * GTTransmitMessage payloads straight to the service and read the posted notifications from the
 * shadow NotificationManager. They then rebuild screens from the saved pending intents. The
 * fixture resets screens before and after each test, so every test starts signed out.
 */
package app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import com.brivivia.android.R;
import com.brivivia.android.common.third.getui.GeTuiIntentService;
import com.brivivia.android.ui.activity.GameDetailActivity;
import com.brivivia.android.ui.activity.MainActivity;
import com.brivivia.android.ui.activity.SplashActivity;
import com.brivivia.android.wxapi.WXEntryActivity;
import com.igexin.sdk.message.GTTransmitMessage;
import com.umeng.analytics.MobclickAgent;

import cn.sharesdk.wechat.utils.WXMediaMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;

import account.Screens;
import app.activity.ActivityStack;
import app.download.DownloadJobsTest;
import app.api.request.LoginRequest2;
import app.cache.user.UserManager;
import app.home.BtgoPreferences;
import app.home.PageRouter;
import app.model.ActionInfo;
import app.server.LocalServerRule;

/**
 * The services around the screens: a push message becomes a notification that opens its screen,
 * a game is shared through the share dialog, and customer service is opened from its entry.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesJobsTest {

    @Rule
    public LocalServerRule local = new LocalServerRule("YOUR_SDK_APP_KEY");

    /**
     * Set in signedOut, which runs before every test, so tests can use it freely.
     */
    public Application app;

    /** Each test starts (and leaves the next one) signed out, with no screens. */
    @Before
    @After
    public void signedOut() throws Exception {
        // Fetched again for each test, since Robolectric gives each test its own application.
        app = RuntimeEnvironment.getApplication();
        Screens.reset();
    }

    @Test
    public void pushMessageShowsANotificationThatOpensItsScreen() throws Exception {
        // jumpdata is URL-encoded JSON nested inside the payload's JSON. Its actid 11 and dataid
        // 10 lead to game 10's detail page, checked at the end.
        String jump = URLEncoder.encode("{\"actid\":11,\"dataid\":\"10\",\"title\":\"星海传说\"}", "UTF-8");
        String payload = "{\"type\":0,\"title\":\"新服开启\",\"content\":\"星海传说新服今日开启\",\"jumpdata\":\"" + jump + "\"}";
        // The service is called directly with a transmit message whose payload is the UTF-8 bytes
        // of the JSON.
        Robolectric.setupService(GeTuiIntentService.class)
                .onReceiveMessageData(app, new GTTransmitMessage("app", "task1", "msg1", payload.getBytes("UTF-8"), app.getPackageName(), "cid"));

        NotificationManager nm = app.getSystemService(NotificationManager.class);
        Notification notification = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("新服开启", shadowOf(notification).getContentTitle().toString());
        assertEquals("星海传说新服今日开启", shadowOf(notification).getContentText().toString());

        // tapping it opens the home screen (of a user who has been through the first-launch
        // guide) with the message's jump, which opens the game
        BtgoPreferences.getInstance().markFirstLaunchDone();
        // The saved intent behind the content intent is what a tap would start, so the home screen
        // is built from it.
        Intent tapped = shadowOf(notification.contentIntent).getSavedIntent();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tapped).setup().get();
        // settle lets the home screen's startup work run, so its started activities are queued
        // before they are read.
        DownloadJobsTest.settle(10);
        // (a guest's home screen also asks for login)
        Intent next;
        // Started activities, such as a login screen, are skipped until the game detail screen
        // turns up. If the queue runs out first, the assertion fails with its message.
        do {
            next = shadowOf(main).getNextStartedActivity();
            assertNotNull("the game was not opened", next);
        } while (!GameDetailActivity.class.getName().equals(next.getComponent().getClassName()));
        // The jump's dataid reaches the detail screen as key_app_id.
        assertEquals("10", next.getStringExtra("key_app_id"));
    }

    @Test
    public void eachPushNotificationOpensItsOwnJump() throws Exception {
        GeTuiIntentService service = Robolectric.setupService(GeTuiIntentService.class);
        for (String id : new String[]{"10", "11"}) {
            // content and jumpdata carry the same id, so each notification's text shows which jump
            // its intent must hold.
            String payload = "{\"type\":0,\"title\":\"新服开启\",\"content\":\"" + id + "\",\"jumpdata\":\"" + id + "\"}";
            service.onReceiveMessageData(app, new GTTransmitMessage("app", "task" + id, "msg" + id, payload.getBytes("UTF-8"), app.getPackageName(), "cid"));
            Thread.sleep(5);
        }
        java.util.List<Notification> shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(2, shown.size());
        for (Notification n : shown) {
            // The check fails if both notifications' intents end up with the same jump extra.
            assertEquals(shadowOf(n).getContentText().toString(), shadowOf(n.contentIntent).getSavedIntent().getStringExtra("jump"));
        }
    }

    @Test
    public void pushMessageForAnotherUserIsDropped() throws Exception {
        // The uid names another user while no one is signed in, and the service posts nothing.
        String payload = "{\"type\":0,\"uid\":\"999\",\"title\":\"私信\",\"content\":\"只给999\"}";
        Robolectric.setupService(GeTuiIntentService.class)
                .onReceiveMessageData(app, new GTTransmitMessage("app", "task2", "msg2", payload.getBytes("UTF-8"), app.getPackageName(), "cid"));
        assertTrue(shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());
    }

    @Test
    public void shareDialogListsPlatformsAndHandsTheShareToTheShareService() {
        // the home screen sets the share service up
        BtgoPreferences.getInstance().markFirstLaunchDone();
        Robolectric.buildActivity(MainActivity.class).setup();
        GameDetailActivity detail = DownloadJobsTest.openGameDetail("10", "星海传说");
        detail.findViewById(R.id.layout_share).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View sheet = dialog.getWindow().getDecorView();
        // The sheet is measured at full width but at most 800 high, then laid out at its own
        // measured height, so its platform labels are real laid-out views to search.
        sheet.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        sheet.layout(0, 0, 480, sheet.getMeasuredHeight());
        String shown = DownloadJobsTest.texts(dialog.getWindow().getDecorView());
        // the default platforms: no Weibo
        for (String platform : new String[]{"微信", "朋友圈", "QQ", "QQ空间"}) {
            assertTrue(platform, shown.contains(platform));
        }
        assertFalse(shown.contains("新浪微博"));

        // without the WeChat app the share can't go out and the dialog stays
        ((View) DownloadJobsTest.find(sheet, "微信").getParent()).performClick();
        // WeChat is not installed yet, so the tap only shows this toast.
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // with it, the share is handed to the share service and the dialog closes
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Installing a PackageInfo with WeChat's package name is enough for the app's check to
        // pass.
        shadowOf(app.getPackageManager()).installPackage(wechat);
        ((View) DownloadJobsTest.find(sheet, "微信").getParent()).performClick();
        assertFalse(dialog.isShowing());

        // WeChat calls back at <package>.wxapi.WXEntryActivity, which brings the app to the front
        Intent callback = new Intent().setClassName(app.getPackageName(), app.getPackageName() + ".wxapi.WXEntryActivity");
        // The callback entry must be exported, or WeChat couldn't start it from outside the app.
        assertTrue(app.getPackageManager().resolveActivity(callback, 0).activityInfo.exported);
        // Only create is run; the message handler is then called directly.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, callback).create().get();
        entry.onGetMessageFromWXReq(new WXMediaMessage());
        assertEquals(SplashActivity.class.getName(), shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void openingAGameRecordsItsPageViewThroughTheAnalyticsService() {
        // MobclickAgent.sent keeps events across tests, so it is cleared before this one counts
        // them.
        MobclickAgent.sent.clear();
        DownloadJobsTest.openGameDetail("10", "星海传说");
        MobclickAgent.Event event = DownloadJobsTest.event("OPEN_GAME_DETAIL");
        assertEquals("10", event.attributes.get("pageId"));
        // position is the detail activity's class name without its package prefix.
        assertEquals("ui.activity.GameDetailActivity", event.attributes.get("position"));
    }

    @Test
    public void customerServiceAsksAGuestToLogInThenOpensForTheSignedInUser() {
        // The host is pushed so PageRouter has a screen to start the login screen from.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityStack.getInstance().push(host);
        ActionInfo consult = ActionInfo.fromJson("{\"actid\":69}");

        PageRouter.dispatch(consult);
        // As a guest, the action only asks for login and starts the login screen.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertNotNull("no login screen", shadowOf(host).getNextStartedActivity());

        // signed in, the app hands the user's profile to the customer-service service before the
        // chat opens; that service can't be reached here, and the app says so
        LoginRequest2 login = new LoginRequest2().login("player01", "pass0101");
        // The login must succeed, or the second dispatch would take the guest path again.
        assertTrue(login.getMessage(), login.isSuccess());
        UserManager.saveUser(login.getUser());
        PageRouter.dispatch(consult);
        // The same action, now signed in, reaches the customer-service step, which fails here and
        // is reported with this toast.
        assertEquals("打开人工客服失败，请重试", ShadowToast.getTextOfLatestToast());
    }
}
