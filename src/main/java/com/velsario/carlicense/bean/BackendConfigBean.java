/*
 * Holds configuration values as one object with every field public, and its getters turn raw
 * values into usable ones. Many int getters treat 0, and some also negative values, as unset and
 * return a built-in default, and several String getters do the same for null or empty text;
 * setters and direct field writes store raw values unchanged. getFreeDriveTimes also reads the
 * current account from UserManager, and getNaviFee combines the fee thresholds and prices to price
 * a route. Parcel support carries only the ten fields from driveTitle to inviteVipMonth; every
 * other field comes back from a parcel as its initializer or its type's zero value.
 */
package com.velsario.carlicense.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.util.LogUtils;

import user.UserManager;

public class BackendConfigBean implements Parcelable {

    public String getAppLogoUrl() {
        return appLogoUrl;
    }

    public String driveTitle;
    public String driveUrl;
    public long driveMillis;
    public String inviteFormat;
    public String inviteMarketDl;
    public String inviteInputUidFormat;
    public String apkUrl;
    public String videoCourseUrl;
    public String appLogoUrl;
    /**
     * Starts at -1, not 0; getInviteVipMonth returns it raw, so callers see -1 until a value is
     * set or read from a parcel.
     */
    public int inviteVipMonth = -1;
    public String serviceWxId;
    public String makeRouteFirst;
    public String makeRouteNext;
    public String cameraBaseUrl;
    public String videoUrlDialogV3;
    public String videoMainUrlV3;
    public int videoUrlMinuteDialogV3;
    public int realTimeLocBtnShow;
    /**
     * 广告配置
     */
    public int adsSplash;

    public int adsInWebTimes;
    public int adsInPointTimes;
    public int adsNaviSuc;
    public String cameraUrlFormat;
    public NoticeBean noticeBean;
    public int timesFreeDriveNew;
    public String dtMakeRoute;
    public int dayCameraLastest;
    public int timesRealTimeLocLimit;
    public String waysWeiZhang;
    public int discountGoAndBack;
    public int dayNumValidNud;
    public String apkUrlXbw;
    /**
     * Android finds the Parcelable factory through this public static field named CREATOR.
     */
    public static final Creator<BackendConfigBean> CREATOR = new ServerConfigCreator();
    public int dayNumShowNew;
    public String tagWai;
    /**
     * Field initializers run in both constructors, so abTest, waiPlusTip, tagCameraTime and
     * cameraUrlMy keep these starting values even after the object is rebuilt from a parcel.
     */
    public int abTest = 2;
    public int typeWai;
    public int inviteJoinWxGroup;
    public int waiPlusTip = 1;
    public int routePrice;
    public int routeVipPrice;
    public int routeDoubleUrgent;
    public String tagCameraTime = "近半年内";
    public int cameraUrlMy = 1;
    public int naviRouteLongPrice;
    public int naviFeeWayCount;
    public int naviFeeDistance;
    public int naviFeeMinuts;
    public int routeMakeFastPrice;
    public int routeMakeFastMinute;
    public String serviceRouteWxId;
    public String faqUrl;
    public int naviOncePayHours;


    public int freeDriveTimes;


    public int naviRoutePrice;


    /**
     * Returns an empty string whatever videoUrlDialogV3 holds, so a value stored by its setter is
     * never read back here.
     */
    public String getVideoUrlDialogV3() {
        return "";
    }

    /**
     * Likewise returns an empty string regardless of videoMainUrlV3.
     */
    public String getVideoMainUrlV3() {
        return "";
    }

    /**
     * Zero or negative counts as unset: 0 or -3 gives 5, while 12 gives 12.
     */
    public int getVideoUrlMinuteDialogV3() {
        return videoUrlMinuteDialogV3 <= 0 ? 5 : videoUrlMinuteDialogV3;
    }

    public String getFaqUrl() {
        return faqUrl;
    }

    public String getTagWai() {
        return tagWai;
    }


    public int getAbTest() {
        return abTest;
    }


    public int getAdsNaviSuc() {
        return adsNaviSuc;
    }

