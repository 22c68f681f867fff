/*
 * Collects an artist application (a type picked from a server-loaded list, an introduction, a
 * budget and at least one photo) and submits it. initViews sets up a three-column photo grid whose
 * last cell is an Integer add icon, then requests the artist types as type 1; that reply builds
 * the options picker. Photos come from the gallery or camera through PhotoSelectDialog after a
 * permission check, and their paths in selectedPaths are mirrored into the grid items. On submit,
 * an AsyncTask compresses and Base64-encodes each photo and every image is posted separately. Once
 * as many paths have come back as photos were selected, the joined paths go out with the form as
 * type 2.
 */
package com.telnetra.announce.mine;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.taobao.uikit.feature.view.TRecyclerView;
import com.telnetra.announce.MApplication;
import com.telnetra.announce.R;
import com.telnetra.announce.dialog.PhotoSelectDialog;
import com.telnetra.announce.util.BitmapUtils;
import com.telnetra.announce.mine.adapter.EditAblumAdapter;
import com.telnetra.announce.mine.entity.ArtistTypeEntity;
import com.telnetra.announce.mine.entity.UploadImgEntity;
import com.telnetra.announce.mine.presenter.InviteMePresenter;
import com.telnetra.library.net.HttpCallback;
import com.telnetra.library.net.JsonUtils;
import com.telnetra.library.screen.HttpUtils;
import com.telnetra.library.screen.ToastUtil;

import frame.activity.BaseTitleActivity;
import frame.mvp.presenter.BasePresenter;
import frame.mvp.view.MvpView;
import frame.view.recycler.DividerItemDecoration;
import frame.view.recycler.ListViewManager;
import frame.view.recycler.RecyclerConfig;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 申请艺人
 */
public class ApplyArtistActivity extends BaseTitleActivity implements EditAblumAdapter.OnDeleteClickListener,MvpView {

    @Bind(R.id.tv_artist_type_content)
    TextView tv_artist_type_content;
    @Bind(R.id.et_artist_introduce)
    EditText et_artist_introduce;
    @Bind(R.id.et_budget)
    EditText et_budget;
    private OptionsPickerView pickerView;
    @Bind(R.id.grid)
    TRecyclerView grid;
    /**
     * File paths of the chosen photos. A gallery result replaces the list and a camera shot
     * appends to it. Its order matches the leading grid items, so one index removes an entry from
     * both.
     */
    private ArrayList<String> selectedPaths = new ArrayList<>();
    private String placeholder;
    /**
     * Drives the grid; its adapter's items are the selected paths followed, while fewer than nine
     * are chosen, by the add-icon resource id.
     */
    private ListViewManager gridHelper;
    /**
     * Id and name of the chosen type, set only from the picker's selection and read by submitForm.
     */
    String artistTypeId;
    String artistTypeName;
    /**
     * Trimmed form text captured in submitApplication and read later by submitForm, after the
     * uploads have finished.
     */
    String introduction;
    String budget;
    /**
     * Comma-joined server paths of the uploaded photos, built when the last upload reply arrives;
     * empty until then.
     */
    private String imgPath = "";
    /**
     * Types from the type-1 reply; the picker's option index indexes this list directly.
     */
    private List<ArtistTypeEntity.ArtistTypeListBean> artistTypes = new ArrayList<>();

    /**
     * 待上传图片的 Base64 数据 集合
     */
    private List<String> encodedImages = new ArrayList<>();
    /**
     * Server paths from the upload replies, appended in the order the replies arrive; comparing
     * its size with selectedPaths decides when the form is sent.
     */
    private List<String> uploadedPaths = new ArrayList<>();

    /**
     * Kept so that onDestroy can cancel the encoding task.
     */
    private AsyncTask<Void, Void, Void> uploadTask;

