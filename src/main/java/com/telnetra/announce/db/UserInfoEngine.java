/*
 * Loads user profiles through UserInfoRepository and turns each result into a Rong IM UserInfo for
 * the registered MvpView. The listener gets either onResult with that object or onError, each
 * tagged with the caller's requestId, so one view can tell concurrent requests apart. The two
 * fetch methods build the Rong id and avatar URI from different fields.
 */
package com.telnetra.announce.db;

import android.content.Context;
import android.net.Uri;

import com.telnetra.announce.loginreg.entity.RYUserInfo;
import com.telnetra.announce.loginreg.entity.UserInfo;
import frame.callback.subscriber.LogCallback;
import frame.mvp.view.MvpView;

import java.util.Map;

public class UserInfoEngine {

    private UserInfoRepository requestClient;

    public static UserInfoEngine instance;

    private MvpView listener;

    private Context context;

    /**
     * The first call creates the instance with its context. Later calls return that same instance
     * and ignore the context they pass.
     */
    public static UserInfoEngine getInstance(Context context) {
        if (instance == null) {
            instance = new UserInfoEngine(context);
        }
        return instance;
    }

    public UserInfoEngine(Context context) {
        this.context = context;
        requestClient = new UserInfoRepository();
    }

    /**
     * The Rong id is the numeric RCloud user id turned into a string. The avatar path is appended
     * to a fixed host prefix.
     */
    public void fetchUserInfo(Map<String, String> params, final int requestId) {

        requestClient.getUserInfo(params, new LogCallback<UserInfo>() {

            @Override
            public void onSuccess(UserInfo data) {
                super.onSuccess(data);

                // The avatar is a path relative to the server host
                io.rong.imlib.model.UserInfo info = new io.rong.imlib.model.UserInfo(String.valueOf(data.getRCloudUserId()),
                        data.getNickname(), Uri.parse("https://app.example/" + data.getAvatar()));

                // The listener is read only when the response arrives, so setListener must have
                // run by then or this call throws.
                listener.onResult(info, requestId);

            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                listener.onError(requestId);
            }


        });
    }

    /**
     * Unlike fetchUserInfo, this uses the usercode as the Rong id and parses the avatar as a full
     * URI without adding any prefix.
     */
    public void fetchRyUserInfo(Map<String, String> params, final int requestId) {

        requestClient.getRyUserInfo(params, new LogCallback<RYUserInfo>() {

            @Override
            public void onSuccess(RYUserInfo data) {
                super.onSuccess(data);
                io.rong.imlib.model.UserInfo info = new io.rong.imlib.model.UserInfo(data.getUsercode(), data.getNickname(), Uri.parse(data.getAvatar()));
                listener.onResult(info, requestId);
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                listener.onError(requestId);
            }


        });
    }


    /**
     * Replaces the single shared listener, so results from requests still in flight go to
     * whichever view set it last.
     */
    public void setListener(MvpView listener) {
        this.listener = listener;
    }
}
