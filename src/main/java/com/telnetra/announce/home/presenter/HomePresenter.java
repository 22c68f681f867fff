/*
 * Connects the home screen's view to HomeModel. Each load method starts one model request and
 * passes its outcome to the MvpView, tagging every call with the caller's what code so one view
 * can tell its requests apart. Each callback runs the LogCallback base method first and then
 * notifies the view. The load methods use three different pairs of view methods for success and
 * completion: onResult with onLoadComplete, onSuccess with onFinish, and onRequestSuccess with
 * onRequestFinish, so a view must handle the pair its request uses; failures always reach
 * view.onFailure.
 */
package com.telnetra.announce.home.presenter;

import com.telnetra.announce.home.entity.AnnouncementEntity;
import com.telnetra.announce.home.entity.ArtistDetailEntity;
import com.telnetra.announce.home.entity.ArtistEntity;
import com.telnetra.announce.home.entity.BannerEntity;
import com.telnetra.announce.home.entity.RecdAnnouncementEntity;
import com.telnetra.announce.home.entity.RecommendEntity;
import com.telnetra.announce.home.entity.RecommentArtistEntity;
import com.telnetra.announce.home.entity.RecommentNumEntity;
import com.telnetra.announce.home.model.HomeModel;

import frame.callback.subscriber.LogCallback;
import frame.mvp.presenter.BasePresenter;
import frame.mvp.view.MvpView;

import java.util.List;
import java.util.Map;

public class HomePresenter implements BasePresenter {
    /**
     * The view is held for the presenter's lifetime and is called on the main thread, since
     * HomeModel delivers its callbacks there.
     */
    private MvpView view;
    private HomeModel model;

    public HomePresenter(MvpView view) {
        this.view = view;
        // Each presenter builds its own model; HomeModel has no fields, so presenters share no
        // state through it.
        model = new HomeModel();
    }


    /**
     * Banner results go to onResult and completion goes to onLoadComplete; what is final so the
     * anonymous callback can pass it back.
     */
    public void loadBanners(Map<String, String> params, final int what) {
        model.getBanners(params, new LogCallback<BannerEntity>() {
            @Override
            public void onSuccess(BannerEntity entity) {
                super.onSuccess(entity);
                view.onResult(entity, what);
            }

            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                // Failure is reported without the throwable, so the view learns only which request
                // failed, through what.
                view.onFailure(what);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The base onFinish runs before the view's onLoadComplete, the same order as in
                // the success and failure callbacks.
                view.onLoadComplete(what);
            }
        });
    }

    /**
     * Recommendations use the other pair, onSuccess and onFinish, and hand the view the whole list
     * unchanged.
     */
    public void loadRecommends(Map<String, String> params, final int what) {
        model.getRecommends(params, new LogCallback<List<RecommendEntity>>() {
            @Override
            public void onSuccess(List<RecommendEntity> recommendEntities) {
                super.onSuccess(recommendEntities);
                view.onSuccess(recommendEntities, what);
            }

            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                view.onFailure(what);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                view.onFinish(what);
            }
        });
    }

    /**
     * Recommended artists use onResult and onLoadComplete, like the banners.
     */
    public void loadRecommentArtists(Map<String, String> params, final int what) {
        model.getRecommentArtists(params, new LogCallback<RecommentArtistEntity>() {

            @Override
            public void onSuccess(RecommentArtistEntity entity) {
                super.onSuccess(entity);
                view.onResult(entity, what);
            }

            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                view.onFailure(what);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                view.onLoadComplete(what);
            }
        });
    }

    /**
     * The artist lookup reports through onSuccess and onFinish.
     */
    public void loadArtistList(Map<String, String> params, final int what) {
        model.getArtist(params, new LogCallback<ArtistEntity>() {
            @Override
            public void onSuccess(ArtistEntity artistEntity) {
                super.onSuccess(artistEntity);
                view.onSuccess(artistEntity, what);
            }

            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                view.onFailure(what);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                view.onFinish(what);
            }
        });
    }

    /**
     * Artist detail shares the onSuccess and onFinish pair with loadArtistList, so a view that
     * handles both must tell them apart by what.
     */
    public void loadArtistDetail(Map<String, String> params, final int what) {
        model.getArtistDetail(params, new LogCallback<ArtistDetailEntity>() {
            @Override
            public void onSuccess(ArtistDetailEntity entity) {
                super.onSuccess(entity);
                view.onSuccess(entity, what);
            }

            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                view.onFailure(what);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                view.onFinish(what);
            }
        });
    }

    /**
     * Recommended notices report through onResult and onLoadComplete.
     */
    public void loadRecdAnnouncements(Map<String, String> params, final int what) {
        model.getRecdAnnouncements(params, new LogCallback<RecdAnnouncementEntity>() {
            @Override
            public void onSuccess(RecdAnnouncementEntity entity) {
                super.onSuccess(entity);
                view.onResult(entity, what);
            }

            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                view.onFailure(what);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                view.onLoadComplete(what);
            }
        });
    }

    /**
     * This is the only load that uses onRequestSuccess and onRequestFinish, so a view that handles
     * only the other pairs never sees this result.
     */
    public void loadAnnouncements(Map<String, String> params, final int what) {
        model.getAnnouncements(params, new LogCallback<AnnouncementEntity>() {
            @Override
            public void onSuccess(AnnouncementEntity entity) {
                super.onSuccess(entity);
                view.onRequestSuccess(entity, what);
            }

            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                view.onFailure(what);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                view.onRequestFinish(what);
            }
        });
    }
    /**
     * 获取推荐数量
     */
    public void loadRecommentNum(Map<String, String> params, final int what) {
        // The count arrives as one RecommentNumEntity through onResult, followed by
        // onLoadComplete.
        model.getRecommentNum(params, new LogCallback<RecommentNumEntity>() {
            @Override
            public void onSuccess(RecommentNumEntity recommentNumEntity) {
                super.onSuccess(recommentNumEntity);
                view.onResult(recommentNumEntity, what);
            }

            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                view.onFailure(what);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                view.onLoadComplete(what);
            }
        });
    }
}
