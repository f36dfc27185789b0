/*
 * Receives the whole body of a successful response read by HttpUtils.requestBytes.
 */
package app.http;

public interface BytesCallback {

    void onBytes(byte[] bytes);

}
