// Stand-in for Umeng social sharing (sharing to other apps), written for this project:
// builds a share. No other app is installed here, so a share starts and ends cancelled, and the
// share board, having nothing to open, goes on with the first platform it lists.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList = {};
    private String text;
    private BaseMediaObject media;
    private UMShareListener callback;
    private ShareBoardlistener boardListener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    /**
     * Text and media are stored but never sent, unlike Umeng, which shares them.
     */
    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        this.boardListener = listener;
        return this;
    }

    /** The board: its first platform is taken as the pick, handed to the board listener if one is set, else shared. */
    public void open() {
        if (displayList.length == 0) return;
        SHARE_MEDIA pick = displayList[0];
        if (boardListener != null) {
            boardListener.onclick(new SnsPlatform(pick), pick);
        } else {
            setPlatform(pick).share();
        }
    }

    /** The target app is not installed: the share never leaves, and the listener hears it cancelled. */
    public void share() {
        if (callback == null) return;
        callback.onStart(platform);
        callback.onCancel(platform);
    }
}
