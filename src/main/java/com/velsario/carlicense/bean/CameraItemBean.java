/*
 * Models one camera activity item: an id, a latitude/longitude pair, text, an int type, a creation
 * time and an action value. It implements Parcelable so it can pass between Android components.
 * The Parcel constructor and writeToParcel must keep the same field order. Two derived getters
 * build a content path and a formatted date.
 */
package com.velsario.carlicense.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.util.CommonUtils;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * @Description: 摄像头动态
 */
public class CameraItemBean implements Parcelable {

    public int cameraId;
    public double lat;
    public double lng;
    public String text;
    public int type;
    public long createTime;

    /**
     * action is excluded from fastjson output but still written into the Parcel, so it survives
     * passing between components but not JSON serialization.
     */
    @JSONField(serialize = false)
    public int action;

    public CameraItemBean() {
    }

    public CameraItemBean(int cameraId, double lat, double lng, String text, int type, long createTime, int action) {
        this.cameraId = cameraId;
        this.lat = lat;
        this.lng = lng;
        this.text = text;
        this.type = type;
        this.createTime = createTime;
        this.action = action;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: cameraId, lat, lng, text, type,
     * createTime, action. Any change to one side must be mirrored on the other, or values land in
     * the wrong fields.
     */
    public CameraItemBean(Parcel in) {
        cameraId = in.readInt();
        lat = in.readDouble();
        lng = in.readDouble();
        text = in.readString();
        type = in.readInt();
        createTime = in.readLong();
        action = in.readInt();
    }

    /**
     * Android uses this CREATOR to rebuild instances and arrays from a Parcel. It delegates to the
     * Parcel constructor.
     */
    public static final Creator<CameraItemBean> CREATOR = new Creator<CameraItemBean>() {
        @Override
        public CameraItemBean createFromParcel(Parcel in) {
            return new CameraItemBean(in);
        }

        @Override
        public CameraItemBean[] newArray(int size) {
            return new CameraItemBean[size];
        }
    };

    public int getAction() {
        return action;
    }

    public int getCameraId() {
        return cameraId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getDisplayContent() {
        // Builds a relative path from the id alone. Example: cameraId 12 gives
        // "/content/?12.html".
        return "/content/?" + cameraId + ".html";
    }

    public String getDisplayCreateDate() {
        // Formats createTime as a date only, with no time of day, using the 年月日 pattern through
        // CommonUtils.
        return CommonUtils.formatDate(createTime, "yyyy年MM月dd日");
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setCameraId(int cameraId) {
        this.cameraId = cameraId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // The write order here is the contract read back by the Parcel constructor.
        dest.writeInt(cameraId);
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        dest.writeString(text);
        dest.writeInt(type);
        dest.writeLong(createTime);
        dest.writeInt(action);
    }
}
