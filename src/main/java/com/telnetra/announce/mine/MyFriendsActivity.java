/*
 * Shows the user's friends sorted by the first letter of the pinyin of each name. A letter sidebar
 * jumps through the list, a tap opens a private chat, and a long press deletes the friend after
 * confirmation. The list is fetched from the server into friendList. refreshList then rebuilds
 * displayList from it through buildDisplayList, sorts it, and installs a new adapter and
 * listeners. A RefreshEvent received over EventBus, such as the one posted after a friend request
 * is handled, triggers the same fetch again.
 */
package com.telnetra.announce.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.telnetra.announce.R;
import com.telnetra.announce.adapter.MyFriendAdapter;
import com.telnetra.announce.city.PinyinHelper;
import com.telnetra.announce.city.SidebarView;
import com.telnetra.announce.dialog.AlertDialog;
import com.telnetra.announce.entity.BaseResponse;
import com.telnetra.announce.entity.MyFriendEntity;
import com.telnetra.announce.event.RefreshEvent;
import com.telnetra.library.http.HttpCallback;
import com.telnetra.library.http.JsonUtils;
import com.telnetra.library.screen.HttpUtils;
import com.telnetra.library.screen.NetworkUtil;
import com.telnetra.library.screen.ToastUtil;

import de.greenrobot.event.EventBus;

