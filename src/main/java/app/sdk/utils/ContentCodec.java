package app.sdk.utils;

import app.util2.DesUtils;
import app.util2.TokenUtil;

/**
 * The form saved account records take on disk: DES with the app's key, then Base64.
 */
public class ContentCodec {

    public static String encode(String text) {
        return TokenUtil.encrypt(text);
    }

    public static String decode(String text) {
        return DesUtils.decryptDes(text, DesUtils.DES_KEY_TEXT);
    }
}
