/*
 * Checks the two sub-account pages for a signed-in player, opening each through
 * SdkSideAccountTest.open and reading its list once the server's answer arrives. Which player
 * signs in decides whether there is a sub-account to recycle or one already on sale.
 */
package com.brivivia.sdk.ui.activity;

import static com.brivivia.sdk.ui.activity.SdkScreens.*;
import static com.brivivia.sdk.ui.activity.SdkSideAccountTest.open;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.brivivia.android.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.server.LocalServerRule;

/** The side panel's sub-account pages: those to recycle and those to sell, in the calling game. */
@RunWith(RobolectricTestRunner.class)
public class SdkSideSubAccountTest {

    @Rule
    public LocalServerRule local = new LocalServerRule("YOUR_SDK_APP_KEY");

    @Before
    public void fresh() {
        reset();
    }

    @Test
    public void recyclableSubAccountsOfTheGame() throws Exception {
        signIn("player01", "pass0101");
        SdkRecycleSubAccountActivity page = open(SdkRecycleSubAccountActivity.class);
        waitForRows(page.adapter, 1);
        View row = laidOut(page.recyclerView);
        assertEquals("星海传说", text(row, R.id.tv_app_name));
        // The sub-account name and the total recharge are expected in one text, separated by two
        // spaces.
        assertEquals("小号1  累计充值30元", text(row, R.id.tv_alt_accounts));
    }

    @Test
    public void aSubAccountAlreadyOnSaleIsNotOfferedForSale() throws Exception {
        signIn("trader02", "pass0202");
        SdkSellSubAccountActivity page = open(SdkSellSubAccountActivity.class);
        // This page is awaited by the link view rather than by rows, because the list is expected
        // to stay empty.
        waitFor(() -> page.findViewById(R.id.tv_go_app) != null);
        assertEquals("前往APP了解账号交易规则，立即前往>>", text(page.getWindow().getDecorView(), R.id.tv_go_app));
        // The trader's only sub-account is already on sale, so nothing is offered for sale.
        assertEquals(0, page.adapter.getData().size());
    }
}
