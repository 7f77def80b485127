/*
 * Records one invited friend: their user id, a millisecond time and a count of VIP months.
 * getFormatTime renders the time, and toString prints all three fields for logs.
 */
package com.velsario.carlicense.bean;

import app.util.CommonUtils;

import java.io.Serializable;

public class InviteFriendBean implements Serializable {

    public String userId;
    public long millis;
    public int vipMonth;

    public InviteFriendBean() {

    }

    /**
     * Unlike the date-only formatters in other beans, this pattern includes hours, minutes and
     * seconds.
     */
    public String getFormatTime() {
        return CommonUtils.formatDate(millis, "yyyy-MM-dd HH:mm:ss");
    }

    public long getMillis() {
        return millis;
    }

    public String getUserId() {
        return userId;
    }

    public int getVipMonth() {
        return vipMonth;
    }

    public void setMillis(long millis) {
        this.millis = millis;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVipMonth(int vipMonth) {
        this.vipMonth = vipMonth;
    }

    @Override
    public String toString() {
        // The label printed is "FriendInvited", not the class name.
        return "FriendInvited{" +
                "userId='" + userId + '\'' +
                ", millis=" + millis +
                ", vipMonth=" + vipMonth +
                '}';
    }
}
