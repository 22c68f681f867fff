/*
 * Builds and posts a new announcement. Title, address, budget and detail are read from text fields
 * at submit time. Service type, area and sex arrive as EventBus events from selection screens that
 * onClick starts, and the start and end times come from two pickers built in initView. Each of
 * these writes a string field that submit later sends. submit checks the required values in a
 * fixed order and stops at the first missing one with a toast. Otherwise it posts a form, and on
 * response code 1 it broadcasts a list refresh on RxBus and closes the screen.
 */
package com.telnetra.announce.annoucement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.hwangjr.rxbus.RxBus;
import com.telnetra.announce.R;
import com.telnetra.announce.activity.MySetProtocalActivity;
import com.telnetra.announce.activity.SelecrSexActivity;
import com.telnetra.announce.activity.SelectProvinceActivity;
import com.telnetra.announce.activity.SelectServiceActivity;
import com.telnetra.announce.event.AreaEvent;
import com.telnetra.announce.event.OptionSelectEvent;
import com.telnetra.announce.entity.BaseResponse;
import com.telnetra.library.http.HttpCallback;
import com.telnetra.library.http.JsonUtils;
import com.telnetra.library.screen.HttpUtils;
import com.telnetra.library.screen.NetworkUtil;
import com.telnetra.library.screen.ToastUtil;

import de.greenrobot.event.EventBus;

