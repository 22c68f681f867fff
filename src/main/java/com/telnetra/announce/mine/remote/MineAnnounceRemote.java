/*
 * Sends three token-signed requests through the shared Retrofit ApiService. Each public method
 * adds the token to its params, passes the cache-control value from RetrofitServiceHelper, and
 * hands the Observable to send. send runs the request on the IO scheduler and delivers the reply
 * to the callback on the main thread through ShowApiSubscriber. Calls return at once, and the
 * result arrives later.
 */
package com.telnetra.announce.mine.remote;

import com.telnetra.announce.server.RetrofitServiceHelper;
import com.telnetra.announce.server.SignUtil;

import frame.callback.Callback;
import frame.callback.entity.ShowApiResponse;
import frame.callback.subscriber.ShowApiSubscriber;
import frame.mvp.model.BaseModel;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Data source of InviteMePresenter: the artist application, the artist types and the user's
 * application records.
 */
public class MineAnnounceRemote implements BaseModel {

    public void submitRequest(Map<String, String> params, Callback callback) {
        send(RetrofitServiceHelper.getInstance().getApiService()
                .applyForArtist(RetrofitServiceHelper.getCacheControl(), SignUtil.addToken(params)), callback);
    }

    public void loadArtistTypes(Map<String, String> params, Callback callback) {
        send(RetrofitServiceHelper.getInstance().getApiService()
                .getArtistType(RetrofitServiceHelper.getCacheControl(), SignUtil.addToken(params)), callback);
    }

    public void loadApplyRecords(Map<String, String> params, Callback callback) {
        send(RetrofitServiceHelper.getInstance().getApiService()
                .getApplyRecord(RetrofitServiceHelper.getCacheControl(), SignUtil.addToken(params)), callback);
    }

    /**
     * The subscription is not kept, so a request cannot be cancelled from here once sent.
     */
    private static <T extends ShowApiResponse> void send(Observable<T> call, Callback callback) {
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShowApiSubscriber<T>(callback) {
                });
    }
}
