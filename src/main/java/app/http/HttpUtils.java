/*
 * Runs blocking OkHttp calls on the caller's thread, building a fresh client from each
 * HttpRequestParams' timeouts. requestBytes sends a GET or POST built by buildRequest and hands
 * the whole body to a BytesCallback. download streams the download URL through a DownloadListener
 * in buffer-sized chunks, reporting a percentage. requestBytes prints any exception and drops it,
 * while download passes IO failures and unsuccessful responses to onError and always ends with
 * onFinish.
 */
package app.http;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpUtils {

    public static void requestBytes(HttpRequestParams params, BytesCallback callback) {
        OkHttpClient client = buildClient(params);
        try {
            Request request = buildRequest(params);
            Response response = client.newCall(request).execute();
            // The callback runs only for a successful status; otherwise the response is just
            // closed and the caller hears nothing.
            if (response.isSuccessful()) {
                if (callback != null) {
                    byte[] bytes = response.body().bytes();
                    callback.onBytes(bytes);
                }
            }
            response.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Request buildRequest(HttpRequestParams params) {
        Request.Builder builder = new Request.Builder();
        String url = params.getUrl();
        // Method code 1 builds a GET; every other value builds a POST carrying getBody().
        Request.Builder builder2 = params.getMethod() == 1 ? builder.url(url).get() : builder.url(url).post(params.getBody());
        builder2.header("Connection", "Keep-Alive");
        builder2.header("User-Agent", getUserAgent());
        HashMap<String, String> headers = params.getHeaders();
        if (headers != null && headers.size() > 0) {
            for (String key : headers.keySet()) {
                String value = headers.get(key);
                // addHeader appends, so a caller header named Connection or User-Agent adds a
                // second value beside the defaults set above instead of replacing them.
                builder2.addHeader(key, value);
            }
        }
        return builder2.build();
    }

    public static void download(HttpRequestParams params, DownloadListener listener) {
        OkHttpClient client = buildClient(params);
        // A plain GET, without the default or caller headers that buildRequest adds.
        Request request = new Request.Builder()
                .url(params.getDownloadUrl())
                .build();

        InputStream inputStream = null;
        try {
            Response response = client.newCall(request).execute();
            if (response != null && response.isSuccessful()) {
                inputStream = response.body().byteStream();
                // contentLength is -1 when the server sends no length, so percent then stays 0 for
                // the whole download.
                long total = response.body().contentLength();
                byte[] readBytes = new byte[1024 * 8];
                int readCount = -1;
                long sumCount = 0;
                int percent = 0;
                while ((readCount = inputStream.read(readBytes)) != -1) {
                    sumCount += readCount;
                    if (total > 0) {
                        // Float division avoids long truncation: 8192 of 20000 bytes gives 40.96,
                        // which is cast down to 40.
                        percent = (int) ((sumCount / (float) total) * 100);
                    }
                    if (listener != null) {
                        // The same buffer is reused for every read, so the listener must consume
                        // or copy the first readCount bytes before returning.
                        listener.onProgress(readBytes, 0, readCount, percent);
                    }
                }
            } else {
                if (response != null) {
                    response.close();
                }
                if (listener != null) {
                    listener.onError(new Exception("请求失败"));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onError(e);
            }
        } finally {
            if (listener != null) {
                // Runs on every path, including after onError, so it marks the end of the attempt
                // rather than success.
                listener.onFinish();
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static OkHttpClient buildClient(HttpRequestParams params) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(params.getConnectTimeout(), TimeUnit.SECONDS)//设置连接超时时间
                .readTimeout(params.getReadTimeout(), TimeUnit.SECONDS)//设置读取超时时间
                .writeTimeout(params.getReadTimeout(), TimeUnit.SECONDS)
                .build();
        return client;
    }

    public static String getUserAgent() {
        return "Android";
    }

    public interface DownloadListener {

        void onFinish();

        void onError(Exception e);

        void onProgress(byte[] bytes, int start, int length, int percent);
    }

}