    /**
     * Checks three sources in order. A positive timesFreeDriveNew wins outright. Otherwise an
     * account whose obtainDayCountUsed is below 30 gets 9, even when freeDriveTimes is set.
     * Otherwise freeDriveTimes is used if positive, else 6. Example: timesFreeDriveNew 0 and a
     * count of 12 give 9; with no account and freeDriveTimes 0 the result is 6.
     */
    public int getFreeDriveTimes() {
        if (timesFreeDriveNew > 0) {
            return timesFreeDriveNew;
        }
        // A null account skips the count check and falls through to the configured or default
        // value.
        UserAccount account = UserManager.getUserAccount();
        if (account != null) {
            int totalCnt = account.obtainDayCountUsed();
            if (totalCnt < 30) {
                return 9;
            }
        }
        return freeDriveTimes > 0 ? freeDriveTimes : 6;
    }

    public int getTimesFreeDriveNew() {
        return timesFreeDriveNew;
    }

    public int getTypeWai() {
        return typeWai;
    }

    public int getWaiPlusTip() {
        return waiPlusTip;
    }

    /**
     * Only exactly 0 is replaced (by 4); a negative value passes through, unlike getters that test
     * <= 0.
     */
    public int getNaviFeeWayCount() {
        return naviFeeWayCount == 0 ? 4 : naviFeeWayCount;
    }

    /**
     * 0 becomes 10; other values, negatives included, pass through.
     */
    public int getNaviFeeDistance() {
        return naviFeeDistance == 0 ? 10 : naviFeeDistance;
    }

    /**
     * 0 becomes 20; other values pass through.
     */
    public int getNaviFeeMinuts() {
        return naviFeeMinuts == 0 ? 20 : naviFeeMinuts;
    }

    /**
     * Both tiers need all three inputs strictly above their thresholds. The long tier uses fixed
     * limits of 8, 18 and 40 and only applies when naviRouteLongPrice is positive. The normal tier
     * uses the configured thresholds, which default to 4, 10 and 20, and returns
     * getNaviRoutePrice, which defaults to 2. Example with defaults and a long price of 5: (9, 20,
     * 45) gives 5, (6, 12, 25) gives 2, and (6, 12, 20) gives 0 because 20 minutes is not above
     * 20.
     */
    public int getNaviFee(int wayCount, int distance, int minutes) {
        LogUtils.logDebug("getNaviFee() called with: wayCount = [" + wayCount + "], distance = [" + distance + "], minutes = [" + minutes + "]");
        // long routes use the dedicated long-route price when one is configured
        if (naviRouteLongPrice > 0 && wayCount > 8 && distance > 18 && minutes > 40) {
            return naviRouteLongPrice;
        }
        // Reached when the long tier does not apply, including when no long price is set; a route
        // that passes the long limits but has no long price is priced here.
        if (wayCount > getNaviFeeWayCount() && distance > getNaviFeeDistance() && minutes > getNaviFeeMinuts()) {
            return getNaviRoutePrice();
        }
        // Returned when any one input is at or below its threshold.
        return 0;
    }

    /**
     * 0 becomes 3; negatives pass through.
     */
    public int getDayNumValidNud() {
        return dayNumValidNud == 0 ? 3 : dayNumValidNud;
    }

    /**
     * Zero or negative becomes 90.
     */
    public int getDayNumShowNew() {
        return dayNumShowNew <= 0 ? 90 : dayNumShowNew;
    }

    /**
     * 0 becomes 9; negatives pass through.
     */
    public int getDayCameraLastest() {
        return dayCameraLastest == 0 ? 9 : dayCameraLastest;
    }


    /**
     * When the field is null or empty, this writes the built-in address into the field itself.
     * Later calls, toString and direct field reads then see that address until setApkUrlXbw
     * replaces it.
     */
    public String getApkUrlXbw() {
        if (TextUtils.isEmpty(apkUrlXbw)) {
            apkUrlXbw = "https://files.example/xbw_software/xbw_software.apk";
        }
        return apkUrlXbw;
    }

    public int getRealTimeLocBtnShow() {
        return realTimeLocBtnShow;
    }


    /**
     * The built-in format has one %s slot, which getCameraUrlWithId fills with the id.
     */
    public String getCameraUrlFormat() {
        return TextUtils.isEmpty(cameraUrlFormat) ? "http://www.jinjing365.com/wap/content/?%s.html" : cameraUrlFormat;
    }

