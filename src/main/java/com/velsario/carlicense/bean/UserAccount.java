/*
 * Holds one user's account, profile, WeChat binding and VIP data as a fastjson and Serializable
 * bean, and derives VIP durations and an activity score from it. The VIP checks share state:
 * fetchVipLeftMillis fills currMillis with the clock when it is 0, and isBeOverdue and
 * obtainPayVip both build on it. Setting currMillis first, directly or through setVipDatas,
 * therefore fixes the instant they measure against. Counters such as loginTimes, driveTimes and
 * dayCountUsed start at -1 and are kept out of JSON output. obtainUserActiveLevel combines them
 * with a navigation count read from preferences.
 */
package com.velsario.carlicense.bean;

import android.text.TextUtils;

import app.util.PrefsUtil;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

import user.UserManager;

public class UserAccount implements Serializable {

    /**
     * Fields marked serialize = false are left out when fastjson writes this object, but fastjson
     * can still fill them when it reads JSON.
     */
    @JSONField(serialize = false)
    public String id;

    /**
     * userId and userAutoId start as empty strings rather than null, so reading them before they
     * are set never yields null.
     */
    private String userId = "";
    private String userAutoId = "";
    private String userName;
    private int userSex;
    private String nickName;
    private String password;
    private String deviceId;
    private String deviceTag;
    public String userProfile;
    private String userHeadImageUrl;
    public String avatarUrl;

    public String currDeviceId;
    @JSONField(serialize = false)
    public int loginTimes = -1;
    @JSONField(serialize = false)
    public long currMillis;
    private long vipToMillis;
    private boolean vipStatus = false;

    private String wxOpenId;
    private String appOpenId;
    private String wxNickName;
    public String wxPortraitUrl;
    private String wxHeadImageUrl;
    private int wxSex;
    public long wxMillis;
    private int vipType;

    private boolean firstBind;
    private long vipStartMillis;
    @JSONField(serialize = false)
    public int playAds = -1;
    private int version;
    @JSONField(serialize = false)
    public long createMillis;
    @JSONField(serialize = false)
    public int vipSource = -1;

    @JSONField(serialize = false)
    public int driveTimes = -1;

    /**
     * Cache for obtainDayCountUsed; any value of 0 or below makes that method compute it again.
     */
    @JSONField(serialize = false)
    public int dayCountUsed = -1;

    private long lastLoginTime;

    private long firstCreateTime;

    /**
     * Returns whole days between vipStartMillis and vipToMillis, truncated, or 0 when either bound
     * is not positive. Example: a gap of 259,200,000 ms gives 3 days, and so does a gap of
     * 300,000,000 ms.
     */
    public int fetchVipAllDays() {
        if (vipToMillis <= 0) {
            return 0;
        }
        if (vipStartMillis > 0) {
            // 24 * 3600000 = 86,400,000 ms per day, which fits in an int. The long difference is
            // divided before the cast to int.
            return (int) ((vipToMillis - vipStartMillis) / (24 * 3600000));
        }
        return 0;
    }

    // vip剩余时间
    public long fetchVipLeftMillis() {

        if (vipToMillis <= 0) {
            return 0;
        }

        // Caches the clock in currMillis when it is unset, so later calls measure from that same
        // instant until currMillis is set again or reset to 0.
        if (currMillis == 0) {
            currMillis = System.currentTimeMillis();
        }

        long left = vipToMillis - currMillis;
        // Clamps an expired or exactly ended VIP to 0, so this method never returns a negative
        // value.
        if (left <= 0) {
            return 0;
        }
        return left;
    }

    //vip已过期且来源为0
    public boolean isBeOverdue() {
        // True only when a VIP end time exists, no time is left and the source is 0.
        return (fetchVipLeftMillis() <= 0 && vipToMillis > 0 && vipSource == 0);
    }

    //vip未过期且来源小于9
    public boolean obtainPayVip() {
        // fetchVipLeftMillis is never negative, so != 0 means time remains. The default source -1
        // and the 0 or 1 written by setVipDatas all pass the < 9 check.
        return (fetchVipLeftMillis() != 0 && vipSource < 9);
    }

