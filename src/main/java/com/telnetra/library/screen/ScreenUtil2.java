/*
 * Reports screen size, density and orientation, converts dp and sp values to pixels, and snapshots
 * views into bitmaps. Methods without a Context parameter read the application context from
 * AppContext; getScreenMetrics and getScreenSize log an error and fall back when it is null.
 * Several methods reorder the display's width and height so that the short side always comes
 * first, whatever the orientation. The dp and sp conversions share two static density fields that
 * are filled on their first call and reused after that.
 */
package com.telnetra.library.screen;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.telnetra.library.app.AppContext;

public class ScreenUtil2 {
    static final int referenceWidth = 720;
    private static final int baseSizeDp = 48;
    private static final int smallSizeLimit = 25;
    private static final int largeWidthDp = 960;
    private static final int mediumWidthDp = 640;
    /**
     * Zero means not yet read; the first dpToPx call fills it, and every later call reuses it even
     * if the display density changes.
     */
    private static float cachedDensity = 0f;
    private static float cachedScaledDensity = 0f;

    /**
     * 获取屏幕的 DisplayMetrics<br>
     * widthPixels 为短边, heightPixels 为长边
     */
    public static DisplayMetrics getScreenMetrics() {
        // When the application context is null, this object is returned without being filled from
        // the display.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Context applicationContext = AppContext.getContext();
        if (applicationContext != null) {
            WindowManager wm = (WindowManager) applicationContext.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            display.getMetrics(displayMetrics);
            boolean vertical = false;
            // Decides orientation from the raw sizes; for a landscape 1920x1080 display, vertical
            // stays false, so widthPixels becomes 1080 and heightPixels 1920.
            if (display.getWidth() < display.getHeight()) {
                vertical = true;
            }
            int width = vertical ? display.getWidth() : display.getHeight();
            int height = vertical ? display.getHeight() : display.getWidth();
            displayMetrics.widthPixels = width;
            displayMetrics.heightPixels = height;
        } else {
            Log.e("ScreenUtil.getMetrics", "ApplicationContext is null!");
        }
        return displayMetrics;
    }

    public static float getScreenDensity() {
        // Reads the density afresh on each call, unlike dpToPx, which caches it.
        return getScreenMetrics().density;
    }

    public static float getDensity(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        return context.getApplicationContext().getResources().getDisplayMetrics().density;
    }

    /**
     * 48dp 换算成的像素值
     *
     * @return
     */
    public static int getMinTouchSizePx() {
        // The cast truncates, so density 1.33 gives 63.84 and the result is 63.
        return (int) (getScreenDensity() * (float) baseSizeDp);
    }

    public static int getDefaultSize() {
        return smallSizeLimit;
    }

    /**
     * 获取双倍屏幕宽度
     *
     * @return
     */
    public static int[] getDoubleWidthScreenSize() {
        int[] size = getScreenSize();
        // Index 0 is the short side, not necessarily the current width; 1080x1920 becomes
        // 2160x1920. getScreenSize builds a new array, so the doubling changes no shared state.
        size[0] = size[0] * 2;
        return size;
    }

    /**
     * 获取屏幕显示尺寸<br>
     * 短边在前, 长边在后; 获取不到时默认 320*480
     */
    public static int[] getScreenSize() {
        int[] whSize = new int[2];
        // These defaults are returned only when the application context is null.
        whSize[0] = 320;
        whSize[1] = 480;
        Context applicationContext = AppContext.getContext();
        if (applicationContext != null) {
            WindowManager wm = (WindowManager) applicationContext.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            boolean vertical = false;
            if (display.getWidth() < display.getHeight()) {
                vertical = true;
            }
            whSize[0] = vertical ? display.getWidth() : display.getHeight();
            whSize[1] = vertical ? display.getHeight() : display.getWidth();
        } else {
            Log.e("ScreenUtil.getScreenWH", "ApplicationContext is null!");
        }
        return whSize;

    }

    /**
     * 屏幕短边是否不小于480
     *
     * @return
     */
    public static boolean isMediumScreen() {
        int[] size = getScreenSize();
        // Index 0 is the short side, so the test does not depend on orientation.
        return size[0] >= 480;
    }

