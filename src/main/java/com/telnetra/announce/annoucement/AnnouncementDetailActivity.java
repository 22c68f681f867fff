/*
 * Shows one announcement's details, lets the user open its applicant list or apply to it, and
 * shares it from the title bar. initViews sets up a horizontal image strip, reads the notice id
 * from the intent extra "id" and asks a presenter for the notice under request code 0. The
 * presenter answers through onLoadComplete and onResult, and onResult stores the loaded entity in
 * the detail field and fills the views. Share, the applicant list and applying all read that
 * field. Applying passes artist, sex and type checks before sending request code 3, whose result
 * marks the button as applied.
 */
package com.telnetra.announce.annoucement;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.taobao.uikit.feature.view.TRecyclerView;
import com.telnetra.announce.MApplication;
import com.telnetra.announce.R;
import com.telnetra.announce.common.ShareHelper;
import com.telnetra.announce.annoucement.adapter.GridImageAdapter;
import com.telnetra.announce.annoucement.entity.AnnouncementDetailEntity;
import com.telnetra.announce.annoucement.presenter.AnnouncementPresenter;
import com.telnetra.announce.config.UserInfoPrefs;
import com.telnetra.announce.util.image.ImageLoader;
import com.telnetra.announce.mine.ArtistListActivity;
import com.telnetra.library.screen.ToastUtil;

