package app.pay;

import android.app.Activity;
import android.widget.Toast;

import app.util.LogUtils;

/**
 * Alipay payment. The Alipay SDK is not part of this build: the payment is answered by the stand-in
 * result below, which is "6001" (cancelled, nothing paid) unless a test sets another one.
 */
public class PayManager {
    public static String resultStatus = "6001";

    public static void pay(Activity activity, String tradeNo, String total, String description) {
        LogUtils.debug("alipay pay tradeNo:" + tradeNo + " total:" + total + " description:" + description
                + " resultStatus:" + resultStatus);
        String tips;
        if ("9000".equals(resultStatus)) {
            tips = "支付成功";
        } else if ("6001".equals(resultStatus)) {
            tips = "支付已取消";
        } else {
            tips = "支付失败";
        }
        Toast.makeText(activity, tips, Toast.LENGTH_SHORT).show();
    }
}
