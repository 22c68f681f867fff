/*
 * Sends the moment and comment requests to the server through the shared Retrofit API service.
 * Each method takes the request parameters as a string map and adds a cache-control value from
 * RetrofitServiceHelper. It runs the call on the RxJava io scheduler and delivers the outcome on
 * the Android main thread through a ShowApiSubscriber that wraps the caller's Callback. The class
 * has no fields, and calls return at once; results arrive only through the callback.
 */
package com.telnetra.announce.dynamic.model;

import com.telnetra.announce.dynamic.entity.DynamicCommentEntity;
import com.telnetra.announce.dynamic.entity.DynamicsEntity;
import com.telnetra.announce.server.RetrofitServiceHelper;
import com.telnetra.announce.server.SignUtil;

import frame.callback.Callback;
import frame.callback.entity.ShowApiResponse;
import frame.callback.subscriber.ShowApiSubscriber;
import frame.mvp.model.Model;

import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DynamicsRepository implements Model {

    /**
     * 新增评论
     */
    public void addComment(Map<String, String> map, Callback callback) {
        // Subscribing on Schedulers.io keeps the network call off the main thread.
        // observeOn(AndroidSchedulers.mainThread) makes the callback run where it may touch views,
        // and every method below uses the same pair.
        RetrofitServiceHelper.getInstance().getApiService()
                .makeComment(RetrofitServiceHelper.getCacheControl(), SignUtil.addToken(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShowApiSubscriber<ShowApiResponse>(callback) {
                });
    }

    /**
     * 发表动态
     */
    public void createDynamic(Map<String, String> map, Callback callback) {
        // Only success or failure matters here: the subscriber is typed as a raw ShowApiResponse,
        // unlike loadDynamics and loadDynamicDetail, which parse DynamicsEntity.
        RetrofitServiceHelper.getInstance().getApiService()
                .createMoments(RetrofitServiceHelper.getCacheControl(), SignUtil.addToken(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShowApiSubscriber<ShowApiResponse>(callback) {
                });
    }

    public void loadDynamics(Map<String, String> map, Callback<DynamicsEntity> callback) {
        // Unlike every other method here, this one sends the map to getMomentsList as given,
        // without SignUtil.addToken, so nothing is added beyond the caller's own keys.
        RetrofitServiceHelper.getInstance().getApiService()
                .getMomentsList(RetrofitServiceHelper.getCacheControl(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShowApiSubscriber<ShowApiResponse<DynamicsEntity>>(callback) {
                });
    }

    public void deleteDynamic(Map<String, String> map, Callback callback) {
        RetrofitServiceHelper.getInstance().getApiService()
                .deleteMoments(RetrofitServiceHelper.getCacheControl(), SignUtil.addToken(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShowApiSubscriber<ShowApiResponse>(callback) {
                });
    }

    public void praiseDynamic(Map<String, String> map, Callback callback) {
        RetrofitServiceHelper.getInstance().getApiService()
                .likeMoments(RetrofitServiceHelper.getCacheControl(), SignUtil.addToken(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShowApiSubscriber<ShowApiResponse>(callback) {
                });
    }

    /**
     * 取消点赞
     */
    public void cancelPraiseDynamic(Map<String, String> map, Callback callback) {
        // Identical to praiseDynamic, down to the likeMoments endpoint, so the two can differ only
        // by the map the caller passes.
        RetrofitServiceHelper.getInstance().getApiService()
                .likeMoments(RetrofitServiceHelper.getCacheControl(), SignUtil.addToken(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShowApiSubscriber<ShowApiResponse>(callback) {
                });
    }

    /**
     * 举报
     */
    public void reportDynamic(Map<String, String> map, Callback callback) {
        // ApiService declares no report endpoint; this only looks the moment up (momentsInfo).
        RetrofitServiceHelper.getInstance().getApiService()
                .getMomentsInfo(RetrofitServiceHelper.getCacheControl(), SignUtil.addToken(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShowApiSubscriber<ShowApiResponse>(callback) {
                });
    }

    /**
     * 动态详情
     */
    public void loadDynamicDetail(Map<String, String> map, Callback<DynamicsEntity> callback) {
        // Uses the same getMomentsInfo request as reportDynamic, but parses the reply as
        // DynamicsEntity and hands it to a typed Callback.
        RetrofitServiceHelper.getInstance().getApiService()
                .getMomentsInfo(RetrofitServiceHelper.getCacheControl(), SignUtil.addToken(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShowApiSubscriber<ShowApiResponse<DynamicsEntity>>(callback) {
                });
    }



    /**
     * 查询动态评论
     */
    public void loadComments(Map<String, String> map, Callback<DynamicCommentEntity> callback) {
        // Comments are parsed as DynamicCommentEntity and delivered to the typed callback on the
        // main thread.
        RetrofitServiceHelper.getInstance().getApiService()
                .getComments(RetrofitServiceHelper.getCacheControl(), SignUtil.addToken(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShowApiSubscriber<ShowApiResponse<DynamicCommentEntity>>(callback) {
                });
    }

    /**
     *删除评论
     */
    public void deleteComment(Map<String,String> map, Callback callback) {
        // Deleting a comment and deleting a moment go to separate endpoints, deleteComment and
        // deleteMoments, and each map passes through SignUtil.addToken.
        RetrofitServiceHelper.getInstance().getApiService()
                .deleteComment(RetrofitServiceHelper.getCacheControl(), SignUtil.addToken(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShowApiSubscriber<ShowApiResponse>(callback) {
                });
    }
}
