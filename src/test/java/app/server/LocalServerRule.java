package app.server;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.sdk.callback.AppContext;
import app.sdk.ui.helper.OaidHelper;
import sdk.core.AppConfig;
import stubserver.ApiServer;

/**
 * Starts the API server stand-in on a free loopback port and points the app at it the way a
 * person does: the brivivia.server setting and ServerConfig's local environment (2). Before that
 * it configures the SDK part as ThisApplication.onCreate does (app id 10 and the given app key,
 * which the server checks the sign against; the seed data knows "YOUR_SDK_APP_KEY").
 */
public class LocalServerRule extends ExternalResource {

    public final String appKey;
    public ApiServer server;

    public LocalServerRule(String appKey) {
        this.appKey = appKey;
    }

    @Override
    protected void before() throws Throwable {
        AppConfig appConfig = new AppConfig();
        appConfig.setAppId(10L);
        appConfig.setAppKey(appKey);
        appConfig.setOrientation(1);
        AppContext.init(RuntimeEnvironment.getApplication(), appConfig);
        OaidHelper.getInstance().init(RuntimeEnvironment.getApplication(), null);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        server = new ApiServer();
        System.setProperty("brivivia.server", server.start());
        ServerConfig.setEnvironment(2);
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty("brivivia.server");
    }
}
