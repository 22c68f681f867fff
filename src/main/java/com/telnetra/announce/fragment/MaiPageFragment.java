/*
 * Shows a seller's profile page: the seller id from the arguments drives two independent requests.
 * One fetches the profile text, the hobby tags and up to six photos; the other fetches the
 * seller's services, of which only the first is shown. Photo URLs are collected in the same order
 * as the image views, so tapping img1 to img6 opens the photo viewer at index 0 to 5. ButterKnife
 * binds the views in onCreateView and unbinds them in onDestroyView, and both callbacks check a
 * bound view for null before updating.
 */
package com.telnetra.announce.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnetra.announce.R;
import com.telnetra.announce.activity.ShowPhotoActivity;
import com.telnetra.announce.base.BaseFragment;
import com.telnetra.announce.entity.MaiDeatilEntity;
import com.telnetra.announce.entity.MaiServeEntity;
import com.telnetra.announce.util.image.ImageLoader;
import com.telnetra.announce.flow.FlowTagLayout;
import com.telnetra.announce.flow.TagsAdapter;
import com.telnetra.library.net.HttpCallback;
import com.telnetra.library.net.JsonUtils;
import com.telnetra.library.screen.HttpUtils;
import com.telnetra.library.screen.NetworkUtil;
import com.telnetra.library.screen.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 卖家详情: 资料、照片和服务.
 */
