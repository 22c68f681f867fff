/*
 * Serves the "mine" screens by turning each call into a request whose result goes to one MvpView,
 * tagged with the caller's requestType. The first methods call MineInfoRemote with typed
 * LogCallbacks written out in full. The later remote calls reuse reporter for the same relay. The
 * last group goes through post, which sends to a path on App.serverConfig's base URL through
 * HttpUtils. post parses the reply with Gson into the requested ShowApiResponse type and passes it
 * to a ShowApiSubscriber wrapped around reporter. The presenter holds only the view and the data
 * source, and its calls do not depend on each other.
 */
package com.telnetra.announce.mine.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telnetra.announce.mine.entity.ActivityInfoEntity;
import com.telnetra.announce.mine.entity.BillEntity;
import com.telnetra.announce.mine.entity.DailyTasksEntity;
import com.telnetra.announce.mine.entity.InviteEntity;
import com.telnetra.announce.mine.entity.MineNotice;
import com.telnetra.announce.mine.entity.MineSignedNotice;
import com.telnetra.announce.mine.entity.MyJoinAnnouceEntity;
import com.telnetra.announce.mine.entity.MyRelesaseAnnouceEntity;
import com.telnetra.announce.mine.entity.PointEntity;
import com.telnetra.announce.mine.entity.PointTotalEntity;
import com.telnetra.announce.mine.entity.RaidersEntity;
import com.telnetra.announce.mine.entity.UpdateUserInfoEntity;
import com.telnetra.announce.mine.entity.WEntity;
import com.telnetra.announce.mine.remote.MineInfoRemote;
import com.telnetra.announce.server.SignUtil;
import com.telnetra.library.http.HttpCallback;
import com.telnetra.library.screen.HttpUtils;

import frame.app.App;
import frame.callback.entity.ShowApiResponse;

