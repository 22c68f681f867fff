/*
 * Runs phone-and-password login and the chain of steps that follows it. login validates the input,
 * shows a loading dialog and sends the hashed password through a LoginPresenter; the result
 * arrives in showUser or showError. showUser saves the user and, unless required profile data is
 * missing, loads the full user info using the stored token and user code. When that load succeeds,
 * the user is marked as logged in and the activity connects to RongIM. A successful connection
 * stores the IM user id, sets the IM's current user and jumps onward; an incorrect token triggers
 * one reload of the user info, which leads to a second connect attempt.
 */
package com.telnetra.announce.loginreg;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.telnetra.announce.MApplication;
import com.telnetra.announce.R;
import com.telnetra.announce.config.UserInfoPrefs;
import com.telnetra.announce.db.LogUtil;
import com.telnetra.announce.db.UserInfoManager;
import com.telnetra.announce.loginreg.entity.UserEntity;
import com.telnetra.announce.loginreg.entity.UserInfo;
import com.telnetra.announce.loginreg.presenter.LoginPresenter;
import com.telnetra.announce.loginreg.presenter.UserInfoPresenter;
import com.telnetra.announce.loginreg.view.LoginView;
import com.telnetra.announce.util.PasswordHasher;
import com.telnetra.library.screen.NetworkUtil;
import com.telnetra.library.screen.ToastUtil;
import com.telnetra.library.screen.ValidationUtil;

import frame.activity.BaseTitleActivity;
import frame.jump.JumpManager;
import frame.mvp.presenter.BasePresenter;
import frame.mvp.view.MvpView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录界面
 */
public class LoginActivity_v2 extends BaseTitleActivity implements LoginView {

    @Bind(R.id.etPhone)
    EditText etPhone;
    @Bind(R.id.etPassword)
    EditText etPassword;
    @Bind(R.id.btnLogin)
    Button btnLogin;

    /**
     * Opened in onCreate on the "config" file; the editor is kept so the connect callback can
     * store loginid.
     */
    private SharedPreferences preferences;
    private SharedPreferences.Editor preferencesEditor;
    /**
     * Set by the first retry and never cleared in this activity, so an incorrect IM token causes
     * at most one user-info reload per activity instance.
     */
    private boolean tokenRetried = false;
    private String pendingToken;
    private String phone;
    private String password;
    /**
     * Created in showUser; retryTokenLogin reuses it, which works because connectRongIM is only
     * reached from this presenter's success callback.
     */
    UserInfoPresenter userInfoPresenter;

