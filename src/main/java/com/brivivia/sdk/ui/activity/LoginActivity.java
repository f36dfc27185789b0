/*
 * Hosts the login flow in a dialog window with seven fragment pages stacked in one container.
 * showPage switches between them by an integer mode: 16 is accountLoginFragment, 17
 * quickLoginFragment, 19 to 22 the hint, fail, verify and phone-password pages, and 23 the loading
 * page. onCreate builds the hidden pages in initFragments, and tryAutoLogin then opens account
 * login, opens a prefilled quick login, or starts a token login on SessionPresenter. Later page
 * changes come from the presenter through the SessionView callbacks. canGoBack is shared state:
 * showPage clears it for the loading page, finish restores it, and onKeyDown swallows back while
 * it is false.
 */
package com.brivivia.sdk.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.brivivia.sdk.common.base.BaseDialogActivity;

import app.util2.BroadcastUtils;
import app.util2.ToastUtil;
import app.sdk.callback.SdkActions;
import app.sdk.ui.helper.Navigator;
import app.cache.user.AccountManager;
import com.brivivia.sdk.common.user.UserInfo;
import app.cache.user.UserManager;
import app.sdk.utils.AppUtils;
import app.sdk.utils.EventTracker;
import app.sdk.utils.ResIds;
import app.account.SessionPresenter;
import app.login.ui.HintFragment;
import app.login.ui.LoginFailFragment;
import app.login.ui.LoginHintFragment;
import app.login.ui.PasswordLoginFragment;
import app.login.ui.PhoneLoginFragment;
import app.login.ui.PhonePasswordFragment;
import app.login.ui.VerifyFragment;

import java.util.List;

public class LoginActivity extends BaseDialogActivity<SessionPresenter> implements SessionPresenter.SessionView {

    /**
     * Root of the inflated layout; showPage gives it a different background for the loading page.
     */
    public ViewGroup rootLayout2;

    public PhoneLoginFragment accountLoginFragment;
    public PasswordLoginFragment quickLoginFragment;
    public LoginFailFragment changePasswordFragment;
    public LoginHintFragment registerFragment;
    public PhonePasswordFragment recoverFragment;
    public HintFragment loadingFragment;
    public VerifyFragment verifyFragment;

    // 为 false 时屏蔽返回键
    public boolean canGoBack = true;