import frame.callback.subscriber.LogCallback;
import frame.callback.subscriber.ShowApiSubscriber;
import frame.mvp.presenter.BasePresenter;
import frame.mvp.view.MvpView;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class MinePresenter implements BasePresenter {
    private MvpView view;
    private MineInfoRemote dataSource;

    public MinePresenter(MvpView view) {
        this.view = view;
        // Each presenter creates its own MineInfoRemote; the view is kept for the presenter's
        // whole life and called from every callback.
        dataSource = new MineInfoRemote();
    }

    /**
     * 加载已经发布的告示
     */
    public void loadReleasedAnnounces(Map<String, String> params, final int requestType){
        // The typed callback hands the view a list of MyRelesaseAnnouceEntity; onRequestError
        // comes from onFailure, and onRequestFinish from onFinish.
        dataSource.loadMyReleasedAnnounces(params, new LogCallback<List<MyRelesaseAnnouceEntity>>() {
            @Override
            public void onSuccess(List<MyRelesaseAnnouceEntity> myRelesaseAnnouceEntities) {
                super.onSuccess(myRelesaseAnnouceEntities);
                view.onRequestSuccess(myRelesaseAnnouceEntities, requestType);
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
     * 已经参加的告示
     */
    public void loadJoinedAnnounces(Map<String, String> params, final int requestType){
        // Same three-way relay, typed for MyJoinAnnouceEntity lists.
        dataSource.loadMyJoinedAnnounces(params, new LogCallback<List<MyJoinAnnouceEntity>>() {
            @Override
            public void onSuccess(List<MyJoinAnnouceEntity> myJoinAnnouceEntities) {
                super.onSuccess(myJoinAnnouceEntities);
                view.onRequestSuccess(myJoinAnnouceEntities, requestType);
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
     * 发布的艺人约单
     */
    public void loadInvites(Map<String, String> params, final int requestType) {
        // InviteFragment calls this with request type 1 and checks instanceof List before casting
        // the result.
        dataSource.loadInvites( params, new LogCallback<List<InviteEntity>>() {
            @Override
            public void onSuccess(List<InviteEntity> strings) {
                super.onSuccess(strings);
                view.onRequestSuccess(strings, requestType);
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

    public void updateUserInfo(Map<String, String> params, final int requestType) {
        // Reports one UpdateUserInfoEntity object, not a list.
        dataSource.updateUserInfo( params, new LogCallback<UpdateUserInfoEntity>() {
            @Override
            public void onSuccess(UpdateUserInfoEntity entity) {
                super.onSuccess(entity);
                view.onRequestSuccess(entity, requestType);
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

    public void loadWallet(Map<String, String> params, final int requestType) {
        // Decodes into a single WEntity, which goes to the view under the caller's requestType.
        dataSource.loadWallet( params, new LogCallback<WEntity>() {
            @Override
            public void onSuccess(WEntity entity) {
                super.onSuccess(entity);
                view.onRequestSuccess(entity, requestType);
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

    public void loadBill(Map<String, String> params, final int requestType) {
        // Calls the remote's loadBills and hands the view one BillEntity.
        dataSource.loadBills( params, new LogCallback<BillEntity>() {
            @Override
            public void onSuccess(BillEntity entity) {
                super.onSuccess(entity);
                view.onRequestSuccess(entity, requestType);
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
     * 加载通告消息
     */
    public void loadNotice(Map<String, String> params, final int requestType) {
        // Typed for MineNotice; getReleasedNotices forwards here.
        dataSource.loadMineNotice(params, new LogCallback<MineNotice>() {
            @Override
            public void onSuccess(MineNotice mineNotice) {
                super.onSuccess(mineNotice);
                view.onRequestSuccess(mineNotice, requestType);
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

    public void loadSignedNotice(Map<String, String> params, final int requestType) {
        // Mirrors loadNotice but decodes into MineSignedNotice; getSignedNotices forwards here.
        dataSource.loadMineSignedNotice(params, new LogCallback<MineSignedNotice>() {
            @Override
            public void onSuccess(MineSignedNotice mineNotice) {
                super.onSuccess(mineNotice);
                view.onRequestSuccess(mineNotice, requestType);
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

    public void submitOrderAction(Map<String, String> params, final int requestType) {
        // Raw callback, so the view gets the remote's result as a plain Object.
        dataSource.submitOrderAction( params, new LogCallback() {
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

    public void submitOrderStatus(Map<String, String> params, final int requestType) {
        // Same untyped relay, sent through submitOrderStatus.
        dataSource.submitOrderStatus( params, new LogCallback() {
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
     * 我发布的通告 (MyAnnouncementReleaseActvity), as loadNotice.
     */
    public void getReleasedNotices(Map<String, String> params, int requestType) {
        // Only an alias, so any change to loadNotice changes what this reports.
        loadNotice(params, requestType);
    }

    /**
     * 我报名的通告 (MyAnnouncementAttendActivity), as loadSignedNotice.
     */
    public void getSignedNotices(Map<String, String> params, int requestType) {
        // Only an alias for loadSignedNotice.
        loadSignedNotice(params, requestType);
    }

    /**
     * 取消报名
     */
    public void cancelSignedNotice(Map<String, String> params, int requestType) {
        // reporter gives the same success, error and finish calls as the typed loaders, but hands
        // over the result as Object.
        dataSource.cancelSignedNotice(params, reporter(requestType));
    }

    /**
     * 企业详情
     */
    public void getCompanyInfo(Map<String, String> params, int requestType) {
        // Untyped like cancelSignedNotice; the view must know what loadCompanyInfo returns.
        dataSource.loadCompanyInfo(params, reporter(requestType));
    }

    /**
     * 企业旗下艺人
     */
    public void getCompanyArtistList(Map<String, String> params, int requestType) {
        // Relayed through reporter under the caller's requestType.
        dataSource.loadCompanyArtists(params, reporter(requestType));
    }

    /**
     * The callback every loader above writes out: success, error, then finish, tagged with the
     * requestType.
     */
    private LogCallback reporter(final int requestType) {
        // Each call builds a new callback that captures its own requestType, so overlapping
        // requests report under their own tags.
        return new LogCallback() {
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
        };
    }

    /**
     * 申请提现: usercode, totalAmount, wechat, alipay, phone.
     */
    public void withdraw(Map<String, String> params, int requestType) {
        // Passes the plain ShowApiResponse class, so Gson reads the envelope with no typed
        // payload.
        post("Wallet/enchashment", params, ShowApiResponse.class, requestType);
    }

    /**
     * 退还通告押金
     */
    public void returnDeposit(Map<String, String> params, int requestType) {
        // Reads the reply as a plain ShowApiResponse, like withdraw.
        post("Wallet/returnDeposit", params, ShowApiResponse.class, requestType);
    }

    /**
     * 积分总数
     */
    public void getPointTotal(Map<String, String> params, int requestType) {
        // The anonymous TypeToken subclass keeps the generic argument at runtime, so Gson builds a
        // PointTotalEntity inside the response rather than a generic map.
        post("Task/pointTotal", params, new TypeToken<ShowApiResponse<PointTotalEntity>>() {
        }.getType(), requestType);
    }

    /**
     * 每日任务: a list of DailyTasksEntity.
     */
    public void getDailyTasks(Map<String, String> params, int requestType) {
        // The payload type here is a List, so each element of the data is decoded as a
        // DailyTasksEntity.
        post("Task/dailyTasks", params, new TypeToken<ShowApiResponse<List<DailyTasksEntity>>>() {
        }.getType(), requestType);
    }

    /**
     * 领取任务积分: usercode, activityCode.
     */
    public void receiveTaskPoints(Map<String, String> params, int requestType) {
        // The reply carries no typed payload.
        post("Task/receivePoints", params, ShowApiResponse.class, requestType);
    }

    /**
     * 积分明细
     */
    public void getPointDetails(Map<String, String> params, int requestType) {
        // Same TypeToken pattern, decoding a PointEntity.
        post("Task/pointList", params, new TypeToken<ShowApiResponse<PointEntity>>() {
        }.getType(), requestType);
    }

    /**
     * 攻略列表
     */
    public void loadRaiders(Map<String, String> params, int requestType) {
        // Decodes a RaidersEntity through the same TypeToken pattern.
        post("Question/questionList", params, new TypeToken<ShowApiResponse<RaidersEntity>>() {
        }.getType(), requestType);
    }

    /**
     * 创建活动: usercode, title, intro, address, start_time.
     */
    public void createActivity(Map<String, String> params, int requestType) {
        // Plain ShowApiResponse; only the envelope is decoded.
        post("Activity/createActivity", params, ShowApiResponse.class, requestType);
    }

    /**
     * 活动报名名单: usercode, activity_code.
     */
    public void loadSignList(Map<String, String> params, int requestType) {
        // Decodes an ActivityInfoEntity payload.
        post("Activity/signList", params, new TypeToken<ShowApiResponse<ActivityInfoEntity>>() {
        }.getType(), requestType);
    }

    /**
     * Posts to a path ApiService does not declare, with the token, and reads the reply as the
     * given ShowApiResponse type, reporting it like the loaders above.
     */
    private void post(String path, Map<String, String> params, final Type type, int requestType) {
        // The subscriber is built around reporter, so its outcome reaches the view under
        // requestType; the empty braces make it an anonymous subclass.
        final ShowApiSubscriber<ShowApiResponse> subscriber = new ShowApiSubscriber<ShowApiResponse>(reporter(requestType)) {
        };
        // The path is joined to the base URL by plain concatenation with no separator added, and
        // SignUtil.addToken adds the token to the params before sending.
        HttpUtils.post(App.serverConfig.getBaseUrl() + path, SignUtil.addToken(params), new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                // A new Gson parses each reply using the Type passed in, so ShowApiResponse.class
                // gives a bare envelope while a TypeToken type fills in the declared payload; the
                // cast is unchecked.
                subscriber.onNext((ShowApiResponse) new Gson().fromJson(response, type));
            }

            @Override
            public void onFailure(Exception e) {
                // The transport exception goes to the subscriber's onError.
                subscriber.onError(e);
            }
        });
    }
}
