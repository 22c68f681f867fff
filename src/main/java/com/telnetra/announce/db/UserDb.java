/*
 * Keeps the signed-in user's token, usercode, state, freeze time and profile-completion flag in
 * the app's user SharedPreferences. saveUser first blanks every key through clearUser, then writes
 * the new values, so the two methods always touch the same five keys.
 */
package com.telnetra.announce.db;

import android.content.SharedPreferences;

import com.telnetra.announce.MApplication;
import com.telnetra.announce.loginreg.entity.UserEntity;

public class UserDb {

    private UserDb() {}

    /**
     * The nested holder class is loaded only on the first getInstance call, so the single instance
     * is built lazily, and the JVM's class initialisation guards that creation.
     */
    private static class InstanceHolder {
        private final static UserDb instance = new UserDb();
    }

    public static UserDb getInstance() {
        return InstanceHolder.instance;
    }

    private String usercode;
    private int frozeTime;
    private String token;
    private boolean necessaryInfoIsFill;
    private String nickname;
    private String phone;
    private String avatar;
    private String state;

    /**
     * The stored values are taken from the given entity, so a null user fails at the first getter
     * after the old values have already been blanked and committed.
     */
    public static void saveUser(UserEntity user){
        // Reset stored values before writing the new user
        clearUser();
        SharedPreferences.Editor editor = MApplication.userPrefs.edit();
        editor.putString("token", user.getToken());
        editor.putString("necessaryInfoIsFill", user.isNecessaryInfoIsFill());
        editor.putString("usercode", user.getUsercode());
        editor.putString("state", user.getState());
        editor.putInt("frozeTime", user.getFrozeTime());
        // commit writes synchronously, so the stored values can be read back as soon as this
        // returns.
        editor.commit();
    }

    /**
     * Writes empty strings and a frozeTime of 0 rather than removing the keys, so later reads find
     * these blank values instead of their defaults.
     */
    public static void clearUser(){
        SharedPreferences.Editor editor = MApplication.userPrefs.edit();
        editor.putString("token", "");
        editor.putString("necessaryInfoIsFill", "");
        editor.putString("usercode", "");
        editor.putString("state", "");
        editor.putInt("frozeTime", 0);
        editor.commit();
    }

}