public class MaiPageFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    /**
     * Null if no arguments were set; both requests send it as seller_id.
     */
    private String sellerId;

    @Bind(R.id.tvSocial)
    TextView tvSocial;
    @Bind(R.id.tvSchool)
    TextView tvSchool;
    @Bind(R.id.tvZhuanye)
    TextView tvZhuanye;
    @Bind(R.id.tvLove)
    TextView tvLove;
    @Bind(R.id.tvIntro)
    TextView tvIntro;
    @Bind(R.id.ftlLanguage)
    FlowTagLayout ftlLanguage;
    @Bind(R.id.tvMore)
    TextView tvMore;
    @Bind(R.id.img1)
    ImageView img1;
    @Bind(R.id.img2)
    ImageView img2;
    @Bind(R.id.img3)
    ImageView img3;
    @Bind(R.id.img4)
    ImageView img4;
    @Bind(R.id.img5)
    ImageView img5;
    @Bind(R.id.img6)
    ImageView img6;
    @Bind(R.id.tvServiceName)
    TextView tvServiceName;
    @Bind(R.id.tvServicePrice)
    TextView tvServicePrice;
    @Bind(R.id.tvServiceDes)
    TextView tvServiceDes;

    private MaiDeatilEntity.DataBean sellerDetail;
    private TagsAdapter<String> tagAdapter;
    private TagsAdapter<String> languageAdapter;

    /**
     * Filled in photo order by the detail callback and passed to the viewer; index i in this list
     * matches images[i].
     */
    private ArrayList<String> photoUrls = new ArrayList<>();

    public static MaiPageFragment newInstance(String param1) {
        MaiPageFragment fragment = new MaiPageFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mai_page;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            sellerId = getArguments().getString(ARG_PARAM1);
        }
        /**
         * 请求数据
         */
        loadSellerDetail();

        // The tag adapter is attached to ftlLanguage here and is filled by the detail callback
        // through setTags.
        languageAdapter = new TagsAdapter<>(activity);
        ftlLanguage.setTagCheckedMode(2);
        ftlLanguage.setAdapter(languageAdapter);

        loadServices();
    }

    /**
     * 获得卖家详细信息
     */
    private void loadSellerDetail() {
        // Without a network this request is skipped silently, whereas loadServices shows a toast.
        if (NetworkUtil.isNetworkAvailable(activity)) {
            Map<String, String> params = new HashMap<>();
            params.put("seller_id", sellerId);
            HttpUtils.request("http://api.service.example/home/Yueta/getSellerDetail", params, new HttpCallback() {
                @Override
                public void onSuccess(String response) {
                    MaiDeatilEntity entity = JsonUtils.fromJson(response, MaiDeatilEntity.class);
                    // The code must be 0 and tvSocial must still be bound; otherwise the response
                    // is ignored.
                    if (null != entity && entity.getCode() == 0 && tvSocial != null) {
                        sellerDetail = entity.getData();
                        tvSocial.setText(entity.getData().getJob());
                        tvSchool.setText(entity.getData().getUniversity());
                        tvZhuanye.setText(entity.getData().getProfession());
                        tvIntro.setText(entity.getData().getIntro());
                        tvLove.setText(entity.getData().getLove());

                        // Hobby is a comma-separated string, so "a,b,c" gives three tags;
                        // Arrays.asList yields a fixed-size list backed by the split array.
                        List<String> tags = Arrays.asList(entity.getData().getHobby().split(","));
                        languageAdapter.setTags(tags);

                        // Array order links each view to its photo index; onClick relies on img1
                        // being 0 through img6 being 5.
                        ImageView[] images = {img1, img2, img3, img4, img5, img6};
                        if (entity.getData().getPhoto_arr().size() != 0) {
                            // The loop stops at the shorter of the photo list and the six views.
                            // With 4 photos, img1 to img4 are loaded, made visible and have their
                            // URLs added, while img5 and img6 keep their layout visibility. With 9
                            // photos, only the first 6 are used.
                            for (int i = 0; i < entity.getData().getPhoto_arr().size() && i < images.length; i++) {
                                Log.d("MaiPage", "i" + i + "*** img" + images[i]);
                                ImageLoader.loadImage(getActivity(), entity.getData().getPhoto_arr().get(i).getPhoto_url(), images[i]);
                                images[i].setVisibility(View.VISIBLE);

                                photoUrls.add(entity.getData().getPhoto_arr().get(i).getPhoto_url());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Exception e) {

                }
            });
        }
    }

    /**
     * 获取卖家服务, 显示第一项
     */
    private void loadServices() {
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            ToastUtil.show(activity, "当前网络不给力，请稍后再试");
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("seller_id", sellerId);
            HttpUtils.request("http://api.service.example/home/Yueta/getSellerService", params, new HttpCallback() {
                @Override
                public void onSuccess(String response) {
                    MaiServeEntity entity = JsonUtils.fromJson(response, MaiServeEntity.class);
                    // Only the first service is shown; the size check skips an empty list, and the
                    // tvServiceName check skips responses that arrive after unbind.
                    if (null != entity && tvServiceName != null && entity.getData().size() > 0) {
                        tvServiceName.setText(entity.getData().get(0).getService_name());
                        // The price is prefixed with a fixed label and shown exactly as returned.
                        tvServicePrice.setText("出场费：" + entity.getData().get(0).getPrice());
                        tvServiceDes.setText(entity.getData().get(0).getIntro());
                    }
                }

                @Override
                public void onFailure(Exception e) {

                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields once the view is destroyed, which is what the null checks in the
        // callbacks detect.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.tvMore, R.id.img1, R.id.img2, R.id.img3, R.id.img4, R.id.img5, R.id.img6})
    public void onClick(View view) {
        // Each image id maps to its position in photoUrls, and the viewer receives the whole list.
        switch (view.getId()) {
            case R.id.img1:
                ShowPhotoActivity.start(activity, photoUrls, 0);
                break;
            case R.id.img2:
                ShowPhotoActivity.start(activity, photoUrls, 1);
                break;
            case R.id.img3:
                ShowPhotoActivity.start(activity, photoUrls, 2);
                break;
            case R.id.img4:
                ShowPhotoActivity.start(activity, photoUrls, 3);
                break;
            case R.id.img5:
                ShowPhotoActivity.start(activity, photoUrls, 4);
                break;
            case R.id.img6:
                ShowPhotoActivity.start(activity, photoUrls, 5);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass supplies the inflated view; binding it here fills the @Bind fields and
        // attaches the click listeners on this view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }
}
