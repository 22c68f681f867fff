/*
 * Shows one user's home page: a pull-to-refresh list of that user's posts under a header showing
 * their profile. start passes the user id as the "id" extra, and initData reads it and sends it
 * with both requests. initData builds the adapter and header, then loads the profile and page 1 of
 * posts; later resumes reload only the profile. Pull-down resets page to 1 and pull-up advances
 * it, and loadDynamics replaces rows on page 1 and appends them on later pages.
 */
package com.telnetra.announce.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.telnetra.announce.R;
import com.telnetra.announce.activity.ShowPhotoActivity;
import com.telnetra.announce.adapter.DynamicsAdapter;
import com.telnetra.announce.base.BaseActivity;
import com.telnetra.announce.entity.DynamicsEntity;
import com.telnetra.announce.entity.UserEntity;
import com.telnetra.announce.utils.image.ImageLoader;
import com.telnetra.library.adapter.BaseListAdapter;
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
 * 个人主页
 */
public class MyHomePageActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView> {
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.lvResult)
    PullToRefreshListView lvResult;
    private DynamicsAdapter adapter;
    /**
     * Starts as the list handed to the adapter, then points to each response's post list after a
     * load succeeds.
     */
    private List<DynamicsEntity.DataBean> dynamics;
    private String userId;
    private ImageView headView;
    private TextView attentionView;
    private TextView fansView;
    private TextView nameView;
    private TextView sexView;
    private TextView ageView;
    private TextView jobView;
    private TextView introView;
    /**
     * One-based page of posts fetched ten at a time; page 1 replaces the shown rows and higher
     * pages append.
     */
    private int page = 1;
    /**
     * View ids of the nine photo slots in a post row; an id's position in this array is the slot
     * index passed to bindPhotoClick.
     */
    private int[] photoIds = new int[]{
            R.id.img1, R.id.img2, R.id.img3, R.id.img4, R.id.img5,
            R.id.img6, R.id.img7, R.id.img8, R.id.img9};
    private ArrayList<String> photoUrls = new ArrayList<>();
    private boolean firstLoad = true;

    public static void start(Context context, String userId) {
        Intent intent = new Intent(context, MyHomePageActivity.class);
        intent.putExtra("id", userId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_home_page;
    }

    @Override
    public void initViews() {
        tvTitle.setText("个人主页");
    }

    @Override
    public void initData() {
        userId = getIntent().getStringExtra("id");
        dynamics = new ArrayList<>();
        adapter = new DynamicsAdapter(activity, dynamics);
        lvResult.setAdapter(adapter);
        lvResult.setOnRefreshListener(this);

        // The profile is added as a list header row, so it scrolls together with the posts.
        View view = View.inflate(activity, R.layout.activity_my_home_page_header, null);
        lvResult.getRefreshableView().addHeaderView(view);

        LinearLayout button = (LinearLayout) view.findViewById(R.id.llytAlter);
        LinearLayout llytLove = (LinearLayout) view.findViewById(R.id.llytGuanzhu);
        headView = (ImageView) view.findViewById(R.id.ivMyHead);
        attentionView = (TextView) view.findViewById(R.id.tvMyAttention);
        fansView = (TextView) view.findViewById(R.id.tvFans);
        nameView = (TextView) view.findViewById(R.id.tvMyName);
        sexView = (TextView) view.findViewById(R.id.tvMySex);
        ageView = (TextView) view.findViewById(R.id.tvMyAge);
        jobView = (TextView) view.findViewById(R.id.tvMyWork);
        introView = (TextView) view.findViewById(R.id.tvMyDetail);

        // The follow row only shows a toast; no request is sent.
        llytLove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.show(activity, "已关注");
            }
        });

        lvResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        loadUserInfo();
        loadDynamics();
    }

    @Override
    public void onResumeLoad() {
        // the first call follows initData, which already loaded the user info
        if (firstLoad)
            firstLoad = false;
        else
            loadUserInfo();
    }

    private void clearState() {

    }

    @Override
    public void releaseResources() {

    }

    /**
     * Fetches the profile for userId and fills the header views when the response code is 0. With
     * no connection it returns without a request or a message, and any other code or unparsable
     * response leaves the header unchanged.
     */
    private void loadUserInfo() {
        if (NetworkUtil.isConnected(activity)) {
            Map<String, String> params = new HashMap<>();
            params.put("user_id", userId);
            HttpUtils.request("http://api.example/home/user/getSelfInfo", params, new HttpCallback() {
                @Override
                public void onSuccess(String response) {
                    UserEntity user = JsonUtils.parse(response, UserEntity.class);
                    if (user != null && user.getCode() == 0) {
                        ImageLoader.loadAvatar(activity,user.getData().getHead_url(), headView);
                        nameView.setText(user.getData().getName());
                        attentionView.setText("关注 " + user.getData().getFollow());
                        fansView.setText("粉丝 " + user.getData().getFans());
                        sexView.setText(user.getData().getSex());
                        ageView.setText(user.getData().getAge());
                        jobView.setText(user.getData().getJob());
                        introView.setText(user.getData().getIntro());
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    ToastUtil.show(activity, "请求超时");
                }
            });
        }
    }

    private void loadDynamics() {
        // Without a connection no request is made, the refresh spinner is stopped and a page
        // advanced by pull-up is stepped back: page 3 returns to 2, while page 1 stays 1.
        if (!NetworkUtil.isConnected(activity)) {
            ToastUtil.show(activity, "当前网络不给力，请稍后再试");
            lvResult.onRefreshComplete();
            if (page > 1)
                page--;
        } else {
            Map params = new HashMap<>();
            params.put("user_id", userId);
            params.put("page", page + "");
            params.put("size", "10");
            HttpUtils.request("http://api.example/home/Circle/getSomeoneList", params, new HttpCallback() {
                @Override
                public void onSuccess(String response) {
                    // The spinner is stopped and helper is dismissed before parsing, so both
                    // happen even when the response cannot be parsed.
                    lvResult.onRefreshComplete();
                    helper.dismiss();
                    DynamicsEntity entity = JsonUtils.parse(response, DynamicsEntity.class);
                    if (entity != null) {
                        if (entity.getCode() == 0) {
                            // Page 1 is a fresh load, so the old rows are dropped before the new
                            // ones are added.
                            if (page == 1)
                                adapter.clearData();

                            dynamics = entity.getData();
                            adapter.addData(dynamics);
                            adapter.notifyDataSetChanged();

                            // A short page means no more posts: 7 rows allows only pull-down,
                            // while a full page of 10 also enables pull-up for the next page.
                            if (dynamics.size() < 10)
                                lvResult.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                            else
                                lvResult.setMode(PullToRefreshBase.Mode.BOTH);
                            lvResult.setVisibility(View.VISIBLE);
                        } else if (entity.getCode() == 1) {
                            // Code 1 empties the list but leaves the pull mode as it was.
                            adapter.clearData();
                        } else {
                            // Any other code turns off pull-up, so no further page is requested.
                            lvResult.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        }
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    lvResult.onRefreshComplete();
                    helper.dismiss();
                    // Rolls back the page advanced by pull-up, so the next pull-up asks for the
                    // same page again; rows already shown stay.
                    if (page > 1)
                        page--;
                }
            });
            // Registers a click handler on each of the nine photo slots with its slot index; this
            // runs each time a request is started.
            for (int i = 0; i < 9; i++)
                bindPhotoClick(photoIds[i], i);
        }
    }

    /**
     * index is the photo's slot in the row (0–8). The viewer opens at that slot's photo; with four
     * photos the third slot is skipped (DynamicsAdapter), so slots 3 and 4 hold photos 2 and 3.
     */
    private void bindPhotoClick(Integer id, final int index) {
        // position is the row's index in the adapter data and selects the post whose photo was
        // clicked.
        adapter.addViewClickListener(id, new BaseListAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, View convertView, Integer position, Object info) {
                DynamicsEntity.DataBean dataBean = (DynamicsEntity.DataBean) adapter.getData().get(position);
                // The index shift applies only when the post has exactly 4 photos; with 9 photos,
                // slot 5 opens the viewer at index 5, and with 4 photos slots 0 to 2 open
                // unchanged.
                ShowPhotoActivity.start(activity, collectPhotoUrls(dataBean), dataBean.getPhotoUrl().size() == 4 && index > 2 ? index - 1 : index);
            }
        });
    }

    /**
     * Returns the shared photoUrls list, cleared and refilled with the post's photo URLs in order,
     * so each call replaces the contents an earlier call returned.
     */
    public ArrayList<String> collectPhotoUrls(DynamicsEntity.DataBean dynamic) {
        photoUrls.clear();
        for (int i = 0; i < dynamic.getPhotoUrl().size(); i++)
            photoUrls.add(dynamic.getPhotoUrl().get(i).getPhoto_url());
        return photoUrls;
    }


    @OnClick(R.id.ivLeft)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivLeft:
                finish();
                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-down always restarts from page 1, so the success path clears the old rows.
        page = 1;
        loadDynamics();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The page is advanced before the request and is rolled back if the request fails.
        page++;
        loadDynamics();
    }
}
