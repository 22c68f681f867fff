/*
 * Shows a user's album in a three-column staggered grid with pull-to-refresh and load-more. A
 * refresh first requests a comma-separated string of fixed images (request type 1). When that
 * result arrives, its URLs become type "1" entries and the paged album (type 0) is requested next;
 * when it fails with an error, only the album is requested. ArtistPresenter reports back through
 * onDataLoaded and onRequestError, and the int type routes each result. A click opens a web page
 * for type "2" items, or a photo viewer over every item URL for the rest.
 */
package com.telnetra.announce.mine.fragment.Artist;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.taobao.uikit.feature.view.TRecyclerView;
import com.telnetra.announce.MApplication;
import com.telnetra.announce.R;
import com.telnetra.announce.activity.ShowPhotoActivity;
import com.telnetra.announce.base.BaseFragment;
import com.telnetra.announce.base.view.PtrMaterialFrameLayout;
import com.telnetra.announce.util.common.DensityUtil;
import com.telnetra.announce.h5.H5Activity;
import com.telnetra.announce.home.presenter.ArtistPresenter;
import com.telnetra.announce.mine.adapter.ArtistAlbumAdapter;
import com.telnetra.announce.mine.entity.ArtistAblumEntity;
import com.telnetra.announce.mine.entity.ArtistNineAblumEntity;
import com.telnetra.library.util.NetworkUtil;
import com.telnetra.library.util.ToastHelper;

