/*
 * Bundles a camera list, its bullet-comment review list and a number into one Serializable object.
 * Both lists start as null until they are set.
 */
package com.velsario.carlicense.bean;

import java.io.Serializable;
import java.util.List;

public class TrafficCameraMessage implements Serializable {
    /**
     * 监控列表
     */
    public List<CameraInfoBean> cameraList;
    /**
     * 弹幕列表
     */
    public List<CameraDiscussBean> reviewList;

    /**
     * Set and read only through its accessors here; nothing in this class derives it from either
     * list.
     */
    public int number;

    public List<CameraInfoBean> getCameraList() {
        return cameraList;
    }

    public int getNumber() {
        return number;
    }

    public List<CameraDiscussBean> getReviewList() {
        return reviewList;
    }

    public void setCameraList(List<CameraInfoBean> cameraList) {
        this.cameraList = cameraList;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setReviewList(List<CameraDiscussBean> reviewList) {
        this.reviewList = reviewList;
    }
}
