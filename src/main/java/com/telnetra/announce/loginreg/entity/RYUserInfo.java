package com.telnetra.announce.loginreg.entity;

/**
 * IM profile of a user looked up by RongCloud user id: user code, nickname and avatar URL.
 */
public class RYUserInfo {

    /**
     * This is the app's own user code, not the RongCloud id used for the lookup.
     */
    private String usercode;
    private String nickname;
    private String avatar;

    public String getUsercode() {
        return usercode;
    }

    public void setUsercode(String usercode) {
        this.usercode = usercode;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
