/*
 * Holds one route-planning order as it comes from and goes back to the server, and works out the
 * status label and color shown for it in a list row. fastjson or the Parcel constructor fills the
 * fields. Fields marked serialize=false are read in but left out when the object is written as
 * JSON. getMakeRouteStateText and getMakeRouteStateColor both branch on makeResult and payState,
 * so a row's label and color come from the same state. isShowDatetime and isShowUrgentBtn compare
 * createUts, held in seconds, with the current time in milliseconds.
 */
package com.velsario.carlicense.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import app.navigation.util.NaviUtils;
import app.util.CommonUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.velsario.carlicense.R;
import com.velsario.carlicense.BaseApplication;
import com.velsario.carlicense.utils.SpannableUtil;

import java.util.Calendar;

public class RouteMarkBean implements Parcelable {

    public String start, end, remark;
    /**
     * Kept out of JSON output but still carried through the Parcel.
     */
    @JSONField(serialize = false)
    public int total_fee;
    public int payState, goAndBack, urgent, waiAvoid;
    public double latStart, latEnd, lngStart, lngEnd;
    public String routeKey;
    public String out_trade_no;
    /**
     * Status text from the server; when it is non-empty it replaces every label that
     * getMakeRouteStateText would otherwise compute.
     */
    @JSONField(serialize = false)
    public String stateServer;
    /**
     * Creation time in seconds, since every time check multiplies it by 1000 before comparing it
     * with milliseconds. A value of 0 makes both isShowDatetime and isShowUrgentBtn return false.
     */
    @JSONField(serialize = false)
    public long createUts;
    /**
     * Planning result as the state methods read it: -2 shows the refunded text, -1 the
     * failed-and-refunding text, 1 success, and 0 with a positive payState the in-progress
     * estimates.
     */
    @JSONField(serialize = false)
    public int makeResult;
    public String userId, id;
    @JSONField(serialize = false)
    public String makeAdminId;
    public String userAutoId;
    @JSONField(serialize = false)
    public String abTest;
    /**
     * Excluded from JSON but parceled as a single byte, so it survives an Intent hand-off.
     */
    @JSONField(serialize = false)
    public boolean playAnim;

    public String abTestFee;

    public String encryFee;

    /**
     * Reads values strictly in the order writeToParcel writes them. A field added in one place
     * must be added at the same position in the other, or every later value is read into the wrong
     * field.
     */
    public RouteMarkBean(Parcel in) {
        id = in.readString();
        start = in.readString();
        end = in.readString();
        latStart = in.readDouble();
        lngStart = in.readDouble();
        latEnd = in.readDouble();
        lngEnd = in.readDouble();
        userId = in.readString();
        userAutoId = in.readString();
        routeKey = in.readString();
        goAndBack = in.readInt();
        urgent = in.readInt();
        waiAvoid = in.readInt();
        abTestFee = in.readString();
        encryFee = in.readString();
        remark = in.readString();
        makeResult = in.readInt();
        stateServer = in.readString();
        payState = in.readInt();
        createUts = in.readLong();
        total_fee = in.readInt();
        abTest = in.readString();
        // Nonzero means true, which matches the 1 or 0 byte written by writeToParcel.
        playAnim = in.readByte() != 0;
        out_trade_no = in.readString();
        makeAdminId = in.readString();
    }

    public RouteMarkBean() {
    }

    /**
     * Android looks up this static field, named exactly CREATOR, to rebuild instances from a
     * Parcel.
     */
    public static final Creator<RouteMarkBean> CREATOR = new RouteMakedCreator();

    public String getAbTest() {
        return abTest;
    }

    public String getAbTestFee() {
        return abTestFee;
    }

    /**
     * Excluded from JSON so that this derived getter is not emitted as a property. With a null
     * userId, String.format renders the text as "null的路线".
     */
    @JSONField(serialize = false)
    public String getAdminMakeRouteText() {
        return String.format("%s的路线", userId);
    }

    public long getCreateUts() {
        return createUts;
    }

    public String getCreateUtsFormat() {
        return CommonUtils.formatDate(createUts, "yyyy-MM-dd HH:mm:ss");
    }

    public String getEncryFee() {
        return encryFee;
    }

    public String getEnd() {
        return end;
    }

