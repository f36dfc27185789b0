package app.welfare;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.SeizeTreasureDetailActivity;
import com.brivivia.android.ui.activity.SeizeTreasureEntranceActivity;
import com.brivivia.android.ui.activity.TreasurePayResultActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.server.LocalServerRule;

/**
 * Taking part in a treasure draw: the entrance lists the draws, the detail sells codes for points,
 * and the result page shows the codes bought. A user without real-name status is stopped first.
 * (Nothing in the app starts the entrance; it opens by name, as the start command opens it.)
 */
@RunWith(RobolectricTestRunner.class)
public class TreasureJobTest {

    @Rule
    public LocalServerRule local = new LocalServerRule("YOUR_SDK_APP_KEY");

    public SeizeTreasureEntranceActivity openEntrance() {
        SeizeTreasureEntranceActivity entrance = Robolectric.buildActivity(SeizeTreasureEntranceActivity.class,
                new Intent()).setup().get();
        Screens.waitFor("the draws", () -> Screens.shows(entrance, "100元京东卡"));
        return entrance;
    }

    @Test
    public void takePartInATreasureDraw() {
        Screens.login("trader02", "pass0202");
        SeizeTreasureEntranceActivity entrance = openEntrance();
        Screens.clickRow(entrance.recyclerView, "100元京东卡");
        SeizeTreasureDetailActivity detail = Screens.follow(entrance, SeizeTreasureDetailActivity.class);
        TextView buy = detail.findViewById(R.id.bt_buy_code);
        Screens.waitFor("the period", () -> Screens.shows(detail, "剩余20/20") && buy.isEnabled());

        // ButterKnife's click listeners take one click per main-looper pass, so the looper runs
        // between taps, as it does between a user's taps.
        buy.performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_num_up).performClick();
        ShadowLooper.idleMainLooper();
        dialog.findViewById(R.id.bt_buy).performClick();
        Screens.waitFor("the purchase", () -> org.robolectric.Shadows.shadowOf(detail).peekNextStartedActivity() != null);

        TreasurePayResultActivity result = Screens.follow(detail, TreasurePayResultActivity.class);
        assertTrue(Screens.shows(result, "10000001"));
        assertTrue(Screens.shows(result, "100元京东卡"));
    }

    @Test
    public void aUserWithoutRealNameIsStoppedBeforeTheDetail() {
        Screens.login("player01", "pass0101");
        SeizeTreasureEntranceActivity entrance = openEntrance();
        Screens.clickRow(entrance.recyclerView, "100元京东卡");
        Screens.waitFor("the real-name tip", () -> "请先实名认证".equals(ShadowToast.getTextOfLatestToast()));
    }
}