    @Override
    protected BasePresenter getPresenter() {
        // The base class receives a fresh InviteMePresenter bound to this activity.
        return createPresenter();
    }
    protected InviteMePresenter createPresenter() {
        // Each call builds a new presenter, so the type request and the application each run on
        // their own instance.
        return new InviteMePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_artist);
    }

    @Override
    public void initTitle() {
        super.initTitle();
        setTitleText("申请艺人");
    }

    @Override
    public int getTitleBarType() {
        return MODE_BACK;
    }

    @Override
    public void initViews() {
        gridHelper = new ListViewManager();
        EditAblumAdapter adapter = new EditAblumAdapter(this);
        adapter.setListener(this);

        // Three columns scrolling vertically.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        grid.addItemDecoration(new DividerItemDecoration(
                this, 1, getResources().getDrawable(R.drawable.list_divider_h0_white)));
        grid.addItemDecoration(new DividerItemDecoration(
                this, 0, getResources().getDrawable(R.drawable.list_divider_h0_white)));

        RecyclerConfig mRecyclerConfig = new RecyclerConfig.RecyclerConfigBuilder<>()
                .layoutManager(gridLayoutManager)
                .recyclerView(grid)
                .adapter(adapter)
                .build();
        gridHelper.setConfig(mRecyclerConfig);
        List<Object> gridItems = new ArrayList<>();
        // The add icon is stored as its Integer drawable id, which is how the click listener and
        // the result handlers tell it apart from String paths.
        gridItems.add(R.mipmap.add_idcare_type);
        gridHelper.setLoadMoreEnabled(true);
        gridHelper.setData(gridItems);

        // Only a tap on the add icon opens photo selection. Taps on photos do nothing here;
        // deletion arrives through onItemClick from the adapter's listener.
        grid.setOnItemClickListener(new TRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(TRecyclerView parent, View view, int position, long id) {


                if (gridHelper.getAdapter().getItems().get(position) instanceof Integer) {//点击添加图标
                    pickPhoto();
                }

            }
        });

        // Type 1 loads the artist types that fill the picker; the loading state is cleared in
        // onRequestSuccess or onRequestFinish.
        showLoading("加载中");
        Map<String, String> params = new HashMap<>();
        // The user code is read from the preferences held by MApplication and defaults to an empty
        // string; the page and size are fixed at 1 and 100.
        params.put("usercode", MApplication.userPrefs.getString("usercode",""));
        params.put("page","1");
        params.put("size","100");
        createPresenter().loadArtistTypes(params,1);


    }

    public void pickPhoto() {
        // The photo dialog is shown only when both camera and storage read permissions are already
        // granted; otherwise permissions are requested under code 101.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // The selected or captured photo comes back through onActivityResult.
            new com.telnetra.announce.dialog.PhotoSelectDialog().show(this, "上传照片");
        } else {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.CAMERA
                    , Manifest.permission.READ_EXTERNAL_STORAGE
                    , Manifest.permission.WRITE_EXTERNAL_STORAGE
                    , Manifest.permission_group.STORAGE

            }, 101);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A cancelled AsyncTask does not reach onPostExecute, so no uploads start after the screen
        // is destroyed.
        if(uploadTask != null){
            uploadTask.cancel(true);
        }
    }

    @OnClick({R.id.tv_artist_type_content,R.id.btn_apply_artist})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_artist_type_content:
                // pickerView stays null until a non-empty type list arrives, so tapping the type
                // field before that does nothing.
                if (pickerView != null) {
                    pickerView.show();
                }
                break;
            case R.id.btn_apply_artist:
                submitApplication();
                break;
        }
    }

    /**
     * The checks run in order and stop at the first failure with a toast: type, introduction,
     * budget, then at least one photo. Only a complete form starts the upload chain.
     */
    private void submitApplication() {
        introduction = et_artist_introduce.getText().toString().trim();
        budget = et_budget.getText().toString().trim();
        // The type is checked through the label that the picker fills, not through artistTypeId.
        if(TextUtils.isEmpty(tv_artist_type_content.getText().toString().trim())){
            ToastUtil.show(this, "请选择职业类型");
        }else if(TextUtils.isEmpty(introduction)){
            ToastUtil.show(this, "请输入简介");
        }else if(TextUtils.isEmpty(budget)){
            ToastUtil.show(this, "请输入预算");
        }else if(selectedPaths.size()<=0){
            ToastUtil.show(this, "请选择照片");
        }else{
            uploadImages();
        }

    }

    /**
     * Called only from the upload reply handler once every photo path is back; the token and user
     * code are read from preferences again at this point.
     */
    public void submitForm(){
        Map<String, String> params = new HashMap<>();
        params.put("usercode", MApplication.userPrefs.getString("usercode",""));
        params.put("artistTypeId", artistTypeId);
        params.put("artistTypeName", artistTypeName);
        params.put("intro", introduction);
        params.put("price", budget);
        params.put("imgPath", imgPath);
        params.put("token", MApplication.userPrefs.getString("token",""));

        // Type 2 routes the reply to the branch that shows success and closes the screen.
        createPresenter().applyArtist(params, 2);
    }

    @Override
    public void onRequestError(int type) {

    }

    @Override
    public void onRequestFinish(int type) {
        // Clears the loading indicator for whichever request finished.
        hideLoading();
    }

    @Override
    public void onRequestSuccess(Object data, int type) {
        switch (type){
            case 1:
                    // A null or empty list leaves pickerView unset and keeps the loading state
                    // until onRequestFinish.
                    artistTypes = ((ArtistTypeEntity)data).getArtistTypeList();
                    if(artistTypes!=null && artistTypes.size()>0){
                      initArtistTypePicker();
                        hideLoading();
                    }
                break;
            case 2:
                ToastUtil.show(this,"申请成功");
                // A successful application closes the screen.
                finish();
                break;
        }
    }


    /**
     * Compresses and encodes the photos off the main thread, then hands over to
     * uploadEncodedImages on the main thread. The loading state set here stays until an upload
     * fails or the application request finishes.
     */
    public void uploadImages() {
        uploadTask = new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                showLoading("正在提交");
                // Clearing both lists means a repeated submission starts from nothing instead of
                // adding to the previous attempt's results.
                encodedImages.clear();
                uploadedPaths.clear();
            }

            @Override
            protected Void doInBackground(Void... params) {
                if(!isCancelled()) {
                    Bitmap bitmap;
                    byte[] imageBytes;
                    for (int i = 0; i < selectedPaths.size(); i++) {
                        //根据图片路径从SD卡中获取图片
                        bitmap = BitmapUtils.loadBitmap(selectedPaths.get(i), 6);

                        //将图片转换为字节数组
                        ByteArrayOutputStream bao = new ByteArrayOutputStream();
                        // For PNG the quality argument is ignored, so the first size tested is
                        // that of a lossless image.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 90, bao);

                        int options = 100;
                        // Recompresses as JPEG at quality 90, 80, 70 and so on until under 100 KB or quality 0.
                        // For example, 250 KB then 160 KB then 95 KB stops at quality 80.
                        while (bao.toByteArray().length / 1024 > 100 && options > 0) {  //循环判断如果压缩后图片是否大于100kb,大于继续压缩
                            bao.reset();//重置bao即清空bao
                            options -= 10;//每次都减少10
                            //第一个参数 ：图片格式 ，第二个参数： 图片质量，100为最高，0为最差  ，第三个参数：保存压缩后的数据的流
                            bitmap.compress(Bitmap.CompressFormat.JPEG, options, bao);//这里压缩options%，把压缩后的数据存放到baos中
                        }
                        // The last compressed bytes are used even if quality reached 0 while the
                        // image was still above 100 KB.
                        imageBytes = bao.toByteArray();
                        // Base64.DEFAULT output includes line breaks; one string is stored per
                        // photo, in selectedPaths order.
                        String encodedImage = new String(Base64.encodeToString(imageBytes, Base64.DEFAULT));
                        encodedImages.add(encodedImage);
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                // Runs on the main thread after the background work finishes, which is why the
                // network posts are started from here.
                onEncodeFinished(result);
            }

            protected void onEncodeFinished(Void data) {
                uploadEncodedImages();
            }
        }.execute();
    }

    /**
     * Starts one post per encoded image, all at once; the replies are counted rather than awaited
     * in order.
     */
    private void uploadEncodedImages(){
        for (int i = 0; i<encodedImages.size();i++){
            Map<String, String> params = new HashMap<>();
            params.put("token", MApplication.userPrefs.getString("token",""));
            params.put("usercode", MApplication.userPrefs.getString("usercode",""));
            params.put("imgData", encodedImages.get(i));
            params.put("type", "2");
            HttpUtils.post("https://api.example/Public/uploadImg", params, new HttpCallback() {
                @Override
                public void onSuccess(String s) {
                    UploadImgEntity uploadImgEntity = JsonUtils.fromJson(s, UploadImgEntity.class);
                    if(uploadImgEntity!=null){
                        if (uploadImgEntity.getStatus() == 1) {
                            // Only status 1 counts as uploaded, and the reply's path is stored in
                            // arrival order.
                            uploadedPaths.add(uploadImgEntity.getData().getPath());
                            // The form goes out when the number of returned paths reaches the
                            // number of selected photos. For example, with three photos the third
                            // successful reply joins the paths as a,b,c and calls submitForm.
                            if(uploadedPaths.size() == selectedPaths.size()){
                                StringBuffer stringBuffer = new StringBuffer();
                                for(int i = 0;i<uploadedPaths.size();i++){
                                    // The first path is written alone and each later one with a
                                    // leading comma, so the list has no trailing separator.
                                    if(i == 0){
                                        stringBuffer.append(uploadedPaths.get(i));
                                    }else{
                                        stringBuffer.append(new String("," +uploadedPaths.get(i)));
                                    }
                                }
                                imgPath = stringBuffer.toString();
                                submitForm();
                            }
                        } else {
                            // A status other than 1 ends the flow here with a toast; uploads still
                            // in flight keep running, but the count can no longer reach the total.
                            ToastUtil.show(ApplyArtistActivity.this, "上传失败");
                            hideLoading();
                        }
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    // A transport failure is handled the same way as a rejected upload.
                    ToastUtil.show(ApplyArtistActivity.this, "上传失败");
                    hideLoading();
                }
            });
        }
    }

    /**
     * Builds a single-column picker from the artistTypes names, so index i in the picker is index
     * i in artistTypes.
     */
    private void initArtistTypePicker(){
        final List<String> options1Items = new ArrayList<>();
        for(int i = 0;i<artistTypes.size();i++){
            options1Items.add(artistTypes.get(i).getArtistTypeName());
        }

        pickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                // Appending an empty string turns the id into a String for the request map.
                artistTypeId = artistTypes.get(options1).getArtistTypeId()+"";
                artistTypeName = artistTypes.get(options1).getArtistTypeName();
                tv_artist_type_content.setText(options1Items.get(options1));


            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);
                final TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                final TextView tv_content = (TextView) v.findViewById(R.id.tv_content);
                tv_content.setText(" (职业类型)");
                tv_finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // returnData hands the current selection to onOptionsSelect before the
                        // picker closes; cancel only closes it and keeps the earlier choice.
                        pickerView.returnData();
                        pickerView.dismiss();
                    }
                });

                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerView.dismiss();
                    }
                });
            }
        }).setSelectOptions(0).build();
        // The first type is preselected by setSelectOptions(0) just above.
        pickerView.setPicker(options1Items);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 101:
                // Camera and storage read are checked; the dialog is shown again if both were
                // granted.
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this,
                        Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    pickPhoto();
                } else {
                    // If either permission is still missing, a dialog offers to open this app's
                    // system settings page; its other button only dismisses the dialog.
                    new com.telnetra.announce.dialog.AlertDialog(this).build()
                            .setTitle("提示")
                            .setMessage("当前应用缺少必要的权限。\n请打开\"设置\"-\"权限\"-打开所需权限。")
                            .setPositiveButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            }).setNegativeButton("设置", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // The package URI points the settings screen at this app's own details
                            // page.
                            intent.setData(Uri.parse("package:" + getPackageName()));
                            startActivity(intent);
                        }
                    }).show();
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK and a cancelled camera shot are handled; other results are ignored.
        if (resultCode == RESULT_OK || (requestCode == PhotoSelectDialog.REQUEST_CAMERA && resultCode == RESULT_CANCELED)) {
            switch (requestCode) {
                case PhotoSelectDialog.REQUEST_SELECT://选择相册

                    if (resultCode == RESULT_CANCELED) {

                    } else if (resultCode == RESULT_OK) {
                        // The gallery result replaces selectedPaths outright, so the grid is
                        // rebuilt from the returned list alone.
                        selectedPaths = data.getStringArrayListExtra("select_result");
                        if (selectedPaths != null) {
                            // At nine or more photos the add icon is left out, so no further
                            // photos can be added through the grid; below nine it is appended as
                            // the last cell.
                            if (selectedPaths.size() >= 9) {
                                gridHelper.getAdapter().getItems().clear();
                                gridHelper.getAdapter().getItems().addAll(selectedPaths);
                            } else {
                                gridHelper.getAdapter().getItems().clear();
                                gridHelper.getAdapter().getItems().addAll(selectedPaths);
                                gridHelper.getAdapter().getItems().add(R.mipmap.add_idcare_type);
                            }
                        } else {
                            // A null result resets the grid to the add icon alone.
                            gridHelper.getAdapter().getItems().clear();
                            gridHelper.getAdapter().getItems().add(R.mipmap.add_idcare_type);
                        }
                        gridHelper.getAdapter().notifyDataChanged();
                    }
                    break;
                case PhotoSelectDialog.REQUEST_CAMERA:
                    if (resultCode == RESULT_CANCELED) {
                        // On a cancelled shot, cameraUri is passed to PhotoSelectDialog.deleteUri
                        // and the result is then handed to the base class.
                        PhotoSelectDialog.deleteUri(this, PhotoSelectDialog.cameraUri);
                        super.onActivityResult(requestCode, resultCode, data);
                    } else {
                        Uri originalUri = PhotoSelectDialog.cameraUri;
                        ContentResolver cr = ApplyArtistActivity.this.getContentResolver();
                        // The file path is read from the DATA column of the row behind cameraUri;
                        // an empty cursor adds nothing and leaves the grid as it was.
                        Cursor cursor = cr.query(originalUri, null, null, null, null);
                        if (cursor.moveToFirst()) {
                            int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                            String photoPath = cursor.getString(index);
                            // Camera shots append to the current selection instead of replacing
                            // it.
                            selectedPaths.add(photoPath);
                            if (selectedPaths.size() >= 9) {
                                gridHelper.getAdapter().getItems().clear();
                                gridHelper.getAdapter().getItems().addAll(selectedPaths);
                            } else {
                                gridHelper.getAdapter().getItems().clear();
                                gridHelper.getAdapter().getItems().addAll(selectedPaths);
                                gridHelper.getAdapter().getItems().add(R.mipmap.add_idcare_type);
                            }
                            cursor.close();
                            gridHelper.getAdapter().notifyDataChanged();
                        }
                    }
                    break;
                default:

                    break;
            }
        }
    }

    @Override
    public void onItemClick(View v, int index) {
        // The same index is removed from selectedPaths and from the grid items, which works
        // because the paths lead the grid in the same order.
        selectedPaths.remove(index);
        gridHelper.getAdapter().getItems().remove(index);
        // With eight or more paths left, the add icon is appended. For example, deleting one of
        // nine photos leaves eight paths, and the icon returns as the ninth cell.
        if (selectedPaths.size() >= 8) {
            gridHelper.getAdapter().getItems().add(R.mipmap.add_idcare_type);
        }
        gridHelper.getAdapter().notifyDataChanged();
    }
}
