/*
 * Lists the comments left on one seller: initData takes the seller id from the arguments, sets up
 * a vertical list over an empty adapter list and requests the first page. On a parsed response,
 * code 0 passes the returned items to the adapter and shows the list. Code 1 and any other code
 * hide the list and show the tips text, and the other codes also set a load-failed message.
 * Failures, and responses that arrive after the views are unbound, leave the screen unchanged.
 */
package com.telnetra.announce.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.telnetra.announce.R;
import com.telnetra.announce.adapter.EvaluateRecyclerAdapter;
import com.telnetra.announce.base.BaseFragment;
import com.telnetra.announce.entity.MaiEvaluateEntity;
import com.telnetra.library.net.HttpCallback;
import com.telnetra.library.net.JsonUtils;
import com.telnetra.library.screen.HttpUtils;
import com.telnetra.library.screen.NetworkUtil;
import com.telnetra.library.screen.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MaiEvaluateFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    /**
     * Null if no arguments were set; the value is sent as seller_id.
     */
    private String sellerId;

    @Bind(R.id.lvResult)
    RecyclerView lvResult;
    @Bind(R.id.tvTips)
    TextView tvTips;

    private EvaluateRecyclerAdapter adapter;
    private List<MaiEvaluateEntity.DataBean> evaluationList;

    /**
     * Sent as the page parameter with a fixed size of 10; no code here advances it.
     */
    private int page = 1;

    public static MaiEvaluateFragment newInstance(String param1) {
        MaiEvaluateFragment fragment = new MaiEvaluateFragment();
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
            sellerId = getArguments().getString(ARG_PARAM1);
        }
        evaluationList = new ArrayList<>();
        lvResult.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new EvaluateRecyclerAdapter(activity, evaluationList);
        lvResult.setAdapter(adapter);
        // The adapter and layout manager are set before the request, so the callback always has an
        // adapter to add into.
        loadEvaluations();
    }

    private void loadEvaluations() {
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            ToastUtil.show(activity, "当前网络不给力，请稍后再试");
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("seller_id", sellerId);
            params.put("page", "" + page);
            params.put("size", "10");
            HttpUtils.request("http://api.service.example/home/Yueta/getSellerComment", params, new HttpCallback() {
                @Override
                public void onSuccess(String response) {
                    MaiEvaluateEntity entity = JsonUtils.fromJson(response, MaiEvaluateEntity.class);
                    // tvTips is null once the binder's unbind has run, so a late response is
                    // dropped without touching any view.
                    if (null != entity && tvTips != null) {
                        if (entity.getCode() == 0) {
                            // The field is rebound to the server's list, so the list object the
                            // adapter was built with is no longer referenced here.
                            evaluationList = entity.getData();
                            adapter.addItems(evaluationList);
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

                }
            });
        }
    }
}
