package app.util2;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * URL-encodes a value for a query string; BaseRequest.buildQueryString adds values as given, so
 * every value that may hold reserved characters (params JSON, sign, token) goes through here.
 */
public class EncodeUtils {

    public static String encode(String text) {
        if (text == null) {
            return "";
        }
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return text;
        }
    }
}
