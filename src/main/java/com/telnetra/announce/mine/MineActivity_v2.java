/*
 * Shows the signed-in user's avatar and nickname and opens other screens from five menu rows. User
 * data is read from UserInfoPrefs on every onResume and again whenever an RxBus event with either
 * update tag arrives. When no user is stored, handleNotLoggedIn is called instead. The RxBus
 * subscription lasts from onCreate to onDestroy.
 */
package com.telnetra.announce.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.telnetra.announce.R;
import com.telnetra.announce.config.UserInfoPrefs;
import com.telnetra.announce.loginreg.entity.UserInfo;
import com.telnetra.announce.util.view.ImageLoader;

import frame.activity.BaseTitleActivity;
import frame.jump.JumpManager;

/**
 * Description ：我的页面
 */
public class MineActivity_v2 extends BaseTitleActivity {

    private static final int REQUEST_CODE = 10001;
    @Bind(R.id.icMyHead)
    ImageView icMyHead;
    @Bind(R.id.tvMyName)
    TextView tvMyName;

    @Override
    public int getMode() {
        // Mode value read by BaseTitleActivity.
        return MODE_NO_BACK;
    }


    /**
     * Reported to the base class as a main tab that has no back button.
     */
    @Override
    protected boolean isMainTab() {
        return true;
    }

    @Override
    protected boolean hasBackButton() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_v2);
        // Swipe-back is turned off for this page.
        setSwipeBackEnable(false);
        // Registered here and unregistered in onDestroy, so update events are also handled while
        // the page is paused.
        RxBus.get().register(this);
    }


    @Override
    public void initTitle() {
        super.initTitle();
        setTitleText("我的");
    }

    @Override
    public void initView() {
    }


    @Override
    public void onResume() {
        super.onResume();
        refreshUserInfo();
    }


    public void refreshUserInfo() {
        UserInfo userInfo = UserInfoPrefs.getUserInfo();
        // With no stored user, the views are left unchanged and handleNotLoggedIn takes over.
        if (userInfo == null) {
            handleNotLoggedIn();
        } else {
            ImageLoader.load(this, userInfo.getAvatar(), icMyHead);
            tvMyName.setText(userInfo.getNickname());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }


    @Override
    @OnClick({R.id.rl_perfect_personal_information, R.id.rl_apply_artist, R.id.rl_mine_announce, R.id.rl_wallet, R.id.rl_setting})
    public void onClick(View v) {
        // The base class handles the click first.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_perfect_personal_information: {
                startActivity(new Intent(this, MinePersonalInformation.class));
            }
            break;
            case R.id.rl_apply_artist: {
                startActivity(new Intent(this, ToApplyArtistActivity.class));
            }
            break;
            case R.id.rl_mine_announce: {
                startActivity(new Intent(this, MineAnnoucementActivity_v2.class));
            }
            break;
            case R.id.rl_wallet: {
                // Wallet and settings go through JumpManager with the numeric targets 19 and 22
                // instead of explicit intents.
                JumpManager.getInstance().jump(19, null, null);
            }
            break;
            case R.id.rl_setting: {
                JumpManager.getInstance().jump(22, null, null);
            }
            break;
            default: {
                break;
            }
        }
    }

    @Subscribe(
            tags = {
                    @Tag(value = "update_userinfo"), @Tag(value = "update_mine_userinfo")
            }
    )
    public void update(String dataTag) {
        refreshUserInfo();
    }
}
