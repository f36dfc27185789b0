/*
 * Draws once on the lottery page, reached by jump 17 as player01. It checks that the score shown
 * afterwards equals the balance the server reports. The test waits for the starting 300 to load,
 * taps start and waits for the prize dialog. It then asks the server for the balance with command
 * 10306 and compares that with the on-screen text.
 */
package app.welfare;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.LotteryActivity;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.api.request.CmdRequest;
import app.home.PageRouter;
import app.model.ActionInfo;
import app.server.LocalServerRule;

/** Drawing the lottery from its entry (jump 17): a draw costs points, the panel stops on the prize. */
@RunWith(RobolectricTestRunner.class)
public class LotteryJobTest {

    @Rule
    public LocalServerRule local = new LocalServerRule("YOUR_SDK_APP_KEY");

    @Test
    public void drawTheLottery() throws Exception {
        Screens.login("player01", "pass0101");
        Activity host = Screens.host();
        PageRouter.dispatch(ActionInfo.fromJson("{\"actid\":17}"));
        LotteryActivity lottery = Screens.follow(host, LotteryActivity.class);
        TextView score = lottery.findViewById(R.id.tv_score);
        // Waiting for the loaded score first keeps the final comparison from matching a value
        // shown before any answer came.
        Screens.waitFor("the panel", () -> "300".equals(score.getText().toString()));

        lottery.findViewById(R.id.layout_start).performClick();
        Screens.waitFor("the prize", () -> ShadowDialog.getLatestDialog() != null
                && Screens.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "抽中"));

        // The balance is read from the server and not worked out from a fixed cost, so the check
        // holds whatever the draw costs or awards.
        int balance = new JSONObject(new CmdRequest(10306).send().getData()).getInt("score");
        assertEquals(String.valueOf(balance), score.getText().toString());
    }
}
