package com.telnetra.announce.im.remote;

import com.telnetra.announce.im.entity.NoticeMsgEntity;
import com.telnetra.announce.server.RetrofitServiceHelper;
import com.telnetra.announce.server.SignUtil;

import frame.callback.Callback;
import frame.callback.entity.ShowApiResponse;
import frame.callback.subscriber.ShowApiSubscriber;
import frame.mvp.model.BaseModel;

import java.util.Map;

import rx.g.c;

public class NoticeRemoteSource implements BaseModel{
    /**
     * Adds the token to the params, then subscribes on one scheduler and observes on another;
     * results reach the callback through ShowApiSubscriber.
     */
    public void requestNotices(Map<String, String> params, Callback<NoticeMsgEntity> callback) {

        // Called for its side effect before the static getApiService call.
        RetrofitServiceHelper.getInstance();
        RetrofitServiceHelper.getApiService()
                .getNoticeMessages(RetrofitServiceHelper.getCacheControl(),SignUtil.addToken(params))
                .d(c.e())
                .a(rx.a.b.a_2.a())
                .b(new ShowApiSubscriber<ShowApiResponse<NoticeMsgEntity>>(callback) {
                });

    }
}
