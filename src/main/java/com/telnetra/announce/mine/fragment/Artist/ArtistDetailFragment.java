/*
 * Shows an artist's profile: city, height, weight, bwh, birthday, school and intro, plus an
 * optional video section and an optional order and company section. The detail either comes ready
 * in the "data" argument or, when that is absent, is fetched through an ArtistPresenter whose
 * callback binds it. bindDetail stores the entity in detail, fills the text views and calls
 * bindVideo, which sets the two optional sections according to the data. The sign-up click reads
 * detail, so it depends on bindDetail having run before the click.
 */
package com.telnetra.announce.mine.fragment.Artist;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.telnetra.announce.MApplication;
import com.telnetra.announce.R;
import com.telnetra.announce.base.BaseFragment;
import com.telnetra.announce.util.common.ImageLoader;
import com.telnetra.announce.home.presenter.ArtistPresenter;
import com.telnetra.announce.home.entity.ArtistDetailEntity;
import com.telnetra.announce.mine.CompanyInfoActivity;
import com.telnetra.announce.mine.adapter.ArtistImageGridAdapter;

import frame.jump.JumpManager;
import frame.mvp.view.MvpView;
import frame.util.date.DateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ArtistDetailFragment extends BaseFragment implements ArtistImageGridAdapter.OnItemClickListener {

    @Bind(R.id.tv_city)
    TextView tv_city;
    @Bind(R.id.tv_height)
    TextView tv_height;
    @Bind(R.id.tv_weight)
    TextView tv_weight;
    @Bind(R.id.tv_bwh)
    TextView tv_bwh;
    @Bind(R.id.tv_birthday)
    TextView tv_birthday;
    @Bind(R.id.tv_school)
    TextView tv_school;
    @Bind(R.id.tv_intro)
    TextView tv_intro;
    @Bind(R.id.rl_video)
    RelativeLayout rl_video;
    @Bind(R.id.iv_play)
    ImageView iv_play;
    @Bind(R.id.iv_video)
    ImageView iv_video;
    @Bind(R.id.tv_video)
    TextView tv_video;
    @Bind(R.id.tv_order)
    TextView tv_order;
    @Bind(R.id.rl_order)
    RelativeLayout rl_order;
    @Bind(R.id.tv_price)
    TextView tv_price;
    @Bind(R.id.line2)
    View line2;
    @Bind(R.id.tv_company)
    TextView tv_company;
    @Bind(R.id.tv_sign_up)
    TextView tv_sign_up;

    /**
     * Created only when no "data" argument was passed.
     */
    ArtistPresenter detailPresenter;

    ArrayList<String> imageUrls;
    private String targetUsercode;
    private String type;
    /**
     * Used as the request's targetUsercode when type is "2".
     */
    private String fCode;

    /**
     * The last entity passed to bindDetail; the sign-up click reads its usercode.
     */
    ArtistDetailEntity detail;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_artist_main;
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            targetUsercode = getArguments().getString("tgId");
            type = getArguments().getString("type"); //type=1个人，type=2企业
            fCode = getArguments().getString("fcode");
        }
    }

    @Override
    public void initViews() {
        // A detail passed in "data" is shown at once and no request is made.
        ArtistDetailEntity artistDetailEntity = (ArtistDetailEntity) getArguments().getSerializable("data");
        if (artistDetailEntity != null) {
            bindDetail(artistDetailEntity);
        } else {
            // Only a successful load binds the data; a failure or error leaves the views as the
            // layout defines them.
            detailPresenter = new ArtistPresenter(new MvpView() {

                @Override
                public void onRequestFailed(int type) {

                }

                @Override
                public void onRequestError(int type) {

                }

                @Override
                public void onDataLoaded(Object data, int type) {
                    bindDetail((ArtistDetailEntity) data);
                }
            });

            Map<String, String> map = new HashMap<>();
            map.put("usercode", MApplication.preferences.getString("usercode", ""));
            // TextUtils.equals accepts null, so a missing type goes to the else branch. For
            // example, type "2" sends isCompany "2" with fCode, while type "1" or null sends
            // isCompany "1" with targetUsercode.
            if (TextUtils.equals(type, "2")) {
                map.put("isCompany", "2");
                map.put("targetUsercode", fCode);
            } else {
                map.put("isCompany", "1");
                map.put("targetUsercode", targetUsercode);
            }
            // The anonymous callback ignores the type and treats any loaded data as an
            // ArtistDetailEntity.
            detailPresenter.requestDetail(map, 1);
        }

        tv_sign_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Read at click time, so the usercode comes from whichever detail was bound last.
                bundle.putString("id", detail.getUserInfo().getUsercode());
                // Passes on the argument's own object when one was given, and the fetched detail
                // otherwise.
                if (getArguments().getSerializable("data") == null) {
                    bundle.putSerializable("data", detail);
                } else {
                    bundle.putSerializable("data", getArguments().getSerializable("data"));
                }
                Intent intent = new Intent(getActivity(), CompanyInfoActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

    }

    public void bindDetail(ArtistDetailEntity data) {
        detail = data;
        ArtistDetailEntity.UserInfoBean userInfoBean = detail.getUserInfo();
        detail.getExtraInfo();
        tv_city.setText(userInfoBean.getCityName());
        tv_height.setText(userInfoBean.getHeight());
        tv_weight.setText(userInfoBean.getWeight());
        tv_bwh.setText(userInfoBean.getBwh());
        // Null and empty birthdays leave the view untouched.
        if (userInfoBean.getBirthday() != null && !"".equals(userInfoBean.getBirthday())) {
            try {
                // The value is read as seconds and multiplied by 1000 for milliseconds before
                // formatting, so "1000" becomes 1000000 ms. Text that does not parse throws and is
                // caught below, and then the raw string is shown instead.
                tv_birthday.setText(DateUtil.format("yyyy-MM-dd", Long.parseLong(userInfoBean.getBirthday()) * 1000));
            } catch (Exception e) {
                tv_birthday.setText(userInfoBean.getBirthday());
            }
        }
        tv_school.setText(userInfoBean.getSchool());
        tv_intro.setText(userInfoBean.getIntro());
        bindVideo(detail);
    }

    public void bindVideo(final ArtistDetailEntity detail) {
        // The video row shows only when both the video path and the cover path are non-empty; if
        // either is missing, the label, play icon and row are hidden.
        if (!TextUtils.isEmpty(detail.getUserInfo().getVideoPathStr()) && !TextUtils.isEmpty(detail.getUserInfo().getVideoCoverPathStr())) {
            ImageLoader.loadImage(getActivity(), detail.getUserInfo().getVideoCoverPathStr(), iv_video);
            iv_play.setVisibility(View.VISIBLE);
            rl_video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("param", detail.getUserInfo().getVideoPathStr());
                    // Hands the video path to JumpManager under "param" with jump code 46.
                    JumpManager.getInstance().jump(46, bundle, null);
                }
            });
        } else {
            tv_video.setVisibility(View.GONE);
            iv_play.setVisibility(View.GONE);
            rl_video.setVisibility(View.GONE);
        }

        // A non-empty artist type name switches on the order section with its price line;
        // otherwise that section and line2 are hidden.
        if (!TextUtils.isEmpty(detail.getUserInfo().getArtistTypeName())) {
            tv_order.setVisibility(View.VISIBLE);
            rl_order.setVisibility(View.VISIBLE);
            tv_price.setText("出场费：" + detail.getExtraInfo().getPrice() + "元/次");
            // The company name and sign-up button show only when a company is set.
            if (!TextUtils.isEmpty(detail.getUserInfo().getCompany())) {
                tv_company.setVisibility(View.VISIBLE);
                tv_sign_up.setVisibility(View.VISIBLE);
                tv_company.setText(detail.getUserInfo().getCompany());
            } else {
                tv_company.setVisibility(View.GONE);
                tv_sign_up.setVisibility(View.GONE);
            }
        } else {
            tv_order.setVisibility(View.GONE);
            rl_order.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
        }
    }

    /**
     * Passes imageUrls and the tapped position as "imgs" and "index" to JumpManager with jump code
     * 49.
     */
    @Override
    public void onItemClick(View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("imgs", imageUrls);
        bundle.putInt("index", position);
        JumpManager.getInstance().jump(49, bundle, null);
    }

}
