/*
 * Turns MessageListFragment into the system message tab: the message-center action opens the
 * service message page, and each message's ActionInfo goes to PageRouter.dispatch. When the tab
 * becomes visible to the user, a page event is logged.
 */
package app.ui.fragment;

import app.analytics.EventTracker;
import app.home.PageRouter;
import app.model.ActionInfo;
import app.login.ui.MessageListFragment;

/**
 * 消息:系统消息
 */
public class SystemMessageFragment extends MessageListFragment {

    public static SystemMessageFragment newInstance() {
        SystemMessageFragment fragment = new SystemMessageFragment();

        return fragment;
    }

    @Override
    public void openMessageCenter() {
        PageRouter.openServiceMsg();
    }

    @Override
    public void openMessage(ActionInfo actionInfo) {
        // Routing depends entirely on the ActionInfo, so each message's action decides the target
        // page.
        PageRouter.dispatch(actionInfo);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            // 打开消息-系统消息
            EventTracker.logPage("OPEN_MSG_SYSTEM");
        }
    }
}
