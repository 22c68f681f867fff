/*
 * Connects the IM with the signed-in user's saved token and DemoHelper's connect callback, then
 * opens a private chat and waits for a UserInfo for the partner. The first startPrivateChat sets
 * the target id at once. The partner's name only appears after a lookup request to the backend by
 * rCloudUserId, so the loop keeps reopening the chat until lastChatUserInfo is filled.
 */
package com.telnetra.announce.im;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import backend.Backend;

import com.alibaba.fastjson.JSONObject;
import com.telnetra.announce.config.UserInfoPrefs;
import com.telnetra.announce.loginreg.entity.UserInfo;
import com.telnetra.announce.rong.im.DemoHelper;

import io.rong.imkit.RongIM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.TestSupport;

/** The IM session: once connected, a chat partner's name and avatar come from the stand-in's users. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Test
    public void connectedImLearnsWhoTheChatPartnerIs() {
        Backend backend = TestSupport.backend();
        JSONObject me = TestSupport.signedIn(backend, "13800000011", "Ann");
        JSONObject bob = TestSupport.registered(backend, "13800000012", "secret1", "Bob");
        // connect reads its token from UserInfoPrefs, so the user has to be saved before that
        // call.
        UserInfoPrefs.saveUserInfo(me.toJavaObject(UserInfo.class));
        Application app = RuntimeEnvironment.getApplication();
        RongIM.connect(UserInfoPrefs.getInstance().getRCloudToken(), DemoHelper.getInstance().getConnectCallback());

        String bobId = bob.getString("rCloudUserId");
        RongIM.getInstance().startPrivateChat(app, bobId, "Bob");
        assertEquals(bobId, RongIM.lastChatTargetId);
        TestSupport.waitUntil(() -> {
            RongIM.getInstance().startPrivateChat(app, bobId, "Bob");
            return RongIM.lastChatUserInfo != null;
        });
        assertEquals("Bob", RongIM.lastChatUserInfo.getName());
        assertEquals(bobId, backend.lastSent("userinfo/getnecinfobyrcoulduserid").get("rCloudUserId"));
    }
}
