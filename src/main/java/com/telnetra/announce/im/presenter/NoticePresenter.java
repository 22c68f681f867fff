package com.telnetra.announce.im.presenter;

import com.telnetra.announce.im.entity.NoticeMsgEntity;
import com.telnetra.announce.im.remote.NoticeRemoteSource;

import frame.callback.subscriber.LogCallback;
import frame.mvp.presenter.BasePresenter;
import frame.mvp.view.MvpView;

import java.util.Map;

/**
 * Forwards notice requests to the remote source and reports back to the view with the given code.
 */
public class NoticePresenter implements BasePresenter {

    private NoticeRemoteSource remoteSource;
    private MvpView view;

    public NoticePresenter(MvpView view) {
        this.view = view;
        remoteSource = new NoticeRemoteSource();
    }

    /**
     * Despite its name, page is used as the request code passed back to the view, not as a page
     * number.
     */
    public void fetchNotices(final Map<String, String> params, final int page) {
        remoteSource.requestNotices(params, new LogCallback<NoticeMsgEntity>() {
            @Override
            public void onSuccess(NoticeMsgEntity response) {
                super.onSuccess(response);
                view.onResult(response, page);
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                // Failure is reported through onLoadStart, which the activity leaves empty, so an
                // error only ends the refresh in onFinish.
                view.onLoadStart(page);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                view.onLoadComplete(page);
            }
        });
    }

}
