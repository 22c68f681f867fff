/*
 * Connects an MvpView to AppInfoRepository for version checks. Each request passes the caller's
 * parameters to the repository and reports back to the view tagged with the caller's requestId, so
 * one view can tell apart several requests that share these callbacks.
 */
package com.telnetra.announce.common.presenter;

import android.util.Log;

import com.telnetra.announce.common.model.AppInfoRepository;
import com.telnetra.announce.common.entity.APPInfoEntity;

import frame.callback.subscriber.LogCallback;
import frame.mvp.presenter.BasePresenter;
import frame.mvp.view.MvpView;

import java.util.Map;

public class AppInfoPresenter implements BasePresenter {

    private MvpView view;
    private AppInfoRepository repository;

    public AppInfoPresenter(MvpView view) {
        this.view = view;
        repository = new AppInfoRepository();
    }

    /**
     * requestId is captured by the anonymous callback and passed unchanged to every view call.
     */
    public void requestAppVersionInfo(Map<String, String> params, final int requestId) {
        repository.getNewAppVersionInfo(params, new LogCallback<APPInfoEntity>() {
            @Override
            public void onSuccess(APPInfoEntity entity) {
                // The LogCallback behaviour runs first, then the entity goes to the view.
                super.onSuccess(entity);
                view.onResult(entity, requestId);
            }

            @Override
            public void onFailure(Throwable e) {
                // On failure the view never gets onResult, only onLoadComplete, so it must cope
                // with a load that ends without a result.
                super.onFailure(e);
                Log.e("getNewAppVersionInfo", "--->"+e.toString());
                view.onLoadComplete(requestId);
            }

            @Override
            public void onFinish() {
                // onLoadComplete is called from both onFailure and onFinish, so the view is told
                // that loading ended whatever the outcome.
                super.onFinish();
                view.onLoadComplete(requestId);
            }
        });
    }
}
