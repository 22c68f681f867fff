/*
 * start() passes a type string that this screen never reads for itself. The screen only returns it
 * inside the OptionSelectEvent, so one caller can tell several pickers apart. initData sets up an
 * empty adapter and the tap handler, then requests the service list once. A tap posts the chosen
 * id and name on the default EventBus and finishes the screen, so only subscribers registered at
 * that moment receive it.
 */
package com.telnetra.announce.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.telnetra.announce.R;
import com.telnetra.announce.adapter.ServiceAdapter;
import com.telnetra.announce.base.BaseActivity;
import com.telnetra.announce.entity.ServiceEntity;
import com.telnetra.announce.event.OptionSelectEvent;
import com.telnetra.library.http.HttpCallback;
import com.telnetra.library.http.JsonUtils;
import com.telnetra.library.screen.HttpUtils;
import com.telnetra.library.screen.NetworkUtil;
import com.telnetra.library.screen.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists the service types; tapping one posts an OptionSelectEvent (type, id, name) for the screen
 * that asked and closes the screen.
 */
public class SelectServiceActivity extends BaseActivity {
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.lvList)
    ListView lvList;

    private ServiceAdapter adapter;
    private String type;

    public static void start(Context context, String type) {
        Intent intent = new Intent(context, SelectServiceActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        // Uses the province picker's layout, which provides the same tvTitle, lvList and ivLeft
        // ids that the binder looks up.
        return R.layout.activity_select_province;
    }

    @Override
    public void initViews() {
        tvTitle.setText("选择服务类型");
    }

    @Override
    public void initData() {
        type = getIntent().getStringExtra("type");
        adapter = new ServiceAdapter(activity, new ArrayList<ServiceEntity.DataBean>());
        lvList.setAdapter(adapter);
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list is empty until the reply is added, so a tap here always refers to a
                // service the server sent.
                ServiceEntity.DataBean service = adapter.getDataList().get(position);
                EventBus.getDefault().post(new OptionSelectEvent(type, service.getId(), service.getName()));
                finish();
            }
        });
        // With no network a toast is shown and the list stays empty. The back arrow is then the
        // only way to leave.
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            ToastUtil.show(activity, "当前网络不给力，请稍后再试");
            return;
        }
        HttpUtils.request("http://api.example/home/Lists/getServiceList", new HashMap<String, String>(), new HttpCallback() {
            @Override
            public void onSuccess(String json) {
                ServiceEntity serviceEntity = JsonUtils.fromJson(json, ServiceEntity.class);
                // A reply that does not parse leaves the list empty, with no message shown.
                if (serviceEntity != null) {
                    adapter.addData(serviceEntity.getData());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void releaseResources() {

    }

    /**
     * Closes without posting an event, so the screen that asked receives nothing.
     */
    @OnClick({R.id.ivLeft})
    public void onClick() {
        finish();
    }
}
