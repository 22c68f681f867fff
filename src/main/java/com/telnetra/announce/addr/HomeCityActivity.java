/*
 * Shows a city picker. It reads the caller's type, shows the located city when location permission
 * is already held, and asks the server for the city list. On arrival each city is copied with the
 * uppercase first letter of its pinyin (or "#"), sorted by that letter with "#" last, and listed
 * with a letter sidebar for jumping. Tapping a city posts a CityChangeEvent with its name, code
 * and the caller's type on the default EventBus, then closes the screen.
 */
package com.telnetra.announce.addr;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.telnetra.announce.MApplication;
import com.telnetra.announce.R;
import com.telnetra.announce.city.CitiesAdapter;
import com.telnetra.announce.city.CityEntity;
import com.telnetra.announce.city.PinyinHelper;
import com.telnetra.announce.city.SidebarView;
import com.telnetra.announce.common.app.AppComponent;
import com.telnetra.announce.event.CityChangeEvent;
import com.telnetra.library.net.HttpCallback;
import com.telnetra.library.net.JsonUtils;
import com.telnetra.library.screen.HttpUtils;
import com.telnetra.library.screen.NetworkUtil;
import com.telnetra.library.screen.ToastUtil;

import de.greenrobot.event.EventBus;

import frame.activity.BaseTitleActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeCityActivity extends BaseTitleActivity {

    @Bind(R.id.tv_located_city)
    TextView tvLocatedCity;
    @Bind(R.id.mlistView)
    ListView mlistView;
    @Bind(R.id.textView_dialog)
    TextView textViewDialog;
    @Bind(R.id.sidebarView_main)
    SidebarView sidebarViewMain;
    private List<CityEntity.DataBean.CityListBean> sortedCities = null;
    private CitiesAdapter adapter;
    private List<CityEntity.DataBean.CityListBean> cities = new ArrayList<>();
    /**
     * Passed back unchanged in every CityChangeEvent; it stays "1" when the intent has no extras.
     */
    private String cityType  = "1";

    public static void start(Context context, String type) {
        Intent intent = new Intent(context, HomeCityActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_city);

    }

    @Override
    public int exitOnDoubleBack() {
        return 2;
    }

    @Override
    public void initData() {
        super.initData();
        setHeaderTitle("城市");
    }

    @Override
    public void onDelayedLoad() {
        if (getIntent() != null&&getIntent().getExtras()!=null) {
            // If extras exist but hold no "type" key, getString returns null and cityType becomes
            // null rather than keeping "1".
            cityType = getIntent().getExtras().getString("type");
        }
        checkLocationPermission();
        requestCityList();

    }

    private void requestCityList() {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtil.showToast(this, "当前网络不给力，请稍后再试");
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("token", MApplication.userPrefs.getString("token", ""));
            params.put("usercode", MApplication.userPrefs.getString("usercode", ""));
            // Empty province code, page 1 and size 1000: this single request is the only source of
            // the list, and no further pages are asked for.
            params.put("provinceCode",  "");
            params.put("page",  "1");
            params.put("size",  "1000");
            HttpUtils.post("https://service.example/Public/getCity", params, new HttpCallback() {
                @Override
                public void onSuccess(String content) {
                    CityEntity cityEntity = JsonUtils.fromJson(content, CityEntity.class);
                    // When parsing gives null the screen is left as it is. Otherwise the parsed
                    // list replaces cities and the whole list UI is rebuilt.
                    if (cityEntity != null) {
                        cities = cityEntity.getData().getCityList();
                        initHeader();
                    }
                }

                @Override
                public void onFailure(Exception error) {
                }
            });
        }
    }

    public void initHeader() {
        // Returns early if these views are null, as they are after unbind, so a response arriving
        // then builds nothing.
        if (sidebarViewMain == null||textViewDialog==null)return;
        sidebarViewMain.setTextView(textViewDialog);
        //Sort
        sortedCities = new ArrayList<>();
        sortedCities = buildCityList();
        Collections.sort(sortedCities, new Comparator<CityEntity.DataBean.CityListBean>() {
            @Override
            public int compare(CityEntity.DataBean.CityListBean lhs, CityEntity.DataBean.CityListBean rhs) {
                return compareCities(lhs, rhs);
            }

            // Cities filed under "#" go to the end of the list
            public int compareCities(CityEntity.DataBean.CityListBean lhs, CityEntity.DataBean.CityListBean rhs) {
                // "#" comes before "A" in character order, so it is checked explicitly to rank
                // after every letter. Example: first letters B, #, A sort to A, B, #. Equal
                // letters give 0, and Collections.sort is stable, so cities under one letter keep
                // the server's order.
                return lhs.getFirstLetter().equals(rhs.getFirstLetter()) ? 0
                        : lhs.getFirstLetter().equals("#") ? 1
                        : rhs.getFirstLetter().equals("#") ? -1
                        : lhs.getFirstLetter().compareTo(rhs.getFirstLetter());
            }
        });

        adapter = new CitiesAdapter(this, sortedCities);
        mlistView.setAdapter(adapter);
        mlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // position indexes sortedCities directly; this holds because the adapter is built
                // on that same list and no header views are added here.
                EventBus.getDefault().post(new CityChangeEvent(sortedCities.get(position).getCityName(), sortedCities.get(position).getCityCode(),cityType));
                finish();
            }
        });
        sidebarViewMain.setOnLetterClickedListener(new SidebarView.OnLetterClickedListener() {
            @Override
            public void onLetterClicked(String letter) {
                // Only the first character of the clicked letter is used; the adapter maps it to a
                // row index for setSelection.
                int position = adapter.getPositionForSection(letter.charAt(0));
                mlistView.setSelection(position);
            }
        });

    }

    private List<CityEntity.DataBean.CityListBean> buildCityList() {
        // Builds new beans instead of editing the parsed ones, copying only name and code and
        // adding the first letter. A null cities list gives an empty result.
        List<CityEntity.DataBean.CityListBean> sortedCities = new ArrayList<CityEntity.DataBean.CityListBean>();
        if (cities!=null){
            for (int i = 0; i < cities.size(); i++) {
                CityEntity.DataBean.CityListBean city = new CityEntity.DataBean.CityListBean();
                String firstLetter = PinyinHelper.getInstance().toPinyin(cities.get(i).getCityName()).substring(0, 1).
                        toUpperCase();
                // Anything that is not a single letter A to Z after uppercasing, such as a digit,
                // is filed under "#". Example: a city whose pinyin begins with "g" gets "G".
                if (firstLetter.matches("[A-Z]")) {
                    city.setFirstLetter(firstLetter);
                } else city.setFirstLetter("#");

                city.setCityName(cities.get(i).getCityName());
                city.setCityCode(cities.get(i).getCityCode());
                sortedCities.add(city);

            }
        }
        return sortedCities;
    }

    private final int LOCATION_PERMISSION_REQUEST_CODE = 127;

    private void checkLocationPermission() {
        // Runtime permissions exist from API 23. Below it this method does nothing, so the
        // located-city label keeps its layout text.
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> permissionsNeeded = new ArrayList<>();

            if (checkSelfPermission("android.permission.ACCESS_FINE_LOCATION")
                    != PackageManager.PERMISSION_GRANTED) {
                permissionsNeeded.add("android.permission.ACCESS_FINE_LOCATION");
            }
            if (checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION")
                    != PackageManager.PERMISSION_GRANTED) {
                permissionsNeeded.add("android.permission.ACCESS_COARSE_LOCATION");
            }

            // When either permission is missing, the missing ones are requested with code 127 and
            // the label is not set in this pass. When both are already granted, the stored
            // location's city is shown, or the literal text "null" if none is stored.
            if (permissionsNeeded.size() > 0) {
                String[] permissions = new String[permissionsNeeded.size()];
                permissionsNeeded.toArray(permissions);
                requestPermissions(
                        permissions,
                        LOCATION_PERMISSION_REQUEST_CODE);
            } else {
                if (AppComponent.getInstance().getLocation()!=null) {
                    tvLocatedCity.setText(AppComponent.getInstance().getLocation().getCity());
                } else tvLocatedCity.setText("null");

            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
