package app.pay;

import static app.pay.PayScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.ui.activity.CouponChooseActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.model.Coupon;
import app.server.LocalServerRule;

/**
 * Choosing a coupon for an order: the screen lists the player's coupons that the order's amount
 * may use (command 302) and hands the tapped one back. Nothing in this version of the app opens
 * the screen; it is opened with the intent an order screen would send (the amount in fen).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CouponChooseTest {

    @Rule
    public LocalServerRule local = new LocalServerRule("YOUR_SDK_APP_KEY");

    @Before
    public void signedIn() {
        reset();
        signIn("player01", "pass0101");
    }

    @Test
    public void couponIsChosenForAnOrder() throws Exception {
        Intent intent = new Intent().putExtra("money", 3000);
        CouponChooseActivity choose = Robolectric.buildActivity(CouponChooseActivity.class, intent).setup().get();
        waitFor(() -> choose.listConfig.getData().size() == 1);
        assertTrue(texts(choose.recyclerView).contains("仅限王城争霸使用"));

        // The list's header comes first, the coupon below it.
        tap(choose.recyclerView.findViewHolderForAdapterPosition(1).itemView);
        assertTrue(choose.isFinishing());
        Coupon coupon = shadowOf(choose).getResultIntent().getParcelableExtra("couponinfo");
        assertEquals("C9001", coupon.getCoupon());
    }
}
