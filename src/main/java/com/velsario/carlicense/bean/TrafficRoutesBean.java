/*
 * Route entry with a title, type, order and owner. Its path can arrive either as a RoutePath
 * object or as JSON text in content. getRoute prefers the object and parses content only when the
 * object or its point list is missing. The parsed result is returned but not stored in route, so
 * each such call parses again.
 */
package com.velsario.carlicense.bean;

import android.text.TextUtils;

import app.util.LogUtils;

import com.alibaba.fastjson.JSON;
import com.velsario.carlicense.database.entity.RoutePath;

import java.io.Serializable;

public class TrafficRoutesBean implements Serializable {

    /**
     * adminUts : long
     * content : string
     * createTime : long
     * id : int
     * type : int
     * userId : string
     */

    public long adminUts;
    public String content;
    public long createTime;
    public int id;
    public int type;
    public String title;
    public String userId;
    /**
     * Boxed, so it stays null when the source omits it; unboxing a null value throws.
     */
    public Integer orderNum;
    public RoutePath route;

    public long getAdminUts() {
        return adminUts;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public Integer getOrderNum() {
        return orderNum;
    }

    /**
     * If content is empty, or parsing throws, this returns route, which may be null or have no
     * points. For example, a null route with empty content returns null without any parse. On a
     * parse failure, both the content and the exception are logged.
     */
    public RoutePath getRoute() {
        if ((route == null || route.getPoints() == null) && !TextUtils.isEmpty(content)) {
            try {
                return JSON.parseObject(content, RoutePath.class);
            } catch (Exception e) {
                LogUtils.infoLong("content:" + content);
                LogUtils.logException(e);
            }
        }
        return route;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public void setAdminUts(long adminUts) {
        this.adminUts = adminUts;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOrderNum(Integer orderNum) {
        this.orderNum = orderNum;
    }

    public void setRoute(RoutePath route) {
        this.route = route;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
