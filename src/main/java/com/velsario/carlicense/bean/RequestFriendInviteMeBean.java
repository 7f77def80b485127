/*
 * Carries three string ids (userAutoId, friendId, userId) as public fields with matching getters
 * and setters. Each stays null until set.
 */
package com.velsario.carlicense.bean;

import java.io.Serializable;

public class RequestFriendInviteMeBean implements Serializable {

    public String userAutoId;
    public String friendId;
    public String userId;

    public String getFriendId() {
        return friendId;
    }

    public String getUserAutoId() {
        return userAutoId;
    }

    public String getUserId() {
        return userId;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }

    public void setUserAutoId(String userAutoId) {
        this.userAutoId = userAutoId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
