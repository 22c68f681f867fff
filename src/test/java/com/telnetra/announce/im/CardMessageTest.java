/*
 * Checks two custom IM message classes over two round trips: encode() to bytes and back through
 * the byte constructor, and writeToParcel followed by CREATOR with the parcel rewound. The routes
 * carry different field sets. Extra is dropped by encode but kept in a Parcel. A sender UserInfo
 * survives both routes when one was set and stays null when none was.
 */
package com.telnetra.announce.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.Parcel;

import com.telnetra.announce.im.announcecard.message.AnnounceCardMessage;
import com.telnetra.announce.im.announcecard.singupmessage.YaoYueMessage;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's card messages: registered with the IM at start; their fields survive encode/decode and a Parcel; extra is never sent. */
@RunWith(RobolectricTestRunner.class)
public class CardMessageTest {

    @Test
    public void announceCardRoundTripsItsFieldsAndSender() {
        AnnounceCardMessage card = AnnounceCardMessage.obtain("u1", "Ann", "https://upload.example/a.jpg", "n7", "Summer show", "Model", "kept?");
        // Setting the sender here is what gives the decoded copy a non-null getUserInfo. The
        // YaoYue test never sets one and gets null back.
        card.setUserInfo(new UserInfo("u1", "Ann", Uri.parse("https://upload.example/a.jpg")));

        AnnounceCardMessage decoded = new AnnounceCardMessage(card.encode());
        assertEquals("u1", decoded.getUsercode());
        assertEquals("Ann", decoded.getNickname());
        assertEquals("https://upload.example/a.jpg", decoded.getAvatar());
        assertEquals("n7", decoded.getNoticeCode());
        assertEquals("Summer show", decoded.getNoticeTitle());
        assertEquals("Model", decoded.getArtistTypeName());
        // The card was built with extra "kept?", but it decodes as an empty string, so encode
        // leaves extra out. The parcel copy below still has it.
        assertEquals("", decoded.getExtra());
        assertEquals("Ann", decoded.getUserInfo().getName());

        Parcel parcel = Parcel.obtain();
        card.writeToParcel(parcel, 0);
        // Reading must start where writing began. Without the rewind, createFromParcel would read
        // from the end of the written data.
        parcel.setDataPosition(0);
        AnnounceCardMessage copy = AnnounceCardMessage.CREATOR.createFromParcel(parcel);
        assertEquals("kept?", copy.getExtra());
        assertEquals("Model", copy.getArtistTypeName());
        assertEquals("u1", copy.getUserInfo().getUserId());
    }

    @Test
    public void yaoYueRoundTripsAndLeavesAbsentFieldsNull() {
        // The two null arguments are the avatar and extra, and no setUserInfo call follows, so the
        // message carries no sender.
        YaoYueMessage msg = YaoYueMessage.obtain("u2", "Bob", null, "n8", "Gala", "1", null);

        YaoYueMessage decoded = new YaoYueMessage(msg.encode());
        assertEquals("u2", decoded.getUsercode());
        assertEquals("n8", decoded.getNoticeCode());
        assertEquals("Gala", decoded.getNoticeTitle());
        assertEquals("1", decoded.getIsClick());
        // A missing avatar decodes as null, not as an empty string like extra on the announce
        // card.
        assertNull(decoded.getAvatar());
        assertNull(decoded.getUserInfo());

        Parcel parcel = Parcel.obtain();
        msg.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        YaoYueMessage copy = YaoYueMessage.CREATOR.createFromParcel(parcel);
        assertEquals("Bob", copy.getNickname());
        assertEquals("1", copy.getIsClick());
        assertNull(copy.getUserInfo());
    }

    @Test
    public void theAppRegistersBothTypesWithTheIm() {
        assertTrue(RongIM.messageTypes.containsAll(java.util.List.of(AnnounceCardMessage.class, YaoYueMessage.class)));
    }
}
