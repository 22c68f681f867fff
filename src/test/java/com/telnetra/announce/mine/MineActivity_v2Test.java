/*
 * Checks the mine tab shows the saved user's nickname and opens each of five screens from its
 * rows. The name is updated from prefs after a pause/resume cycle.
 */
package com.telnetra.announce.mine;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.telnetra.announce.R;
import com.telnetra.announce.config.UserInfoPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import testing.TestSupport;

/** The mine tab: the user's name, the rows that open the other screens, the name again after an edit. */
@RunWith(RobolectricTestRunner.class)
public class MineActivity_v2Test {

    @Test
    public void showsTheUserAndOpensItsScreens() {
        MinePersonalInformationTest.signedInWithProfile(TestSupport.backend(), "13800000001", "Ann");
        ActivityController<MineActivity_v2> tabs = Robolectric.buildActivity(MineActivity_v2.class).setup();
        MineActivity_v2 tab = tabs.get();
        TextView name = (TextView) tab.findViewById(R.id.tvMyName);
        assertEquals("Ann", name.getText().toString());

        // The two arrays are parallel: the row at index i must start the screen class at the same
        // index.
        int[] rows = {R.id.rl_perfect_personal_information, R.id.rl_apply_artist, R.id.rl_mine_announce, R.id.rl_wallet, R.id.rl_setting};
        Class<?>[] opened = {MinePersonalInformation.class, ToApplyArtistActivity.class, MineAnnoucementActivity_v2.class,
                MyWalletActivity_v2.class, MySettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            MinePersonalInformationTest.click(tab.findViewById(rows[i]));
            assertEquals(opened[i].getName(), TestSupport.nextStarted(tab).getComponent().getClassName());
        }

        // The nickname is changed in saved prefs directly, not through any screen.
        com.telnetra.announce.loginreg.entity.UserInfo info = UserInfoPrefs.getUserInfo();
        info.setNickname("Annie");
        UserInfoPrefs.saveUserInfo(info);
        // The name is checked only after a pause and resume, the point at which the tab must show
        // the saved nickname.
        tabs.pause().resume();
        assertEquals("Annie", name.getText().toString());
    }
}
