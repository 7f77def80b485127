package com.velsario.carlicense.database.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import app.util.LogUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.velsario.carlicense.bean.RouteExtendBean;

import java.util.List;

import user.UserManager;

@Entity(tableName = "RoutePath", indices = @Index({"routeId", "createTime"}))
public class RoutePath implements Parcelable {
    // A value of 0 on insert lets SQLite assign the id; getId exposes the same value.
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id") public int pathId;

    /**
     * 用于登录后区分不同账户
     */
    public String userId;

    // Separate from the numeric pathId key; indexed together with createTime.
    public String routeId;
    /**
     * 记录时间
     */
    public long createTime;
    /**
     * 导航线路的样式
     */
    public int position;
    /**
     * 导航方式
     */
    public int direction;
    /**
     * 是否已收藏
     */
    public int collect;
    /**
     * 导航到线路的次数
     */
    public int times;
    /**
     * 轨迹标题
     */
    public String title;
    // Ignored by Room, so a row read from the table has null points until setPoints or
    // setLocations fills them; the text builders return null in that state.
    @Ignore
    public List<MyLocation> points;
    //由各点标题拼接成的路线文本
    public String routeText;


    /**
     * 拓展字段，JSON字符串{@link com.velsario.carlicense.bean.RouteExtendBean}
     */
    @ColumnInfo(name = "extend") public String ext;

    /**
     * 状态位
     */
    public int state;

