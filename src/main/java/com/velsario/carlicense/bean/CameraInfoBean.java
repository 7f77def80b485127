/*
 * Serializable holder of one camera's id, name, type and text, reached only through getters and
 * setters. A fresh instance holds 0 and null.
 */
package com.velsario.carlicense.bean;

import java.io.Serializable;

/**
 * Camera named in a review message list.
 */
public class CameraInfoBean implements Serializable {

    /**
     * A plain int, so a missing id reads as 0 rather than null.
     */
    private int cameraId;
    private String name;
    private int type;
    private String text;

    public int getCameraId() {
        return cameraId;
    }

    public void setCameraId(int cameraId) {
        this.cameraId = cameraId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
