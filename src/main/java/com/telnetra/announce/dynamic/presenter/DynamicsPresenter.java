/*
 * Turns view requests about moments and comments into DynamicsRepository calls and relays each
 * outcome back to the MvpView given at construction. Each public method wraps the repository call
 * in a LogCallback. That callback first runs LogCallback's own handling and then calls
 * view.onResult with the returned data or view.onError. Most methods also call view.hideProgress
 * from onFinish, but loadMoments and publish do not, so the view gets no hideProgress for those
 * two. The presenter keeps only the view and one repository.
 */
package com.telnetra.announce.dynamic.presenter;

import com.telnetra.announce.dynamic.entity.DynamicCommentEntity;
import com.telnetra.announce.dynamic.entity.DynamicsEntity;
import com.telnetra.announce.dynamic.model.DynamicsRepository;

import frame.callback.subscriber.LogCallback;
import frame.mvp.presenter.BasePresenter;
import frame.mvp.view.MvpView;

import java.util.Map;

/**
 * Every request reports back to the same MvpView with the caller's request code, so the view
 * tells results apart only by that code.
 */
public class DynamicsPresenter implements BasePresenter {
    /**
     * Receives every result, error and hideProgress call; it is set once in the constructor and
     * never replaced.
     */
    private MvpView view;
    /**
     * Created by the constructor, one per presenter; the repository has no fields, so it carries
     * nothing between requests.
     */
    private DynamicsRepository model;

    public DynamicsPresenter(MvpView view) {
        // A null view is not checked here and would only fail when a callback first uses it.
        this.view = view;
        model = new DynamicsRepository();
    }

    /**
     * The request code is not sent to the server; it only tags which view result, error and
     * progress calls belong to this request.
     */
    public void addComment(Map<String, String> map, int requestCode) {
        model.addComment(map, new LogCallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                // data is whatever the raw callback received, so the view has to cast it according
                // to requestCode.
                view.onResult(data, requestCode);
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                // On failure the view gets only the request code; the Throwable itself is not
                // passed on.
                view.onError(requestCode);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // hideProgress is sent from onFinish, so the view should not also hide progress in
                // onResult or onError or it is told twice.
                view.hideProgress(requestCode);
            }
        });
    }



    /**
     * One page of moments: everyone's, or one user's when targetUsercode is set.
     */
    public void loadMoments(Map<String, String> map, int requestCode) {
        // No onFinish override, so the view gets onResult or onError for this request but no
        // hideProgress.
        model.loadDynamics(map, new LogCallback<DynamicsEntity>() {
            @Override
            public void onSuccess(DynamicsEntity entity) {
                super.onSuccess(entity);
                // The view receives the whole DynamicsEntity page unchanged; this presenter does
                // not merge pages.
                view.onResult(entity, requestCode);
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                view.onError(requestCode);
            }
        });
    }

    public void publish(Map<String, String> map, int requestCode) {
        // Like loadMoments, publishing sends no hideProgress, so the view has to clear any
        // progress it shows for this request in its result or error handling.
        model.createDynamic(map, new LogCallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                view.onResult(data, requestCode);
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                view.onError(requestCode);
            }
        });
    }

    public void deleteDynamic(Map<String, String> map, int requestCode) {
        // Success is reported with the raw response object and nothing is removed from any list
        // here, so the view has to drop the row itself.
        model.deleteDynamic(map, new LogCallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                view.onResult(data, requestCode);
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                view.onError(requestCode);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                view.hideProgress(requestCode);
            }
        });
    }

    /**
     * Praise and cancel praise both send likeMoments, which turns the user's like on or off.
     */
    public void praiseDynamic(Map<String, String> map, int requestCode) {
        model.praiseDynamic(map, new LogCallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                view.onResult(data, requestCode);
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                view.onError(requestCode);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                view.hideProgress(requestCode);
            }
        });
    }

    public void cancelPraiseDynamic(Map<String, String> map, int requestCode) {
        // Same callbacks as praiseDynamic; only the request code the caller passes tells the view
        // which of the two finished.
        model.cancelPraiseDynamic(map, new LogCallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                view.onResult(data, requestCode);
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                view.onError(requestCode);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                view.hideProgress(requestCode);
            }
        });
    }

    public void reportDynamic(Map<String, String> map, int requestCode) {
        // The reply is the getMomentsInfo result that the repository requests, passed on untyped
        // like the other raw-callback methods.
        model.reportDynamic(map, new LogCallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                view.onResult(data, requestCode);
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                view.onError(requestCode);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                view.hideProgress(requestCode);
            }
        });
    }


    public void loadDynamicDetail(Map<String, String> map, int requestCode) {
        // The detail is the same DynamicsEntity type as a moments page, so an instanceof check
        // cannot separate the two.
        model.loadDynamicDetail(map, new LogCallback<DynamicsEntity>() {
            @Override
            public void onSuccess(DynamicsEntity entity) {
                super.onSuccess(entity);
                view.onResult(entity, requestCode);
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                view.onError(requestCode);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                view.hideProgress(requestCode);
            }
        });
    }

    public void loadComments(Map<String, String> map, int requestCode) {
        // The comment list goes to the view as a DynamicCommentEntity, unchanged.
        model.loadComments(map, new LogCallback<DynamicCommentEntity>() {
            @Override
            public void onSuccess(DynamicCommentEntity entity) {
                super.onSuccess(entity);
                view.onResult(entity, requestCode);
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                view.onError(requestCode);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                view.hideProgress(requestCode);
            }
        });
    }

    public void deleteComment(Map<String,String> map, int requestCode) {
        // Same reporting pattern as deleteDynamic, including hideProgress from onFinish; no
        // comment rows are changed here.
        model.deleteComment(map, new LogCallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                view.onResult(data, requestCode);
            }
            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                view.onError(requestCode);
            }
            @Override
            public void onFinish() {
                super.onFinish();
                view.hideProgress(requestCode);
            }

        });
    }
}