    public int obtainDayCountUsed() {
        if (dayCountUsed <= 0) {
            // Counts from UserManager's create time, not from this object's createMillis field.
            // Example: a difference of 200,000,000 ms gives 2 days. A result of 0 is stored but
            // computed again on the next call.
            long leftMillis = System.currentTimeMillis() - UserManager.getInstance().getCreateMillis();
            dayCountUsed = (int) (leftMillis / (24 * 3600000));
        }
        return dayCountUsed;
    }

    //获取登录次数，判断登录天数，导航成功次数，计算用户活跃度
    public int obtainUserActiveLevel() {
        int dayCount = obtainDayCountUsed();
        // Count of successful navigations, read from preferences under the key navi_suc_times.
        int naviSucCount = PrefsUtil.getInt("navi_suc_times");

        //驾驶次数>10、登录次数>16、体验天数>16，活跃度56
        if (driveTimes > 10 && loginTimes > 16 && dayCount > 16) {
            return 56;
        }
        //驾驶次数>3、登录次数>16、体验天数>16，活跃度43
        if (driveTimes > 3 && loginTimes > 16 && dayCount > 16) {
            return 43;

        }
        //登录次数大于3、体验天数大于3、导航成功次数大于0
        if (loginTimes > 3 && dayCount > 3 && naviSucCount > 0) {
            if (naviSucCount > 1) {
                return naviSucCount + 30; //导航成功大于1次
            }
            return naviSucCount + 20;//导航成功1次
        }
        //登录次数大于32、体验天数大于32
        if (loginTimes > 32 && dayCount > 32) {
            return 31;
        }
        //登录次数大于16、体验天数大于16
        if (loginTimes > 16 && dayCount > 16) {
            return 21;
        }
        //登录次数大于10、体验天数大于6天
        if (loginTimes > 10 && dayCount > 6) {
            return 5;
        }
        //登录次数大于5、体验天数大于3天
        if (loginTimes > 5 && dayCount > 3) {
            return 3;
        }
        //登录次数大于3、体验天数大于2天
        if (loginTimes > 3 && dayCount > 2) {
            return 1;
        }
        return 0;
    }


    public String getUserHeadImageUrl() {
        return userHeadImageUrl;
    }

