/*
 * Room entity for one camera point in the CameraPosition table, with separate indexes on cameraId,
 * on the lat/lng pair and on type, that also implements Parcelable so instances can be passed
 * through a Parcel. Five fields are stored under other column names: label in extend, maxSpeed in
 * index, updateTime in createTime, imageUrl in name and description in text, so raw queries must
 * use the column names. writeToParcel and the Parcel constructor handle the same nine values in
 * the same order and must be changed together.
 */
package com.velsario.carlicense.database.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

@Entity(tableName = "CameraPosition",
        indices = {
                @Index(value = "cameraId"),
                @Index(value = {"lat", "lng"}),
                @Index(value = "type")
        }
)

public class CameraPosition implements Parcelable {

    @PrimaryKey
    public int cameraId;
    @ColumnInfo(name = "extend") public String label;
    @ColumnInfo(name = "index") public int maxSpeed;
    public double lat;
    public double lng;
    @ColumnInfo(name = "createTime") public long updateTime;
    @ColumnInfo(name = "name") public String imageUrl;
    @ColumnInfo(name = "text") public String description;
    public int type;
    // Parameter names match the field names, which lets Room build rows through this constructor;
    // the Parcel constructor below is the only other way to create an instance.
    public CameraPosition(int cameraId, String label , int maxSpeed,double lat, double lng, long updateTime, String imageUrl, String description, int type) {
        this.cameraId =cameraId;
        this.label = label;
        this.maxSpeed = maxSpeed;
        this.lat = lat;
        this.lng = lng;
        this.updateTime = updateTime;
        this.imageUrl = imageUrl;
        this.description = description;
        this.type = type;
    }

    public int getCameraId() {
        return cameraId;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public double getLat() {
        return lat;
    }




    @Override
    public int describeContents() {
        return 0;
    }

    public double getLng() {
        return lng;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDescription() {
        return description;
    }

    public int getType() {
        return type;
    }

    // Names used by CameraSearchViewModel: the name column and the key.
    public String getName() { return imageUrl; }
    // Same value as getCameraId.
    public int getId() { return cameraId; }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        // The order here is the wire format: the Parcel constructor reads back in exactly this
        // sequence, so adding or moving a write without the matching read shifts every later
        // value, for example lat would be read into lng.
        parcel.writeInt(cameraId);
        parcel.writeString(label);
        parcel.writeInt(maxSpeed);
        parcel.writeDouble(lat);
        parcel.writeDouble(lng);
        parcel.writeLong(updateTime);
        parcel.writeString(imageUrl);
        parcel.writeString(description);
        parcel.writeInt(type);
    }

    // Android looks up this static field to rebuild instances, including arrays of them; single
    // instances are delegated to the Parcel constructor.
    public static final Creator<CameraPosition> CREATOR = new Creator<CameraPosition>() {
        @Override
        public CameraPosition createFromParcel(Parcel source) {
            return new CameraPosition(source);
        }

        @Override
        public CameraPosition[] newArray(int size) {
            return new CameraPosition[size];
        }
    };


    public CameraPosition(Parcel parcel){
        this.cameraId = parcel.readInt();
        this.label = parcel.readString();
        this.maxSpeed = parcel.readInt();
        this.lat = parcel.readDouble();
        this.lng = parcel.readDouble();
        this.updateTime = parcel.readLong();
        this.imageUrl = parcel.readString();
        this.description = parcel.readString();
        this.type = parcel.readInt();
    }
}