import frame.mvp.view.MvpView;
import frame.view.list.ListCallback;
import frame.view.list.ListConfig;
import frame.view.list.ListController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArtistAlbumFragment extends BaseFragment implements ArtistAlbumAdapter.ArtistAlbumClickListener, MvpView, ListController.OnRefreshListener, ListController.OnLoadMoreListener {


    /**
     * Both views are set by ArtistAlbumFragment$$ViewBinder and set back to null by its unbind.
     */
    @Bind(R.id.tr_foot_list)
    TRecyclerView trFootList;
    @Bind(R.id.ptr_home_material_style_ptr_frame)
    PtrMaterialFrameLayout ptrHomeMaterialStylePtrFrame;

    /**
     * Owns the list data; onItemClick reads items back from its data source by position.
     */
    private ListController recyclerHelper;
    private ArtistPresenter albumPresenter;
    /**
     * Next album page to ask for: reset to 1 on refresh and increased only after a page has
     * arrived.
     */
    private int pageNo = 1;
    /**
     * Target user from the "tgId" argument; stays null when there are no arguments and is then
     * sent as null in both request maps.
     */
    private String targetUsercode;

    /**
     * Shared buffer for collectImageUrls, cleared on every call, so the same list object goes into
     * each photo Intent.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_artist_ablum;
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            targetUsercode = getArguments().getString("tgId");
        }
        // The presenter reports results back through this fragment's MvpView methods.
        albumPresenter = new ArtistPresenter(this);
    }

    @Override
    public void initViews() {

        // Three columns of varying height, scrolling vertically.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        ArtistAlbumAdapter adapter = new ArtistAlbumAdapter(getActivity());
        adapter.setClickListener(this);
        recyclerHelper = new ListController();
        // initialize runs before the listeners and the config are set; setConfig ties the adapter,
        // recycler view, layout manager and refresh frame together.
        recyclerHelper.initialize();
        recyclerHelper.setOnRefreshListener(this);
        recyclerHelper.setOnLoadMoreListener(this);
        ListCallback callback = new ListCallback();
        ListConfig listConfig = new ListConfig.ListConfigBuilder<>()
                .setAdapter(adapter)
                .setRecyclerView(trFootList)
                .setLayoutManager(layoutManager)
                .setCallback(callback)
                .setRefreshLayout(ptrHomeMaterialStylePtrFrame)
                .build();
        recyclerHelper.setConfig(listConfig);
        // 80 dp is passed through DensityUtil.dip2px as the start-refresh distance of the frame.
        ptrHomeMaterialStylePtrFrame.setStartRefresh(DensityUtil.dip2px(getActivity(), 80.0F));
    }

    /**
     * Asks for the fixed image set as request type 1. With no network it shows a toast and
     * returns; no request is sent and the refresh indicator is stopped.
     */
    public void loadNineImages() {
        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
            ToastHelper.show(getActivity(), "当前网络不给力，请稍后再试");
            ptrHomeMaterialStylePtrFrame.refreshComplete();
            return;
        }
        Map<String, String> map = new HashMap<>();
        // Falls back to an empty string when no usercode is stored in preferences.
        map.put("usercode", MApplication.preferences.getString("usercode", ""));
        map.put("targetUsercode", targetUsercode);
        // Type 1 routes the answer to case 1 of onDataLoaded, or to the album fallback in
        // onRequestError.
        albumPresenter.requestNineImages(map, 1);
    }

    /**
     * Requests the page held in pageNo, 10 items per page, as type 0; without a network it only
     * shows the toast and returns.
     */
    public void loadAlbumPage() {
        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
            ToastHelper.show(getActivity(), "当前网络不给力，请稍后再试");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("usercode", MApplication.preferences.getString("usercode", ""));
        map.put("page", pageNo + "");
        map.put("size", "10");
        map.put("targetUsercode", targetUsercode);
        albumPresenter.requestAlbum(map, 0);
    }

    @Override
    public void onItemClick(View view, int position) {
        // An empty list makes the click do nothing, so get(position) is not reached on no data.
        if (recyclerHelper.getDataSource().getList().size() > 0) {
            // Both branches of onDataLoaded add only AlbumListBean objects, which is what this
            // cast depends on.
            ArtistAblumEntity.AlbumListBean albumListBean = (ArtistAblumEntity.AlbumListBean) recyclerHelper.getDataSource().getList().get(position);
            // Type "2" items open their url in H5Activity under "param"; any other type is treated
            // as an image.
            if ("2".equals(albumListBean.getType())) {
                Bundle bundle = new Bundle();
                bundle.putString("param", albumListBean.getUrl());
                Intent intent = new Intent(getActivity(), H5Activity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                Bundle bundle = new Bundle();
                // The URLs are collected in list order, including the URLs of type "2" items, so
                // the clicked position is also the index into the URL list. For example, items
                // [image, web, image] with a click at 2 give index 2 of three URLs.
                ArrayList<String> arrayList = collectImageUrls(recyclerHelper.getDataSource().getList());
                Intent intent = new Intent(getActivity(), ShowPhotoActivity.class);
                bundle.putStringArrayList("imgs", arrayList);
                bundle.putInt("index", position);
                intent.putExtras(bundle);
                startActivity(intent);
            }

        }

    }

    /**
     * Builds the URL list in the same order as the items by reusing imageUrls, so an earlier
     * result is overwritten by the next call.
     */
    public ArrayList<String> collectImageUrls(List<ArtistAblumEntity.AlbumListBean> list) {
        imageUrls.clear();
        for (int i = 0; i < list.size(); i++) {
            imageUrls.add(list.get(i).getUrl());
        }
        return imageUrls;

    }

    /**
     * Failures are not handled here; only onRequestError reacts to a request that did not succeed.
     */
    @Override
    public void onRequestFailed(int type) {

    }

    /**
     * Stops the pull-to-refresh spinner after an error so it does not keep turning. The view may
     * already be unbound, so it is checked for null first. After a failed fixed-image request
     * (type 1) the album is still loaded.
     */
    @Override
    public void onRequestError(int type) {
        if (ptrHomeMaterialStylePtrFrame != null) {
            ptrHomeMaterialStylePtrFrame.refreshComplete();
            if (type == 1) {
                loadAlbumPage();
            }
        }
    }

    @Override
    public void onDataLoaded(Object data, int type) {
        // The request type picks the entity class the data is cast to: 0 for an album page, 1 for
        // the fixed image string.
        switch (type) {
            case 0:
                List<ArtistAblumEntity.AlbumListBean> albumListBeans = ((ArtistAblumEntity) data).getAlbumList();
                recyclerHelper.addData(albumListBeans);
                // Advancing only after data arrives means the next load-more asks for the page
                // after the one just shown.
                pageNo++;
                break;
            case 1:
                String imgPathStr = ((ArtistNineAblumEntity) data).getImgPathStr();
                // A null or empty string adds nothing, but the album page is still requested
                // below.
                if (!TextUtils.isEmpty(imgPathStr)) {
                    List<ArtistAblumEntity.AlbumListBean> nineAlbum = new ArrayList<>();
                    // For example, "a.jpg,b.jpg" gives two type "1" items; trailing empty parts
                    // such as in "a,b," are dropped by split.
                    String[] urls = imgPathStr.split(",");
                    for (int i = 0; i < urls.length; i++) {
                        ArtistAblumEntity.AlbumListBean albumListBeanAlbum = new ArtistAblumEntity.AlbumListBean();
                        albumListBeanAlbum.setType("1");
                        albumListBeanAlbum.setUrl(urls[i]);
                        nineAlbum.add(albumListBeanAlbum);
                    }
                    recyclerHelper.addData(nineAlbum);
                }
                // Chains the album request after the fixed images, so the fixed images are added
                // to the list before the album pages.
                loadAlbumPage();
                break;
        }
    }


    @Override
    public void onRefresh() {
        // Starts the type 1 → type 0 chain, and resets paging so album requests start again from
        // page 1.
        loadNineImages();
        pageNo = 1;
    }

    @Override
    public void onRefreshComplete() {

    }


    @Override
    public void onLoadMore() {
        // Loads the page held in pageNo, which onDataLoaded has already advanced past the last
        // page received.
        loadAlbumPage();
    }

    @Override
    public void onLoadMoreComplete() {

    }

}
