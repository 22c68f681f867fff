/*
 * Shows a seller's photos, read-only, in a three-column grid, for the seller id passed as the "id"
 * extra. initData builds the grid and adapter, starts one request for all photos, and opens
 * ShowPhotoActivity on a tap. The request asks for page 1 with size 10000 so a single response
 * covers the album. On success the photos go to the adapter and their URLs go to photoUrls in the
 * same order, so a tapped grid position indexes the matching URL.
 */
package com.telnetra.announce.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.telnetra.announce.R;
import com.telnetra.announce.adapter.PhotoRecyclerAdapter;
import com.telnetra.announce.base.BaseActivity;
import com.telnetra.announce.entity.PhotoEntity;
import com.telnetra.library.net.HttpCallback;
import com.telnetra.library.net.JsonUtils;
import com.telnetra.library.screen.HttpUtils;
import com.telnetra.library.screen.NetworkUtil;
import com.telnetra.library.screen.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyMaiAlbumActivity extends BaseActivity {
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.id_recyclerview)
    RecyclerView mRecyclerview;
    @Bind(R.id.ivAddPhoto)
    ImageView ivAddPhoto;
    private String sellerId;
    private PhotoRecyclerAdapter photoAdapter;
    private List<PhotoEntity.DataBean> photos;
    /**
     * Filled in the same order as the adapter items and empty until the load succeeds.
     * ShowPhotoActivity receives this list with the tapped position as its index.
     */
    private ArrayList<String> photoUrls = new ArrayList<>();

    public static void start(Context context, String sellerId) {
        Intent intent = new Intent(context, MyMaiAlbumActivity.class);
        intent.putExtra("id", sellerId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_album;
    }

    @Override
    public void initViews() {
        tvTitle.setText("麦主相册");
        // The add-photo icon is hidden because this screen only views another seller's album.
        ivAddPhoto.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        sellerId = getIntent().getStringExtra("id");
        photos = new ArrayList<>();
        // A grid of 3 columns, so 7 photos fill two full rows and one cell of a third.
        mRecyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        photoAdapter = new PhotoRecyclerAdapter(activity, photos);
        mRecyclerview.setAdapter(photoAdapter);

        loadPhotos();

        photoAdapter.setOnItemClickListener(new PhotoRecyclerAdapter.PhotoViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter position is used directly as an index into photoUrls, which relies
                // on both lists being built in the same order.
                ShowPhotoActivity.start(activity, photoUrls, position);
            }
        });
    }

    @Override
    public void onResumeLoad() {

    }

    @Override
    public void releaseResources() {

    }

    private void loadPhotos() {
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            ToastUtil.show(activity, "当前网络不给力，请稍后再试");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("seller_id", sellerId);
        params.put("page", "1");
        // The album is not paged: one request with a size of 10000 is meant to return every photo.
        params.put("size", "10000");
        HttpUtils.request("http://api.example/home/User/getSellerPhotoList", params, new HttpCallback() {
            @Override
            public void onSuccess(String json) {
                PhotoEntity photoEntity = JsonUtils.fromJson(json, PhotoEntity.class);
                if (photoEntity != null) {
                    // Only code 0 fills the grid; any other code or an unparsable response leaves
                    // it empty, with no message.
                    if (photoEntity.getCode() == 0) {
                        photos = photoEntity.getData();
                        photoAdapter.addItems(photos);
                        photoAdapter.refresh();
                        // URLs are appended in the order of the photos, so index i in photoUrls
                        // matches photo i in the grid.
                        for (int i = 0; i < photos.size(); i++) {
                            photoUrls.add(photos.get(i).getPhoto_url());
                        }
                    }
                }
            }

            // A failure is ignored, so the grid stays empty with no toast.
            @Override
            public void onFailure(Exception e) {

            }
        });
    }

    /**
     * The back view is bound to this through the ViewBinder, and it closes the screen.
     */
    @OnClick({R.id.ivLeft})
    public void onClick() {
        finish();
    }
}
