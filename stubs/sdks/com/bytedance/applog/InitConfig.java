// Stand-in for the ByteDance AppLog SDK (not available here): the settings AppLog.init is given.
// The stand-in reports nowhere, so it keeps none of them.
package com.bytedance.applog;

public class InitConfig {

    public InitConfig(String appId, String channel) {
    }

    public void setUriConfig(int uriConfig) {
    }

    public void setLogger(ILogger logger) {
    }

    public void setEnablePlay(boolean enablePlay) {
    }

    public void setAutoStart(boolean autoStart) {
    }
}
