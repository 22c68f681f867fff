/*
 * Runs the registration screen. Clicks go through onClick to requestCode or submitRegister, which
 * validate the form and send requests through a DataPresenter tagged with request code 1 (captcha)
 * or 2 (register). The presenter answers through DataView.onDataLoaded with that code. Code 1
 * starts a one-minute countdown on the get-code button. Code 2 clears the form and logs in at once
 * with the stored phone and password hash, then saves the user and dispatches jump code 34.
 */
package com.telnetra.announce.loginreg;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.telnetra.announce.MApplication;
import com.telnetra.announce.R;
import com.telnetra.announce.activity.MySetProtocalActivity;
import com.telnetra.announce.utils.PasswordHasher;
import com.telnetra.announce.loginreg.presenter.DataPresenter;
import com.telnetra.announce.loginreg.presenter.LoginPresenter;
import com.telnetra.announce.loginreg.view.DataView;
import com.telnetra.announce.loginreg.view.LoginView;
import com.telnetra.announce.loginreg.entity.UserEntity;
import com.telnetra.library.screen.NetworkUtil;
import com.telnetra.library.screen.ToastUtil;
import com.telnetra.library.screen.ValidateUtil;

import frame.activity.BaseTitleActivity;
import frame.jump.JumpManager;
import frame.mvp.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity_v2 extends BaseTitleActivity implements DataView {
    @Bind(R.id.etRegiterPhone)
    EditText etRegiterPhone;
    @Bind(R.id.etCode)
    EditText etCode;
    @Bind(R.id.btnGetCode)
    TextView btnGetCode;
    @Bind(R.id.etRegisterPassword)
    EditText etRegisterPassword;

    private String phone;
    private String code;
    private String password;

    /**
     * createPresenter builds a new DataPresenter on every call. Each request therefore uses its
     * own instance, not the one handed to the base class here.
     */
    @Override
    protected BasePresenter providePresenter() {
        return createPresenter();
    }
    protected DataPresenter createPresenter() {
        return new DataPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_v2);
        setImmersive(true);
    }

    @Override
    public int getTitleBarType() {
        return 3;
    }

    @Override
    public void initData() {
        // The timer is created here rather than in onCreate, and onDestroy assumes it exists.
        codeTimer = new RegisterCodeTimer(60000, 1000);
    }

    private RegisterCodeTimer codeTimer;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        codeTimer.cancel();
    }

    @OnClick({R.id.btnGetCode, R.id.btnSubmit, R.id.txt_header_left, R.id.tv_agreement})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_header_left:
                finish();
                break;
            case R.id.btnGetCode:
                requestCode();
                break;
            case R.id.btnSubmit:
                submitRegister();
                break;
            case R.id.tv_agreement:
                // The agreement link opens the protocol screen with the argument "1".
                MySetProtocalActivity.start(this,"1");
                break;
        }
    }

    /**
     * Validation stops at the first failing check with a toast, and no request is made.
     */
    private void requestCode() {
        phone = etRegiterPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(this, "手机号不能为空");
            return;
        }
        if (!ValidateUtil.isMobileNumber(phone)) {
            ToastUtil.show(this, "请输入正确的手机号");
            return;
        }
        if (!NetworkUtil.isAvailable(this)) {
            ToastUtil.show(this, "当前网络不可用，请稍后再试");
            return;
        }
        sendCodeRequest();
    }

    private void sendCodeRequest() {
        Map<String, String> params = new HashMap<>();
        // The key names and type "0" are sent as shown. Request code 1 is what onDataLoaded
        // matches to start the countdown.
        params.put("phone", phone);
        params.put("type", "0");
        createPresenter().requestCaptcha(params, 1);
    }

    /**
     * The checks run in this order, so only the first problem is reported.
     */
    private void submitRegister() {
        phone = etRegiterPhone.getText().toString().trim();
        code = etCode.getText().toString().trim();
        password = etRegisterPassword.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(this, "手机号不能为空");
            return;
        }
        if (!ValidateUtil.isMobileNumber(phone)) {
            ToastUtil.show(this, "请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.show(this, "验证码不能为空");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.show(this, "密码不能为空");
            return;
        }
        // The length is checked after trimming and both ends are inclusive: 7 characters are
        // rejected, while 8 and 20 are accepted.
        if (password.length() < 8 || password.length() > 20) {
            ToastUtil.show(this, "密码长度为8~20位");
            return;
        }
        if (!NetworkUtil.isAvailable(this)) {
            ToastUtil.show(this, "当前网络不可用，请稍后再试");
            return;
        }
        doRegister();
    }

    /**
     * The hash is kept in a field because the automatic login in onDataLoaded case 2 needs it
     * after the presenter calls back.
     */
    String hashedPassword;

    private void doRegister() {
        // This must stay identical to LoginResetActivity's transform so that a reset password
        // still logs in.
        hashedPassword = PasswordHasher.hash(password + "PASSWORD_SALT");
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("captcha", code);
        params.put("password", hashedPassword);

        createPresenter().register(params, 2);
    }

    @Override
    public void onDataLoaded(Object result, int requestCode) {
        switch (requestCode) {
            case 1:
                // The countdown starts only when the presenter reports the captcha request as
                // loaded.
                codeTimer.start();
                ToastUtil.show(this, "验证码已发送到手机");
                break;
            case 2:
                // Clearing the inputs leaves the phone and hashedPassword fields intact, and the
                // login below reads those fields.
                etRegiterPhone.setText("");
                etCode.setText("");
                etRegisterPassword.setText("");
                // Log in right away with the credentials just registered
                LoginPresenter loginPresenter = new LoginPresenter(new LoginView() {
                    @Override
                    public void showUser(UserEntity userEntity) {
                        MApplication.saveUser(userEntity);
                        JumpManager.getInstance().dispatch(34, null);
                    }

                    @Override
                    public void showError() {
                    }

                    @Override
                    public void hideLoading() {
                    }
                });
                Map<String, String> params = new HashMap<>();
                params.put("phone", phone);
                params.put("password", hashedPassword);
                loginPresenter.login(params);
                break;
        }
    }

    @Override
    public void onDataError(int requestCode) {

    }

    @Override
    public void onDataComplete(int requestCode) {

    }

    class RegisterCodeTimer extends CountDownTimer {

        //第一个表示总共多长，第二个表示间隔多少
        public RegisterCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        //计时结束
        @Override
        public void onFinish() {
            btnGetCode.setText("重新发送");
            btnGetCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The button stays disabled on each tick, and its label shows whole seconds: 59999 ms
            // remaining shows as 59.
            btnGetCode.setClickable(false);
            btnGetCode.setText(millisUntilFinished / 1000 + "秒");
        }
    }

}
