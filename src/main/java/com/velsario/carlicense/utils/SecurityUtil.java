/*
 * Encrypts and decrypts strings with Triple DES (DESede) in CBC mode with PKCS5 padding, using a
 * key and IV string that the native methods return when the instance is built. The static
 * initializer loads the native library before any instance exists, and getInstance lazily creates
 * one shared instance. encrypt and decrypt pass the stored IV to the WithIv variants, and each
 * call builds a fresh Cipher through createCipher. The caught failures are logged through
 * LogUtils, reported through CrashUtils and turned into a null result rather than thrown.
 */
package com.velsario.carlicense.utils;

import android.util.Base64;

import app.util.CrashUtils;
import app.util.LogUtils;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class SecurityUtil {
    /**
     * Set once by the constructor; its default-charset bytes from getBytes() become the DESede
     * key, so a byte length that DESede rejects makes cipher init throw InvalidKeyException.
     */
    public String secretKey;
    /**
     * Default IV for encrypt and decrypt; CBC needs exactly 8 bytes, the DES block size, or init
     * throws InvalidAlgorithmParameterException.
     */
    public String iv;
    public final String charset = "UTF-8";

    /**
     * volatile so that a thread passing the unlocked null check sees a fully constructed instance.
     */
    public static volatile SecurityUtil instance;

    public static SecurityUtil getInstance() {
        if (instance == null) {
            synchronized (SecurityUtil.class) {
                // Second check under the lock stops two racing threads from both constructing and
                // calling the native methods twice.
                if (instance == null) {
                    instance = new SecurityUtil();
                }
            }
        }

        return instance;
    }

    // The key and IV are supplied by the native library.
    static {
        System.loadLibrary("nativelib");
    }

    /**
     * The constructor is public, so direct construction bypasses the shared instance and queries
     * the native methods again.
     */
    public SecurityUtil() {
        this.secretKey = secretKeyFromJNI();
        this.iv = ivFromJNI();
    }


    private native String secretKeyFromJNI();

    private native String ivFromJNI();

    /**
     * The iv parameter shadows the field; cipherMode is Cipher.ENCRYPT_MODE or DECRYPT_MODE, and
     * the returned Cipher is used for a single doFinal.
     */
    public final Cipher createCipher(String iv, int cipherMode) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException {
        byte[] keyString = secretKey.getBytes();
        Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
        cipher.init(cipherMode, new SecretKeySpec(keyString, "DESede"), new IvParameterSpec(iv.getBytes()));
        return cipher;
    }

    public String decrypt(String text) {
        return decryptWithIv(text, iv);
    }

    public String encrypt(String text) {
        return encryptWithIv(text, iv);
    }

    /**
     * Base64-decodes the text, then decrypts it and builds the result with the platform default
     * charset; returns null on the caught failures.
     */
    public final String decryptWithIv(String text, String iv) {
        String decText;
        String err_msg = "java_openssl_decrypt";

        try {
            Cipher cipher = createCipher(iv, Cipher.DECRYPT_MODE);

            try {
                byte[] crypt;

                try {
                    // NO_WRAP is tried first to match encryptWithIv output; URL_SAFE is the
                    // fallback for text using '-' and '_'.
                    crypt = Base64.decode(text, Base64.NO_WRAP);
                } catch (IllegalArgumentException e) {
                    try {
                        crypt = Base64.decode(text, Base64.URL_SAFE);
                    } catch (IllegalArgumentException ee) {
                        LogUtils.logException(ee);
                        CrashUtils.postCaughtException(ee, err_msg);
                        // With crypt null, Cipher.doFinal(null) throws IllegalArgumentException,
                        // which the catch below turns into a null result.
                        crypt = null;
                    }
                    // The first decode failure is reported, with the input text, even when the
                    // URL_SAFE retry succeeds, so a report here does not mean decryption failed.
                    LogUtils.logException(e);
                    CrashUtils.postCaughtException(e, err_msg);
                    CrashUtils.postException("IllegalArgumentException data:" + text, err_msg);
                }

                decText = new String(cipher.doFinal(crypt));
            } catch (IllegalArgumentException e) {
                LogUtils.logException(e);
                CrashUtils.postCaughtException(e, err_msg);
                decText = null;
                CrashUtils.postException("IllegalArgumentException2 data:" + text, err_msg);
            } catch (BadPaddingException e) {
                LogUtils.logException(e);
                CrashUtils.postCaughtException(e, err_msg);
                decText = null;
            } catch (IllegalBlockSizeException e) {
                LogUtils.logException(e);
                CrashUtils.postCaughtException(e, err_msg);
                decText = null;
            }
        } catch (InvalidAlgorithmParameterException e) {
            LogUtils.logException(e);
            CrashUtils.postCaughtException(e, err_msg);
            decText = null;
        } catch (InvalidKeyException e) {
            LogUtils.logException(e);
            CrashUtils.postCaughtException(e, err_msg);
            decText = null;
        } catch (NoSuchAlgorithmException e) {
            LogUtils.logException(e);
            CrashUtils.postCaughtException(e, err_msg);
            decText = null;
        } catch (NoSuchPaddingException e) {
            LogUtils.logException(e);
            CrashUtils.postCaughtException(e, err_msg);
            decText = null;
        }

        return decText;
    }

    public final String encryptWithIv(String text, String iv) {
        String encText;
        String err_msg = "java_openssl_encrypt";

        try {
            Cipher cipher = createCipher(iv, Cipher.ENCRYPT_MODE);
            // Output uses NO_WRAP, giving one line with no line breaks, which decryptWithIv
            // decodes on its first attempt when the same key and IV are used.
            encText = Base64.encodeToString(cipher.doFinal(text.getBytes()), Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            LogUtils.logException(e);
            CrashUtils.postCaughtException(e, err_msg);
            encText = null;
        } catch (InvalidAlgorithmParameterException e) {
            LogUtils.logException(e);
            CrashUtils.postCaughtException(e, err_msg);
            encText = null;
        } catch (InvalidKeyException e) {
            LogUtils.logException(e);
            CrashUtils.postCaughtException(e, err_msg);
            encText = null;
        } catch (NoSuchAlgorithmException e) {
            LogUtils.logException(e);
            CrashUtils.postCaughtException(e, err_msg);
            encText = null;
        } catch (BadPaddingException e) {
            LogUtils.logException(e);
            CrashUtils.postCaughtException(e, err_msg);
            encText = null;
        } catch (IllegalBlockSizeException e) {
            LogUtils.logException(e);
            CrashUtils.postCaughtException(e, err_msg);
            encText = null;
        } catch (NoSuchPaddingException e) {
            LogUtils.logException(e);
            CrashUtils.postCaughtException(e, err_msg);
            encText = null;
        } catch (Exception e) {
            LogUtils.logException(e);
            CrashUtils.postCaughtException(e, err_msg);
            encText = null;
        }

        return encText;
    }
}
