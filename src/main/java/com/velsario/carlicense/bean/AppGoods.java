/*
 * Holds one goods entry (key, value, goods id, appSimple text and a showToast flag) behind the
 * IAppGoods getters, with plain setters that store each value unchanged.
 */
package com.velsario.carlicense.bean;

import java.io.Serializable;

/**
 * 商品信息
 */
public class AppGoods implements IAppGoods, Serializable {

    /**
     * Fields stay null, or 0 for showToast, until set.
     */
    private String value;
    private String appSimple;
    private String key;
    private int showToast;

    @Override
    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public int getShowToast() {
        return showToast;
    }

    public void setShowToast(int showToast) {
        this.showToast = showToast;
    }

    @Override
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public CharSequence getAppSimple() {
        return appSimple;
    }

    public void setAppSimple(String appSimple) {
        this.appSimple = appSimple;
    }

    /**
     * Like the fields above, goodsId stays null until setGoodsId is called.
     */
    private String goodsId;

    @Override
    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
