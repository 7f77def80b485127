/*
 * Result of querying one WeChat Pay order: the merchant trade number, WeChat's transaction id, the
 * trade state and its description, the success time, the amount and the payer. Amount and Payer
 * are nested Serializable classes, so the whole reply can be passed as one extra.
 */
package com.velsario.carlicense.bean;

import java.io.Serializable;

/**
 * WeChat Pay order query reply (transaction).
 */
public class WXTransactionBean implements Serializable {

    private String outTradeNo;
    private String transactionId;
    /**
     * Kept as the string the reply sends; nothing here maps it to a fixed set of states.
     */
    private String tradeState;
    private String tradeStateDesc;
    /**
     * Held as text; no date parsing happens here.
     */
    private String successTime;
    private Amount amount;
    private Payer payer;

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getTradeState() {
        return tradeState;
    }

    public void setTradeState(String tradeState) {
        this.tradeState = tradeState;
    }

    public String getTradeStateDesc() {
        return tradeStateDesc;
    }

    public void setTradeStateDesc(String tradeStateDesc) {
        this.tradeStateDesc = tradeStateDesc;
    }

    public String getSuccessTime() {
        return successTime;
    }

    public void setSuccessTime(String successTime) {
        this.successTime = successTime;
    }

    /**
     * Null when the reply has no amount object, so callers need to check it before calling
     * getTotal().
     */
    public Amount getAmount() {
        return amount;
    }

    public void setAmount(Amount amount) {
        this.amount = amount;
    }

    public Payer getPayer() {
        return payer;
    }

    public void setPayer(Payer payer) {
        this.payer = payer;
    }

    public static class Amount implements Serializable {
        /**
         * A missing total reads as 0, which cannot be told apart from a zero amount.
         */
        private int total;
        private String currency;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }
    }

    public static class Payer implements Serializable {
        private String openid;

        public String getOpenid() {
            return openid;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }
    }
}
