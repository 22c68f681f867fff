package com.telnetra.announce.config;

import com.telnetra.announce.MApplication;

/**
 * Per-user settings kept in the user preferences.
 */
public class UserConfig {

    private static final UserConfig INSTANCE = new UserConfig();

    public static UserConfig getInstance() {
        return INSTANCE;
    }

    /**
     * The deposit the user has paid; "0" after a refund.
     */
    public void setDeposit(String deposit) {
        // apply() writes to disk in the background; reads in this process see the new value at
        // once.
        MApplication.userPrefs.edit().putString("deposit", deposit).apply();
    }
}