    /**
     * 是否为平板设备
     *
     * @return
     */
    public static boolean isTablet() {
        int[] wh = getScreenSize();
        // Both values are pixels from getScreenSize: a 1080x1920 screen returns true, while
        // 640x960 (short side exactly 640) and 480x800 (long side under 960) return false.
        return wh[1] >= largeWidthDp && wh[0] != mediumWidthDp;
    }

    /**
     * 是否为大屏幕
     *
     * @return
     */
    public static boolean isLargeScreen() {
        // Strictly greater than 960 pixels on the short side, so a 1080x1920 screen does not
        // count.
        return getScreenSize()[0] > 960;
    }

    /**
     * 是否为超小屏幕
     *
     * @return
     */
    public static boolean isSmallestScreen() {
        return getScreenSize()[0] < 320;
    }

    /////////////////////////////////////屏幕尺寸横竖屏适配的方法///////////////////////////////////

    /**
     * Returns one side of the Phone regardless of screen orientation
     */
    public static int getShortSide() {
        // Unlike getScreenSize, the side is picked from the resources' metrics using the
        // configuration's orientation; in landscape, heightPixels is the short side.
        DisplayMetrics metrics = getDisplayMetrics(AppContext.getContext());

        if (isLandscape(AppContext.getContext())) {
            return metrics.heightPixels;
        }
        return metrics.widthPixels;
    }

    public static int getLongSide() {
        DisplayMetrics metrics = getDisplayMetrics(AppContext.getContext());
        if (isLandscape(AppContext.getContext())) {
            return metrics.widthPixels;
        }
        return metrics.heightPixels;
    }

