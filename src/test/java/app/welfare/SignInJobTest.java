/*
 * Drives the daily sign-in page and the points detail through the app's router from a plain host
 * screen, with a seed user logged in against the local server. Each test dispatches a jump action
 * and opens whichever activity the router started. The sign-in test checks the point total before
 * and after the day's sign-in and the refusal of a second one. The logged-out test checks that the
 * same jump starts a login screen instead.
 */
package app.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.IntegralDetailActivity;
import com.brivivia.android.ui.activity.SignActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import api.request.SignInInfoRequest;
import app.cache.user.UserManager;
import app.home.PageRouter;
import app.model.ActionInfo;
import app.server.LocalServerRule;

/** Signing in for the day from the sign-in entry (jump 37), once a day; logged out it asks for login. */
@RunWith(RobolectricTestRunner.class)
public class SignInJobTest {

    @Rule
    public LocalServerRule local = new LocalServerRule("YOUR_SDK_APP_KEY");

    @Test
    public void signInForTheDayOnce() {
        Screens.login("player01", "pass0101");
        Activity host = Screens.host();
        PageRouter.dispatch(ActionInfo.fromJson("{\"actid\":37}"));
        SignActivity sign = Screens.follow(host, SignActivity.class);
        TextView button = sign.findViewById(R.id.btn_sign);
        TextView points = sign.findViewById(R.id.tv_integral_nums);
        // The button text and the total come from the server's answer, so the total is read only
        // once the button shows 签到; the seed user starts at 300 points.
        Screens.waitFor("the sign-in page", () -> "签到".equals(button.getText().toString()));
        assertEquals("300", points.getText().toString());

        button.performClick();
        Screens.waitFor("the signed state", () -> "已签到".equals(button.getText().toString()));
        // One sign-in adds 5 points, so 300 becomes 305, matching the toast.
        assertEquals("305", points.getText().toString());
        assertEquals("签到成功，获得5积分", ShadowToast.getTextOfLatestToast());

        // A second tap on the same day is refused with a toast.
        button.performClick();
        assertEquals("您今天已签到，请勿重复签到", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theSignInShowsInThePointsDetail() {
        Screens.login("player01", "pass0101");
        new SignInInfoRequest().requestSignInInfo();
        Activity host = Screens.host();
        PageRouter.dispatch(ActionInfo.fromJson("{\"actid\":30}"));
        IntegralDetailActivity detail = Screens.follow(host, IntegralDetailActivity.class);
        // What the points came from and when, as a person reads them.
        Screens.waitFor("the income", () -> Screens.shows(detail, "签到"));
        // The entry must carry today's date as yyyy-MM-dd, formatted in the test machine's default
        // time zone.
        assertTrue(Screens.shows(detail, new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
    }

    @Test
    public void loggedOutTheEntryAsksForLogin() {
        // Leaves no user logged in, so the router's account check sends this jump to login.
        UserManager.logout();
        Activity host = Screens.host();
        PageRouter.dispatch(ActionInfo.fromJson("{\"actid\":37}"));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertTrue(next != null && next.getComponent().getClassName().contains("Login"));
    }
}
