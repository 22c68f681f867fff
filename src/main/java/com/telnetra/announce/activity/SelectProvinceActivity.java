/*
 * One ListView serves two steps, and only the province field tells them apart. While province is
 * null the list shows provinces; once it is set, the list shows that province's cities. initData
 * wires the item tap and requests the province list. The first tap stores the province, puts the
 * city adapter on the list, retitles the screen and requests the cities through load(). A tap in
 * the city step starts SelectAreaActivity with the type and both ids and names, then finishes this
 * screen. load()'s callback reads the same field when the reply arrives to choose which entity to
 * parse and which adapter to fill.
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
import com.telnetra.announce.adapter.CityAdapter;
import com.telnetra.announce.adapter.ProvinceAdapter;
import com.telnetra.announce.base.BaseActivity;
import com.telnetra.announce.entity.CityEntity;
import com.telnetra.announce.entity.ProvinceEntity;
import com.telnetra.library.http.HttpCallback;
import com.telnetra.library.http.JsonUtils;
import com.telnetra.library.screen.HttpUtils;
import com.telnetra.library.screen.NetworkUtil;
import com.telnetra.library.screen.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Lists the provinces, then the cities of the tapped one; a tapped city opens SelectAreaActivity,
 * which posts the whole choice as an AreaEvent, and this screen closes.
 */
public class SelectProvinceActivity extends BaseActivity {
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.lvList)
    ListView lvList;

    /**
     * Both adapters start empty. Only one is on the list at a time, and the city adapter replaces
     * the province adapter after the first tap.
     */
    private ProvinceAdapter provinceAdapter;
    private CityAdapter cityAdapter;
    /**
     * Not used here except to pass it on unchanged to SelectAreaActivity.
     */
    private String type;
    /**
     * Set by the first tap and never cleared for the rest of the screen's life. The back arrow
     * closes the screen instead of returning to the province step.
     */
    private ProvinceEntity.DataBean province;

    public static void start(Context context, String type) {
        Intent intent = new Intent(context, SelectProvinceActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_province;
    }

    @Override
    public void initViews() {
        tvTitle.setText("选择省份");
    }

    @Override
    public void initData() {
        type = getIntent().getStringExtra("type");
        provinceAdapter = new ProvinceAdapter(activity, new ArrayList<ProvinceEntity.DataBean>());
        cityAdapter = new CityAdapter(activity, new ArrayList<CityEntity.DataBean>());
        lvList.setAdapter(provinceAdapter);
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position refers to whichever adapter is on the list now, so it indexes the
                // province list only in this branch.
                if (province == null) {
                    province = provinceAdapter.getDataList().get(position);
                    tvTitle.setText("选择城市");
                    lvList.setAdapter(cityAdapter);
                    Map<String, String> params = new HashMap<>();
                    params.put("province_id", province.getProvince_id());
                    // The field is set before this request goes out, so its reply is parsed as
                    // cities and lands in the city adapter.
                    load("http://api.example/home/Lists/getCityList", params);
                } else {
                    CityEntity.DataBean city = cityAdapter.getDataList().get(position);
                    SelectAreaActivity.start(activity, type, province.getProvince_id(), province.getProvince(), city.getCity_id(), city.getCity());
                    finish();
                }
            }
        });
        // Sent while province is still null, so its reply fills the province adapter.
        load("http://api.example/home/Lists/getProvinceList", new HashMap<String, String>());
    }

    /**
     * Fills the list shown now: the provinces until one is tapped, then its cities.
     */
    private void load(String url, Map<String, String> params) {
        // With no network a toast is shown and nothing is requested. In the city step the list
        // then stays empty, because the city adapter is already on it.
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            ToastUtil.show(activity, "当前网络不给力，请稍后再试");
            return;
        }
        HttpUtils.request(url, params, new HttpCallback() {
            @Override
            public void onSuccess(String json) {
                if (province == null) {
                    ProvinceEntity provinces = JsonUtils.fromJson(json, ProvinceEntity.class);
                    // A reply that does not parse leaves the adapter's data as it was. The list is
                    // refreshed either way.
                    if (provinces != null) provinceAdapter.addData(provinces.getData());
                    provinceAdapter.notifyDataSetChanged();
                } else {
                    CityEntity cities = JsonUtils.fromJson(json, CityEntity.class);
                    if (cities != null) cityAdapter.addData(cities.getData());
                    cityAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void releaseResources() {

    }

    @OnClick({R.id.ivLeft})
    public void onClick() {
        finish();
    }
}
