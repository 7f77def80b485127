/*
 * Groups the data for one traffic camera: a CameraImageBean record, two counters, the review list
 * and the current user's own entries, plus a millis value. It is a plain Serializable holder whose
 * public fields are also exposed through getters and setters. Unlike TrafficCameraWithDanMu, its
 * lists start as null.
 */
package com.velsario.carlicense.bean;

import java.io.Serializable;
import java.util.List;

public class TrafficCameraDetail implements Serializable {

    public CameraImageBean dataCamera;

    /**
     * These counters are stored separately, and nothing here keeps them in step with the lists.
     */
    public int countOk;
    public int countNo;

    /**
     * Null unless a deserializer or setter supplies a list, so callers need a null check before
     * iterating.
     */
    public List<CameraDiscussBean> listReviews;
    public List<CameraDiscussBean> myAction;
    public long millis;

    public int getCountNo() {
        return countNo;
    }

    public int getCountOk() {
        return countOk;
    }

    public CameraImageBean getDataCamera() {
        return dataCamera;
    }

    public List<CameraDiscussBean> getListReviews() {
        return listReviews;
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

    public void setDataCamera(CameraImageBean dataCamera) {
        this.dataCamera = dataCamera;
    }

    public void setListReviews(List<CameraDiscussBean> listReviews) {
        this.listReviews = listReviews;
    }

    public void setMillis(long millis) {
        this.millis = millis;
    }

    public void setMyAction(List<CameraDiscussBean> myAction) {
        this.myAction = myAction;
    }
}
