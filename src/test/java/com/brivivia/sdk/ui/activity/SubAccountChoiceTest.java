/*
 * Logs in through the quick-login form, opens the sub-account chooser from the intent the login
 * activity starts, and taps a row to finish the login. Before each test the user cache is cleared
 * and AppContext.accountCallback is replaced with a listener that records only onResult's id and
 * token. Tests then check those two fields and UserManager, so a login that never reaches onResult
 * leaves loggedInId null.
 */
package com.brivivia.sdk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.ui.widget.SubAccountView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.cache.user.UserManager;
import app.sdk.callback.AppContext;
import app.server.LocalServerRule;
import sdk.core.SdkListener;

/** After the login the player picks a sub-account, and the game gets the login through its callback. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SubAccountChoiceTest {

    @Rule
    public LocalServerRule local = new LocalServerRule("YOUR_SDK_APP_KEY");

    /**
     * Written by the listener and read by the tests; both stay null until onResult is called.
     */
    public String loggedInId;
    public String loggedInToken;

    @Before
    public void gameListens() {
        // Clearing the cached user makes each test start logged out, so the login form is the only
        // source of the user.
        UserManager.currentUser = null;
        UserManager.loaded = false;
        AppContext.accountCallback = new SdkListener() {
            @Override
            public void onResult(String id, String token) {
                loggedInId = id;
                loggedInToken = token;
            }

            @Override
            public void onFailure(String id, String token) {
            }

            @Override
            public void onRelease() {
            }
        };
    }

    static ChooseSubAccountActivity loginAs(String username, String password) throws Exception {
        final LoginActivity login = SdkLoginTest.openLogin();
        // The q2 click comes before quickLoginFragment's view is read; the username and password
        // are typed there.
        login.accountLoginFragment.getView().findViewById(R.id.q2).performClick();
        View page = login.quickLoginFragment.getView();
        SdkLoginTest.type(page, R.id.et_username, username);
        SdkLoginTest.type(page, R.id.et_password, password);
        page.findViewById(R.id.btn_login).performClick();
        SdkLoginTest.waitFor(() -> login.isFinishing());
        // Robolectric records the chooser's intent without starting it, so the test builds that
        // activity from the intent itself.
        Intent next = shadowOf(login).getNextStartedActivity();
        // The chooser is built from the intent and taken through setup, so its list exists before
        // row() reads it.
        return Robolectric.buildActivity(ChooseSubAccountActivity.class, next).setup().get();
    }

    static View row(SubAccountView view, int position) {
        // Holders only exist after a measure and layout pass: width exactly 480, height at most
        // 800, then layout over that box; without it findViewHolderForAdapterPosition returns
        // null.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 480, 800);
        return view.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void enteringWithASubAccountLogsTheGameIn() throws Exception {
        final ChooseSubAccountActivity activity = loginAs("player01", "pass0101");
        View row = row(activity.subAccountView, 0);
        assertEquals("小号1", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("进入游戏", ((TextView) row.findViewById(R.id.tv_operate)).getText().toString());

        row.performClick();
        SdkLoginTest.waitFor(() -> loggedInId != null);
        assertEquals("A1", loggedInId);
        assertFalse(loggedInToken.isEmpty());
        // The chosen sub-account must also become the current one in UserManager, not only reach
        // the game's callback.
        assertEquals("A1", UserManager.getAltId());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSubAccountOnSaleCannotBeEntered() throws Exception {
        final ChooseSubAccountActivity activity = loginAs("player01", "pass0101");
        // The item's status is changed in place and the adapter notified, so the rebind shows the
        // on-sale label for status 2.
        activity.subAccountView.adapter.getItem(0).status = 2;
        activity.subAccountView.adapter.notifyDataSetChanged();
        View row = row(activity.subAccountView, 0);
        assertEquals("小号出售中", ((TextView) row.findViewById(R.id.tv_operate)).getText().toString());

        row.performClick();
        SdkLoginTest.waitFor(() -> true);
        // No id reached the game's callback, and the chooser stays open.
        assertNull(loggedInId);
        assertFalse(activity.isFinishing());
    }
}
