/*
 * Shows the deposit amount passed in the intent and lets the user return it. The return button
 * opens a confirm dialog, and confirming sends returnDeposit with request code 1 through a
 * MinePresenter. The MvpView callbacks then hide the loading indicator. On success they also zero
 * the cached deposit, post a user-info update on RxBus and close the screen.
 */
package com.telnetra.announce.mine;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.telnetra.announce.MApplication;
import com.telnetra.announce.R;
import com.telnetra.announce.config.UserConfig;
import com.telnetra.announce.mine.presenter.MinePresenter;
import com.telnetra.library.util.ToastHelper;

import frame.activity.BaseTitleActivity;
import frame.dialog.ConfirmDialogFragment;
import frame.mvp.presenter.MvpPresenter;
import frame.mvp.view.MvpView;

import java.util.HashMap;
import java.util.Map;

public class DepositeDetailActivity extends BaseTitleActivity implements MvpView{

    @Override
    protected MvpPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Each call returns a new MinePresenter with this activity as its view, so results reach the
     * onRequest callbacks here.
     */
    protected MinePresenter newPresenter(){
        return new MinePresenter(this);
    }

    @Bind(R.id.tv_deposite)TextView tv_deposite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposite_detail);

    }
    @Override
    public int getTitleMode() {
        return MODE_BACK;
    }

    @Override
    public void initTitle() {
        setTitleText("通告押金");
    }

    @Override
    public void initView() {
        if(getIntent() != null && getIntent().getExtras() != null){
            // A missing "num" key shows an empty string; with no extras at all the TextView keeps
            // its layout text.
            tv_deposite.setText(getIntent().getExtras().getString("num",""));
        }
    }

    @OnClick({R.id.btn_return_deposite})
    @Override
    public void onClick(View v) {
        if(v.getId() ==R.id.btn_return_deposite){
            dialogHelper.showConfirmDialog("提示",
                    "如果您退掉这笔通告押金，下次押金将收取200元，您是否要退押金？","确定","取消",false
                    ,new ConfirmDialogFragment.DialogClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Only the confirm button (id btn_true) starts the request; any other
                            // button dismisses the dialog.
                            if(which== R.id.btn_true){
                                showLoading("加载中");
                                Map<String,String> map=new HashMap<>();
                                map.put("usercode", MApplication.preferences.getString("usercode",""));
                                newPresenter().returnDeposit(map,1);
                            }else{
                                dialog.dismiss();
                            }
                        }
                    });
        }
    }

    @Override
    public void onRequestStart(int reqeust) {

    }

    @Override
    public void onRequestFinish(int reqeust) {
        // Runs for any request code and hides the loading indicator shown before returnDeposit.
        dismissLoading();
    }

    @Override
    public void onRequestSuccess(Object data, int reqeust) {
        switch (reqeust){
            case 1:
                // The cached deposit is set to "0" before "update_mine_userinfo" is posted, so
                // anything that reads UserConfig after the event sees "0".
                UserConfig.getInstance().setDeposit("0");
                RxBus.get().post("update_mine_userinfo","");
                ToastHelper.show(this,"操作成功");
                finish();
                break;
        }
    }




}
