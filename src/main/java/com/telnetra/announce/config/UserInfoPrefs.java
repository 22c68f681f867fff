/*
 * Stores the logged-in user's profile in MApplication.userPrefs in two forms: one string per
 * field, and a full JSON copy under "userInfo". The save methods first blank every key. They then
 * write all fields from either a UserInfo or an UpdateUserInfoEntity.UserInfoBean. The per-field
 * getters read the values back with "" as the default, and getUserInfo parses the JSON copy back
 * into a UserInfo. Every method reads MApplication.userPrefs, so it must be initialised before the
 * first call.
 */
package com.telnetra.announce.config;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.telnetra.announce.MApplication;
import com.telnetra.announce.loginreg.entity.UserInfo;
import com.telnetra.announce.mine.entity.UpdateUserInfoEntity;

/**
 * The per-field getters are instance methods reached through getInstance(). The read, save and
 * clear methods for the whole record are static. Both kinds share the same literal keys, so a key
 * renamed in one method must be renamed in all the others.
 */
public class UserInfoPrefs {

    /**
     * 静态单例模式内部类持有最终变量
     */
    private static class SingletonHolder {
        /**
         * The holder class is loaded only on the first getInstance() call. The instance is
         * therefore created lazily, and the JVM's class initialisation makes sure it is created
         * once even when callers run at the same time.
         */
        private static final UserInfoPrefs INSTANCE = new UserInfoPrefs();
    }

    public static UserInfoPrefs getInstance() {
        return UserInfoPrefs.SingletonHolder.INSTANCE;
    }

    /**
     * This key holds the full JSON copy. clearAll sets it to "", and getUserInfo reads that as no
     * stored user.
     */
    private static String userInfoKey = "userInfo";

    /**
     * 获取用户个人资料
     */
    public String getUsercode() {
        // Each getter returns "" when the key was never written and also after clearAll, so
        // callers cannot tell those cases apart. A field saved as null also reads back as "",
        // because putString with a null value removes the key.
        return MApplication.userPrefs.getString("usercode", "");
    }

    public String getPhone() {
        return MApplication.userPrefs.getString("phone", "");
    }

    public String getFullname() {
        return MApplication.userPrefs.getString("fullname", "");
    }

    public String getNickname() {
        return MApplication.userPrefs.getString("nickname", "");
    }

    public String getAvatar() {
        return MApplication.userPrefs.getString("avatar", "");
    }

    public String getSex() {
        return MApplication.userPrefs.getString("sex", "");
    }

    public String getBirthday() {
        return MApplication.userPrefs.getString("birthday", "");
    }

    public String getJob() {
        return MApplication.userPrefs.getString("job", "");
    }

    public String getSchool() {
        return MApplication.userPrefs.getString("school", "");
    }

    public String getIntro() {
        return MApplication.userPrefs.getString("intro", "");
    }

    public String getHeight() {
        return MApplication.userPrefs.getString("height", "");
    }

    public String getBwh() {
        return MApplication.userPrefs.getString("bwh", "");
    }

    public String getWeight() {
        return MApplication.userPrefs.getString("weight", "");
    }

    public String getPersonSign() {
        return MApplication.userPrefs.getString("personSign", "");
    }

    public String getCityCode() {
        return MApplication.userPrefs.getString("cityCode", "");
    }

    public String getCityName() {
        return MApplication.userPrefs.getString("cityName", "");
    }

    public String getImgPathStr() {
        return MApplication.userPrefs.getString("imgPathStr", "");
    }

    public String getArtistTypeName() {
        return MApplication.userPrefs.getString("artistTypeName", "");
    }

    public String getRCloudUserId() {
        return MApplication.userPrefs.getString("rCloudUserId", "");
    }

    public String getRCloudToken() {
        return MApplication.userPrefs.getString("rCloudToken", "");
    }

    /**
     * 获取完整用户信息
     */
    public static UserInfo getUserInfo() {
        // A missing or empty JSON string makes this return null, so callers must null-check it
        // before use. Otherwise fastjson maps the stored JSON onto a new UserInfo.
        String userInfoJson = MApplication.userPrefs.getString(userInfoKey, "");
        if (!TextUtils.isEmpty(userInfoJson))
            return JSON.parseObject(userInfoJson, UserInfo.class);
        else
            return null;
    }

