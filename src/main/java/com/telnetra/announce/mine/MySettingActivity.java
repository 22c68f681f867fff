/*
 * Shows the settings screen and handles its rows. The WeChat row sends an authorization request
 * through the WeChat API created in initView. The password, phone and feedback rows jump to other
 * screens through JumpManager's numeric targets. Exit clears the stored user data, closes every
 * registered activity and jumps to another screen while finishing this one.
 */
package com.telnetra.announce.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.telnetra.announce.MApplication;
import com.telnetra.announce.R;
import com.telnetra.announce.base.ActivityRegistry;
import com.telnetra.announce.config.AppConstants;
import com.telnetra.announce.config.UserInfoPrefs;
import com.telnetra.announce.event.AppEvent;

import frame.activity.BaseTitleActivity;
import frame.jump.JumpManager;

/**
 * 设置
 */
public class MySettingActivity extends BaseTitleActivity {

    @Bind(R.id.llytBindWX)
    LinearLayout llytBindWX;
    @Bind(R.id.tvState)
    TextView tvState;
    @Bind(R.id.iv1)
    ImageView iv1;

    private IWXAPI wxApi;

    public static void start(Context context) {
        Intent intent = new Intent(context, MySettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_setting);
    }

    @Override
    public int getTitleType() {
        return MODE_BACK;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        setTitleText("设置");
    }

    @Override
    public void initView() {
        // wxApi is created here and used by the binding click, so initView must run before that
        // row can be tapped.
        wxApi = WXAPIFactory.createWXAPI(this, AppConstants.WX_APP_ID);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Empty handler, so AppEvent posts cause no change on this screen.
     */
    public void onEventMainThread(AppEvent event) {
    }

    @OnClick({R.id.llytBindWX, R.id.llytAlterPassword, R.id.llytCheckPhone, R.id.llytFeedback, R.id.btnExit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ivLeft:
                finish();
                break;
            case R.id.llytBindWX://微信授权绑定
                // The row is disabled so repeated taps cannot send more requests, and nothing
                // shown here enables it again.
                llytBindWX.setEnabled(false);

                SendAuth.Req req = new SendAuth.Req();
                // The "snsapi_userinfo" scope asks WeChat for the user's profile, and state is a
                // fixed string sent along with the request.
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_yuemai";
                wxApi.sendReq(req);
                break;
            case R.id.llytAlterPassword:
                JumpManager.getInstance().jump(26, null, null);
                break;
            case R.id.llytCheckPhone:
                JumpManager.getInstance().jump(27, null, null);
                break;
            case R.id.llytFeedback:
                JumpManager.getInstance().jump(28, null, null);
                break;
            case R.id.btnExit://退出登录
                //清除用户信息

                MApplication.userPrefs.edit().clear().apply();
                // Both the preferences in MApplication.userPrefs and the UserInfoPrefs data are
                // cleared before any screen closes.
                UserInfoPrefs.clearUserInfo();

                // All registered activities are finished before the jump, so the back stack does
                // not keep screens from the logged-out session.
                ActivityRegistry.finishAll();
                JumpManager.getInstance().jumpAndFinish(4, null);
                break;

        }
    }
}
