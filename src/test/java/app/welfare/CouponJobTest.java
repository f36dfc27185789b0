package app.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.AllCouponListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import api.request.RuleRewardRequest;
import app.home.PageRouter;
import app.server.LocalServerRule;

/** Claiming a coupon in the coupon area; a coupon is claimed once. */
@RunWith(RobolectricTestRunner.class)
public class CouponJobTest {

    @Rule
    public LocalServerRule local = new LocalServerRule("YOUR_SDK_APP_KEY");

    @Test
    public void claimACoupon() {
        Screens.login("player01", "pass0101");
        Activity host = Screens.host();
        PageRouter.openAllCoupons();
        AllCouponListActivity coupons = Screens.follow(host, AllCouponListActivity.class);
        // Each game's row holds its coupons with a claim button; the name of a coupon isn't shown.
        Screens.waitFor("the coupons", () -> Screens.shows(coupons, "星海传说") && Screens.shows(coupons, "立即领取"));

        Screens.clickIn(coupons.recyclerView, "星海传说", R.id.btn_go);
        Screens.waitFor("the claim", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("领取成功"));

        RuleRewardRequest again = new RuleRewardRequest().requestRuleReward("1", "10", "301");
        assertFalse(again.isSuccess());
        assertEquals("您已领取过该代金券", again.getMessage());
    }

    @Test
    @Config(qualifiers = "w480dp-h800dp")
    public void aCouponNotHeldShowsTheShareClaimed() {
        // One of the 50 王城争霸 coupons is held (player01's); none of the 100 星海传说 coupons.
        Screens.login("trader02", "pass0202");
        Activity host = Screens.host();
        PageRouter.openAllCoupons();
        AllCouponListActivity coupons = Screens.follow(host, AllCouponListActivity.class);
        Screens.waitFor("the coupons", () -> coupons.recyclerView.getAdapter() != null && coupons.recyclerView.getAdapter().getItemCount() >= 2);
        Screens.scrollTo(coupons, coupons.recyclerView, "已抢0%");
        Screens.scrollTo(coupons, coupons.recyclerView, "已抢2%");
    }
}
