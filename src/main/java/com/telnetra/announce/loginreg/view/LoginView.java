/*
 * Login outcomes: the user on success, or a plain error call.
 */
package com.telnetra.announce.loginreg.view;

import com.telnetra.announce.loginreg.entity.UserEntity;

public interface LoginView {
    void showUser(UserEntity user);

    void showError();

    void hideLoading();
}
