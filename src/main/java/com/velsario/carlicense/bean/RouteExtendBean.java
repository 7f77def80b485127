/*
 * Wraps a single int pay value, 0 until set, with a getter and setter.
 */
package com.velsario.carlicense.bean;

import java.io.Serializable;

/**
 * @Description: 路线规划扩展
 */
public class RouteExtendBean implements Serializable {

    public int pay;

    public int getPay() {
        return pay;
    }

    public void setPay(int pay) {
        this.pay = pay;
    }
}
