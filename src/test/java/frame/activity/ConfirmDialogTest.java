/*
 * Opens the web screen on a blank page only to get an activity with a dialog helper. It then shows
 * the confirm dialog twice and presses a different button each time. The shared callback records
 * the id of every pressed button, so the final list shows each press arrived once and in order.
 */
package frame.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.DialogFragment;

import com.telnetra.announce.R;
import com.telnetra.announce.h5.H5Activity;

import frame.dialog.ConfirmDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** A screen's confirm dialog tells its caller which button was pressed. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmDialogTest {

    @Test
    public void confirmAndCancelReachTheCallerOnce() {
        H5Activity screen = Robolectric.buildActivity(H5Activity.class,
                new Intent().putExtra("param", "about:blank")).setup().get();
        List<Integer> pressed = new ArrayList<>();
        // which is the id of the pressed button, since the final assertion compares the recorded
        // values with R.id constants.
        ConfirmDialogFragment.DialogClickListener callback = (dialog, which) -> pressed.add(which);

        screen.dialogHelper.showConfirmDialog("提示", "删除这条动态?", "确定", "取消", true, callback);
        // The dialog fragment is shown asynchronously, and idling the main looper lets it attach
        // before the lookup by its tag.
        ShadowLooper.idleMainLooper();
        DialogFragment shown = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("confirm");
        assertEquals("删除这条动态?", ((android.widget.TextView) shown.getDialog().findViewById(R.id.txt_remind)).getText().toString());
        shown.getDialog().findViewById(R.id.btn_true).performClick();
        ShadowLooper.idleMainLooper();

        // The second dialog reuses the tag "confirm" and is looked up again only after idling, so
        // the cancel press goes to this one.
        screen.dialogHelper.showConfirmDialog("提示", "退出登录?", "确定", "取消", true, callback);
        ShadowLooper.idleMainLooper();
        shown = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("confirm");
        shown.getDialog().findViewById(R.id.btn_cancel).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(List.of(R.id.btn_true, R.id.btn_cancel), pressed);
    }
}
