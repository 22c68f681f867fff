package com.telnetra.announce.mine.presenter;

import com.telnetra.announce.mine.entity.BillEntity;
import com.telnetra.announce.mine.entity.InviteEntity;
import com.telnetra.announce.mine.entity.MineNotice;
import com.telnetra.announce.mine.entity.MineSignedNotice;
import com.telnetra.announce.mine.entity.MyJoinAnnouceEntity;
import com.telnetra.announce.mine.entity.MyRelesaseAnnouceEntity;
import com.telnetra.announce.mine.entity.UpdateUserInfoEntity;
import com.telnetra.announce.mine.entity.WEntity;
import com.telnetra.announce.mine.remote.MineInfoRemote;

import frame.callback.subscriber.LogCallback;
import frame.mvp.presenter.BasePresenter;
import frame.mvp.view.MvpView;

import java.util.List;
import java.util.Map;

/**
 * Presenter for the "mine" screens. Every method passes the params map through unchanged and
 * reports back with the caller's requestType, so the view must pick distinct requestType values
 * when it runs several of these at once.
 */
public class MinePresenter implements BasePresenter {
    private MvpView view;
    private MineInfoRemote dataSource;

    public MinePresenter(MvpView view) {
        this.view = view;
        dataSource = new MineInfoRemote();
    }

    /**
     * 加载已经发布的告示
     */
    public void loadReleasedAnnounces(Map<String, String> params, final int requestType){
        // Success hands the raw list to the view; the view decides whether it is a first page or
        // an appended one.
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

            // onFinish follows both success and failure, so cleanup such as ending pull-to-refresh
            // belongs in the view's onRequestFinish.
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
        // Used by InviteFragment with requestType 1; the view checks the result is a List before
        // casting.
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

    /**
     * Single entity result, not a list, so the view must not treat it as a page of data.
     */
    public void loadUserInfo(Map<String, String> params, final int requestType) {
        dataSource.loadUserInfo( params, new LogCallback<UpdateUserInfoEntity>() {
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

    /**
     * Wallet result arrives as a WEntity; same success, error then finish pattern as the other
     * loaders.
     */
    public void loadWallet(Map<String, String> params, final int requestType) {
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

    /**
     * Bills come back as one BillEntity, not a list.
     */
    public void loadBill(Map<String, String> params, final int requestType) {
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

    /**
     * Signed notices use a separate entity type from loadNotice, so the view must cast by
     * requestType.
     */
    public void loadSignedNotice(Map<String, String> params, final int requestType) {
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

    /**
     * Untyped callback: the view receives a plain Object and must check its type itself.
     */
    public void submitOrderAction(Map<String, String> params, final int requestType) {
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

    /**
     * Untyped callback like submitOrderAction; the result type is not fixed here.
     */
    public void submitOrderStatus(Map<String, String> params, final int requestType) {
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
}
