/*
 * Describes one notice to show: title, description, two button labels, an optional url, a type, an
 * amount, a time and click behavior. Every value is exposed through getters and setters. Only two
 * fields start with non-default values: cancelable is false and clickDismiss is true.
 */
package com.velsario.carlicense.bean;

import java.io.Serializable;

public class NoticeBean implements Serializable {

    public long millis;

    /**
     * Explicitly false, so a notice cannot be cancelled unless a caller or deserializer sets it to
     * true.
     */
    public boolean cancelable = false;
    public String desc;
    public boolean clickDismiss;
    public String leftBtn;
    public String rightBtn;
    public String title;
    public int type;
    public String url;
    public int amount;
    /**
     * clickFinish is an int, not a boolean like clickDismiss, so callers decide which of its
     * values count.
     */
    public int clickFinish;

    /**
     * Sets clickDismiss to true before any deserializer or caller runs. Input that omits the field
     * therefore keeps true, while Java's default would have been false.
     */
    public NoticeBean() {
        clickDismiss = true;
    }

    public int getAmount() {
        return amount;
    }

    public int getClickFinish() {
        return clickFinish;
    }

    public String getDesc() {
        return desc;
    }

    public String getLeftBtn() {
        return leftBtn;
    }

    public long getMillis() {
        return millis;
    }

    public String getRightBtn() {
        return rightBtn;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public boolean isClickDismiss() {
        return clickDismiss;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setClickDismiss(boolean clickDismiss) {
        this.clickDismiss = clickDismiss;
    }

    public void setClickFinish(int clickFinish) {
        this.clickFinish = clickFinish;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setLeftBtn(String leftBtn) {
        this.leftBtn = leftBtn;
    }

    public void setMillis(long millis) {
        this.millis = millis;
    }

    public void setRightBtn(String rightBtn) {
        this.rightBtn = rightBtn;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
