package app.welfare;


import android.content.Intent;
import android.widget.EditText;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.ExchangeCodeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.server.LocalServerRule;

/**
 * Exchanging a code for its rewards: an empty code is not sent, a good one shows what it gave, and
 * a used one is refused. (Nothing in the app starts this screen; it opens by name.)
 */
@RunWith(RobolectricTestRunner.class)
public class ExchangeCodeJobTest {

    @Rule
    public LocalServerRule local = new LocalServerRule("YOUR_SDK_APP_KEY");

    @Test
    public void exchangeACode() {
        Screens.login("player01", "pass0101");
        ExchangeCodeActivity screen = Robolectric.buildActivity(ExchangeCodeActivity.class, new Intent()).setup().get();
        EditText code = screen.findViewById(R.id.et_code);

        screen.findViewById(R.id.btn_submit).performClick();
        Screens.waitFor("the empty-code tip", () -> "请输入兑换码".equals(ShadowToast.getTextOfLatestToast()));

        code.setText("WELCOME2026");
        screen.findViewById(R.id.btn_submit).performClick();
        Screens.waitFor("the rewards", () -> ShadowDialog.getLatestDialog() != null
                && Screens.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "积分 * 50"));

        screen.findViewById(R.id.btn_submit).performClick();
        Screens.waitFor("the refusal", () -> "该兑换码已使用".equals(ShadowToast.getTextOfLatestToast()));
    }
}
