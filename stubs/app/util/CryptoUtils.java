// Stand-in for the Alipay security SDK's internal cipher helper (not served), named app.util.CryptoUtils by
// app/sysconfig/* and crypto.CryptoUtils by com/alipay/apmobilesecuritysdk/f/a_2 (one class).
// The original key is hidden material and is not recovered: getKey() reads the setting "app.crypto.key"
// (a system property); with none set, encrypt/decrypt fail and the callers store or return nothing.
package app.util;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {
    public static String getKey() {
        return System.getProperty("app.crypto.key");
    }

    // AES/CBC with a random IV put before the cipher text; Base64 text.
    public static String encrypt(String key, String value) throws Exception {
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = cipher(Cipher.ENCRYPT_MODE, key, iv);
        byte[] data = cipher.doFinal(value.getBytes("UTF-8"));
        byte[] bytes = new byte[16 + data.length];
        System.arraycopy(iv, 0, bytes, 0, 16);
        System.arraycopy(data, 0, bytes, 16, data.length);
        return Base64.getEncoder().encodeToString(bytes);
    }

    public static String decrypt(String key, String value) throws Exception {
        byte[] bytes = Base64.getDecoder().decode(value);
        byte[] iv = new byte[16];
        System.arraycopy(bytes, 0, iv, 0, 16);
        Cipher cipher = cipher(Cipher.DECRYPT_MODE, key, iv);
        return new String(cipher.doFinal(bytes, 16, bytes.length - 16), "UTF-8");
    }

    private static Cipher cipher(int mode, String key, byte[] iv) throws Exception {
        byte[] keyBytes = MessageDigest.getInstance("SHA-256").digest(key.getBytes("UTF-8"));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(iv));
        return cipher;
    }
}
