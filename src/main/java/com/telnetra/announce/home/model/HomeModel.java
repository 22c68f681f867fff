/*
 * Starts the home screen's network requests, one per method, each through the shared Retrofit API
 * service with its cache-control value. Every request runs on the io scheduler and delivers on the
 * Android main thread, where a ShowApiSubscriber hands the payload to the caller's Callback.
 * Methods return at once and results arrive only through the callback, so callers must not expect
 * data on return. All methods but getRecommends pass the params through SignUtil.addToken before
 * sending.
 */
package com.telnetra.announce.home.model;

import com.telnetra.announce.home.entity.AnnouncementEntity;
import com.telnetra.announce.home.entity.ArtistDetailEntity;
import com.telnetra.announce.home.entity.ArtistEntity;
import com.telnetra.announce.home.entity.BannerEntity;
import com.telnetra.announce.home.entity.RecdAnnouncementEntity;
import com.telnetra.announce.home.entity.RecommendEntity;
import com.telnetra.announce.home.entity.RecommentArtistEntity;
import com.telnetra.announce.home.entity.RecommentNumEntity;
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

/**
 * 主页
 * 拉取的数据----推荐列表；艺人派；推荐艺人；公告列表
 */
public class HomeModel implements Model {

    /**
     * 获取推荐列表
     */
    public void getRecommends(Map<String, String> params, Callback<List<RecommendEntity>> callback) {
        // Sends params as given, without SignUtil.addToken, and expects a list of RecommendEntity
        // inside the response wrapper rather than a single entity.
        RetrofitServiceHelper.getInstance().getApiService()
                .getRecommendList(RetrofitServiceHelper.
                        getCacheControl(), params)
                .subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()
                ).subscribe(new ShowApiSubscriber<ShowApiResponse<List<RecommendEntity>>>(callback) {
        });
    }
    /**
     * 获取推荐艺人
     */
    public void getRecommentArtists(Map<String, String> params, Callback<RecommentArtistEntity> callback) {
        // subscribeOn moves the request off the calling thread, and observeOn makes the callback
        // run on the main thread so it may touch views. The empty braces make an anonymous
        // subclass of ShowApiSubscriber typed with this endpoint's response.
        RetrofitServiceHelper.getInstance().getApiService()
                .getRecArtist(RetrofitServiceHelper.
                        getCacheControl(), SignUtil.addToken(params))
                .subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()
                ).subscribe(new ShowApiSubscriber<ShowApiResponse<RecommentArtistEntity>>(callback) {
        });
    }

    /**
     * 获取艺人信息
     */
    public void getArtist(Map<String, String> params, Callback<ArtistEntity> callback) {
        // Same pipeline as the other signed requests; only the endpoint and the ArtistEntity
        // response type differ.
        RetrofitServiceHelper.getInstance().getApiService()
                .getArtistByCondition(RetrofitServiceHelper.
                        getCacheControl(), SignUtil.addToken(params))
                .subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()
                ).subscribe(new ShowApiSubscriber<ShowApiResponse<ArtistEntity>>(callback) {
        });
    }

    /**
     * 获取艺人详情信息
     */
    public void getArtistDetail(Map<String, String> params, Callback<ArtistDetailEntity> callback) {
        // The detail lookup relies entirely on the caller's params to identify the artist, and the
        // token is added to them before sending.
        RetrofitServiceHelper.getInstance().getApiService()
                .getArtistInfo(RetrofitServiceHelper.
                        getCacheControl(), SignUtil.addToken(params))
                .subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()
                ).subscribe(new ShowApiSubscriber<ShowApiResponse<ArtistDetailEntity>>(callback) {
        });
    }

    /**
     * 获取首页轮播海报
     */
    public void getBanners(Map<String, String> params, Callback<BannerEntity> callback) {
        // Banner request; the Callback receives a single BannerEntity.
        RetrofitServiceHelper.getInstance().getApiService()
                .getBanner(RetrofitServiceHelper.getCacheControl(), SignUtil.addToken(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShowApiSubscriber<ShowApiResponse<BannerEntity>>(callback) {
                });
    }

    /**
     * 获取公告推荐
     */
    public void getRecdAnnouncements(Map<String, String> params, Callback<RecdAnnouncementEntity> callback) {
        // Recommended notices come back as one RecdAnnouncementEntity, whose NoticeListBean items
        // are the row type that RecommendsAdapter_v3 displays.
        RetrofitServiceHelper.getInstance().getApiService()
                .getRecNoticeList(RetrofitServiceHelper.getCacheControl(), SignUtil.addToken(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShowApiSubscriber<ShowApiResponse<RecdAnnouncementEntity>>(callback) {
                });
    }

    /**
     * 首页公告列表
     */
    public void getAnnouncements(Map<String, String> params, Callback<AnnouncementEntity> callback) {
        // Notice list for the home page; its NoticeListBean items are the row type of
        // AnnouncementAdapter.
        RetrofitServiceHelper.getInstance().getApiService()
                .getNoticeList(RetrofitServiceHelper.getCacheControl(), SignUtil.addToken(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShowApiSubscriber<ShowApiResponse<AnnouncementEntity>>(callback) {
                });
    }

    /**
     * 获取我的推荐数
     */
    public void getRecommentNum(Map<String, String> params, Callback<RecommentNumEntity> callback) {
        // Count request, sent with the token like the others and answered with one
        // RecommentNumEntity.
        RetrofitServiceHelper.getInstance().getApiService()
                .getNoticeArtistNum(RetrofitServiceHelper.getCacheControl(), SignUtil.addToken(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShowApiSubscriber<ShowApiResponse<RecommentNumEntity>>(callback) {
                });
    }

}
