/*
 * Shows a paged list of orders from the getSelfOrder endpoint in a pull-to-refresh list. initData
 * builds the list and adapter, registers this activity as the refresh listener and loads page 1.
 * Pull-down resets pageNo to 1 and pull-up increments it before calling loadAnnouncements, which
 * steps the increment back when there is no network or the request fails. The response code
 * decides whether rows are replaced, appended or swapped for the tips view, and whether pull-up
 * stays available. Each row's call button opens the dialer after a confirmation, and its chat
 * button opens a private chat with that row's user.
 */
package com.telnetra.announce.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.telnetra.announce.R;
import com.telnetra.announce.adapter.AnnouncementStatusAdapter;
import com.telnetra.announce.base.BaseActivity;
import com.telnetra.announce.dialog.AlertDialog;
import com.telnetra.announce.entity.MyAnnouncementEntity;
import com.telnetra.library.adapter.BaseListAdapter;
import com.telnetra.library.http.HttpCallback;
import com.telnetra.library.http.JsonUtils;
import com.telnetra.library.pulltorefresh.PullToRefreshBase;
import com.telnetra.library.pulltorefresh.PullToRefreshListView;
import com.telnetra.library.screen.HttpUtils;
import com.telnetra.library.screen.NetworkUtil;
import com.telnetra.library.screen.ToastUtil;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyMaiAnnouncementActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView> {
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.ivRight)
    ImageView ivRight;
    @Bind(R.id.lvResult)
    PullToRefreshListView lvResult;
    @Bind(R.id.tvTips)
    TextView tvTips;

    /**
     * Starts as the list handed to the adapter. After each successful load it is reassigned to the
     * page just received and then used only for that page's size, so it stops being the list the
     * adapter shows.
     */
    private List<MyAnnouncementEntity.DataBean> announcements;
    private AnnouncementStatusAdapter adapter;
    /**
     * 1-based page number sent as "page". A failed or skipped request steps it back only while it
     * is above 1, so it never drops below 1.
     */
    private int pageNo = 1;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyMaiAnnouncementActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_announcement;
    }

    @Override
    public void initViews() {
        tvTitle.setText("通告订单");
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.icon_share);
    }

    @Override
    public void initData() {
        // The dialog shown here is dismissed on every exit path of loadAnnouncements: no network,
        // success and failure.
        helper.showLoading(activity,"正在加载");
        announcements = new ArrayList<>();
        adapter = new AnnouncementStatusAdapter(activity, announcements);
        lvResult.setAdapter(adapter);
        lvResult.setOnRefreshListener(this);
        loadAnnouncements();

        lvResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        adapter.setOnItemChildClickListener(R.id.tvCall, new BaseListAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View convertView, View v, Integer position, Object data) {
                // position indexes the adapter's own data list, not the announcements field, which
                // after a load holds only the latest page.
                final String phone = adapter.getDataList().get(position).getPhone_num();
                if (!TextUtils.isEmpty(phone)) {
                    // The dialer opens only after the user confirms, and ACTION_DIAL only prefills
                    // the number without placing the call.
                    new AlertDialog(activity).builder().setTitle("是否拨打电话").setMsg(phone).setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                            startActivity(intent);
                        }
                    }).setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }).show();
                } else {
                    ToastUtil.show(activity, "该用户未留下电话号码");
                }
            }
        });
        adapter.setOnItemChildClickListener(R.id.tvChat, new BaseListAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View convertView, View v, Integer position, Object data) {
                // The row's user id is the chat target and its name is the title; when RongIM has
                // no instance, the tap does nothing.
                if (RongIM.getInstance() != null) {
                    RongIM.getInstance().startPrivateChat(activity, adapter.getDataList().get(position).getUser_id(), adapter.getDataList().get(position).getName());
                }
            }
        });
    }

    @Override
    public void onResumeLoad() {

    }

    @Override
    public void releaseResources() {

    }


    private void loadAnnouncements() {
        // Without a network the request is skipped, so the loading dialog and the list's refresh
        // indicator are dismissed here and any pull-up increment is undone.
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            ToastUtil.show(activity, "当前网络不给力，请稍后再试");
            helper.dismissLoading();
            lvResult.onRefreshComplete();
            if (pageNo > 1) {
                pageNo--;
            }
            return;
        }
        // Example: after two pull-ups from page 1 the request carries role=1, page=3, size=10. The
        // size must agree with the 10 used in the full-page check in onSuccess.
        Map<String, String> params = new HashMap<>();
        params.put("role", "1");
        params.put("page", pageNo + "");
        params.put("size", "10");

        HttpUtils.request("http://api.example/home/Order/getSelfOrder", params, new HttpCallback() {
            @Override
            public void onSuccess(String json) {
                helper.dismissLoading();
                lvResult.onRefreshComplete();
                MyAnnouncementEntity announcementEntity = JsonUtils.fromJson(json, MyAnnouncementEntity.class);
                // When fromJson yields null, only the dialog and the refresh indicator are
                // cleared; rows, mode and pageNo keep their values.
                if (announcementEntity != null) {
                    if (announcementEntity.getCode() == 0) {
                        // Only page 1 replaces what is shown; later pages are appended after the
                        // rows already loaded.
                        if (pageNo == 1) {
                            adapter.clearData();
                        }
                        announcements = announcementEntity.getData();
                        adapter.addData(announcements);
                        adapter.notifyDataSetChanged();
                        // 不足一页时只保留下拉刷新
                        if (announcements.size() < 10) {
                            lvResult.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        } else {
                            // A page of 10 or more rows re-enables pull-up, so a refresh that
                            // returns a full first page restores pull-up after an earlier short
                            // page turned it off.
                            lvResult.setMode(PullToRefreshBase.Mode.BOTH);
                        }
                        tvTips.setVisibility(View.GONE);
                        lvResult.setVisibility(View.VISIBLE);
                    } else if (announcementEntity.getCode() == 1 && pageNo > 1) {
                        lvResult.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    } else if (announcementEntity.getCode() == 1) {
                        // Code 1 on page 1 means "no orders": the list is emptied and hidden and the
                        // tips view is shown in its place. On a later page it only ends pull-up.
                        adapter.clearData();
                        tvTips.setVisibility(View.VISIBLE);
                        lvResult.setVisibility(View.GONE);
                    } else {
                        // Any other code turns off pull-up and leaves the rows, the tips view and
                        // pageNo unchanged.
                        lvResult.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    }
                }
            }

            @Override
            public void onFailure(Exception ex) {
                // On failure the refresh indicator is completed and any pull-up increment of
                // pageNo is undone.
                helper.dismissLoading();
                lvResult.onRefreshComplete();
                if (pageNo > 1) {
                    pageNo--;
                }
            }
        });
    }

    @OnClick({R.id.ivLeft, R.id.ivRight})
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
        // Resetting to 1 makes onSuccess clear the adapter before adding the new first page.
        pageNo = 1;
        loadAnnouncements();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The increment comes first so the request names the next page. loadAnnouncements undoes
        // it if the request is skipped or fails.
        pageNo++;
        loadAnnouncements();
    }
}
