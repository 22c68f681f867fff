/*
 * Loads a UserInfo through UserInfoRepository with the caller's params and hands the result to an
 * MvpView, tagging both the success and the failure with the fixed type 1.
 */
package com.telnetra.announce.loginreg.presenter;

import com.telnetra.announce.db.UserInfoRepository;
import com.telnetra.announce.loginreg.entity.UserInfo;

import frame.callback.subscriber.LogCallback;
import frame.mvp.presenter.BasePresenter;
import frame.mvp.view.MvpView;

import java.util.Map;

public class UserInfoPresenter implements BasePresenter {
    private MvpView view;
    private UserInfoRepository repository;

    public UserInfoPresenter(MvpView view) {
        this.view = view;
        this.repository = new UserInfoRepository();
    }

    public void loadUserInfo(Map<String,String> params){
        // Each override calls super first; unlike DataPresenter, the type is not chosen by the
        // caller and no finish call is forwarded.
        repository.load(params, new LogCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                super.onSuccess(userInfo);
                view.onDataLoaded(userInfo,1);
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                view.onDataError(1);
            }
        });
    }
}
