package com.telnetra.announce.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;

/**
 * Banner page showing a drawable resource (the placeholders used when there are no banners).
 */
public class ImageResHolder implements Holder<Integer> {

    private ImageView imageView;

    @Override
    public View createView(Context context) {
        // Each holder keeps the one view it creates, so UpdateUI must come after createView on the
        // same holder.
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, Integer resId) {
        // Each call replaces the drawable, so a page reused for another position shows only the
        // new resource.
        imageView.setImageResource(resId);
    }
}
