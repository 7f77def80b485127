/*
 * Room entity for the MyLocation table that stores one map point per row: tracked positions,
 * user-added markers and the stops of a saved route, told apart by pointKind. Its single composite
 * index runs routeId, times, lat, lng, so lookups that constrain routeId can use it as a leading
 * prefix. A new instance stamps its userId from UserManager and its creation time, and route stops
 * keep their place through indexOrder. RoutePath carries such points in its points list and
 * parcels them with this class's CREATOR. The class also serves fastjson, where getters marked
 * serialize=false stay out of the JSON, and a set of alias accessors maps other names onto the
 * same fields.
 */
package com.velsario.carlicense.database.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.alibaba.fastjson.annotation.JSONField;
import com.velsario.carlicense.bean.PointKindType;

import user.UserManager;

/**
 * 实体类，个人定位点记录跟自定义点标记
 */
@Entity(tableName = "MyLocation", indices = @Index({"routeId", "times", "lat", "lng"}))
public class MyLocation implements Parcelable {
    // With autoGenerate, a locationId of 0 on insert is treated as unset and SQLite assigns the
    // next id; a non-zero value is stored as given.
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id") public int locationId;

    //userId用于登录后账号关联使用
    public String userId;

    /**
     * 类型为{@link PointKindType}
     * 定位点类型：收藏/添加/定位/路径
     */
    public int pointKind;

    /**
     * 标题
     */
    public String title;
    /**
     * 描述
     */
    @ColumnInfo(name = "description") public String desc;

    /**
     * 纬度值
     */
    public double lat;
    /**
     * 经度值
     */
    public double lng;

    /**
     * 时间
     */
    @ColumnInfo(name = "createTime") public long timeMillis;

    /**
     * 是否为当前定位点
     */
    @JSONField(serialize = false)
    @ColumnInfo(name = "isCurLocation") public boolean currentLocation;

    // Parceled and printed by toString alongside pointKind, but no accessor in this class reads or
    // writes it.
    public int pointType;

    // Filled by setPointId or its alias setPoiId.
    public String pointId;

    /**
     * 路径id
     */
    public String routeId;
    /**
     * 在地图中搜索的次数
     */
    public int times;
    /**
     * 在道路中的顺序下标
     */
    public int indexOrder;
    //拓展字段，存放key-value类型json数据
    @ColumnInfo(name = "extend") public String ext;

    /**
     * 表示当前点到我所在位置的距离
     */
    public float distance;

    /**
     * 构造类
     */
    public MyLocation() {
        // Runs only for objects built in code; the Parcel constructor does not call it, so an
        // unparceled copy keeps the sender's userId and timestamp instead of fresh ones.
        this.userId = UserManager.getInstance().getUserId();
        timeMillis = System.currentTimeMillis();
    }


    public long getTimeMillis() {
        return timeMillis;
    }

    /**
     * 描述信息
     */
    public String getDesc() {
        return desc;
    }

