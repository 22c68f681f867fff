/*
 * Shows one activity entry, passed in as the serializable "data" extra, and hands its signed-up
 * members on when submit is pressed. initView fills the text views from that entry and requests
 * the sign-up list with request code 1, and onRequestSuccess stores the result in signList. Submit
 * needs at least three sign-ups. It turns each one into a GroupMemberDo and, after a short delay,
 * passes them as JSON to JumpManager target 65.
 */
package com.telnetra.announce.mine;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.renrerel.eha.ehargamelibrary.entity.GroupMemberDo;
import com.telnetra.announce.MApplication;
import com.telnetra.announce.R;
import com.telnetra.announce.mine.presenter.MinePresenter;
import com.telnetra.announce.mine.entity.ActivityInfoEntity;
import com.telnetra.announce.mine.entity.ActivityListEntity;

import frame.activity.BaseTitleActivity;
import frame.jump.JumpManager;
import frame.mvp.view.MvpView;
import frame.mvp.presenter.MvpPresenter;
import frame.util.date.DateUtil;
import frame.util.toast.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 当前活动
 */
public class ActivityCenterInfoActivity extends BaseTitleActivity implements MvpView {

    @Bind(R.id.tv)
    TextView tv;
    @Bind(R.id.tv3)
    TextView tv3;
    @Bind(R.id.tv5)
    TextView tv5;
    @Bind(R.id.tv_num)
    TextView tv_num;

    @Override
    protected MvpPresenter initPresenter() {
        return createPresenter();
    }

    protected MinePresenter createPresenter() {
        return new MinePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_center_info);
    }

    @Override
    public int getTitleMode() {
        return MODE_BACK;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        setTitleText("当前活动");
    }

    @Override
    public void initView() {
        // The extras must hold an ActivityListEntity.ActivityListBean under "data"; without extras
        // getExtras returns null and this line throws.
        ActivityListEntity.ActivityListBean data = (ActivityListEntity.ActivityListBean) getIntent().getExtras().getSerializable("data");
        tv.setText(data.getTitle());
        tv3.setText(data.getAddress());
        // start_time is parsed as seconds, multiplied by 1000 to give milliseconds, and shown as
        // year-month-day.
        tv5.setText(DateUtil.format("yyyy-MM-dd", Long.parseLong(data.getStart_time()) * 1000));
        tv_num.setText(data.getSign_num());

        // The loading indicator stays until onRequestFinish dismisses it.
        showLoading("加载中");
        Map<String, String> params = new HashMap<>();
        params.put("usercode", MApplication.sharedPreferences.getString("usercode", ""));
        params.put("activity_code", data.getActivity_code());//活动编号
        createPresenter().loadSignList(params, 1);
    }

    /**
     * Starts empty, so a submit tap before the sign-up list arrives finds fewer than three entries
     * instead of failing. onRequestSuccess replaces it as a whole.
     */
    List<ActivityInfoEntity.SignListBean> signList = new ArrayList<>();

    @OnClick({R.id.btn_submit})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_submit:
                // The null check covers onRequestSuccess assigning whatever getSignList returns.
                // With two sign-ups the user only sees the toast.
                if (signList == null || signList.size() < 3) {
                    dismissLoading();
                    ToastUtil.show("当前团人数少，不足以开始游戏");
                } else {
                    final List<GroupMemberDo> members = new ArrayList<>();
                    for (int i = 0; i < signList.size(); i++) {
                        GroupMemberDo gmd = new GroupMemberDo();
                        gmd.setUid(signList.get(i).getSign_usercode());
                        gmd.setAvatar(signList.get(i).getAvatar());
                        gmd.setDisplay_name(signList.get(i).getNickname());
                        members.add(gmd);
                    }
                    if (members.size() >= 3) {
                        showLoading("请稍后");
                        // The Handler is created on the thread handling the click, so the Runnable
                        // runs there 450 ms later and dismisses the indicator before jumping.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoading();
                                Bundle arguments = new Bundle();
                                // The members travel as one JSON string under
                                // key_GroupMember_list, and 65 selects the JumpManager target.
                                arguments.putString("key_GroupMember_list", JSON.toJSONString(members));
                                JumpManager.getInstance().jump(65, arguments, null);
                            }
                        }, 450);

                    }
                }
                break;
        }
    }

    @Override
    public void onRequestStart(int what) {

    }

    @Override
    public void onRequestFinish(int what) {
        // Runs when a request ends and closes the indicator started in initView.
        dismissLoading();
    }

    @Override
    public void onRequestSuccess(Object response, int what) {
        switch (what) {
            case 1:
                ActivityInfoEntity detail = (ActivityInfoEntity) response;
                // Only request code 1 is handled, and its list replaces any earlier one.
                signList = detail.getSignList();
                break;

        }
    }
}
