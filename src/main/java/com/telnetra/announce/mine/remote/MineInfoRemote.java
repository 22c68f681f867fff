/*
 * Eight methods call typed ApiService endpoints through send, and the other five name a path and
 * go through post. In post the reply type is chosen per call: the bare ShowApiResponse class for
 * actions, or a TypeToken for company info and company artists. Neither route keeps a handle on
 * the request, so nothing here can cancel one. Every method returns before its reply arrives.
 */
package com.telnetra.announce.mine.remote;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telnetra.announce.mine.entity.BillEntity;
import com.telnetra.announce.mine.entity.CompanyArtistListEntity;
import com.telnetra.announce.mine.entity.CompanyInfoEntity;
import com.telnetra.announce.mine.entity.InviteEntity;
import com.telnetra.announce.mine.entity.MineNotice;
import com.telnetra.announce.mine.entity.MineSignedNotice;
import com.telnetra.announce.mine.entity.MyJoinAnnouceEntity;
import com.telnetra.announce.mine.entity.MyRelesaseAnnouceEntity;
import com.telnetra.announce.mine.entity.UpdateUserInfoEntity;
import com.telnetra.announce.mine.entity.WEntity;
import com.telnetra.announce.server.ApiService;
import com.telnetra.announce.server.RetrofitServiceHelper;
import com.telnetra.announce.server.SignUtil;
import com.telnetra.library.http.HttpCallback;
import com.telnetra.library.screen.HttpUtils;

import frame.app.App;
import frame.callback.Callback;
import frame.callback.entity.ShowApiResponse;
import frame.callback.subscriber.ShowApiSubscriber;
import frame.mvp.model.BaseModel;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Data source of MinePresenter: each call adds the token, goes to the server and answers the
 * callback on the main thread through ShowApiSubscriber. Calls that ApiService does not declare
 * are posted with HttpUtils to the same base URL and read as the same envelope.
 */
public class MineInfoRemote implements BaseModel {

    /**
     * Typed Callback parameters reach send as a raw Callback, so their generic type is not checked
     * against what ShowApiSubscriber delivers.
     */
    public void loadMyReleasedAnnounces(Map<String, String> params, Callback<List<MyRelesaseAnnouceEntity>> callback) {
        send(api().getSelfNoticeList(RetrofitServiceHelper.getCacheControl(), SignUtil.addToken(params)), callback);
    }

    public void loadMyJoinedAnnounces(Map<String, String> params, Callback<List<MyJoinAnnouceEntity>> callback) {
        send(api().getSelfApplicantList(RetrofitServiceHelper.getCacheControl(), SignUtil.addToken(params)), callback);
    }

    public void loadInvites(Map<String, String> params, Callback<List<InviteEntity>> callback) {
        send(api().getOrderList(RetrofitServiceHelper.getCacheControl(), SignUtil.addToken(params)), callback);
    }

    public void updateUserInfo(Map<String, String> params, Callback<UpdateUserInfoEntity> callback) {
        send(api().updateUserInfo(RetrofitServiceHelper.getCacheControl(), SignUtil.addToken(params)), callback);
    }

    public void loadWallet(Map<String, String> params, Callback<WEntity> callback) {
        send(api().getTotalMoney(RetrofitServiceHelper.getCacheControl(), SignUtil.addToken(params)), callback);
    }

    public void loadBills(Map<String, String> params, Callback<BillEntity> callback) {
        send(api().getBillList(RetrofitServiceHelper.getCacheControl(), SignUtil.addToken(params)), callback);
    }

    public void loadMineNotice(Map<String, String> params, Callback<MineNotice> callback) {
        send(api().getMyNotice(RetrofitServiceHelper.getCacheControl(), SignUtil.addToken(params)), callback);
    }

    public void loadMineSignedNotice(Map<String, String> params, Callback<MineSignedNotice> callback) {
        send(api().getMySignedNotice(RetrofitServiceHelper.getCacheControl(), SignUtil.addToken(params)), callback);
    }

    /** The buyer's order actions (yueta_id): cancel. */
    public void submitOrderAction(Map<String, String> params, Callback callback) {
        // The raw class gives Gson no type for the envelope's generic payload, so any data comes
        // back as Gson's untyped maps and lists rather than as an entity.
        post("home/Yueta/cancleYuetaOrder", params, ShowApiResponse.class, callback);
    }

    /** The seller's answer to an order (yueta_id): agree. */
    public void submitOrderStatus(Map<String, String> params, Callback callback) {
        post("home/Yueta/agreeYueta", params, ShowApiResponse.class, callback);
    }

    /** Withdraws the user's sign-up (usercode, noticeCode). */
    public void cancelSignedNotice(Map<String, String> params, Callback callback) {
        post("Notice/cancelSignNotice", params, ShowApiResponse.class, callback);
    }

    public void loadCompanyInfo(Map<String, String> params, Callback<CompanyInfoEntity> callback) {
        // The anonymous TypeToken subclass keeps the full generic type at run time, so Gson parses
        // the payload as CompanyInfoEntity instead of a map.
        post("Company/getCompanyInfo", params, new TypeToken<ShowApiResponse<CompanyInfoEntity>>() {
        }.getType(), callback);
    }

    public void loadCompanyArtists(Map<String, String> params, Callback<CompanyArtistListEntity> callback) {
        post("Company/getCompanyArtistList", params, new TypeToken<ShowApiResponse<CompanyArtistListEntity>>() {
        }.getType(), callback);
    }

    /**
     * Looks up the ApiService from the singleton on each call rather than caching it in a field.
     */
    private static ApiService api() {
        return RetrofitServiceHelper.getInstance().getApiService();
    }

    /**
     * The anonymous subclass adds no behaviour, so error handling and callback dispatch all come
     * from ShowApiSubscriber.
     */
    private static <T extends ShowApiResponse> void send(Observable<T> call, Callback callback) {
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShowApiSubscriber<T>(callback) {
                });
    }

    private static void post(String path, Map<String, String> params, final Type type, Callback callback) {
        // Built before the request so that success and failure both report to the same callback
        // through one subscriber.
        final ShowApiSubscriber<ShowApiResponse> subscriber = new ShowApiSubscriber<ShowApiResponse>(callback) {
        };
        // The path is appended with no separator, so the base URL must end with a slash. For
        // example, a base ending in "/api/" gives ".../api/Notice/cancelSignNotice".
        HttpUtils.post(App.serverConfig.getBaseUrl() + path, SignUtil.addToken(params), new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                // The cast is unchecked, but every caller passes ShowApiResponse or a TypeToken of
                // it, so the parsed object is always an envelope.
                subscriber.onNext((ShowApiResponse) new Gson().fromJson(response, type));
            }

            @Override
            public void onFailure(Exception e) {
                // Transport failures go to the subscriber's onError, the same path a failed
                // Retrofit call takes in send.
                subscriber.onError(e);
            }
        });
    }
}
