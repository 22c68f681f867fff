/*
 * Edits one of the seller's services. The screen is opened with a service record, prefills the
 * label, price and description from it, lets the user pick another service type, and then either
 * updates or deletes the record on the server. A picked option arrives as an OptionSelectEvent and
 * overwrites serviceId and serviceName. submitService reads the inputs, checks them in order and
 * posts the update, while deleteService posts only the record id. Either request, on a code of 1,
 * broadcasts RefreshEvent(true) and closes the screen.
 */
package com.telnetra.announce.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.telnetra.announce.R;
import com.telnetra.announce.base.BaseActivity;
import com.telnetra.announce.event.OptionSelectEvent;
import com.telnetra.announce.event.RefreshEvent;
import com.telnetra.announce.entity.BaseResponse;
import com.telnetra.announce.entity.MaiServeEntity;
import com.telnetra.library.net.HttpCallback;
import com.telnetra.library.net.JsonUtils;
import com.telnetra.library.screen.HttpUtils;
import com.telnetra.library.screen.NetworkUtil;
import com.telnetra.library.screen.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class MyAlterServiceActivity extends BaseActivity {
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvLabel)
    TextView tvLabel;
    @Bind(R.id.etServiceDetail)
    EditText etServiceDetail;
    @Bind(R.id.etPrice)
    EditText etPrice;
    @Bind(R.id.etHour)
    EditText etHour;
    /**
     * serviceName starts empty and is filled from the record or from a picked option;
     * submitService refuses to send while it is empty.
     */
    private String serviceName="";
    private String spareName = "";
    private String spareText = "";
    private String serviceIntro = "";
    private String servicePrice = "";
    /**
     * Sent as the unit with every update; no input on this screen changes it.
     */
    private String serviceUnit = "次";
    private MaiServeEntity.DataBean serviceBean;
    private String serviceType="";
    private String serviceId="";
    /**
     * The record's own id, sent as seller_service_id by the update, while serviceId is the id of
     * the service type and can change through selection.
     */
    private String sellerServiceId="";

    /**
     * Puts the record into the extras under "dataBean", the key initData reads back.
     */
    public static void start(Context context, MaiServeEntity.DataBean dataBean) {
        Intent intent = new Intent(context, MyAlterServiceActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("dataBean", dataBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_alter_service;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        serviceType=getIntent().getStringExtra("type");
        // The record must be present: initData dereferences it on the next line, so launching
        // without the "dataBean" extra would throw.
        serviceBean = (MaiServeEntity.DataBean) getIntent().getSerializableExtra("dataBean");
        sellerServiceId = serviceBean.getId();
        serviceId = serviceBean.getService_id();
        serviceName = serviceBean.getService_name();
        tvLabel.setText(serviceName);
        etPrice.setText(serviceBean.getPrice());
        etServiceDetail.setText(serviceBean.getIntro());


        // Restricts the keyboard to digits with a decimal point; the filter below then shapes what
        // is kept.
        etPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etPrice.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // A leading dot becomes "0."; at most two decimal places are accepted
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    // len counts the dot plus the digits after it. A value of 3 means two decimals
                    // already exist, for example "12.34" gives ".34". Input before the dot is still
                    // accepted.
                    int len = dest.toString().substring(index).length();
                    if (len == 3 && dstart > index) {
                        return "";
                    }
                }
                // Returning null keeps the typed text as entered, while returning an empty string
                // drops it.
                return null;
            }
        }});

        etPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etPrice.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // A leading dot becomes "0."; at most two decimal places are accepted
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    int len = dest.toString().substring(index).length();
                    // With "12.34" the dot is at index 2 and len is 3. Typing at the end gives
                    // dstart 5, so the digit is dropped, but typing at dstart 0 is kept and yields
                    // "512.34".
                    if (len == 3 && dstart > index) {
                        return "";
                    }
                }
                return null;
            }
        }});
    }

    @Override
    public void onResumeLoad() {

    }

    @Override
    public void releaseResources() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only type "1", the code this screen passes to SelectServiceActivity, is taken; other types
     * leave the label and ids as they are.
     */
    public void onEventMainThread(OptionSelectEvent optionSelectEvent) {
        if (TextUtils.equals(optionSelectEvent.getType(), "1")) {
            tvLabel.setText(optionSelectEvent.getName());
            serviceId = optionSelectEvent.getId();
            serviceName=optionSelectEvent.getName();
        }


    }

    private void submitService() {
        // Inputs are trimmed before the checks, so whitespace-only text counts as empty.
        serviceIntro = etServiceDetail.getText().toString().trim();
        servicePrice = etPrice.getText().toString().trim();
        // Checks run in order and stop at the first gap with a toast, so no request is made until
        // name, intro and price are all present.
        if (TextUtils.isEmpty(serviceName)) {
            ToastUtil.show(activity, "请选择服务项目");
            return;
        }
        if (TextUtils.isEmpty(serviceIntro)) {
            ToastUtil.show(activity, "请输入服务介绍");
            return;
        }

        if (TextUtils.isEmpty(servicePrice)) {
            ToastUtil.show(activity, "请输入价格");
            return;
        }

        if (!NetworkUtil.isNetworkAvailable(activity)) {
            ToastUtil.show(activity, "当前网络不给力，请稍后再试");
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("service_id", serviceId);
            params.put("service_name", serviceName);
            params.put("price", servicePrice);
            params.put("unit", serviceUnit);
            params.put("intro", serviceIntro);
            // Both ids are sent: seller_service_id names the record to change, and service_id
            // names the service type, which may differ from the original after a reselection.
            params.put("seller_service_id", sellerServiceId);
            HttpUtils.post("http://api.example/home/user/updateSellerService", params, new HttpCallback() {
                @Override
                public void onSuccess(String data) {
                    BaseResponse baseResponse = JsonUtils.fromJson(data, BaseResponse.class);
                    if (baseResponse != null) {
                        // Code 1 is success here; posting RefreshEvent(true) lets subscribers such
                        // as MyAlbumActivity's onEventMainThread reload before this screen
                        // finishes.
                        if (baseResponse.getCode() == 1) {
                            EventBus.getDefault().post(new RefreshEvent(true));
                            finish();
                        }
                        // The server message is toasted on success and on failure alike.
                        ToastUtil.show(activity, baseResponse.getMsg());
                    }

                }

                @Override
                public void onFailure(Exception e) {

                }
            });
        }
    }

    /**
     * The inputs are not checked, since only the record id from the Intent is sent.
     */
    private void deleteService() {

        if (!NetworkUtil.isNetworkAvailable(activity)) {
            ToastUtil.show(activity, "当前网络不给力，请稍后再试");
        } else {
            Map<String, String> params = new HashMap<>();
            // Deletion posts a RefreshEvent, so earlier screens reload and drop the deleted service.
            params.put("seller_service_id", serviceBean.getId());
            HttpUtils.post("http://api.example/home/user/deleteSellerService", params, new HttpCallback() {
                @Override
                public void onSuccess(String data) {
                    BaseResponse baseResponse = JsonUtils.fromJson(data, BaseResponse.class);
                    if (baseResponse != null) {
                        if (baseResponse.getCode() == 1) {
                            EventBus.getDefault().post(new RefreshEvent(true));
                            finish();
                        }
                        ToastUtil.show(activity, baseResponse.getMsg());
                    }

                }

                @Override
                public void onFailure(Exception e) {

                }
            });
        }
    }

    @OnClick({R.id.ivLeft, R.id.llytLabel, R.id.btnSubmit,R.id.btnDelete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;

            case R.id.llytLabel:
                // Opens the picker with type "1", the same value onEventMainThread requires before
                // it applies a selection.
                SelectServiceActivity.start(activity, "1");
                break;
            case R.id.btnSubmit:
                submitService();
                break;
            case R.id.btnDelete:
                deleteService();
                break;
        }
    }
}
