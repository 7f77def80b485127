/*
 * Holds one advertisement's data: a single image and a list of images, the link it opens, an APK
 * download with package name and store, the AppGoods it sells and an expiry time. Each member is a
 * plain getter or setter with no checks, so any field may be null, or 0 for expireMillis, until it
 * is set.
 */
package com.velsario.carlicense.bean;

import java.io.Serializable;
import java.util.ArrayList;

@SuppressWarnings(value = {"unused"})
public class AdInfoBean implements Serializable {

    private String adId;
    /**
     * 广告图片
     */
    private String imgUrl;

    public ArrayList<String> getImgsUrl() {
        return imgsUrl;
    }

    public void setImgsUrl(ArrayList<String> imgsUrl) {
        this.imgsUrl = imgsUrl;
    }

    // The setter keeps the caller's list itself, so later changes the caller makes to that list
    // show through getImgsUrl.
    private ArrayList<String> imgsUrl;
    /**
     * 广告图片的跳转链接
     */
    private String adUrl;
    private String apkUrl;

    /**
     * 商品信息
     */
    private AppGoods appGoods;

    private String pkgStore;

    private String apkPkgName;

    public String getAdUrl() {
        return adUrl;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public AppGoods getAppGoods() {
        return appGoods;
    }

    public void setAppGoods(AppGoods appGoods) {
        this.appGoods = appGoods;
    }

    // Returns the stored value as is; it stays 0 until setExpireMillis is called.
    public long getExpireMillis() {
        return expireMillis;
    }

    public void setExpireMillis(long expireMillis) {
        this.expireMillis = expireMillis;
    }

    /**
     * 广告失效时间
     */
    private long expireMillis;

    // The field is a String, but callers only see it as a CharSequence here.
    public CharSequence getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public String getPkgStore() {
        return pkgStore;
    }

    public void setPkgStore(String pkgStore) {
        this.pkgStore = pkgStore;
    }

    public String getApkPkgName() {
        return apkPkgName;
    }

    public void setApkPkgName(String apkPkgName) {
        this.apkPkgName = apkPkgName;
    }

    // Returns the String id typed as CharSequence, as getImgUrl does.
    public CharSequence getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }
}
