/*
 * Converts dp to whole pixels by adding 0.5 before truncating, so 3dp at density 1.5 gives 4.5 +
 * 0.5 = 5. Overloads without a Context use the application context.
 */
package frame.util.display;

import android.content.Context;

import frame.app.BaseApplication;

/**
 * dp to pixels.
 */
public class DensityUtil {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(float dp) {
        return dp2px(BaseApplication.getAppContext(), dp);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }
}
