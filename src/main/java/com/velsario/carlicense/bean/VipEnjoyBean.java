/*
 * Holds a text line and an appended text for one entry of the kind listed in VipCostBean's
 * enjoysFirst.
 */
package com.velsario.carlicense.bean;

import java.io.Serializable;

public class VipEnjoyBean implements Serializable {

    public String text;
    public String append;

    public String getAppend() {
        return append;
    }

    public void setAppend(String append) {
        this.append = append;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

}