import frame.activity.BaseTitleActivity;
import frame.dialog.ConfirmDialogFragment;
import frame.jump.JumpManager;
import frame.mvp.presenter.BasePresenter;
import frame.mvp.view.MvpView;
import frame.util.date.DateFormatter;
import frame.view.recycler.DividerItemDecoration;
import frame.view.recycler.ListViewManager;
import frame.view.recycler.RecyclerConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnnouncementDetailActivity extends BaseTitleActivity implements MvpView{

    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_type)
    TextView tv_type;
    @Bind(R.id.tv_deadline)
    TextView tv_deadline;
    @Bind(R.id.tv_dist)
    TextView tv_dist;
    @Bind(R.id.tv_sex)
    TextView tv_sex;
    @Bind(R.id.tv_count)
    TextView tv_count;
    @Bind(R.id.tv_content)
    TextView tv_content;
    @Bind(R.id.tv_joined_count)
    TextView tv_joined_count;
    @Bind(R.id.tv_nickname)
    TextView tv_name;
    @Bind(R.id.tv_price)
    TextView tv_price;
    @Bind(R.id.iv_ava)
    ImageView iv_avator;

    @Bind(R.id.grid_image)
    TRecyclerView grid_image;

    @Bind(R.id.tv_sign_up)
    TextView tv_sign_up;
    @Bind(R.id.btn_submit)
    Button btn_submit;

    /**
     * Stays empty when the activity starts without extras, and is then sent as noticeCode in both
     * the load and the apply request.
     */
    String noticeId = "";
    /**
     * Share links are built by appending the loaded notice code to this prefix.
     */
    String noticeUrlPrefix="https://notices.example/Public/noticeInfo?noticeCode=";
    /**
     * Null until onResult handles request code 0; read by the share icon, the applicant-list link
     * and the apply button.
     */
    AnnouncementDetailEntity detail;
    /**
     * Drives the image strip and receives the sign-up list in onResult.
     */
    private ListViewManager listManager;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }
    /**
     * Each call builds a new presenter bound to this view; both requests in this class use one
     * made this way.
     */
    protected AnnouncementPresenter newPresenter() {
        return new AnnouncementPresenter(this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announce_detail_v2);
    }

    @Override
    public int getTitleStyle() {
        return 2;
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        // The title reads "announcement details", and the right-hand icon shares the notice.
        setTitleText("通告详情");
        setRightImage(getResources().getDrawable(R.mipmap.icon_share_title));
        setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This relies on detail having been set by the load result (request 0). A tap on
                // share before that result arrives does nothing.
                if (detail == null) {
                    return;
                }
                // The shared link is prefix plus notice code; the intro, creator avatar and notice
                // title are passed along with it.
                ShareHelper.getInstance().shareWeb(AnnouncementDetailActivity.this,null,noticeUrlPrefix+detail.getInfo().getNoticeCode(),detail.getInfo().getIntro(),detail.getInfo().getCreatorAvatar(),detail.getInfo().getNoticeTitle());
            }
        });
    }

    @Override
    public void initViews() {

        // A single span laid out horizontally turns the staggered grid into one sideways-scrolling
        // row.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(
                1,
                StaggeredGridLayoutManager.HORIZONTAL);

        grid_image.addItemDecoration(new DividerItemDecoration(this, 0, this.getResources().getDrawable(R.drawable.list_divider_h4_f8)));
        GridImageAdapter adapter = new GridImageAdapter(this);
        listManager = new ListViewManager();
        RecyclerConfig recyclerConfig = new RecyclerConfig.RecyclerConfigBuilder<>().setAdapter(adapter).setRecyclerView(grid_image).setLayoutManager(staggeredGridLayoutManager).build();
        listManager.setConfig(recyclerConfig);

        if (getIntent()!=null && getIntent().getExtras()!=null){
            noticeId = getIntent().getExtras().getString("id");
        }

        // The loading indicator shown here is dismissed in onLoadComplete.
        showLoading("加载中");
        Map<String,String> param = new HashMap<>();
        param.put("usercode",MApplication.preferences.getString("usercode", ""));
        param.put("noticeCode",noticeId);
        Log.e("getNoticeInfo","getNoticeInfo-->"+param);
        // Request code 0 routes the response to the first branch of onResult.
        newPresenter().getNoticeInfo(param, 0);
    }

    @Override
    public void onLoadStart(int requestCode) {

    }

    @Override
    public void onLoadComplete(int requestCode) {
        // Runs for either request code, so it also closes the indicator shown before an apply
        // request.
        dismissLoading();
    }

    @Override
    public void onResult(Object result, final int requestCode) {
        switch (requestCode){
            case 0:
                Log.e("getNoticeInfo","getNoticeInfo-->"+ JSON.toJSONString(result));
                // The cast relies on the presenter delivering this entity for request code 0.
                detail = (AnnouncementDetailEntity) result;
                AnnouncementDetailEntity.InfoBean info = detail.getInfo();
                List<AnnouncementDetailEntity.SignListBean> signList = detail.getSignList();
                tv_title.setText(info.getNoticeTitle());
                tv_type.setText(info.getArtistTypeName());
                try {
                    // The deadline arrives as a string of seconds and is multiplied by 1000 for
                    // milliseconds, e.g. "1500000000" becomes 1500000000000 ms, shown as
                    // yyyy-MM-dd. A missing or non-numeric value throws, and the empty catch
                    // leaves the previous text in place.
                    tv_deadline.setText(DateFormatter.format("yyyy-MM-dd", Long.parseLong(info.getDeadline()) * 1000));
                }catch (Exception e){

                }
                tv_dist.setText(info.getWorkplaceName());
                // Sex code "0" shows female and "1" male; any other value, null included, shows no
                // restriction.
                if("0".equals(info.getSex())){
                    tv_sex.setText("女");
                }else if("1".equals(info.getSex())){
                    tv_sex.setText("男");
                }else{
                    tv_sex.setText("不限");
                }
                tv_count.setText(info.getPersonNum());
                tv_content.setText(info.getIntro());
                if(signList!=null){
                    // The prefix 已报名 is three characters, so the span from 3 to 4 colours the
                    // first character of the count, e.g. the 5 in 已报名5人.
                    SpannableStringBuilder style=new SpannableStringBuilder("已报名" + signList.size() + "人");
                    style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.app_main_color)),3,4,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_joined_count.setText(style);
                    listManager.setRefresh(true);
                    listManager.setData(signList);
                    // The applicant-list link is shown only when a sign-up list came back; with a
                    // null list the count reads 0 and the link is hidden.
                    tv_sign_up.setVisibility(View.VISIBLE);
                }else{
                    SpannableStringBuilder style=new SpannableStringBuilder("已报名" + 0 + "人");
                    style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.app_main_color)),3,4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_joined_count.setText(style);
                    tv_sign_up.setVisibility(View.GONE);
                }
                tv_name.setText(info.getCreatorNickname());
                tv_price.setText(info.getPrice());
                ImageLoader.loadImage(this, info.getCreatorAvatar(), iv_avator);

                // Compares against the same preference key that is sent as usercode in every
                // request.
                if(TextUtils.equals(detail.getInfo().getCreatorUsercode(), MApplication.preferences.getString("usercode", ""))){
                    //自己创建的通告 不能报名
                    btn_submit.setVisibility(View.GONE);
                }

                // equals is called on the returned value, so this branch expects getIsSign to be
                // non-null; "1" gives the button its disabled applied look.
                if(detail.getIsSign().equals("1")){
                    btn_submit.setText("已报名");
                    btn_submit.setTextColor(Color.WHITE);
                    btn_submit.setBackgroundColor(Color.GRAY);
                    btn_submit.setEnabled(false);
                }

                break;

            case 3:
                // Request code 3 is the apply call; success applies the same disabled applied look
                // as the load branch.
                ToastUtil.show(this, "申请成功");
                btn_submit.setText("已报名");
                btn_submit.setTextColor(Color.WHITE);
                btn_submit.setBackgroundColor(Color.GRAY);
                btn_submit.setEnabled(false);
                break;
        }
    }

    @Override
    @OnClick({R.id.btn_submit,R.id.tv_sign_up})
    public void onClick(View v) {
        // The base handling runs before this id switch.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_sign_up:
                Intent intent = new Intent(AnnouncementDetailActivity.this,ArtistListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id",noticeId);
                // Hands the notice id and the creator's usercode to the applicant list under "id"
                // and "uid".
                bundle.putString("uid",detail.getInfo().getCreatorUsercode());
                intent.putExtras(bundle);
                startActivity(intent);
                break;

            case R.id.btn_submit:
                // A null or empty artist type name stops the apply; the dialog's confirm button
                // calls JumpManager with 38, and the other button dismisses.
                if(UserInfoPrefs.getInstance().getArtistTypeName() == null || "".equals(UserInfoPrefs.getInstance().getArtistTypeName())){
                    dialogHelper.showConfirm("提示", "你暂还不是艺人哦，快去申请吧", "去申请", "取消", false,
                            new ConfirmDialogFragment.ConfirmCallback() {
                                @Override
                                public void onClick(DialogInterface dialog,int which) {
                                    if(which==R.id.btn_true){
                                        JumpManager.getInstance().jump(38,null,null);
                                    }else{
                                        dialog.dismiss();
                                    }

                                }
                            });
                    return;
                }

                // This check comes after the artist check, so a registered artist's tap does
                // nothing until the notice has loaded.
                if (detail == null) {
                    return;
                }
                //判断性别
                if(!("2".equals(detail.getInfo().getSex()) || UserInfoPrefs.getInstance().getSex().equals(detail.getInfo().getSex()))){

                    dialogHelper.showConfirm("提示", "您与该招募性别不符合哦", "确定", null, false,
                            new ConfirmDialogFragment.ConfirmCallback() {
                                @Override
                                public void onClick(DialogInterface dialog,int which) {


                                }
                            });
                    return;
                }
                boolean conformType = false;
                // The user's types are comma-separated; e.g. "A,B" against notice type "B" matches
                // the second entry, sends one apply request with code 3 and stops scanning.
                String[] types =UserInfoPrefs.getInstance().getArtistTypeName().split(",");
                for(int i=0;i<types.length;i++){
                    if(TextUtils.equals(types[i],detail.getInfo().getArtistTypeName())){
                        //申请
                        showLoading("加载中");
                        Map<String,String> param = new HashMap<>();
                        param.put("usercode",MApplication.preferences.getString("usercode", ""));
                        param.put("noticeCode",noticeId);
                        newPresenter().signUpNotice(param,3);
                        conformType = true;
                        break;
                    }
                }
                // Only an exact string match counts, so with no match a dialog names the type the
                // notice requires.
                if(!conformType){
                    dialogHelper.showConfirm("提示", "该通告招募" + detail.getInfo().getArtistTypeName()+",您不符合要求", "确定", null,
                            false, new ConfirmDialogFragment.ConfirmCallback() {
                                @Override
                                public void onClick(DialogInterface dialog,int which) {
                                    dialog.dismiss();
                                }
                            });
                }
                break;
            default:
                break;
        }
    }
}
