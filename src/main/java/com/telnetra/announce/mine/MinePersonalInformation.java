/*
 * Edits the signed-in user's profile: it fills a form and a photo album grid from the stored
 * UserInfo and lets the user change values through pickers, a choice dialog, a city screen and
 * image pickers. Saving runs as a chain of asynchronous steps: submit reads the form, uploadAvatar
 * sends a newly cropped avatar, submitAfterUpload decides whether the album must be re-sent,
 * compressImages and uploadPendingImages turn photos into uploaded paths, and postUserInfo sends
 * the profile. Album state is shared through selectedImages, imagesChanged and imagePaths by the
 * grid, the result handlers and the upload steps.
 */
package com.telnetra.announce.mine;

import android.Manifest.permission;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.hwangjr.rxbus.RxBus;
import com.taobao.uikit.feature.view.TRecyclerView;
import com.telnetra.announce.MApplication;
import com.telnetra.announce.R;
import com.telnetra.announce.activity.ImageCropper;
import com.telnetra.announce.config.UserInfoPrefs;
import com.telnetra.announce.dialog.PhotoSelectDialog;
import com.telnetra.announce.event.CityChangeEvent;
import com.telnetra.announce.loginreg.entity.UserInfo;
import com.telnetra.announce.mine.adapter.EditAblumAdapter;
import com.telnetra.announce.mine.entity.ArtistTypeEntity;
import com.telnetra.announce.mine.entity.CardBean;
import com.telnetra.announce.mine.entity.UpdateUserInfoEntity;
import com.telnetra.announce.mine.entity.UploadImgEntity;
import com.telnetra.announce.mine.presenter.InviteMePresenter;
import com.telnetra.announce.mine.presenter.MinePresenter;
import com.telnetra.announce.util.BitmapUtils;
import com.telnetra.announce.util.image.ImageLoader;
import com.telnetra.library.camera.CameraLauncher;
import com.telnetra.library.http.HttpCallback;
import com.telnetra.library.http.JsonUtils;
import com.telnetra.library.photo.PhotoPicker;
import com.telnetra.library.screen.HttpUtils;
import com.telnetra.library.screen.ImageUtils;
import com.telnetra.library.screen.NetworkUtil;
import com.telnetra.library.screen.ScreenUtil;
import com.telnetra.library.screen.ToastUtil;

import de.greenrobot.event.EventBus;

import frame.activity.BaseTitleActivity;
import frame.jump.JumpManager;
import frame.mvp.presenter.BasePresenter;
import frame.mvp.view.MvpView;
import frame.util.date.DateFormatter;
import frame.view.list.DividerItemDecoration;
import frame.view.list.ListViewManager;
import frame.view.list.RecyclerConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the MVP view for the save request, as the album adapter's delete listener and as the
 * PhotoPicker listener for avatar picks.
 */
public class MinePersonalInformation extends BaseTitleActivity implements EditAblumAdapter.OnDeleteClickListener, PhotoPicker.PickListener, MvpView {
    @Bind(R.id.iv_avator)
    ImageView iv_avator;
    @Bind(R.id.tv_type_content)
    EditText tv_type_content;
    @Bind(R.id.tv_sex_content)
    TextView tv_sex_content;
    @Bind(R.id.tv_height_content)
    TextView tv_height_content;
    @Bind(R.id.tv_weight_content)
    TextView tv_weight_content;
    @Bind(R.id.tv_measurements_content)
    TextView tv_measurements_content;
    @Bind(R.id.tv_birth_content)
    TextView tv_birth_content;
    @Bind(R.id.et_graduation)
    EditText et_graduation;//毕业院校
    @Bind(R.id.et_signature)
    EditText et_signature;//签名
    @Bind(R.id.et_intro)
    EditText et_intro;
    @Bind(R.id.tv_city_content)
    TextView tv_city_content;
    @Bind(R.id.grid)
    TRecyclerView grid;
    private InviteMePresenter presenter;
    private TimePickerView pvTimeDate;
    private ListViewManager listManager;
    /**
     * Holds the running compression task so its background work can check isCancelled.
     */
    private AsyncTask<Void, Void, Void> uploadTask;
    //用户传入的信息
    String nickname, cityCode, sex, height, weight, measurements, birthDate, graduation, signature, intro, avatarUrl;

    /**
     * The presenter handed to the base class is a MinePresenter bound to this activity.
     */
    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Each call builds a new MinePresenter with this activity as its view; postUserInfo calls this
     * directly, so replies reach onRequestSuccess and onRequestFinish here.
     */
    protected MinePresenter newPresenter() {
        return new MinePresenter(this);
    }

