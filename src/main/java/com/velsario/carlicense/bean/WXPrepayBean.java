/*
 * Holds a WeChat Pay prepay reply: app id, merchant id, prepay id, package value, nonce, timestamp
 * and signature, plus the error code and message returned by the server. All values are strings
 * set through plain setters. toString prints every field in a brace block and routes each one
 * through StringUtil.textOrNull, so null prints as "null" and multi-line values stay indented.
 */
package com.velsario.carlicense.bean;

import java.io.Serializable;


/**
 * 统一下单回复
 */
public class WXPrepayBean implements Serializable {

    /**
     * 公众号ID
     */
    private String appid;
    /**
     * 商户号
     */
    private String partnerId;
    /**
     * 预支付交易会话ID
     */
    private String prepayId;
    private String packageVal;
    /**
     * 随机字符串
     */
    private String nonceStr;
    /**
     * 时间戳
     */
    private String timestamp;
    /**
     * 签名
     */
    private String sign;
    /** 服务器返回的错误码 */
    private String code;
    /** 服务器返回的错误信息 */
    private String message;

    public String getAppid() {
        return appid;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getPackageVal() {
        return packageVal;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public void setPackageVal(String packageVal) {
        this.packageVal = packageVal;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * The header names the block PrepayWithRequest rather than this class. Each field line is
     * indented four spaces, and the block closes with a brace on its own line.
     */
    @Override
    public String toString() {
        return "class PrepayWithRequest {\n" +
                "    appid: " + StringUtil.textOrNull(appid) + "\n" +
                "    partnerId: " + StringUtil.textOrNull(partnerId) + "\n" +
                "    prepayId: " + StringUtil.textOrNull(prepayId) + "\n" +
                "    packageVal: " + StringUtil.textOrNull(packageVal) + "\n" +
                "    nonceStr: " + StringUtil.textOrNull(nonceStr) + "\n" +
                "    timestamp: " + StringUtil.textOrNull(timestamp) + "\n" +
                "    sign: " + StringUtil.textOrNull(sign) + "\n" +
                "    code: " + StringUtil.textOrNull(code) + "\n" +
                "    message: " + StringUtil.textOrNull(message) + "\n" +
                "}";
    }

    /** Text of a field for toString: "null" or the value with its lines indented. */
    static class StringUtil {
        /**
         * Example: "a\nb" becomes "a\n    b", so later lines of a value align with the field lines
         * of the block. Any Object is accepted and converted through its toString.
         */
        static String textOrNull(Object o) {
            return o == null ? "null" : o.toString().replace("\n", "\n    ");
        }
    }
}