    public int getGoAndBack() {
        return goAndBack;
    }

    public String getId() {
        return id;
    }

    public double getLatEnd() {
        return latEnd;
    }

    public double getLatStart() {
        return latStart;
    }

    public double getLngEnd() {
        return lngEnd;
    }

    public double getLngStart() {
        return lngStart;
    }

    public String getMakeAdminId() {
        return makeAdminId;
    }

    public int getMakeResult() {
        return makeResult;
    }

    /**
     * Chooses the resource in the same precedence as the text method: negative makeResult is light
     * red, 1 is the success color, then any nonzero payState. The resource is resolved against the
     * application context.
     */
    public int getMakeRouteStateColor() {
        int textColor;
        if (makeResult < 0) {
            textColor = R.color.color_light_red;
        } else if (makeResult == 1) {
            textColor = R.color.routing_preference_text_selector_night;
        } else if ((payState > 0 && makeResult == 0) || payState != 0) {
            textColor = R.color.track_other_fg;
        } else {
            textColor = R.color.setting_radio_text_color_day_selector;
        }
        return ContextCompat.getColor(BaseApplication.getInstance(), textColor);
    }

    /**
     * Checks are made in a fixed order: the server text first, then the refund cases, then
     * success, then the paid-and-pending estimates, then the pay prompt.
     */
    public CharSequence getMakeRouteStateText() {
        if (!TextUtils.isEmpty(stateServer)) {
            return stateServer;
        }
        if (makeResult == -2) {
            return "已退款";
        }
        if (makeResult == -1) {
            return "路线规划失败，正在退款中...";
        }
        if (makeResult == 1) {
            // The success text is built in two parts, and only the pointer to the history and
            // favorites list is bold.
            SpannableUtil spanUtils = new SpannableUtil();
            spanUtils.append("路线规划成功，");
            spanUtils.append("去历史/收藏路线查看>").bold();
            return spanUtils.build();
        }
        // For a paid order that is still pending, the estimate depends on the hour the order was
        // created, read in the device's default time zone.
        if (payState > 0 && makeResult == 0) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(createUts * 1000);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            // Urgent orders get the 30-minute estimate when the creation hour passes
            // NaviUtils.isDaytimeHour. A goAndBack value of 2 gets a separate estimate for the
            // outbound and return trips.
            if (urgent > 0) {
                //加急逻辑
                return NaviUtils.isDaytimeHour(hour) ? (goAndBack == 2 ? "预计去程30分钟内，返程50分钟内完成" : "路线规划中... 预计30分钟内完成") : "路线规划中... 预计早8:30前完成";
            } else {
                // An order created at 20:59 gives hour 20 and so the before-23:00 estimate. From
                // 21:00 on, only the plain planning text is shown.
                return hour < 21 ? "路线规划中... 预计23点前完成" : "路线规划中...";
            }
        } else if (payState == 0) {
            return "去支付";
        }
        // Reached when no branch matches, for example makeResult 2 with payState 1, or makeResult
        // 0 with a negative payState.
        return "";
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public int getPayState() {
        return payState;
    }

    public String getRemark() {
        return remark;
    }

    public String getRouteKey() {
        return routeKey;
    }

    /**
     * Returns null for an empty remark and the remark unchanged when the keyword is absent.
     * Otherwise it colors the keyword and leaves the text around it plain.
     */
    public CharSequence getSpanRemark() {
        if (TextUtils.isEmpty(remark)) {
            return null;
        }
        String keyword = "办理六环外进京证";
        // indexOf finds only the first occurrence, so any later repeats of the keyword stay
        // uncolored.
        int start = remark.indexOf(keyword);
        if (start < 0) {
            return remark;
        }
        // For the remark "请先办理六环外进京证", the eight-character keyword starts at 2, so end is 10 and
        // the three substrings are "请先", the keyword and "".
        int end = start + keyword.length();
        int textColor = R.color.setting_radio_text_color_day_selector;
        int buyTextColor = ContextCompat.getColor(BaseApplication.getInstance(), textColor);

        SpannableUtil spanUtils = new SpannableUtil();
        spanUtils.append(remark.substring(0, start));
        spanUtils.append(remark.substring(start, end)).setColor(buyTextColor);
        spanUtils.append(remark.substring(end));

        return spanUtils.build();
    }

