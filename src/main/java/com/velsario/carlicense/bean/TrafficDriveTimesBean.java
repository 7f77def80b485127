/*
 * Record of a user's drive count, with creation and update timestamps, an id, a month and a flag
 * for whether a payment record exists. All of these are public fields with matching accessors.
 */
package com.velsario.carlicense.bean;

import java.io.Serializable;

public class TrafficDriveTimesBean implements Serializable {

    /**
     * createUts : long
     * driveTimes : int
     * hasPayRecord : bool
     * id : int
     * updateUts : long
     * userId : int
     */

    public long createUts;
    public int driveTimes;
    /**
     * The getter is named isHasPayRecord and pairs with setHasPayRecord.
     */
    public boolean hasPayRecord;
    public int id;

    /**
     * month is not in the field sketch above, but it is read and written like the other fields.
     */
    public int month;
    public long updateUts;
    public int userId;

    public long getCreateUts() {
        return createUts;
    }

    public int getDriveTimes() {
        return driveTimes;
    }

    public int getId() {
        return id;
    }

    public int getMonth() {
        return month;
    }

    public long getUpdateUts() {
        return updateUts;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isHasPayRecord() {
        return hasPayRecord;
    }

    public void setCreateUts(long createUts) {
        this.createUts = createUts;
    }

    public void setDriveTimes(int driveTimes) {
        this.driveTimes = driveTimes;
    }

    public void setHasPayRecord(boolean hasPayRecord) {
        this.hasPayRecord = hasPayRecord;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setUpdateUts(long updateUts) {
        this.updateUts = updateUts;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
