/*
 * Shows the donation ranking: a header with the current user's own rank, above a list of ranked
 * entries loaded ten at a time. initData builds the adapter and header, then sends two independent
 * requests, one for the header and one for the first page of the list. Later loads come only from
 * pull-up, which advances page before calling loadRanking. The mode that each load sets decides
 * whether another pull-up is allowed.
 */
package com.telnetra.announce.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.telnetra.announce.R;
import com.telnetra.announce.adapter.LoveListAdapter;
import com.telnetra.announce.entity.MyLoveEntity;
import com.telnetra.announce.entity.MyLoveListEntity;
import com.telnetra.announce.utils.image.ImageLoader;
import com.telnetra.library.adapter.ViewHolder;
import com.telnetra.library.net.HttpCallback;
import com.telnetra.library.net.JsonUtils;
import com.telnetra.library.pulltorefresh.PullToRefreshBase;
import com.telnetra.library.pulltorefresh.PullToRefreshListView;
import com.telnetra.library.screen.HttpUtils;
import com.telnetra.library.screen.NetworkUtil;
import com.telnetra.library.screen.ToastUtil;

import frame.activity.BaseTitleActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的排行榜
 */
public class MyLoveListActivity extends BaseTitleActivity implements PullToRefreshBase.OnRefreshListener2<ListView> {
    @Bind(R.id.lvResult)
    PullToRefreshListView lvResult;
    private LoveListAdapter adapter;
    /**
     * One-based page index. Only pull-up advances it, so the list is never reset to page 1 here.
     */
    private int page = 1;
    /**
     * Starts as the list given to the adapter, then points to each successful response's entries.
     */
    private List<MyLoveListEntity.DataBean> dataList;
    private ImageView headView;
    private TextView nameView;
    private TextView positionView;
    private TextView loveView;

    /**
     * 启动方法
     *
     * @param activity
     */
    public static void start(Context activity) {
        activity.startActivity(new Intent(activity, MyLoveListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_love_list);
    }

    @Override
    public int getTitleType() {
        return MODE_BACK;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        setTitleText("排行榜");
    }

    @Override
    public void initData() {
        dataList = new ArrayList<>();
        adapter = new LoveListAdapter(this, dataList);
        lvResult.setAdapter(adapter);
        lvResult.setOnRefreshListener(this);

        // The header row with the user's own position sits above the ranked entries and scrolls
        // with them.
        View view = View.inflate(this, R.layout.activity_my_love_list_header, null);
        lvResult.getRefreshableView().addHeaderView(view);

        headView = ViewHolder.get(view, R.id.ivHead);
        nameView = ViewHolder.get(view, R.id.tvName);
        positionView = ViewHolder.get(view, R.id.tvPosition);
        loveView = ViewHolder.get(view, R.id.tvLove);

        loadPosition();
        loadRanking();
    }

    /**
     * Requests the current user's position with no parameters and fills the header when the code
     * is 0. A failed request or any other code leaves the header unchanged and shows no message.
     */
    private void loadPosition() {
        if (!NetworkUtil.isConnected(this)) {
            ToastUtil.show(this, "当前网络不给力，请稍后再试");
        } else {
            Map<String, String> params = new HashMap<>();
            HttpUtils.request("http://api.example/home/Love/getSelfPosition", params, new HttpCallback() {
                @Override
                public void onSuccess(String response) {
                    MyLoveEntity entity = JsonUtils.parse(response, MyLoveEntity.class);
                    if (entity != null) {
                        if (entity.getCode() == 0) {
                            ImageLoader.loadAvatar(MyLoveListActivity.this, entity.getData().getHead_url(), headView);
                            nameView.setText(entity.getData().getName());
                            // Renders the position as 第N名; for example, 3 becomes 第3名.
                            positionView.setText("第" + entity.getData().getPosition() + "名");
                            loveView.setText(entity.getData().getLove() + "");
                        }
                    }
                }

                @Override
                public void onFailure(Exception e) {

                }
            });
        }
    }

    private void loadRanking() {
        // With no connection the spinner is stopped and a pulled-up page is stepped back, so page
        // 2 returns to 1 and the next pull-up asks for 2 again.
        if (!NetworkUtil.isConnected(this)) {
            ToastUtil.show(this, "当前网络不给力，请稍后再试");
            lvResult.onRefreshComplete();
            if (page > 1)
                page--;
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("page", page + "");
            params.put("size", "10");
            HttpUtils.request("http://api.example/home/Love/getLoveOrder", params, new HttpCallback() {
                @Override
                public void onSuccess(String response) {
                    lvResult.onRefreshComplete();
                    MyLoveListEntity entity = JsonUtils.parse(response, MyLoveListEntity.class);
                    if (entity != null) {
                        if (entity.getCode() == 0) {
                            // Page 1 replaces any existing rows; this is the first load, since
                            // page starts at 1.
                            if (page == 1)
                                adapter.clearData();

                            dataList = entity.getData();
                            adapter.addData(dataList);
                            adapter.notifyDataSetChanged();

                            // A page shorter than 10, say 6 entries, is treated as the last and
                            // disables pulling; a full page of 10 enables pull-up only.
                            if (dataList.size() < 10)
                                lvResult.setMode(PullToRefreshBase.Mode.DISABLED);
                            else
                                lvResult.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

                        } else if (entity.getCode() == 1) {
                            // Code 1 and any other non-zero code both stop further pulls, but only
                            // code 1 also removes the existing rows.
                            adapter.clearData();
                            lvResult.setMode(PullToRefreshBase.Mode.DISABLED);
                        } else {
                            lvResult.setMode(PullToRefreshBase.Mode.DISABLED);
                        }
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    // Failure keeps the rows already shown and rolls the page back, for example
                    // from 3 to 2.
                    lvResult.onRefreshComplete();
                    if (page > 1)
                        page--;
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivLeft:
                finish();
                break;
        }
    }

    /**
     * Pull-down does nothing; loadRanking only ever sets DISABLED or PULL_FROM_END, and neither
     * allows pulling from the start.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Advanced before the request and reverted on failure.
        page++;
        loadRanking();
    }
}
