/*
 * Carries VIP display data between Android components as a Parcelable: days left, start and end
 * dates as text, a level and a tag. writeToParcel and the Parcel constructor must keep the same
 * field order (int, string, string, int, string), because a Parcel is read back in the order it
 * was written. CREATOR is the static field Android looks up to rebuild instances.
 */
package com.velsario.carlicense.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VipInfoBean implements Parcelable {

    public int leftDays;
    public String toDate;
    public String startDate;
    public int level;
    public String vipTag;

    /**
     * The empty constructor lets callers build an instance and fill it through the setters.
     */
    public VipInfoBean() {
    }

    public int getLeftDays() {
        return leftDays;
    }

    public void setLeftDays(int leftDays) {
        this.leftDays = leftDays;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }


    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getVipTag() {
        return vipTag;
    }

    public void setVipTag(String vipTag) {
        this.vipTag = vipTag;
    }

    /**********************  Parcelable *************************/

    @Override
    public int describeContents() {
        // 0 means the parcel contents include no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(@androidx.annotation.NonNull Parcel out, int flag) {
        out.writeInt(leftDays);
        out.writeString(toDate);
        out.writeString(startDate);
        out.writeInt(level);
        out.writeString(vipTag);
    }

    public static final Parcelable.Creator<VipInfoBean> CREATOR = new VipInfoCreator();

    public static class VipInfoCreator implements Parcelable.Creator<VipInfoBean> {
        @Override
        public VipInfoBean createFromParcel(Parcel in) {
            return new VipInfoBean(in);
        }

        @Override
        public VipInfoBean[] newArray(int size) {
            return new VipInfoBean[size];
        }
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. A new field has to go in the
     * same position in both methods.
     */
    public VipInfoBean(Parcel in) {

        leftDays = in.readInt();
        toDate = in.readString();
        startDate = in.readString();
        level = in.readInt();
        vipTag = in.readString();
    }
}
