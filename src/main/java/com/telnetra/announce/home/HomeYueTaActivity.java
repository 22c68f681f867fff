/*
 * Lets a user book a service from one seller: it shows the seller's avatar and name, loads that
 * seller's services as tags, takes a date no earlier than today and a message, then posts the
 * booking. start puts the id, url and name extras that initData reads, so sellerId is set before
 * loadServices sends it. Selecting a tag fills serviceId and the price and description panel from
 * the services entry at the same index. submitBooking checks serviceId, the date text and the
 * message before sending. Both network calls report their results through toasts.
 */
package com.telnetra.announce.home;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.telnetra.announce.R;
import com.telnetra.announce.activity.MySetProtocalActivity;
import com.telnetra.announce.base.BaseActivity;
import com.telnetra.announce.entity.BaseResponse;
import com.telnetra.announce.entity.MaiServeEntity;
import com.telnetra.announce.utils.image.ImageLoader;
import com.telnetra.announce.flow.FlowTagLayout;
import com.telnetra.announce.flow.OnTagSelectListener;
import com.telnetra.announce.flow.TagssAdapter;
import com.telnetra.library.net.HttpCallback;
import com.telnetra.library.net.JsonUtils;
import com.telnetra.library.screen.HttpUtils;
import com.telnetra.library.screen.NetworkUtil;
import com.telnetra.library.screen.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeYueTaActivity extends BaseActivity {

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.ivHead)
    ImageView ivHead;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.ftlSercive)
    FlowTagLayout ftlSercive;
    @Bind(R.id.tvDate)
    TextView tvDate;
    @Bind(R.id.etDetail)
    EditText etDetail;
    @Bind(R.id.tvPrice)
    TextView tvPrice;
    @Bind(R.id.tvDes)
    TextView tvDes;
    @Bind(R.id.llytSerciveDetail)
    LinearLayout llytSerciveDetail;
    /**
     * Holds the service names in the same order as services, so a tag index is also an index into
     * services.
     */
    private TagssAdapter<String> serviceAdapter;
    /**
     * Stays null until getSellerService succeeds; the tag listener indexes into it.
     */
    private List<MaiServeEntity.DataBean> services;
    /**
     * Null or empty means no service is picked, and submitBooking then refuses to send.
     */
    private String serviceId;
    private SimpleDateFormat dateFormat;
    private Date selectedDate;
    private Date today;
    private String sellerId;
    private String message;
    private String avatarUrl;
    private String sellerName;
    private String extraText;
    /**
     * The extra keys "id", "url" and "name" must match the keys initData reads.
     */
    public static void start(Context context, String id, String avatarUrl, String name) {
        Intent intent = new Intent(context, HomeYueTaActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("url", avatarUrl);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_yue_ta;
    }

    @Override
    public void initViews() {
        tvTitle.setText("约TA");
    }

    @Override
    public void initData() {
        sellerId = getIntent().getStringExtra("id");
        avatarUrl = getIntent().getStringExtra("url");
        sellerName = getIntent().getStringExtra("name");
        ImageLoader.loadImage(this, avatarUrl, ivHead);
        tvName.setText(sellerName);

        serviceAdapter = new TagssAdapter<>(activity);
        // single-choice mode
        ftlSercive.setTagCheckedMode(1);
        ftlSercive.setAdapter(serviceAdapter);
        ftlSercive.setOnTagSelectListener(new OnTagSelectListener() {

            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                // The loop writes serviceId and the panel for each selected index, so if several
                // were selected the last one would win.
                if (null != selectedList && selectedList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int index : selectedList) {
                        sb.append(parent.getAdapter().getItem(index));
                        serviceId = services.get(index).getId();
                        llytSerciveDetail.setVisibility(View.VISIBLE);
                        // With a price of 100 and a unit of 次, the label reads "100元/次".
                        tvPrice.setText(services.get(index).getPrice() + "元/"  + services.get(index).getUnit());
                        tvDes.setText(services.get(index).getIntro());
                    }
                } else {
                    // An empty selection clears the chosen service and hides the detail panel.
                    serviceId = null;
                    llytSerciveDetail.setVisibility(View.GONE);
                }
            }
        });
        // The text shown in tvDate is sent as date_time, so this pattern also sets the request's
        // date format.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        today = Calendar.getInstance().getTime();
        // Prefilling today's date means submitBooking's empty-date check passes without the picker
        // ever being opened.
        tvDate.setText(dateFormat.format(today));
        loadServices();
    }

    @Override
    public void onResumeLoad() {

    }

    @Override
    public void releaseResources() {

    }

    /**
     * All four ids share this handler, and the switch on the view id picks the action.
     */
    @OnClick({R.id.btnSubmit, R.id.ivLeft, R.id.tvDate, R.id.tvProtocol})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvDate:
                showDatePicker();
                 break;
            case R.id.tvProtocol: //协议
                MySetProtocalActivity.start(activity, "1");
                break;
            case R.id.btnSubmit:
                submitBooking();
                break;
        }
    }

    private void showDatePicker() {
        // 获取当前日期
        final Calendar calendar = Calendar.getInstance();
        // The picker changes only year, month and day, so the picked date keeps this same time of
        // day. Picking today therefore equals todayDate and is accepted, while yesterday falls
        // before it and is replaced with today.
        final Date todayDate = calendar.getTime();

        // 创建日期选择对话框
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // 设置选中的日期
                        calendar.set(Calendar.YEAR, year);
                        // Both the picker's monthOfYear and Calendar.MONTH are zero-based, so the
                        // value is set without adjustment.
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        selectedDate = calendar.getTime();

                        // 判断选中的日期是否早于当前日期
                        if (selectedDate.before(todayDate)) {
                            ToastUtil.show(activity, "预约时间不能在当前日期之前");
                            selectedDate = todayDate;
                            tvDate.setText(dateFormat.format(todayDate));
                        } else {
                            tvDate.setText(dateFormat.format(selectedDate));
                        }
                    }
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

        // 显示日期选择对话框
        datePickerDialog.show();
    }

    /**
     * Checks run in order and only the first failure is toasted. The request goes out only when a
     * service, the date text, the message and the network all pass.
     */
    private void submitBooking() {
        message = etDetail.getText().toString().trim();
        if (TextUtils.isEmpty(serviceId)) {
            ToastUtil.show(activity, "请选择服务项目");
        } else if (TextUtils.isEmpty(tvDate.getText().toString().trim())) {
            ToastUtil.show(activity, "请选择时间");
        } else if (TextUtils.isEmpty(message)) {
            ToastUtil.show(activity, "请输入约TA的内容");
        } else if (!NetworkUtil.isNetworkAvailable(activity)) {
            ToastUtil.show(activity, "当前网络不给力，请稍后再试");
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("seller_id", sellerId);
            params.put("message", message);
            params.put("seller_service_id", serviceId);
            // The displayed yyyy-MM-dd text is sent rather than selectedDate.
            params.put("date_time", tvDate.getText().toString().trim());
            HttpUtils.request("http://api.example/home/Yueta/createYueta", params, new HttpCallback() {
                @Override
                public void onSuccess(String response) {
                    BaseResponse baseResponse = JsonUtils.parse(response, BaseResponse.class);
                    if(baseResponse != null) {
                        // Code 1 finishes the activity and shows the success toast, then the
                        // server's msg toast follows anyway. Any other code shows only msg, and a
                        // null parse shows nothing.
                        if(baseResponse.getCode() == 1) {
                            finish();
                            ToastUtil.show(activity, "约TA成功");
                        }
                        ToastUtil.show(activity, baseResponse.getMsg());
                    }
                }

                @Override
                public void onError(Exception e) {
                    // Every transport failure gets the same generic toast and nothing is retried.
                    ToastUtil.show(activity, "服务器无响应，请稍后再试");
                }
            });
        }
    }
    /**
     * Without network only a toast is shown, so the tag list stays empty and submitBooking keeps
     * asking for a service.
     */
    private void loadServices() {
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            ToastUtil.show(activity, "当前网络不给力，请稍后再试");
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("seller_id", sellerId);
            HttpUtils.request("http://api.example/home/Yueta/getSellerService", map, new HttpCallback() {
                @Override
                public void onSuccess(String response) {
                    MaiServeEntity maiServeEntity = JsonUtils.parse(response, MaiServeEntity.class);
                    if(maiServeEntity != null) {
                        // services is replaced as a whole, and the tags are rebuilt in the same
                        // order, so tag i maps to services.get(i).
                        services =  maiServeEntity.getData();
                        List<String> tags = new ArrayList<>();
                        for(int i = 0; i < services.size(); i++) {
                            tags.add(services.get(i).getService_name());
                        }
                        serviceAdapter.setItems(tags);
                    }
                }

                @Override
                public void onError(Exception e) {
                }
            });
        }
    }
}
