/*
 * Plain holder for the login reply: each field has a getter and setter, and nothing is checked or
 * derived.
 */
package com.telnetra.announce.loginreg.entity;

/**
 * Login reply: session token, user code, account state and whether the required profile is filled ("true"/"false").
 */
public class UserEntity {

    private String token;
    private String usercode;
    private String necessaryInfoIsFill;
    private String state;
    /**
     * The only numeric field; it stays 0 when never set.
     */
    private int frozeTime;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUsercode() {
        return usercode;
    }

    public void setUsercode(String usercode) {
        this.usercode = usercode;
    }

    /**
     * Returns the flag as text despite the is prefix, so callers compare strings rather than test
     * a boolean, and must handle null when it is unset.
     */
    public String isNecessaryInfoIsFill() {
        return necessaryInfoIsFill;
    }

    public void setNecessaryInfoIsFill(String necessaryInfoIsFill) {
        this.necessaryInfoIsFill = necessaryInfoIsFill;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getFrozeTime() {
        return frozeTime;
    }

    public void setFrozeTime(int frozeTime) {
        this.frozeTime = frozeTime;
    }
}
