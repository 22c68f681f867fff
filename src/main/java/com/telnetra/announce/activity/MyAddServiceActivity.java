/*
 * Form for adding a service the user offers. The service item is picked on SelectServiceActivity,
 * started with type "1", and comes back as an OptionSelectEvent on EventBus, which fills the label
 * and the service id and name. The activity registers with EventBus in initData and unregisters in
 * releaseResources. The price field takes decimals limited to two places. On submit the inputs are
 * checked in turn and posted with a fixed unit, and a reply with code 1 posts a RefreshEvent and
 * closes the screen.
 */
package com.telnetra.announce.activity;

import android.content.Context;
import android.content.Intent;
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
import com.telnetra.announce.entity.TagEntity;
import com.telnetra.library.http.HttpCallback;
import com.telnetra.library.http.JsonUtils;
import com.telnetra.library.screen.HttpUtils;
import com.telnetra.library.screen.NetworkUtil;
import com.telnetra.library.screen.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的服务，添加新服务
 */

public class MyAddServiceActivity extends BaseActivity {


    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.etServiceDetail)
    EditText etServiceDetail;
    @Bind(R.id.etPrice)
    EditText etPrice;
    @Bind(R.id.etHour)
    EditText etHour;
    @Bind(R.id.tvLabel)
    TextView tvLabel;
    private List<TagEntity> tagList;
    private String serviceName = "";
    private String hour = "";
    private String note = "";
    private String intro = "";
    private String price = "";
    /**
     * Never reassigned in this class, so submit always sends this value as the unit.
     */
    private String unit = "次";
    private String extra = "";
    /**
     * Set only by an OptionSelectEvent of type "1", and empty until then. submit checks
     * serviceName, not this field.
     */
    private String serviceId = "";




    /**
     * Puts the given type into the intent as the "type" extra.
     */
    public static void start(Context context, String type) {
        Intent intent = new Intent(context, MyAddServiceActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_add_service;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
        // Pairs with the unregister in releaseResources. onEventMainThread receives the chosen
        // item while the screen is registered.
        EventBus.getDefault().register(this);
        etPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etPrice.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // A dot typed into an empty field is replaced by "0.", so the field never starts
                // with a bare dot.
                if(source.equals(".") && dest.toString().length() == 0){
                    return "0.";
                }
                if(dest.toString().contains(".")){
                    int index = dest.toString().indexOf(".");
                    // substring(index) includes the dot, so a length of 3 means two decimals
                    // already exist, as in ".25". Further typing after the dot is then refused.
                    if(dest.toString().substring(index).length() == 3 && dstart > index){//小数点后保留两位
                        return "";
                    }
                }
                // Returning null keeps the typed text unchanged.
                return null;
            }
        }});
        // setFilters replaces the array set just above, so this filter, which has the same rules,
        // is the one in effect.
        etPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);// 输入类型
        etPrice.setFilters(new InputFilter[]{new InputFilter() { // 小数点后保留两位
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if(source.equals(".") && dest.toString().length() == 0){
                    return "0.";
                }
                if(dest.toString().contains(".")){
                    int index = dest.toString().indexOf(".");
                    // With the field at "12.50" and the cursor after the dot, the substring is
                    // ".50", of length 3, so the new character is dropped. Typing before the dot
                    // is still allowed.
                    if(dest.toString().substring(index).length() == 3 && dstart > index){//小数点后保留两位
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
     * EventBus calls this on the main thread. Only selections of type "1", the type
     * SelectServiceActivity is started with here, are taken.
     */
    public void onEventMainThread(OptionSelectEvent event) {
        if(TextUtils.equals(event.getType(),"1")){
            tvLabel.setText(event.getName());
            serviceId = event.getId();
            serviceName = event.getName();
        }
    }




    @OnClick({R.id.ivLeft,R.id.llytLabel,R.id.btnSubmit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.llytLabel:
                // The chosen item comes back through onEventMainThread, not through an activity
                // result.
                SelectServiceActivity.start(activity, "1");
                break;
            case R.id.btnSubmit:
                submit();
                break;
        }

    }

    /**
     * 校验输入，全部通过后提交
     */
    private void submit() {


        // The fields are read and trimmed into the members first, so a value of only spaces counts
        // as empty.
        intro = etServiceDetail.getText().toString().trim();
        price = etPrice.getText().toString().trim();
        // Checks stop at the first failure, in this order: service, intro, price, unit, then
        // network.
        if (TextUtils.isEmpty(serviceName)) {
            ToastUtil.showToast(activity, "请选择服务项目");
            return;
        }
        if (TextUtils.isEmpty(intro)) {
            ToastUtil.showToast(activity, "请输入服务介绍");
            return;
        }
        if (TextUtils.isEmpty(price)) {
            ToastUtil.showToast(activity, "请输入价格");
            return;
        }
        if (TextUtils.isEmpty(unit)) {
            ToastUtil.showToast(activity, "请输入单位");
            return;
        }
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            ToastUtil.showToast(activity, "当前网络不给力，请稍后再试");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("service_id", serviceId);
        params.put("service_name", serviceName);
        params.put("price", price);
        params.put("unit", unit);
        params.put("intro",intro);


        HttpUtils.post("http://api.example/home/user/addService", params, new HttpCallback() {
            @Override
            public void onSuccess(String json) {

                BaseResponse entry = JsonUtils.fromJson(json, BaseResponse.class);
                if (entry != null) {
                    // Success here is code 1. The RefreshEvent is posted before finish(), and the
                    // server message is toasted for any reply that parses.
                    if (entry.getCode() == 1) {
                        EventBus.getDefault().post(new RefreshEvent(true));
                        finish();
                    }
                    ToastUtil.showToast(activity, entry.getMsg());
                }

            }

            @Override
            public void onFailure(Exception e) {
            }
        });


    }


}
