/*
 * Opens the social share board for web pages, images, music or video. shareWeb and shareImage show
 * five platforms and build the real share only when one is tapped, in the board click callback.
 * shareMusic and shareVideo preset the text, media and callback and let the board share to the
 * chosen platform. Every method is static, and none uses the instance field.
 */
package com.telnetra.announce.common;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.media.UMusic;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareHelper {

    public static ShareHelper instance;
    /**
     * Creates the instance lazily on first call and returns the same one afterwards.
     */
    public static ShareHelper getInstance(){
        if (null == instance) {
            instance = new ShareHelper();
        }
        return instance;
    }

    public static void shareWeb(final Activity activity, final UMShareListener umShareListener, final String shareWebUrl, final String shareDescription, final String shareIcon, final String shareTitle) {
        // The page object is built once before the board opens, and the click callback reuses it
        // for whichever platform is tapped.
        final UMWeb web = new UMWeb(shareWebUrl);
        web.setDescription(shareDescription);
        web.setThumb(new UMImage(activity, shareIcon));
        web.setTitle(shareTitle);
        (new ShareAction(activity))
                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // A fresh ShareAction is built for each platform tap, with the page as
                        // media and empty text.
                        new ShareAction(activity).withText("").setCallback(umShareListener)
                                .withMedia(web)
                                .setPlatform(share_media).share();
                    }
                }).open();
    }

    public static void shareImage(final Activity activity, final String title, final String description, final String imageUrl, final String standImage, final UMShareListener umShareListener) {
        (new ShareAction(activity))
                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // A null description becomes empty text, and a null imageUrl falls back to
                        // a fixed default image, so the share always has an image.
                        new ShareAction(activity).withText(description == null ? "" : description)
                                .withMedia(new UMImage(activity, imageUrl == null ? "http://cdn.notice-app.example/tour.png" : imageUrl))
                                .setPlatform(share_media).setCallback(umShareListener).share();
                    }
                }).open();
    }

    public static void shareMusic(final Activity activity, final String title, final String description, final String imageUrl, final String musicUrl, final String videoUrl, final UMShareListener umShareListener) {
        // Unlike the first two methods, the board here gets its content before it opens and has no
        // click callback.
        UMusic music = new UMusic("http://music.huoxing.com/upload/20130330/1364651263157_1085.mp3");
        music.setDescription("sdasdasd");
        music.setThumb(new UMImage(activity, "http://www.umeng.com/images/pic/social/chart_1.png"));
        (new ShareAction(activity))
                .setDisplayList(SHARE_MEDIA.SMS, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.FACEBOOK)
                .withText(description == null ? "" : description)
                .withMedia(music)
                .setCallback(umShareListener)
                .open();
    }

    public static void shareVideo(final Activity activity, final String title, final String description, final String videoUrl, final String imageUrl, final UMShareListener umShareListener) {
        // A null videoUrl falls back to a fixed default video address. The description defaults to
        // empty text just as in shareImage.
        UMVideo video = new UMVideo(videoUrl == null ? "http://video.sina.com.cn/p/sports/cba/v/2013-10-22/144463050817.html":videoUrl);
        (new ShareAction(activity))
                .setDisplayList(SHARE_MEDIA.SMS, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.FACEBOOK)
                .withText(description == null ? "" : description)
                .withMedia(video)
                .setCallback(umShareListener)
                .open();
    }
}
