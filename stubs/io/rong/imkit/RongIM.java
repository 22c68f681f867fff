// Stand-in for RongCloud IMKit's RongIM (a cloud messaging service), written for this project:
// no network and no chat screen. connect answers through its callback; a started private chat is
// recorded in static fields, as are the registered message types; user info comes from the cache,
// else from the app's provider.
package io.rong.imkit;

import android.content.Context;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class RongIM {

    /** Prefix of the IM tokens that the server stand-in (backend.Accounts) hands out: "rc-" + user id. */
    private static final String TOKEN_PREFIX = "rc-";

    private static RongIM instance;
    private static UserInfoProvider userInfoProvider;
    private static boolean cacheUserInfo;

    /** The last private chat started (target id, title, the target's user info); read by tests. */
    public static String lastChatTargetId;
    public static String lastChatTitle;
    public static UserInfo lastChatUserInfo;

    /** The app's own message types, as registered at start; read by tests. */
    public static final Set<Class<? extends MessageContent>> messageTypes = new LinkedHashSet<>();

    private final Map<String, UserInfo> userInfoCache = new HashMap<>();
    private UserInfo currentUserInfo;
    private boolean messageAttachedUserInfo;

    public interface UserInfoProvider {
        /** May return null and later hand the answer to refreshUserInfoCache. */
        UserInfo getUserInfo(String userId);
    }

    public static void init(Context context) {
        instance = new RongIM();
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        messageTypes.add(type);
    }

    /** Null until init has run. */
    public static RongIM getInstance() {
        return instance;
    }

    /** Answers at once: the user id the token was made for, or onTokenIncorrect for a token not made by the server. */
    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        if (instance == null) {
            callback.onError(RongIMClient.ErrorCode.UNKNOWN);
        } else if (token == null || !token.startsWith(TOKEN_PREFIX) || token.length() == TOKEN_PREFIX.length()) {
            callback.onTokenIncorrect();
        } else {
            callback.onSuccess(token.substring(TOKEN_PREFIX.length()));
        }
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
        cacheUserInfo = isCacheUserInfo;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        userInfoCache.put(userInfo.getUserId(), userInfo);
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        currentUserInfo = userInfo;
    }

    /**
     * Only stored here; IMKit would attach the current user's info to messages it sends.
     */
    public void setMessageAttachedUserInfo(boolean state) {
        messageAttachedUserInfo = state;
    }

    /** Records the chat instead of opening a chat screen; the target's user info is looked up as the screen would. */
    public void startPrivateChat(Context context, String targetUserId, String title) {
        lastChatTargetId = targetUserId;
        lastChatTitle = title;
        lastChatUserInfo = userInfoCache.get(targetUserId);
        if (lastChatUserInfo == null && userInfoProvider != null) {
            lastChatUserInfo = userInfoProvider.getUserInfo(targetUserId);
            if (lastChatUserInfo != null && cacheUserInfo) refreshUserInfoCache(lastChatUserInfo);
        }
    }
}
