/*
 * Lists the user's daily tasks and their point total. initViews sets up a one-column list, then
 * requests the total under code 1 and the task list under code 2. Replies reach onRequestSuccess,
 * which writes the total into tv_point or loads the tasks into the list. Tapping a task either
 * jumps to a page chosen by its title or claims its points under code 3. A claim reply triggers a
 * fresh code 1 request so the shown total updates. The detail link jumps with code 52.
 */
package com.telnetra.announce.mine;

import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.taobao.uikit.feature.view.TRecyclerView;
import com.telnetra.announce.MApplication;
import com.telnetra.announce.R;
import com.telnetra.announce.mine.adapter.DailyTasksAdapter;
import com.telnetra.announce.mine.presenter.MinePresenter;
import com.telnetra.announce.mine.entity.DailyTasksEntity;
import com.telnetra.announce.mine.entity.PointTotalEntity;

import frame.activity.BaseTitleActivity;
import frame.jump.JumpManager;
import frame.mvp.presenter.MvpPresenter;
import frame.mvp.view.MvpView;
import frame.util.toast.ToastUtil;
import frame.view.list.DividerItemDecoration;
import frame.view.list.ListConfig;
import frame.view.list.ListController;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DailyTasksActivity extends BaseTitleActivity implements DailyTasksAdapter.OnItemClickListener, MvpView {

    @Bind(R.id.tv_point)
    TextView tv_point;

    @Bind(R.id.tr_list)
    TRecyclerView tr_list;
    /**
     * Holds the tasks adapter; onItemClick reads tasks back from it by position.
     */
    private ListController taskList;
    /**
     * Starts at 1 and goes up by one on each task list reply that is a List.
     */
    private int page = 1;

    PointTotalEntity pointTotal;

    @Override
    protected MvpPresenter createPresenter() {
        return newPresenter();
    }

    protected MinePresenter newPresenter() {
        return new MinePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_task);

    }

    @Override
    public void initTitle() {
        setTitleText("每日任务");
    }

    @Override
    public int getTitleStyle() {
        return MODE_BACK;
    }

    @Override
    public void initViews() {

        // One span, so the staggered grid acts as a single vertical list.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        tr_list.addItemDecoration(new DividerItemDecoration(this, 1, getResources().getDrawable(R.drawable.list_divider_h10_f8)));
        DailyTasksAdapter tasksAdapter = new DailyTasksAdapter(this);
        // Registering this activity lets the adapter call onItemClick with the tapped view and its
        // position.
        tasksAdapter.setOnItemClickListener(this);
        taskList = new ListController();
        taskList.init();
        ListConfig listConfig = new ListConfig.ListConfigBuilder<>()
                .adapter(tasksAdapter)
                .recyclerView(tr_list)
                .layoutManager(staggeredGridLayoutManager).build();
        taskList.setConfig(listConfig);


        // Code 1 fetches the point total and code 2 the task list; code 3 is the claim reply.
        // onRequestSuccess relies on these numbers.
        Map<String, String> params = new HashMap<>();
        params.put("usercode", MApplication.sharedPreferences.getString("usercode", ""));
        newPresenter().getPointTotal(params, 1);
        Map<String, String> params1 = new HashMap<>();
        params1.put("usercode", MApplication.sharedPreferences.getString("usercode", ""));
        newPresenter().getDailyTasks(params1, 2);
    }


    @OnClick({R.id.tv_detail})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_detail:
                JumpManager.getInstance().jump(52, null, null);
                break;
        }
    }

    @Override
    public void onRequestFailed(int evCode) {

    }

    @Override
    public void onRequestError(int evCode) {

    }

    @Override
    public void onRequestSuccess(Object object, int evCode) {

        switch (evCode) {
            case 1:
                pointTotal = (PointTotalEntity) object;
                tv_point.setText(pointTotal.getTotal());
                break;
            case 2:
                // A reply that is not a List is ignored, leaving both the list and page unchanged.
                if (object instanceof List) {
                    List list = (List) object;
                    taskList.setData(list);
                    page++;
                }
                break;
            case 3:
                // A claim reply refreshes the total with a new code 1 request rather than
                // adjusting the shown value locally.
                ToastUtil.show("领取成功");
                Map<String, String> params = new HashMap<>();
                params.put("usercode", MApplication.sharedPreferences.getString("usercode", ""));
                newPresenter().getPointTotal(params, 1);
                break;

        }
    }

    @Override
    public void onItemClick(View view, int position) {

        // position indexes the adapter's current data list, so it must match the row that was
        // tapped.
        DailyTasksEntity entity =  (DailyTasksEntity) taskList.getAdapter().getDataList().get(position);
        // type "1": open the page for the task; type "2": claim the reward
        if ("1".equals(entity.getType())) {
            // Titles that match none of the three cases do nothing. Codes 40, 41 and 54 are passed
            // to JumpManager unchanged.
            if ("通告".equals(entity.getActivityTitle())) {
                JumpManager.getInstance().jump(40, null, null);
            } else  if ("动态".equals(entity.getActivityTitle())) {
                JumpManager.getInstance().jump(41, null, null);
            } else if ("申请艺人".equals(entity.getActivityTitle())) {
                JumpManager.getInstance().jump(54, null, null);
            }
        } else if ("2".equals(entity.getType())) {
            // The clicked view is cast to Button and greyed before the claim is sent, so it
            // changes even if the request later fails.
            Button button = (Button)view;
            button.setBackgroundResource(R.drawable.shape_gray_botton);
            Map<String, String> params = new HashMap<>();
            params.put("usercode", MApplication.sharedPreferences.getString("usercode", ""));
            params.put("activityCode", entity.getActivityCode());
            newPresenter().receiveTaskPoints(params, 3);
        }
    }
}
