package com.velsario.carlicense.bean;

import java.io.Serializable;

/**
 * Small count/state record: the paid-route download count posted on "pay_route_dl_count", and the
 * data of plain replies.
 */
public class BasicDataBean implements Serializable {

    private String id;
    private int count;
    private boolean state;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }
}
