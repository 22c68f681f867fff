/*
 * Drives the password reset screen: the user requests an SMS code for a phone number, then submits
 * that code with a new password entered twice. Each button first validates input and checks the
 * network, showing a toast for the first failed check, and only then sends a request through a new
 * DataPresenter, tagged with a request code. onDataLoaded uses that code either to start the
 * 60-second resend countdown or to report success and jump away. The phone, code and password
 * fields are filled by validation and read by the send methods, so sending must follow validation.
 */
package com.telnetra.announce.loginreg;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.telnetra.announce.R;
import com.telnetra.announce.loginreg.presenter.DataPresenter;
import com.telnetra.announce.loginreg.view.DataView;
import com.telnetra.announce.util.PasswordHasher;
import com.telnetra.library.screen.NetworkUtil;
import com.telnetra.library.screen.ToastUtil;
import com.telnetra.library.screen.ValidationUtil;

import frame.activity.BaseTitleActivity;
import frame.jump.JumpManager;
import frame.mvp.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 忘记密码界面
 */
public class ForgetPswActivity extends BaseTitleActivity implements DataView {
    @Bind(R.id.etRegiterPhone)
    EditText etRegiterPhone;
    @Bind(R.id.etCode)
    EditText etCode;
    @Bind(R.id.et_pwd)
    EditText et_pwd;
    @Bind(R.id.et_pwd_again)
    EditText et_pwd_again;
    @Bind(R.id.btnSubmit)
    Button btnSubmit;
    @Bind(R.id.btnGetCode)
    TextView btnGetCode;
    @Bind(R.id.txt_header_left)
    TextView txt_header_left;
    /**
     * Created in initData and cancelled in onDestroy, so onDestroy relies on initData having run
     * first.
     */
    private CodeCountDownTimer countDownTimer;
    private String phone;
    private String code;
    private String password;
    private String confirmPassword;

    @Override
    protected BasePresenter initPresenter() {
        return createPresenter();
    }

    /**
     * Each call builds a new DataPresenter bound to this view, so every request goes through its
     * own presenter instance.
     */
    protected DataPresenter createPresenter() {
        return new DataPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_psw);
    }
    @Override
    public int getTitleStyle() {
        return 3;
    }
    @Override
    public void initData() {
        // 60,000 ms in total with a 1,000 ms tick gives one label update per second for a minute.
        countDownTimer = new CodeCountDownTimer(60000, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
    }

    @Override
    @OnClick({R.id.btnSubmit, R.id.btnGetCode, R.id.txt_header_left})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btnGetCode:
                requestCode();
                break;
            case R.id.btnSubmit:
                submitReset();
                break;
            case R.id.txt_header_left:
                goBack();
                break;
        }
    }

    public void requestCode() {
        // Checks run in order and stop at the first failure; for example, an empty field shows the
        // empty-phone toast without testing format or network.
        phone = etRegiterPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(this, "手机号不能为空");
        } else if (!ValidationUtil.isPhoneValid(phone)) {
            ToastUtil.show(this, "请输入正确的手机号");
        } else if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtil.show(this, "当前网络不可用，请稍后再试");
        } else {
            sendCodeRequest();
        }
    }

    public void sendCodeRequest(){
        Map<String,String> params=new HashMap<>();
        params.put("phone",phone);
        // Type "1" is sent with the code request, and request code 1 routes the reply to the timer
        // start.
        params.put("type","1");
        createPresenter().requestCaptcha(params,1);
    }

    private void submitReset() {
        phone = etRegiterPhone.getText().toString().trim();
        code = etCode.getText().toString().trim();
        password = et_pwd.getText().toString().trim();
        // Only the new password is checked for emptiness; an empty confirmation fails the equality
        // check as a mismatch, unless the password is also empty, which is caught earlier.
        confirmPassword = et_pwd_again.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(this, "手机号不能为空");
        } else if (!ValidationUtil.isPhoneValid(phone)) {
            ToastUtil.show(this, "请输入正确的手机号");
        }else if (TextUtils.isEmpty(code)) {
            ToastUtil.show(this, "验证码不能为空");
        } else if (TextUtils.isEmpty(password)) {
            ToastUtil.show(this, "密码不能为空");
        }else if (!TextUtils.equals(password,confirmPassword)) {
            ToastUtil.show(this, "两次输入密码不一致");
        } else if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtil.show(this, "当前网络不可用，请稍后再试");
        } else {
            sendResetPassword();
        }
    }

    private void sendResetPassword(){
        Map<String,String> params=new HashMap<>();
        params.put("phone",phone);
        params.put("captcha",code);
        // Both entries go through PasswordHasher.hash with the same literal suffix appended;
        // request code 2 routes the reply to the success branch of onDataLoaded.
        params.put("newPassword", PasswordHasher.hash(password + "PASSWORD_SALT"));
        params.put("reNewPassword",PasswordHasher.hash(confirmPassword + "PASSWORD_SALT"));
        createPresenter().submit(params,2);
    }

    @Override
    public void onDataLoaded(Object object, int requestCode) {
        switch (requestCode){
            // Request codes match the second argument passed with each request: 1 for the code, 2
            // for the reset.
            case 1:
                countDownTimer.start();
                ToastUtil.show(this,"验证码已发送到手机");
                break;
            case 2:
                ToastUtil.show(this,"重置成功");
                JumpManager.getInstance().jump(4,null);
                break;
        }
    }

    /**
     * Failures are ignored here, so after a failed code request the countdown never starts and the
     * button stays clickable.
     */
    @Override
    public void onDataError(int requestCode) {

    }

    @Override
    public void onDataComplete(int requestCode) {

    }

    class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            btnGetCode.setText("重新发送");
            btnGetCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            btnGetCode.setClickable(false);
            // Integer division truncates; for example, 42,500 ms remaining shows 42秒. Each tick
            // also makes the button unclickable, so it cannot be tapped until onFinish.
            btnGetCode.setText(millisUntilFinished / 1000 + "秒");
        }
    }

}
