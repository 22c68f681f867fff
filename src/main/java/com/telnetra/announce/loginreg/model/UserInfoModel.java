/*
 * Each of the six methods follows one pattern: it passes RetrofitServiceHelper.getCacheControl()
 * and the caller's query map to one API service call, subscribes on the IO scheduler and observes
 * on the Android main thread. As a result the callback runs on the UI thread. No state is kept
 * between calls; results and errors reach the caller only through the ShowApiSubscriber built
 * around its callback.
 */
package com.telnetra.announce.loginreg.model;

import com.telnetra.announce.loginreg.entity.UserInfo;
import com.telnetra.announce.server.RetrofitServiceHelper;

import frame.callback.Callback;
import frame.callback.entity.ShowApiResponse;
import frame.callback.subscriber.ShowApiSubscriber;
import frame.mvp.model.BaseModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.Map;

/**
 * Network calls for user info: fetch, register, update, password reset, SMS code and the required
 * profile.
 */
public class UserInfoModel implements BaseModel {

    /**
     * 获取用户信息
     */
    public void fetchUserInfo(final Map<String, String> query, final Callback<UserInfo> callback) {

        //执行网络请求
        RetrofitServiceHelper.getInstance().getApiService()
                .getUserInfo(RetrofitServiceHelper.getCacheControl(), query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShowApiSubscriber<ShowApiResponse>(callback) {
                });
    }

    /**
     * Uses the register endpoint; the result is typed as UserInfo, the same as fetchUserInfo.
     */
    public void registerUser(final Map<String, String> query, final Callback<UserInfo> callback) {

        //执行网络请求
        RetrofitServiceHelper.getInstance().getApiService()
                .register(RetrofitServiceHelper.getCacheControl(), query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShowApiSubscriber<ShowApiResponse>(callback) {
                });
    }

    /**
     * Goes to the updateUserInfo endpoint with the same threading as the other calls, so its
     * callback can touch views directly.
     */
    public void updateUserInfo(final Map<String, String> query, final Callback<UserInfo> callback) {

        //执行网络请求
        RetrofitServiceHelper.getInstance().getApiService()
                .updateUserInfo(RetrofitServiceHelper.getCacheControl(), query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShowApiSubscriber<ShowApiResponse>(callback) {
                });
    }

    /**
     * Forgotten password (UserAccount/updatePassword). Raw Callback type, so the result type is not
     * checked at compile time.
     */
    public void updatePassword(final Map<String, String> query, final Callback callback) {

        //执行网络请求
        RetrofitServiceHelper.getInstance().getApiService()
                .updatePassword(RetrofitServiceHelper.getCacheControl(), query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShowApiSubscriber<ShowApiResponse>(callback) {
                });
    }

    /**
     * Goes to the getCaptcha endpoint; like updatePassword and fillNecInfo it takes a raw
     * Callback, so the result type is unchecked.
     */
    public void fetchCaptcha(final Map<String, String> query, final Callback callback) {
        RetrofitServiceHelper.getInstance().getApiService()
                .getCaptcha(RetrofitServiceHelper.getCacheControl(), query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShowApiSubscriber<ShowApiResponse>(callback) {
                });
    }

    /**
     * Goes to the fillNecInfo endpoint; the query map is forwarded as given, so any required keys
     * must be added by the caller.
     */
    public void fillNecInfo(final Map<String, String> query, final Callback callback) {
        RetrofitServiceHelper.getInstance().getApiService()
                .fillNecInfo(RetrofitServiceHelper.getCacheControl(), query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShowApiSubscriber<ShowApiResponse>(callback) {
                });
    }
}
