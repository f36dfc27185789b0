package app.config;

/**
 * Switches of the app's screens. wechatPaySwitch: 1 shows the WeChat Pay row on the pay screens,
 * 0 hides it; whether the channel can be chosen is CoinStore's (the server's pay channels).
 */
public class AppSwitches {

    public static int wechatPaySwitch = 1;
}