import frame.activity.BaseTitleActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class AnnouncementReleaseActivity extends BaseTitleActivity {
    /**
     * Passes no extras, so every selection starts from the field defaults below.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, AnnouncementReleaseActivity.class);
        context.startActivity(intent);
    }

    @Bind(R.id.etTitle)
    EditText etTitle;
    @Bind(R.id.tvService)
    TextView tvService;
    @Bind(R.id.tvStartDate)
    TextView tvStartDate;
    @Bind(R.id.tvEndDate)
    TextView tvEndDate;
    @Bind(R.id.tvCity)
    TextView tvCity;
    @Bind(R.id.etAddress)
    EditText etAddress;
    @Bind(R.id.tvSex)
    TextView tvSex;
    @Bind(R.id.etYusuan)
    EditText etYusuan;
    @Bind(R.id.tvActivityDetail)
    EditText tvActivityDetail;
    @Bind(R.id.rb_man)
    RadioButton rbMan;
    @Bind(R.id.rb_woman)
    RadioButton rbWoman;
    @Bind(R.id.rg_sex)
    RadioGroup rgSex;
    /**
     * An empty string means nothing has been chosen yet, and submit tests these with
     * TextUtils.isEmpty. sex starts as "0", so it passes the sex check even with no selection;
     * budget is overwritten from etYusuan in submit.
     */
    private String title = "";
    private String serviceTypeId = "";
    private String startTime = "";
    private String endTime = "";
    private String provinceId = "";
    private String cityId = "";
    private String address = "";
    private String sex = "0";
    private String budget = "0";
    private String detail = "";

    private AlertDialog alertDialog = null;
    private AlertDialog.Builder dialogBuilder = null;
    TimePickerView startDatePicker;
    TimePickerView endDatePicker;

    /**
     * Appended to the detail text on submit. It starts with the same note the rbMan branch sets
     * and is replaced each time the radio group's checked id changes.
     */
    private String travelFeeNote = "报销车费。";

    @Override
    public int getTitleMode() {
        return 2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announcement_release);
    }

    @Override
    public void initTitle() {
        super.initTitle();
        setTitleText("发布通告");
        setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        // Pairs with the unregister in onDestroy; without it neither onEventMainThread handler
        // would receive anything.
        EventBus.getDefault().register(this);
        etYusuan.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Budget input: a leading "." becomes "0." and at most two decimal places are accepted
        etYusuan.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                // Returning null keeps the typed text unchanged, while returning "" drops it.
                String result = null;
                // Only applies when the field is empty: typing "." gives "0.", but typing "."
                // after "5" falls through and is kept.
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    // Counts the dot plus what follows it. For "12.34" the index is 2 and ".34"
                    // has length 3, so further input after the dot is rejected by returning "".
                    int decimalPartLength = dest.toString().substring(index).length();
                    // dstart > index limits the rule to edits after the dot, so digits can still
                    // go before it, turning "12.34" into "512.34".
                    if (decimalPartLength == 3 && dstart > index) {
                        return "";
                    }
                }
                return result;
            }
        }
        });
        rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // The note follows whichever button is checked; switching back to rbMan restores
                // the first note.
                if (checkedId == rbMan.getId()) {
                    rbMan.setChecked(true);
                    travelFeeNote = "报销车费。";
                } else if (checkedId == rbWoman.getId()) {
                    rbWoman.setChecked(true);
                    travelFeeNote = "不报销车费。";
                }
            }
        });
        // The pickers fill the start and end times, as formatDate writes them.
        startDatePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                startTime = formatDate(date);
                tvStartDate.setText(startTime);
            }
        }).setType(new boolean[]{true, true, true, true, true, false}).build();
        endDatePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                endTime = formatDate(date);
                tvEndDate.setText(endTime);
            }
        }).setType(new boolean[]{true, true, true, true, true, false}).build();
    }

    /**
     * A new formatter is made on each call, using the device's default locale and time zone. HH is
     * a zero-padded 24-hour value, so 9:05 pm is written as "21:05".
     */
    public static String formatDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(date);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers this on the main thread, so the views can be updated directly. Type "2"
     * matches the value passed to SelectServiceActivity.start(). Any other type is ignored.
     */
    public void onEventMainThread(OptionSelectEvent event) {
        if (TextUtils.equals(event.getType(), "2")) {   //服务类型
            tvService.setText(event.getName());
            serviceTypeId = event.getId();

        } else if (TextUtils.equals(event.getType(), "4")) {  //性别
            // The event id replaces the default "0" that submit would otherwise send.
            tvSex.setText(event.getName());
            sex = event.getId();
        }
    }

    /**
     * Only the province and city ids are kept for submit. The label joins the province, city and
     * district names with no separator.
     */
    public void onEventMainThread(AreaEvent areaEvent) {
        provinceId = areaEvent.getProvinceId();
        cityId = areaEvent.getCityId();
        tvCity.setText(areaEvent.getProvinceName() + areaEvent.getCityName() + areaEvent.getDistrictName());
    }

    @OnClick({R.id.llytSelService, R.id.llytSelStarDate, R.id.llytSelEndDate, R.id.llytSelCity, R.id.llytSelSex, R.id.tvProtocol, R.id.btnSubmit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llytSelService:
                // The "2" passed here is the type value that the OptionSelectEvent handler checks
                // for a service type.
                SelectServiceActivity.start(AnnouncementReleaseActivity.this, "2");
                break;
            case R.id.llytSelStarDate:
                startDatePicker.show();
                break;
            case R.id.llytSelEndDate:
                endDatePicker.show();
                break;
            case R.id.llytSelCity:
                SelectProvinceActivity.start(AnnouncementReleaseActivity.this, "2");
                break;
            case R.id.llytSelSex:
                SelecrSexActivity.start(AnnouncementReleaseActivity.this);
                break;
            case R.id.tvProtocol:
                MySetProtocalActivity.start(AnnouncementReleaseActivity.this, "1");
                break;
            case R.id.btnSubmit:
                submit();
                break;
            case R.id.ivLeft:
                finish();
                break;
        }
    }

    /**
     * The four text fields are re-read and trimmed on each attempt, so the values sent are what is
     * on screen at tap time.
     */
    private void submit() {
        title = etTitle.getText().toString().trim();
        address = etAddress.getText().toString().trim();
        budget = etYusuan.getText().toString().trim();
        detail = tvActivityDetail.getText().toString().trim();

        if (TextUtils.isEmpty(title)) {
            ToastUtil.show(this, "请输入标题");
            return;
        }

        if (TextUtils.isEmpty(serviceTypeId)) {
            ToastUtil.show(this, "请选择服务类型");
            return;
        }

        // Only the start time is required by these checks.
        if (TextUtils.isEmpty(startTime)) {
            ToastUtil.show(this, "请选择开始时间");
            return;
        }

        // Only provinceId is tested; cityId is sent as whatever the last AreaEvent supplied.
        if (TextUtils.isEmpty(provinceId)) {
            ToastUtil.show(this, "请选择城市");
            return;
        }

        if (TextUtils.isEmpty(address)) {
            ToastUtil.show(this, "请填写详细地址");
            return;
        }

        // Because sex defaults to "0", this fails only if an event delivered an empty id.
        if (TextUtils.isEmpty(sex)) {
            ToastUtil.show(this, "请选择性别");
            return;
        }

        // A blank budget is sent as "0" rather than blocking submission.
        if (TextUtils.isEmpty(budget)) {
            budget = "0";
        }

        if (TextUtils.isEmpty(detail)) {
            ToastUtil.show(this, "请输入活动详情");
            return;
        }

        // The network is checked only after every field passes, so a field error is always shown
        // first.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtil.show(this, "当前网络不给力，请稍后再试");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("title", title);
        params.put("begin_time", startTime);
        params.put("end_time", endTime);
        params.put("service_type_id", serviceTypeId);
        params.put("province_id", provinceId);
        params.put("city_id", cityId);
        params.put("address", address);
        params.put("sex", sex);
        params.put("budget", budget);
        // The chosen travel-fee note goes on its own line after the user's text; with detail
        // "Party" the value is "Party\n" followed by the note.
        params.put("detail", detail + "\n" + travelFeeNote);
        HttpUtils.post("http://notice-server.example/home/notice/createNotice", params, new HttpCallback() {
            @Override
            public void onSuccess(String result) {
                BaseResponse response = JsonUtils.fromJson(result, BaseResponse.class);
                // An unparsable or null response shows nothing at all.
                if (response != null) {
                    // Code 1 refreshes listeners on "update_announce_list" and closes the screen.
                    // The server message is shown for any non-null response, whether or not it
                    // succeeded.
                    if (response.getCode() == 1) {
                        RxBus.get().post("update_announce_list", "");
                        finish();
                    }
                    ToastUtil.show(AnnouncementReleaseActivity.this, response.getMsg());
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }
}
