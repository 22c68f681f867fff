/*
 * Shows the seller's photos in a two-column grid, lets the user toggle photos into a selection,
 * and posts the chosen ids to set them as slider photos. initData registers for EventBus, builds
 * the adapter over photoList and starts the first load. loadPhotos swaps in the server list, and a
 * RefreshEvent triggers the same reload. photoList and selectedPhotos are shared by the item click
 * handler, the loader and the submit path.
 */
package com.telnetra.announce.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.telnetra.announce.R;
import com.telnetra.announce.adapter.AlbumAdapter;
import com.telnetra.announce.base.BaseActivity;
import com.telnetra.announce.event.RefreshEvent;
import com.telnetra.announce.entity.BaseResponse;
import com.telnetra.announce.entity.PhotoEntity;
import com.telnetra.library.net.HttpCallback;
import com.telnetra.library.net.JsonUtils;
import com.telnetra.library.screen.HttpUtils;
import com.telnetra.library.screen.NetworkUtil;
import com.telnetra.library.screen.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyAlbumActivity extends BaseActivity {
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvRight)
    TextView tvRight;

    @Bind(R.id.id_recyclerview)
    RecyclerView mRecyclerview;
    private AlbumAdapter photoAdapter;
    private List<PhotoEntity.DataBean> photoList;
    /**
     * Holds the same objects as photoList, so contains() and remove() match by the equals() of
     * DataBean. A reload that replaces photoList clears it, since earlier selections may no longer
     * match the new objects.
     */
    private List<PhotoEntity.DataBean> selectedPhotos = new ArrayList<>();

    /**
     * Opens this screen with no extras; nothing in initData reads the Intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MyAlbumActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_album;
    }

    @Override
    public void initViews() {
        tvTitle.setText("选择轮播图");
        tvRight.setText("设置");


    }

    @Override
    public void initData() {
        // Registering here pairs with the unregister in releaseResources; without it, RefreshEvent
        // would not reach onEventMainThread.
        EventBus.getDefault().register(this);
        photoList = new ArrayList<>();
        mRecyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        photoAdapter = new AlbumAdapter(activity, photoList);
        mRecyclerview.setAdapter(photoAdapter);
        loadPhotos();
        photoAdapter.setClickListener(new AlbumAdapter.AlbumViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping toggles. A photo not yet selected is marked and appended, so the
                // selection order follows tap order; tapping it again unmarks and removes it.
                if (!selectedPhotos.contains(photoList.get(position))) {
                    photoList.get(position).setSelect(true);
                    selectedPhotos.add(photoList.get(position));
                } else {
                    photoList.get(position).setSelect(false);
                    selectedPhotos.remove(photoList.get(position));
                }
                // The whole grid is redrawn so the item's changed select flag shows.
                photoAdapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    public void onResumeLoad() {

    }

    @Override
    public void releaseResources() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers this on the main thread, matched by method name. A RefreshEvent(true),
     * such as MyAlterServiceActivity posts after a successful update or delete, reloads the list,
     * while false is ignored.
     */
    public void onEventMainThread(RefreshEvent refreshEvent) {
        if (refreshEvent.isRefresh()) {
            loadPhotos();
        }
    }

    private void loadPhotos() {
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            ToastUtil.show(activity, "当前网络不给力，请稍后再试");
        } else {
            Map<String, String> params = new HashMap<>();
            // Asks for page 1 with a size of 10000, fetching the album in one request rather than
            // paging.
            params.put("page", "1");
            params.put("size", "10000");
            HttpUtils.post("http://api.example/home/User/getSellerPhotoList", params, new HttpCallback() {
                @Override
                public void onSuccess(String data) {
                    PhotoEntity photoEntity = JsonUtils.fromJson(data, PhotoEntity.class);
                    // Here code 0 is the success value; a null parse or any other code leaves the
                    // current list and selection untouched.
                    if (photoEntity != null && photoEntity.getCode() == 0) {
                        // The field itself is replaced, and the click handler reads the field, so
                        // positions index the same list the adapter now shows.
                        photoList = photoEntity.getData();
                        selectedPhotos.clear();
                        photoAdapter.updatePhotos(photoList);
                        photoAdapter.notifyDataSetChanged();
                    }

                }

                @Override
                public void onFailure(Exception e) {

                }
            });
        }
    }


    private void submitSliderPhotos() {
        StringBuffer stringBuffer = new StringBuffer();
        // Joins the selected ids with commas in tap order: for example, ids 7, 9 and 12 give
        // "7,9,12". The first id is written without a leading comma.
        for (int i = 0; i < selectedPhotos.size(); i++) {
            if (i == 0) {
                stringBuffer.append(selectedPhotos.get(i).getId());
            } else {
                stringBuffer.append(new String(","+selectedPhotos.get(i).getId()));
            }
            Log.i("zss","s"+stringBuffer.toString());
        }

        if (!NetworkUtil.isNetworkAvailable(activity)) {
            ToastUtil.show(activity, "当前网络不给力，请稍后再试");
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("photo_id", stringBuffer.toString());
            HttpUtils.post("http://api.example/home/user/setSliderPhoto", params, new HttpCallback() {
                @Override
                public void onSuccess(String data) {
                    BaseResponse baseResponse = JsonUtils.fromJson(data, BaseResponse.class);
                    // The server's message is toasted whatever its code; unlike loadPhotos,
                    // nothing is reloaded or cleared afterwards.
                    if (baseResponse!=null){
                        ToastUtil.show(activity, baseResponse.getMsg());
                    }


                }

                @Override
                public void onFailure(Exception e) {

                }
            });
        }



    }


    /**
     * ivLeft finishes the screen, ivAddPhoto opens MyAddAlbumActivity, and tvRight submits the
     * current selection.
     */
    @OnClick({R.id.ivLeft, R.id.ivAddPhoto, R.id.tvRight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.ivAddPhoto:
                MyAddAlbumActivity.start(activity);
                break;
            case R.id.tvRight:
                submitSliderPhotos();
                break;
        }
    }
}
