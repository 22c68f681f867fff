/*
 * Collects a star rating and a text review and submits them to one of two endpoints chosen by the
 * "type" extra. Type "1" posts an order comment keyed by order_id and type "2" posts a Yueta
 * comment keyed by yueta_id, both using the "id" extra. The rating listener turns each star count
 * into a score string. submitEvaluate validates the input, shows a loading indicator and
 * dispatches by type. On success code 1 the screen closes and a RefreshEvent(true) is posted on
 * the default EventBus.
 */
package com.telnetra.announce.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.telnetra.announce.R;
import com.telnetra.announce.base.BaseActivity;
import com.telnetra.announce.event.RefreshEvent;
import com.telnetra.announce.entity.BaseResponse;
import com.telnetra.library.net.HttpCallback;
import com.telnetra.library.net.JsonUtils;
import com.telnetra.library.screen.HttpUtils;
import com.telnetra.library.screen.NetworkUtil;
import com.telnetra.library.screen.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class MyEvaluateActivity extends BaseActivity {
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.ratingBar1)
    RatingBar ratingBar1;
    @Bind(R.id.etEvaluate)
    EditText etEvaluate;
    private String orderId;
    /**
     * Stays empty until the user picks a rating, and submitEvaluate uses that to detect a missing
     * score.
     */
    private String star = "";
    /**
     * Refreshed from the text field on each submit attempt, then read by both submit requests.
     */
    private String content = "";
    private String type = "";


    public static void start(Context context, String type, String id) {
        Intent intent = new Intent(context, MyEvaluateActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_evaluate;
    }

    @Override
    public void initViews() {
        tvTitle.setText("评价麦主");
    }

    @Override
    public void initData() {
        orderId = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        ratingBar1.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // 1-5 stars are sent as a score of 2-10
                switch ((int) ratingBar1.getRating()) {
                    case 1:
                        star = "2";
                        break;
                    case 2:
                        star = "4";
                        break;
                    case 3:
                        star = "6";
                        break;
                    case 4:
                        star = "8";
                        break;
                    case 5:
                        star = "10";
                        break;
                }
            }
        });
    }

    @Override
    public void onResumeLoad() {

    }

    @Override
    public void releaseResources() {

    }

    private void submitEvaluate() {
        content = etEvaluate.getText().toString().trim();
        // A missing order id ends the submit silently, before any of the toast checks.
        if (TextUtils.isEmpty(orderId)) return;
        if (TextUtils.isEmpty(star)) {
            ToastUtil.show(activity, "请评分");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show(activity, "请对这位麦主进行评价");
            return;
        }
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            ToastUtil.show(activity, "当前网络不给力，请稍后再试");
            return;
        }
        // The callbacks in the two submit methods dismiss this indicator.
        helper.showLoading(activity, "正在提交");
        // TextUtils.equals handles a null type without throwing.
        if (TextUtils.equals(type, "1")) submitOrderComment();
        else if (TextUtils.equals(type, "2")) submitYuetaComment();
    }

    private void submitOrderComment() {
        Map<String, String> params = new HashMap<>();
        params.put("order_id", orderId);
        params.put("star", star);
        params.put("content", content);
        HttpUtils.request("http://api.example/home/Order/makeComment", params, new HttpCallback() {
            @Override
            public void onSuccess(String json) {
                helper.dismissLoading();
                BaseResponse baseModel = JsonUtils.fromJson(json, BaseResponse.class);
                if (baseModel != null) {
                    // Code 1 means the comment was accepted. The screen closes and
                    // RefreshEvent(true) is posted to subscribers; the server's message is toasted
                    // for any parsed response.
                    if (baseModel.getCode() == 1) {
                        finish();
                        EventBus.getDefault().post(new RefreshEvent(true));
                    }
                    ToastUtil.show(activity, baseModel.getMsg());
                }
            }

            @Override
            public void onFailure(Exception e) {
                // A failure dismisses the indicator and leaves the screen open with the input
                // intact, with no toast.
                helper.dismissLoading();
            }
        });
    }

    /**
     * Same flow as submitOrderComment, but the id is sent as yueta_id to the Yueta endpoint.
     */
    private void submitYuetaComment() {
        Map<String, String> params = new HashMap<>();
        params.put("yueta_id", orderId);
        params.put("star", star);
        params.put("content", content);
        HttpUtils.request("http://api.example/home/Yueta/makeComment", params, new HttpCallback() {
            @Override
            public void onSuccess(String json) {
                helper.dismissLoading();
                BaseResponse baseModel = JsonUtils.fromJson(json, BaseResponse.class);
                if (baseModel != null) {
                    if (baseModel.getCode() == 1) {
                        finish();
                        EventBus.getDefault().post(new RefreshEvent(true));
                    }
                    ToastUtil.show(activity, baseModel.getMsg());
                }
            }

            @Override
            public void onFailure(Exception e) {
                helper.dismissLoading();
            }
        });
    }

    /**
     * Back closes the screen and submit runs validation and then the request.
     */
    @OnClick({R.id.ivLeft, R.id.btnSubmit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.btnSubmit:
                submitEvaluate();
                break;
        }
    }
}
