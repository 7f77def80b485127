/*
 * Record of a location count, locTimes, with its id and its creation and update timestamps. All
 * are kept as public fields with matching accessors.
 */
package com.velsario.carlicense.bean;

import java.io.Serializable;

public class TrafficLocationTimesBean implements Serializable {

    /**
     * createUts : long
     * id : int
     * locTimes : int
     * updateUts : long
     */

    public long createUts;
    public int id;
    /**
     * Plain int with no bounds check, so any value the source sends is stored as is.
     */
    public int locTimes;
    public long updateUts;

    public long getCreateUts() {
        return createUts;
    }

    public int getId() {
        return id;
    }

    public int getLocTimes() {
        return locTimes;
    }

    public long getUpdateUts() {
        return updateUts;
    }

    public void setCreateUts(long createUts) {
        this.createUts = createUts;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLocTimes(int locTimes) {
        this.locTimes = locTimes;
    }

    public void setUpdateUts(long updateUts) {
        this.updateUts = updateUts;
    }
}
