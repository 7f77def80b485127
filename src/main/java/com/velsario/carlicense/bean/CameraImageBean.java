/*
 * Carries a creation time in milliseconds and one imgUrls string, both read and written through
 * plain getters and setters.
 */
package com.velsario.carlicense.bean;

import java.io.Serializable;

public class CameraImageBean implements Serializable {

    public long createMillis;
    public String imgUrls;

    public long getCreateMillis() {
        return createMillis;
    }

    public String getImgUrls() {
        return imgUrls;
    }

    public void setCreateMillis(long createMillis) {
        this.createMillis = createMillis;
    }

    public void setImgUrls(String imgUrls) {
        this.imgUrls = imgUrls;
    }
}