    /**
     * 自定义窗口
     */
    @Override
    public View getCustomView() {
        return View.inflate(this, ResIds.LayoutIds.LOGIN_ACTIVITY, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootLayout2 = (ViewGroup) findViewById(ResIds.ViewIds.ROOT_LAYOUT);
        // The pages must exist before tryAutoLogin, which may call showPage or write into
        // quickLoginFragment's arguments.
        initFragments();
        tryAutoLogin();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!canGoBack) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean isOrientationLocked() {
        return true;
    }

    /**
     * showMain and showLoading both select the loading page (mode 23), which also blocks back;
     * they differ only in the hint text.
     */
    @Override
    public void showMain() {
        this.showPage(23);
        loadingFragment.showHint("正在登录，请稍候...");
    }

    @Override
    public void showLoading() {
        showPage(23);
        loadingFragment.showHint("正在注册，请稍候...");
    }

    @Override
    public void showNetworkError() {
        // A network error selects mode 22, the page held in recoverFragment.
        this.showPage(22);

    }

    @Override
    public void showFailure() {
        clearLoginState();
        finish();
    }

    /**
     * dismissLoading, like showFailure, runs clearLoginState and closes the dialog. It also resets
     * EventTracker's user-logout flag first, so the next tryAutoLogin no longer treats the user as
     * having logged out.
     */
    @Override
    public void dismissLoading() {
        EventTracker.getInstance().setUserLogout(false);
        clearLoginState();
        finish();
    }

    @Override
    public void showVerify() {
        // Login type 1 goes to account login (16). Any other type goes to quick login (17), and
        // type 3, the token login started by tryAutoLogin, also refills that page from the
        // presenter's params using the same username, token and userid keys.
        int type = getPresenter().getLoginType();
        if (type == 1) {
            this.showPage(16);
        } else {
            this.showPage(17);
            if (type == 3) {
                Bundle bundle = getPresenter().getParams();
                final String username = bundle.getString("username");
                final String token = bundle.getString("token");
                final String userid = bundle.getString("userid");
                quickLoginFragment.fillAccount(username, token, userid);
            }
        }
    }

    /**
     * Same page choice and refill as showVerify.
     */
    @Override
    public void showTip() {
        int type = getPresenter().getLoginType();
        if (type == 1) {
            this.showPage(16);
        } else {
            this.showPage(17);
            if (type == 3) {
                Bundle bundle = getPresenter().getParams();
                final String username = bundle.getString("username");
                final String token = bundle.getString("token");
                final String userid = bundle.getString("userid");
                quickLoginFragment.fillAccount(username, token, userid);
            }
        }
    }

    @Override
    public void showForgot() {
        ToastUtil.show("已更改密码");
        AppUtils.openLogin(this);
        finish();
    }

    /**
     * A reset in progress reuses the loading page with its own hint.
     */
    @Override
    public void showSmsError() {
        this.showPage(23);
        loadingFragment.showHint("正在重置密码，请稍候...");
    }

    @Override
    public void showPwdError() {
        this.showPage(21);
    }

    /**
     * 显示账号列表
     * @param list
     * @param step
     */
    @Override
    public void showContacts(List<UserInfo> list, int step) {
        // Step 0 fills the quick-login account list; every other step fills the account-login
        // history.
        if (step == 0) {
            quickLoginFragment.updateAccounts(list);
        } else {
            accountLoginFragment.updateHistory(list);
        }
    }

    @Override
    public void finish() {
        // canGoBack returns to true whenever the page closes, including from the loading page
        // where showPage cleared it.
        super.finish();
        canGoBack = true;
    }

    public VerifyFragment getVerifyFragment() {
        return verifyFragment;
    }

    @Override
    public SessionPresenter createPresenter() {
        return new SessionPresenter(this);
    }

    /**
     * 切换显示的页面
     * @param mode
     */
    public void showPage(int mode) {
        // A finishing activity gets no page change, so presenter callbacks that arrive after
        // finish stop here.
        if (this.isFinishing()) {
            return;
        }
        // Only the loading page blocks back.
        canGoBack = (23 != mode);
        // 加载页使用不同的背景
        if (mode == 23) {
            rootLayout2.setBackgroundResource(ResIds.ColorIds.LOGIN_PAGE_BG);
        } else {
            rootLayout2.setBackgroundResource(ResIds.Dimens.LOGIN_BG);
        }

        // Every page is hidden first. A mode outside 16, 17 and 19 to 23 matches no case below and
        // picks no page.
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(accountLoginFragment);
        transaction.hide(quickLoginFragment);
        transaction.hide(registerFragment);
        transaction.hide(changePasswordFragment);
        transaction.hide(verifyFragment);
        transaction.hide(recoverFragment);
        transaction.hide(loadingFragment);
        // A login answered while the screen is in the background still switches the page; a
        // recreated activity replaces its restored pages anyway (initFragments).
        transaction.commitAllowingStateLoss();

        // 横屏时窗口高度随内容
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The window height wraps its content only in landscape, for example 1920x1080. In
        // portrait the attributes are left as they are.
        if (dm.widthPixels > dm.heightPixels) {
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }

        //显示界面
        switch (mode) {
            case 16://账号登录
                transaction.show(accountLoginFragment);
                break;
            case 17://快速登录
                transaction.show(quickLoginFragment);
                break;
            // Modes 19 and 20 first pass the presenter's current account to their page.
            case 19:
                registerFragment.setMessage(getPresenter().getAccount());
                transaction.show(registerFragment);
                break;
            case 20:
                changePasswordFragment.setMessage(getPresenter().getAccount());
                transaction.show(changePasswordFragment);
                break;
            case 21:
                transaction.show(verifyFragment);
                break;
            case 22:
                transaction.show(recoverFragment);
                break;
            case 23://处理中
                transaction.show(loadingFragment);
                break;
        }
    }

    /**
     * 清除口令
     */
    @Override
    public void clearToken() {
        // The null check covers a call made before initFragments has created the pages.
        if (quickLoginFragment != null) {
            quickLoginFragment.clearSavedPassword();
        }
    }

    /**
     * Each create makes all seven pages anew and adds them hidden; the first showPage call then
     * picks the visible one.
     */
    public final void initFragments() {
        loadingFragment = HintFragment.newInstance();
        accountLoginFragment = PhoneLoginFragment.newInstance();
        quickLoginFragment = PasswordLoginFragment.newInstance();
        registerFragment = LoginHintFragment.newInstance();
        changePasswordFragment = LoginFailFragment.newInstance();
        verifyFragment = VerifyFragment.newInstance();
        recoverFragment = PhonePasswordFragment.newInstance();

        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // A recreated activity gets new pages; the restored ones are removed, not left under them.
        for (androidx.fragment.app.Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored.getId() == ResIds.ViewIds.FRAGMENT_CONTAINER) {
                transaction.remove(restored);
            }
        }

        transaction.add(ResIds.ViewIds.FRAGMENT_CONTAINER, loadingFragment);
        transaction.add(ResIds.ViewIds.FRAGMENT_CONTAINER, accountLoginFragment);
        transaction.add(ResIds.ViewIds.FRAGMENT_CONTAINER, quickLoginFragment);
        transaction.add(ResIds.ViewIds.FRAGMENT_CONTAINER, registerFragment);
        transaction.add(ResIds.ViewIds.FRAGMENT_CONTAINER, changePasswordFragment);
        transaction.add(ResIds.ViewIds.FRAGMENT_CONTAINER, verifyFragment);
        transaction.add(ResIds.ViewIds.FRAGMENT_CONTAINER, recoverFragment);

        transaction.hide(accountLoginFragment);
        transaction.hide(quickLoginFragment);
        transaction.hide(registerFragment);
        transaction.hide(changePasswordFragment);
        transaction.hide(verifyFragment);
        transaction.hide(recoverFragment);
        transaction.hide(loadingFragment);
        // Plain commit suits this call, since it runs from onCreate before any instance state has
        // been saved.
        transaction.commit();
    }

