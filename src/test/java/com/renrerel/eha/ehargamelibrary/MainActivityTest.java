/*
 * Drives the lottery screen end to end. It hands the screen five group members as JSON, spins, and
 * lets the main looper run until the reels stop. It then checks that each of the three reels shows
 * one of those members. Last, it taps the result text, follows the started intent to the rules
 * screen, and checks that the back button finishes it.
 */
package com.renrerel.eha.ehargamelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.renrerel.eha.ehargamelibrary.entity.GroupMemberDo;
import com.renrerel.eha.ehargamelibrary.view.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import testing.TestSupport;

/** The lottery: the three reels spin and stop on members of the group; the rules page opens and closes. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void theReelsStopOnMembersOfTheGroup() {
        // Registers both sound resources with the media player shadow, each with a 100 ms duration
        // and no preparation delay, so the screen can play them under Robolectric.
        for (int sound : new int[]{R.raw.startshot, R.raw.three}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                    + RuntimeEnvironment.getApplication().getPackageName() + "/" + sound), new ShadowMediaPlayer.MediaInfo(100, 0));
        }
        List<GroupMemberDo> members = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (String name : new String[]{"Ann", "Bob", "Cat", "Dan", "Eve"}) {
            GroupMemberDo member = new GroupMemberDo();
            member.setUid("u-" + name);
            member.setDisplay_name(name);
            member.setAvatar("");
            members.add(member);
            names.add(name);
        }
        // The members go in as one JSON string under the extra key the screen reads.
        Intent intent = new Intent().putExtra("key_GroupMember_list", JSON.toJSONString(members));
        MainActivity game = Robolectric.buildActivity(MainActivity.class, intent).setup().get();

        game.findViewById(R.id.spin).performClick();
        // A spin disables the button until the reels stop; idling 4000 ms of looper time lets them
        // finish and enables it again.
        assertFalse(game.findViewById(R.id.spin).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertTrue(game.findViewById(R.id.spin).isEnabled());
        for (int wheel : new int[]{R.id.wheel1, R.id.wheel2, R.id.wheel3}) {
            WheelView reel = (WheelView) game.findViewById(wheel);
            // The child at index 1 of each reel is read as its shown item, and its text must be
            // one of the five names.
            String shown = ((TextView) reel.getChildAt(1).findViewById(R.id.itemTxt)).getText().toString();
            assertTrue(shown, names.contains(shown));
        }

        game.findViewById(R.id.resultTxt).performClick();
        // The result tap must start the rules screen, which is then built from that same intent.
        Intent rules = TestSupport.nextStarted(game);
        assertEquals(GameRuleActivity.class.getName(), rules.getComponent().getClassName());
        GameRuleActivity page = Robolectric.buildActivity(GameRuleActivity.class, rules).setup().get();
        page.findViewById(R.id.btn_back).performClick();
        assertTrue(page.isFinishing());
    }
}
