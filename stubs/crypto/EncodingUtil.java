// Stand-in for the Alipay SDK's internal encoding helper (not served). Hex only: decode(), which app/util2/BitmapUtil
// uses to turn the original app's encoded image strings into images, is hidden material and is not decoded here.
package crypto;

public class EncodingUtil {
    public static byte[] decode(String data) {
        throw new UnsupportedOperationException("encoded data is not decoded by this stand-in");
    }

    public static byte[] hexToBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            builder.append(String.format("%02x", b & 0xff));
        }
        return builder.toString();
    }
}
