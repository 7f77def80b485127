/*
 * Models one comment on a camera and turns its raw fields into display text. Plain getters and
 * setters carry the stored values. The methods marked serialize = false, plus the show* methods,
 * derive strings or colored spans from those values. Several results depend on who is signed in,
 * because they compare userId or quoteUserId with the id from UserManager.getCurrentUser().
 * getReviewOrAppend builds an optional hashtag prefix from action and direction, and
 * showReviewOrAppend re-reads that text to color a leading reply tag.
 */
package com.velsario.carlicense.bean;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import app.util.CommonUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.velsario.carlicense.R;
import com.velsario.carlicense.BaseApplication;
import com.velsario.carlicense.utils.SpannableUtil;

import java.io.Serializable;

import user.UserManager;

/**
 * @Description: 摄像头评论
 */
public class CameraDiscussBean implements Serializable {

    public String id;

    public int aValid;

    public String append;

    public String direction;

    public String quote;

    public int cameraId;

    public CameraInfoBean cameraInfo;

    public String quoteUserId;

    /**
     * The sign of action picks the label in getReviewOrAppend: positive gives "走过没事", negative
     * gives "我被拍了", and zero gives no label.
     */
    public int action;
    public String reply;

    public String userId;
    public long createUts;

    public String quoteUserName;
    /**
     * Any nonzero value suppresses the action/direction prefix in getReviewOrAppend, leaving only
     * the append text.
     */
    public int third = 0;

    public CameraDiscussBean() {

    }

    public int getAction() {
        return action;
    }

    public String getAppend() {
        return append;
    }

    public int getCameraId() {
        return cameraId;
    }

    public CameraInfoBean getCameraInfo() {
        return cameraInfo;
    }

    /**
     * serialize = false keeps this derived value out of fastjson output, as on the other computed
     * getters here. Returns "" when cameraInfo is null or its name is empty.
     */
    @JSONField(serialize = false)
    public CharSequence getCameraName() {
        return cameraInfo == null || TextUtils.isEmpty(cameraInfo.getName()) ? "" : cameraInfo.getName();
    }

    public long getCreateUts() {
        return createUts;
    }

    public String getDirection() {
        return direction;
    }

    public String getId() {
        return id;
    }

    public String getQuote() {
        return quote;
    }

    @JSONField(serialize = false)
    public CharSequence getQuoteContent() {
        // Only when quoteUserId equals the signed-in user's id does this return "我: " followed by
        // quote. Otherwise it returns an empty string.
        if (!TextUtils.isEmpty(quoteUserId) && quoteUserId.equals(UserManager.getCurrentUser().getUserId()))
            return "我: " + quote;
        else
            return "";
    }

    public String getQuoteUserId() {
        return quoteUserId;
    }

    public String getQuoteUserName() {
        return quoteUserName;
    }

    public String getReply() {
        return reply;
    }

    @JSONField(serialize = false)
    public CharSequence getReplyContent() {
        // For quoteUserId "42" the tag is "回复车友42：", ending with the full-width colon.
        String replyTag = TAG_QUOTE_REVIEW_START + quoteUserId + TAG_QUOTE_REVIEW_COLON_CN;
        int replyIndex;
        // Short-circuit order matters: replyIndex is assigned only after the earlier checks pass.
        // The plain "车友"+userId+append form is used when append is empty, there is no quote user,
        // the quote user is not the signed-in user, or the tag is absent.
        if (TextUtils.isEmpty(append) || TextUtils.isEmpty(quoteUserId) ||
                !quoteUserId.equals(UserManager.getCurrentUser().getUserId()) || (replyIndex = append.indexOf(replyTag)) < 0)
            return "车友" + userId + append;
        else {
            // Three colors from resources are looked up through the application context: one for
            // tag text, one for "回复", and one for the body.
            int tag = ContextCompat.getColor(BaseApplication.getInstance(), R.color.review_tag_color);
            int review = ContextCompat.getColor(BaseApplication.getInstance(), R.color.review_reply_color);
            int content = ContextCompat.getColor(BaseApplication.getInstance(), R.color.c_32);
            SpannableUtil util = new SpannableUtil();
            util.append("车友" + userId).setColor(tag);
            util.append("回复").setColor(review);
            util.append("我: ").setColor(tag);
            // Example: append "回复车友42：你好" with user 42 signed in gives replyIndex 0, and the body
            // becomes "你好". The tag text is dropped because "回复" and "我: " are already added above
            // as separately colored pieces.
            util.append(append.substring(replyIndex + replyTag.length())).setColor(content);
            return util.build();
        }
    }

