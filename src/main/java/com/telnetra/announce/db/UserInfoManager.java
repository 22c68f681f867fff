package com.telnetra.announce.db;

import android.net.Uri;

import com.telnetra.announce.loginreg.entity.RYUserInfo;

import frame.callback.subscriber.LogCallback;

import java.util.HashMap;
import java.util.Map;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

/**
 * Supplies chat user names and avatars to the IM: an unknown user id is looked up on the server
 * and the IM cache refreshed with the reply.
 */
public class UserInfoManager {

    private static final UserInfoManager instance = new UserInfoManager();

    private final UserInfoRepository repository = new UserInfoRepository();

    public static UserInfoManager getInstance() {
        return instance;
    }

    public void init() {
        // true lets the IM cache the users this provider supplies.
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(final String userId) {
                Map<String, String> params = new HashMap<>();
                // The server looks the user up by RongCloud user id under this key.
                params.put("rCloudUserId", userId);
                repository.getRyUserInfo(params, new LogCallback<RYUserInfo>() {
                    @Override
                    public void onSuccess(RYUserInfo data) {
                        super.onSuccess(data);
                        // Refreshing the cache makes the IM redraw this user's name and avatar.
                        RongIM.getInstance().refreshUserInfoCache(new UserInfo(userId, data.getNickname(), Uri.parse(data.getAvatar())));
                    }
                });
                // Answered later through refreshUserInfoCache.
                return null;
            }
        }, true);
    }
}
