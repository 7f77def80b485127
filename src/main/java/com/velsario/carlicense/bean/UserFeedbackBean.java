/*
 * Holds one feedback entry with its reply, a valid flag and a timestamp, and builds the text
 * labels that show who wrote it and when.
 */
package com.velsario.carlicense.bean;

import android.text.TextUtils;

import app.util.CommonUtils;

import java.io.Serializable;

public class UserFeedbackBean implements Serializable {

    public String id;
    public String userId;
    public String content;
    public String reply;
    public int valid;
    public long millis;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Returns the "me" label when userId is null or empty, and otherwise the prefix followed by
     * the id.
     */
    public String getUserIdText() {

        if (!TextUtils.isEmpty(userId)) {
            return "车友ID:" + this.userId;
        }

        return "车友ID:我";
    }

    /**
     * Returns the "me" label only when userId is non-empty and equals currUserId. Every other case
     * returns the prefix plus userId, and a null userId prints as "null" through Java string
     * concatenation.
     */
    public String obtainUserIdText(String currUserId) {
        if (userId != null && userId.length() > 0) {
            if (userId.equals(currUserId)) {
                return "车友ID:我";
            }
        }
        return "车友ID:" + this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public int getValid() {
        return valid;
    }

    public void setValid(int valid) {
        this.valid = valid;
    }

    public void setMillis(long millis) {
        this.millis = millis;
    }

    public long getMillis() {
        return millis;
    }

    public String getPublishTime() {
        // Passes millis to CommonUtils.formatDate with a year-month-day pattern that uses Chinese
        // unit characters.
        return CommonUtils.formatDate(millis, "yyyy年MM月dd日");
    }
}
