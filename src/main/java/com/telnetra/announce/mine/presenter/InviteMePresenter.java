/*
 * Sends three kinds of requests to MineAnnounceRemote and reports each result to the MvpView given
 * at construction. Each method wraps the view in a LogCallback that first runs the base class's
 * handling. The view then gets onRequestSuccess or onRequestError from the matching callback, and
 * onRequestFinish from onFinish. Every report carries the caller's requestType, so one view can
 * tell its requests apart. The only state kept is the view and the data source, both set once in
 * the constructor.
 */
package com.telnetra.announce.mine.presenter;

import com.telnetra.announce.mine.remote.MineAnnounceRemote;

import frame.callback.subscriber.LogCallback;
import frame.mvp.presenter.BasePresenter;
import frame.mvp.view.MvpView;

import java.util.Map;

public class InviteMePresenter implements BasePresenter {
    private MvpView view;
    private MineAnnounceRemote dataSource;

    public InviteMePresenter(MvpView view) {
        this.view = view;
        // Each presenter makes its own MineAnnounceRemote; nothing is shared between instances.
        dataSource = new MineAnnounceRemote();
    }

    public void applyArtist(Map<String, String> params, final int requestType) {
        // The params go to submitRequest unchanged; the callback is raw, so the view gets the
        // result as a plain Object and must check its type.
        dataSource.submitRequest(params, new LogCallback() {
            @Override
            public void onSuccess(Object o) {
                // super runs first so the LogCallback base handling happens before the view is
                // told.
                super.onSuccess(o);
                view.onRequestSuccess(o, requestType);
            }

            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                view.onRequestError(requestType);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                view.onRequestFinish(requestType);
            }
        });
    }

    /**
     * Same callback contract as applyArtist, backed by loadArtistTypes.
     */
    public void loadArtistTypes(Map<String, String> params, final int requestType) {
        // Raw callback like applyArtist, so the result object reaches the view without being cast.
        dataSource.loadArtistTypes(params, new LogCallback() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                view.onRequestSuccess(o, requestType);
            }

            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                view.onRequestError(requestType);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                view.onRequestFinish(requestType);
            }
        });
    }

    /**
     * Same callback contract as applyArtist, backed by loadApplyRecords.
     */
    public void loadApplyRecords(Map<String, String> params, final int requestType) {
        // Built the same way; requestType is final so the anonymous callback can capture it.
        dataSource.loadApplyRecords(params, new LogCallback() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                view.onRequestSuccess(o, requestType);
            }

            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                view.onRequestError(requestType);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                view.onRequestFinish(requestType);
            }
        });
    }
}