    public void setUserHeadImageUrl(String userHeadImageUrl) {
        this.userHeadImageUrl = userHeadImageUrl;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getWxOpenId() {
        return wxOpenId;
    }

    public void setWxOpenId(String wxOpenId) {
        this.wxOpenId = wxOpenId;
    }

    public String getWxNickName() {
        return wxNickName;
    }

    @JSONField(serialize = false)
    public String getWxNickNameOrWxLogin() {
        if (TextUtils.isEmpty(wxNickName)) {
            return "微信登录";
        }
        return wxNickName;
    }

    public void setWxNickName(String wxNickName) {
        this.wxNickName = wxNickName;
    }

    public String getWxPortraitUrl() {
        return wxPortraitUrl;
    }

    public void setWxPortraitUrl(String wxPortraitUrl) {
        this.wxPortraitUrl = wxPortraitUrl;
    }

    public String getWxHeadImageUrl() {
        return wxHeadImageUrl;
    }

    public void setWxHeadImageUrl(String wxHeadImageUrl) {
        this.wxHeadImageUrl = wxHeadImageUrl;
    }

    public int getWxSex() {
        return wxSex;
    }

    public void setWxSex(int wxSex) {
        this.wxSex = wxSex;
    }

    public long getWxMillis() {
        return wxMillis;
    }

    public void setWxMillis(long wxMillis) {
        this.wxMillis = wxMillis;
    }

    public long getCurrMillis() {
        return currMillis;
    }

    public void setCurrMillis(long currMillis) {
        this.currMillis = currMillis;
    }

    public long getVipToMillis() {
        return vipToMillis;
    }

    public void setVipToMillis(long vipToMillis) {
        this.vipToMillis = vipToMillis;
    }

    public boolean isFirstBind() {
        return firstBind;
    }

    public void setFirstBind(boolean firstBind) {
        this.firstBind = firstBind;
    }

    public boolean isVipStatus() {
        return vipStatus;
    }

    public void setVipStatus(boolean vipStatus) {
        this.vipStatus = vipStatus;
    }

    public String getCurrDeviceId() {
        return currDeviceId;
    }

    public void setCurrDeviceId(String currDeviceId) {
        this.currDeviceId = currDeviceId;
    }

    public long getVipStartMillis() {
        return vipStartMillis;
    }

    public void setVipStartMillis(long vipStartMillis) {
        this.vipStartMillis = vipStartMillis;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getUserSex() {
        return userSex;
    }

    public void setUserSex(int userSex) {
        this.userSex = userSex;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getDeviceTag() {
        return deviceTag;
    }

    public void setDeviceTag(String deviceTag) {
        this.deviceTag = deviceTag;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getLoginTimes() {
        return loginTimes;
    }

    public void setLoginTimes(int loginTimes) {
        this.loginTimes = loginTimes;
    }

    public int getPlayAds() {
        return playAds;
    }

    public void setPlayAds(int playAds) {
        this.playAds = playAds;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public long getCreateMillis() {
        return createMillis;
    }

    public void setCreateMillis(long createMillis) {
        this.createMillis = createMillis;
    }

    public int getVipType() {
        return vipType;
    }

    public void setVipType(int vipType) {
        this.vipType = vipType;
    }

    public void setVipSource(int vipSource) {
        this.vipSource = vipSource;
    }

    public int getVipSource() {
        return vipSource;
    }

    /**
     * Copies VIP timing from another account, including its currMillis, so fetchVipLeftMillis then
     * measures against that account's instant. vipSource is not copied: it becomes 1 when acc's
     * vipStatus is true and 0 otherwise, and 0 lets isBeOverdue turn true once time runs out. A
     * null acc resets all four values to 0. After that, fetchVipLeftMillis returns 0 and both
     * isBeOverdue and obtainPayVip return false.
     */
    public void setVipDatas(UserAccount acc) {

        if (acc != null) {
            setVipToMillis(acc.getVipToMillis());
            setCurrMillis(acc.getCurrMillis());
            setVipSource(acc.isVipStatus() ? 1 : 0);
            setVipStartMillis(acc.getVipStartMillis());
        } else {
            setVipToMillis(0);
            setCurrMillis(0);
            setVipSource(0);
            setVipStartMillis(0);
        }
    }

    public String getUserAutoId() {
        return userAutoId;
    }

    public void setUserAutoId(String userAutoId) {
        this.userAutoId = userAutoId;
    }

    public String getAppOpenId() {
        return appOpenId;
    }

    public void setAppOpenId(String appOpenId) {
        this.appOpenId = appOpenId;
    }

    public int getDriveTimes() {
        return driveTimes;
    }

    public void setDriveTimes(int driveTimes) {
        this.driveTimes = driveTimes;
    }

    public long getFirstCreateTime() {
        return firstCreateTime;
    }

    public void setFirstCreateTime(long firstCreateTime) {
        this.firstCreateTime = firstCreateTime;
    }

    public long getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public String getUserProfile() {
        return userProfile;
    }

    public void setUserProfile(String userProfile) {
        this.userProfile = userProfile;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    @Override
    public String toString() {
        // Lists a subset of the fields. password, nickName, vipStartMillis, vipType and vipSource
        // are among those left out.
        return "User{" +
                "userName='" + userName + '\'' +
                ", userSex=" + userSex +
                ", userProfile='" + userProfile + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", id='" + id + '\'' +
                ", userId='" + userId + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", deviceTag='" + deviceTag + '\'' +
                ", loginTimes=" + loginTimes +
                ", currMillis=" + currMillis +
                ", vipToMillis=" + vipToMillis +
                ", wxOpenId='" + wxOpenId + '\'' +
                ", wxNickName='" + wxNickName + '\'' +
                ", wxPortraitUrl='" + wxPortraitUrl + '\'' +
                ", firstBind=" + firstBind +
                ", currDeviceId='" + currDeviceId + '\'' +
                ", playAds=" + playAds +
                ", version=" + version +
                ", createMillis=" + createMillis +
                '}';
    }
}