    /**
     * Returns display metrics of the Phone
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /**
     * Returns true if the Phone is in landscape
     *
     */
    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_LANDSCAPE;
    }

    public static Bitmap createViewBitmap(View v) {
        // Focus and pressed state are cleared so their highlights do not appear in the snapshot.
        v.clearFocus();
        v.setPressed(false);

        // Saved so the view's cache setting can be restored once the copy is made.
        boolean willNotCache = v.willNotCacheDrawing();
        v.setWillNotCacheDrawing(false);

        // Reset the drawing cache background color to fully transparent
        // for the duration of this operation
        int color = v.getDrawingCacheBackgroundColor();
        v.setDrawingCacheBackgroundColor(0);

        // A cache drawn over a non-zero background colour is discarded so it is rebuilt over the
        // transparent colour set above.
        if (color != 0) {
            v.destroyDrawingCache();
        }
        v.buildDrawingCache();
        Bitmap cacheBitmap = v.getDrawingCache();
        if (cacheBitmap == null) {
            return null;
        }

        Bitmap bitmap;
        try {
            // Copies the cache into a separate bitmap before destroyDrawingCache releases it; any
            // Throwable, such as running out of memory, yields null instead.
            bitmap = Bitmap.createBitmap(cacheBitmap);
        } catch (Throwable ex) {
            ex.printStackTrace();
            bitmap = null;
        }

        // Restore the view
        v.destroyDrawingCache();
        v.setWillNotCacheDrawing(willNotCache);
        v.setDrawingCacheBackgroundColor(color);

        return bitmap;
    }

    /**
     * 获取视图的缓存，需要自己回收
     *
     * @param view
     * @return
     */
    public static Bitmap getViewDrawingCache(View view) {
        // An existing cache is returned as it is, without a rebuild, so it may not show later
        // changes to the view.
        Bitmap bitmap = view.getDrawingCache();
        if (null != bitmap) {
            return bitmap;
        }
        view.clearFocus();
        view.setPressed(false);

        // Unlike createViewBitmap, these cache settings are left changed afterwards, and the
        // view's own cache bitmap is returned rather than a copy.
        view.setWillNotCacheDrawing(false);

        view.setDrawingCacheEnabled(true);
        int color = view.getDrawingCacheBackgroundColor();
        if (color != 0) {
            view.destroyDrawingCache();
            view.setDrawingCacheBackgroundColor(0);
        }
        view.buildDrawingCache();
        bitmap = view.getDrawingCache();

        return bitmap;
    }

    /**
     * 根据当前密度换算像素
     *
     * @param context
     * @param dp
     * @return
     */
    public static int dpToPx(Context context, float dp) {
        // 密度转换方式, 首次调用时缓存密度
        if (cachedDensity > 0.0f) {
            // Adding 0.5 before truncating rounds non-negative values to the nearest pixel: 10dp
            // at density 2.625 gives 26.75, so the result is 26.
            return (int) (dp * cachedDensity + 0.5f);
        } else {
            // Only the first call reads from the given context; later calls ignore the context
            // they are passed.
            final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            cachedDensity = metrics.density;
            return (int) (dp * cachedDensity + 0.5f);
        }
    }

    /**
     * convert sp to its equivalent px
     * 将sp转换为px
     */
    public static int spToPx(Context context, float sp) {
        if (cachedScaledDensity > 0.0f) {
            return (int) (sp * cachedScaledDensity + 0.5f);
        } else {
            final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            // scaledDensity includes the user's font scale, cached here at first use; 14sp at 3.0
            // gives 42.5, so the result is 42.
            cachedScaledDensity = metrics.scaledDensity;

            return (int) (sp * cachedScaledDensity + 0.5f);
        }
    }

    /**
     * 以屏幕短边为宽度测量视图, 并将测得的高度设为视图高度
     *
     * @param view
     */
    public static void fitViewHeightToScreenWidth(Context context, View view) {
        // The width comes from getShortSide through AppContext, not from the context argument.
        int width = getShortSide();
        // UNSPECIFIED lets the view report its natural height for the exact width given below.
        int wrapContent = View.MeasureSpec.makeMeasureSpec(0, View.
                MeasureSpec.UNSPECIFIED);
        int measureSpec = View.MeasureSpec.makeMeasureSpec(width,
                View.MeasureSpec.EXACTLY);
        view.measure(measureSpec, wrapContent);
        int height = view.getMeasuredHeight();
        // The view must already have layout params; the measured height is written into them
        // directly.
        view.getLayoutParams().height = height;
    }

    /**
     * Returns the size of the screen in inches
     *
     * @param context
     */
    public static double getScreenDiagonalInches(Context context) {
        DisplayMetrics metrics = ScreenUtil2.getDisplayMetrics(context);

        double x = Math.pow(metrics.widthPixels, 2);
        double y = Math.pow(metrics.heightPixels, 2);
        // Estimates dots per inch from density times 160 rather than xdpi and ydpi; 1080x1920 at
        // density 3.0 gives 2202.9 px / 480, which is about 4.59 inches.
        float dpiValue = metrics.density * DisplayMetrics.DENSITY_DEFAULT;
        double diagonalPixels = Math.sqrt(x + y);
        return diagonalPixels / dpiValue;
    }

    public static boolean isLargeLayout(Context context) {
        int screenLayout = context.getResources().getConfiguration().
                screenLayout;
        // The mask keeps only the size bits, so LARGE and XLARGE pass the test that follows.
        screenLayout &= Configuration.SCREENLAYOUT_SIZE_MASK;

        return screenLayout >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Return true if the physical screen diagonal is at least 6 inches.
     *
     * @param context
     */
    public static boolean isTabletDevice(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        @SuppressWarnings("deprecation")
        float screenWidth = display.getWidth();
        @SuppressWarnings("deprecation")
        float screenHeight = display.getHeight();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);

        // Per-axis inches come from the real xdpi and ydpi; 1200x1920 at 213 dpi gives 5.63 and
        // 9.01 inches, a diagonal of about 10.6, which returns true.
        double screenDiagonal = Math.sqrt(
                // Calculates application physical Size in inches
                Math.pow(dm.widthPixels / dm.xdpi, 2.0) +
                        Math.pow(dm.heightPixels / dm.ydpi, 2.0));

        return screenDiagonal >= 6.0;
    }

}
