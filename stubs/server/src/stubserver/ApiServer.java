package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * Stands in for the app's HTTP API server (the portal API and the SDK API, which the app reaches
 * through app.server.ServerConfig's host and fallbackHost). Runs on a free loopback port.
 *
 * The protocol, as sdk.base.BaseRequest and sdk.base.ApiRequestTask speak it: every value travels
 * as a query string (or as the form body of a POST) of common parameters plus "params", the
 * URL-encoded JSON array of commands ({"cmd": 10107, ...}), and "sign", the MD5 hex of
 * appkey + appid + channelid + the raw params JSON. The session token of the common parameters is
 * DES/CBC-encrypted and Base64-encoded (app.util2.TokenUtil.encrypt); passwords, SMS codes and
 * tokens inside a command are Base64-encoded (TokenUtil.encode). The reply is a JSON array of
 * {cmd, code, message, data}: code 1 success, 200011 an error the app shows (not logged in),
 * any other code a refusal; a request whose sign does not check is answered with one JSON
 * object {code, message}.
 */
public class ApiServer {

    public static final int OK = 1;
    public static final int REFUSED = 0;
    public static final int NEED_LOGIN = 200011;

    public HttpServer http;
    public String baseUrl;
    public final Commands commands;
    /** Uploaded files by path, served back on GET. */
    public final Map<String, byte[]> files = new HashMap<>();

    public ApiServer() {
        this(new File("stubs/server/data/seed.json"));
    }

    public ApiServer(File seed) {
        commands = new Commands(this, seed);
    }

    /** Starts on a free loopback port and returns the base URL, e.g. for ServerConfig's setting. */
    public String start() throws IOException {
        return start(0);
    }

    /** Starts on the given loopback port (0: a free one) and returns the base URL. */
    public String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
        InetSocketAddress address = http.getAddress();
        baseUrl = "http://" + address.getAddress().getHostAddress() + ":" + address.getPort();
        commands.servePages();
        return baseUrl;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    /** The last SMS code "sent" to a phone by command 401, as a test reads it off the phone. */
    public String lastSmsCode(String phone) {
        return commands.smsCodes.get(phone);
    }

