/*
 * Adds a discussion and a private conversation, each with unread messages, and renders both rows
 * with getView into a plain parent. The discussion row puts a dot after its title whatever its
 * count (3 here). The private row puts its count in brackets (2 here).
 */
package com.telnetra.announce.im;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.telnetra.announce.im.adapter.SubConversationListAdapterEx;

import io.rong.imkit.model.UIConversation;
import io.rong.imlib.model.Conversation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's conversation list: a discussion group only shows that something is unread, a private chat how much. */
@RunWith(RobolectricTestRunner.class)
public class SubConversationListAdapterExTest {

    @Test
    public void discussionsShowAReminderOnly() {
        SubConversationListAdapterEx adapter = new SubConversationListAdapterEx(RuntimeEnvironment.getApplication());
        adapter.add(new UIConversation(Conversation.ConversationType.DISCUSSION, "Crew", 3));
        adapter.add(new UIConversation(Conversation.ConversationType.PRIVATE, "Bob", 2));
        // getView needs a parent ViewGroup, and an empty FrameLayout is enough for that.
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        assertEquals("Crew •", ((TextView) adapter.getView(0, null, parent)).getText().toString());
        assertEquals("Bob (2)", ((TextView) adapter.getView(1, null, parent)).getText().toString());
    }
}
