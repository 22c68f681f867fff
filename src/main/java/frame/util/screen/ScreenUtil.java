package frame.util.screen;

import frame.app.BaseApplication;

public class ScreenUtil {

    /**
     * Width of the shorter screen side in pixels, as ScreenConfig measured it.
     */
    public static int getScreenWidth() {
        // BaseApplication.appHelper must be set before the first call.
        return BaseApplication.appHelper.getScreenWidth();
    }
}
