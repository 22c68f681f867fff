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
 * Network calls for user info: fetch, register, update and user code.
 */
public class UserInfoModel implements BaseModel {

    /**
     * 获取用户信息
     */
    public void fetchUserInfo(final Map<String, String> query, final Callback<UserInfo> callback) {

        //执行网络请求
        RetrofitServiceHelper.getInstance().getApiService()
                .getUserInfo(RetrofitServiceHelper.getCacheControl(), query)
                .d(Schedulers.e())
                .a(AndroidSchedulers.mainThread())
                .b(new ShowApiSubscriber<ShowApiResponse>(callback) {
                });
    }

    public void registerUser(final Map<String, String> query, final Callback<UserInfo> callback) {

        //执行网络请求
        RetrofitServiceHelper.getInstance().getApiService()
                .registerUser(RetrofitServiceHelper.getCacheControl(), query)
                .d(Schedulers.e())
                .a(AndroidSchedulers.mainThread())
                .b(new ShowApiSubscriber<ShowApiResponse>(callback) {
                });
    }

    public void updateUserInfo(final Map<String, String> query, final Callback<UserInfo> callback) {

        //执行网络请求
        RetrofitServiceHelper.getInstance().getApiService()
                .updateUserInfo(RetrofitServiceHelper.getCacheControl(), query)
                .d(Schedulers.e())
                .a(AndroidSchedulers.mainThread())
                .b(new ShowApiSubscriber<ShowApiResponse>(callback) {
                });
    }

    /**
     * Raw Callback type, so the result type is not checked at compile time.
     */
    public void fetchUserCode(final Map<String, String> query, final Callback callback) {

        //执行网络请求
        RetrofitServiceHelper.getInstance().getApiService()
                .getUserCode(RetrofitServiceHelper.getCacheControl(), query)
                .d(Schedulers.e())
                .a(AndroidSchedulers.mainThread())
                .b(new ShowApiSubscriber<ShowApiResponse>(callback) {
                });
    }
}
