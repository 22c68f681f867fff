/*
 * Collects the fields of a recruitment announcement, sends them to the server and, once the
 * announcement is created, opens a pre-payment screen for its total fee. initView builds the date
 * and head-count pickers and asks InviteMePresenter for the career types (request code 2). That
 * reply builds the type picker. The picker callbacks, the sex dialog and an EventBus city event
 * fill shared string fields. submitAnnouncement validates those fields and the text inputs in a
 * fixed order, then posts them through AnnouncementPresenter (request code 1). onRequestSuccess
 * dispatches on those two codes.
 */
package com.telnetra.announce.annoucement;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.telnetra.announce.MApplication;
import com.telnetra.announce.R;
import com.telnetra.announce.annoucement.entity.ShareAnnounceEntity;
import com.telnetra.announce.annoucement.presenter.AnnouncementPresenter;
import com.telnetra.announce.event.CityChangeEvent;
import com.telnetra.announce.mine.MyWalletPayActivity;
import com.telnetra.announce.mine.entity.ArtistTypeEntity;
import com.telnetra.announce.mine.entity.CardBean;
import com.telnetra.announce.mine.presenter.InviteMePresenter;
import com.telnetra.library.screen.NetworkUtil;
import com.telnetra.library.screen.ToastUtil;

import de.greenrobot.event.EventBus;

import frame.activity.BaseTitleActivity;
import frame.jump.JumpManager;
import frame.mvp.presenter.BasePresenter;
import frame.mvp.view.MvpView;
import frame.util.date.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 招募通告 view
 */

public class ShareAnnouncementActivity extends BaseTitleActivity implements MvpView {

    @Bind(R.id.et_announce_name)
    EditText et_announce_name;

    @Bind(R.id.tv_announce_type_content)
    TextView tv_announce_type_content;

    @Bind(R.id.tv_announce_deadline)
    TextView tv_announce_deadline;


    @Bind(R.id.tv_workplaceCode)
    TextView tv_workplaceCode;

    @Bind(R.id.tv_announce_start_content)
    TextView tv_announce_start_content;

    @Bind(R.id.et_announce_period)
    EditText et_announce_period;

    @Bind(R.id.tv_announce_count_content)
    TextView tv_announce_count_content;

    @Bind(R.id.tv_announce_sex_content)
    TextView tv_announce_sex_content;

    @Bind(R.id.et_announce_payment)
    EditText et_announce_payment;


    @Bind(R.id.et_announce_introduce)
    EditText et_announce_introduce;

    @Bind(R.id.btn_submit)
    Button btn_submit;

    /**
     * These fields are filled by the pickers, the sex dialog and the city event, and
     * submitAnnouncement reads them. Each stays null until its control is used, which the
     * validation relies on to report a missing choice.
     */
    String artistTypeId;
    String artistTypeName;
    String workplaceCode;
    /**
     * startTime and deadline hold the picked day as whole seconds since the epoch, written as a
     * decimal string.
     */
    String startTime;
    String deadline;
    String price;
    String personNum;

    private TimePickerView deadlinePicker;
    private TimePickerView startPicker;

    private OptionsPickerView countPicker;
    /**
     * Filled once in initCountPicker with the values 1 to 20; the picker index maps straight into
     * this list.
     */
    private ArrayList<CardBean> countOptions = new ArrayList<>();

    private OptionsPickerView artistTypePicker;
    /**
     * select your career from net
     */
    private InviteMePresenter artistTypePresenter;
    /**
     * Replaced by the list from the career-type reply; the type picker's indexes point into
     * whichever list was current when it was built.
     */
    private List<ArtistTypeEntity.ArtistTypeListBean> artistTypes = new ArrayList<>();
    /**
     * The index of the sex dialog's choice as a string, "0", "1" or "2", not the label; it starts
     * at "1", the 男 the row shows before a pick.
     */
    private String sex = "1";

    /**
     * sex select dialog
     */
    private AlertDialog sexDialog = null;
    private AlertDialog.Builder sexDialogBuilder = null;

