/*
 * Decrypts Base64 text that was encrypted with DES in CBC mode with PKCS5 padding, using one key
 * string as both the key and the IV.
 */
package app.util2;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesUtils {

    // DES key bytes (placeholder)
    public static final byte[] DES_KEY = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};

    public static final String DES_KEY_TEXT = new String(DES_KEY);

    /**
     * 解密字符串
     */
    public static String decryptDes(String src, String key) {
        if (src == null) {
            return null;
        }
        try {
            byte[] bytes = Base64Utils.decode(src);

            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            // The key string's UTF-8 bytes serve as both key and IV. DESKeySpec needs at least 8
            // bytes and a DES IV must be exactly 8, so other lengths throw and the method returns
            // null.
            DESKeySpec desKeySpec = new DESKeySpec(key.getBytes(StandardCharsets.UTF_8));
            SecretKey secretKey = keyFactory.generateSecret(desKeySpec);
            IvParameterSpec iv = new IvParameterSpec(key.getBytes(StandardCharsets.UTF_8));
            cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);
            byte[] decryptBytes = cipher.doFinal(bytes);
            // The plaintext is decoded with the platform default charset.
            return new String(decryptBytes);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
