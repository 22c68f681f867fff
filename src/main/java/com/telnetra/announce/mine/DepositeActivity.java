/*
 * Shows a deposit screen whose single pay button opens the wallet payment screen with fixed
 * arguments. It holds no views or data of its own, and its request callbacks do nothing.
 */
package com.telnetra.announce.mine;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.telnetra.announce.R;
import com.telnetra.announce.mine.presenter.MinePresenter;

import frame.activity.BaseTitleActivity;
import frame.mvp.presenter.MvpPresenter;
import frame.mvp.view.MvpView;

public class DepositeActivity extends BaseTitleActivity implements MvpView {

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
        setContentView(R.layout.activity_deposite);

    }

    @Override
    public int getTitleStyle() {
        return MODE_BACK;
    }

    @Override
    public void initTitle() {
        setTitleText("通告押金");
    }

    @Override
    public void initViews() {

    }


    @OnClick(R.id.btn_to_pay)
    @Override
    public void onClick(View v) {
        // Only the pay button's id is handled, and super.onClick is not called here.
        switch (v.getId()) {
            case R.id.btn_to_pay:
                // Every argument is a literal, so the same payment screen is started on every tap
                // regardless of user or state.
                MyWalletPayActivity.startWithSeller(this, "4", "", "mai_id", "需预支付", "100");
                break;

        }
    }

    @Override
    public void onRequestFailed(int evCode) {

    }

    @Override
    public void onRequestError(int evCode) {

    }

    @Override
    public void onDataLoaded(Object object, int evCode) {

    }
}