    public NoticeBean getNotice() {
        return noticeBean;
    }


    /**
     * Rebuilds each instance through the Parcel constructor, so it recovers only the ten fields
     * writeToParcel stores.
     */
    public static class ServerConfigCreator implements Creator<BackendConfigBean> {
        @Override
        public BackendConfigBean createFromParcel(Parcel parcel) {
            return new BackendConfigBean(parcel);
        }

        @Override
        public BackendConfigBean[] newArray(int size) {
            return new BackendConfigBean[size];
        }
    }

    /**
     * Leaves every field at its initializer, so the getters return their defaults until values are
     * set.
     */
    public BackendConfigBean() {

    }

    /**
     * Reads the raw fields, not the defaulting getters, so an unset routePrice prints as 0 even
     * though getRoutePrice returns 10; it also lists only some of the fields.
     */
    @Override
    public String toString() {
        return "ServerConfig{" +
                "driveTitle='" + driveTitle + '\'' +
                ", driveUrl='" + driveUrl + '\'' +
                ", driveMillis=" + driveMillis +
                ", inviteFormat='" + inviteFormat + '\'' +
                ", inviteMarketDl='" + inviteMarketDl + '\'' +
                ", inviteInputUidFormat='" + inviteInputUidFormat + '\'' +
                ", apkUrl='" + apkUrl + '\'' +
                ", videoCourseUrl='" + videoCourseUrl + '\'' +
                ", appLogoUrl='" + appLogoUrl + '\'' +
                ", inviteVipMonth=" + inviteVipMonth +
                ", serviceWxId='" + serviceWxId + '\'' +
                ", makeRouteFirst='" + makeRouteFirst + '\'' +
                ", makeRouteNext='" + makeRouteNext + '\'' +
                ", cameraBaseUrl='" + cameraBaseUrl + '\'' +
                ", adsSplash=" + adsSplash +
                ", adsInWebTimes=" + adsInWebTimes +
                ", adsInPointTimes=" + adsInPointTimes +
                ", routePrice=" + routePrice +
                ", routeVipPrice=" + routeVipPrice +
                ", routeMakeFastPrice=" + routeMakeFastPrice +
                ", routeMakeFastMinute=" + routeMakeFastMinute +
                ", freeDriveTimes=" + freeDriveTimes +
                ", naviRoutePrice=" + naviRoutePrice +
                ", naviOncePayHours=" + naviOncePayHours +
                '}';
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(driveTitle);
        parcel.writeString(driveUrl);
        parcel.writeLong(driveMillis);
        parcel.writeString(inviteFormat);
        parcel.writeString(inviteMarketDl);
        parcel.writeString(inviteInputUidFormat);
        parcel.writeString(apkUrl);
        parcel.writeString(videoCourseUrl);
        parcel.writeString(appLogoUrl);
        parcel.writeInt(inviteVipMonth);
    }

    /**
     * Reads the same sequence writeToParcel writes: six strings, a long between the second and
     * third string, then three more strings and an int. All other fields keep their initializers
     * or zero values.
     */
    public BackendConfigBean(Parcel in) {
        driveTitle = in.readString();
        driveUrl = in.readString();
        driveMillis = in.readLong();
        inviteFormat = in.readString();
        inviteMarketDl = in.readString();
        inviteInputUidFormat = in.readString();
        apkUrl = in.readString();
        videoCourseUrl = in.readString();
        appLogoUrl = in.readString();
        inviteVipMonth = in.readInt();
    }

    public String getInviteFormat() {
        return inviteFormat;
    }

    @SuppressWarnings("unused")
    public void setInviteFormat(String inviteFormat) {
        this.inviteFormat = inviteFormat;
    }

    public String getInviteMarketDl() {
        return inviteMarketDl;
    }

    @SuppressWarnings("unused")
    public void setInviteMarketDl(String inviteMarketDl) {
        this.inviteMarketDl = inviteMarketDl;
    }

    public String getInviteInputUidFormat() {
        return inviteInputUidFormat;
    }

    @SuppressWarnings("unused")
    public void setInviteInputUidFormat(String inviteInputUidFormat) {
        this.inviteInputUidFormat = inviteInputUidFormat;
    }

