/*
 * Shows a paged list of either the users the current user follows (type "1") or the user's fans
 * (type "2"), chosen by the "type" extra that start puts into the intent. initViews sets the title
 * and initData picks the adapter and loads page 1. Pull-down resets the page to 1 and pull-up
 * advances it; both call the loader for the current type. Each loader requests 10 rows, clears or
 * appends adapter data, and allows pull-up only after a full page. The shared page counter is
 * rolled back when a request cannot be sent or fails. In follow mode, confirming the per-row state
 * button calls changeFollow, which reloads from page 1.
 */
package com.telnetra.announce.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.telnetra.announce.R;
import com.telnetra.announce.adapter.AttentionAdapter;
import com.telnetra.announce.adapter.FansAdapter;
import com.telnetra.announce.base.BaseActivity;
import com.telnetra.announce.dialog.AlertDialog;
import com.telnetra.announce.entity.BaseResponse;
import com.telnetra.announce.entity.MyAttentionEntity;
import com.telnetra.announce.mine.MyHomePageActivity;
import com.telnetra.library.adapter.CommonAdapter;
import com.telnetra.library.net.HttpCallback;
import com.telnetra.library.net.JsonUtils;
import com.telnetra.library.pulltorefresh.PullToRefreshBase;
import com.telnetra.library.pulltorefresh.PullToRefreshListView;
import com.telnetra.library.screen.HttpUtils;
import com.telnetra.library.screen.NetworkUtil;
import com.telnetra.library.screen.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * OnRefreshListener2 gives separate pull-down and pull-up callbacks; initData registers this
 * activity for them.
 */
