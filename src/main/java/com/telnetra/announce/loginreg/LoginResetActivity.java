/*
 * Runs the password-reset screen. The user requests an SMS code for a phone number, then submits
 * the code with a new password entered twice. Clicks route through onClick to requestCodeIfValid
 * or submitReset. Each of these validates the form, stores the trimmed inputs in fields, and only
 * then calls the request method that reads those fields. A countdown created in initData disables
 * the get-code button for a minute after a successful send, and onDestroy cancels it.
 */
package com.telnetra.announce.loginreg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.telnetra.announce.R;
import com.telnetra.announce.entity.BaseResponse;
import com.telnetra.announce.utils.PasswordHasher;
import com.telnetra.library.http.HttpCallback;
import com.telnetra.library.http.JsonParser;
import com.telnetra.library.screen.HttpUtils;
import com.telnetra.library.screen.NetworkUtil;
import com.telnetra.library.screen.ToastUtil;
import com.telnetra.library.screen.ValidateUtil;

import frame.activity.BaseTitleActivity;
import frame.jump.JumpManager;

import java.util.HashMap;
import java.util.Map;

public class LoginResetActivity extends BaseTitleActivity {

    /**
     * Opens this screen with an explicit intent that carries no extras.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, LoginResetActivity.class));
    }


    @Bind(R.id.etPhone)
    EditText etPhone;
    @Bind(R.id.etCode)
    EditText etCode;
    @Bind(R.id.etPassword)
    EditText etPassword;
    @Bind(R.id.etPasswordSure)
    EditText etPasswordSure;
    @Bind(R.id.btnGetCode)
    TextView btnGetCode;

    /**
     * These hold the trimmed inputs from the last validation pass, and the request methods read
     * these fields rather than the EditTexts.
     */
    private String phone;
    private String code;
    private String password;
    private String confirmPassword;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_reset);
    }

    @Override
    public int getTitleBarType() {
        return 2;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        setTitleText("验证手机");
    }

    @Override
    public void initData() {
        // The timer runs 60000 ms and ticks every 1000 ms. It exists only after initData, and
        // onDestroy dereferences it.
        resetTimer = new ResetCodeTimer(60000, 1000);
    }

    /**
     * Each check stops at the first failure with a toast, so the user sees one message at a time
     * and no request is sent.
     */
    private void requestCodeIfValid() {
        phone = etPhone.getText().toString().trim();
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
        sendResetCode();
    }

    private void sendResetCode() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("phone_num", phone);
        // When the response parses, its message is toasted whatever its code. A null parse shows
        // nothing and leaves the button as it was.
        HttpUtils.request("https://app-server.example/home/publics/resetPasswordSms", paramsMap, new HttpCallback() {
            @Override
            public void onSuccess(String result) {
                BaseResponse response = JsonParser.parse(result, BaseResponse.class);
                if (response != null) {
                    // Only code 1 starts the countdown, so after any other code the button stays
                    // clickable for another try.
                    if (response.getCode() == 1) {
                        resetTimer.start();
                    }
                    ToastUtil.show(LoginResetActivity.this, response.getMsg());
                }
            }

            @Override
            public void onFailure(Exception e) {
                // Every failure shows the same timeout toast, whatever the exception.
                ToastUtil.show(LoginResetActivity.this, "请求超时");
            }
        });

    }

    /**
     * All four inputs are read before any check. The order of checks decides the message shown:
     * with an empty code and mismatched passwords, only the empty-code toast appears.
     */
    private void submitReset() {
        phone = etPhone.getText().toString().trim();
        code = etCode.getText().toString().trim();
        password = etPassword.getText().toString().trim();
        confirmPassword = etPasswordSure.getText().toString().trim();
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
        // The two passwords are compared after trimming, so they match even if one has extra outer
        // spaces.
        if (!TextUtils.equals(password, confirmPassword)) {
            ToastUtil.show(this, "两次输入密码不一致");
            return;
        }

        if (!NetworkUtil.isAvailable(this)) {
            ToastUtil.show(this, "当前网络不可用，请稍后再试");
            return;
        }

        postResetPassword();
    }

    private void postResetPassword() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("phone_num", phone);
        paramsMap.put("code", code);
        // The server receives only the hash of the password with the fixed suffix appended.
        // RegisterActivity_v2 uses the same transform, so both screens must change it together or
        // stored hashes stop matching.
        paramsMap.put("password", PasswordHasher.hash(password + "PASSWORD_SALT"));

        HttpUtils.request("https://app-server.example/home/publics/resetPassword", paramsMap, new HttpCallback() {
            @Override
            public void onSuccess(String result) {
                BaseResponse response = JsonParser.parse(result, BaseResponse.class);
                if (response != null) {
                    if (response.getCode() == 1) {
                        // A successful reset hands control to JumpManager with code 4; the
                        // response message is still toasted afterwards.
                        JumpManager.getInstance().dispatch(4, null);
                    }
                    ToastUtil.show(LoginResetActivity.this, response.getMsg());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtil.show(LoginResetActivity.this, "请求超时");
            }
        });
    }

    private ResetCodeTimer resetTimer;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks, so the timer no longer touches btnGetCode once the
        // screen is gone.
        resetTimer.cancel();
    }

    @OnClick({R.id.btnGetCode, R.id.btnSubmit})
    @Override
    public void onClick(View v) {
        // The back icon id closes the screen, and the two button ids start validation of their
        // forms.
        switch (v.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.btnGetCode:
                requestCodeIfValid();
                break;
            case R.id.btnSubmit:
                submitReset();
                break;
        }
    }

    /**
     * This is an inner class so the callbacks can relabel the activity's btnGetCode.
     */
    class ResetCodeTimer extends CountDownTimer {

        public ResetCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            btnGetCode.setText("重新发送");
            btnGetCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The button is disabled on every tick until onFinish makes it clickable again with
            // the resend label.
            btnGetCode.setClickable(false);
            // Integer division truncates the remaining time: 45300 ms shows as 45.
            btnGetCode.setText(millisUntilFinished / 1000 + "秒");
        }
    }
}