    public synchronized void serve(HttpExchange ex) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        String path = ex.getRequestURI().getPath();
        if (files.containsKey(path)) {
            send(ex, files.get(path));
            return;
        }
        Map<String, String> query = parseForm(ex.getRequestURI().getRawQuery());
        Map<String, byte[]> parts = new HashMap<>();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            query.putAll(parseForm(new String(body, StandardCharsets.UTF_8)));
        } else if (type != null && type.startsWith("multipart/form-data")) {
            parts = parseMultipart(body, type.substring(type.indexOf("boundary=") + 9));
        }
        String params = query.containsKey("params") ? query.get("params") : "";
        if (!signOk(query, params)) {
            JsonObject error = new JsonObject();
            error.addProperty("code", REFUSED);
            error.addProperty("message", "签名错误");
            send(ex, error.toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        Call call = new Call(query, parts);
        call.user = commands.userByToken(decryptToken(query.get("token")));
        JsonArray items = params.isEmpty() ? new JsonArray() : JsonParser.parseString(params).getAsJsonArray();
        JsonArray replies = new JsonArray();
        for (JsonElement element : items) {
            call.items = items;
            Req r = new Req(call, element.getAsJsonObject());
            JsonObject reply = new JsonObject();
            reply.addProperty("cmd", r.cmd);
            try {
                JsonElement data = commands.handle(r);
                reply.addProperty("code", OK);
                reply.addProperty("message", r.message);
                if (data == null) {
                    reply.addProperty("data", "");
                } else {
                    reply.add("data", data);
                }
                for (Map.Entry<String, JsonElement> e : r.extra.entrySet()) {
                    reply.add(e.getKey(), e.getValue());
                }
            } catch (Fail f) {
                reply.addProperty("code", f.code);
                reply.addProperty("message", f.getMessage());
                reply.addProperty("data", "");
            } catch (RuntimeException e) {
                // A command whose parameters the handler can't use is refused, not left unanswered.
                reply.addProperty("code", REFUSED);
                reply.addProperty("message", "参数错误: " + e);
                reply.addProperty("data", "");
            }
            replies.add(reply);
        }
        send(ex, replies.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The sign of one of the seeded apps (the query's appid when the batch left it in). */
    public boolean signOk(Map<String, String> query, String params) {
        String channel = query.containsKey("channelid") ? query.get("channelid") : "";
        for (JsonObject app : commands.rows("apps")) {
            String appId = app.get("appid").getAsString();
            if (query.containsKey("appid") && !appId.equals(query.get("appid"))) {
                continue;
            }
            if (md5(app.get("appkey").getAsString() + appId + channel + params).equals(query.get("sign"))) {
                return true;
            }
        }
        return false;
    }

    public static String md5(String text) {
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Undoes TokenUtil.encrypt (DES/CBC, eight zero bytes as key and IV, then Base64). */
    public static String decryptToken(String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        try {
            byte[] key = new byte[8];
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key)),
                    new IvParameterSpec(key));
            return new String(cipher.doFinal(Base64.getDecoder().decode(value)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** Undoes TokenUtil.encode (Base64 of the UTF-8 text). */
    public static String decode64(String value) {
        if (value == null) {
            return "";
        }
        try {
            return new String(Base64.getDecoder().decode(value), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    public static Map<String, String> parseForm(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null) {
            return map;
        }
        for (String pair : raw.replaceFirst("^\\?", "").split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            String value = pair.substring(eq + 1);
            try {
                value = URLDecoder.decode(value, "UTF-8");
            } catch (Exception e) {
                // A value the app left unencoded and that holds a stray '%' stays as sent.
            }
            map.put(pair.substring(0, eq), value);
        }
        return map;
    }

    public static Map<String, byte[]> parseMultipart(byte[] body, String boundary) {
        Map<String, byte[]> parts = new HashMap<>();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            int nameAt = part.indexOf("name=\"");
            if (split < 0 || nameAt < 0 || nameAt > split) {
                continue;
            }
            String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            parts.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }

    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static void send(HttpExchange ex, byte[] bytes) throws IOException {
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** One HTTP request: its common parameters, uploaded parts, commands and signed-in user. */
    public static class Call {
        public final Map<String, String> query;
        public final Map<String, byte[]> parts;
        public JsonArray items;
        public JsonObject user;

        public Call(Map<String, String> query, Map<String, byte[]> parts) {
            this.query = query;
            this.parts = parts;
        }
    }

    /** One command of a batch. */
    public static class Req {
        public final Call call;
        public final JsonObject item;
        public final int cmd;
        public String message = "";
        public final Map<String, JsonElement> extra = new LinkedHashMap<>();

        public Req(Call call, JsonObject item) {
            this.call = call;
            this.item = item;
            this.cmd = item.get("cmd").getAsInt();
        }

        /**
         * A parameter of this command; one it lacks is taken from the other commands of the batch
         * (a header command such as 10907 rides on the list command's id). Empty when absent.
         */
        public String str(String key) {
            JsonElement value = item.get(key);
            if (value == null) {
                for (JsonElement other : call.items) {
                    if (other.getAsJsonObject().has(key)) {
                        value = other.getAsJsonObject().get(key);
                        break;
                    }
                }
            }
            if (value == null || value.isJsonNull()) {
                return "";
            }
            return value.isJsonPrimitive() ? value.getAsString() : value.toString();
        }

        /** A common parameter (appid, altid...), empty when absent. */
        public String common(String key) {
            return call.query.containsKey(key) ? call.query.get(key) : "";
        }

        public int num(String key, int fallback) {
            try {
                return (int) Double.parseDouble(str(key));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        public boolean has(String key) {
            String value = str(key);
            return !value.isEmpty() && !value.equals("0");
        }
    }

    public static class Fail extends RuntimeException {
        public final int code;

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }

        public Fail(String message) {
            this(REFUSED, message);
        }
    }
}
