// Stand-in for the Alipay SDK's internal IV helper (not served): the given text, cut or zero-padded to the cipher's block size.
package crypto;

import javax.crypto.Cipher;

public class IvFactory {
    public static byte[] createIv(Cipher cipher, String iv) {
        byte[] bytes = new byte[cipher.getBlockSize()];
        byte[] text = iv.getBytes();
        System.arraycopy(text, 0, bytes, 0, Math.min(text.length, bytes.length));
        return bytes;
    }
}
