// Stand-in for the logger interface of the ByteDance AppLog SDK (not available here):
// InitConfig.setLogger takes it, and the SDK writes its log lines through log(message, throwable).
package com.bytedance.applog;

public interface ILogger {
    void log(String message, Throwable throwable);
}
