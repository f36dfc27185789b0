package app.community;

import static app.community.Community.follow;
import static app.community.Community.tap;
import static app.community.Community.tapRow;
import static app.community.Community.texts;
import static app.community.Community.waitForToast;
import static app.community.Community.waitUntil;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.brivivia.android.ui.activity.ActivityAndStrategyActivity;
import com.brivivia.android.ui.activity.FavorStrategyActivity;
import com.brivivia.android.ui.activity.StrategyDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.home.PageRouter;
import app.server.LocalServerRule;
import app.ui.fragment.StrategyListFragment;

/** Strategies: read one from the strategy tab, praise it once, collect it and find it among my collected ones. */
@RunWith(RobolectricTestRunner.class)
public class StrategyTest {

    @Rule
    public LocalServerRule local = new LocalServerRule("YOUR_SDK_APP_KEY");

    @Test
    public void readAStrategyAndCollectIt() throws Exception {
        Activity host = Community.start();
        Community.signIn("player01", "pass0101");
        PageRouter.openActivityStrategy(1);
        ActivityAndStrategyActivity tabs = follow(host, ActivityAndStrategyActivity.class);
        StrategyListFragment list = (StrategyListFragment) tabs.fragments.get(1);
        waitUntil(() -> texts(list.recyclerView).contains("星海传说新手入门"));
        tapRow(list.recyclerView, "星海传说新手入门");

        StrategyDetailActivity detail = follow(tabs, StrategyDetailActivity.class);
        waitUntil(() -> detail.strategyDetail != null && texts(detail.recyclerView).contains("攻略很实用！"));
        assertEquals("全部评论（1）", detail.commentNumText.getText().toString());
        assertEquals("3", detail.praiseNumText.getText().toString());

        tap(detail.praiseLayout);
        waitUntil(() -> "已赞4".equals(detail.praiseNumText.getText().toString()));
        tap(detail.praiseLayout);
        waitForToast("点赞1次就够啦~");

        tap(detail.mBtnFavor);
        waitForToast("收藏成功");
        assertEquals("已收藏", detail.favorNumText.getText().toString());

        PageRouter.openFavorStrategy(null);
        FavorStrategyActivity favored = follow(detail, FavorStrategyActivity.class);
        waitUntil(() -> texts(favored.recyclerView).contains("从建号到第一艘战舰"));
    }

    @Test
    public void collectingAndPraisingNeedASignedInUser() throws Exception {
        Activity host = Community.start();
        PageRouter.openStrategyDetail("702");
        StrategyDetailActivity detail = follow(host, StrategyDetailActivity.class);
        waitUntil(() -> detail.strategyDetail != null);

        tap(detail.mBtnFavor);
        waitForToast("请先登录");
        assertEquals("收藏", detail.favorNumText.getText().toString());
    }
}
