/*
 * Checks that PageListRequest pages through a game's gift list against the local server. One gift
 * is asked for per page: page 1 returns one gift and signals another page, and page 2 returns the
 * next gift and signals none. The two queries use separate request objects and share only the
 * server the rule runs.
 */
package app.api.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brivivia.framework.base.BaseApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.server.LocalServerRule;

/** The game's gift list, as the SDK's gift screen asks for it, comes back parsed page by page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class GiftListRequestTest {

    @Rule
    public LocalServerRule local = new LocalServerRule("YOUR_SDK_APP_KEY");

    @Test
    public void giftListOfTheGameArrivesPageByPage() {
        // Page 1. The third argument, 1, matches the single row the page is expected to hold, so
        // getHasNext tells whether a second gift exists.
        PageListRequest first = new PageListRequest().query(1, "0", 1, PageListRequest.typeDefault);
        // The server's message is the assertion text, so a refused request shows why it failed.
        assertTrue(first.getMessage(), first.isSuccess());
        assertEquals(1, first.getPageResult().getList().size());
        assertEquals(1, first.getPageResult().getHasNext());
        assertEquals("新手礼包", first.getPageResult().getList().get(0).giftName);

        PageListRequest second = new PageListRequest().query(2, "0", 1, PageListRequest.typeDefault);
        assertTrue(second.isSuccess());
        // With one gift per page, 0 here marks page 2 as the last one.
        assertEquals(0, second.getPageResult().getHasNext());
        assertEquals("充值礼包", second.getPageResult().getList().get(0).giftName);
    }
}
