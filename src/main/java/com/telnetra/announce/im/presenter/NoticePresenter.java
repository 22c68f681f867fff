/*
 * Fetches notices for an MvpView and relays the outcome. fetchNotices hands the parameters to
 * NoticeRemoteSource, and the callback passes the request code back unchanged: success goes to
 * onResult, failure goes to onLoadStart, and completion goes to onLoadComplete.
 */
package com.telnetra.announce.im.presenter;

import com.telnetra.announce.im.entity.NoticeMsgEntity;
import com.telnetra.announce.im.remote.NoticeRemoteSource;

import frame.callback.subscriber.LogCallback;
import frame.mvp.presenter.BasePresenter;
import frame.mvp.view.MvpView;

import java.util.Map;

public class NoticePresenter implements BasePresenter {

    private NoticeRemoteSource remoteSource;
    private MvpView view;

    public NoticePresenter(MvpView view) {
        this.view = view;
        remoteSource = new NoticeRemoteSource();
    }

    public void fetchNotices(final Map<String, String> params, final int requestCode) {
        remoteSource.requestNotices(params, new LogCallback<NoticeMsgEntity>() {
            @Override
            public void onSuccess(NoticeMsgEntity response) {
                super.onSuccess(response);
                // The view casts the response according to the request code it supplied.
                view.onResult(response, requestCode);
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                view.onLoadStart(requestCode);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs through onFinish, so the view can end its refresh animation whatever the
                // outcome.
                view.onLoadComplete(requestCode);
            }
        });
    }

}
