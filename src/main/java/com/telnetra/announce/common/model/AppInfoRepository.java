/*
 * Fetches the latest app version info by sending the checkUpdate request through the shared
 * Retrofit API service, with the helper's cache-control value and the caller's query map, and
 * hands the parsed response to the given callback.
 */
package com.telnetra.announce.common.model;

import com.telnetra.announce.common.entity.APPInfoEntity;
import com.telnetra.announce.server.RetrofitServiceHelper;

import frame.callback.Callback;
import frame.callback.entity.ShowApiResponse;
import frame.callback.subscriber.ShowApiSubscriber;
import frame.mvp.model.Repository;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AppInfoRepository implements Repository {

    public void getNewAppVersionInfo(Map<String, String> queryMap, Callback callback) {
        // The network call runs on the IO scheduler and the callback runs on the Android main
        // thread. The returned Subscription is not kept, so the request cannot be cancelled from
        // here.
        RetrofitServiceHelper.getInstance().getApiService()
                .checkUpdate(RetrofitServiceHelper.getCacheControl(),queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShowApiSubscriber<ShowApiResponse<APPInfoEntity>>(callback) {
                });
    }
}
