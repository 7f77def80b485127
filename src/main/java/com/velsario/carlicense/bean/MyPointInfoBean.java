/*
 * Describes one map point around an AMap PoiItem, with a distance, a count of further items, a
 * selection flag and an int type. It extends BaseObservable for data binding and implements
 * Parcelable for passing between components. The Parcel constructor and writeToParcel must keep
 * the same field order.
 */
package com.velsario.carlicense.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;

import com.amap.api.services.core.PoiItem;

import app.navigation.util.NaviUtils;

public class MyPointInfoBean extends BaseObservable implements Parcelable {

    public float distance;
    public int moreNum;
    public PoiItem poiItem;
    public boolean selected;
    public int type;

    public MyPointInfoBean() {
    }

    public MyPointInfoBean(Parcel in) {
        distance = in.readFloat();
        moreNum = in.readInt();
        // The nested PoiItem is read with its own class loader so that its Parcelable creator can
        // be found when it is rebuilt.
        poiItem = in.readParcelable(PoiItem.class.getClassLoader());
        // selected travels as a single byte: 1 for true, 0 for false. Any nonzero byte reads back
        // as true.
        selected = in.readByte() != 0;
        type = in.readInt();
    }

    public static final Creator<MyPointInfoBean> CREATOR = new Creator<MyPointInfoBean>() {
        @Override
        public MyPointInfoBean createFromParcel(Parcel in) {
            return new MyPointInfoBean(in);
        }

        @Override
        public MyPointInfoBean[] newArray(int size) {
            return new MyPointInfoBean[size];
        }
    };

    public float getDistance() {
        return distance;
    }

    public String getDistanceNew() {
        // Returns distance as display text through NaviUtils.formatDistance, while getDistance
        // returns the raw float.
        return NaviUtils.formatDistance(distance);
    }

    public int getMoreNum() {
        return moreNum;
    }

    public PoiItem getPoiItem() {
        return poiItem;
    }

    public int getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setMoreNum(int moreNum) {
        this.moreNum = moreNum;
    }

    public void setPoiItem(PoiItem poiItem) {
        this.poiItem = poiItem;
    }

    /**
     * This setter only stores the value and sends no change notification.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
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
        // The write order must match the Parcel constructor: distance, moreNum, poiItem, selected,
        // type. The flags are passed on to the nested PoiItem.
        dest.writeFloat(distance);
        dest.writeInt(moreNum);
        dest.writeParcelable(poiItem, flags);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeInt(type);
    }
}
