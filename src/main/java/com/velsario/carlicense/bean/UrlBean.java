/*
 * Link entry with an id, title, description, url and millis value, made Parcelable so it can be
 * carried in an Intent or Bundle. The Parcel constructor reads id, title, desc, url and millis in
 * the same order writeToParcel writes them. That order differs from the declaration order and must
 * be kept the same in both places.
 */
package com.velsario.carlicense.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UrlBean implements Parcelable {

    /**
     * desc : string
     * id : string
     * millis : 0
     * title : string
     * url : string
     */

    public String desc;
    public String id;
    public long millis;
    public String title;
    public String url;

    /**
     * The order is id, title, desc, url, then millis, mirroring writeToParcel, not the field
     * declarations above.
     */
    public UrlBean(Parcel in) {
        id = in.readString();
        title = in.readString();
        desc = in.readString();
        url = in.readString();
        millis = in.readLong();
    }

    /**
     * Android requires this static field to be named CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<UrlBean> CREATOR = new UrlBeanCreator();

    public String getDesc() {
        return desc;
    }

    public String getId() {
        return id;
    }

    public long getMillis() {
        return millis;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMillis(long millis) {
        this.millis = millis;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(id);
        parcel.writeString(title);
        parcel.writeString(desc);
        parcel.writeString(url);
        parcel.writeLong(millis);
    }

    public static class UrlBeanCreator implements Creator<UrlBean> {
        @Override
        public UrlBean createFromParcel(Parcel parcel) {
            return new UrlBean(parcel);
        }

        @Override
        public UrlBean[] newArray(int size) {
            return new UrlBean[size];
        }
    }
}