    /**
     * 构造类
     */
    public RoutePath() {
        // A parceled copy bypasses this constructor, keeping the sender's userId and createTime.
        this.userId = UserManager.getInstance().getUserId();
        createTime = System.currentTimeMillis();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * 由全部点的标题拼接路线文本，途经点较多时中间部分省略
     */
    public String buildRouteText() {
        // Null points gives null, while an empty list gives an empty string from the loop below.
        if (points == null) {
            return null;
        }

        StringBuilder textBuilder = new StringBuilder();
        int size = points.size();
        // With at least two points, a first title equal to 我的位置 becomes 我的历史位置; the last point is
        // checked only when the first does not match, so at most one end is renamed, and the
        // change is made on the shared MyLocation objects.
        if (size > 1) {
            if ("我的位置".equals(points.get(0).getTitle())) {
                points.get(0).setTitle("我的历史位置");
            }
            else {
                if ("我的位置".equals(points.get(size - 1).getTitle())) {
                    points.get(size - 1).setTitle("我的历史位置");
                }
            }
        }

        // The shortened form needs more than five points and titles starting with 途经点 at indexes 1
        // and size-2; for six points A, W1, W2, W3, W4, B it yields "A -> W1 -> W2 ->  ...  -> W4
        // -> B", hiding W3. A null title at either checked index throws NullPointerException.
        if (size > 5 && points.get(1).getTitle().startsWith("途经点") &&
                points.get(size - 2).getTitle().startsWith("途经点")) {
            textBuilder.append(points.get(0).getTitle());
            textBuilder.append(" -> ");

            textBuilder.append(points.get(1).getTitle());
            textBuilder.append(" -> ");

            textBuilder.append(points.get(2).getTitle());
            textBuilder.append(" -> ");

            textBuilder.append(" ... ");
            textBuilder.append(" -> ");

            textBuilder.append(points.get(size - 2).getTitle());
            textBuilder.append(" -> ");

            textBuilder.append(points.get(size - 1).getTitle());
        }
        else {
            // Otherwise every title is joined with " -> "; a null title appears as the text null.
            for (int i = 0; i < size; i++) {
                MyLocation bean = points.get(i);
                if (i > 0) {
                    textBuilder.append(" -> ");
                }
                textBuilder.append(bean.getTitle());
            }
        }

        return textBuilder.toString();
    }


    public int getCollect() {
        return collect;
    }

    public long getTimeMillis() {
        return createTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getDirection() {
        return direction;
    }

    /**
     * 结束点
     */
    public String getEndTitle() {
        // Empty string, never null, when points is missing or empty.
        if (points != null) {
            final int size = points.size();
            if (size > 0) {
                return points.get(size - 1).getTitle();
            }
        }
        return "";
    }

    public int getPathId() {
        return pathId;
    }


    public List<MyLocation> getPoints() {
        return points;
    }

    public int getPosition() {
        return position;
    }

    // Never returns null: empty ext, a parse failure (logged) or a null parse result all yield a
    // new empty RouteExtendBean. The bean is parsed fresh on each call, so edits to it do not
    // reach ext until setExt is called with new JSON, and the annotation keeps this parsed copy
    // out of JSON output beside ext.
    @JSONField(serialize = false)
    public RouteExtendBean getExtendBean() {
        if(!TextUtils.isEmpty(ext)) {
            try {
                RouteExtendBean extendBean = JSON.parseObject(ext, RouteExtendBean.class);
                if (extendBean == null) {
                    extendBean = new RouteExtendBean();
                }
                return extendBean;
            }
            catch (Exception e) {
                LogUtils.logException(e);
            }
        }
        return new RouteExtendBean();
    }

    /**
     * 轨迹的关联id
     */
    public String getRouteId() {
        return routeId;
    }

    /**
     * 起始点
     */
    public String getStartTitle() {
        // Empty string when there are no points, matching getEndTitle.
        if (points != null && points.size() > 0) {
            return points.get(0).getTitle();
        }

        return "";
    }

    public int getTimes() {
        return times;
    }

    public String getTitle() {
        return title;
    }


    /**
     * 只由起点与终点之间的点拼接路线文本
     */
    public String buildShortRouteText() {
        // Returns null for a missing list or fewer than two points; exactly two points give an
        // empty string because nothing lies between them.
        if(points == null){
            return null;
        }
        StringBuilder textBuilder = new StringBuilder();

        int size = points.size();
        if(size <= 1){
            return null;
        }

        // Same end renaming as buildRouteText, done even when only the short text is wanted.
        if ("我的位置".equals(points.get(0).getTitle())) {
            points.get(0).setTitle("我的历史位置");
        }
        else {
            if ("我的位置".equals(points.get(size - 1).getTitle())) {
                points.get(size - 1).setTitle("我的历史位置");
            }
        }

        // The condensed case drops both ends: six points A, W1, W2, W3, W4, B give "W1 -> W2 ->
        // ...  -> W4".
        if (size > 5 && points.get(1).getTitle().startsWith("途经点") &&
                points.get(size - 2).getTitle().startsWith("途经点")) {
            textBuilder.append(points.get(1).getTitle());
            textBuilder.append(" -> ");

            textBuilder.append(points.get(2).getTitle());
            textBuilder.append(" -> ");

            textBuilder.append(" ... ");
            textBuilder.append(" -> ");

            textBuilder.append(points.get(size - 2).getTitle());
        }
        else {
            // Middle points only, indexes 1 to size-2; four points A, W1, W2, B give "W1 -> W2".
            int i = 1;
            while (i < size - 1) {
                MyLocation bean = points.get(i);
                if (i > 1) {
                    textBuilder.append(" -> ");
                }
                textBuilder.append(bean.getTitle());
                i++;
            }
        }

        return textBuilder.toString();
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public void setTimeMillis(long timeMillis) {
        this.createTime = timeMillis;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }



    public void setPathId(int pathId) {
        this.pathId = pathId;
    }

    @Override
    public String toString() {
        // points prints through MyLocation.toString, so each point appears as its own MyPoi{...}
        // block.
        return "RouteBean{" +
                "_id=" + pathId +
                ", userId='" + userId +
                ", routeId='" + routeId + '\'' +
                ", collect=" + collect +
                ", position=" + position +
                ", direction=" + direction +
                ", times=" + times +
                ", millis=" + createTime +
                ", state=" + state +
                ", title='" + title + '\'' +
                ", points=" + points +
                ", routeText='" + routeText + '\'' +
                ", ext='" + ext + '\'' +
                '}';
    }

    public void setPoints(List<MyLocation> points) {
        this.points = points;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    // routeText is stored, so call this after changing points and before saving, or the column
    // keeps the old text; null points store null.
    public void updateRouteText() {
        this.routeText = buildRouteText();
    }

    /**
     * 状态位
     */
    public void setState(int state) {
        this.state = state;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    // Names used by ItemRouteBindingImpl and SelectPointViewModel; kept out of the JSON.
    @JSONField(serialize = false) public int getId() { return pathId; }
    // Order number is position, the same field as getPosition and setPosition.
    @JSONField(serialize = false) public int getOrderNum() { return position; }
    public void setOrderNum(int orderNum) { this.position = orderNum; }
    // Rank is times and route type is collect; neither has a field of its own.
    @JSONField(serialize = false) public int getRank() { return times; }
    @JSONField(serialize = false) public int getRouteType() { return collect; }
    @JSONField(serialize = false) public String getStartPoint() { return getStartTitle(); }
    @JSONField(serialize = false) public String getEndPoint() { return getEndTitle(); }
    // Rebuilds on every call, which also runs the end renaming on the points.
    @JSONField(serialize = false) public String getWayPoints() { return buildShortRouteText(); }
    @JSONField(serialize = false) public List<MyLocation> getLocations() { return points; }
    public void setLocations(List<MyLocation> points) { setPoints(points); }
    // Alias of updateRouteText.
    public void refresh() { updateRouteText(); }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Thirteen values in this order, mirrored by the Parcel constructor; points goes as a
        // typed list where each MyLocation writes itself through its own writeToParcel, and a null
        // list round-trips as null.
        dest.writeInt(this.pathId);
        dest.writeString(this.userId);
        dest.writeString(this.routeId);
        dest.writeInt(this.collect);
        dest.writeInt(this.position);
        dest.writeInt(this.direction);
        dest.writeInt(this.times);
        dest.writeLong(this.createTime);
        dest.writeInt(this.state);
        dest.writeString(this.title);
        dest.writeTypedList(this.points);
        dest.writeString(this.routeText);
        dest.writeString(this.ext);
    }

    public RoutePath(Parcel in) {
        this.pathId = in.readInt();
        this.userId = in.readString();
        this.routeId = in.readString();
        this.collect = in.readInt();
        this.position = in.readInt();
        this.direction = in.readInt();
        this.times = in.readInt();
        this.createTime = in.readLong();
        this.state = in.readInt();
        this.title = in.readString();
        // Needs MyLocation.CREATOR to rebuild each point, so MyLocation's own parcel order must
        // stay in step too.
        this.points = in.createTypedArrayList(MyLocation.CREATOR);
        this.routeText = in.readString();
        this.ext = in.readString();
    }

    public static final Creator<RoutePath> CREATOR = new Creator<RoutePath>() {
        @Override
        public RoutePath createFromParcel(Parcel source) {
            return new RoutePath(source);
        }

        @Override
        public RoutePath[] newArray(int size) {
            return new RoutePath[size];
        }
    };
}
