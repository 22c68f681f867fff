/*
 * The refund screen is opened through start(), which passes the type, id and price as string
 * extras. initViews shows the price and sends both the back arrow and the submit button to
 * onClick. On submit, onClick checks that a trimmed reason was typed. It then uses the type extra
 * to choose both the id parameter's name and the endpoint, and sends the request through HttpUtils
 * behind a loading dialog. The callback always closes the dialog before acting on the reply.
 */
package com.telnetra.announce.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telnetra.announce.R;
import com.telnetra.announce.base.BaseActivity;
import com.telnetra.announce.config.ApiUrls;
import com.telnetra.announce.entity.BaseResponse;
import com.telnetra.announce.event.RefreshEvent;
import com.telnetra.library.http.HttpCallback;
import com.telnetra.library.http.JsonUtils;
import com.telnetra.library.screen.HttpUtils;
import com.telnetra.library.screen.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks a refund of an order ("1", order_id) or a booking ("2", yueta_id), with a reason; on
 * success the screen closes and a RefreshEvent asks the lists to reload.
 */
public class ApplyRefundActivity extends BaseActivity implements View.OnClickListener {
    private EditText etReason;

    /**
     * Type "1" means an order. Any other value, null included, is handled as a booking in onClick.
     * The price is used only for display.
     */
    public static void start(Context context, String type, String id, String price) {
        Intent intent = new Intent(context, ApplyRefundActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        intent.putExtra("price", price);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_refund;
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.tvTitle)).setText("申请退款");
        ((TextView) findViewById(R.id.tvPrice)).setText("¥ " + getIntent().getStringExtra("price"));
        etReason = (EditText) findViewById(R.id.etReason);
        findViewById(R.id.ivLeft).setOnClickListener(this);
        findViewById(R.id.btnSubmit).setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void releaseResources() {
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow and the submit button use this listener, so every click that is not
        // the arrow is treated as a submit.
        if (v.getId() == R.id.ivLeft) {
            finish();
            return;
        }
        // Trimming means a reason made only of spaces counts as empty: it is refused with a toast
        // and nothing is sent.
        String reason = etReason.getText().toString().trim();
        if (TextUtils.isEmpty(reason)) {
            ToastUtil.show(activity, "请填写退款原因");
            return;
        }
        // Only the exact string "1" chooses the order route. For example, "2", "" or a missing
        // extra all send yueta_id to the booking URL.
        boolean order = "1".equals(getIntent().getStringExtra("type"));
        Map<String, String> params = new HashMap<>();
        params.put(order ? "order_id" : "yueta_id", getIntent().getStringExtra("id"));
        params.put("reason", reason);
        helper.showLoading(activity, "正在提交");
        HttpUtils.request(order ? ApiUrls.ORDER_REFUND_URL : ApiUrls.YUETA_REFUND_URL, params, new HttpCallback() {
            @Override
            public void onSuccess(String json) {
                helper.dismissLoading();
                // A reply that does not parse gives null. The screen then stays open with no
                // toast, and the dialog is already gone.
                BaseResponse response = JsonUtils.fromJson(json, BaseResponse.class);
                if (response == null) return;
                // Code 1 is success: the screen closes and the lists are asked to reload. The
                // server's message is toasted for every parsed reply, whether it succeeded or not.
                if (response.getCode() == 1) {
                    finish();
                    EventBus.getDefault().post(new RefreshEvent(true));
                }
                ToastUtil.show(activity, response.getMsg());
            }

            @Override
            public void onFailure(Exception e) {
                // On a failed request only the dialog is dismissed. No message is shown, and the
                // typed reason stays so the user can submit again.
                helper.dismissLoading();
            }
        });
    }
}