    /**
     * 保存用户信息
     */
    public static void saveUserInfo(UserInfo userInfo) {
        // All keys are blanked first and then each one is rewritten below. apply() updates the
        // in-memory map at once, so these puts override the blanks even though both editors commit
        // in the background.
        clearAll();
        SharedPreferences.Editor editor = MApplication.userPrefs.edit();
        editor.putString("usercode", userInfo.getUsercode());
        editor.putString("phone", userInfo.getPhone());
        editor.putString("fullname", userInfo.getFullname());
        editor.putString("nickname", userInfo.getNickname());
        editor.putString("avatar", userInfo.getAvatar());
        editor.putString("sex", userInfo.getSex());
        editor.putString("birthday", userInfo.getBirthday());
        editor.putString("job", userInfo.getJob());
        editor.putString("school", userInfo.getSchool());
        editor.putString("intro", userInfo.getIntro());
        editor.putString("height", userInfo.getHeight());
        editor.putString("bwh", userInfo.getBwh());
        editor.putString("weight", userInfo.getWeight());
        editor.putString("personSign", userInfo.getPersonSign());
        editor.putString("cityCode", userInfo.getCityCode());
        editor.putString("cityName", userInfo.getCityName());
        editor.putString("imgPathStr", userInfo.getImgPathStr());
        editor.putString("artistTypeName", userInfo.getArtistTypeName());
        editor.putString("rCloudUserId", userInfo.getRCloudUserId());
        editor.putString("rCloudToken", userInfo.getRCloudToken());
        // The JSON copy is built from the same object as the fields above it, so getUserInfo and
        // the per-field getters agree after a save.
        editor.putString(userInfoKey, JSON.toJSONString(userInfo));
        // apply() writes to disk in the background, but a getter called right after this already
        // sees the new values.
        editor.apply();
    }


    /**
     * This overload writes the same keys as the UserInfo overload, but serialises the JSON copy
     * from a UserInfoBean. getUserInfo later parses that copy as UserInfo, so only properties
     * whose names match UserInfo come back filled.
     */
    public static void saveUserInfo(UpdateUserInfoEntity.UserInfoBean userInfoBean) {
        clearAll();
        SharedPreferences.Editor editor = MApplication.userPrefs.edit();
        editor.putString("usercode", userInfoBean.getUsercode());
        editor.putString("phone", userInfoBean.getPhone());
        editor.putString("fullname", userInfoBean.getFullname());
        editor.putString("nickname", userInfoBean.getNickname());
        editor.putString("avatar", userInfoBean.getAvatar());
        editor.putString("sex", userInfoBean.getSex());
        editor.putString("birthday", userInfoBean.getBirthday());
        editor.putString("job", userInfoBean.getJob());
        editor.putString("school", userInfoBean.getSchool());
        editor.putString("intro", userInfoBean.getIntro());
        editor.putString("height", userInfoBean.getHeight());
        editor.putString("bwh", userInfoBean.getBwh());
        editor.putString("weight", userInfoBean.getWeight());
        editor.putString("personSign", userInfoBean.getPersonSign());
        editor.putString("cityCode", userInfoBean.getCityCode());
        editor.putString("cityName", userInfoBean.getCityName());
        editor.putString("imgPathStr", userInfoBean.getImgPathStr());
        editor.putString("artistTypeName", userInfoBean.getArtistTypeName());
        editor.putString("rCloudUserId", userInfoBean.getRCloudUserId());
        editor.putString("rCloudToken", userInfoBean.getRCloudToken());
        editor.putString(userInfoKey, JSON.toJSONString(userInfoBean));
        editor.apply();
    }

    /**
     * 清除用户信息
     */
    public static void clearUserInfo() {
        // Clearing the user works exactly like clearAll: every key is set to "" rather than
        // removed.
        clearAll();
    }

    /**
     * 清除全部
     */
    public static void clearAll() {
        // This must cover every key written by the save methods. If a key is missing here and a
        // save leaves it null, the previous user's value could stay behind.
        SharedPreferences.Editor editor = MApplication.userPrefs.edit();
        editor.putString("usercode", "");
        editor.putString("phone", "");
        editor.putString("fullname", "");
        editor.putString("nickname", "");
        editor.putString("avatar", "");
        editor.putString("sex", "");
        editor.putString("birthday", "");
        editor.putString("job", "");
        editor.putString("school", "");
        editor.putString("intro", "");
        editor.putString("height", "");
        editor.putString("bwh", "");
        editor.putString("weight", "");
        editor.putString("personSign", "");
        editor.putString("cityCode", "");
        editor.putString("cityName", "");
        editor.putString("imgPathStr", "");
        editor.putString("artistTypeName", "");
        editor.putString("rCloudUserId", "");
        editor.putString("rCloudToken", "");
        // Blanking the JSON key makes getUserInfo return null until the next save.
        editor.putString(userInfoKey, "");
        editor.apply();
    }
}
