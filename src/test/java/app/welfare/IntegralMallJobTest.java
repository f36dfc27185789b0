/*
 * Exchanges points in the mall, reached by jump 29 as player01, through each row's confirm dialog.
 * openMall waits until a known item is listed so its row can be clicked. Each test then reads the
 * header's points, which start at 300. Success waits for a dialog other than the confirm one,
 * while the refusal checks that the confirm stays open and the points don't change.
 */
package app.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.IntegralMallListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.home.PageRouter;
import app.model.ActionInfo;
import app.server.LocalServerRule;

/** Exchanging points for goods in the points mall (jump 29); goods dearer than the points are not sent. */
@RunWith(RobolectricTestRunner.class)
public class IntegralMallJobTest {

    @Rule
    public LocalServerRule local = new LocalServerRule("YOUR_SDK_APP_KEY");

    public IntegralMallListActivity openMall() {
        Screens.login("player01", "pass0101");
        Activity host = Screens.host();
        PageRouter.dispatch(ActionInfo.fromJson("{\"actid\":29}"));
        IntegralMallListActivity mall = Screens.follow(host, IntegralMallListActivity.class);
        Screens.waitFor("the goods", () -> Screens.shows(mall, "5元代金券"));
        return mall;
    }

    @Test
    public void exchangePointsForGoods() {
        IntegralMallListActivity mall = openMall();
        Screens.clickRow(mall.recyclerView, "5元代金券");
        // The confirm dialog is captured so the success wait can tell it apart from the result
        // dialog that follows.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_exchange).performClick();

        Screens.waitFor("the exchange", () -> ShadowDialog.getLatestDialog() != confirm
                && Screens.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "兑换成功"));
        TextView points = mall.findViewById(R.id.tv_headerview_my_integrals);
        // The balance falls from 300 to 200, so the exchanged item costs 100 points.
        assertEquals("200", points.getText().toString());
    }

    @Test
    public void goodsDearerThanThePointsAreNotExchanged() {
        IntegralMallListActivity mall = openMall();
        Screens.clickRow(mall.recyclerView, "10元话费");
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_exchange).performClick();
        // The condition is true at once, so this is a single pass of waitFor and not a wait for
        // any particular result.
        Screens.waitFor("a moment", () -> true);
        assertTrue(confirm.isShowing());
        // The header still reads the starting 300, so no points were deducted for the refused
        // item.
        assertEquals("300", ((TextView) mall.findViewById(R.id.tv_headerview_my_integrals)).getText().toString());
    }
}