    @SuppressWarnings("unused")
    public String getApkUrl() {
        return apkUrl;
    }

    @SuppressWarnings("unused")
    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    @SuppressWarnings("unused")
    public String getDriveTitle() {
        return driveTitle;
    }

    @SuppressWarnings("unused")
    public void setDriveTitle(String driveTitle) {
        this.driveTitle = driveTitle;
    }

    @SuppressWarnings("unused")
    public String getDriveUrl() {
        return driveUrl;
    }

    @SuppressWarnings("unused")
    public void setDriveUrl(String driveUrl) {
        this.driveUrl = driveUrl;
    }

    @SuppressWarnings("unused")
    public long getDriveMillis() {
        return driveMillis;
    }

    @SuppressWarnings("unused")
    public void setDriveMillis(long driveMillis) {
        this.driveMillis = driveMillis;
    }

    public String getVideoCourseUrl() {
        return videoCourseUrl;
    }

    @SuppressWarnings("unused")
    public void setVideoCourseUrl(String videoCourseUrl) {
        this.videoCourseUrl = videoCourseUrl;
    }

    @SuppressWarnings("unused")
    public void setAppLogoUrl(String appLogoUrl) {
        this.appLogoUrl = appLogoUrl;
    }

    public int getInviteVipMonth() {
        return inviteVipMonth;
    }

    /**
     * 0 becomes 24; negatives pass through.
     */
    public int getNaviOncePayHours() {
        return naviOncePayHours == 0 ? 24 : naviOncePayHours;

    }

    /**
     * Null or empty falls back to a fixed id string.
     */
    public String getServiceWxId() {
        return TextUtils.isEmpty(serviceWxId) ? "100000000" : serviceWxId;
    }

    public String getMakeRouteFirst() {
        // Null or empty falls back to a fixed price text; the value stays a String and is never
        // parsed here.
        return TextUtils.isEmpty(makeRouteFirst) ? "6.66" : makeRouteFirst;
    }

    public String getMakeRouteNext() {
        // Same fallback rule as getMakeRouteFirst, with its own fixed text.
        return TextUtils.isEmpty(makeRouteNext) ? "16.88" : makeRouteNext;
    }

    /**
     * Zero or negative becomes 6.
     */
    public int getAdsInWebTimes() {
        return adsInWebTimes <= 0 ? 6 : adsInWebTimes;
    }

    /**
     * Zero or negative becomes 6, the same rule as getAdsInWebTimes.
     */
    public int getAdsInPointTimes() {
        return adsInPointTimes <= 0 ? 6 : adsInPointTimes;
    }


    /**
     * Zero or negative becomes 10.
     */
    public int getRoutePrice() {
        return routePrice <= 0 ? 10 : routePrice;
    }

    /**
     * Null or empty falls back to the same fixed id string as getServiceWxId.
     */
    public String getServiceRouteWxId() {
        return TextUtils.isEmpty(serviceRouteWxId) ? "100000000" : serviceRouteWxId;
    }

    /**
     * Zero or negative becomes 6.
     */
    public int getRouteVipPrice() {
        return routeVipPrice <= 0 ? 6 : routeVipPrice;
    }

    /**
     * Only 0 becomes 18; negatives pass through.
     */
    public int getRouteMakeFastPrice() {
        return routeMakeFastPrice == 0 ? 18 : routeMakeFastPrice;
    }

    /**
     * Maps three ranges: any negative gives 10, 0 gives 9, and a positive value is returned as is,
     * so -1 gives 10, 0 gives 9 and 8 gives 8.
     */
    public int getDiscountGoAndBack() {
        return discountGoAndBack < 0 ? 10 : discountGoAndBack == 0 ? 9 : discountGoAndBack;
    }

    /**
     * 0 becomes 30.
     */
    public int getRouteMakeFastMinute() {
        return routeMakeFastMinute == 0 ? 30 : routeMakeFastMinute;
    }

    /**
     * 0 becomes 28.
     */
    public int getRouteDoubleUrgent() {
        return routeDoubleUrgent == 0 ? 28 : routeDoubleUrgent;
    }

