/*
 * Checks that the A-Z side bar maps a touch's y position to a letter row, reports each row once
 * while the finger stays in it, and hides the letter popup on lift.
 */
package com.telnetra.announce.city;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The city picker's A-Z bar: a touch picks the letter of its row, once per row, and lifting hides it. */
@RunWith(RobolectricTestRunner.class)
public class SidebarViewTest {

    @Test
    public void touchPicksTheLetterOfItsRowOncePerRow() {
        SidebarView bar = new SidebarView(RuntimeEnvironment.getApplication(), null);
        TextView shown = new TextView(RuntimeEnvironment.getApplication());
        bar.setTextView(shown);
        List<String> picked = new ArrayList<>();
        bar.setOnLetterClickedListener(picked::add);
        // 270 px over 27 rows gives 10 px per row, so y / 10 picks the row.
        bar.layout(0, 0, 40, 270); // 27 rows of 10 px

        // y = 25 falls in row 2, the letter C.
        bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 25, 0));
        // y = 28 is still row 2, so no second callback is made.
        bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 5, 28, 0));
        // y = 265 is row 26, the last row, #.
        bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 5, 265, 0));
        assertEquals(List.of("C", "#"), picked);
        assertEquals("#", shown.getText().toString());
        assertEquals(View.VISIBLE, shown.getVisibility());

        bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 265, 0));
        assertEquals(View.GONE, shown.getVisibility());
        // A new press after lifting reports # again, so the "once per row" rule resets with each
        // gesture.
        bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 265, 0));
        assertEquals(List.of("C", "#", "#"), picked);
    }
}
