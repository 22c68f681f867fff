/*
 * Lists services in a four-column grid and reports a tapped service through EventBus before
 * closing. initData sets up the grid and adapter with an empty list and registers the item click
 * handler. loadServices then fetches the list over HTTP when a network is available and appends
 * the parsed data to the adapter. A tap posts an OptionSelectEvent carrying "0" plus the id and
 * name of the adapter item seven places further on, then finishes; the back view also finishes.
 */
package com.telnetra.announce.home;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.telnetra.announce.R;
import com.telnetra.announce.adapter.ServiceRecyclerAdapter;
import com.telnetra.announce.base.BaseActivity;
import com.telnetra.announce.event.OptionSelectEvent;
import com.telnetra.announce.entity.ServiceEntity;
import com.telnetra.library.net.HttpCallback;
import com.telnetra.library.net.JsonUtils;
import com.telnetra.library.screen.HttpUtils;
import com.telnetra.library.screen.NetworkUtil;
import com.telnetra.library.screen.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeMoreActivity extends BaseActivity {
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.lvResult)
    RecyclerView lvResult;

    /**
     * Replaced by the parsed response list; the click handler reads the adapter's items, not this
     * field.
     */
    private List<ServiceEntity.DataBean> services;
    private ServiceRecyclerAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, HomeMoreActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_more;
    }

    @Override
    public void initViews() {
        tvTitle.setText("更多");
    }

    @Override
    public void initData() {
        services = new ArrayList<>();
        lvResult.setLayoutManager(new GridLayoutManager(this, 4));//这里用线性宫格显示 类似于grid view
        adapter = new ServiceRecyclerAdapter(activity, services);
        lvResult.setAdapter(adapter);
        adapter.setOnItemClickListener(new ServiceRecyclerAdapter.ServiceViewHolder.OnItemClickListener() {
            // Tapping position p reads adapter entry p + 7, so tapping 0 reports entry 7; the
            // adapter must hold at least p + 8 items or get throws.
            @Override
            public void onItemClick(View view, int position) {
                // 首页已展示前7项，这里的位置从第8项开始
                EventBus.getDefault().post(new OptionSelectEvent("0",
                        ((ServiceEntity.DataBean) adapter.getItems().get(position + 7)).getId(),
                        ((ServiceEntity.DataBean) adapter.getItems().get(position + 7)).getName()));
                // Finishing right after posting closes this screen once the selection has been
                // handed to subscribers.
                finish();
            }
        });
        loadServices();
    }

    @Override
    public void onResumeLoad() {

    }

    @Override
    public void releaseResources() {

    }

    @OnClick({R.id.ivLeft})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
        }
    }

    private void loadServices() {
        // With no network, a toast is shown, no request is sent, and the grid stays empty.
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            ToastUtil.show(activity, "当前网络不给力，请稍后再试");
            return;
        }
        // The request is sent with an empty parameter map.
        HashMap map = new HashMap();

        HttpUtils.request("http://api.example/home/Lists/getServiceList", map, new HttpCallback() {
            @Override
            public void onSuccess(String result) {
                ServiceEntity serviceEntity = JsonUtils.fromJson(result, ServiceEntity.class);
                // A null parse result is skipped, leaving the grid unchanged; onFailure likewise
                // does nothing.
                if (serviceEntity != null) {
                    services = serviceEntity.getData();
                    adapter.addItems(services);
                    // After appending, the whole grid is redrawn, not just the inserted range.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Exception e) {

            }
        });
    }
}
