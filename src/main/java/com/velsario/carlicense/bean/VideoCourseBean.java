/*
 * Describes one video course for display through Android data binding: title, description, cover
 * image URL, link, timestamp and length in seconds. A static binding adapter loads images, and a
 * derived getter turns the length into duration text.
 */
package com.velsario.carlicense.bean;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import app.util.CommonUtils;
import app.util.ImageLoader;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class VideoCourseBean implements Serializable {

    public String title;
    public String descr;
    public String imgUrl;
    public long millis;
    public String webUrl;
    public int seconds;

    /**
     * Data binding calls this static adapter for any view whose layout sets the imageUrl
     * attribute. The adapter passes the view and the URL to ImageLoader.
     */
    @JSONField(serialize = false)
    @BindingAdapter("imageUrl")
    public static void loadImage(ImageView view, String imageUrl) {
        ImageLoader.loadImageInto(view, imageUrl);
    }

    public String getDescr() {
        return descr;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public long getMillis() {
        return millis;
    }

    public String getTitle() {
        return title;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setMillis(long millis) {
        this.millis = millis;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public int getSeconds() {
        return seconds;
    }

    /**
     * Duration text derived from seconds by CommonUtils.formatDuration; serialize = false keeps it
     * out of JSON output.
     */
    @JSONField(serialize = false)
    public String getDetailTime() {
        return CommonUtils.formatDuration(seconds);
    }
}
