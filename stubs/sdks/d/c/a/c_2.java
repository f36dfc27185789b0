// Stand-in for the logger interface of the ByteDance AppLog SDK (not available here), under the
// name the code imports it by: InitConfig.setLogger takes it, and the SDK writes its log lines
// through a(message, throwable).
package d.c.a;

public interface c_2 {
    void a(String message, Throwable throwable);
}
