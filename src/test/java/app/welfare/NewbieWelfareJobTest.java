package app.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.MainActivity;
import com.brivivia.android.ui.activity.NewbieWelfareActivity;
import com.brivivia.android.ui.dialog.NewbieWelfareDialog;
import com.brivivia.sdk.ui.activity.CouponActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import d.b.c.f.dialog.CopyTextDialog;

import app.cache.user.UserManager;
import app.login.ui.ShareCouponFragment;
import app.home.BtgoPreferences;
import app.server.LocalServerRule;

/**
 * The newbie welfare page, opened from its dialog's "go" as the app opens it: the newbie coupons
 * are claimed in one go (then the button leads to my coupons), and one picked game's gift is
 * claimed and its code shown to copy. Both stay claimed when the page opens again. The home tab's
 * newbie coupon panel claims the same coupons.
 */
@RunWith(RobolectricTestRunner.class)
public class NewbieWelfareJobTest {

    @Rule
    public LocalServerRule local = new LocalServerRule("YOUR_SDK_APP_KEY");

    public NewbieWelfareActivity openPage() {
        Activity host = Screens.host();
        NewbieWelfareDialog dialog = new NewbieWelfareDialog(host, null);
        dialog.show();
        dialog.findViewById(R.id.btn_go).performClick();
        NewbieWelfareActivity page = Screens.follow(host, NewbieWelfareActivity.class);
        Screens.waitFor("the newbie page", () -> Screens.shows(page, "价值15元新人代金券")
                && page.mCollectionAppList.getChildCount() == 2);
        return page;
    }

    @Test
    public void claimTheNewbieCouponsAndOneGamesGift() {
        Screens.login("trader02", "pass0202");
        NewbieWelfareActivity page = openPage();
        assertEquals(2, page.mCollectionNewbieCoupon.getAdapter().getItemCount());
        // The seed's experience card is on, so each coupon carries the VIP tag.
        assertTrue(Screens.shows(page.mCollectionNewbieCoupon, "VIP"));

        page.mBtnNewbieCouponGet.performClick();
        Screens.waitFor("the coupon claim", () -> "领取成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已领取，去看看", page.mBtnNewbieCouponGet.getText().toString());

        Screens.clickRow(page.mCollectionAppList, "王城争霸");
        assertTrue(page.mBtnAppGiftGet.isEnabled());
        page.mBtnAppGiftGet.performClick();
        Screens.waitFor("the gift code", () -> ShadowDialog.getLatestDialog() instanceof CopyTextDialog);
        CopyTextDialog codeDialog = (CopyTextDialog) ShadowDialog.getLatestDialog();
        assertEquals("WC-0001", codeDialog.contentText.getText().toString());
        assertEquals("攻城礼包", codeDialog.tipText.getText().toString());
        codeDialog.dismiss();

        // Opened again, both parts are claimed; the coupon button leads to my coupons.
        page.finish();
        NewbieWelfareActivity again = openPage();
        assertEquals("已领取，去看看", again.mBtnNewbieCouponGet.getText().toString());
        assertEquals("已领取，去看看", again.mBtnAppGiftGet.getText().toString());
        Screens.clickRow(again.mCollectionAppList, "星海传说");
        assertEquals("已领取，不可选择", ShadowToast.getTextOfLatestToast());
        again.mBtnNewbieCouponGet.performClick();
        CouponActivity coupons = Screens.follow(again, CouponActivity.class);
        ShareCouponFragment unused = (ShareCouponFragment) coupons.fragments.get(0);
        Screens.waitFor("my two coupons", () -> unused.adapter != null && unused.adapter.getItemCount() == 2);
    }

    @Test
    public void theHomePanelClaimsTheNewbieCouponsOnce() {
        Screens.login("trader02", "pass0202");
        MainActivity.isRunning = false;
        BtgoPreferences.getInstance().markFirstLaunchDone();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        Screens.waitFor("the newbie coupons", () -> home.findViewById(R.id.layout_newbie_coupon) != null
                && home.findViewById(R.id.layout_newbie_coupon).getVisibility() == View.VISIBLE);
        home.findViewById(R.id.btn_newbie_coupon_get).performClick();
        Screens.waitFor("the claim", () -> "领取成功，已存入我的代金券".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, home.findViewById(R.id.layout_newbie_coupon).getVisibility());

        // Held now, the coupons are no longer offered on the home tab.
        home.finish();
        MainActivity.isRunning = false;
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        Screens.waitFor("the home", () -> Screens.shows(again, "王城争霸"));
        assertEquals(View.GONE, again.findViewById(R.id.layout_newbie_coupon).getVisibility());
    }

    @Test
    public void couponsWantABoundPhoneAndTheGiftARealName() {
        // Signed out there is no bound phone: the claim is not sent.
        UserManager.logout();
        NewbieWelfareActivity page = openPage();
        page.mBtnNewbieCouponGet.performClick();
        Screens.waitFor("the phone ask", () -> "请先绑定手机号".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("领取", page.mBtnNewbieCouponGet.getText().toString());
        page.finish();

        // A user whose real name is not verified is sent to verify it before the gift.
        Screens.login("player01", "pass0101");
        NewbieWelfareActivity mine = openPage();
        // Tapping the picked game again clears the pick and turns the button off.
        Screens.clickRow(mine.mCollectionAppList, "星海传说");
        Screens.clickRow(mine.mCollectionAppList, "星海传说");
        assertFalse(mine.mBtnAppGiftGet.isEnabled());
        Screens.clickRow(mine.mCollectionAppList, "星海传说");
        mine.mBtnAppGiftGet.performClick();
        Screens.waitFor("the real-name ask", () -> "请先完成实名认证".equals(ShadowToast.getTextOfLatestToast()));
    }
}