public class MyAttentionActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView> {
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.ivRight)
    ImageView ivRight;
    @Bind(R.id.lvResult)
    PullToRefreshListView lvResult;
    @Bind(R.id.tvTips)
    TextView tvTips;
    private AttentionAdapter attentionAdapter;
    /**
     * Holds the list handed to the adapter, and after each load it is reassigned to the page just
     * returned by the server.
     */
    private List<MyAttentionEntity.DataBean> attentionItems;
    private FansAdapter fansAdapter;
    /**
     * A 1-based page number sent with each list request. It is reset to 1 on pull-down and after a
     * successful follow change, and decremented again when a later page cannot be loaded.
     */
    private int page = 1;
    /**
     * "1" selects the follow list and "2" the fans list. Any other value leaves the title, the
     * adapter and the item listeners unset.
     */
    private String type;

    /**
     * The type must not be null, because initViews and initData call equals on it.
     */
    public static void start(Context context, String type) {
        Intent intent = new Intent(context, MyAttentionActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_announcement;
    }

    @Override
    public void initViews() {
        type = getIntent().getStringExtra("type");
        if (type.equals("1")) tvTitle.setText("我的关注");
        else if (type.equals("2")) tvTitle.setText("我的粉丝");
    }

    @Override
    public void initData() {
        if (type.equals("1")) {
            attentionItems = new ArrayList<>();
            attentionAdapter = new AttentionAdapter(activity, attentionItems);
            lvResult.setAdapter(attentionAdapter);

            // page is still 1 here, so the first request replaces the empty list.
            loadFollowList();

            // The tapped row opens that user's home page. List position 1 maps to adapter index 0
            // because of the header.
            lvResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // position 0 is the list header
                    if (position > 0)
                        MyHomePageActivity.start(activity, attentionAdapter.getData().get(position - 1).getId());
                }
            });

            // Here item is used directly as the adapter index, with no header offset. Tapping the
            // state button asks for confirmation before unfollowing.
            attentionAdapter.setOnViewClickListener(R.id.tvState, new CommonAdapter.OnViewClickListener() {
                @Override
                public void onViewClick(View v, View convertView, final Integer item, Object object) {
                    // The id is read when the button is tapped and captured, so the confirm
                    // handler acts on the row that was tapped.
                    final String id = attentionAdapter.getData().get(item).getId();
                    new AlertDialog(activity).builder()
                            .setMessage("确认取消关注")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    changeFollow(id);
                                }
                            }).setNegativeButton("取消", new View.OnClickListener() {
                        // The cancel handler is empty, so cancelling makes no request.
                        @Override
                        public void onClick(View v) {

                        }
                    }).show();
                }
            });
        } else if (type.equals("2")) {
            // Fans mode reuses the same item list and entity type as the follow list.
            attentionItems = new ArrayList<>();
            fansAdapter = new FansAdapter(activity, attentionItems);
            lvResult.setAdapter(fansAdapter);

            loadFansList();

            lvResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // position 0 is the list header
                    if (position > 0)
                        MyHomePageActivity.start(activity, fansAdapter.getData().get(position - 1).getId());
                }
            });
        }
        // The refresh listener is registered for every type, after the first load has been
        // started.
        lvResult.setOnRefreshListener(this);
    }

    @Override
    public void onResumeLoad() {

    }

    @Override
    public void releaseResources() {

    }

    /**
     * Toggles the follow state of the given user; a success code of 1 reloads the follow list from
     * page 1.
     */
    private void changeFollow(final String id) {
        // When offline this returns early with a toast; no loading indicator has been shown yet,
        // so there is nothing to dismiss.
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            ToastUtil.show(activity, "当前网络不给力，请稍后再试");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("user_id", id);
        HttpUtils.request("http://api.example/home/user/followChange", params, new HttpCallback() {
            @Override
            public void onSuccess(String json) {
                BaseResponse baseResponse = JsonUtils.fromJson(json, BaseResponse.class);
                if (baseResponse != null) {
                    // For this endpoint code 1 means success, unlike the list endpoints, where 0
                    // carries data. The server's message is toasted for any parsed response.
                    if (baseResponse.getCode() == 1) {
                        // Reloads from page 1 so the list is rebuilt rather than appended to.
                        page = 1;
                        loadFollowList();
                    }
                    ToastUtil.show(activity, baseResponse.getMsg());
                }
            }

            @Override
            public void onFailure(Exception e) {
                // On failure the loading indicator is dismissed, with no toast and no reload.
                helper.dismissLoading();
            }
        });
    }

    /**
     * Requests the follow list for the current page, 10 rows per page, and updates the adapter,
     * the pull mode and the empty-tips view.
     */
    private void loadFollowList() {
        // When offline the refresh indicator is stopped and the page is rolled back, so a later
        // pull-up asks for the same page again. For example, a pull-up from 2 to 3 returns to 2.
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            ToastUtil.show(activity, "当前网络不给力，请稍后再试");
            lvResult.onRefreshComplete();
            if (page > 1) page--;
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("size", "10");
        HttpUtils.request("http://api.example/home/user/getFollowList", params, new HttpCallback() {
            @Override
            public void onSuccess(String json) {
                // The refresh indicator is stopped before parsing, so it ends even when the
                // response cannot be parsed.
                lvResult.onRefreshComplete();
                helper.dismissLoading();
                MyAttentionEntity myAttentionEntity = JsonUtils.fromJson(json, MyAttentionEntity.class);
                if (myAttentionEntity != null) {
                    if (myAttentionEntity.getCode() == 0) {
                        // Page 1 replaces the adapter contents; later pages are appended.
                        if (page == 1)
                            attentionAdapter.clear();
                        attentionItems = myAttentionEntity.getData();
                        attentionAdapter.addData(attentionItems);
                        attentionAdapter.notifyDataSetChanged();
                        // A short page is taken as the last one. For example, 7 rows allow only
                        // pull-down, while exactly 10 rows still allow pull-up, and the next
                        // request then gets code 1.
                        if (attentionItems.size() < 10)
                            lvResult.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        else
                            lvResult.setMode(PullToRefreshBase.Mode.BOTH);
                        tvTips.setVisibility(View.GONE);
                        lvResult.setVisibility(View.VISIBLE);
                    } else if (myAttentionEntity.getCode() == 1 && page > 1) {
                        lvResult.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    } else if (myAttentionEntity.getCode() == 1) {
                        attentionAdapter.clear();
                        tvTips.setVisibility(View.VISIBLE);
                        lvResult.setVisibility(View.GONE);
                    } else lvResult.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }
            }

            @Override
            public void onFailure(Exception e) {
                // A failed request undoes the page advance made by onPullUpToRefresh.
                lvResult.onRefreshComplete();
                if (page > 1) page--;
                helper.dismissLoading();
                ToastUtil.show(activity, "当前网络不给力，请稍后再试");
            }
        });
    }

    /**
     * Mirrors loadFollowList for the fans endpoint and fansAdapter, with the same page size, code
     * meanings and page rollback.
     */
    private void loadFansList() {
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            ToastUtil.show(activity, "当前网络不给力，请稍后再试");
            lvResult.onRefreshComplete();
            if (page > 1) page--;
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("size", "10");
        HttpUtils.request("http://api.example/home/user/getFansList", params, new HttpCallback() {
            @Override
            public void onSuccess(String json) {
                lvResult.onRefreshComplete();
                helper.dismissLoading();
                MyAttentionEntity myAttentionEntity = JsonUtils.fromJson(json, MyAttentionEntity.class);
                if (myAttentionEntity != null) {
                    if (myAttentionEntity.getCode() == 0) {
                        if (page == 1)
                            fansAdapter.clear();
                        attentionItems = myAttentionEntity.getData();
                        fansAdapter.addData(attentionItems);
                        fansAdapter.notifyDataSetChanged();
                        if (attentionItems.size() < 10)
                            lvResult.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        else
                            lvResult.setMode(PullToRefreshBase.Mode.BOTH);
                        tvTips.setVisibility(View.GONE);
                        lvResult.setVisibility(View.VISIBLE);
                    } else if (myAttentionEntity.getCode() == 1 && page > 1) {
                        lvResult.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    } else if (myAttentionEntity.getCode() == 1) {
                        fansAdapter.clear();
                        tvTips.setVisibility(View.VISIBLE);
                        lvResult.setVisibility(View.GONE);
                    } else lvResult.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }
            }

            @Override
            public void onFailure(Exception e) {
                lvResult.onRefreshComplete();
                if (page > 1) page--;
                helper.dismissLoading();
                ToastUtil.show(activity, "当前网络不给力，请稍后再试");
            }
        });

    }

    /**
     * ButterKnife routes the back button here through the ViewBinder, and it closes the screen.
     */
    @OnClick({R.id.ivLeft})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Resetting to 1 makes the loader clear the adapter before adding the new first page.
        page = 1;
        if (type.equals("1")) loadFollowList();
        else if (type.equals("2")) loadFansList();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The page is advanced before the request and is rolled back if the request fails or is
        // skipped for lack of network.
        page++;
        if (type.equals("1")) loadFollowList();
        else if (type.equals("2")) loadFansList();
    }
}
