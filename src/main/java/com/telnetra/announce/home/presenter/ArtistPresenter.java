package com.telnetra.announce.home.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telnetra.announce.common.ApiEndpoints;
import com.telnetra.announce.home.entity.ArtistDetailEntity;
import com.telnetra.announce.home.model.HomeModel;
import com.telnetra.announce.mine.entity.ArtistAblumEntity;
import com.telnetra.announce.mine.entity.ArtistNineAblumEntity;
import com.telnetra.announce.server.SignUtil;
import com.telnetra.library.http.HttpCallback;
import com.telnetra.library.screen.HttpUtils;

import frame.app.App;
import frame.callback.subscriber.LogCallback;
import frame.mvp.presenter.BasePresenter;
import frame.mvp.view.MvpView;

import java.util.Map;

/**
 * Loads an artist page: the profile, its fixed image set and the album pages. Each result reaches
 * the view's onDataLoaded under the type the caller passed, a failure its onRequestError.
 */
public class ArtistPresenter implements BasePresenter {
    private MvpView view;
    /**
     * Each presenter has its own model, so requests from different screens share no state here.
     */
    private HomeModel model = new HomeModel();

    public ArtistPresenter(MvpView view) {
        this.view = view;
    }

    public void requestDetail(Map<String, String> params, final int type) {
        model.getArtistDetail(params, new LogCallback<ArtistDetailEntity>() {
            @Override
            public void onSuccess(ArtistDetailEntity entity) {
                // The super calls run first so LogCallback's own handling happens before the view
                // hears the result.
                super.onSuccess(entity);
                view.onDataLoaded(entity, type);
            }

            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                view.onRequestError(type);
            }
        });
    }

    /**
     * The fixed image set is the imgPathStr of the artist's profile.
     */
    public void requestNineImages(Map<String, String> params, int type) {
        // The image set sits under data.userInfo of the profile reply, so only that member is
        // converted.
        request(ApiEndpoints.artistInfoPath, params, "userInfo", ArtistNineAblumEntity.class, type);
    }

    public void requestAlbum(Map<String, String> params, int type) {
        // The album page is the whole data object, so part is null.
        request("Artist/getArtistAlbum", params, null, ArtistAblumEntity.class, type);
    }

    /**
     * Posts to the API and hands the reply's data (or its member named part) to the view as the
     * given class; a code other than 1 is a failure.
     */
    private void request(String path, Map<String, String> params, final String part, final Class<?> clazz, final int type) {
        // The token is added to the params before posting, and the path is appended to the base
        // URL as it stands.
        HttpUtils.request(App.serverConfig.getBaseUrl() + path, SignUtil.addToken(params), new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                JSONObject reply = JSON.parseObject(response);
                // getIntValue gives 0 when code is absent, so a reply without a code counts as a
                // failure.
                if (reply.getIntValue("code") != 1) {
                    view.onRequestError(type);
                    return;
                }
                JSONObject data = reply.getJSONObject("data");
                // With part "userInfo", only data.userInfo becomes the class. With null, all of
                // data does.
                view.onDataLoaded((part == null ? data : data.getJSONObject(part)).toJavaObject(clazz), type);
            }

            @Override
            public void onFailure(Exception e) {
                view.onRequestError(type);
            }
        });
    }
}