    /**
     * The base class's presenter comes from the same factory that submitAnnouncement calls, but
     * each call returns a separate instance.
     */
    @Override
    protected BasePresenter createPresenter() {
        return createSharePresenter();
    }


    protected AnnouncementPresenter createSharePresenter() {
        return new AnnouncementPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announcement_share);
        // Registration lets onEventMainThread receive the city picked on another screen; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getTitleStyle() {
        return 2;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        setTitleText("发布通告");
    }

    @Override
    public void initView() {
        // The pickers must exist before any click, because onClick shows them without a null
        // check, unlike the type picker.
        initDatePickers();
        initCountPicker();
        // let the introduction field scroll its own text instead of the page
        et_announce_introduce.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only when the text is taller than the box does the field stop the parent from
                // taking the drag; the release on ACTION_UP hands touch control back to the page.
                if (v.getId() == R.id.et_announce_introduce) {
                    if (isScrollable(et_announce_introduce)) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                // Returning false leaves the event to the EditText, so cursor placement and its
                // own scrolling still work.
                return false;
            }
        });
        artistTypePresenter = new InviteMePresenter(this);
        // The loading dialog is closed in onRequestFinish. Request code 2 routes the reply to the
        // career-type branch of onRequestSuccess, and up to 100 types are fetched in one page.
        showLoading("加载中");
        Map<String, String> params = new HashMap<>();
        params.put("usercode", MApplication.userPrefs.getString("usercode", ""));
        params.put("page", "1");
        params.put("size", "100");
        artistTypePresenter.loadArtistTypes(params, 2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread by EventBus's naming convention. Only type "5" is handled, the
     * same type onClick sends when it opens the place selector, so city events meant for other
     * screens are ignored.
     */
    public void onEventMainThread(CityChangeEvent event) {
        if (event.getType().equals("5")) {
            workplaceCode = event.getCode();
            // Every 市 is stripped for display, e.g. XX市 shows as XX, while workplaceCode keeps the
            // code from the event.
            if (event.getName().indexOf("市") == -1) {
                tv_workplaceCode.setText(event.getName());
            } else {
                tv_workplaceCode.setText(event.getName().replaceAll("市", ""));
            }

        }
    }

    /**
     * Compares the laid-out text height with the box's inner height. Example: text 500 px high in
     * a 300 px view with 20 px top and bottom padding gives 500 - 260 = 240. At scrollY 0 the
     * check 0 < 239 holds, so it returns true. When the text fits, the range is zero or negative
     * and the result is false.
     */
    private boolean isScrollable(EditText editText) {
        int offset = editText.getScrollY();
        int scrollRange = editText.getLayout().getHeight() - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        return scrollRange != 0 && (offset > 0 || offset < --scrollRange);
    }


    @Override
    @OnClick({R.id.tv_announce_type_content, R.id.tv_announce_deadline_content, R.id.tv_announce_start_content,
            R.id.tv_workplaceCode, R.id.tv_announce_count_content, R.id.tv_announce_sex_content, R.id.btn_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_announce_type_content:
                // The picker is null until the career-type request succeeds with at least one
                // entry, so a tap before then does nothing.
                if (artistTypePicker != null) {
                    artistTypePicker.show();
                }
                break;
            case R.id.tv_announce_deadline_content:
                // The clicked view is passed on and comes back as the View argument of
                // onTimeSelect, which writes the formatted date into it.
                deadlinePicker.show(v);
                break;
            case R.id.tv_announce_start_content:
                startPicker.show(v);
                break;
            case R.id.tv_workplaceCode://工作地点
                Bundle bundle = new Bundle();
                bundle.putString("type", "5");
                // Opens the place selector with type "5", which comes back through
                // onEventMainThread as a CityChangeEvent.
                JumpManager.getInstance().jump(30, bundle, null);
                break;
            case R.id.tv_announce_count_content:
                countPicker.show();
                break;
            case R.id.tv_announce_sex_content:
                showSexDialog();
                break;
            case R.id.btn_submit:
                //提交
                submitAnnouncement();
                break;
        }
    }

    /**
     * Checks run in this order: network, then each required value, then numeric price and period.
     * The first failure shows a toast and stops, so the user is told about one problem at a time.
     */
    private void submitAnnouncement() {
        String noticetitle = et_announce_name.getText().toString().trim();
        String durationDay = et_announce_period.getText().toString().trim();
        // personNum and price go into fields, not locals, because onRequestSuccess multiplies them
        // after the server replies.
        personNum = tv_announce_count_content.getText().toString().trim();
        price = et_announce_payment.getText().toString().trim();
        String intro = et_announce_introduce.getText().toString().trim();
        if (!NetworkUtil.isConnected(this)) {
            ToastUtil.show(this, "当前网络不给力，请稍后再试");
            return;
        }
        if (TextUtils.isEmpty(noticetitle)) {
            ToastUtil.show(this, "请输入通告主题");
            return;
        }
        if (TextUtils.isEmpty(deadline)) {
            ToastUtil.show(this, "请选择截止时间");
            return;
        }

        if (TextUtils.isEmpty(startTime)) {
            ToastUtil.show(this, "请选择起始时间");
            return;
        }

        if (TextUtils.isEmpty(durationDay)) {
            ToastUtil.show(this, "请选择工作周期");
            return;
        }

        if (TextUtils.isEmpty(personNum)) {
            ToastUtil.show(this, "请选择需要人数");
            return;
        }

        if (TextUtils.isEmpty(sex)) {
            ToastUtil.show(this, "请输入性别要求");
            return;
        }

        if (TextUtils.isEmpty(price)) {
            ToastUtil.show(this, "请输入通告费用");
            return;
        }

        if (TextUtils.isEmpty(intro)) {
            ToastUtil.show(this, "请输入通告介绍");
            return;
        }

        if (TextUtils.isEmpty(artistTypeName)) {
            ToastUtil.show(this, "请输入招募类型");
            return;
        }

        if (TextUtils.isEmpty(workplaceCode)) {
            ToastUtil.show(this, "请选择工作地点");
            return;
        }

        // Price must parse as a number above zero. "0" and text such as "abc" both end here with
        // the same toast.
        try {
            if (Double.parseDouble(price) <= 0) {
                ToastUtil.show(this, "请检查通过费用");
                return;
            }
        } catch (NumberFormatException e) {
            ToastUtil.show(this, "请检查通过费用");
            return;
        }

        try {
            if (Double.parseDouble(durationDay) <= 0) {
                ToastUtil.show(this, "请检查通告周期");
                return;
            }
        } catch (NumberFormatException e) {
            ToastUtil.show(this, "请检查通告周期");
            return;
        }

        showLoading("发布中");
        Map<String, String> params = new HashMap<>();
        params.put("usercode", MApplication.userPrefs.getString("usercode", ""));
        params.put("title", noticetitle);
        params.put("workplaceCode", workplaceCode);
        params.put("startTime", startTime);
        params.put("durationDay", durationDay);
        params.put("deadline", deadline);
        params.put("intro", intro);
        params.put("sex", sex);
        params.put("price", price);
        params.put("artistTypeId", artistTypeId);
        params.put("artistTypeName", artistTypeName);
        params.put("personNum", personNum);
        Log.e("createNotice", "params--->:" + params);
        // A new AnnouncementPresenter is built for this request. Request code 1 sends the reply to
        // the payment branch of onRequestSuccess.
        createSharePresenter().loadShareAnnounce(params, 1);
    }

    private void showSexDialog() {
        // The dialog and builder are rebuilt on every tap, so a choice always starts from the
        // three fixed options.
        sexDialog = null;
        sexDialogBuilder = new AlertDialog.Builder(this);
        final String[] sexOptions = {"女", "男", "不限"};
        sexDialog = sexDialogBuilder.setTitle("选择性别")
                .setItems(sexOptions, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the row index, so 女, 男 and 不限 are stored as "0", "1" and "2".
                        sex = which + "";
                        tv_announce_sex_content.setText(sexOptions[which]);
                    }
                }).create();
        sexDialog.show();
    }


    private void initDatePickers() {
        // Both pickers show only year, month and day. They open on today and are limited to the
        // range between startDate and endDate.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2020, 12, 30);
        deadlinePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                ((TextView) v).setText(DateUtil.formatDate(date));
                // Milliseconds are cut to whole seconds by integer division, e.g. 86,400,500 ms
                // becomes "86400".
                deadline = (date.getTime() / 1000) + "";
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(0xff444444)
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0x00ffffff)
                .setDecorView((ViewGroup) null)
                .build();
        startPicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                ((TextView) v).setText(DateUtil.formatDate(date));
                startTime = (date.getTime() / 1000) + "";
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(0xff444444)
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0x00ffffff)
                .setDecorView((ViewGroup) null)
                .build();
    }

    private void initCountPicker() {
        // Adds the head counts 1 to 20. Each label has a leading space, which submitAnnouncement's
        // trim removes.
        for (int i = 1; i < 21; i++) {
            countOptions.add(new CardBean(i, " " + i));
        }
        countPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // This local shadows the field. Only the TextView is updated here, and
                // submitAnnouncement later copies the field's value back from that text.
                String personNum = countOptions.get(options1).getPickerViewText();
                tv_announce_count_content.setText(personNum);
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                TextView tv_content = (TextView) v.findViewById(R.id.tv_content);
                tv_content.setText(" ( 位 )");
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData fires onOptionsSelect with the current wheel position, so the
                        // count label changes only when the finish button is pressed.
                        countPicker.returnData();
                        countPicker.dismiss();
                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        countPicker.dismiss();
                    }
                });

            }
        }).build();
        //选择器普通数据设置
        countPicker.setPicker(countOptions);
    }

    @Override
    public void onRequestStart(int requestCode) {

    }

    /**
     * Runs after both the career-type request and the publish request, closing whichever loading
     * dialog was shown.
     */
    @Override
    public void onRequestFinish(int requestCode) {
        dismissLoading();
    }

    @Override
    public void onRequestSuccess(Object object, int requestCode) {

        // Code 1 is the publish reply and code 2 is the career-type list requested in initView.
        switch (requestCode) {
            case 1:
                ToastUtil.show(this, "发布成功");
                ShareAnnounceEntity shareAnnounce = (ShareAnnounceEntity) object;
                if (!TextUtils.isEmpty(shareAnnounce.getNoticeCode())) {

                    // The pre-payment total is price × head count as a double. For example, price
                    // "150" and personNum "3" give the string "450.0".
                    double unitPrice = Double.parseDouble(price);
                    double headCount = Double.parseDouble(personNum);
                    String priceString = unitPrice * headCount + "";
                    MyWalletPayActivity.startWithSeller(this, "1", shareAnnounce.getNoticeCode(), "mai_id", "需预支付", priceString);
                }
                break;
            case 2:
                ArtistTypeEntity typeEntity = (ArtistTypeEntity) object;
                artistTypes = typeEntity.getArtistTypeList();
                // If the list is empty or null, the picker is never built and the type row stays
                // inert.
                if (artistTypes != null && artistTypes.size() > 0)
                    showArtistTypePicker();
                break;
        }
    }

    private void showArtistTypePicker() {
        // This list runs parallel to artistTypes, so one index selects both the shown name and the
        // entity that holds its id.
        final List<String> artistTypeNames = new ArrayList<>();
        for (int i = 0; i < artistTypes.size(); i++) {
            artistTypeNames.add(artistTypes.get(i).getArtistTypeName());
        }
        artistTypePicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The id is turned into a string so it can go straight into the submit parameter
                // map.
                artistTypeId = artistTypes.get(options1).getArtistTypeId() + "";
                artistTypeName = artistTypes.get(options1).getArtistTypeName();
                tv_announce_type_content.setText(artistTypeNames.get(options1));
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                TextView tvContent = (TextView) v.findViewById(R.id.tv_content);
                tvContent.setText(" (职业类型)");
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        artistTypePicker.returnData();
                        artistTypePicker.dismiss();
                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        artistTypePicker.dismiss();
                    }
                });

            }
        }).setSelectOptions(0).build();
        //选择器普通数据设置
        artistTypePicker.setPicker(artistTypeNames);
    }
}
