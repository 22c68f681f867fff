// Stand-in for Umeng social sharing (sharing to other apps), written for this project:
// a piece of music given by its url.
package com.umeng.socialize.media;

public class UMusic extends BaseMediaObject {

    public UMusic(String url) {
        super(url);
    }
}
