/*
 * Checks that PageResult.fromJson reads the paging fields and builds each list entry as the class
 * it is given, here GiftItem.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PageResultTest {

    @Test
    public void pageOfAListParsesItsItemsAsTheGivenClass() {
        PageResult page = PageResult.fromJson(
                "{\"total\":3,\"hasnext\":1,\"servertime\":2,\"list\":[{\"id\":\"7\",\"giftname\":\"Starter\"}]}",
                GiftItem.class);
        assertEquals(3, page.getTotal());
        assertEquals(1, page.getHasNext());
        // servertime comes in seconds and is read back in milliseconds, so 2 becomes 2000.
        assertEquals(2000L, page.getServerTimeMillis());
        assertTrue(page.getList().get(0) instanceof GiftItem);
        assertEquals("Starter", ((GiftItem) page.getList().get(0)).giftName);
    }
}
