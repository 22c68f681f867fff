/*
 * Collects a title, place and start time for a new activity and submits them. A submit tap runs
 * validateInput, which trims the three inputs into fields. It rejects the first empty one, or a
 * missing network, with a toast, and only then calls submitActivity. That method shows a loading
 * indicator and sends the fields through a MinePresenter. A failure or error dismisses the
 * indicator, and a success shows a toast and closes the screen.
 */
package com.telnetra.announce.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.telnetra.announce.MApplication;
import com.telnetra.announce.R;
import com.telnetra.announce.mine.presenter.MinePresenter;
import com.telnetra.library.util.NetworkUtil;
import com.telnetra.library.util.ToastHelper;

import frame.activity.BaseTitleActivity;
import frame.mvp.presenter.MvpPresenter;
import frame.mvp.view.MvpView;

import java.util.HashMap;
import java.util.Map;

public class CreateActActivity extends BaseTitleActivity implements MvpView {


    @Bind(R.id.tv_title_content)
    EditText tv_title_content;
    @Bind(R.id.tv_place_content)
    EditText tv_place_content;
    @Bind(R.id.tv_time_content)
    EditText tv_time_content;

    /**
     * These are filled by validateInput and read by submitActivity, so submitActivity must only
     * run after a validation pass.
     */
    private String title;
    private String place;
    private String startTime;

    @Override
    protected MvpPresenter createPresenter() {
        return newPresenter();
    }

    protected MinePresenter newPresenter() {
        return new MinePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_activity);

    }

    @Override
    public int getTitleStyle() {
        return MODE_BACK;
    }

    @Override
    public void initViews() {
    }

    @OnClick(R.id.btn_submit)
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_submit:
                //验证
                validateInput();
                break;

        }
    }

    public void validateInput() {

        title = tv_title_content.getText().toString().trim();
        place = tv_place_content.getText().toString().trim();
        startTime = tv_time_content.getText().toString().trim();

        // Checks run in order: title, place, time, then network. Only the first failing check is
        // reported; for example, an empty title and an empty place yield just the title prompt.
        if (TextUtils.isEmpty(title)) {
            ToastHelper.show(this, "请输入主题");
            return;
        }

        if (TextUtils.isEmpty(place)) {
            ToastHelper.show(this, "请输入地点");
            return;
        }

        if (TextUtils.isEmpty(startTime)) {
            ToastHelper.show(this, "请输入时间");
            return;
        }
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastHelper.show(this, "当前网络不给力，请稍后再试");
            return;
        }
        submitActivity();
    }


    public void submitActivity() {
        showLoading("加载中");
        Map<String, String> params = new HashMap<>();
        params.put("usercode", MApplication.sharedPreferences.getString("usercode", ""));
        params.put("title", title);
        // The intro parameter carries the title text as well; there is no separate input for it.
        params.put("intro", title);
        params.put("address", place);
        params.put("start_time", startTime);
        // Event code 1 is the only request here, so onRequestSuccess does not check the code.
        newPresenter().createActivity(params, 1);
    }


    @Override
    public void onRequestFailed(int evCode) {
        dismissLoading();
    }

    @Override
    public void onRequestError(int evCode) {
        dismissLoading();
    }

    @Override
    public void onRequestSuccess(Object object, int evCode) {
        ToastHelper.show(this, "上传成功");
        this.finish();
    }

}
