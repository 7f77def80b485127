/*
 * Describes one VIP price option: the current fee, a crossed-out original fee, a number of days
 * and a time label. Display strings are built from the int fees through NaviUtils.formatRatio.
 */
package com.velsario.carlicense.bean;

import java.io.Serializable;

import app.navigation.util.NaviUtils;

public class VipPriceBean implements Serializable {

    private int id;
    public int fee;
    private int days;

    public String feeShowText;
    public String time;
    public int crossFee;

    public VipPriceBean() {
    }

    public int getCrossFee() {
        return crossFee;
    }

    public void setCrossFee(int crossFee) {
        this.crossFee = crossFee;
    }

    public String getFeeShowText() {
        // Built on each call from time, the formatted fee and the yuan character. The feeShowText
        // field written by the setter is not read here.
        return getTime() + NaviUtils.formatRatio(fee) + "元";
    }

    public void setFeeShowText(String feeShowText) {
        this.feeShowText = feeShowText;
    }

    public int getFee() {
        return fee;
    }

    public void setFee(int fee) {
        this.fee = fee;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public String getCurrentFee() {
        return NaviUtils.formatRatio(fee);
    }

    public String getOriginFee() {
        // Prefixes the formatted crossFee with the yuan sign.
        return "￥" + NaviUtils.formatRatio(crossFee);
    }


    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Leaves id at 0; the five-argument constructor also sets id.
     */
    public VipPriceBean(int fee, int crossFee, int days, String time) {
        this.fee = fee;
        this.crossFee = crossFee;
        this.days = days;
        this.time = time;
    }

    public VipPriceBean(int id, int fee, int crossFee, int days, String time) {
        this.id = id;
        this.fee = fee;
        this.crossFee = crossFee;
        this.days = days;
        this.time = time;
    }
}
