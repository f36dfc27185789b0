package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.MessageDigest;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stands in for the download host of the games' install packages: serves one package per seeded
 * game at /apk/APPID.apk on its own loopback port, answering a "Range: bytes=N-" request with the
 * rest of the file (206), and fills each game row's packageaddress, packagebytes and filehash so
 * the app's download buttons fetch from here. The bytes go out in slices a few milliseconds
 * apart, so a download lasts long enough to be paused.
 */
public class ApkHost {

    public static final int SIZE = 512 * 1024;
    public static final int SLICE = 16 * 1024;
    public static final long SLICE_PAUSE_MS = 15;

    public final ApiServer api;
    public HttpServer http;
    public ExecutorService executor;
    public String baseUrl;

    public ApkHost(ApiServer api) {
        this.api = api;
    }

    public String start() throws IOException {
        executor = Executors.newCachedThreadPool();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.setExecutor(executor);
        http.createContext("/apk/", this::serve);
        http.start();
        InetSocketAddress address = http.getAddress();
        baseUrl = "http://" + address.getAddress().getHostAddress() + ":" + address.getPort();
        for (JsonObject game : api.commands.rows("games")) {
            String appId = Commands.s(game, "appid");
            game.addProperty("packageaddress", baseUrl + "/apk/" + appId + ".apk");
            game.addProperty("packagebytes", SIZE);
            game.addProperty("filehash", md5(content(appId)));
        }
        return baseUrl;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    /** The package of a game: SIZE bytes that differ from game to game. */
    public static byte[] content(String appId) {
        byte[] bytes = new byte[SIZE];
        int seed = appId.hashCode();
        for (int i = 0; i < SIZE; i++) {
            bytes[i] = (byte) (seed + i * 31);
        }
        return bytes;
    }

    public void serve(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/apk/".length());
        if (!name.endsWith(".apk") || api.commands.find("games", "appid", name.substring(0, name.length() - 4)) == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        byte[] bytes = content(name.substring(0, name.length() - 4));
        int from = 0;
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=")) {
            from = Integer.parseInt(range.substring(6, range.indexOf('-')));
            if (from >= bytes.length) {
                ex.sendResponseHeaders(416, -1);
                ex.close();
                return;
            }
            ex.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + (bytes.length - 1) + "/" + bytes.length);
        }
        ex.getResponseHeaders().add("Content-Type", "application/vnd.android.package-archive");
        ex.sendResponseHeaders(from > 0 ? 206 : 200, bytes.length - from);
        try (OutputStream out = ex.getResponseBody()) {
            for (int i = from; i < bytes.length; i += SLICE) {
                out.write(bytes, i, Math.min(SLICE, bytes.length - i));
                out.flush();
                Thread.sleep(SLICE_PAUSE_MS);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (IOException e) {
            // the app stopped reading: a paused download
        }
    }

    public static String md5(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
