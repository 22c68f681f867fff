/*
 * Two profile requests of one shape: each calls the Retrofit ApiService with the helper's
 * cache-control header, runs on the IO scheduler, delivers on the main thread, and passes the
 * ShowApiResponse to a ShowApiSubscriber wrapping the caller's Callback.
 */
package com.telnetra.announce.db;

import com.telnetra.announce.loginreg.entity.RYUserInfo;
import com.telnetra.announce.loginreg.entity.UserInfo;
import com.telnetra.announce.server.RetrofitServiceHelper;

import frame.callback.Callback;
import frame.callback.entity.ShowApiResponse;
import frame.callback.subscriber.ShowApiSubscriber;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * User profile requests: the full profile, and the IM profile looked up by RongCloud user id.
 */
public class UserInfoRepository {

    public void getUserInfo(Map<String, String> params, Callback<UserInfo> callback) {
        // Because of observeOn, the callback runs on the main thread and may touch views directly.
        RetrofitServiceHelper.getInstance().getApiService()
                .getUserInfo(RetrofitServiceHelper.getCacheControl(), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShowApiSubscriber<ShowApiResponse<UserInfo>>(callback) {
                });
    }

    /**
     * Same request as getUserInfo under another name.
     */
    public void load(Map<String, String> params, Callback<UserInfo> callback) {
        getUserInfo(params, callback);
    }

    /**
     * UserInfoManager calls this with rCloudUserId and puts the reply into the IM user cache.
     */
    public void getRyUserInfo(Map<String, String> params, Callback<RYUserInfo> callback) {
        RetrofitServiceHelper.getInstance().getApiService()
                .getNecInfoByRongCloudUserId(RetrofitServiceHelper.getCacheControl(), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShowApiSubscriber<ShowApiResponse<RYUserInfo>>(callback) {
                });
    }
}