    public String getReplyFormatTime() {
        return CommonUtils.formatTimestamp(createUts);
    }

    @JSONField(serialize = false)
    public String getReviewOrAppend() {
        String result = "";
        String review = "";

        // The prefix is built only when third is 0.
        if (third == 0) {
            if (action > 0) {
                review = "走过没事";
            } else if (action < 0) {
                review = "我被拍了";
            }
            if (!TextUtils.isEmpty(review))
                review = "#" + review + (TextUtils.isEmpty(direction) ? "" : "(" + direction + ")") + "# ";
        }
        // A null append becomes "", so the result never contains "null" from this field. With
        // action 0 and an empty append, the result is "".
        String append = TextUtils.isEmpty(this.append) ? "" : this.append;
        result = review + append;

        return result;
    }

    public int getThird() {
        return third;
    }

    public String getUserId() {
        return userId;
    }

    public int getaValid() {
        return aValid;
    }

    /**
     * Returns false when there is no current user or userId is empty.
     */
    public boolean isMyComment() {
        return UserManager.getCurrentUser() != null && !TextUtils.isEmpty(userId) && userId.equals(UserManager.getCurrentUser().getUserId());
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setAppend(String append) {
        this.append = append;
    }

    public void setCameraId(int cameraId) {
        this.cameraId = cameraId;
    }

    public void setCameraInfo(CameraInfoBean cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    public void setCreateUts(long createUts) {
        this.createUts = createUts;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setQuote(String quote) {
        this.quote = quote;
    }

    public void setQuoteUserId(String quoteUserId) {
        this.quoteUserId = quoteUserId;
    }

    public void setQuoteUserName(String quoteUserName) {
        this.quoteUserName = quoteUserName;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public void setThird(int third) {
        this.third = third;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setaValid(int aValid) {
        this.aValid = aValid;
    }

    public String showQuoteText() {
        // Example: quoteUserName "张" and quote "好" give "车友张：好". An empty quote gives "".
        return TextUtils.isEmpty(quote) ? "" : "车友" + quoteUserName + TAG_QUOTE_REVIEW_COLON_CN + quote;
    }

    public CharSequence showReviewOrAppend() {
        String text = getReviewOrAppend();
        CharSequence tip = text;
        // Text starts with "回复车友" only when getReviewOrAppend added no prefix, that is, when third
        // is nonzero or action is 0. Any prefix pushes the tag away from index 0.
        int start = text.indexOf(TAG_QUOTE_REVIEW_START);
        if (start == 0) {
            // Adding 1 makes the styled span include the colon itself. A missing colon gives
            // indexOf -1 and colon 0, which fails the next check and leaves the text plain.
            int colon = text.indexOf(TAG_QUOTE_REVIEW_COLON_CN) + 1;
            // The tag is 4 characters long, so colon must exceed 4. Example: "回复车友7：好" has its
            // colon at index 5, so colon is 6, and "回复车友7：" gets the tag color and size 13 while
            // "好" stays plain.
            if (colon > start + TAG_QUOTE_REVIEW_START.length()) {
                SpannableUtil util = new SpannableUtil();
                util.append(text.substring(0, colon))
                        .setColor(ContextCompat.getColor(BaseApplication.getInstance(), R.color.review_tag_color))
                        .setSize(13, true)
                        .append(text.substring(colon));
                tip = util.build();
            }
        }
        return tip;
    }

    public String showUserIdText() {
        // The fixed id "1680001" is shown as an official label. Any other id is shown as "车友:"
        // plus the id, with " [我]" added when it matches the signed-in user.
        return "1680001".equals(userId) ? "官方:1680001" :
                ("车友:" + userId + (UserManager.getCurrentUser() == null ||
                        TextUtils.isEmpty(userId) || !userId.equals(UserManager.getCurrentUser().getUserId()) ? "" : " [我]"));
    }

    /**
     * These tags are shared by getReplyContent, showQuoteText and showReviewOrAppend. The colon is
     * the full-width character, not the ASCII one.
     */
    public static final String TAG_QUOTE_REVIEW_START = "回复车友";
    public static final String TAG_QUOTE_REVIEW_COLON_CN = "：";
}
