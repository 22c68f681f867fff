/*
 * Forwards each announcement request to AnnouncementApi and turns the callback outcomes into calls
 * on the MvpView. Every method wraps the view update in a LogCallback, calling the super method
 * first and then the view. The view methods differ by request. The list, detail and sign-up calls
 * use onResult and onLoadComplete, loadShareAnnounce uses onRequestSuccess and onRequestFinish,
 * and loadSignList and chooseArtist use onDataLoaded and onRefreshComplete. All of them report
 * failure through onRequestFailure.
 */
package com.telnetra.announce.annoucement.presenter;

import com.telnetra.announce.annoucement.api.AnnouncementApi;
import com.telnetra.announce.annoucement.entity.AnnouceEntity;
import com.telnetra.announce.annoucement.entity.AnnouncementDetailEntity;
import com.telnetra.announce.annoucement.entity.ShareAnnounceEntity;
import com.telnetra.announce.mine.entity.SignListEntity;

import frame.callback.subscriber.LogCallback;
import frame.mvp.presenter.BasePresenter;
import frame.mvp.view.MvpView;

import java.util.List;
import java.util.Map;

/**
 * Bridges AnnouncementApi to an MvpView. Each load passes requestCode back with every outcome, so
 * one view can tell several requests apart.
 */
public class AnnouncementPresenter implements BasePresenter {
    /**
     * Target of every callback; it is held for the presenter's lifetime, since nothing here
     * detaches it.
     */
    private MvpView view;
    private AnnouncementApi api;

    public AnnouncementPresenter(MvpView view) {
        this.view = view;
        // Each presenter creates its own AnnouncementApi, so none is injected.
        api = new AnnouncementApi();
    }

    /**
     * On success the view gets the list. On failure it gets only requestCode, and the error itself
     * is passed only to the LogCallback super call.
     */
    public void requestAnnouncements(Map<String, String> map, int requestCode) {
        // requestCode is captured by the anonymous callback, so a view that starts
        // requestAnnouncements(map, 1) and getNoticeInfo(map, 2) can tell onResult(list, 1) from
        // onResult(detail, 2).
        api.fetchAnnouncements(map, new LogCallback<List<AnnouceEntity>>() {
            @Override
            public void onSuccess(List<AnnouceEntity> data) {
                // The LogCallback super call runs before the view update in every override here.
                super.onSuccess(data);
                view.onResult(data, requestCode);
            }

            @Override
            public void onFailure(Throwable err) {
                super.onFailure(err);
                view.onRequestFailure(requestCode);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onLoadComplete is called apart from success and failure, so the view can end a
                // loading state in one place.
                view.onLoadComplete(requestCode);
            }
        });
    }

    /**
     * Same callback contract as requestAnnouncements, carrying an AnnouncementDetailEntity.
     */
    public void getNoticeInfo(Map<String, String> map, int requestCode) {
        // The detail payload goes to the same onResult as the list, so the view can tell them
        // apart only by requestCode.
        api.fetchAnnouncementDetail(map, new LogCallback<AnnouncementDetailEntity>() {
            @Override
            public void onSuccess(AnnouncementDetailEntity data) {
                super.onSuccess(data);
                view.onResult(data, requestCode);
            }

            @Override
            public void onFailure(Throwable err) {
                super.onFailure(err);
                view.onRequestFailure(requestCode);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                view.onLoadComplete(requestCode);
            }
        });
    }

    /**
     * Unlike the other loads, this one reports through onRequestSuccess and onRequestFinish, so
     * the view must implement those for this requestCode.
     */
    public void loadShareAnnounce(Map<String, String> map, int requestCode) {
        api.fetchShareAnnounce(map, new LogCallback<ShareAnnounceEntity>() {
            @Override
            public void onSuccess(ShareAnnounceEntity data) {
                super.onSuccess(data);
                view.onRequestSuccess(data, requestCode);
            }

            @Override
            public void onFailure(Throwable err) {
                super.onFailure(err);
                view.onRequestFailure(requestCode);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onRequestFinish pairs with onRequestSuccess; a view that implements only
                // onLoadComplete would not see this load end.
                view.onRequestFinish(requestCode);
            }
        });
    }

    /**
     * The payload is typed Object, so the view must cast it for this requestCode.
     */
    public void signUpNotice(Map<String, String> map, int requestCode) {
        api.signUpNotice(map, new LogCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                view.onResult(data, requestCode);
            }

            @Override
            public void onFailure(Throwable err) {
                super.onFailure(err);
                view.onRequestFailure(requestCode);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                view.onLoadComplete(requestCode);
            }
        });
    }

    /**
     * Reports through onDataLoaded and onRefreshComplete instead of onResult and onLoadComplete.
     */
    public void loadSignList(Map<String, String> map, int requestCode) {
        api.fetchSignList(map, new LogCallback<SignListEntity>() {
            @Override
            public void onSuccess(SignListEntity data) {
                super.onSuccess(data);
                // SignListEntity arrives typed here, although the api method takes a raw Callback.
                view.onDataLoaded(data, requestCode);
            }

            @Override
            public void onFailure(Throwable err) {
                super.onFailure(err);
                view.onRequestFailure(requestCode);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                view.onRefreshComplete(requestCode);
            }
        });
    }

    /**
     * The payload is typed Object, the same as in signUpNotice.
     */
    public void chooseArtist(Map<String, String> map, int requestCode) {
        api.chooseArtist(map, new LogCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                // This goes to onDataLoaded, like loadSignList, and not to onResult, like
                // signUpNotice.
                view.onDataLoaded(data, requestCode);
            }

            @Override
            public void onFailure(Throwable err) {
                super.onFailure(err);
                view.onRequestFailure(requestCode);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                view.onRefreshComplete(requestCode);
            }
        });
    }
}
