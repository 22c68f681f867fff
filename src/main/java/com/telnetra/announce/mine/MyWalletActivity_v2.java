/*
 * A wallet screen built on a presenter. initData asks MinePresenter for the wallet of the usercode
 * saved in user preferences, and onRequestSuccess stores the returned WEntity and shows its total.
 * The withdraw text and the withdrawals row both pass that total as "money" to JumpManager route
 * 23, and both refuse with a toast until a response has arrived. The bill-list row opens
 * MyWalletAllListActivity.
 */
package com.telnetra.announce.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.telnetra.announce.MApplication;
import com.telnetra.announce.R;
import com.telnetra.announce.mine.entity.WEntity;
import com.telnetra.announce.mine.presenter.MinePresenter;
import com.telnetra.library.screen.ToastUtil;

import frame.activity.BaseTitleActivity;
import frame.jump.JumpManager;
import frame.mvp.presenter.BasePresenter;
import frame.mvp.view.MvpView;

import java.util.HashMap;
import java.util.Map;

public class MyWalletActivity_v2 extends BaseTitleActivity implements MvpView {

    @Bind(R.id.tvMyWallet)
    TextView tvMyWallet;
    WEntity wEntity;

    @Override
    protected BasePresenter initPresenter() {
        // Each createPresenter call builds a new MinePresenter, so the one returned here is a
        // different instance from the one initData uses.
        return createPresenter();
    }

    protected MinePresenter createPresenter() {
        return new MinePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet_v2);
    }

    @Override
    public int getTitleType() {
        return MODE_BACK;
    }

    @Override
    public void initData() {
        Map<String, String> params = new HashMap<>();
        // The usercode sent is an empty string when none has been saved in preferences.
        params.put("usercode", MApplication.userPrefs.getString("usercode", ""));
        // The request is tagged with type 1; onRequestSuccess does not check the type and casts
        // every result to WEntity.
        createPresenter().loadWallet(params, 1);

    }

    @Override
    public void initTitle() {
        super.initTitle();
        setTitleText("我的钱包");
    }

    @OnClick({R.id.rl_all_list, R.id.rl_Withdrawals,
            R.id.tvWithdrawals})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tvWithdrawals:
                // wEntity stays null until the first successful response, so tapping before then
                // shows a toast instead of jumping.
                if (wEntity == null) {
                    ToastUtil.showToast(this, "数据有误");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("money", wEntity.getTotal());
                JumpManager.getInstance().jump(23, bundle, null);
                break;
            case R.id.rl_all_list:
                startActivity(new Intent(MyWalletActivity_v2.this, MyWalletAllListActivity.class));
                break;
            case R.id.rl_Withdrawals:
                if (wEntity == null) {
                    ToastUtil.showToast(this, "数据有误");
                    return;
                }
                Bundle bundle2 = new Bundle();
                bundle2.putString("money", wEntity.getTotal());
                JumpManager.getInstance().jump(23, bundle2, null);
                break;
        }
    }

    /**
     * No loading indicator is shown for the wallet request.
     */
    @Override
    public void showLoading(int type) {

    }

    @Override
    public void hideLoading(int type) {

    }

    @Override
    public void onRequestSuccess(Object entity, int type) {
        // Overwrites the stored entity each time, so the withdrawal entries always forward the
        // most recent total.
        wEntity = (WEntity) entity;
        tvMyWallet.setText(wEntity.getTotal());
    }
}
