/*
 * String constants used as event names, with KEY_EVENT naming the key under which an event name is
 * looked up. Listeners match on these values, so any new constant needs a value that differs from
 * all the others.
 */
package com.telnetra.announce.event;

public class EventKeys {

    public static final String UPDATE_USERINFO = "update_userinfo";//更新用户信息
    public static final String KEY_EVENT = "key_event";//判断事件名称
    public static final String UPDATE_UNREADLABEL = "update_unreadlabel";
    /**
     * The stored value is "update_avater", which does not match the constant's name; code
     * comparing raw strings must use this exact value.
     */
    public static final String UPDATE_AVATAR = "update_avater";//头像
    public static final String UPDATE_NICK_NAME ="update_nick_name";

    public static final String UPDATE_MINE_INFO = "update_mine_info";//个人信息
    public static final String UPDATE_JOIN = "update_join";

    public static final String UPDATE_MINE_MOOD = "update_mine_mood";
    public static final String UPDATE_MINE_TAGS = "update_mine_tags";
    public static final String UPDATE_MINE_ADDR = "update_mine_addr";
    /**
     * The stored value is "update_brith_day"; raw-string comparisons must use this spelling, not
     * one built from the constant name.
     */
    public static final String UPDATE_BIRTH_DAY = "update_brith_day";
    public static final String UPDATE_MINE_SEX = "update_mine_sex";
    public static final String UPDATE_MINE_CITY = "update_mine_city";
    public static final String UPDATE_MINE_COUNTRY = "update_mine_country";



    public static final String RESET_LOGIN = "reset_login";

    public static final String UPDATE_DYNAMIC_LIST = "update_dynamic_list";//动态刷新列表
    public static final String UPDATE_CONTACT_LIST = "update_contact_list";//联系人刷新列表
    public static final String UPDATE_LOCATION = "update_location";


    public static final String UPDATE_TOURING_GROUP_MEMBER = "update_touring_group_member";
    public static final String UPDATE_TOURING_GROUP_MEMBER_APPLY_COUNT = "update_touring_group_member_apply_count";
    public static final String UPDATE_TOURING_GROUP_MEMBER_LOCATION = "update_touring_group_member_location";

    public static final String LOAD_PROCESS = "load_process";
    public static final String UPDATE_MINE_MESSAGE_COUNT = "update_mine_message_count";
    /**
     * Shares a prefix with UPDATE_MINE_MESSAGE_COUNT, so matching must use exact equality; a
     * prefix check would treat the two events as one.
     */
    public static final String UPDATE_MINE_MESSAGE_COUNT_HIDDEN = "update_mine_message_count_hidden";
    public static final String UPDATE_ANNOUNCE_LIST = "update_announce_list";
    public static final String NEW_APPLY_FRIEND = "new_apply_friend";

    public static final String UPDATE_ANNOUNCE_SIGNUP = "update_announce_signup";

}
