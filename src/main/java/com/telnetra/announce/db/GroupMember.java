/*
 * A group member record that extends the IM library's user info with group data: role, join time,
 * inviter, remark, tag, extra and status. All these fields are kept as plain Strings with no
 * parsing or checks. Constructors fill different subsets and leave the rest null, and setters
 * change single fields afterwards.
 */
package com.telnetra.announce.db;

import android.net.Uri;

public class GroupMember extends io.rong.imlib.model.UserInfo {

    private String role;
    private String joinTime;
    private String inviter;
    private String remark;
    private String tag;
    private String extra;
    private String status;

    public GroupMember(String id, String name, Uri uriPortraitUri) {
        super(id, name, uriPortraitUri);
    }

    /**
     * Role comes before the id, unlike the superclass order; all arguments are Strings, so their
     * positions must be kept exactly.
     */
    public GroupMember(String role, String id, String name, Uri uriPortraitUri, String joinTime, String inviter, String remark, String tag, String extra) {
        super(id, name, uriPortraitUri);
        this.role = role;
        this.joinTime = joinTime;
        this.inviter = inviter;
        this.remark = remark;
        this.tag = tag;
        this.extra = extra;
    }

    /**
     * Same order as the constructor above, with status added at the end.
     */
    public GroupMember(String role, String id, String name, Uri uriPortraitUri, String joinTime, String inviter, String remark, String tag, String extra, String status) {
        super(id, name, uriPortraitUri);
        this.role = role;
        this.joinTime = joinTime;
        this.inviter = inviter;
        this.remark = remark;
        this.tag = tag;
        this.extra = extra;
        this.status = status;
    }

    /**
     * Only role and joinTime are set; inviter, remark, tag, extra and status stay null.
     */
    public GroupMember(String role, String id, String name, Uri uriPortraitUri, String joinTime) {
        super(id, name, uriPortraitUri);
        this.role = role;
        this.joinTime = joinTime;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(String joinTime) {
        this.joinTime = joinTime;
    }

    public String getInviter() {
        return inviter;
    }

    public void setInviter(String inviter) {
        this.inviter = inviter;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
