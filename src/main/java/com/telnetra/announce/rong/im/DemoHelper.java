package com.telnetra.announce.rong.im;

import android.net.Uri;

import com.telnetra.announce.config.UserInfoPrefs;
import com.telnetra.announce.db.LogUtil;
import com.telnetra.announce.db.UserInfoManager;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

/**
 * The IM session set up as login sets it: once connected, the IM gets the user-info provider and
 * the signed-in user (from UserInfoPrefs) as the current user, attached to sent messages.
 */
public class DemoHelper {

    /**
     * The single instance is created when the class loads, and getInstance always returns that
     * same object.
     */
    private static final DemoHelper instance = new DemoHelper();

    public static DemoHelper getInstance() {
        return instance;
    }

    /**
     * Each call returns a new callback. Only onSuccess sets up the IM user; the two failure paths
     * only log.
     */
    public RongIMClient.ConnectCallback getConnectCallback() {
        return new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(Object userId) {
                // This runs before the current user is set, so the user-info provider is in place
                // once the IM starts asking for users.
                UserInfoManager.getInstance().init();
                UserInfo user = new UserInfo(UserInfoPrefs.getInstance().getRCloudUserId(), UserInfoPrefs.getInstance().getNickname(), Uri.parse(UserInfoPrefs.getInstance().getAvatar()));
                RongIM.getInstance().refreshUserInfoCache(user);
                RongIM.getInstance().setCurrentUserInfo(user);
                // Sent messages carry the current user's id, name and avatar, so receivers can
                // show the sender.
                RongIM.getInstance().setMessageAttachedUserInfo(true);
            }

            @Override
            public void onTokenIncorrect() {
                LogUtil.d("connect", "onTokenIncorrect");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                LogUtil.d("connect", "onError errorcode:" + errorCode.getValue());
            }
        };
    }
}
