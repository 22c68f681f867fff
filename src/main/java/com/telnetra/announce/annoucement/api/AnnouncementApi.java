/*
 * Issues the announcement network calls: the list, the detail, creating a shareable notice,
 * signing up, the sign list and choosing an artist. Every method builds the same RxJava chain. It
 * takes the API service from the RetrofitServiceHelper singleton, sends the cache-control value
 * that helper supplies, and passes the caller's map through SignUtil.addToken. The request runs on
 * the io scheduler, and its result reaches a ShowApiSubscriber that wraps the caller's Callback on
 * the Android main thread. The subscription is not kept, so a started request cannot be cancelled
 * through this class.
 */
package com.telnetra.announce.annoucement.api;

import com.telnetra.announce.annoucement.entity.AnnouceEntity;
import com.telnetra.announce.annoucement.entity.AnnouncementDetailEntity;
import com.telnetra.announce.annoucement.entity.ShareAnnounceEntity;
import com.telnetra.announce.mine.entity.SignListEntity;
import com.telnetra.announce.server.RetrofitServiceHelper;
import com.telnetra.announce.server.SignUtil;

import frame.callback.Callback;
import frame.callback.entity.ShowApiResponse;
import frame.callback.subscriber.ShowApiSubscriber;
import frame.mvp.model.BaseModel;

import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AnnouncementApi implements BaseModel {
    public void fetchAnnouncements(Map<String, String> map, Callback<List<AnnouceEntity>> callback) {
        // subscribeOn moves the request off the caller's thread, and observeOn brings the outcome
        // back to the main thread so the callback may touch views; without observeOn the callback
        // would run on an io thread.
        RetrofitServiceHelper
                .getInstance()
                .getApiService()
                .getAnnouncementList(RetrofitServiceHelper.getCacheControl(), SignUtil.addToken(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShowApiSubscriber<ShowApiResponse<List<AnnouceEntity>>>(callback) {

                });
    }

    /**
     * Uses the same chain as fetchAnnouncements, but calls getNoticeInfo and types the response as
     * AnnouncementDetailEntity.
     */
    public void fetchAnnouncementDetail(Map<String, String> map, Callback<AnnouncementDetailEntity> callback) {
        RetrofitServiceHelper
                .getInstance()
                .getApiService()
                .getNoticeInfo(RetrofitServiceHelper.getCacheControl(), SignUtil.addToken(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShowApiSubscriber<ShowApiResponse<AnnouncementDetailEntity>>(callback) {

                });
    }

    /**
     * Calls createNotice; the ShareAnnounceEntity result carries a noticeCode.
     */
    public void fetchShareAnnounce(Map<String, String> map, Callback<ShareAnnounceEntity> callback) {
        RetrofitServiceHelper
                .getInstance()
                .getApiService()
                .createNotice(RetrofitServiceHelper.getCacheControl(), SignUtil.addToken(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShowApiSubscriber<ShowApiResponse<ShareAnnounceEntity>>(callback) {

                });
    }

    /**
     * Callback is raw here and the subscriber's response has no type argument, so the payload
     * reaches the callback untyped.
     */
    public void signUpNotice(Map<String, String> map, Callback callback) {
        RetrofitServiceHelper
                .getInstance()
                .getApiService()
                .signNotice(RetrofitServiceHelper.getCacheControl(), SignUtil.addToken(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShowApiSubscriber<ShowApiResponse>(callback) {

                });
    }

    /**
     * The subscriber expects a SignListEntity, but the raw Callback leaves the caller's type
     * unchecked.
     */
    public void fetchSignList(Map<String, String> map, Callback callback) {
        RetrofitServiceHelper
                .getInstance()
                .getApiService()
                .getArtistSignList(RetrofitServiceHelper.getCacheControl(), SignUtil.addToken(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShowApiSubscriber<ShowApiResponse<SignListEntity>>(callback) {
                });
    }

    /**
     * Same untyped pattern as signUpNotice, aimed at the chooseArtist endpoint.
     */
    public void chooseArtist(Map<String, String> map, Callback callback) {
        RetrofitServiceHelper
                .getInstance()
                .getApiService()
                .chooseArtist(RetrofitServiceHelper.getCacheControl(), SignUtil.addToken(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShowApiSubscriber<ShowApiResponse>(callback) {
                });
    }
}
