package com.velsario.carlicense.bean;

import java.io.Serializable;
import java.util.ArrayList;

@SuppressWarnings(value = {"unused"})
public class AdInfoBean implements Serializable {

    private CharSequence adId;
    /**
     * 广告图片
     */
    private CharSequence imgUrl;

    // Returns the stored list itself, not a copy, and null when it was never filled. There is no
    // setter for this field.
    public ArrayList<String> getImgsUrl() {
        return imgsUrl;
    }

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

    // Has no setter here and reads 0 when never filled.
    public long getExpireMillis() {
        return expireMillis;
    }

    /**
     * 广告失效时间
     */
    private long expireMillis;

    public CharSequence getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(CharSequence imgUrl) {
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

    public CharSequence getAdId() {
        return adId;
    }

    public void setAdId(CharSequence adId) {
        this.adId = adId;
    }
}
