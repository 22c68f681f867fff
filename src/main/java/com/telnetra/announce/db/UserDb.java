package com.telnetra.announce.db;

import android.content.SharedPreferences;

import com.telnetra.announce.MApplication;
import com.telnetra.announce.loginreg.entity.UserEntity;

public class UserDb {

    private UserDb() {}

    /**
     * The holder class defers creating the instance until the first getInstance call, and class
     * initialization makes that thread-safe.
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

    public static void saveUser(UserEntity user){
        // Reset stored values before writing the new user
        clearUser();
        SharedPreferences.Editor sp = MApplication.userPrefs.edit();
        sp.putString("token", user.getToken());
        sp.putString("necessaryInfoIsFill", user.isNecessaryInfoIsFill());
        sp.putString("usercode", user.getUsercode());
        sp.putString("state", user.getState());
        sp.putInt("frozeTime", user.getFrozeTime());
        // commit writes synchronously, so the user is persisted when saveUser returns.
        sp.commit();
    }

    public static void clearUser(){
        // Keys are overwritten with empty strings rather than removed, so they still exist after
        // clearing.
        SharedPreferences.Editor sp = MApplication.userPrefs.edit();
        sp.putString("token", "");
        sp.putString("necessaryInfoIsFill", "");
        sp.putString("usercode", "");
        sp.putString("state", "");
        sp.putInt("frozeTime", 0);
        sp.commit();
    }

}
