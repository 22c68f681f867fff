/*
 * Shows a paged list of incoming friend requests and lets the user accept or reject each one. The
 * list can be pulled down to reload it or pulled up to get the next page. The page field is shared
 * by the pull callbacks and loadApplyList: a callback sets or advances it, the loader sends it
 * with a page size of 10, and a failed or offline load steps it back. Accepting or rejecting a
 * request calls the server, and on success posts a RefreshEvent and reloads from page 1.
 */
package com.telnetra.announce.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.telnetra.announce.R;
import com.telnetra.announce.adapter.NewFriendAdapter;
import com.telnetra.announce.entity.BaseResponse;
import com.telnetra.announce.entity.MyNewFriendEntity;
import com.telnetra.announce.event.RefreshEvent;
import com.telnetra.library.adapter.BaseListAdapter;
import com.telnetra.library.http.HttpCallback;
import com.telnetra.library.http.JsonUtils;
import com.telnetra.library.screen.HttpUtils;
import com.telnetra.library.screen.NetworkUtil;
import com.telnetra.library.screen.ToastUtil;
import com.telnetra.library.pulltorefresh.PullToRefreshBase;
import com.telnetra.library.pulltorefresh.PullToRefreshListView;

import de.greenrobot.event.EventBus;

import frame.activity.BaseTitleActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyFriendApplyActivity extends BaseTitleActivity implements PullToRefreshBase.OnRefreshListener2<ListView> {

    @Bind(R.id.lvResult)
    PullToRefreshListView lvResult;
    @Bind(R.id.tvTips)
    TextView tvTips;
    private NewFriendAdapter adapter;
    /**
     * One-based number of the last requested page; it never drops below 1, since every decrement
     * is guarded by page > 1.
     */
    private int page = 1;
    /**
     * Starts as the list handed to the adapter, but each successful load reassigns it to the page
     * just received, which is then passed to adapter.addAll.
     */
    private List<MyNewFriendEntity.DataBean> applyList;

    public static void start(Context context) {
        Intent intent = new Intent(context, MyFriendApplyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_friend_apply);
    }

    @Override
    public int getTitleBarType() {
        return MODE_BACK;
    }

    @Override
    public void setupTitle() {
        super.setupTitle();
        setTitleText("好友申请");
    }

    @Override
    public void initView() {
        applyList = new ArrayList<>();
        adapter = new NewFriendAdapter(this, applyList);
        lvResult.setAdapter(adapter);
        lvResult.setOnRefreshListener(this);
        loadApplyList();
        // Both listeners look the row up again by position in the adapter's current list, so they
        // act on whatever row is shown there when the button is pressed.
        adapter.setOnItemChildClickListener(R.id.tvAgree, new BaseListAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View v, View parent, Integer position, Object item) {
                String id = adapter.getList().get(position).getId();
                // Status 1 is sent for the tvAgree button and status 2 for the tvRefuse button; the
                // meaning of each value is decided by the server.
                handleApply(id, 1);
            }
        });
        adapter.setOnItemChildClickListener(R.id.tvRefuse, new BaseListAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View v, View parent, Integer position, Object item) {
                String id = adapter.getList().get(position).getId();
                handleApply(id, 2);
            }
        });

    }

    /**
     * Sends the request id and the chosen status; with no connection it only shows a toast and
     * sends nothing. Failures reaching onError are silent, and the server's msg is toasted for
     * every parsed reply, successful or not.
     */
    private void handleApply(String id, final int status) {
        if (!NetworkUtil.isConnected(this)) {
            ToastUtil.show(this, "当前网络不给力，请稍后再试");
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("id", id);
            params.put("status", status + "");
            HttpUtils.request("http://api.example/home/Friends/handleAppli", params, new HttpCallback() {
                @Override
                public void onSuccess(String json) {
                    BaseResponse response = JsonUtils.fromJson(json, BaseResponse.class);
                    if (response != null) {
                        // Code 1 means the request was handled; the RefreshEvent makes
                        // MyFriendsActivity fetch its friend list again, since its handler reloads
                        // when isRefresh() is true.
                        if (response.getCode() == 1) {
                            EventBus.getDefault().post(new RefreshEvent(true));
                            // This reloads from page 1 so the shown rows are replaced.
                            page = 1;
                            loadApplyList();
                        }
                        ToastUtil.show(MyFriendApplyActivity.this, response.getMsg());
                    }
                }

                @Override
                public void onError(Exception e) {
                }
            });
        }
    }

    /**
     * Requests the current page with 10 rows per page. The offline branch and onError both end the
     * pull spinner and undo the page++ from onPullUpToRefresh, so a retried pull-up asks for the
     * same page; for example, a failed load of page 3 drops page back to 2, and the next pull-up
     * requests 3 again.
     */
    private void loadApplyList() {
        if (!NetworkUtil.isConnected(this)) {
            ToastUtil.show(this, "当前网络不给力，请稍后再试");
            lvResult.onRefreshComplete();
            if (page > 1) {
                page--;
            }
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("page", page + "");
            params.put("size", "10");
            HttpUtils.request("http://api.example/home/Friends/getAppliList", params, new HttpCallback() {
                @Override
                public void onSuccess(String json) {
                    lvResult.onRefreshComplete();
                    MyNewFriendEntity response = JsonUtils.fromJson(json, MyNewFriendEntity.class);
                    if (response != null) {
                        if (response.getCode() == 0) {
                            // Only a first-page load replaces the rows; later pages are appended
                            // below the ones already shown.
                            if (page == 1) {
                                adapter.clear();
                            }
                            applyList = response.getData();
                            adapter.addAll(applyList);
                            adapter.notifyDataSetChanged();
                            // A page shorter than the page size is taken as the last one, so
                            // pull-up is switched off; for example, 7 rows leaves only pull-down,
                            // while 10 rows keeps both.
                            if (applyList.size() < 10) {
                                lvResult.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                            } else {
                                lvResult.setMode(PullToRefreshBase.Mode.BOTH);
                            }
                            tvTips.setVisibility(View.GONE);
                            lvResult.setVisibility(View.VISIBLE);
                        } else if (response.getCode() == 1) {
                            adapter.clear();
                            tvTips.setVisibility(View.VISIBLE);
                            lvResult.setVisibility(View.GONE);
                        } else {
                            lvResult.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        }
                    }
                }

                @Override
                public void onError(Exception e) {
                    lvResult.onRefreshComplete();
                    if (page > 1) {
                        page--;
                    }
                }
            });
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        page = 1;
        loadApplyList();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        page++;
        loadApplyList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivLeft:
                finish();
                break;
        }
    }
}