    /**
     * Each options list is filled before its picker is built, so the picker receives a populated
     * list and its default index exists. Registering with EventBus here pairs with the unregister
     * in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_perfect_personal_information);
        EventBus.getDefault().register(this);
        initHeightOptions();
        initHeightPicker();
        initWeightOptions();
        initWeightPicker();
        initMeasurementOptions();
        initMeasurementPicker();
        initBirthPicker();
    }

    /**
     * The right-hand save button starts the whole save chain through submit.
     */
    @Override
    public void initTitleBar() {
        super.initTitleBar();
        setTitleText("个人信息");
        setRightText("保存");
        setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
    }

    @Override
    public int getTitleStyle() {
        return MODE_BACK;
    }

    /**
     * Sets up the album grid and then fills the form. loadUserInfo is called last because it
     * writes into listManager's adapter, which exists only after the config below is set.
     */
    @Override
    public void initGrid() {
        listManager = new ListViewManager();
        EditAblumAdapter adapter = new EditAblumAdapter(this);
        adapter.setListener(this);
        // Three columns laid out vertically; the two divider decorations add spacing in both
        // directions.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        grid.addItemDecoration(new DividerItemDecoration(this, 1, getResources().getDrawable(R.drawable.list_divider_h0_white)));
        grid.addItemDecoration(new DividerItemDecoration(this, 0, getResources().getDrawable(R.drawable.list_divider_h0_white)));
        RecyclerConfig config = new RecyclerConfig.RecyclerConfigBuilder().setLayoutManager(layoutManager).setRecyclerView(grid).setAdapter(adapter).build();
        listManager.setConfig(config);
        // The initial data is only the add tile, an Integer drawable id; image entries are
        // Strings, and the click handler below tells them apart by type.
        List list = new ArrayList();
        list.add(R.mipmap.add_idcare_type);
        listManager.setFixedData(true);
        listManager.setData(list);
        grid.setOnItemClickListener(new TRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(TRecyclerView parent, View convertView, int position, long id) {
                // Only a tap on the add tile opens the album picker; taps on photos do nothing
                // here, and deletion goes through onItemClick.
                if (listManager.getAdapter().getData().get(position) instanceof Integer) {
                    pickTarget = 0;
                    pickImageSource(pickTarget);
                }
            }
        });
        loadUserInfo();
    }


    /**
     * Copies the stored UserInfo into the form and the album grid, and seeds cityCode, birthDate,
     * imagePaths and selectedImages, which the save chain sends back when the user leaves them
     * unchanged.
     */
    public void loadUserInfo() {
        UserInfo data = UserInfoPrefs.getUserInfo();
        ImageLoader.loadImage(this, data.getAvatar(), iv_avator);
        tv_type_content.setText(data.getNickname());
        // A stored sex of "1" shows "男" and any other value shows "女"; postUserInfo maps the text
        // back the other way.
        tv_sex_content.setText(data.getSex().equals("1") ? "男" : "女");
        cityCode = data.getCityCode();
        tv_city_content.setText(data.getCityName());
        tv_height_content.setText(data.getHeight());
        tv_weight_content.setText(data.getWeight());
        tv_measurements_content.setText(data.getBwh());
        try {
            // The birthday is stored in seconds, so it is multiplied by 1000 for the formatter,
            // e.g. "86400" becomes 86,400,000 ms. If it does not parse as a number, the raw text
            // is shown instead.
            tv_birth_content.setText(DateFormatter.format("yyyy-MM-dd", Long.parseLong(data.getBirthday()) * 1000));
        } catch (Exception e) {
            tv_birth_content.setText(data.getBirthday());
        }
        // Sent back as kept (seconds) unless the picker sets a new one; the shown text is not sent.
        birthDate = data.getBirthday() == null ? "" : data.getBirthday();
        et_graduation.setText(data.getSchool());
        et_signature.setText(data.getPersonSign());
        et_intro.setText(data.getIntro());
        imagePaths = data.getImgPathStr();
        // imgPathStr is comma-separated; empty pieces are dropped, so "a,,b" gives the list [a,
        // b].
        if (imagePaths != null && !TextUtils.isEmpty(imagePaths)) {
            String[] paths = imagePaths.split(",");
            ArrayList<String> listPaths = new ArrayList<>();
            for (int i = 0; i < paths.length; i++) {
                if (!paths[i].equals("")) {
                    listPaths.add(paths[i]);
                }
            }
            selectedImages = listPaths;
            // With nine or more images the add tile is left out, so the grid offers no way to add
            // more; below nine it is appended after the images.
            if (listPaths.size() >= 9) {//如果选择回来的图片大于8
                listManager.getAdapter().getData().clear();
                listManager.getAdapter().getData().addAll(listPaths);
            } else {
                listManager.getAdapter().getData().clear();
                listManager.getAdapter().getData().addAll(listPaths);
                listManager.getAdapter().getData().add(R.mipmap.add_idcare_type);//再加上那个添加的按钮。
            }
        } else {
            listManager.getAdapter().getData().clear();
            listManager.getAdapter().getData().add(R.mipmap.add_idcare_type);
        }
        // The adapter's list is edited in place, so refresh is needed before the grid shows the
        // new entries.
        listManager.getAdapter().refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * EventBus delivers this on the main thread. Only events of type "3" are handled, the type the
     * city click sends to the city screen, so city changes meant for other screens are ignored.
     * cityCode is kept for postUserInfo and the name is only displayed.
     */
    public void onEventMainThread(final CityChangeEvent event) {
        if (event.getType().equals("3")) {
            cityCode = event.getCityCode();
            if (event.getCityName().indexOf("") == -1) {
                tv_city_content.setText(event.getCityName());
            } else
                tv_city_content.setText(event.getCityName().replaceAll("", ""));
        }
    }

    /**
     * 提交各个字段
     */
    public void submit() {
        // Every form value is read into fields now, because the later steps of the chain run in
        // callbacks and postUserInfo sends these stored values rather than re-reading the views.
        nickname = tv_type_content.getText().toString().trim();
        sex = tv_sex_content.getText().toString().trim();
        height = tv_height_content.getText().toString().trim();
        weight = tv_weight_content.getText().toString().trim();
        measurements = tv_measurements_content.getText().toString().trim();
        graduation = et_graduation.getText().toString().trim();
        signature = et_signature.getText().toString().trim();
        intro = et_intro.getText().toString().trim();
        // With no connection nothing is sent. Otherwise the loading indicator shown here stays up
        // until a failure path or onRequestFinish dismisses it.
        if (!NetworkUtil.isConnected(this)) {
            ToastUtil.show(MinePersonalInformation.this, "当前网络不给力，请稍后再试");
        } else {
            showLoading("");
            uploadAvatar();
        }
    }

    /**
     * Sends the whole profile in one request with request code 2, which onRequestSuccess matches.
     * It runs last in the chain, once avatarUrl and imagePaths hold their final values.
     */
    public void postUserInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("usercode", MApplication.userPrefs.getString("usercode", ""));
        params.put("nickname", nickname);
        // Only the exact text "男" maps to "1"; any other text, including an empty one, is sent as
        // "0".
        params.put("sex", sex.equals("男") ? "1" : "0");
        params.put("cityCode", cityCode);
        params.put("height", height);
        params.put("weight", weight);
        params.put("bwh", measurements);
        // birthDate is a seconds string, taken from the stored profile or set by the birth picker.
        params.put("birthday", birthDate);
        params.put("school", graduation);
        params.put("personSign", signature);
        params.put("intro", intro);
        // imagePaths is either the comma-joined uploaded paths built by uploadPendingImages, an
        // empty string when all photos were removed, or the stored value when the album was not
        // changed.
        params.put("imgPath", imagePaths);
        params.put("avatar", avatarUrl); //上传到云端的头像Url
        newPresenter().updateUserInfo(params, 2);
    }

    @Override
    public void onRequestStart(int requestCode) {

    }

    /**
     * Dismisses the loading indicator from submit once the save request ends, whatever its result.
     */
    @Override
    public void onRequestFinish(int requestCode) {
        dismissLoading();
    }

    /**
     * Request code 2 is the profile update sent by postUserInfo.
     */
    @Override
    public void onRequestSuccess(Object result, int requestCode) {
        switch (requestCode) {
            case 2:
                UpdateUserInfoEntity data = (UpdateUserInfoEntity) result;
                ToastUtil.show(this, "保存成功");
                // The stored user info is cleared before saving the returned copy, so no field
                // from the old profile survives.
                UserInfoPrefs.clearAll();
                UserInfoPrefs.saveUserInfo(data.getUserInfo());
                // Posts the "update_userinfo" tag on RxBus so other screens subscribed to it can
                // reload the profile before this one closes.
                RxBus.get().post("update_userinfo", "");
                finish();
                break;
        }
    }

    /**
     * 压缩图片
     */
    public void compressImages(final List<String> images) {
        // Converts the album list into pendingImages on a background thread, keeping entries that
        // start with "http" as they are and turning local files into Base64 image data;
        // onPostExecute then hands the list to uploadPendingImages on the main thread. Both lists
        // are cleared first so a repeated save starts from empty.
        uploadTask = new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                showLoading("");
                pendingImages.clear();
                uploadedUrls.clear();
            }

            @Override
            protected Void doInBackground(Void... params) {
                if (!isCancelled()) {
                    for (int i = 0; i < images.size(); i++) {
                        // An entry starting with "http" is taken as already uploaded and kept
                        // unchanged.
                        if (images.get(i).startsWith("http")) {
                            pendingImages.add(images.get(i));
                        } else {
                            Bitmap bm = BitmapUtils.getBitmap(images.get(i), 1);
                            // When a file cannot be decoded, the loop stops and the task ends
                            // early, so pendingImages holds only the entries handled before that
                            // file.
                            if (bm == null) {
                                Log.e("", "");
                                return null;
                            } else {
                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                bm.compress(Bitmap.CompressFormat.PNG, 90, baos);//质量压缩，把压缩后的数据存放到baos中
                                int options = 100;
                                // The size test uses whole kilobytes, so the loop runs while the
                                // data is 101 KB (103,424 bytes) or more. Each pass re-encodes as
                                // JPEG with quality 10 lower, giving at most ten passes from 100
                                // down to 0. For example, 103,000 bytes gives 100 by integer
                                // division, and the loop stops.
                                while (baos.toByteArray().length / 1024 > 100 && options > 0) {  //循环判断如果压缩后图片是否大于100kb,大于继续压缩
                                    baos.reset();//重置baos即清空baos
                                    options -= 10;//每次都减少10
                                    bm.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
                                }
                                byte[] imgData = baos.toByteArray();
                                // The Base64 text is what uploadPendingImages sends as imgData,
                                // and it also marks the entry as needing upload because it does
                                // not start with "http".
                                pendingImages.add(new String(Base64.encodeToString(imgData, Base64.DEFAULT)));
                            }
                        }
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                // Starts the uploads from the main thread.
                uploadPendingImages();
            }
        };
        uploadTask.execute();
    }

    /**
     * First step after submit. A bitmap set by the crop result is PNG-encoded, Base64-encoded and
     * uploaded, and the returned path becomes avatarUrl. Without a new bitmap, the stored avatar
     * is reused. Both success routes continue in submitAfterUpload.
     */
    public void uploadAvatar() {
        if (avatarBitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            avatarBitmap.compress(Bitmap.CompressFormat.PNG, 60, baos);
            byte[] imgData = baos.toByteArray();
            Map<String, String> params = new HashMap<>();
            params.put("token", MApplication.userPrefs.getString("token", ""));
            params.put("usercode", MApplication.userPrefs.getString("usercode", ""));
            params.put("imgData", new String(Base64.encodeToString(imgData, Base64.DEFAULT)));
            params.put("type", "2");
            HttpUtils.post("https://upload.example/Public/uploadImg", params, new HttpCallback() {
                @Override
                public void onSuccess(String json) {
                    UploadImgEntity data = JsonUtils.parse(json, UploadImgEntity.class);
                    if (data != null) {
                        // Only status 1 counts as success; any other status ends the chain with
                        // the loading indicator dismissed and no profile sent.
                        if (data.getStatus() == 1) {
                            avatarUrl = data.getData().getPath();
                            submitAfterUpload();
                        } else {
                            dismissLoading();
                            ToastUtil.show(MinePersonalInformation.this, "上传头像失败");
                        }
                    }
                }

                @Override
                public void onError(Exception exception) {
                    dismissLoading();
                    ToastUtil.show(MinePersonalInformation.this, "上传头像失败");
                    avatarUrl = "";
                }

            });
        } else {
            // No new crop, so the profile keeps the avatar already stored in the user prefs.
            avatarUrl = UserInfoPrefs.getInstance().getAvatar();
            submitAfterUpload();
        }
    }

    /**
     * Decides how the album reaches postUserInfo. When the album was not touched, the loaded
     * imagePaths is sent as it is. When it changed and is now empty, imagePaths is cleared.
     * Otherwise the images go through compression and upload first.
     */
    public void submitAfterUpload() {
        if (selectedImages != null && selectedImages.size() >= 0) {
            // imagesChanged is set by album picks, camera adds and deletions, so an unchanged
            // album is never re-uploaded.
            if (imagesChanged) {
                if (selectedImages.size() == 0) {
                    imagePaths = "";
                    postUserInfo();
                } else {
                    compressImages(selectedImages);
                }
            } else {
                postUserInfo();
            }
        } else
            postUserInfo();
    }

    /**
     * Uploads each pending entry that is image data and counts entries already holding an "http"
     * URL as done. Whenever uploadedUrls reaches the size of pendingImages, the URLs are joined
     * with commas into imagePaths and the profile is posted, whether the last entry finished here
     * or in a network callback.
     */
    private void uploadPendingImages() {
        for (int i = 0; i < pendingImages.size(); i++) {
            // An entry that is already a URL is added straight to uploadedUrls without a request.
            if (pendingImages.get(i).startsWith("http")) {
                uploadedUrls.add(pendingImages.get(i));
                // The completion check is repeated here so an album made only of existing URLs
                // posts without any upload callback. For example, with three URL entries, the post
                // happens on the third.
                if (uploadedUrls.size() == pendingImages.size()) {
                    for (int j = 0; j < uploadedUrls.size(); j++) {
                        if (j == 0) {
                            imagePaths = uploadedUrls.get(j);
                        } else {
                            imagePaths += "," + uploadedUrls.get(j);
                        }
                    }
                    postUserInfo();
                }
            } else {
                // Each image data entry is sent in its own request; requests run concurrently and
                // add their returned paths in the order they complete.
                Map<String, String> params = new HashMap<>();
                params.put("token", MApplication.userPrefs.getString("token", ""));
                params.put("usercode", MApplication.userPrefs.getString("usercode", ""));
                params.put("imgData", pendingImages.get(i));
                params.put("type", "2");
                HttpUtils.post("https://upload.example/Public/uploadImg", params, new HttpCallback() {
                    @Override
                    public void onSuccess(String json) {
                        UploadImgEntity data = JsonUtils.parse(json, UploadImgEntity.class);
                        if (data != null) {
                            if (data.getCode() == 1) {
                                uploadedUrls.add(data.getData().getPath());
                                // Only the callback that brings the count up to the total builds
                                // imagePaths and posts the profile. A failed upload never reaches
                                // the total, so the profile is not sent.
                                if (uploadedUrls.size() == pendingImages.size()) {
                                    for (int j = 0; j < uploadedUrls.size(); j++) {
                                        if (j == 0) {
                                            imagePaths = uploadedUrls.get(j);
                                        } else {
                                            imagePaths += "," + uploadedUrls.get(j);
                                        }
                                    }
                                    postUserInfo();
                                }
                            } else {
                                dismissLoading();
                                ToastUtil.show(MinePersonalInformation.this, "上传失败");
                            }
                        }
                    }

                    @Override
                    public void onError(Exception exception) {
                        dismissLoading();
                        ToastUtil.show(MinePersonalInformation.this, "上传失败");
                    }
                });
            }
        }
    }

    /**
     * Handles request 101 from pickImageSource, the camera and storage request.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 101:
                // Rechecks camera and read-storage permission directly instead of reading
                // grantResults, then retries the same pick target saved in pickTarget.
                if (grantResults.length > 0
                        && android.support.v4.content.ContextCompat.checkSelfPermission(this, permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        && android.support.v4.content.ContextCompat.checkSelfPermission(this, permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    pickImageSource(pickTarget);
                } else {
                    new com.telnetra.announce.dialog.AlertDialog(this).build().setTitle("").setMessage("当前应用缺少必要的权限。\n请打开\"设置\"-\"权限\"-打开所需权限。")
                            .setPositiveButton("", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            }).setNegativeButton("", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The negative button opens this app's system details screen, where
                            // the user can grant the permissions by hand.
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // 根据包名打开对应的设置界面
                            intent.setData(Uri.parse("package:" + getPackageName()));
                            startActivity(intent);
                        }
                    }).show();
                }
                break;
        }
    }

    /**
     * The cropped avatar from the crop result; when not null, uploadAvatar encodes and uploads it
     * on the next save.
     */
    Bitmap avatarBitmap = null;

    /**
     * Every case is handled only when the result is RESULT_OK; a cancelled result reaches no case.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The album picker's result replaces selectedImages entirely, and the grid is
                // rebuilt from it using the same nine-image rule as loadUserInfo.
                case PhotoSelectDialog.REQUEST_SELECT:
                    if (resultCode == RESULT_OK) {
                        selectedImages = data.getStringArrayListExtra("select_result");
                        if (selectedImages != null) {
                            if (selectedImages.size() >= 9) {
                                listManager.getAdapter().getData().clear();
                                listManager.getAdapter().getData().addAll(selectedImages);
                            } else {
                                listManager.getAdapter().getData().clear();
                                listManager.getAdapter().getData().addAll(selectedImages);
                                listManager.getAdapter().getData().add(R.mipmap.add_idcare_type);//再加上那个添加的按钮。
                            }
                        } else {
                            listManager.getAdapter().getData().clear();
                            listManager.getAdapter().getData().add(R.mipmap.add_idcare_type);
                        }
                        listManager.getAdapter().refresh();
                        // Marks the album as changed so submitAfterUpload re-uploads it on save.
                        imagesChanged = true;
                    }
                    break;
                // Request 2 only shows the first selected image in the avatar view; it does not
                // set avatarBitmap, so nothing new is uploaded for it.
                case 2:
                    ArrayList<String> selected = data.getStringArrayListExtra("select_result");
                    if (selected != null) {
                        ImageLoader.loadLocalImage(this, selected.get(0), iv_avator);
                    }
                    break;
                // The camera result is cropped to 300 by 300 from cropPath, which onImageSelected
                // set earlier; the crop comes back under REQUEST_CROP.
                case CameraLauncher.REQUEST_CAMERA:
                    if (cropPath != null) {
                        ImageUtils.cropImage(this, cropPath, 300, 300);
                    } else {
                        ToastUtil.show(this, "数据发生错误");
                    }
                    break;
                case PhotoSelectDialog.REQUEST_CAMERA:    //相机拍照
                    if (resultCode == RESULT_CANCELED) {
                        PhotoSelectDialog.deleteUri(this, PhotoSelectDialog.cameraUri);
                        if (cropPath != null) {
                            ImageUtils.cropImage(this, cropPath, 300, 300);
                        } else {
                            ToastUtil.show(this, "数据发生错误");
                        }
                    } else {
                        Uri uri = PhotoSelectDialog.cameraUri;
                        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
                        // The DATA column of the camera URI's media row gives the photo's file
                        // path, which is appended to selectedImages so the grid and the save chain
                        // treat it like a picked photo.
                        if (cursor.moveToFirst()) {
                            int contentIdx = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                            selectedImages.add(cursor.getString(contentIdx));
                            imagesChanged = true;
                            if (selectedImages.size() >= 9) {
                                listManager.getAdapter().getData().clear();
                                listManager.getAdapter().getData().addAll(selectedImages);
                            } else {
                                listManager.getAdapter().getData().clear();
                                listManager.getAdapter().getData().addAll(selectedImages);
                                listManager.getAdapter().getData().add(R.mipmap.add_idcare_type);
                            }
                            listManager.getAdapter().refresh();
                            cursor.close();
                        }
                    }
                    break;
                // A gallery pick arrives as a content URI; ImageCropper turns it into a file path
                // before it is cropped to 300 by 300.
                case PhotoPicker.REQUEST_GALLERY:
                    if (data != null) {
                        ImageUtils.cropImage(this, ImageCropper.getInstance().getPath(this, data.getData()), 300, 300);
                    } else {
                        ToastUtil.show(this, "数据发生错误");
                    }
                    break;
                // The crop returns its bitmap in the "data" extra. It is kept in avatarBitmap for
                // upload and also saved under ScreenUtil.imageDir with a millisecond timestamp
                // name, so the avatar view can load it from that file.
                case ImageUtils.REQUEST_CROP:
                    if (data != null) {
                        Bundle extras = data.getExtras();
                        if (extras != null) {
                            avatarBitmap = extras.getParcelable("data");
                            if (avatarBitmap != null) {
                                String path = ScreenUtil.imageDir + File.separator + System.currentTimeMillis() + ".jpg";
                                ImageUtils.saveBitmap(path, avatarBitmap, true);
                                ImageLoader.loadFile(path, iv_avator);
                            }
                        }
                    }

                    break;

            }
        }
    }


    /**
     * ButterKnife routes clicks on the listed ids here, and the base class's onClick runs before
     * the switch.
     */
    @Override
    @OnClick({R.id.iv_avator, R.id.tv_sex_content, R.id.tv_height_content, R.id.tv_weight_content, R.id.tv_measurements_content, R.id.tv_birth_content, R.id.tv_city_content})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // Type "3" is the value onEventMainThread checks, so only this screen reacts to the
            // city the user chooses.
            case R.id.tv_city_content:
                Bundle args = new Bundle();
                args.putString("type", "3");
                JumpManager.getInstance().jump(30, args, null);
                break;
            case R.id.iv_avator:
                // Pick target 1 sends the pick through PhotoPicker to the avatar path instead of
                // the album dialog.
                pickTarget = 1;
                pickImageSource(pickTarget);
                break;
            case R.id.tv_sex_content:
                showSexDialog();
                break;
            case R.id.tv_height_content:
                heightPicker.show();
                break;
            case R.id.tv_weight_content:
                weightPicker.show();
                break;
            case R.id.tv_measurements_content:
                measurementPicker.show();
                break;
            case R.id.tv_birth_content:
                // The clicked birth view is handed to the picker, which passes it back to
                // onTimeSelect to receive the chosen date's text.
                pvTimeDate.show(view);
                break;
        }
    }

    /**
     * Remembers which pick started (0 album, 1 avatar) so onRequestPermissionsResult can repeat it
     * once permission is granted.
     */
    private int pickTarget = 0;

    /**
     * @param pickTarget 0-相册图片, 其他-头像
     */
    private void pickImageSource(int pickTarget) {
        // Picks only run with both camera and read-storage permission. The album dialog receives
        // selectedImages as its current selection, while the avatar path uses PhotoPicker with
        // this activity as listener.
        if (android.support.v4.content.ContextCompat.checkSelfPermission(this, permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && android.support.v4.content.ContextCompat.checkSelfPermission(this, permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            if (pickTarget == 0) {
                new PhotoSelectDialog().showWithSelected(this, "", selectedImages);
            } else {
                PhotoPicker picker = new PhotoPicker();
                picker.setListener(this);
                picker.start(this);
            }
        } else {
            // Missing permissions are requested under code 101, handled in
            // onRequestPermissionsResult.
            android.support.v4.app.ActivityCompat.requestPermissions(this, new String[]{permission.CAMERA, permission.READ_EXTERNAL_STORAGE
                    , permission.WRITE_EXTERNAL_STORAGE
                    , "android.permission-group.STORAGE"}, 101);
        }

    }

    /**
     * Path reported by PhotoPicker; the camera result crops from it, so it must be set before that
     * result arrives.
     */
    String cropPath;

    /**
     * Only stores the path; cropping waits for the camera's activity result.
     */
    @Override
    public void onImageSelected(String path) {
        cropPath = path;
    }

    private List<String> typeNames = new ArrayList<>();
    private String imagePaths = "";
    /**
     * Filled by compressImages with URLs and Base64 data in album order, and read by
     * uploadPendingImages; its size is the count that uploadedUrls must reach.
     */
    private List<String> pendingImages = new ArrayList<>();
    private List<ArtistTypeEntity.ArtistTypeListBean> artistTypes = new ArrayList<>();
    /**
     * Height and weight options pair a number with the same number as display text, preceded by a
     * space.
     */
    private ArrayList<CardBean> heightOptions = new ArrayList<>();
    private ArrayList<CardBean> weightOptions = new ArrayList<>();
    private ArrayList<String> measurementOptions = new ArrayList<>();
    private OptionsPickerView heightPicker;
    private OptionsPickerView weightPicker;
    private OptionsPickerView measurementPicker;

    /**
     * 删除照片回调
     */
    @Override
    public void onItemClick(View view, int position) {
        // Position indexes both selectedImages and the adapter list, which stay aligned because
        // the add tile, when present, is always the last adapter entry.
        imagesChanged = true;
        selectedImages.remove(position);
        listManager.getAdapter().getData().remove(position);
        // Puts the add tile back after deleting from a full grid. For example, nine images and no
        // tile leave eight, so the tile returns; with five images the tile is already at the end.
        if (selectedImages.size() >= 8) {
            listManager.getAdapter().getData().add(R.mipmap.add_idcare_type);
        }
        listManager.getAdapter().refresh();
    }

    /**
     * Album entries without the add tile, either local file paths or "http" URLs; this list is
     * what the save chain uploads.
     */
    private ArrayList<String> selectedImages = new ArrayList<>();
    /**
     * Set by any album change; submitAfterUpload uploads the album only when this is true.
     */
    boolean imagesChanged = false;
    /**
     * Collects one path per pending entry during uploadPendingImages; compressImages clears it
     * before each run.
     */
    ArrayList<String> uploadedUrls = new ArrayList<>();

    private AlertDialog sexDialog = null;
    private AlertDialog.Builder sexDialogBuilder = null;

    /**
     * A new dialog is built on each call. Picking an item writes "男" or "女" into the sex view,
     * which submit later reads and postUserInfo maps to "1" or "0".
     */
    private void showSexDialog() {
        final String[] items = {"男", "女"};
        sexDialog = null;
        sexDialogBuilder = new AlertDialog.Builder(this);
        sexDialog = sexDialogBuilder.setTitle("").setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                sexValue = items[i];
                tv_sex_content.setText(sexValue);//要输入的内容
            }
        }).create();
        sexDialog.show();
    }

    private String sexValue = "";

    private void initHeightPicker() {
        // The selection writes the chosen entry's text into the height view. The default index 70
        // points at 170, since the list starts at 100.
        heightPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别选中的位置
                tv_height_content.setText(heightOptions.get(options1).getPickerViewText());
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        TextView tv_content = (TextView) v.findViewById(R.id.tv_content);
                        tv_content.setText("");

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData delivers the current wheel position to
                                // onOptionsSelect; the cancel button only dismisses, leaving the
                                // view unchanged.
                                heightPicker.returnData();
                                heightPicker.dismiss();
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                heightPicker.dismiss();
                            }
                        });
                    }
                })
                .setSelectOptions(70)
                .build();
        // Single-column picker over heightOptions, which must already be filled when this runs.
        heightPicker.setPicker(heightOptions);
    }

    /**
     * Same layout and buttons as the height picker, over weightOptions; the default index 30 is
     * 50, since the list starts at 20.
     */
    private void initWeightPicker() {
        weightPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别选中的位置
                tv_weight_content.setText(weightOptions.get(options1).getPickerViewText());
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        TextView tv_content = (TextView) v.findViewById(R.id.tv_content);
                        tv_content.setText("");
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                weightPicker.returnData();
                                weightPicker.dismiss();
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                weightPicker.dismiss();
                            }
                        });
                    }
                })
                .setSelectOptions(30)
                .build();
        weightPicker.setPicker(weightOptions);
    }

    /**
     * Three independent wheels share measurementOptions, and the defaults 40, 20 and 40 select 80,
     * 60 and 80.
     */
    private void initMeasurementPicker() {
        measurementPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别选中的位置
                String tx = measurementOptions.get(options1) + "-" + measurementOptions.get(options2) + "-" + measurementOptions.get(options3);
                // The three choices are joined with "-", e.g. " 80- 60- 80", keeping each entry's
                // leading space; submit sends this text as bwh.
                tv_measurements_content.setText(tx);
            }
        })
                .setSelectOptions(40, 20, 40)
                .setTitleText("")
                .build();
        measurementPicker.setNPicker(measurementOptions, measurementOptions, measurementOptions);
    }

    /**
     * Year, month and day only; the wheel starts at today, limited to the range between startDate
     * and endDate (Calendar months are zero-based).
     */
    private void initBirthPicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2017, 11, 28);

        pvTimeDate = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                ((TextView) v).setText(formatDate(date));
                // The chosen date is kept as whole seconds since the epoch, the same unit
                // loadUserInfo reads, so it replaces the stored birthday in postUserInfo.
                birthDate = date.getTime() / 1000 + "";
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setBackgroundId(16777215)
                .setDecorView(null)
                .build();
    }

    /**
     * Formats with date and time in the default time zone; the result is only for display.
     */
    private String formatDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }

    /**
     * 初始化身高
     */
    private void initHeightOptions() {
        // Heights 100 to 230, 131 entries; each index equals the height minus 100.
        for (int i = 100; i < 231; i++) {
            heightOptions.add(new CardBean(i, " " + i));
        }
    }

    /**
     * 初始化体重
     */
    private void initWeightOptions() {
        // Weights 20 to 149, 130 entries; each index equals the weight minus 20.
        for (int i = 20; i < 150; i++) {
            weightOptions.add(new CardBean(i, " " + i));
        }
    }

    /**
     * 初始化三围
     */
    private void initMeasurementOptions() {
        // Values 40 to 119, 80 entries, used for all three measurement wheels.
        for (int i = 40; i < 120; i++) {
            measurementOptions.add(" " + i);
        }
    }
}
