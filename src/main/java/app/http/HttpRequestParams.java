/*
 * Supplies one call's settings to HttpUtils: method 1 means GET and any other value means POST,
 * and timeouts are in seconds.
 */
package app.http;

import java.util.HashMap;

import okhttp3.RequestBody;

public interface HttpRequestParams {

    HashMap<String, String> getHeaders();

    String getUrl();

    RequestBody getBody();

    int getMethod();

    String getDownloadUrl();

    int getReadTimeout();

    int getConnectTimeout();

}
