/*
 * Shows one moment at the top of a paged comment list, where the user can comment or reply, delete
 * a comment, delete the moment and praise it. The moment comes from the "data" extra in initView
 * and must be set before the header is built, since the header and every request read it. Each
 * action checks the network, builds a string map and sends it through a new DynamicsPresenter with
 * its own request code: 1 loads comments, 2 adds one, 3 deletes one, 4 deletes the moment and 5
 * praises. onResult dispatches on that code; it reloads comments after changes and posts
 * "update_dynamic_list" so other screens can refresh.
 */
package com.telnetra.announce.dynamic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.taobao.uikit.feature.view.TRecyclerView;
import com.telnetra.announce.MApplication;
import com.telnetra.announce.R;
import com.telnetra.announce.activity.ShowPhotoActivity;
import com.telnetra.announce.base.view.PtrMaterialFrameLayout;
import com.telnetra.announce.dynamic.adapter.DynamicsCommentListAdapter;
import com.telnetra.announce.dynamic.presenter.DynamicsPresenter;
import com.telnetra.announce.dynamic.entity.DynamicCommentEntity;
import com.telnetra.announce.dynamic.entity.DynamicsEntity;
import com.telnetra.announce.dynamic.view.DynamicsDtlHeaderView;
import com.telnetra.announce.util.display.DensityUtil;
import com.telnetra.announce.mine.ArtistDetailActivity;
import com.telnetra.library.screen.NetworkUtil;
import com.telnetra.library.screen.ToastUtil;

