/*
 * Runs a login through UserEntityModel.loadUserEntity with the caller's params and reports to
 * LoginView: the typed UserEntity on success, or a bare error signal on failure.
 */
package com.telnetra.announce.loginreg.presenter;

import com.telnetra.announce.loginreg.model.UserEntityModel;
import com.telnetra.announce.loginreg.view.LoginView;
import com.telnetra.announce.loginreg.entity.UserEntity;

import frame.callback.subscriber.LogCallback;
import frame.mvp.presenter.BasePresenter;

import java.util.Map;

public class LoginPresenter implements BasePresenter {
    private LoginView view;
    private UserEntityModel model;

    public LoginPresenter(LoginView view) {
        this.view = view;
        this.model = new UserEntityModel();
    }

    public void login(Map<String,String> params){
        // Only success and failure are overridden, each calling super first, so this presenter
        // never sends the view a separate completion call.
        model.loadUserEntity(params, new LogCallback<UserEntity>() {
            @Override
            public void onSuccess(UserEntity userEntity) {
                super.onSuccess(userEntity);
                view.showUser(userEntity);
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                view.showError();
            }
        });
    }
}
