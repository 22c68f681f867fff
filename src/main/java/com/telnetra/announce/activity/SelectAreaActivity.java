/*
 * Lists the areas of one city fetched from getAreaList and returns the tapped one as an AreaEvent
 * on the default EventBus. The caller's type and province/city ids and names arrive through start
 * as intent extras. initData keeps them in fields, and they are echoed unchanged in the event next
 * to the chosen area. The list is requested once, from initData.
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
import com.telnetra.announce.adapter.AreaAdapter;
import com.telnetra.announce.base.BaseActivity;
import com.telnetra.announce.entity.AreaEntity;
import com.telnetra.announce.event.AreaEvent;
import com.telnetra.library.http.HttpCallback;
import com.telnetra.library.http.JsonUtils;
import com.telnetra.library.screen.HttpUtils;
import com.telnetra.library.screen.NetworkUtil;
import com.telnetra.library.screen.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectAreaActivity extends BaseActivity {
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.lvList)
    ListView lvList;

    private List<AreaEntity.DataBean> areas;
    private AreaAdapter adapter;

    /**
     * Values from the caller that are passed back in the AreaEvent; only cityId is also used for
     * the request.
     */
    private String type;
    private String proId;
    private String proName;
    private String cityId;
    private String cityName;

    public static void start(Context context, String type, String proId, String proName, String cityId, String cityName) {
        Intent intent = new Intent(context, SelectAreaActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("pro_id", proId);
        intent.putExtra("pro_name", proName);
        intent.putExtra("city_id", cityId);
        intent.putExtra("city_name", cityName);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_province;
    }

    @Override
    public void initViews() {
        tvTitle.setText("选择地区");
    }

    @Override
    public void initData() {
        // Extras are read before loadAreas runs at the end of this method, because the request
        // needs cityId.
        type = getIntent().getStringExtra("type");
        proId = getIntent().getStringExtra("pro_id");
        proName = getIntent().getStringExtra("pro_name");
        cityId = getIntent().getStringExtra("city_id");
        cityName = getIntent().getStringExtra("city_name");

        areas = new ArrayList<>();
        adapter = new AreaAdapter(activity, areas);
        lvList.setAdapter(adapter);

        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the area text depends on the tap; the other five event values pass straight
                // through from the intent.
                EventBus.getDefault().post(new AreaEvent(type, proId, proName, cityId, cityName, adapter.getDataList().get(position).getArea()));
                finish();
            }
        });

        loadAreas();
    }

    private void loadAreas() {
        // Without a network the list stays empty after the toast; nothing on this screen calls
        // loadAreas again.
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            ToastUtil.show(activity, "当前网络不给力，请稍后再试");
            return;
        }
        Map<String, String> params = new HashMap<>();
        // The city id from the intent is the only request parameter.
        params.put("city_id", cityId);

        HttpUtils.request("http://api.example/home/Lists/getAreaList", params, new HttpCallback() {
            @Override
            public void onSuccess(String json) {
                AreaEntity areaEntity = JsonUtils.fromJson(json, AreaEntity.class);
                // A parsed entity's data is appended to the list, which starts empty. When
                // fromJson yields null, the list stays empty.
                if (areaEntity != null) {
                    areas = areaEntity.getData();
                    adapter.addData(areas);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Exception ex) {

            }
        });
    }

    @Override
    public void onResumeLoad() {

    }

    @Override
    public void releaseResources() {

    }

    /**
     * Only ivLeft is bound to this handler, so it finishes without checking which view was
     * clicked.
     */
    @OnClick({R.id.ivLeft})
    public void onClick() {
        finish();
    }
}
