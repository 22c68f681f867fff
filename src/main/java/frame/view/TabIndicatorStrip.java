/*
 * Draws a sliding indicator bar along the bottom of a row of tab child views, plus a bottom
 * border. A caller reports scroll progress through setScrollPosition. onDraw then interpolates the
 * bar's edges and color between the tab at position and the next tab by positionOffset. The color
 * comes from a custom TabColorizer when one is set, otherwise from an internal colorizer that
 * cycles through a color array, and setSelectedColors switches back to that internal one.
 */
package frame.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

class TabIndicatorStrip extends LinearLayout {
	private static final int INITIAL_POSITION = 0;
	/**
	 * Alpha out of 255 that is applied to the theme foreground color to form the border color.
	 */
	private static final byte ALPHA_DEFAULT = 38;

	private static final int DEFAULT_SELECTED_COLOR = 0xFF33B5E5;
	/**
	 * Converted to pixels with the display density in the constructor and truncated; 3dp at
	 * density 2.0 gives 6px.
	 */
	private static final int INDICATOR_THICKNESS_DP = 3;

	/**
	 * Index of the tab the bar starts from; positionOffset is the fraction, from 0 to 1, of the
	 * way toward position + 1.
	 */
	private int position;
	private float positionOffset;

	private final Paint bottomBorderPaint;
	private final Paint indicatorPaint;

	private final int indicatorThickness;
 	/** indicator 的宽度（px），tab item 比它宽时 indicator 居中绘制 */
	private int indicatorWidth = 0;

	/**
	 * Set to 0 in the constructor, so the border rectangle drawn at the end of onDraw has zero
	 * height.
	 */
	private final int bottomBorderThickness;
	private final int bottomBorderColor;

	private SlidingTabLayout.TabColorizer customColorizer;
	private final SimpleTabColorizer defaultColorizer;

	TabIndicatorStrip(Context context) {
		this(context, null);
	}

	TabIndicatorStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		// LinearLayout skips onDraw by default, so this is required for the indicator to be
		// painted at all.
		setWillNotDraw(false);

		final float density = getResources().getDisplayMetrics().density;

		TypedValue outValue = new TypedValue();
		// resolveRefs is true, so a color reference is followed and outValue.data holds the color
		// value itself.
		context.getTheme().resolveAttribute(android.R.attr.colorForeground, outValue, true);
		final int themeForegroundColor = outValue.data;
		bottomBorderColor = withAlpha(themeForegroundColor, ALPHA_DEFAULT);

		// 颜色拾取器
		this.defaultColorizer = new SimpleTabColorizer();
		this.defaultColorizer.setIndicatorColors(DEFAULT_SELECTED_COLOR);

		// 底部分割线
		bottomBorderThickness = 0;
		bottomBorderPaint = new Paint();
		bottomBorderPaint.setColor(bottomBorderColor);

