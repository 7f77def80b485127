/*
 * Holds the fields of one payment record: transaction, trade number, open id, description, an int
 * total, a string timestamp, and an error code with its text. It has private fields with getters
 * and setters and no logic. Unset ints are 0 and unset strings are null, so an errCode of 0 cannot
 * tell a missing value apart from an explicit 0.
 */
package com.velsario.carlicense.bean;

import java.io.Serializable;

public class PayBean implements Serializable {

    private String transaction;
    private int total;
    private String outTradeNo;
    private int errCode;
    /**
     * timestamp is kept as a String, not a long, so any conversion is up to callers.
     */
    private String timestamp;
    private String openId;
    private String description;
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

    public String getTransaction() {
        return transaction;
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

    public void setTransaction(String transaction) {
        this.transaction = transaction;
    }
}
