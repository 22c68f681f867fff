/*
 * Drives the extra-services grid under Robolectric. It waits for the adapter to fill, lays the
 * grid out so that cell views exist, and reads their texts in order. It then clicks one cell while
 * an EventBus listener is registered. That click must deliver exactly one OptionSelectEvent with
 * the cell's type, id and name, and leave the screen finishing.
 */
package com.telnetra.announce.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import backend.Backend;

import com.telnetra.announce.R;
import com.telnetra.announce.event.OptionSelectEvent;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import testing.TestSupport;

/** Services: the services after the seven the home page shows; a pick goes back as the screen's event and closes it. */
@RunWith(RobolectricTestRunner.class)
public class HomeMoreActivityTest {

    /**
     * EventBus of this package finds handler methods by their onEvent name prefix, so renaming
     * onEventMainThread would stop delivery without any error.
     */
    public static class Listener {
        final List<OptionSelectEvent> picks = new ArrayList<>();

        public void onEventMainThread(OptionSelectEvent event) {
            picks.add(event);
        }
    }

    @Test
    public void listsTheMoreServicesAndAPickIsPostedBack() {
        Backend backend = TestSupport.backend();
        HomeMoreActivity screen = Robolectric.buildActivity(HomeMoreActivity.class).setup().get();
        RecyclerView grid = (RecyclerView) screen.findViewById(R.id.lvResult);
        // Items arrive after setup returns, so the count is polled before the grid is laid out.
        TestSupport.waitUntil(() -> grid.getAdapter().getItemCount() > 0);
        // A RecyclerView has no child views until it is measured and laid out, and the size must
        // hold all three cells for the assertion below.
        grid.measure(1000, 2000);
        grid.layout(0, 0, 1000, 2000);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) shown.addAll(TestSupport.texts(grid.getChildAt(i)));
        // The check covers order as well as content, so it also proves that child 1 is the second
        // service, which the click relies on.
        assertEquals(List.of("小丑", "武术", "杂技"), shown);

        Listener listener = new Listener();
        EventBus.getDefault().register(listener);
        try {
            grid.getChildAt(1).performClick();
        } finally {
            EventBus.getDefault().unregister(listener);
        }
        assertEquals(1, listener.picks.size());
        assertEquals("0", listener.picks.get(0).getType());
        assertEquals("9", listener.picks.get(0).getId());
        assertEquals("武术", listener.picks.get(0).getName());
        assertTrue(screen.isFinishing());
    }
}
