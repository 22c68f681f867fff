/*
 * Turns each user-account request of UserInfoModel into DataView callbacks. Every public method
 * passes the caller's params to one model call, together with a LogCallback that forwards success,
 * failure and finish to the view. Each of those calls is tagged with the int type the caller
 * supplied. The view and the model are both fixed at construction, so one presenter and one view
 * serve several kinds of request.
 */
package com.telnetra.announce.loginreg.presenter;

import com.telnetra.announce.loginreg.model.UserInfoModel;
import com.telnetra.announce.loginreg.view.DataView;

import frame.callback.subscriber.LogCallback;
import frame.mvp.presenter.BasePresenter;

import java.util.Map;

/**
 * One presenter for the model calls; every callback reports back with the caller's type so a
 * single view can tell the requests apart.
 */
public class DataPresenter implements BasePresenter{
    /**
     * Receives every result, so the view tells the requests apart only by the type argument.
     */
    private DataView view;
    private UserInfoModel model;
    public DataPresenter(DataView view) {
        this.view = view;
        this.model = new UserInfoModel();
    }

    /**
     * type is final so the anonymous callback can capture it; the value is passed back unchanged
     * and is never interpreted here.
     */
    public void load(Map<String,String> params, final int type){
        model.fetchUserInfo(params, new LogCallback() {
            @Override
            public void onSuccess(Object userEntity) {
                // Each override calls super first, so LogCallback's own handling runs before the
                // view is notified.
                super.onSuccess(userEntity);
                // The result reaches the view as a plain Object, so the view has to cast it
                // according to type.
                view.onDataLoaded(userEntity,type);
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                view.onDataError(type);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish is forwarded apart from success and failure, giving the view one place
                // for work common to both outcomes.
                view.onDataComplete(type);
            }
        });
    }

    /**
     * Same forwarding as load, but the params go to registerUser.
     */
    public void register(Map<String,String> params, final int type){
        model.registerUser(params, new LogCallback() {
            @Override
            public void onSuccess(Object userEntity) {
                super.onSuccess(userEntity);
                view.onDataLoaded(userEntity,type);
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                view.onDataError(type);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                view.onDataComplete(type);
            }
        });
    }


    /**
     * Same callback wiring as load, but the request goes through updatePassword (forgotten
     * password).
     */
    public void submit(Map<String,String> params, final int type){
        model.updatePassword(params, new LogCallback() {
            @Override
            public void onSuccess(Object userEntity) {
                super.onSuccess(userEntity);
                view.onDataLoaded(userEntity,type);
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                view.onDataError(type);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                view.onDataComplete(type);
            }
        });
    }


    /**
     * Same forwarding again, with the params sent to updateUserInfo.
     */
    public void save(Map<String,String> params, final int type){
        model.updateUserInfo(params, new LogCallback() {
            @Override
            public void onSuccess(Object userEntity) {
                super.onSuccess(userEntity);
                view.onDataLoaded(userEntity,type);
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                view.onDataError(type);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                view.onDataComplete(type);
            }
        });
    }

    /**
     * Asks for an SMS code (Sms/getCaptcha).
     */
    public void requestCaptcha(Map<String,String> params, final int type){
        // Uses the callback built by callback(type), so the view sees this reply exactly as it
        // sees a load result.
        model.fetchCaptcha(params, callback(type));
    }

    /**
     * Sends the required profile (UserInfo/fillNecInfo).
     */
    public void fill(Map<String,String> params, final int type){
        model.fillNecInfo(params, callback(type));
    }

    /**
     * The wiring of load, for the requests added after it.
     */
    private LogCallback callback(final int type) {
        // A new callback is built on each call and captures its own type, so requests running at
        // the same time never share a tag.
        return new LogCallback() {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                view.onDataLoaded(result, type);
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                view.onDataError(type);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                view.onDataComplete(type);
            }
        };
    }
}