import frame.activity.BaseTitleActivity;
import frame.mvp.presenter.BasePresenter;
import frame.mvp.view.MvpView;
import frame.view.recycler.DividerItemDecoration;
import frame.view.recycler.ListLoadHelper;
import frame.view.recycler.ListViewManager;
import frame.view.recycler.RecyclerConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DynamicDeatailActivity extends BaseTitleActivity implements DynamicsCommentListAdapter.OnCommentItemListener, MvpView, ListViewManager.PageListener, ListViewManager.StateListener, DynamicsDtlHeaderView.DetailActionListener {

    @Bind(R.id.tr_comment_list)
    TRecyclerView trCommentList;
    @Bind(R.id.ptr_home_material_style_ptr_frame)
    PtrMaterialFrameLayout ptrHomeMaterialStylePtrFrame;
    @Bind(R.id.etComment)
    EditText etComment;
    @Bind(R.id.tvSend)
    Button tvSend;
    private ListViewManager listManager;
    private Activity activity;
    private ArrayList<String> photoUrls = new ArrayList<>();

    TextView nameView;
    TextView timeView;

    private DynamicsDtlHeaderView headerView;

    /**
     * Trimmed text of the last send attempt; sendComment sets it before validating.
     */
    private String commentText = "";

    private int pendingRequest;
    /**
     * Author the next comment replies to. onCommentClick sets it, sendComment sends it as
     * targetUsercode, and it is reset to empty after a comment posts.
     */
    private String replyTargetUsercode = "";
    /**
     * Next comment page to request. onRefresh and the code 2 and 3 results reset it to 1, and each
     * page result raises it by one.
     */
    private int page = 1;
    private int lastLoadedCount;
    private boolean canLoadMore = true;

    /**
     * Set from the intent in initView; deleteComment, deleteMoment, sendComment, loadComments and
     * onClickAvatar read it.
     */
    DynamicsEntity.MomentsInfoBean moment;

    /**
     * Stores the moment under "data". initView reads that extra back as a MomentsInfoBean, so the
     * two types must match.
     */
    public static void start(Context context, DynamicsEntity.MomentsInfoBean moment) {
        Intent intent = new Intent(context, DynamicDeatailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", moment);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Returns a new DynamicsPresenter on every call rather than a stored one, just as newPresenter
     * does for each request in this class.
     */
    @Override
    protected BasePresenter getPresenter() {
        return newPresenter();
    }

    protected DynamicsPresenter newPresenter() {
        return new DynamicsPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_deatail);
        // Kept so the anonymous listeners and helpers can pass this activity as their context.
        activity = this;
    }

    @Override
    public int getTitleStyle() {
        return 2;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        setTitleText("详情");
    }

    @Override
    public void initView() {
        // Assumes the extras exist and hold a MomentsInfoBean under "data", as start puts there;
        // initHeader below needs moment already set.
        moment = (DynamicsEntity.MomentsInfoBean) DynamicDeatailActivity.this.getIntent().getExtras().get("data");

        initHeader();

        ptrHomeMaterialStylePtrFrame.setRefreshEnabled(true);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        trCommentList.addItemDecoration(new DividerItemDecoration(this, 1, getResources().getDrawable(R.drawable.list_divider_h1)));
        DynamicsCommentListAdapter adapter = new DynamicsCommentListAdapter(this);
        adapter.setListener(this);

        listManager = new ListViewManager();
        listManager.init();
        listManager.setPageListener(this);
        listManager.setStateListener(this);
        ListLoadHelper listLoadHelper = new ListLoadHelper();

        RecyclerConfig recyclerConfig = new RecyclerConfig.RecyclerConfigBuilder<DynamicCommentEntity.CommentListBean>()
                .setAdapter(adapter)
                .setRecyclerView(trCommentList)
                .setLayoutManager(layoutManager)
                .setLoadHelper(listLoadHelper)
                .setPtrFrame(ptrHomeMaterialStylePtrFrame)
                .build();
        listManager.setConfig(recyclerConfig);

        // Enables and colors the send button only while the box holds text. Whitespace counts, so
        // "  " enables it, but sendComment trims that to empty and refuses to send.
        etComment.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    tvSend.setTextColor(getResources().getColor(R.color.orange));
                    tvSend.setClickable(true);
                    tvSend.setEnabled(true);
                } else {
                    tvSend.setTextColor(getResources().getColor(R.color.gray_hint_font));
                    tvSend.setClickable(false);
                    tvSend.setEnabled(false);
                }
            }
        });
        ptrHomeMaterialStylePtrFrame.setStartRefresh(DensityUtil.dp2px(this, 80.0F));
    }

    /**
     * The header is added to the list before binding and has setDeleteable(false) applied. This
     * activity receives its delete, praise, comment and avatar actions.
     */
    private void initHeader() {
        headerView = new DynamicsDtlHeaderView(this);
        headerView.setDeleteable(false);
        headerView.setOnItemClickListener(this);
        trCommentList.addHeaderView(headerView);
        bindHeader(headerView);
    }


    private void bindHeader(DynamicsDtlHeaderView header) {
        // Without an intent or extras it leaves the header unbound.
        if (DynamicDeatailActivity.this.getIntent() == null || DynamicDeatailActivity.this.getIntent().getExtras() == null) {
            return;
        }
        header.bindData(moment);
    }

    /**
     * Opens the photo viewer over photoUrls at the given index when the image is tapped.
     */
    private void bindPhotoClick(ImageView imageView, final int position) {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowPhotoActivity.start(activity, photoUrls, position);
            }
        });
    }

    /**
     * Sends request code 3 for this moment and the given comment; on success onResult reloads
     * comments from page 1. It deletes at once, with no confirmation step.
     */
    private void deleteComment(String commentId) {
        if (!NetworkUtil.isConnected(activity)) {
            ToastUtil.show(activity, "当前网络不给力，请稍后再试");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("usercode", MApplication.userPrefs.getString("usercode", ""));
        map.put("momentsCode", moment.getMomentsCode());
        map.put("commentId", commentId);
        newPresenter().deleteComment(map, 3);
    }

    /**
     * Request code 4: after success, onResult posts the update event and finishes this screen.
     */
    private void deleteMoment() {
        if (!NetworkUtil.isConnected(activity)) {
            ToastUtil.show(activity, "当前网络不给力，请稍后再试");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("usercode", MApplication.userPrefs.getString("usercode", ""));
        map.put("momentsCode", moment.getMomentsCode());
        newPresenter().deleteDynamic(map, 4);
    }

    /**
     * Each early exit re-enables the send button so the user can retry. A valid comment goes out
     * under code 2 with replyTargetUsercode, which is empty unless a reply was chosen.
     */
    private void sendComment() {
        commentText = etComment.getText().toString().trim();
        if (TextUtils.isEmpty(commentText)) {
            tvSend.setEnabled(true);
            ToastUtil.show(activity, "请简单说几句");
            return;
        }

        if (!NetworkUtil.isConnected(activity)) {
            tvSend.setEnabled(true);
            ToastUtil.show(activity, "当前网络不给力，请稍后再试");
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("usercode", MApplication.userPrefs.getString("usercode", ""));
        map.put("momentsCode", moment.getMomentsCode());
        map.put("content", commentText);
        map.put("targetUsercode", replyTargetUsercode);
        newPresenter().addComment(map, 2);
    }

    /**
     * Asks for ten comments from the current page of this moment under code 1; offline it only
     * shows a toast.
     */
    private void loadComments() {
        if (!NetworkUtil.isConnected(activity)) {
            ToastUtil.show(activity, "当前网络不给力，请稍后再试");
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("usercode", MApplication.userPrefs.getString("usercode", ""));
        map.put("momentsCode", moment.getMomentsCode());
        map.put("page", page + "");
        map.put("size", "10");

        newPresenter().loadComments(map, 1);
    }

    @OnClick({
            R.id.tvSend,
    })
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSend:
                // toggleSoftInput flips the keyboard, so an open keyboard closes before the
                // comment is sent.
                InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                sendComment();
                break;
        }
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onLoadComplete() {
    }

    @Override
    public void onRefresh() {
        // Pulling to refresh restarts at page 1.
        page = 1;
        loadComments();
    }

    @Override
    public void onRefreshComplete() {

    }

    @Override
    public void onEmpty(int requestType) {

    }

    @Override
    public void onError(int requestType) {
        // Ends the refresh indicator after any failed request, if the frame is bound.
        if (ptrHomeMaterialStylePtrFrame != null) {
            ptrHomeMaterialStylePtrFrame.refreshComplete();
        }
    }

    @Override
    public void onResult(Object data, final int requestType) {
        switch (requestType) {
            case 1:
                // Code 1: one page of comments goes to the list manager and page advances, from 1
                // to 2 after the first load.
                List<DynamicCommentEntity.CommentListBean> comments = ((DynamicCommentEntity) data).getCommentList();
                listManager.setPageData(comments);
                page++;
                break;
            case 2:
                // Code 2, comment added: reloads from page 1 with the manager set to refresh. It
                // then clears the reply target and input, restores the default hint and tells
                // other screens.
                page = 1;
                listManager.setRefresh(true);
                loadComments();
                replyTargetUsercode = "";
                etComment.setText("");
                etComment.setHint("简单说两句");
                RxBus.get().post("update_dynamic_list", "");
                break;
            case 3:
                // Code 3, comment deleted: the same reload from page 1, plus the update event.
                page = 1;
                listManager.setRefresh(true);
                loadComments();
                RxBus.get().post("update_dynamic_list", "");
                break;
            case 4:
                // Code 4, moment deleted: the update event goes out before finish, since this
                // screen no longer has a moment to show.
                RxBus.get().post("update_dynamic_list", "");
                finish();

                break;
            case 5:
                // Code 5, praise sent: only the update event; the header is not rebound here.
                RxBus.get().post("update_dynamic_list", "");
                break;
        }
    }

    @Override
    public void onCommentClick(View view, int position) {
        DynamicCommentEntity.CommentListBean comment = (DynamicCommentEntity.CommentListBean) listManager.getAdapter().getData().get(position);
        // Tapping one's own comment does nothing. Tapping any other comment makes its author the
        // reply target, shows "回复@" plus their nickname as the hint and toggles the keyboard.
        if (TextUtils.equals(comment.getFromUsercode(), MApplication.userPrefs.getString("usercode", ""))) {
            return;
        }
        replyTargetUsercode = comment.getFromUsercode();
        etComment.setHint("回复@" + comment.getFromNickname());
        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onDeleteClick(View view, int position) {
        DynamicCommentEntity.CommentListBean comment = (DynamicCommentEntity.CommentListBean) listManager.getAdapter().getData().get(position);
        deleteComment(comment.getCommentId());
    }

    @Override
    public void onAvatarClick(View view, int position) {
        // Opens the comment author's profile, passing their usercode as "tgId".
        DynamicCommentEntity.CommentListBean comment = (DynamicCommentEntity.CommentListBean) listManager.getAdapter().getData().get(position);
        Intent intent = new Intent(this, ArtistDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("tgId", comment.getFromUsercode());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onImageClick(ArrayList<String> photoUrls, int currentIndex) {

    }

    @Override
    public void onClickDelete(View v) {
        deleteMoment();
    }

    @Override
    public void onPraiseChanged(boolean isParise) {
        // The isParise flag is not read: every change sends the same praise request, code 5.
        likeMoment(moment.getMomentsCode());
    }

    @Override
    public void onClickComment(View v) {

    }

    @Override
    public void onClickAvatar(View v) {
        // Opens the moment owner's profile the same way onAvatarClick does for a comment author.
        Intent intent = new Intent(this, ArtistDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("tgId", moment.getUsercode());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void likeMoment(String momentsCode) {
        // Offline it shows a toast and sends nothing; otherwise it sends code 5, whose result only
        // posts the update event.
        if (!NetworkUtil.isConnected(this)) {
            ToastUtil.show(this, "当前网络不给力，请稍后再试");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("usercode", MApplication.userPrefs.getString("usercode", ""));
        map.put("momentsCode", momentsCode);
        newPresenter().praiseDynamic(map, 5);
    }
}
