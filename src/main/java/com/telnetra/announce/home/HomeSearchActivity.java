/*
 * Searches announcement listings by keyword and narrows them by type, city, price and sex, showing
 * the hits in a pull-to-refresh list. Tapping a filter label records which filter is open in
 * filterKey, fills the shared screenAdapter through loadScreenData and toggles one PopupWindow
 * anchored under div. Choosing a row updates the matching field and label, then calls
 * requestRecommendList. City changes arrive as EventBus events after a jump to a picker.
 * requestRecommendList packs the filter fields and the keyword box into one request, and on page 1
 * it replaces the list contents.
 */
package com.telnetra.announce.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnetra.announce.R;
import com.telnetra.announce.adapter.SearchMaiAdapter;
import com.telnetra.announce.adapter.ScreenAdapter;
import com.telnetra.announce.base.BaseActivity;
import com.telnetra.announce.event.CityChangeEvent;
import com.telnetra.announce.entity.RecommendEntity;
import com.telnetra.announce.entity.ScreenEntity;
import com.telnetra.announce.view.FilterPopupBuilder;
import com.telnetra.library.http.HttpCallback;
import com.telnetra.library.http.JsonUtils;
import com.telnetra.library.screen.HttpUtils;
import com.telnetra.library.screen.NetworkUtil;
import com.telnetra.library.screen.ToastUtil;
import com.telnetra.library.pulltorefresh.PullToRefreshListView;

import de.greenrobot.event.EventBus;

import frame.jump.JumpManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通告搜索
 */
public class HomeSearchActivity extends BaseActivity {

    @Bind(R.id.tvType)
    TextView tvType; // 通告类型

    @Bind(R.id.tvCity)
    TextView tvCity; // 城市

    @Bind(R.id.tvPrice)
    TextView tvPrice; // 价格

    @Bind(R.id.tvSex)
    TextView tvSex; // 性别

    @Bind(R.id.div)
    View div;

    @Bind(R.id.lvResult)
    PullToRefreshListView lvResult; // 搜索结果

    @Bind(R.id.etKeyword)
    EditText etKeyword; // 搜索关键字

    /**
     * Set by onClick to type, price or sex before the popup opens; the popup's position-0 branch
     * reads it to know which filter to reset.
     */
    private String filterKey = ""; // 筛选类型

    /**
     * Every search-starting path here except the city event sets this to 1, so each such response
     * clears the list before adding rows.
     */
    private int pageNo = 1; // 当前页

    private PopupWindow screenPopup; // 筛选
    private ScreenAdapter screenAdapter; // 筛选adapter

    /**
     * Holds the display name of the chosen sex row (for example 男), and stays empty for no
     * restriction.
     */
    private String sex = ""; // 性别
    /**
     * Sent as city_id until a CityChangeEvent replaces it.
     */
    private String cityId = "440100"; // 城市id
    /**
     * serviceTypeId and star are sent with every request, but nothing in this class changes them.
     */
    private String serviceTypeId = ""; // 服务类型
    private String star = "1";
    private String keyword = ""; // 关键字
    /**
     * sortType and sortOrder are never sent; the type (by name) and the price bounds are.
     */
    private int sortType = 0;
    private int sortOrder = 1;
    /**
     * The price bounds are copied from the selected an_price row; an empty bound is still sent as
     * an empty parameter.
     */
    private String maxPrice = "";
    private String minPrice = "";
    /**
     * Holds the chosen an_type row's name, for example 歌手, and is emptied again by choosing 所有类型.
     */
    private String typeName = "";

    /**
     * Reassigned to each successful response's data before that data is passed to the adapter's
     * addData.
     */
    private List<RecommendEntity.DataBean> recommendList;
    private SearchMaiAdapter recommendAdapter;


