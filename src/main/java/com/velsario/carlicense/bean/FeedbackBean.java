/*
 * Holds one feedback entry and its reply in private fields, reached only through getters and
 * setters. Numeric fields default to 0 and strings to null until set. The one derived value is
 * getPublishTime, which formats createMillis as a date without a time of day.
 */
package com.velsario.carlicense.bean;

import app.util.CommonUtils;

import java.io.Serializable;

public class FeedbackBean implements Serializable {

    private String content;
    private String reply;
    /**
     * createMillis drives getPublishTime. replyMillis has no formatted counterpart here, so
     * callers format it themselves.
     */
    private long createMillis;
    private long replyMillis;
    private String id;
    private String userAutoId;
    private String userId;
    /**
     * valid, replyMe and iSay are plain ints with no logic in this class, so what their values
     * mean is decided by callers.
     */
    private int valid;
    private int replyMe;
    private int iSay;

    public String getContent() {
        return content;
    }

    public long getCreateMillis() {
        return createMillis;
    }

    public String getId() {
        return id;
    }

    /**
     * Uses the same date-only 年月日 pattern as CameraItemBean.getDisplayCreateDate, so both show the
     * same date style.
     */
    public String getPublishTime() {
        return CommonUtils.formatDate(createMillis, "yyyy年MM月dd日");
    }

    public String getReply() {
        return reply;
    }

    public int getReplyMe() {
        return replyMe;
    }

    public long getReplyMillis() {
        return replyMillis;
    }

    public String getUserAutoId() {
        return userAutoId;
    }

    public String getUserId() {
        return userId;
    }

    public int getValid() {
        return valid;
    }

    /**
     * The accessor pair getiSay/setiSay keeps the field's lower-case i, so bean tools see the
     * property under that spelling.
     */
    public int getiSay() {
        return iSay;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateMillis(long createMillis) {
        this.createMillis = createMillis;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public void setReplyMe(int replyMe) {
        this.replyMe = replyMe;
    }

    public void setReplyMillis(long replyMillis) {
        this.replyMillis = replyMillis;
    }

    public void setUserAutoId(String userAutoId) {
        this.userAutoId = userAutoId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setValid(int valid) {
        this.valid = valid;
    }

    public void setiSay(int iSay) {
        this.iSay = iSay;
    }
}
