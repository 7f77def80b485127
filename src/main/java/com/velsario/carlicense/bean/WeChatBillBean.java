/*
 * Records one WeChat payment bill: the app's user ids, the merchant order number, total and
 * description, a timestamp, and the payment result (openId, transaction id, error code and error
 * text). It is a plain Serializable bean. It is filled either at once through the full constructor
 * or field by field through setters after the no-arg constructor.
 */
package com.velsario.carlicense.bean;

import java.io.Serializable;

public class WeChatBillBean implements Serializable {

    private String userId;
    private String userAutoId;
    private String outTradeNo;
    private int total;
    private String description;
    /**
     * timestamp is kept as a String, unlike the long millis fields used by the other beans here.
     */
    private String timestamp;

    private String openId;
    private String transactionId;
    private int errCode;

    private String errStr;

    public String getDescription() {
        return description;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrStr() {
        return errStr;
    }

    public String getOpenId() {
        return openId;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public int getTotal() {
        return total;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getUserAutoId() {
        return userAutoId;
    }

    public String getUserId() {
        return userId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public void setErrStr(String errStr) {
        this.errStr = errStr;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setUserAutoId(String userAutoId) {
        this.userAutoId = userAutoId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Takes the values in field order: user ids, then the order fields, then the payment result.
     * Several String parameters sit next to each other, so swapping two of them still compiles and
     * only shows up in the stored data.
     */
    public WeChatBillBean(String userId, String userAutoId, String outTradeNo, int total, String description, String timestamp, String openId, String transactionId, int errCode, String errStr) {
        this.userId = userId;
        this.userAutoId = userAutoId;
        this.outTradeNo = outTradeNo;
        this.total = total;
        this.description = description;
        this.timestamp = timestamp;
        this.openId = openId;
        this.transactionId = transactionId;
        this.errCode = errCode;
        this.errStr = errStr;
    }

    /**
     * Leaves every String null and total and errCode at 0 until the setters fill them.
     */
    public WeChatBillBean() {
    }

}