    public void tryAutoLogin() {
        //尝试自动登录
        UserInfo userInfo = AccountManager.getCurrentUser();
        boolean fromClickLogout = EventTracker.getInstance().isUserLogout();
        // Auto loading defaults to true when the extra is absent.
        boolean isAutoLoading = getIntent().getBooleanExtra("intent_key_isauto_loading", true);

        boolean ok = false;
        if (getIntent().hasExtra("INTENT_KEY_USERINFO")) {
            // 传入的账号信息代替历史记录
            userInfo = getIntent().getParcelableExtra("INTENT_KEY_USERINFO");
            ok = null != userInfo && !TextUtils.isEmpty(userInfo.getUsername())
                    && !TextUtils.isEmpty(userInfo.getToken())
                    && !TextUtils.isEmpty(userInfo.getUserId());
        }

        // Cases: a complete INTENT_KEY_USERINFO account, with username, token and userid all
        // non-empty, always takes the token path. With no extra, a stored user takes it unless the
        // user logged out. An incomplete extra still replaces the stored user, so a null extra
        // falls to account login.
        if (!ok && (null == userInfo || fromClickLogout)) {
            //没有可用的账号信息，进入账号登录界面
            this.showPage(16);
        } else {
            //跳转token登录
            final String username = userInfo.getUsername();
            final String token = userInfo.getToken();
            final String userid = userInfo.getUserId();
            // With a token, the presenter logs in directly as type 3; with auto loading off, quick
            // login is only prefilled through its arguments. Without a token, only the username is
            // prefilled.
            if (!TextUtils.isEmpty(token)) {
                Bundle bundle = new Bundle();
                bundle.putString("username", username);
                bundle.putString("token", token);
                bundle.putString("userid", userid);
                if (isAutoLoading) {
                    getPresenter().startLogin(3, bundle);
                } else {
                    quickLoginFragment.getArguments().putString("username", username);
                    quickLoginFragment.getArguments().putString("token", token);
                    quickLoginFragment.getArguments().putString("userid", userid);
                    this.showPage(17);
                }
            } else {
                //拿不到token,进入快速登录界面
                quickLoginFragment.getArguments().putString("username", username);
                this.showPage(17);
            }
        }
    }

    /**
     * When a user is still held, the sub-account view is opened first; the logout broadcast is
     * sent in every case.
     */
    public final void clearLoginState() {
        if (UserManager.getUser() != null) {
            Navigator.openSubAccounts();
        }
        BroadcastUtils.sendLocalBroadcast(new Intent(SdkActions.ACTION_LOGOUT));
    }
}
