package app.util2;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * Secrets on their way to the server: encode (Base64 of the UTF-8 text) for passwords, SMS codes
 * and tokens inside params; encrypt (DES/CBC with the key DesUtils decrypts with, then Base64) for
 * the session token of the common parameters and the young-mode password.
 */
public class TokenUtil {

    public static String encode(String text) {
        if (text == null) {
            return "";
        }
        return Base64Utils.encode(text.getBytes(StandardCharsets.UTF_8));
    }

    public static String encrypt(String text) {
        if (text == null) {
            return "";
        }
        try {
            byte[] key = DesUtils.DES_KEY_TEXT.getBytes(StandardCharsets.UTF_8);
            SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key));
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec(key));
            return Base64Utils.encode(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