    public int getLocationId() {
        return locationId;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * 纬度值
     */
    public double getLatitude() {
        return lat;
    }

    /**
     * 经度值
     */
    public double getLongitude() {
        return lng;
    }

    /**
     * 点位种类
     * 例如：收藏点、轨迹点、自定义位置点等具体对应{@link PointKindType}
     */
    public int getPointKind() {
        return pointKind;
    }

    /**
     * 路径id
     */
    public String getRouteId() {
        return routeId;
    }

    /**
     * 在地图中搜索的次数
     */
    public int getTimes() {
        return times;
    }

    /**
     * 标题
     */
    public String getTitle() {
        return title;
    }

    // The field is kept out of JSON by its annotation but is still stored in the isCurLocation
    // column and parceled as one byte.
    public boolean isCurrentLocation() {
        return currentLocation;
    }

    public void setCurrentLocation(boolean currentLocation) {
        this.currentLocation = currentLocation;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }


    public void setIndexOrder(int indexOrder) {
        this.indexOrder = indexOrder;
    }

    public void setLatitude(double latitude) {
        this.lat = latitude;
    }

    public void setLongitude(double longitude) {
        this.lng = longitude;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    public void setPointKind(int pointKind) {
        this.pointKind = pointKind;
    }

    // Copies kindType.type into pointKind; a null kindType throws NullPointerException.
    public void setPointKindFromType(PointKindType kindType) {
        this.pointKind = kindType.type;
    }

    @Override
    public String toString() {
        // Labels are not the field or column names: locationId prints as _id, timeMillis as millis
        // and currentLocation as isCurrLoc.
        return "MyPoi{" +
                "_id=" + locationId +
                ", userId='" + userId + '\'' +
                ", pointId='" + pointId +
                ", latitude=" + lat +
                ", longitude=" + lng +
                ", pointType=" + pointType +
                ", pointKind=" + pointKind +
                ", routeId='" + routeId + '\'' +
                ", indexOrder=" + indexOrder +
                ", title='" + title + '\'' +
                ", desc='" + desc + '\'' +
                ", times=" + times +
                ", millis=" + timeMillis +
                ", ext='" + ext + '\'' +
                ", distance=" + distance +
                ", isCurrLoc=" + currentLocation +
                '}';
    }

    /**
     * 路径id
     */
    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    /**
     * 在地图中搜索的次数
     */
    public void setTimes(int times) {
        this.times = times;
    }

    /**
     * 标题
     */
    public void setTitle(String title) {
        this.title = title;
    }

    // Names used by ItemSelectPointBindingImpl and SelectPointViewModel; kept out of the JSON.
    @JSONField(serialize = false) public int getId() { return locationId; }
    // These aliases read and write the stored fields directly: description is desc, poiId is
    // pointId and address is desc again.
    @JSONField(serialize = false) public String getDescription() { return desc; }
    @JSONField(serialize = false) public boolean isCurrentPoint() { return currentLocation; }
    public void setPoiId(String poiId) { setPointId(poiId); }
    public void setAddress(String address) { setDesc(address); }
    // Use count is the search counter times, so setUseCount and setTimes change the same value.
    @JSONField(serialize = false) public int getUseCount() { return times; }
    public void setUseCount(int useCount) { setTimes(useCount); }
    // Order number is pointKind itself, so setOrderNum also changes what kind of point this is.
    @JSONField(serialize = false) public int getOrderNum() { return pointKind; }
    public void setOrderNum(int orderNum) { setPointKind(orderNum); }
    // Rank is timeMillis, the creation time in milliseconds.
    @JSONField(serialize = false) public long getRank() { return timeMillis; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sixteen values go out in this order, which differs from the field declarations; the
        // Parcel constructor must read the same sequence, and RoutePath depends on it when it
        // parcels its points list.
        dest.writeInt(this.locationId);
        dest.writeString(this.userId);
        dest.writeString(this.pointId);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lng);
        dest.writeInt(this.pointType);
        dest.writeInt(this.pointKind);
        dest.writeString(this.routeId);
        dest.writeInt(this.indexOrder);
        dest.writeString(this.title);
        dest.writeString(this.desc);
        dest.writeInt(this.times);
        dest.writeLong(this.timeMillis);
        dest.writeString(this.ext);
        // distance has no @Ignore, so besides travelling in the parcel it is also a stored column.
        dest.writeFloat(this.distance);
        // The flag goes out as byte 1 or 0, and the reader treats any non-zero byte as true.
        dest.writeByte(this.currentLocation ? (byte) 1 : (byte) 0);
    }

    /**
     * 用户身份uid
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    // Assigns every field straight from the parcel without touching UserManager; reads must stay
    // in writeToParcel's order, as one misplaced readString would shift all following values.
    public MyLocation(Parcel in) {
        this.locationId = in.readInt();
        this.userId = in.readString();
        this.pointId = in.readString();
        this.lat = in.readDouble();
        this.lng = in.readDouble();
        this.pointType = in.readInt();
        this.pointKind = in.readInt();
        this.routeId = in.readString();
        this.indexOrder = in.readInt();
        this.title = in.readString();
        this.desc = in.readString();
        this.times = in.readInt();
        this.timeMillis = in.readLong();
        this.ext = in.readString();
        this.distance = in.readFloat();
        this.currentLocation = in.readByte() != 0;
    }

    // Used by Android to rebuild single instances and by RoutePath, through createTypedArrayList,
    // to rebuild its points list.
    public static final Creator<MyLocation> CREATOR = new Creator<MyLocation>() {
        @Override
        public MyLocation createFromParcel(Parcel source) {
            return new MyLocation(source);
        }

        @Override
        public MyLocation[] newArray(int size) {
            return new MyLocation[size];
        }
    };
}
