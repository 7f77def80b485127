/*
 * Holds a camera's bullet-comment list together with the user's own entries, two counters and a
 * millis value, all as one Serializable object.
 */
package com.velsario.carlicense.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TrafficCameraWithDanMu implements Serializable {
    /**
     * Both lists start as empty ArrayLists so readers can iterate them without a null check. The
     * setters can still replace them with any list, including null.
     */
    public List<CameraDiscussBean> listDanMu = new ArrayList<>();
    public List<CameraDiscussBean> myAction  = new ArrayList<>();
    public int countOk;
    public int countNo;
    public long millis;

    public int getCountNo() {
        return countNo;
    }

    public int getCountOk() {
        return countOk;
    }

    public List<CameraDiscussBean> getListDanMu() {
        return listDanMu;
    }

    public long getMillis() {
        return millis;
    }

    public List<CameraDiscussBean> getMyAction() {
        return myAction;
    }

    public void setCountNo(int countNo) {
        this.countNo = countNo;
    }

    public void setCountOk(int countOk) {
        this.countOk = countOk;
    }

    public void setListDanMu(List<CameraDiscussBean> listDanMu) {
        this.listDanMu = listDanMu;
    }

    public void setMillis(long millis) {
        this.millis = millis;
    }

    public void setMyAction(List<CameraDiscussBean> myAction) {
        this.myAction = myAction;
    }
}