    /**
     * Returned raw, so 0 here means getNaviFee skips its long-route tier.
     */
    public int getNaviRouteLongPrice() {
        return naviRouteLongPrice;
    }

    public int getAdsSplash() {
        return adsSplash;
    }

    public String getCameraBaseUrl() {

        if (TextUtils.isEmpty(cameraBaseUrl)) {
            return "http://www.jinjing365.com/wap";
        }
        if (!cameraBaseUrl.startsWith("http")) {
            return null;
        }

        return cameraBaseUrl;
    }

    public String getTagCameraTime() {
        return tagCameraTime;
    }

    public int getCameraUrlMy() {
        return cameraUrlMy;
    }

    /**
     * The id is filled into getCameraUrlFormat(), so with the default format id 42 ends the result
     * with ?42.html.
     */
    public String getCameraUrlWithId(int id) {
        return String.format(getCameraUrlFormat(), id);
    }

    public int getInviteJoinWxGroup() {
        return inviteJoinWxGroup;
    }

    /**
     * 0 becomes 2; this is the price getNaviFee returns for its normal tier.
     */
    public int getNaviRoutePrice() {
        return naviRoutePrice == 0 ? 2 : naviRoutePrice;
    }

    /**
     * Zero or negative becomes 5.
     */
    public int getTimesRealTimeLocLimit() {
        return timesRealTimeLocLimit <= 0 ? 5 : timesRealTimeLocLimit;
    }

    /**
     * Null or empty falls back to a fixed text.
     */
    public String getDtMakeRoute() {
        return TextUtils.isEmpty(dtMakeRoute) ? "30天" : dtMakeRoute;
    }

    /**
     * Like getApkUrlXbw, this stores its fixed default back into the field when the field is null
     * or empty.
     */
    public String getWaysWeiZhang() {
        if (TextUtils.isEmpty(waysWeiZhang)) {
            waysWeiZhang = "11";
        }
        return waysWeiZhang;
    }

    public void setAbTest(int abTest) {
        this.abTest = abTest;
    }

    public void setAdsInPointTimes(int adsInPointTimes) {
        this.adsInPointTimes = adsInPointTimes;
    }

    public void setAdsInWebTimes(int adsInWebTimes) {
        this.adsInWebTimes = adsInWebTimes;
    }

    public void setAdsNaviSuc(int adsNaviSuc) {
        this.adsNaviSuc = adsNaviSuc;
    }

    public void setAdsSplash(int adsSplash) {
        this.adsSplash = adsSplash;
    }

    public void setApkUrlXbw(String apkUrlXbw) {
        this.apkUrlXbw = apkUrlXbw;
    }

    public void setCameraBaseUrl(String cameraBaseUrl) {
        this.cameraBaseUrl = cameraBaseUrl;
    }

    public void setCameraUrlFormat(String cameraUrlFormat) {
        this.cameraUrlFormat = cameraUrlFormat;
    }

    public void setCameraUrlMy(int cameraUrlMy) {
        this.cameraUrlMy = cameraUrlMy;
    }

    public void setDayCameraLastest(int dayCameraLastest) {
        this.dayCameraLastest = dayCameraLastest;
    }

    public void setDayNumShowNew(int dayNumShowNew) {
        this.dayNumShowNew = dayNumShowNew;
    }

    public void setDayNumValidNud(int dayNumValidNud) {
        this.dayNumValidNud = dayNumValidNud;
    }

    /**
     * Stores the raw value; any negative reads back as 10 and 0 as 9 through getDiscountGoAndBack.
     */
    public void setDiscountGoAndBack(int discountGoAndBack) {
        this.discountGoAndBack = discountGoAndBack;
    }

    public void setDtMakeRoute(String dtMakeRoute) {
        this.dtMakeRoute = dtMakeRoute;
    }

    public void setFaqUrl(String faqUrl) {
        this.faqUrl = faqUrl;
    }

    public void setFreeDriveTimes(int freeDriveTimes) {
        this.freeDriveTimes = freeDriveTimes;
    }

    public void setInviteJoinWxGroup(int inviteJoinWxGroup) {
        this.inviteJoinWxGroup = inviteJoinWxGroup;
    }

    public void setInviteVipMonth(int inviteVipMonth) {
        this.inviteVipMonth = inviteVipMonth;
    }

