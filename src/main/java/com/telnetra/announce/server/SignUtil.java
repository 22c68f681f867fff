package com.telnetra.announce.server;

import com.telnetra.announce.MApplication;

import java.util.Map;

/**
 * Adds the signed-in user's token to request parameters.
 */
public class SignUtil {

    public static Map<String, String> addToken(Map<String, String> params) {
        // This changes the given map and returns it. With no stored token, an empty "token" is
        // sent.
        params.put("token", MApplication.userPrefs.getString("token", ""));
        return params;
    }
}
