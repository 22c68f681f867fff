/*
 * Each public method names a server path and the class that the reply's data maps to, then hands
 * off to the shared request method. That method tells the view a request started and posts the
 * token-signed params. On success or error it ends with a finish callback. The task flag picks
 * which pair of view callbacks is used, so callers of loadTasks and submitTasks must implement
 * onResponse and onRequestFinished rather than the message pair.
 */
package com.telnetra.announce.im.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telnetra.announce.im.entity.ArrivalListEntity;
import com.telnetra.announce.im.entity.DynamicMsgEntity;
import com.telnetra.announce.mine.entity.AccomplishTaskEntity;
import com.telnetra.announce.mine.entity.CommonArtistEntity;
import com.telnetra.announce.server.SignUtil;
import com.telnetra.library.http.HttpCallback;
import com.telnetra.library.screen.HttpUtils;

import frame.app.App;
import frame.mvp.presenter.MvpPresenter;
import frame.mvp.view.MvpView;
import frame.util.helper.LogHelper;

import java.util.Map;

/**
 * Message lists (comments and likes, new fans, arrivals) and the task confirmation of a notice.
 * Each request posts the params with the token and answers the view with the caller's request
 * code: the message screens hear onRequestSuccess and onRequestFinish, the task screen onResponse
 * and onRequestFinished.
 */
public class TaskPresenter implements MvpPresenter {

    private final MvpView view;

    public TaskPresenter(MvpView view) {
        this.view = view;
    }

    public void getDynamicMessages(Map<String, String> params, int type) {
        request("Notify/momentsMsgList", params, DynamicMsgEntity.class, type, false);
    }

    public void getNewFans(Map<String, String> params, int type) {
        request("Notify/fansMsgList", params, CommonArtistEntity.class, type, false);
    }

    public void getArrivalList(Map<String, String> params, int type) {
        request("Notice/arrivalList", params, ArrivalListEntity.class, type, false);
    }

    public void loadTasks(Map<String, String> params, int type) {
        request("Notice/taskList", params, AccomplishTaskEntity.class, type, true);
    }

    public void submitTasks(Map<String, String> params, int type) {
        // Object.class means the confirmation data is not mapped to an entity; the view gets
        // whatever Gson builds from the raw JSON.
        request("Notice/confirmTask", params, Object.class, type, true);
    }

    private void request(String path, Map<String, String> params, final Class<?> dataType, final int type, final boolean task) {
        // Called before the post, so the start callback always comes before any result or finish
        // callback for this request code.
        view.onRequestStart(type);
        HttpUtils.post(App.serverConfig.getBaseUrl() + path, SignUtil.addToken(params), new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                JsonObject reply = new JsonParser().parse(response).getAsJsonObject();
                // A code of 1 is success and its data is mapped to dataType; for example, code 0
                // logs the reply's msg and reports an error instead.
                if (reply.get("code").getAsInt() == 1) {
                    Object data = new Gson().fromJson(reply.get("data"), dataType);
                    if (task) view.onResponse(data, type);
                    else view.onRequestSuccess(data, type);
                } else {
                    LogHelper.show(reply.get("msg").getAsString());
                    view.onRequestError(type);
                }
                // Called on both branches and again on the error path below, so a finish callback
                // follows the success or error in every case.
                finish();
            }

            @Override
            public void onError(Exception e) {
                view.onRequestError(type);
                finish();
            }

            private void finish() {
                if (task) view.onRequestFinished(type);
                else view.onRequestFinish(type);
            }
        });
    }
}
