/*
 * Calls the API service's login endpoint with the caller's query map, subscribing on the IO
 * scheduler and observing on the main thread, so the callback passed in runs on the UI thread via
 * ShowApiSubscriber.
 */
package com.telnetra.announce.loginreg.model;

import com.telnetra.announce.loginreg.entity.UserEntity;
import com.telnetra.announce.server.RetrofitServiceHelper;

import frame.callback.Callback;
import frame.callback.entity.ShowApiResponse;
import frame.callback.subscriber.ShowApiSubscriber;
import frame.mvp.model.BaseModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.Map;

/**
 * Stateless; every loadUserEntity call issues its own request and reports only through its
 * callback.
 */
public class UserEntityModel implements BaseModel {

    /**
     * 获取用户信息
     */
    public void loadUserEntity(final Map<String, String> query, final Callback<UserEntity> callback) {

        //执行网络请求
        RetrofitServiceHelper.getInstance().getApiService()
                .login(RetrofitServiceHelper.getCacheControl(), query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShowApiSubscriber<ShowApiResponse>(callback) {
                });
    }
}
