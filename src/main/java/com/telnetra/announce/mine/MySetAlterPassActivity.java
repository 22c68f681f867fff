/*
 * Lets the logged-in user change their password. A click on submit runs checkAndSubmit, which
 * reads and validates the three fields into member fields. updatePassword then sends the hashed
 * old, new and confirmation values along with stored account values. On success it clears the
 * saved user info, calls jumpClearTop and closes the page.
 */
package com.telnetra.announce.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.telnetra.announce.MApplication;
import com.telnetra.announce.R;
import com.telnetra.announce.config.UserInfoPrefs;
import com.telnetra.announce.entity.BaseResponse;
import com.telnetra.announce.utils.PasswordHasher;
import com.telnetra.library.net.HttpCallback;
import com.telnetra.library.net.JsonUtils;
import com.telnetra.library.screen.HttpUtils;
import com.telnetra.library.screen.NetworkUtil;
import com.telnetra.library.screen.ToastUtil;

import frame.activity.BaseTitleActivity;
import frame.jump.JumpManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改密码页面
 */
public class MySetAlterPassActivity extends BaseTitleActivity {
    @Bind(R.id.etOldPassword)
    EditText etOldPassword;
    @Bind(R.id.etNewPassword)
    EditText etNewPassword;
    @Bind(R.id.etPasswordSure)
    EditText etPasswordSure;
    /**
     * Set by checkAndSubmit and read by updatePassword, so updatePassword must only run after a
     * passing validation.
     */
    private String oldPassword;
    private String newPassword;
    private String confirmPassword;

    /**
     * 启动方法
     *
     * @param activity
     */
    public static void start(Context activity) {
        activity.startActivity(new Intent(activity, MySetAlterPassActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_set_alter_pass);
    }

    @Override
    public int getTitleType() {
        return MODE_BACK;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        setTitleText("修改密码");
    }

    @Override
    public void initData() {
    }

    /**
     * No request is sent unless all three fields are non-empty, the two new values match and a
     * connection is present.
     */
    private void checkAndSubmit() {
        // Inputs are trimmed first, so a field of only spaces counts as empty and " abc" matches
        // "abc".
        oldPassword = etOldPassword.getText().toString().trim();
        newPassword = etNewPassword.getText().toString().trim();
        confirmPassword = etPasswordSure.getText().toString().trim();

        // Checks run in order and only the first failure is shown; for example, an empty old
        // password is reported even if the new fields also differ.
        if (TextUtils.isEmpty(oldPassword)) {
            ToastUtil.show(this, "请输入旧密码");
        } else if (TextUtils.isEmpty(newPassword)) {
            ToastUtil.show(this, "请输入新密码");
        } else if (TextUtils.isEmpty(confirmPassword)) {
            ToastUtil.show(this, "请再次输入新密码");
        } else if (!TextUtils.equals(newPassword, confirmPassword)) {
            ToastUtil.show(this, "两次输入密码不一致");
        } else if (!NetworkUtil.isConnected(this)) {
            ToastUtil.show(this, "当前网络不可用，请稍后再试");
        } else {
            updatePassword();
        }
    }

    private void updatePassword() {
        Map params = new HashMap<>();
        params.put("phone", UserInfoPrefs.getUserInfo().getPhone());
        // Every password gets the login suffix before hashing. The new and confirmation values must
        // be hashed identically to stay equal.
        params.put("password", PasswordHasher.hash(oldPassword + "PASSWORD_SALT"));
        params.put("newPassword", PasswordHasher.hash(newPassword + "PASSWORD_SALT"));
        params.put("reNewPassword", PasswordHasher.hash(confirmPassword + "PASSWORD_SALT"));
        params.put("usercode", MApplication.userPrefs.getString("usercode", ""));
        params.put("token", MApplication.userPrefs.getString("token", ""));
        HttpUtils.request("https://account.example/UserAccount/updatePassword", params, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                BaseResponse result = JsonUtils.parse(response, BaseResponse.class);
                if (result != null) {
                    // On status 1 the saved user info is dropped before the jump, so the next
                    // screen starts without it.
                    if (result.getStatus() == 1) {
                        UserInfoPrefs.clearUserInfo();
                        JumpManager.getInstance().jumpClearTop(4, null);
                        finish();
                    }
                    // The server message is shown for every parsed response, success or not; a
                    // response that cannot be parsed shows nothing.
                    ToastUtil.show(MySetAlterPassActivity.this, result.getMsg());
                }
            }

            @Override
            public void onFailure(Exception e) {
                // Any request failure shows the same timeout message.
                ToastUtil.show(MySetAlterPassActivity.this, "请求超时");
            }
        });
    }

    @OnClick(R.id.btnSubmit)
    @Override
    public void onClick(View v) {
        // Submit runs validation first; the back view id closes the page.
        switch (v.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.btnSubmit:
                checkAndSubmit();
                break;
        }
    }
}