    /**
     * Starts the search screen from any context without extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, HomeSearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_search;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        // Registration comes before anything can post a city change; releaseResources unregisters,
        // so the two calls must stay paired.
        EventBus.getDefault().register(this);

        // 初始化筛选
        screenAdapter = new ScreenAdapter(activity, new ArrayList<ScreenEntity>());
        // The popup must exist before any filter label is tapped, because onClick calls isShowing
        // on it.
        initScreenPopup();

        recommendList = new ArrayList<>();
        recommendAdapter = new SearchMaiAdapter(activity, recommendList);
        lvResult.setAdapter(recommendAdapter);
        lvResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });


        etKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A search action with a blank keyword is still consumed by returning true, but it
                // starts no request.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) { // 搜索按钮
                    if (!TextUtils.isEmpty(etKeyword.getText().toString().trim())) {
                        pageNo = 1;
                        requestRecommendList();
                    }
                    return true;
                }
                // Other IME actions return false, so the EditText handles them itself.
                return false;
            }
        });
    }

    @Override
    public void onResumeLoad() {

    }

    @Override
    public void releaseResources() {
        // ButterKnife.unbind nulls the bound views; unregistering first keeps late city events
        // from reaching a null tvCity.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    //重写接收事件的方法，并在方法中处理请求过来的数据
    public void onEventMainThread(CityChangeEvent event) {
        // Only type 3 events are handled, and 3 is the type this screen passes to the city picker,
        // so events meant for other screens are ignored.
        if (TextUtils.equals(event.getType(), "3")) {
            // 修改城市
            cityId = event.getCityId();
            Log.d("HomeSearch", "mCityId" + event.getCityId());
            // Requests with the current pageNo instead of resetting it.
            requestRecommendList();
            // Every 市 is removed for the label, so 广州市 shows as 广州; only the id, not the name,
            // goes into the request.
            if (event.getCityName().indexOf("市") == -1) {
                tvCity.setText(event.getCityName());
            } else {
                tvCity.setText(event.getCityName().replaceAll("市", ""));
            }
        }
    }

    /**
     * 初始化筛选
     */
    private void initScreenPopup() {
        screenPopup = new FilterPopupBuilder().build(activity, screenAdapter, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismissing first closes the popup whichever row was tapped, including rows that
                // match no branch below.
                screenPopup.dismiss();

                // Row 0 is the unrestricted entry in all three lists, so it is handled by
                // filterKey rather than by the row's claId; if filterKey matches none of the
                // cases, the tap only closes the popup.
                if (position == 0) {
                    switch (filterKey) {
                        case "type":
                            tvType.setText("所有类型");
                            pageNo = 1;
                            typeName = "";
                            requestRecommendList();
                            break;
                        case "price":
                            tvPrice.setText("不限");
                            pageNo = 1;
                            maxPrice = "";
                            minPrice = "";
                            requestRecommendList();
                            break;
                        case "sex":
                            tvSex.setText("不限");
                            pageNo = 1;
                            sex = "";
                            requestRecommendList();
                            break;

                        default:
                            break;
                    }
                } else {
                    // Other rows are dispatched by their claId; for example, position 1 of the
                    // price list shows 1000以下 on the label and takes max and min from that row's
                    // getters before page 1 is requested.
                    if (screenAdapter.getData().get(position).getClaId().equals("an_type")) {
                        typeName = screenAdapter.getData().get(position).getName();
                        tvType.setText(typeName);
                        pageNo = 1;
                        requestRecommendList();
                    } else if (screenAdapter.getData().get(position).getClaId().equals("an_price")) {
                        tvPrice.setText(screenAdapter.getData().get(position).getName());
                        tvPrice.setText(screenAdapter.getData().get(position).getName());
                        maxPrice = screenAdapter.getData().get(position).getMaxPrice();
                        minPrice = screenAdapter.getData().get(position).getMinPrice();
                        pageNo = 1;
                        requestRecommendList();
                    } else if (screenAdapter.getData().get(position).getClaId().equals("an_sex")) {
                        tvSex.setText(screenAdapter.getData().get(position).getName());
                        // The row's display name (男 or 女) is what is stored and sent as sex.
                        sex = screenAdapter.getData().get(position).getName();
                        pageNo = 1;
                        requestRecommendList();
                    }
                }

            }
        });
    }

    /**
     * 加载筛选列表
     *
     * @param screenType an_type(类型), an_price(价格), an_sex(性别)
     */
    public void loadScreenData(String screenType) {
        // Clearing before adding keeps rows from two filters from mixing; every entry is fixed
        // here, not fetched.
        screenAdapter.clearData();
        switch (screenType) {
            case "an_type": // 通告类型
                List<ScreenEntity> data = new ArrayList<>();
                // Row 0 must stay the catch-all entry, because the popup handler treats position 0
                // as a reset whatever its contents.
                data.add(new ScreenEntity("所有类型", "an_type", ""));
                data.add(new ScreenEntity("歌手", "an_type", "1"));
                data.add(new ScreenEntity("演员", "an_type", "2"));
                data.add(new ScreenEntity("模特", "an_type", "3"));
                data.add(new ScreenEntity("礼仪", "an_type", "4"));
                data.add(new ScreenEntity("魔术", "an_type", "5"));
                data.add(new ScreenEntity("舞蹈", "an_type", "6"));
                data.add(new ScreenEntity("导演", "an_type", "7"));
                data.add(new ScreenEntity("其他", "an_type", "8"));

                screenAdapter.addData(data);
                screenAdapter.notifyDataSetChanged();
                break;
            case "an_price": // 通告价格
                List<ScreenEntity> dataPrice = new ArrayList<>();
                // For a chosen price row, the popup copies getMaxPrice and getMinPrice into
                // maxPrice and minPrice for the request.
                dataPrice.add(new ScreenEntity("不限", "an_price", "", "0"));
                dataPrice.add(new ScreenEntity("1000以下", "an_price", "1000", "0"));
                dataPrice.add(new ScreenEntity("1001-3000", "an_price", "3000", "1001"));
                dataPrice.add(new ScreenEntity("3001-6000", "an_price", "6000", "3001"));
                dataPrice.add(new ScreenEntity("6000以上", "an_price", "", "6001"));

                screenAdapter.addData(dataPrice);
                screenAdapter.notifyDataSetChanged();
                break;
            case "an_sex": // 通告性别
                List<ScreenEntity> dataSex = new ArrayList<>();
                // Row 0 reads 男女不限, but choosing it sets the label to 不限 through the position-0
                // reset.
                dataSex.add(new ScreenEntity("男女不限", "an_sex", "0"));
                dataSex.add(new ScreenEntity("男", "an_sex", "1"));
                dataSex.add(new ScreenEntity("女", "an_sex", "2"));

                screenAdapter.addData(dataSex);
                screenAdapter.notifyDataSetChanged();
                break;

            default:
                break;
        }
    }

    /**
     * 请求达人列表
     */
    private void requestRecommendList() {
        // The keyword is re-read on every request, so a filter change also applies whatever is
        // typed, even if search was never pressed.
        keyword = etKeyword.getText().toString().trim();
        // With no network only a toast appears, but the filter fields and labels have already
        // changed, and the next request will use them.
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            ToastUtil.show(activity, "当前网络不给力，请稍后再试");
        } else {
            Map<String, String> params = new HashMap<>();
            // Fixed page size of 10; page is pageNo as a string, so 1 becomes "1".
            params.put("size", "10");
            params.put("page", pageNo + "");
            params.put("city_id", cityId);
            params.put("star", star);
            params.put("service_type_id", serviceTypeId);
            params.put("sex", sex);
            params.put("key", keyword);
            params.put("type_name", typeName);
            params.put("max_price", maxPrice);
            params.put("min_price", minPrice);

            HttpUtils.request("http://api.example/home/V2/getRecommendList", params, new HttpCallback() {
                @Override
                public void onSuccess(String response) {
                    // A null parse result, or any code other than 0 or 1, leaves the list
                    // untouched.
                    RecommendEntity recommendEntity = JsonUtils.parse(response, RecommendEntity.class);
                    if (recommendEntity != null) {
                        if (recommendEntity.getCode() == 0) {
                            // Page 1 replaces the current rows; any other page would append to
                            // them.
                            if (pageNo == 1) {
                                recommendAdapter.clearData();
                            }

                            recommendList = recommendEntity.getData();
                            recommendAdapter.addData(recommendList);
                            recommendAdapter.notifyDataSetChanged();
                        } else if (recommendEntity.getCode() == 1) {
                            // Code 1 empties the list without adding rows, so results from earlier
                            // filters do not stay on screen.
                            recommendAdapter.clearData();
                        }
                    }
                }

                @Override
                public void onFailure(Exception e) {

                }
            });
        }
    }

    /**
     * One handler serves six ids, and the three popup labels share the same toggle pattern.
     */
    @OnClick({R.id.tvType, R.id.tvSearch, R.id.ivLeft, R.id.tvPrice, R.id.tvCity, R.id.tvSex})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvType: // 类型
                filterKey = "type";
                loadScreenData("an_type");
                // A tap while the popup is open closes it and empties the adapter that was just
                // refilled; since the popup is shared, tapping a different label while it is open
                // also closes it instead of switching lists.
                if (screenPopup.isShowing()) {
                    screenAdapter.clearData();
                    screenPopup.dismiss();
                } else {
                    screenPopup.showAsDropDown(div);
                }
                break;
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvSearch:// 搜索
                InputMethodManager manager = (InputMethodManager) getApplicationContext()
                        .getSystemService(INPUT_METHOD_SERVICE);
                // toggleSoftInput flips the keyboard's visibility rather than forcing it hidden.
                manager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

                // Unlike the IME action, this button searches even when the keyword is blank, so
                // the list then reflects the filters alone.
                pageNo = 1;
                requestRecommendList();
                break;
            case R.id.tvPrice:
                filterKey = "price";
                loadScreenData("an_price");
                if (screenPopup.isShowing()) {
                    screenAdapter.clearData();
                    screenPopup.dismiss();
                } else {
                    screenPopup.showAsDropDown(div);
                }
                break;
            case R.id.tvCity: // 城市: the picker answers with a type "3" CityChangeEvent
                Bundle bundle = new Bundle();
                bundle.putString("type", "3");
                // No result is read from the jump; the new city comes back only through
                // onEventMainThread.
                JumpManager.getInstance().jump(30, bundle, null);
                break;
            case R.id.tvSex: // 性别
                filterKey = "sex";
                loadScreenData("an_sex");
                if (screenPopup.isShowing()) {
                    screenAdapter.clearData();
                    screenPopup.dismiss();
                } else {
                    screenPopup.showAsDropDown(div);
                }
                break;
            default:
                break;
        }
    }

}
