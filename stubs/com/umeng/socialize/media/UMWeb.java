// Stand-in for Umeng social sharing (sharing to other apps), written for this project:
// a web page given by its url.
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {

    public UMWeb(String url) {
        super(url);
    }
}
