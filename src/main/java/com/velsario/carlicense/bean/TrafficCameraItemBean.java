/*
 * Response wrapper holding a status code, a millis value and the CameraItemBean list, kept as
 * public fields with getters and setters so a JSON mapper can fill it.
 */
package com.velsario.carlicense.bean;

import java.io.Serializable;
import java.util.List;

public class TrafficCameraItemBean implements Serializable {

    /**
     * code : 0
     * data : []
     * millis : 0
     */

    public int code;
    public long millis;
    /**
     * Remains null when the response omits the list. The setter stores the passed list itself and
     * does not make a copy.
     */
    public List<CameraItemBean> data;

    public int getCode() {
        return code;
    }

    public List<CameraItemBean> getData() {
        return data;
    }

    public long getMillis() {
        return millis;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<CameraItemBean> data) {

        this.data = data;
    }

    public void setMillis(long millis) {
        this.millis = millis;
    }
}
