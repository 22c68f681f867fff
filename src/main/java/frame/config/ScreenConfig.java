/*
 * Reads the display metrics once, stores density and screen size with the shorter side as width,
 * then derives an action bar height in pixels from 59 dp.
 */
package frame.config;

import android.util.DisplayMetrics;

import frame.app.BaseApplication;

/**
 * 屏幕属性
 *
 */
public class ScreenConfig
{
	public ScreenConfig() {
		DisplayMetrics dm = BaseApplication.getAppContext().getResources().getDisplayMetrics();
		BaseApplication.appHelper.setDensity(dm.density);
		if (dm.widthPixels > dm.heightPixels)
		{
			BaseApplication.appHelper.setScreenWidth(dm.heightPixels);
			BaseApplication.appHelper.setScreenHeight(dm.widthPixels);
		}
		else
		{
			BaseApplication.appHelper.setScreenWidth(dm.widthPixels);
			BaseApplication.appHelper.setScreenHeight(dm.heightPixels);

		}
		float screenwidth = BaseApplication.appHelper.getScreenWidth();
		float actionBarHeightF = BaseApplication.appHelper.getDensity() * 59;
		BaseApplication.appHelper.setActionBarHeight((int) actionBarHeightF);
		// Widths up to 40 base bar heights keep roughly 59 dp; wider screens use width/40 instead.
		if (screenwidth <= 40*actionBarHeightF) {
			// The cast applies to screenwidth only, so this is a fractional ratio; with density 2
			// and width 720: bar 118, ratio about 6.10, remainder 12, height int(118 + 12/6.10) =
			// 119.
			float barsAcross = (int) screenwidth / actionBarHeightF;
			float remainder = screenwidth % actionBarHeightF;
			BaseApplication.appHelper.setActionBarHeight((int) (actionBarHeightF + remainder / barsAcross));
		} else {
			int ipx = (int) (screenwidth/40);
			BaseApplication.appHelper.setActionBarHeight(ipx);
		}
	}


}
