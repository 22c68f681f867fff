// Stand-in for Umeng social sharing (sharing to other apps), written for this project:
// an image given by its url.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage extends BaseMediaObject {

    public UMImage(Context context, String imageUrl) {
        super(imageUrl);
    }
}
