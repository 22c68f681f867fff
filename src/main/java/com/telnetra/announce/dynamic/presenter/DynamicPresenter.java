package com.telnetra.announce.dynamic.presenter;

import frame.mvp.view.MvpView;

import java.util.Map;

/**
 * The moments presenter under the names the artist page uses: its results come to the view's
 * onDataLoaded and onDataError.
 */
public class DynamicPresenter extends DynamicsPresenter {

    /**
     * Wraps the view so the base class's onResult and onError arrive at onDataLoaded and
     * onDataError with the same requestId.
     */
    public DynamicPresenter(final MvpView view) {
        super(new MvpView() {
            @Override
            public void onResult(Object data, int requestId) {
                view.onDataLoaded(data, requestId);
            }

            @Override
            public void onError(int requestId) {
                view.onDataError(requestId);
            }
        });
    }

    /**
     * The same as loadMoments. map holds the request parameters, and requestCode comes back with
     * the result.
     */
    public void requestDynamics(Map<String, String> map, int requestCode) {
        loadMoments(map, requestCode);
    }
}
