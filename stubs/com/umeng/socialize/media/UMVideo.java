// Stand-in for Umeng social sharing (sharing to other apps), written for this project:
// a video given by its url.
package com.umeng.socialize.media;

public class UMVideo extends BaseMediaObject {

    public UMVideo(String url) {
        super(url);
    }
}