		// indicator
		indicatorThickness = (int) (INDICATOR_THICKNESS_DP * density);
		indicatorPaint = new Paint();
	}

	public void setIndicatorWidth(int indicatorWidth) {
		this.indicatorWidth = indicatorWidth;
	}

	void setCustomColorizer(SlidingTabLayout.TabColorizer customColorizer) {
		this.customColorizer = customColorizer;
		invalidate();
	}

	/**
	 * Dropping the custom colorizer lets these colors take effect; the varargs array is stored as
	 * passed.
	 */
	void setSelectedColors(int... colors) {
		this.customColorizer = null;
		this.defaultColorizer.setIndicatorColors(colors);
		invalidate();
	}

	void setScrollPosition(int position, float positionOffset) {
		this.position = position;
		this.positionOffset = positionOffset;
		invalidate(); //触发 onDraw 刷新
	}

	@Override
	protected void onDraw(Canvas canvas) {
		final int height = getHeight();
		final int childCount = getChildCount();

		// 计算 indicator 颜色
		final SlidingTabLayout.TabColorizer colorizer = customColorizer != null ? customColorizer : defaultColorizer;

		// 当前及当前+1 item 的颜色宽高位置信息
		int indicatorColor;
		int indicatorLeft;
		int indicatorRight;

		// 绘制中间的滑块
		if (childCount > 0) {
			// 当前显示 item
			View selectedTitle = getChildAt(position);
			int selectedLeft = selectedTitle.getLeft();
			int selectedRight = selectedTitle.getRight();
			int selectedWidth = selectedRight - selectedLeft;

			// 当前 item 的颜色
			indicatorColor = colorizer.getIndicatorColor(position);

			// 相对 0 来说是否滚动
			if (positionOffset > 0f && position < (getChildCount() - 1)) {
				// 下页 item
				int nextColor = colorizer.getIndicatorColor(position + 1);
				if (indicatorColor != nextColor) {
					// The next tab's color is weighted by the offset. At offset 0.25 with a
					// current red of 255 and a next red of 0, r = 0*0.25 + 255*0.75 = 191.25,
					// truncated to 191.
					indicatorColor = blendColors(nextColor, indicatorColor, positionOffset);
				}

				// 计算滚动规则
				View nextTitle = getChildAt(position + 1);
				// Linear interpolation of each edge: with the selected left at 0, the next left at
				// 200 and an offset of 0.5, the bar's left is 100. With no offset, or on the last
				// tab, the bar sits exactly on the selected tab.
				indicatorLeft = (int) (selectedLeft + positionOffset * (nextTitle.getLeft() - selectedLeft));
				indicatorRight = (int) (selectedRight + (nextTitle.getRight() - selectedRight) * positionOffset);
			} else {
				// 当前 item
				indicatorLeft = selectedLeft;
				indicatorRight = selectedRight;
			}

			indicatorPaint.setColor(indicatorColor);
			int indicatorPadding = 0;
			// Each side is inset so the bar is indicatorWidth px wide and centered. A 200px tab
			// with indicatorWidth 80 gets 60px per side. If the tab is not wider, the bar spans
			// the tab.
			if (selectedWidth > indicatorWidth) {
				indicatorPadding = (selectedWidth - indicatorWidth) / 2;
			}

			// The bar occupies the bottom indicatorThickness pixels of the strip, inset on each
			// side by the padding.
			canvas.drawRect(indicatorLeft + indicatorPadding, height - indicatorThickness, indicatorRight - indicatorPadding, height, indicatorPaint);
		}

		// 绘制底部分割线
		canvas.drawRect(0, height - bottomBorderThickness, getWidth(), height, bottomBorderPaint);
	}

	/**
	 * Keeps the red, green and blue of color and replaces only its alpha.
	 */
	private static int withAlpha(int color, byte alpha) {
		return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
	}

	/**
	 * The result is always opaque because Color.rgb sets alpha to 255, and each channel is
	 * truncated toward zero.
	 */
	private static int blendColors(int color1, int color2, float ratio) {
		final float inverseRatio = 1f - ratio;
		float r = (Color.red(color1) * ratio) + (Color.red(color2) * inverseRatio);
		float g = (Color.green(color1) * ratio) + (Color.green(color2) * inverseRatio);
		float b = (Color.blue(color1) * ratio) + (Color.blue(color2) * inverseRatio);
		return Color.rgb((int) r, (int) g, (int) b);
	}

	/**
	 * 颜色拾取器
	 */
	private static class SimpleTabColorizer implements SlidingTabLayout.TabColorizer {
		private int[] indicatorColors;

		@Override
		public final int getIndicatorColor(int position) {
			// The modulo cycles through the colors: with 2 colors, position 3 uses index 1. An
			// empty array makes this divide by zero and throw ArithmeticException.
			return indicatorColors[position % indicatorColors.length];
		}

		void setIndicatorColors(int... colors) {
			indicatorColors = colors;
		}
	}
}
