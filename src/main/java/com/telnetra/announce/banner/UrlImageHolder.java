/*
 * Banner page holder for URL images: createView builds one cropping ImageView, and each UpdateUI
 * call has ImageLoader fill that same view.
 */
package com.telnetra.announce.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.telnetra.announce.util.image.ImageLoader;

/**
 * Banner page showing an image loaded from a URL.
 */
public class UrlImageHolder implements Holder<String> {

    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    /**
     * Relies on createView having run first, since imageView is set only there.
     */
    @Override
    public void UpdateUI(Context context, int position, String url) {
        ImageLoader.loadImage(context, url, imageView);
    }
}
