/*
 * Shows a donation screen under a title bar with a back button. The right-hand title text opens a
 * JumpManager target, and the pay button opens the wallet payment page with a fixed type and a
 * title.
 */
package com.telnetra.announce.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.telnetra.announce.R;

import frame.activity.BaseTitleActivity;
import frame.jump.JumpManager;

/**
 * 我的爱心
 */
public class MyLoveActivity extends BaseTitleActivity {

    /**
     * 启动方法
     *
     * @param activity
     */
    public static void start(Context activity) {
        activity.startActivity(new Intent(activity, MyLoveActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_love);
    }

    @Override
    public int getTitleType() {
        return MODE_BACK;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        setTitleText("爱心捐赠");
        setRightText("爱心榜");
        setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The destination is chosen only by the numeric code passed to JumpManager; both
                // extra arguments are null.
                JumpManager.getInstance().jump(24, null, null);
            }
        });
    }

    @Override
    public void initData() {
    }

    @OnClick(R.id.btnPay)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.btnPay:
                // Passes a fixed type value and this screen's title to the payment page's start
                // method.
                MyWalletPayActivity.startWithName(this, "3", "爱心捐赠");
                break;
        }
    }
}
