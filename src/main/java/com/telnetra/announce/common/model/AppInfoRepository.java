package com.telnetra.announce.common.model;

import com.telnetra.announce.common.entity.APPInfoEntity;
import com.telnetra.announce.server.RetrofitServiceHelper;

import frame.callback.Callback;
import frame.callback.entity.ShowApiResponse;
import frame.callback.subscriber.ShowApiSubscriber;
import frame.mvp.model.Repository;

import java.util.Map;

import rx.g.c;

public class AppInfoRepository implements Repository {

    public void getNewAppVersionInfo(Map<String, String> queryMap, Callback callback) {
        RetrofitServiceHelper.getInstance().getApiService()
                .getAppVersionInfo(RetrofitServiceHelper.getCacheControl(),queryMap)
                .d(c.e())
                .a(rx.a.b.a_2.a())
                .b(new ShowApiSubscriber<ShowApiResponse<APPInfoEntity>>(callback) {
                });
    }
}
