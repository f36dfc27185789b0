/*
 * Runs a one-time, chained novice tour of the main screen, plus a separate two-part tour on
 * MakeMoneyActivity. Each method places a shared NoviceGuideView over a measured target with
 * setGuide and then makes it visible. Before doing any work, every method checks
 * ServerConfig.isOpenGuide and the isNoviceGuideNeeded2300 preference, except showBackButtonGuide.
 * The main tour's progress is the persisted home guide step. Step 1 runs only while that value is
 * not above zero, and steps 2 to 7 run only when it equals the previous step's number. Each click
 * handler stores its own number before hiding the view, so a step called twice or out of order
 * returns without showing anything.
 */
package app.home;

import static app.util.AppUtils.dpToPx;
import static app.sdk.utils.AppUtils.getStatusBarHeight;
import static app.sdk.utils.AppUtils.isAlive;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.config.BroadcastActions;
import app.config.ServerConfig;
import app.util.AppUtils;
import app.util2.BroadcastUtils;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.MainActivity;
import com.brivivia.android.ui.activity.MakeMoneyActivity;
import com.brivivia.android.ui.fragment.HomeMainFragment;
import com.brivivia.android.ui.fragment.HomeMineFragment;
import com.brivivia.android.ui.widget.NoviceGuideView;

public class NoviceGuideHelper {

