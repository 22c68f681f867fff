package com.renrerel.eha.ehargamelibrary.entity;

/**
 * One member of the group the game draws from; handed over as JSON under "key_GroupMember_list".
 */
public class GroupMemberDo {

    /**
     * Nothing here checks or defaults a field, so each stays null until its setter runs.
     */
    private String uid;
    private String avatar;
    private String display_name;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }
}
