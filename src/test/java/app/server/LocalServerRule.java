package app.server;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.concurrent.TimeUnit;

import app.sdk.callback.AppContext;
import app.sdk.ui.helper.OaidHelper;
import app.util2.FileUtils;
import sdk.core.AppConfig;
import stubserver.ApiServer;

/**
 * Starts the API server stand-in on a loopback port and points the app at it the way a person
 * does: the brivivia.server setting and ServerConfig's local environment (2), as DebugActivity
 * saved it at an earlier start. Both are in place before the application is created
 * (lazyApplication in robolectric.properties), so every request of the start reaches the
 * stand-in. Then it configures the SDK part as ThisApplication.onCreate does (app id 10 and the
 * given app key, which the server checks the sign against; the seed data knows "YOUR_SDK_APP_KEY").
 */
public class LocalServerRule extends ExternalResource {

    /**
     * The port of the first test in this JVM: the app reads its environment once per process
     * (ServerConfig), so the next tests' stand-ins listen where it already points.
     */
    static int port;

    public final String appKey;
    public ApiServer server;

    public LocalServerRule(String appKey) {
        this.appKey = appKey;
    }

    @Override
    protected void before() throws Throwable {
        server = new ApiServer();
        String baseUrl = server.start(port);
        port = server.http.getAddress().getPort();
        System.setProperty("brivivia.server", baseUrl);
        saveEnvironment(2);
        AppConfig appConfig = new AppConfig();
        appConfig.setAppId(10L);
        appConfig.setAppKey(appKey);
        appConfig.setOrientation(1);
        AppContext.init(RuntimeEnvironment.getApplication(), appConfig);
        OaidHelper.getInstance().init(RuntimeEnvironment.getApplication(), null);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty("brivivia.server");
    }

    /**
     * The environment choice as ServerConfig.setEnvironment saves it (DebugActivity), where
     * ServerConfig.loadEnvironment reads it at the start: in the app's "btgo_setting" preferences,
     * under SERVER_HOST_TYPE and the hash of the installed package (target/resources.ap_, see
     * test_config.properties), in the data folder Robolectric gives the app. Call before the
     * application is created.
     */
    public static void saveEnvironment(int env) throws IOException {
        String apkHash = FileUtils.getFileMd5(new File("target/resources.ap_").getAbsolutePath());
        File prefs = new File(RuntimeEnvironment.getTempDirectory()
                .createIfNotExists("com.brivivia.android-dataDir").toFile(), "shared_prefs/btgo_setting.xml");
        prefs.getParentFile().mkdirs();
        try (PrintWriter out = new PrintWriter(prefs, "UTF-8")) {
            out.println("<?xml version='1.0' encoding='utf-8' standalone='yes' ?>");
            out.println("<map>");
            out.println("    <int name=\"SERVER_HOST_TYPE" + apkHash + "\" value=\"" + env + "\" />");
            out.println("</map>");
        }
    }
}