    /**
     * 展示首页新手引导-step1
     */
    public static void showGuideStep1(final HomeMainFragment homeFragment, View ivWechatTixian) {
        // The remote switch and the preference are read again on every call, so turning either one
        // off stops the tour at whatever step was last stored.
        if (ServerConfig.isOpenGuide != 1) {
            return;
        }
        if (!BtgoPreferences.getInstance().isNoviceGuideNeeded2300()) {
            return;
        }
        // 已展示过跳过
        if (BtgoPreferences.getInstance().getHomeNoviceGuideStep() > 0) {
            return;
        }
        if (!isAlive(homeFragment)) {
            return;
        }
        // Step 1 needs ivWechatTixian to be visible, a MainActivity host and tab 0 to be current.
        // If any of these checks fails, nothing is stored, so a later call can still show step 1.
        if (ivWechatTixian.getVisibility() == View.VISIBLE && homeFragment.getActivity() instanceof MainActivity) {
            final MainActivity activity = (MainActivity) homeFragment.getActivity();
            final NoviceGuideView guideView = activity.getNoviceGuideView();
            if (activity.getCurrentTabId() == 0) {
                int[] location = new int[2];
                ivWechatTixian.getLocationOnScreen(location);
                // Subtracting the status bar height turns the screen y into a y measured from
                // below the status bar, and dpToPx(5) moves the box down slightly. The image is
                // placed 80dp above this top.
                int top = location[1] - getStatusBarHeight(activity) + dpToPx(5);
                // Every call in this class passes values in the same pattern: 0, then a box's
                // width, height, top and left, then a drawable with its own width, height, top and
                // left, then false and the click listener. In this step the box is a fixed
                // 90×137dp placed 5dp from the left.
                guideView.setGuide(
                        0,
                        dpToPx(90),
                        dpToPx(137),
                        top,
                        dpToPx(5),
                        R.drawable.app_ic_guide1,
                        dpToPx(211),
                        dpToPx(160),
                        top - dpToPx(80),
                        dpToPx(100),
                        false,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 存储引导步骤
                                BtgoPreferences.getInstance().setHomeNoviceGuideStep(1);
                                guideView.setVisibility(View.GONE);
                                // The step must be stored as 1 before this call, because
                                // showGuideStep2 returns unless it reads exactly 1.
                                showGuideStep2(homeFragment);
                            }
                        }
                );
                guideView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 展示首页新手引导-step2
     */
    public static void showGuideStep2(final HomeMainFragment homeFragment) {
        if (ServerConfig.isOpenGuide != 1) {
            return;
        }
        if (!BtgoPreferences.getInstance().isNoviceGuideNeeded2300()) {
            return;
        }
        if (BtgoPreferences.getInstance().getHomeNoviceGuideStep() != 1) {
            return;
        }
        if (!isAlive(homeFragment) || !(homeFragment.getActivity() instanceof MainActivity)) {
            return;
        }
        // If getLayoutEntrance3 is null or not visible, the tour stays at stored step 1 until a
        // later call succeeds.
        final View targetView = homeFragment.getLayoutEntrance3();
        if (targetView == null || targetView.getVisibility() != View.VISIBLE) {
            return;
        }

        final MainActivity activity = (MainActivity) homeFragment.getActivity();
        final NoviceGuideView guideView = activity.getNoviceGuideView();
        if (activity.getCurrentTabId() == 0) {
            int[] location = new int[2];
            targetView.getLocationOnScreen(location);
            // Moving top and left back by dpToPx(5) and adding dpToPx(10) to the width and height
            // gives the box a 5dp margin on every side of the target.
            int top = location[1] - getStatusBarHeight(activity) - dpToPx(5);
            int left = location[0] - dpToPx(5);
            // The image left centres the 274dp image over the box. For example, if dpToPx(10)=30,
            // dpToPx(274)=822 and the target is 300px wide, the box is 330px wide and the offset
            // is (822-330)/2=246. Both the box and the image are then centred at left+165.
            guideView.setGuide(
                    0,
                    targetView.getWidth() + dpToPx(10),
                    targetView.getHeight() + dpToPx(10),
                    top,
                    left,
                    R.drawable.app_ic_guide2,
                    dpToPx(274),
                    dpToPx(100),
                    top - dpToPx(110),
                    left - (dpToPx(274) - targetView.getWidth() - dpToPx(10)) / 2,
                    false,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 存储引导步骤
                            BtgoPreferences.getInstance().setHomeNoviceGuideStep(2);
                            guideView.setVisibility(View.GONE);
                            // This click does not call step 3 directly. It forwards to the
                            // target's own click handling, and step 3 appears only when something
                            // calls showGuideStep3 while the stored value is 2.
                            targetView.performClick();
                        }
                    }
            );
            guideView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 展示首页新手引导-step3
     */
    public static void showGuideStep3(final HomeMainFragment homeFragment) {
        if (ServerConfig.isOpenGuide != 1) {
            return;
        }
        if (!BtgoPreferences.getInstance().isNoviceGuideNeeded2300()) {
            return;
        }
        if (BtgoPreferences.getInstance().getHomeNoviceGuideStep() != 2) {
            return;
        }
        if (!isAlive(homeFragment) || !(homeFragment.getActivity() instanceof MainActivity)) {
            return;
        }
        // The same null and visibility rule as step 2 applies, here to getLayoutEntrance4, so the
        // tour waits at stored step 2.
        final View targetView = homeFragment.getLayoutEntrance4();
        if (targetView == null || targetView.getVisibility() != View.VISIBLE) {
            return;
        }

        final MainActivity activity = (MainActivity) homeFragment.getActivity();
        final NoviceGuideView guideView = activity.getNoviceGuideView();
        if (activity.getCurrentTabId() == 0) {
            int[] location = new int[2];
            targetView.getLocationOnScreen(location);
            int top = location[1] - getStatusBarHeight(activity) - dpToPx(5);
            int left = location[0] - dpToPx(5);
            // Unlike the other steps, the image goes below the box (top + 80dp). It is centred
            // with the same formula as step 2, using a 180dp width.
            guideView.setGuide(
                    0,
                    targetView.getWidth() + dpToPx(10),
                    targetView.getHeight() + dpToPx(10),
                    top,
                    left,
                    R.drawable.app_ic_guide9,
                    dpToPx(180),
                    dpToPx(116),
                    top + dpToPx(80),
                    left - (dpToPx(180) - targetView.getWidth() - dpToPx(10)) / 2,
                    false,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 存储引导步骤
                            BtgoPreferences.getInstance().setHomeNoviceGuideStep(3);
                            guideView.setVisibility(View.GONE);
                            // From step 4 on, only the activity and its bottom bar are needed, so
                            // the tour no longer depends on the home fragment.
                            showGuideStep4(activity, activity.getBottomBar());
                        }
                    }
            );
            guideView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 展示首页新手引导-step4，底部栏第3个标签
     */
    public static void showGuideStep4(final MainActivity activity, View bottomBar) {
        if (ServerConfig.isOpenGuide != 1) {
            return;
        }
        if (!BtgoPreferences.getInstance().isNoviceGuideNeeded2300()) {
            return;
        }
        if (BtgoPreferences.getInstance().getHomeNoviceGuideStep() != 3) {
            return;
        }
        // Steps 4 to 6 check neither the current tab nor the visibility of bottomBar. bottomBar
        // must be non-null, because it is measured directly.
        if (!isAlive(activity)) {
            return;
        }
        int[] screenSize = AppUtils.getScreenSize();
        // Each tab is assumed to take one fifth of the screen width. For example, on a 1080px
        // screen tabWidth is 216, so the tab at index 2 spans 432 to 648.
        int tabWidth = screenSize[0] / 5;
        int tabHeight = activity.getResources().getDimensionPixelSize(R.dimen.bottombar_height);
        int[] location = new int[2];
        bottomBar.getLocationOnScreen(location);
        // The difference bottomBar.getHeight() - tabHeight moves from the bar's top down to the
        // tab row. For a 200px bar with 150px tabs, that adds 50. Taking away dpToPx(20) then
        // raises the box by 20dp, and the height passed below adds those 20dp back.
        int top = location[1] - getStatusBarHeight(activity) + (bottomBar.getHeight() - tabHeight) - dpToPx(20);
        final NoviceGuideView guideView = activity.getNoviceGuideView();
        // With tabWidth 216 and dpToPx(10)=30, the box runs from 462 to 618, which is centred
        // inside the tab from 432 to 648. The 290dp image is centred on the screen.
        guideView.setGuide(
                0,
                tabWidth - dpToPx(10) * 2,
                tabHeight + dpToPx(20),
                top,
                tabWidth * 2 + dpToPx(10),
                R.drawable.app_ic_guide5,
                dpToPx(290),
                dpToPx(100),
                top - dpToPx(110),
                (screenSize[0] - dpToPx(290)) / 2,
                false,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 存储引导步骤
                        BtgoPreferences.getInstance().setHomeNoviceGuideStep(4);
                        guideView.setVisibility(View.GONE);
                        // The tab switch happens before step 5 runs, and step 5 measures the
                        // bottom bar again itself.
                        PageRouter.openMainTab(2, (Bundle) null);
                        showGuideStep5(activity, bottomBar);
                    }
                }
        );
        guideView.setVisibility(View.VISIBLE);
    }

    /**
     * 展示首页新手引导-step5，底部栏第4个标签
     */
    public static void showGuideStep5(final MainActivity activity, View bottomBar) {
        if (ServerConfig.isOpenGuide != 1) {
            return;
        }
        if (!BtgoPreferences.getInstance().isNoviceGuideNeeded2300()) {
            return;
        }
        if (BtgoPreferences.getInstance().getHomeNoviceGuideStep() != 4) {
            return;
        }
        if (!isAlive(activity)) {
            return;
        }

        int[] screenSize = AppUtils.getScreenSize();
        int tabWidth = screenSize[0] / 5;
        int tabHeight = activity.getResources().getDimensionPixelSize(R.dimen.bottombar_height);
        int[] location = new int[2];
        bottomBar.getLocationOnScreen(location);
        // Unlike step 4, there is no 20dp extension, so the box is exactly tabHeight tall at the
        // top of the tab row.
        int top = location[1] - getStatusBarHeight(activity) + (bottomBar.getHeight() - tabHeight);
        final NoviceGuideView guideView = activity.getNoviceGuideView();
        // The box covers the tab at index 3, using the same 10dp inset as step 4. The 173dp image
        // starts 80dp to the left of the box.
        guideView.setGuide(
                0,
                tabWidth - dpToPx(10) * 2,
                tabHeight,
                top,
                tabWidth * 3 + dpToPx(10),
                R.drawable.app_ic_guide6,
                dpToPx(173),
                dpToPx(125),
                top - dpToPx(135),
                tabWidth * 3 + dpToPx(10) - dpToPx(80),
                false,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 存储引导步骤
                        BtgoPreferences.getInstance().setHomeNoviceGuideStep(5);
                        guideView.setVisibility(View.GONE);
                        PageRouter.openMainTab(3, (Bundle) null);
                        showGuideStep6(activity, bottomBar);
                    }
                }
        );
        guideView.setVisibility(View.VISIBLE);
    }

    /**
     * 展示首页新手引导-step6，底部栏第5个标签
     */
    public static void showGuideStep6(final MainActivity activity, View bottomBar) {
        if (ServerConfig.isOpenGuide != 1) {
            return;
        }
        if (!BtgoPreferences.getInstance().isNoviceGuideNeeded2300()) {
            return;
        }
        if (BtgoPreferences.getInstance().getHomeNoviceGuideStep() != 5) {
            return;
        }
        if (!isAlive(activity)) {
            return;
        }

        int[] screenSize = AppUtils.getScreenSize();
        int tabWidth = screenSize[0] / 5;
        int tabHeight = activity.getResources().getDimensionPixelSize(R.dimen.bottombar_height);
        int[] location = new int[2];
        bottomBar.getLocationOnScreen(location);
        int top = location[1] - getStatusBarHeight(activity) + (bottomBar.getHeight() - tabHeight);
        final NoviceGuideView guideView = activity.getNoviceGuideView();
        // The box covers the last tab (index 4), and the image starts 195dp to the left of the
        // box's left edge.
        guideView.setGuide(
                0,
                tabWidth - dpToPx(10) * 2,
                tabHeight,
                top,
                tabWidth * 4 + dpToPx(10),
                R.drawable.app_ic_guide7,
                dpToPx(256),
                dpToPx(125),
                top - dpToPx(135),
                tabWidth * 4 + dpToPx(10) - dpToPx(195),
                false,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 存储引导步骤
                        BtgoPreferences.getInstance().setHomeNoviceGuideStep(6);
                        guideView.setVisibility(View.GONE);
                        PageRouter.openMainTab(4, (Bundle) null);
                        // The broadcast is sent after the switch to tab 4, and the stored step is
                        // already 6 at this point, which is the value showGuideStep7 requires.
                        BroadcastUtils.sendLocalBroadcast(new Intent(BroadcastActions.SHOW_RECYCLE_ALT_ACCOUNT_GUIDE));
                        // 尝试展示下一个弹窗
                        guideView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // This runs 1500ms later on guideView's message queue:
                                // setPopupStatus(1, 0) is called first, then showNextPopup.
                                PopupManager.getInstance().setPopupStatus(1, 0);
                                PopupManager.getInstance().showNextPopup();
                            }
                        }, 1500);
                    }
                }
        );
        guideView.setVisibility(View.VISIBLE);
    }

    /**
     * 展示"我的"页面新手引导-step7
     */
    public static void showGuideStep7(final HomeMineFragment homeMineFragment) {
        if (ServerConfig.isOpenGuide != 1) {
            return;
        }
        if (!BtgoPreferences.getInstance().isNoviceGuideNeeded2300()) {
            return;
        }
        // Only step 6's click stores 6, so this step can follow only the full bottom-bar sequence.
        if (BtgoPreferences.getInstance().getHomeNoviceGuideStep() != 6) {
            return;
        }
        if (!isAlive(homeMineFragment) || !(homeMineFragment.getActivity() instanceof MainActivity)) {
            return;
        }
        final View targetView = homeMineFragment.findEntranceChildView();
        if (targetView == null || targetView.getVisibility() != View.VISIBLE) {
            return;
        }

        final MainActivity activity = (MainActivity) homeMineFragment.getActivity();
        final NoviceGuideView guideView = activity.getNoviceGuideView();
        // This requires tab 4, the tab that step 6's click opens.
        if (activity.getCurrentTabId() == 4) {
            int[] location = new int[2];
            targetView.getLocationOnScreen(location);
            // As in the other steps, the status bar height is subtracted here.
            int top = location[1] - getStatusBarHeight(activity);
            // No margin is added here, so the box matches the target exactly. The image sits 117dp
            // above the target and 107dp to its left.
            int left = location[0];
            guideView.setGuide(
                    0,
                    targetView.getWidth(),
                    targetView.getHeight(),
                    top,
                    left,
                    R.drawable.app_ic_guide8,
                    dpToPx(259),
                    dpToPx(102),
                    top - dpToPx(117),
                    left - dpToPx(107),
                    false,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 存储引导步骤
                            BtgoPreferences.getInstance().setHomeNoviceGuideStep(7);
                            // 7 is the last value the tour writes, and none of the steps shown
                            // here accepts 7, so the main tour ends at this point.
                            guideView.setVisibility(View.GONE);
                        }
                    }
            );
            guideView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 展示赚钱页面的列表引导
     *
     * @param listHeaderHeight 列表头部高度
     * @param totalItemCount   列表条目数
     */
    public static void showMakeMoneyListGuide(final MakeMoneyActivity activity, final NoviceGuideView guideView, RecyclerView recyclerView, int listHeaderHeight, int totalItemCount) {
        if (ServerConfig.isOpenGuide != 1) {
            return;
        }
        if (!BtgoPreferences.getInstance().isNoviceGuideNeeded2300()) {
            return;
        }
        // This tour is tracked by its own shown flag rather than by the step counter, so it runs
        // independently of the main tour's progress.
        if (BtgoPreferences.getInstance().hasShowedMakeMoneyGuide()) {
            return;
        }
        if (!isAlive(activity)) {
            return;
        }
        int[] location = new int[2];
        recyclerView.getLocationOnScreen(location);
        // The box starts just below the list header, where the first item begins.
        int top = location[1] - getStatusBarHeight(activity) + listHeaderHeight;
        // The height assumes items 64.5dp tall, capped at the space below the header. For example,
        // if dpToPx(64.5f)=194 and there are 10 items, 1940 is capped to 1200 for a 1500px list
        // with a 300px header. A count of 0 gives a height of 0.
        int listHeight = dpToPx(64.5f) * totalItemCount;
        if (listHeight > recyclerView.getHeight() - listHeaderHeight) {
            listHeight = recyclerView.getHeight() - listHeaderHeight;
        }
        // The left edge is fixed at 10dp from the screen edge, and the width is the list width
        // minus 20dp. The 300dp image is centred across the screen, 130dp above the box.
        guideView.setGuide(
                0,
                recyclerView.getWidth() - dpToPx(20),
                listHeight,
                top,
                dpToPx(10),
                R.drawable.app_ic_guide3,
                dpToPx(300),
                dpToPx(120),
                top - dpToPx(130),
                (AppUtils.getScreenSize()[0] - dpToPx(300)) / 2,
                false,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag is stored before the back-button guide is attempted, so the
                        // list guide does not repeat even if that second guide cannot be shown.
                        BtgoPreferences.getInstance().setMakeMoneyGuideShown(true);
                        guideView.setVisibility(View.GONE);
                        // The back button is looked up by the SDK title-bar id, and a null result
                        // is handled by the called method.
                        showBackButtonGuide(activity, guideView, activity.findViewById(com.brivivia.sdk.R.id.btn_titlebar_back));
                    }
                }
        );
        guideView.setVisibility(View.VISIBLE);
    }

    /**
     * 展示赚钱页面的返回按钮引导
     */
    public static void showBackButtonGuide(final MakeMoneyActivity activity, final NoviceGuideView guideView, View ivBack) {
        // This method skips the switch and preference checks. It relies on being reached only from
        // the list guide's click.
        if (ivBack == null || !isAlive(activity)) {
            return;
        }
        int[] location = new int[2];
        ivBack.getLocationOnScreen(location);
        int top = location[1] - getStatusBarHeight(activity);
        int left = location[0];
        guideView.setGuide(
                0,
                ivBack.getWidth(),
                ivBack.getHeight(),
                top,
                left,
                R.drawable.app_ic_guide4,
                dpToPx(165),
                dpToPx(94),
                top,
                dpToPx(60),
                false,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        guideView.setVisibility(View.GONE);
                        // The tour ends by finishing MakeMoneyActivity.
                        activity.finish();
                    }
                }
        );
        guideView.setVisibility(View.VISIBLE);
    }
}
