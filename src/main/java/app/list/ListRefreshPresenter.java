/*
 * On any API error, shows the message as a toast and then asks PageRouter to require login.
 */
package app.list;

import app.home.PageRouter;
import app.util2.ToastUtil;
import sdk.base.ApiRequestTask;

/**
 * 请求出错时提示信息并跳转登录
 */
public class ListRefreshPresenter extends ApiRequestTask {

    @Override
    public void handleError(int errorCode, String msg) {
        ToastUtil.show(msg);
        PageRouter.requireLogin();
    }
}