    @Override
    protected BasePresenter initPresenter() {
        return createPresenter();
    }

    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_v2);
        setBackVisible(false);
        preferences = getSharedPreferences("config", Context.MODE_PRIVATE);
        preferencesEditor = preferences.edit();
    }

    @Override
    public void initView() {
        super.initView();

    }
    @Override
    public int getTitleStyle() {
        return 3;
    }
    @Override
    public void initData() {

    }

    @Override
    public void showUser(UserEntity entity) {
        MApplication.saveUser(entity);
        // The flag is compared with the string "false"; any other value, including null, takes the
        // info-loading path. When required data is missing, the user stays logged out and is sent
        // to jump target 34.
        if("false".equals(entity.isNecessaryInfoIsFill())){//必填信息未填
            dismissLoading();
            MApplication.userPrefs.edit().putString("isLogin", "false").apply();
            JumpManager.getInstance().jump(34, null);
        }else {
            userInfoPresenter=new UserInfoPresenter(new MvpView() {
                @Override
                public void onDataLoaded(Object object, int requestCode) {
                    // isLogin becomes "true" as soon as the user info loads, before the IM
                    // connection is attempted; a later connect failure does not reset it.
                    MApplication.userPrefs.edit().putString("isLogin", "true").apply();
                    UserInfoPrefs.saveUserInfo((UserInfo) object);
                    connectRongIM();
                }

                @Override
                public void onDataError(int requestCode) {
                    ToastUtil.show(LoginActivity_v2.this, "登录失败");
                    dismissLoading();
                    MApplication.userPrefs.edit().putString("isLogin", "false").apply();
                }

                @Override
                public void onDataComplete(int requestCode) {
                    dismissLoading();
                }
            });
            Map<String,String> params=new HashMap<>();
            // A missing key is sent as an empty string; retryTokenLogin sends these same two
            // parameters.
            params.put("token", MApplication.userPrefs.getString("token", ""));
            params.put("usercode", MApplication.userPrefs.getString("usercode",""));
            userInfoPresenter.loadUserInfo(params);
        }
    }

    @Override
    public void showError() {
        ToastUtil.show(this, "登录失败");
        dismissLoading();
        MApplication.userPrefs.edit().putString("isLogin", "false").apply();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    @OnClick({R.id.btnLogin, R.id.tv_register, R.id.tvForgetPassword})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btnLogin:
                login();
                break;
            case R.id.tv_register:
                JumpManager.getInstance().jump(33, null, null);
                break;
            case R.id.tvForgetPassword:
                JumpManager.getInstance().jump(36, null, null);
                break;
        }
    }

    public void connectRongIM() {
        String token = UserInfoPrefs.getInstance().getRCloudToken();
        // With an empty IM token no connection is attempted and no jump happens.
        if (!TextUtils.isEmpty(token)) {
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onSuccess(Object o) {
                    onConnectSuccess((String) o);
                }

                @Override
                public void onTokenIncorrect() {
                    // The first incorrect-token reply reloads the user info, whose success calls
                    // connectRongIM again with whatever token was then saved; a second
                    // incorrect-token reply is ignored and does not dismiss the loading dialog.
                    if (tokenRetried) return;
                    retryTokenLogin();
                }

                // Not an override: onSuccess calls it with the connected user id cast to String.
                public void onConnectSuccess(String userId) {
                    dismissLoading();
                    preferencesEditor.putString("loginid", userId);
                    preferencesEditor.apply();
                    UserInfoManager.getInstance().init();
                    // The IM user record is built from the saved user id, nickname and avatar. It
                    // is pushed into the IM cache and set as the current user, and user info is
                    // attached to outgoing messages.
                    io.rong.imlib.model.UserInfo rongUserInfo = new io.rong.imlib.model.UserInfo(UserInfoPrefs.getInstance().getRCloudUserId(), UserInfoPrefs.getInstance().getNickname(), Uri.parse(UserInfoPrefs.getInstance().getAvatar()));
                    RongIM.getInstance().refreshUserInfoCache(rongUserInfo);
                    RongIM.getInstance().setCurrentUserInfo(rongUserInfo);
                    RongIM.getInstance().setMessageAttachedUserInfo(true);
                    JumpManager.getInstance().jump(11, null);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    ToastUtil.show(LoginActivity_v2.this, "登录失败");
                    dismissLoading();
                    LogUtil.d("connect", "onError errorcode:" + errorCode.getValue());
                }
            });
        }
    }

    private void login() {
        phone = etPhone.getText().toString().trim();
        password = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(this, "手机号不能为空");
        } else if (!ValidationUtil.isPhoneValid(phone)) {
            ToastUtil.show(this, "请输入正确的手机号");
        } else if (TextUtils.isEmpty(password)) {
            ToastUtil.show(this, "密码不能为空");
        } else if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtil.show(this, "当前网络不可用，请稍后再试");
        } else {
            // The loading dialog shown here is dismissed by showError or by one of the later steps
            // in the chain.
            showLoading("登录中");
            Map<String, String> params = new HashMap<>();
            params.put("phone", phone);
            // The password goes through PasswordHasher.hash with a fixed suffix appended, in the
            // same way ForgetPswActivity sends new passwords.
            params.put("password", PasswordHasher.hash(password + "PASSWORD_SALT"));
            createPresenter().login(params);
        }
    }

    private void retryTokenLogin() {
        tokenRetried = true;
        Map<String,String> params=new HashMap<>();
        params.put("token", MApplication.userPrefs.getString("token", ""));
        params.put("usercode", MApplication.userPrefs.getString("usercode",""));
        userInfoPresenter.loadUserInfo(params);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes every activity through MApplication and returns false, so the event is
        // reported as not handled; other keys go to the default handling.
        boolean flag = true ;
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            MApplication.finishAllActivities();
            flag = false ;
        } else {
            flag = super.onKeyDown(keyCode , event);
        }
        return flag;
    }
}
