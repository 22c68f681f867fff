/*
 * Shows one user's list of posts: initData reads the user id from the arguments, attaches a
 * vertical list with an adapter over an empty list, and then requests page one from the server.
 * The response callback parses the JSON and replaces the adapter's data on code 0; on any other
 * code it swaps the list for the tips text. The binder's unbind can null the view fields, so the
 * callback checks tvTips before updating anything.
 */
package com.telnetra.announce.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.telnetra.announce.R;
import com.telnetra.announce.adapter.DynamicsRecyclerAdapter;
import com.telnetra.announce.base.BaseFragment;
import com.telnetra.announce.entity.DynamicsEntity;
import com.telnetra.library.net.HttpCallback;
import com.telnetra.library.net.JsonUtils;
import com.telnetra.library.screen.HttpUtils;
import com.telnetra.library.screen.NetworkUtil;
import com.telnetra.library.screen.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 某用户的动态列表.
 */
public class MaiDynamicFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    /**
     * Stays null when no arguments were set, and that null is what goes into the request
     * parameters.
     */
    private String userId;

    @Bind(R.id.lvResult)
    RecyclerView lvResult;
    @Bind(R.id.tvTips)
    TextView tvTips;

    private DynamicsRecyclerAdapter adapter;
    private List<DynamicsEntity.DataBean> dataList;

    /**
     * Sent as the page parameter; nothing here changes it, so each load asks for page 1 with size
     * 10.
     */
    private int page = 1;

    /**
     * Stores param1 under ARG_PARAM1; initData reads it back as userId.
     */
    public static MaiDynamicFragment newInstance(String param1, String param2) {
        MaiDynamicFragment fragment = new MaiDynamicFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mai_serve;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            userId = getArguments().getString(ARG_PARAM1);
        }
        dataList = new ArrayList<>();
        lvResult.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new DynamicsRecyclerAdapter(activity, dataList);
        lvResult.setAdapter(adapter);
        loadDynamics();
    }

    private void loadDynamics() {
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            ToastUtil.show(activity, "当前网络不给力，请稍后再试");
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("user_id", userId);
            params.put("page", "" + page);
            params.put("size", "10");
            HttpUtils.request("http://api.service.example/home/Circle/getSomeoneList", params, new HttpCallback() {
                @Override
                public void onSuccess(String response) {
                    // Called first, so it runs whatever the parse result turns out to be.
                    helper.dismiss();
                    DynamicsEntity entity = JsonUtils.fromJson(response, DynamicsEntity.class);
                    if (null != entity && tvTips != null) {
                        if (entity.getCode() == 0) {
                            // On code 0 the server list replaces both the field and the adapter
                            // contents, so a reload shows only the newest response rather than
                            // appending to the old one.
                            dataList = entity.getData();
                            adapter.replaceData(dataList);
                            adapter.refresh();
                            tvTips.setVisibility(View.GONE);
                            lvResult.setVisibility(View.VISIBLE);
                        } else if (entity.getCode() == 1) {
                            tvTips.setVisibility(View.VISIBLE);
                            lvResult.setVisibility(View.GONE);
                        } else {
                            tvTips.setText("数据加载失败");
                            tvTips.setVisibility(View.VISIBLE);
                            lvResult.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    helper.dismiss();
                }
            });
        }
    }
}