    public String getStart() {
        return start;
    }

    public String getStateServer() {
        return stateServer;
    }

    public int getTotal_fee() {
        return total_fee;
    }

    public int getUrgent() {
        return urgent;
    }

    public String getUserAutoId() {
        return userAutoId;
    }

    public String getUserId() {
        return userId;
    }

    public int getWaiAvoid() {
        return waiAvoid;
    }

    public boolean isPlayAnim() {
        return playAnim;
    }

    /**
     * The threshold is 864,000,000 ms. createUts is scaled from seconds to milliseconds before the
     * subtraction.
     */
    public boolean isShowDatetime() {
        //创建超过10天才显示
        return createUts > 0 && (System.currentTimeMillis() - createUts * 1000) > 1000 * 60 * 60 * 24 * 10L;
    }

    /**
     * The window is 86,400,000 ms. An unresolved, non-urgent order created 23 hours ago returns
     * true; at 25 hours it returns false.
     */
    public boolean isShowUrgentBtn() {
        //未出结果、未加急且创建一天内才能加急
        return createUts > 0 && makeResult == 0 && urgent <= 0 && (System.currentTimeMillis() - createUts * 1000) < 1000 * 60 * 60 * 24L;
    }

    public void setAbTest(String abTest) {
        this.abTest = abTest;
    }

    public void setAbTestFee(String abTestFee) {
        this.abTestFee = abTestFee;
    }

    public void setCreateUts(long createUts) {
        this.createUts = createUts;
    }

    public void setEncryFee(String encryFee) {
        this.encryFee = encryFee;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setGoAndBack(int goAndBack) {
        this.goAndBack = goAndBack;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLatEnd(double latEnd) {
        this.latEnd = latEnd;
    }

    public void setLatStart(double latStart) {
        this.latStart = latStart;
    }

    public void setLngEnd(double lngEnd) {
        this.lngEnd = lngEnd;
    }

    public void setLngStart(double lngStart) {
        this.lngStart = lngStart;
    }

    public void setMakeAdminId(String makeAdminId) {
        this.makeAdminId = makeAdminId;
    }

    public void setMakeResult(int makeResult) {
        this.makeResult = makeResult;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public void setPayState(int payState) {
        this.payState = payState;
    }

    public void setPlayAnim(boolean playAnim) {
        this.playAnim = playAnim;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRouteKey(String routeKey) {
        this.routeKey = routeKey;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setStateServer(String stateServer) {
        this.stateServer = stateServer;
    }

    public void setTotal_fee(int total_fee) {
        this.total_fee = total_fee;
    }

    public void setUrgent(int urgent) {
        this.urgent = urgent;
    }

    public void setUserAutoId(String userAutoId) {
        this.userAutoId = userAutoId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWaiAvoid(int waiAvoid) {
        this.waiAvoid = waiAvoid;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(id);
        parcel.writeString(start);
        parcel.writeString(end);
        parcel.writeDouble(latStart);
        parcel.writeDouble(lngStart);
        parcel.writeDouble(latEnd);
        parcel.writeDouble(lngEnd);
        parcel.writeString(userId);
        parcel.writeString(userAutoId);
        parcel.writeString(routeKey);
        parcel.writeInt(goAndBack);
        parcel.writeInt(urgent);
        parcel.writeInt(waiAvoid);
        parcel.writeString(abTestFee);
        parcel.writeString(encryFee);
        parcel.writeString(remark);
        parcel.writeInt(makeResult);
        parcel.writeString(stateServer);
        parcel.writeInt(payState);
        parcel.writeLong(createUts);
        parcel.writeInt(total_fee);
        parcel.writeString(abTest);
        parcel.writeByte(this.playAnim ? (byte) 1 : (byte) 0);
        parcel.writeString(out_trade_no);
        parcel.writeString(makeAdminId);
    }

    /**
     * Named creator used for CREATOR; newArray only allocates the array, with every slot null.
     */
    public static class RouteMakedCreator implements Parcelable.Creator<RouteMarkBean> {
        @Override
        public RouteMarkBean createFromParcel(Parcel parcel) {
            return new RouteMarkBean(parcel);
        }

        @Override
        public RouteMarkBean[] newArray(int size) {
            return new RouteMarkBean[size];
        }
    }
}
