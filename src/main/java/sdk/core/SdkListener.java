/*
 * Listener that receives a token and error text for results and failures, plus a release notice.
 */
package sdk.core;

public interface SdkListener {
    void onResult(String token,String error);
    void onFailure(String token,String error);
    void onRelease();
}
