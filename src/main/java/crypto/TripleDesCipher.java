/*
 * Encrypts and decrypts with Triple DES in CBC mode with PKCS5 padding. Each call builds a fresh
 * Cipher from a key string and from an IV that IvFactory derives from the cipher and an IV string.
 * The string helpers wrap the byte methods and convert through EncodingUtil on the hex side. Every
 * method returns null instead of throwing when any step fails.
 */
package crypto;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class TripleDesCipher {
    /**
     * The block size is 8 bytes, so padding always adds 1 to 8 bytes: a 5-byte input encrypts to 8
     * bytes, and an 8-byte input to 16. The field is public, not final, and read by every call.
     */
    public static String transformation = "DESede/CBC/PKCS5Padding";

    public static byte[] decryptBytes(String key, byte[] toBeDecrypt, String IV) {
        byte[] result = null;

        try {
            // Key bytes come from String.getBytes with the platform default charset, so both sides
            // must turn the key string into the same bytes.
            SecretKeySpec secretKey = new SecretKeySpec(key.getBytes(), "DESede");
            Cipher cipher = Cipher.getInstance(transformation);
            IvParameterSpec ivCtrSpec = new IvParameterSpec(IvFactory.createIv(cipher, IV));
            cipher.init(Cipher.DECRYPT_MODE, secretKey, ivCtrSpec);
            result = cipher.doFinal(toBeDecrypt);
        } catch (Exception ignore) {
        }

        return result;
    }

    public static String decryptString(String key, String toBeDecryptHex, String IV) {
        String result = null;
        try {
            byte[] bytes = decryptBytes(key, EncodingUtil.hexToBytes(toBeDecryptHex), IV);
            // If decryption failed, bytes is null and the String constructor throws, which the
            // catch turns into a null result.
            result = new String(bytes);
        } catch (Exception ignore) {
        }

        return result;
    }

    public static byte[] encryptBytes(String key, byte[] toBeDecrypt, String IV) {
        byte[] result = null;
        try {
            SecretKeySpec secretKey = new SecretKeySpec(key.getBytes(), "DESede");
            Cipher cipher = Cipher.getInstance(transformation);
            IvParameterSpec ivCtrSpec = new IvParameterSpec(IvFactory.createIv(cipher, IV));
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivCtrSpec);
            result = cipher.doFinal(toBeDecrypt);
        } catch (Exception ignore) {
        }

        return result;
    }

    public static String encryptString(String key, String toBeEncrypt, String IV) {
        String result = null;
        try {
            result = EncodingUtil.bytesToHex(encryptBytes(key, toBeEncrypt.getBytes(), IV));
        } catch (Exception ignore) {
        }
        return result;
    }
}
