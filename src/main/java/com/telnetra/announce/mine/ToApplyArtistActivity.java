/*
 * Shows the user's artist verification applications and lets them start a new one. initView sets
 * up a pull-to-refresh recycler list through a ListViewManager, then asks a presenter for up to 50
 * records with load type 1. onRequestSuccess stores the returned ApplyRecordEntity in applyRecord
 * and hands its list to the manager, and onRequestFinish ends the refresh animation. Both the
 * apply button and row taps read applyRecord; the rows only exist after it has been set.
 */
package com.telnetra.announce.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.taobao.uikit.feature.view.TRecyclerView;
import com.telnetra.announce.MApplication;
import com.telnetra.announce.R;
import com.telnetra.announce.base.view.PtrMaterialFrameLayout;
import com.telnetra.announce.mine.adapter.ApplyArtistTypeAdapter;
import com.telnetra.announce.mine.entity.ApplyRecordEntity;
import com.telnetra.announce.mine.presenter.InviteMePresenter;
import com.telnetra.library.screen.ToastUtil;

import frame.activity.BaseTitleActivity;
import frame.mvp.presenter.BasePresenter;
import frame.mvp.view.MvpView;
import frame.util.display.DensityUtils;
import frame.view.recycler.DividerItemDecoration;
import frame.view.recycler.ListStateHandler;
import frame.view.recycler.ListViewManager;
import frame.view.recycler.RecyclerConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//艺人认证  首页
public class ToApplyArtistActivity extends BaseTitleActivity implements ApplyArtistTypeAdapter.OnApplyTypeClickListener, MvpView {

    @Bind(R.id.tv_isnot_artist)
    TextView tv_isnot_artist;
    @Bind(R.id.fl_container)
    FrameLayout fl_container;
    @Bind(R.id.tr_foot_list)
    TRecyclerView trProductList;
    @Bind(R.id.ptr_material_style_ptr_frame)
    PtrMaterialFrameLayout ptrMaterialStylePtrFrame;
    private ListViewManager listHelper;
    /**
     * Holds the last response for load type 1. It stays null until that request succeeds, which
     * onClick checks for.
     */
    ApplyRecordEntity applyRecord;

    @Override
    protected BasePresenter createPresenter() {
        // Returns a new InviteMePresenter to the base class. initView calls createArtistPresenter
        // again for its request, so that request goes through a separate instance.
        return createArtistPresenter();
    }

    protected InviteMePresenter createArtistPresenter() {
        return new InviteMePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_to_apply_artist);
    }

    @Override
    public void initTitle() {
        super.initTitle();
        setTitleText("艺人验证");
    }

    @Override
    public int getMode() {
        return MODE_BACK;
    }

    @Override
    public void initView() {
        tv_isnot_artist.setVisibility(View.GONE);
        fl_container.setVisibility(View.VISIBLE);
        ptrMaterialStylePtrFrame.setRefreshEnabled(true);
        // A staggered grid with a single column lays the rows out as a plain vertical list.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        trProductList.addItemDecoration(new DividerItemDecoration(this, StaggeredGridLayoutManager.VERTICAL, getResources().getDrawable(R.drawable.list_divider_h1)));
        ApplyArtistTypeAdapter adapter = new ApplyArtistTypeAdapter(this, 1);
        adapter.setOnApplyTypeClickListener(this);
        listHelper = new ListViewManager();
        RecyclerConfig config = new RecyclerConfig.RecyclerConfigBuilder().
                setAdapter(adapter).setRecyclerView(trProductList).setLayoutManager(gridLayoutManager).
                setStateHandler(new ListStateHandler()).
                setPtrFrame(ptrMaterialStylePtrFrame).build();
        listHelper.setConfig(config);
        // The pull distance that starts a refresh is 80dp, converted to pixels for the screen
        // density.
        ptrMaterialStylePtrFrame.setStartRefresh(DensityUtils.dp2px(80.0F));
        Map<String, String> params = new HashMap<>();
        params.put("page", "1");
        params.put("size", "50");
        params.put("usercode", MApplication.userPrefs.getString("usercode", ""));
        // Load type 1 is what onRequestSuccess matches; any other type is ignored there.
        createArtistPresenter().loadApplyRecords(params, 1);
    }

    @Override
    public void showLoading(int loadType) {
    }

    @Override
    public void onRequestFinish(int loadType) {
        // The null check means a finish callback arriving without a bound frame does nothing.
        if (ptrMaterialStylePtrFrame != null) {
            ptrMaterialStylePtrFrame.refreshComplete();
        }
    }

    @Override
    public void onRequestSuccess(Object data, int loadType) {
        switch (loadType) {
            case 1:
                applyRecord = (ApplyRecordEntity) data;
                List<ApplyRecordEntity.ApplyListBean> list = applyRecord.getApplyList();
                listHelper.setData(list);
                break;
        }
    }

    @OnClick({R.id.btn_apply_artist})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_apply_artist:
                // Only the first record's state counts. If it is 1, which onItemClick shows as
                // approved, the user is told they are already an artist. With no response, an
                // empty list or any other state, the application screen opens.
                if (applyRecord != null && applyRecord.getApplyList() != null && applyRecord.getApplyList().size() > 0 && applyRecord.getApplyList().get(0).getState() == 1) {
                    ToastUtil.show(this, "你已经是艺人了哦");
                    return;
                }
                startActivity(new Intent(this, ApplyArtistActivity.class));
                break;
        }
    }

    @Override
    public void onItemClick(View view, int pos) {
        ApplyRecordEntity.ApplyListBean bean = applyRecord.getApplyList().get(pos);
        String stateStr = "在审核中";
        // State -1 reads as rejected, 1 as approved, and any other value as still under review.
        // The dialog shows the record's type name followed by that text.
        if (bean.getState() == -1) {
            stateStr = "审核不通过";
        } else if (bean.getState() == 1) {
            stateStr = "审核通过了";
        }
        dialogHelper.showDialog("提示", "您的职业类型【" + bean.getArtistTypeName() + "】" + stateStr, "确定", null, true, null);
    }


}
