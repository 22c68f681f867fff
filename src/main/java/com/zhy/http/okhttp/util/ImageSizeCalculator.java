/*
 * Works out image dimensions and a power-free downsampling factor for decoding bitmaps.
 * decodeImageSize reads only an image's bounds from a stream, getViewImageSize estimates how large
 * a view will be drawn, and calculateInSampleSize compares the two ImageSize values to pick
 * BitmapFactory's inSampleSize. The view estimate falls back step by step from the laid-out size
 * to layout params, then ImageView's maximum size read by reflection, then the screen size.
 */
package com.zhy.http.okhttp.util;

import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.InputStream;
import java.lang.reflect.Field;

public class ImageSizeCalculator
{

    /**
     * Plain holder for a width and height in pixels, filled directly by the static methods of the
     * enclosing class.
     */
    public static class ImageSize
    {
        int width;
        int height;

        public ImageSize()
        {
        }

        public ImageSize(int width, int height)
        {
            this.width = width;
            this.height = height;
        }

        @Override
        public String toString()
        {
            return "ImageSize{" +
                    "width=" + width +
                    ", height=" + height +
                    '}';
        }
    }

    public static ImageSize decodeImageSize(InputStream inputStream)
    {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decoding fills outWidth and outHeight without allocating a bitmap, so
        // decodeStream returns null here. The stream is still read from, so its position advances.
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeStream(inputStream, null, options);
        ImageSize imageSize = new ImageSize();
        imageSize.width = options.outWidth;
        imageSize.height = options.outHeight;

        return imageSize;
    }

    public static int calculateInSampleSize(ImageSize srcSize, ImageSize targetSize)
    {
        int width = srcSize.width;
        int height = srcSize.height;
        int inSampleSize = 1;

        int reqWidth = targetSize.width;
        int reqHeight = targetSize.height;

        // Only shrinks when both sides exceed the target; otherwise 1 (full size) is kept.
        // Example: source 2000x1000, target 500x400 gives round(4.0)=4 and round(2.5)=3, so 4 is
        // used, the larger ratio, so neither side ends below the target. A zero target side
        // divides to infinity, which Math.round turns into Integer.MAX_VALUE.
        if (width > reqWidth && height > reqHeight)
        {
            int widthRatio = Math.round((float) width / (float) reqWidth);
            int heightRatio = Math.round((float) height / (float) reqHeight);

            inSampleSize = Math.max(widthRatio, heightRatio);
        }

        return inSampleSize;
    }


    public static ImageSize getViewImageSize(View view)
    {
        ImageSize imageSize = new ImageSize();
        imageSize.width = getViewWidth(view);

        imageSize.height = getViewHeight(view);

        return imageSize;
    }


    private static int getViewHeight(View view)
    {
        int height = 0;

        if (view == null) return height;

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

        // A WRAP_CONTENT view's current height is skipped because it reflects content, not
        // available space.
        if (layoutParams != null && layoutParams.height != ViewGroup.LayoutParams.WRAP_CONTENT)
        {
            height = view.getHeight();
        }

        // Negative params such as MATCH_PARENT or WRAP_CONTENT fail this test too, so an
        // unmeasured match-parent view falls through to the later fallbacks.
        if (height <= 0 && layoutParams != null) height = layoutParams.height;

        if (height <= 0)
        {
            height = getMaxFieldValue(view, "mMaxHeight");
        }

        if (height <= 0)
        {
            // Last resort: the full display height, so the result is positive whenever the view is
            // non-null.
            height = view.getContext().getResources().getDisplayMetrics().heightPixels;
        }

        return height;
    }

    private static int getViewWidth(View view)
    {
        int width = 0;
        if (view == null) return width;

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Same fallback chain as getViewHeight: a laid-out 0 width with a layout width of 200
        // yields 200.
        if (layoutParams != null && layoutParams.width != ViewGroup.LayoutParams.WRAP_CONTENT)
        {
            width = view.getWidth();
        }

        if (width <= 0 && layoutParams != null) width = layoutParams.width;

        if (width <= 0)
        {
            width = getMaxFieldValue(view, "mMaxWidth");
        }

        if (width <= 0)
        {
            width = view.getContext().getResources().getDisplayMetrics().widthPixels;
        }

        return width;
    }

    private static int getMaxFieldValue(Object object, String fieldName)
    {
        int value = 0;
        try
        {
            // The field is always looked up on ImageView, so for any other view type getInt throws
            // and the catch below returns 0.
            Field field = ImageView.class.getDeclaredField(fieldName);
            field.setAccessible(true);
            int fieldValue = field.getInt(object);
            // Integer.MAX_VALUE is excluded along with non-positive values, so only a real limit
            // ends the fallback chain.
            if (fieldValue > 0 && fieldValue < Integer.MAX_VALUE)
            {
                value = fieldValue;
            }
        } catch (Exception e)
        {
            // field missing or not readable: fall back to 0
        }
        return value;
    }


}