import frame.activity.BaseTitleActivity;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class MyFriendsActivity extends BaseTitleActivity {

    @Bind(R.id.layout_locate)
    LinearLayout layoutLocate;
    @Bind(R.id.mlistView)
    ListView mlistView;
    @Bind(R.id.textView_dialog)
    TextView textViewDialog;
    @Bind(R.id.sidebarView_main)
    SidebarView sidebarViewMain;
    @Bind(R.id.tv_located_city)
    TextView tvLocatedCity;
    private MyFriendAdapter adapter;
    /**
     * The sorted rows built by refreshList and handed to the adapter; the click handlers read rows
     * from it by list position.
     */
    private List<MyFriendEntity.DataBean> displayList = null;
    /**
     * Raw server data, replaced on each successful fetch; buildDisplayList only reads it.
     */
    private List<MyFriendEntity.DataBean> friendList = new ArrayList<>();

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyFriendsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_city);
    }

    @Override
    public int getTitleBarType() {
        return MODE_BACK;
    }

    @Override
    public void setupTitle() {
        super.setupTitle();
        setTitleText("我的好友");
    }

    @Override
    public void initView() {
        layoutLocate.setVisibility(View.GONE);
        // Registration here is paired with unregister in onDestroy; while registered, EventBus
        // calls onEventMainThread on the main thread for each posted RefreshEvent.
        EventBus.getDefault().register(this);
        loadFriends();
    }

    private void loadFriends() {
        if (!NetworkUtil.isConnected(this)) {
            ToastUtil.show(this, "当前网络不给力，请稍后再试");
        } else {
            // The request carries no parameters. An offline or failing request leaves the current
            // list as it is, and a null parse result is ignored.
            HttpUtils.request("http://api.example/home/Friends/getFriendList", new HashMap<String, String>(), new HttpCallback() {
                @Override
                public void onSuccess(String json) {
                    MyFriendEntity response = JsonUtils.fromJson(json, MyFriendEntity.class);
                    if (response != null) {
                        friendList = response.getData();
                        refreshList();
                    }
                }

                @Override
                public void onError(Exception e) {

                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(RefreshEvent event) {
        //查询最新好友列表
        if (event.isRefresh()) {
            loadFriends();
        }
    }

    /**
     * Runs after each successful fetch and rebuilds everything from friendList, so a new adapter
     * and new listeners replace those of any earlier call.
     */
    public void refreshList() {
        sidebarViewMain.setTextView(textViewDialog);
        displayList = new ArrayList<>();
        displayList = buildDisplayList();
        // Any "#" name sorts after every letter. Two names with the same index letter, "#"
        // included, compare as equal.
        Collections.sort(displayList, new Comparator<MyFriendEntity.DataBean>() {
            @Override
            public int compare(MyFriendEntity.DataBean lhs, MyFriendEntity.DataBean rhs) {
                if (lhs.getFirstLetter().equals(rhs.getFirstLetter())) {
                    return 0;
                } else if (lhs.getFirstLetter().equals("#")) {
                    return 1;
                } else if (rhs.getFirstLetter().equals("#")) {
                    return -1;
                } else {
                    // Letters other than "#" compare alphabetically, so "B" sorts before "D";
                    // because Collections.sort is stable, friends with the same letter keep the
                    // server's order.
                    return lhs.getFirstLetter().compareTo(rhs.getFirstLetter());
                }
            }
        });
        adapter = new MyFriendAdapter(this, displayList);
        mlistView.setAdapter(adapter);
        mlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chat opens with the friend's user id and name only when RongIM has an
                // instance, but the screen finishes either way.
                if (RongIM.getInstance() != null)
                    RongIM.getInstance().startPrivateChat(MyFriendsActivity.this, displayList.get(position).getUser_id(), displayList.get(position).getName());
                finish();
            }
        });
        mlistView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // The position is captured when the row is long-pressed and used later, when the
                // user confirms.
                new AlertDialog(MyFriendsActivity.this).build().setTitle("确认删除该好友")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                deleteFriend(displayList.get(position).getUser_id(), position);
                            }
                        })
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).show();

                // Returning true consumes the long press, so the item click handler does not also
                // open a chat.
                return true;
            }
        });
        sidebarViewMain.setOnLetterClickedListener(new SidebarView.OnLetterClickedListener() {
            @Override
            public void onLetterClicked(String s) {
                // The sidebar passes the letter as a string; its first character is looked up as
                // an adapter section, and the list jumps to that row.
                int position = adapter.getPositionForSection(s.charAt(0));
                mlistView.setSelection(position);
            }
        });
    }

    /**
     * Sends the friend's user id; only code 100 counts as success, after which the row at the
     * captured position is removed from the adapter. Any other code shows a retry toast, and
     * offline or failed requests remove nothing.
     */
    private void deleteFriend(String user_id, final int position) {
        if (!NetworkUtil.isConnected(this)) {
            ToastUtil.show(this, "当前网络不可用，请稍后再试");
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("friend_id", user_id);
            HttpUtils.request("http://api.example/home/Friends/deleteFriend", params, new HttpCallback() {
                @Override
                public void onSuccess(String json) {
                    BaseResponse response = JsonUtils.fromJson(json, BaseResponse.class);
                    if (response != null) {
                        if (response.getCode() == 100) {
                            ToastUtil.show(MyFriendsActivity.this, "删除成功");
                            adapter.removeItem(position);
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.show(MyFriendsActivity.this, "网络不佳，请重试");
                        }
                    }
                }

                @Override
                public void onError(Exception e) {

                }
            });
        }
    }


    /**
     * Copies the name, head_url and user_id of each friend into a new bean and adds the index
     * letter. That letter is the first character of the name's pinyin, upper-cased, if it is A to
     * Z, and "#" otherwise. A pinyin starting with "w" gives "W"; one starting with a digit gives
     * "#". A null friendList yields an empty list.
     */
    private List<MyFriendEntity.DataBean> buildDisplayList() {
        getResources().getStringArray(R.array.arrUsernames);
        List<MyFriendEntity.DataBean> beans = new ArrayList<>();
        if (friendList != null) {
            for (int i = 0; i < friendList.size(); i++) {
                MyFriendEntity.DataBean dataBean = new MyFriendEntity.DataBean();
                String pinyin = PinyinHelper.getInstance().getPinyin(friendList.get(i).getName())
                        .substring(0, 1).toUpperCase();
                if (pinyin.matches("[A-Z]")) {
                    dataBean.setFirstLetter(pinyin);
                } else {
                    dataBean.setFirstLetter("#");
                }
                dataBean.setName(friendList.get(i).getName());
                dataBean.setHead_url(friendList.get(i).getHead_url());
                dataBean.setUser_id(friendList.get(i).getUser_id());
                beans.add(dataBean);
            }
        }
        return beans;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            // tvRight opens the friend-request screen, while ivLeft closes this one.
            case R.id.tvRight:
                MyFriendApplyActivity.start(this);
                break;
        }
    }
}