    public void setMakeRouteFirst(String makeRouteFirst) {
        this.makeRouteFirst = makeRouteFirst;
    }

    public void setMakeRouteNext(String makeRouteNext) {
        this.makeRouteNext = makeRouteNext;
    }

    /**
     * Setting 0 makes getNaviFeeDistance return 10 again, and the new threshold takes effect in
     * the next getNaviFee call.
     */
    public void setNaviFeeDistance(int naviFeeDistance) {
        this.naviFeeDistance = naviFeeDistance;
    }

    public void setNaviFeeMinuts(int naviFeeMinuts) {
        this.naviFeeMinuts = naviFeeMinuts;
    }

    public void setNaviFeeWayCount(int naviFeeWayCount) {
        this.naviFeeWayCount = naviFeeWayCount;
    }

    public void setNaviOncePayHours(int naviOncePayHours) {
        this.naviOncePayHours = naviOncePayHours;
    }

    public void setNaviRouteLongPrice(int naviRouteLongPrice) {
        this.naviRouteLongPrice = naviRouteLongPrice;
    }

    public void setNaviRoutePrice(int naviRoutePrice) {
        this.naviRoutePrice = naviRoutePrice;
    }

    /**
     * noticeBean is read back by getNotice but is neither printed by toString nor written to a
     * parcel.
     */
    public void setNotice(NoticeBean noticeBean) {
        this.noticeBean = noticeBean;
    }

    public void setRealTimeLocBtnShow(int realTimeLocBtnShow) {
        this.realTimeLocBtnShow = realTimeLocBtnShow;
    }

    public void setRouteDoubleUrgent(int routeDoubleUrgent) {
        this.routeDoubleUrgent = routeDoubleUrgent;
    }

    public void setRouteMakeFastMinute(int routeMakeFastMinute) {
        this.routeMakeFastMinute = routeMakeFastMinute;
    }

    public void setRouteMakeFastPrice(int routeMakeFastPrice) {
        this.routeMakeFastPrice = routeMakeFastPrice;
    }

    public void setRoutePrice(int routePrice) {
        this.routePrice = routePrice;
    }

    public void setRouteVipPrice(int routeVipPrice) {
        this.routeVipPrice = routeVipPrice;
    }

    public void setServiceRouteWxId(String serviceRouteWxId) {
        this.serviceRouteWxId = serviceRouteWxId;
    }

    public void setServiceWxId(String serviceWxId) {
        this.serviceWxId = serviceWxId;
    }

    public void setTagCameraTime(String tagCameraTime) {
        this.tagCameraTime = tagCameraTime;
    }

    public void setTagWai(String tagWai) {
        this.tagWai = tagWai;
    }

    public void setTimesFreeDriveNew(int timesFreeDriveNew) {
        this.timesFreeDriveNew = timesFreeDriveNew;
    }

    public void setTimesRealTimeLocLimit(int timesRealTimeLocLimit) {
        this.timesRealTimeLocLimit = timesRealTimeLocLimit;
    }

    public void setTypeWai(int typeWai) {
        this.typeWai = typeWai;
    }

    /**
     * The stored value is never returned, because getVideoMainUrlV3 always returns an empty
     * string.
     */
    public void setVideoMainUrlV3(String videoMainUrlV3) {
        this.videoMainUrlV3 = videoMainUrlV3;
    }

    /**
     * The stored value is never returned, because getVideoUrlDialogV3 always returns an empty
     * string.
     */
    public void setVideoUrlDialogV3(String videoUrlDialogV3) {
        this.videoUrlDialogV3 = videoUrlDialogV3;
    }

    public void setVideoUrlMinuteDialogV3(int videoUrlMinuteDialogV3) {
        this.videoUrlMinuteDialogV3 = videoUrlMinuteDialogV3;
    }

    public void setWaiPlusTip(int waiPlusTip) {
        this.waiPlusTip = waiPlusTip;
    }

    /**
     * Setting null or empty text makes the next getWaysWeiZhang call write its fixed default back
     * into the field.
     */
    public void setWaysWeiZhang(String waysWeiZhang) {
        this.waysWeiZhang = waysWeiZhang;
    }
}
