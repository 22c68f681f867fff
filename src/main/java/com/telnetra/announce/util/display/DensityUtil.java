package com.telnetra.announce.util.display;

import android.content.Context;

/**
 * dp to px conversion; the other DensityUtil classes of the app extend this one.
 */
public class DensityUtil {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 rounds positive values to the nearest pixel. For example, 3 dp at density 1.5
        // is 4.5 + 0.5 = 5 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Both names below convert exactly as dp2px does.
     */
    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }
}
