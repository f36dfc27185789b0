/*
 * Runs one-tap phone-number login through the Umeng verification SDK and falls back to the regular
 * phone login screen. initSdk must run first: it captures the top activity, builds the token
 * listener and creates the verify helper. tryQuickLogin then either asks for a token, which opens
 * the SDK authorization page styled by configureAuthUi, or opens LoginByPhoneActivity. Token
 * results are moved to the UI thread, and a good token goes to LoginPresenter2. Failures and the
 * custom title-bar buttons lead to openLoginPage. The singleton keeps the activity, helper and
 * flags between calls.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.brivivia.android.ui.activity.LoginByPhoneActivity;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.R;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;
import com.umeng.umverify.view.UMAbstractPnsViewDelegate;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

import app.activity.ActivityStack;
import app.log.Logger;
import app.model.RealNameAuthConfig;
import app.presenter.LoginPresenter2;
import app.sdk.callback.SdkManager;
import app.sdk.utils.DisplayUtils;
import app.server.ServerConfig;
import com.brivivia.sdk.common.user.UserInfo;
import app.util.AppUtils;
import app.util2.ToastUtil;

import java.util.List;

public class PhoneLoginHelper implements View.OnClickListener {
    private static PhoneLoginHelper instance;
    /**
     * Refreshed on each initSdk call until initialization succeeds and fixed after that. It serves
     * the SDK calls, the UI-thread hops and the color lookups.
     */
    private Activity activity;
    private UMVerifyHelper verifyHelper;
    private UMTokenResultListener tokenListener;
    /**
     * Set only after every SDK step succeeds, so a thrown exception leaves it false and a later
     * initSdk call tries again.
     */
    private boolean sdkInitialized;// 初始化标志
    /**
     * Set to true by each tryQuickLogin call that does not exit early, and never reset in this
     * class. onTokenFailed opens the fallback screen only while it is true.
     */
    private boolean loginFallbackPending;// 登录失败回退标志
    /**
     * Passed to UMConfigure.init and also to loginByUmToken, so the same value reaches both.
     */
    private static final String APP_ID = "YOUR_UMENG_APPKEY";
    private static final String APP_SECRET = "YOUR_AUTH_SDK_INFO";

    public static synchronized PhoneLoginHelper getInstance() {
        if (instance == null) {
            instance = new PhoneLoginHelper();
        }
        return instance;
    }

    /**
     * 尝试快速登录
     */
    public void tryQuickLogin() {
        // If the SDK is blocked, the regular login screen opens directly and the fallback flag is
        // left unchanged.
        if (DisplayUtils.isSdkBlocked(BaseApplication.getAppContext())) {
            openLoginPage();
        } else {
            loginFallbackPending = true;
            RealNameAuthConfig config = SdkManager.getSdkConfig().getRealNameConfig();
            // A missing config counts as 0. Only type 1 tries one-tap login; every other value
            // opens the regular screen.
            int type = config != null ? config.getPhoneQuickLogin() : 0;
            if (type == 1) {
                // startTokenVerify does nothing while the helper is null, so without a successful
                // initSdk this branch shows no page.
                startTokenVerify();
            } else {
                openLoginPage();
            }
        }
    }

    /**
     * 一键登录 SDK 初始化
     */
    public void initSdk() {
        // Repeat calls after a successful setup do nothing.
        if (sdkInitialized) return;
        // The activity is captured here and used later by the callbacks' runOnUiThread and by
        // getColor. It is read before the early returns, so it can still be refreshed while the
        // feature is disabled.
        activity = ActivityStack.getInstance().getTopActivity();
        // These early returns skip marking the helper as initialized, so each later call repeats
        // the checks.
        if (!DisplayUtils.isPhoneLoginEnabled()) return;
        if (DisplayUtils.isSdkBlocked(BaseApplication.getAppContext())) return;
        try {
            UMConfigure.init(activity, APP_ID, String.valueOf(DisplayUtils.getChannelId()), UMConfigure.DEVICE_TYPE_PHONE, null);

            tokenListener = new UMTokenResultListener() {
                @Override
                public void onTokenFailed(final String message) {
                    Logger.log("PhoneLoginHelper", "onTokenFailed:" + message);
                    // 切换到主线程处理
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Hides the loading state and closes the authorization page on every
                            // failure, before deciding whether to fall back.
                            verifyHelper.hideLoginLoading();
                            verifyHelper.quitLoginPage();
                            try {
                                UMTokenRet umTokenRet = JSON.parseObject(message, UMTokenRet.class);
                                // Falls back for any code except "700000". A null parse result or
                                // a parse exception opens nothing; the exception is only printed.
                                if (loginFallbackPending && umTokenRet != null && !"700000".equals(umTokenRet.getCode())) {
                                    openLoginPage();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }

                @Override
                public void onTokenSuccess(final String result) {
                    Logger.log("PhoneLoginHelper", "onTokenSuccess:" + result);
                    // 切换到主线程处理
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                final UMTokenRet umTokenRet = JSON.parseObject(result, UMTokenRet.class);
                                // Only code "600000" goes on to login; any other code here leaves
                                // the screen as it is.
                                if (umTokenRet != null && "600000".equals(umTokenRet.getCode())) {
                                    String accessToken = umTokenRet.getToken();
                                    // 使用token登录
                                    LoginPresenter2 presenter = new LoginPresenter2(new LoginPresenter2.LoginView() {
                                        @Override
                                        public void showAccounts(List<UserInfo> accounts) {
                                        }

                                        @Override
                                        public void showProgress() {
                                        }

                                        @Override
                                        public void showLoginError(String errMsg, boolean isKickOff) {
                                            // A rejected login shows a toast and the regular
                                            // screen. The authorization page is closed only
                                            // through onSessionReady.
                                            ToastUtil.show("手机号认证失败");
                                            openLoginPage();
                                        }

                                        @Override
                                        public void onSessionReady() {
                                            // 登录成功后关闭授权页
                                            verifyHelper.quitLoginPage();
                                        }
                                    });
                                    // Exchanges the token for a session; the LoginView callbacks
                                    // above report the outcome.
                                    presenter.loginByUmToken(accessToken, APP_ID);
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    });
                }
            };

            // Binds tokenListener to the helper; getLoginToken later reports its results to that
            // listener.
            verifyHelper = UMVerifyHelper.getInstance(activity, tokenListener);

            // 预加载授权页面
            verifyHelper.accelerateLoginPage(5000, new UMPreLoginResultListener() {
                // Pre-load results are only logged; nothing in this class reacts to them.
                @Override
                public void onTokenSuccess(String vendor) {
                    Logger.log("PhoneLoginHelper", "accelerateLoginPage onTokenSuccess:" + vendor);
                }

                @Override
                public void onTokenFailed(String vendor, String ret) {
                    Logger.log("PhoneLoginHelper", "accelerateLoginPage onTokenFailed:" + vendor);
                }
            });

            // 授权页控件点击回调
            verifyHelper.setUIClickListener(new UMAuthUIControlClickListener() {
                // Clicks on the SDK's own controls are only logged. The custom title-bar buttons
                // go through onClick instead.
                @Override
                public void onClick(String code, Context context, String jsonObj) {
                    Logger.log("PhoneLoginHelper", "UMAuthUIControlClickListener:" + code);
                }
            });

            // 设置SDK密钥
            verifyHelper.setAuthSDKInfo(APP_SECRET);

            // 日志开关
            verifyHelper.setLoggerEnable(false);

            // Reached only when every SDK call above returned without throwing.
            sdkInitialized = true;
        } catch (Exception e) {
            // A failure here may leave tokenListener or verifyHelper assigned while sdkInitialized
            // stays false.
            e.printStackTrace();
        }
    }

    private void startTokenVerify() {
        // Null until initSdk gets as far as UMVerifyHelper.getInstance.
        if (verifyHelper != null) {
            // 环境检查
            verifyHelper.checkEnvAvailable(2);

            // The UI is rebuilt on each attempt, just before the page is requested.
            configureAuthUi();

            // 拉起授权页面
            verifyHelper.getLoginToken(activity, 5000);

        }
    }

    @Override
    public void onClick(View v) {
        // Handles clicks for the back icon and the other-login link that configureAuthUi wires in
        // the custom layout.
        switch (v.getId()) {
            case R.id.btn_titlebar_back:
                dismissVerifyPage();
                break;
            case com.brivivia.android.R.id.tv_other_login://其它登录方式
                // Opens the regular screen first, then closes the authorization page.
                openLoginPage();
                dismissVerifyPage();
                break;
        }
    }

    private void configureAuthUi() {
        // Drops registrations from earlier attempts, so repeated logins do not stack custom
        // layouts.
        verifyHelper.removeAuthRegisterXmlConfig();
        verifyHelper.removeAuthRegisterViewConfig();

        /*
        不要横屏.
        */
        int screenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        // Only on API 26 is forced portrait replaced by following the activity behind.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        }

        //初始化顶部标题栏
        verifyHelper.addAuthRegisterXmlConfig(new UMAuthRegisterXmlConfig.Builder()
                .setLayout(com.brivivia.android.R.layout.app_view_quick_phone_login_custom, new UMAbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        // Runs when the SDK inflates the custom title bar. It fills the title and
                        // link text and points both buttons at this helper's onClick.
                        AlphaImageView backIcon = (AlphaImageView) view.findViewById(R.id.btn_titlebar_back);
                        TextView titleText = (TextView) view.findViewById(R.id.tv_titlebar_name);  //标题
                        TextView otherLoginBtn = (TextView) view.findViewById(com.brivivia.android.R.id.tv_other_login); //其它登录方式
                        titleText.setVisibility(View.VISIBLE);
                        titleText.setText("一键登录");
                        AppUtils.setUnderlinedText(otherLoginBtn, "其它登录方式");
                        backIcon.setOnClickListener(PhoneLoginHelper.this);
                        otherLoginBtn.setOnClickListener(PhoneLoginHelper.this);
                    }
                }).build());

        // Colors come from getColor, which gives 0 when no activity was captured. The privacy link
        // strips "/?" from the backup URL, then appends "html/license.html".
        UMAuthUIConfig.Builder builder = new UMAuthUIConfig.Builder()

                //状态栏相关
                .setStatusBarHidden(false)
                .setStatusBarColor(getColor(R.color.ppx_view_white))
                .setStatusBarUIFlag(1)
                .setLightColor(true)

                //导航栏相关
                .setNavHidden(true)

                //logo,slogan
                .setLogoHidden(true) //使用了标题栏替代 logo 和 导航栏
                .setSwitchAccHidden(true) //隐藏“切换到其它登录方式”
                .setSloganTextColor(getColor(R.color.ppx_text_content))
                .setSloganTextSize(14)  //slogan字体大小，单位sp
                .setSloganOffsetY(124) //距离顶部y的偏移量

                //号码栏相关
                .setNumberColor(getColor(R.color.ppx_text_title))
                .setNumberSize(28)  //号码字体大小，单位sp
                .setNumFieldOffsetY(153)

                //登陆按钮样式
                .setLogBtnText("本机手机号一键登录")
                .setLogBtnHeight(45)
                .setLogBtnWidth(320)
                .setLogBtnOffsetY(219)
                .setLogBtnBackgroundPath("ppx_selector_theme_fill_btn_22")
                .setLogBtnToastHidden(false)

                //协议相关
                .setAppPrivacyOne("《用户协议与隐私政策》", ServerConfig.getBackupUrl().replace("/?", "") + "html/license.html")
                .setAppPrivacyColor(getColor(R.color.ppx_text_content), getColor(R.color.ppx_text_content))

                //隐私条款相关配置
                .setPrivacyState(false)
                .setCheckboxHidden(true)  //隐藏勾选框
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setScreenOrientation(screenOrientation);

        // Installs the built config on the helper ahead of the getLoginToken call in
        // startTokenVerify.
        verifyHelper.setAuthUIConfig(builder.create());
    }

    private void dismissVerifyPage() {
        // Does nothing before the helper exists.
        if (verifyHelper != null) {
            verifyHelper.hideLoginLoading();
            verifyHelper.quitLoginPage();
        }
    }

    private void openLoginPage() {
        // Uses the current top activity, not the captured one. Skips the launch when that activity
        // is null or already the phone login screen, so repeated fallbacks do not stack copies.
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null && !(topActivity instanceof LoginByPhoneActivity)) {
            topActivity.startActivity(new Intent(topActivity, LoginByPhoneActivity.class));
        }
    }

    public boolean isSdkInitialized() {
        return sdkInitialized;
    }


    private int getColor(int id) {
        // Returns 0 when no activity was captured.
        return activity != null ? activity.getResources().getColor(id) : 0;
    }


}
