/*
 * Carries the data for an app update notice: title, description, image, APK address, the new
 * version name, a minimum version and two kinds of update type. A second group of hint fields
 * (title, description, type and version) is kept apart from the update fields. The class only
 * stores values and has no logic, so every int reads 0 and every reference reads null until it is
 * set.
 */
package com.velsario.carlicense.bean;

import java.io.Serializable;

public class AppUpdateBean implements Serializable {


    private String desc;
    /**
     * Declared as CharSequence, unlike the String fields. Java serialization of this bean throws
     * NotSerializableException if the stored object's class does not implement Serializable; a
     * String does.
     */
    private CharSequence imgUrl;
    private int type;
    private int updateType;

    private int hintType;
    /**
     * Same CharSequence typing as imgUrl, so whatever is stored here must also be Serializable for
     * the bean to serialize.
     */
    private CharSequence hintTitle;

    public CharSequence getHintTitle() {
        return hintTitle;
    }

    public void setHintTitle(CharSequence hintTitle) {
        this.hintTitle = hintTitle;
    }

    public CharSequence getHintDesc() {
        return hintDesc;
    }
    public void setHintDesc(CharSequence hintDesc) {
        this.hintDesc = hintDesc;
    }

    /**
     * Third CharSequence field; the same Serializable rule as imgUrl applies.
     */
    private CharSequence hintDesc;

    public int getUpdateType() {
        return updateType;
    }

    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public CharSequence getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(CharSequence imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    private String apkUrl;

    /**
     * An int version number, while newVersion is a free-form String, so the two cannot be compared
     * without parsing newVersion.
     */
    public int getMinVersion() {
        return minVersion;
    }

    public void setMinVersion(int minVersion) {
        this.minVersion = minVersion;
    }

    private int minVersion;

    public String getNewVersion() {
        return newVersion;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }

    /**
     * Stored as text, unlike the int minVersion and hintVersion.
     */
    private String newVersion;

    public int getHintVersion() {
        return hintVersion;
    }

    public void setHintVersion(int hintVersion) {
        this.hintVersion = hintVersion;
    }

    public int getHintType() {
        return hintType;
    }

    public void setHintType(int hintType) {
        this.hintType = hintType;
    }

    private int hintVersion;//提示升级的版本号

}
