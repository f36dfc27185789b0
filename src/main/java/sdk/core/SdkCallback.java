/*
 * Callback interface for string events, error messages and a close notice.
 */
package sdk.core;

public interface SdkCallback {

    /**
     * 事件回调
     */
    void onEvent(String data);

    void onError(String message);

    void onClose();
}
