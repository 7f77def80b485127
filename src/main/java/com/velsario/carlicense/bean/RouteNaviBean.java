/*
 * Passes a navigation result, made up of a way count, route length and time, between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor handle the same three ints
 * in the same order, and they must stay matched.
 */
package com.velsario.carlicense.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RouteNaviBean implements Parcelable {

    public int wayCount;
    /**
     * 导航线路长度
     */
    public int naviLength;
    /**
     * 导航时间
     */
    public int naviTime;

    /**
     * Reads the three ints in the order writeToParcel writes them; reordering one side would swap
     * the values.
     */
    public RouteNaviBean(Parcel in) {
        wayCount = in.readInt();
        naviLength = in.readInt();
        naviTime = in.readInt();
    }

    /**
     * Android requires this static field to be named CREATOR to rebuild instances.
     */
    public static final Creator<RouteNaviBean> CREATOR = new RouteNaviBeanCreator();

    public RouteNaviBean() {
    }

    public int getNaviLength() {
        return naviLength;
    }

    public int getNaviTime() {
        return naviTime;
    }

    public int getWayCount() {
        return wayCount;
    }

    public void setNaviLength(int naviLength) {
        this.naviLength = naviLength;
    }

    public void setNaviTime(int naviTime) {
        this.naviTime = naviTime;
    }

    public void setWayCount(int wayCount) {
        this.wayCount = wayCount;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are parceled.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(wayCount);
        parcel.writeInt(naviLength);
        parcel.writeInt(naviTime);
    }

    public static class RouteNaviBeanCreator implements Creator<RouteNaviBean> {
        @Override
        public RouteNaviBean createFromParcel(Parcel parcel) {
            return new RouteNaviBean(parcel);
        }

        @Override
        public RouteNaviBean[] newArray(int size) {
            return new RouteNaviBean[size];
        }
    }
}
