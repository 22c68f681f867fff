package com.telnetra.announce.mine.entity;

import com.telnetra.announce.loginreg.entity.UserInfo;

/**
 * Reply of UserInfo/updateUserInfo: the profile as saved, under "userInfo".
 */
public class UpdateUserInfoEntity {

    /**
     * The reply nests the profile under "userInfo", so the field name must stay.
     */
    private UserInfoBean userInfo;

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    /** The same profile fields as loginreg's UserInfo. */
    public static class UserInfoBean extends UserInfo {
    }
}
