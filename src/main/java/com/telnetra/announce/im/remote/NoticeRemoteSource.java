/*
 * Issues the notice list request through the Retrofit API service, adding the token to the
 * parameters and passing the cache control header. The work subscribes on the RxJava io scheduler,
 * and results are observed on the Android main thread, so the callback can update views.
 */
package com.telnetra.announce.im.remote;

import com.telnetra.announce.im.entity.NoticeMsgEntity;
import com.telnetra.announce.server.RetrofitServiceHelper;
import com.telnetra.announce.server.SignUtil;

import frame.callback.Callback;
import frame.callback.entity.ShowApiResponse;
import frame.callback.subscriber.ShowApiSubscriber;
import frame.mvp.model.BaseModel;

import java.util.Map;

import rx.schedulers.Schedulers;

public class NoticeRemoteSource implements BaseModel{
    public void requestNotices(Map<String, String> params, Callback<NoticeMsgEntity> callback) {

        // The returned instance is discarded; the service itself comes from the static
        // getApiService.
        RetrofitServiceHelper.getInstance();
        RetrofitServiceHelper.getApiService()
                .getNoticeMsgList(RetrofitServiceHelper.getCacheControl(),SignUtil.addToken(params))
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ShowApiSubscriber<ShowApiResponse<NoticeMsgEntity>>(callback) {
                });

    }
}
