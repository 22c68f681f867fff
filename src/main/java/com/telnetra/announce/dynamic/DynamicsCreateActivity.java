/*
 * Lets the user write a short text post, attach photos from a picker dialog or the camera, and
 * publish it. The photo grid mirrors selectedImages and ends with an add-photo tile while fewer
 * than nine photos are chosen; tapping that tile checks permissions before opening the dialog, and
 * onActivityResult rebuilds the grid from the returned paths. Publishing runs submit, then
 * compressImages on a background thread, then uploadImages with one request per image, then
 * publishDynamic once every upload has returned a path; with no photos, submit goes straight to
 * publishDynamic. Along this chain, selectedImages and base64Images must agree index by index, and
 * uploadedUrls must grow to the size of selectedImages. The presenter's tag-1 reply broadcasts
 * "update_dynamic_list" and closes the screen.
 */
package com.telnetra.announce.dynamic;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.hwangjr.rxbus.RxBus;
import com.taobao.uikit.feature.view.TRecyclerView;
import com.telnetra.announce.MApplication;
import com.telnetra.announce.R;
import com.telnetra.announce.dialog.AlertDialog;
import com.telnetra.announce.dialog.PhotoSelectDialog;
import com.telnetra.announce.dynamic.presenter.DynamicsPresenter;
import com.telnetra.announce.utils.BitmapUtils;
import com.telnetra.announce.mine.adapter.EditAblumAdapter;
import com.telnetra.announce.mine.entity.UploadImgEntity;
import com.telnetra.library.view.ResultView;
import com.telnetra.library.http.HttpCallback;
import com.telnetra.library.http.JsonUtils;
import com.telnetra.library.screen.HttpUtils;
import com.telnetra.library.screen.NetworkUtil;
import com.telnetra.library.screen.ToastUtil;

import frame.activity.BaseTitleActivity;
import frame.mvp.presenter.BasePresenter;
import frame.mvp.view.MvpView;
import frame.view.list.DividerItemDecoration;
import frame.view.list.ListViewManager;
import frame.view.list.RecyclerConfig;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发表动态
 */
public class DynamicsCreateActivity extends BaseTitleActivity implements EditAblumAdapter.OnDeleteClickListener, ResultView.Listener, MvpView {
    @Bind(R.id.et_des)
    EditText etDes;
    @Bind(R.id.tvShowLength)
    TextView tvShowLength;
    @Bind(R.id.grid)
    TRecyclerView grid;
    /**
     * Drives the grid. Its adapter's item list holds the selected paths as Strings, followed by
     * one Integer drawable id used as the add-photo tile while fewer than nine photos are chosen.
     */
    private ListViewManager gridController;
    /**
     * Trimmed post text captured by submit and sent later by publishDynamic, which may run only
     * after the uploads finish.
     */
    private String content;
    private AsyncTask<Void, Void, Void> compressTask;
    /**
     * Local paths of the chosen images in grid order. It is never null, since a null picker result
     * is replaced by an empty list, and index i here matches index i of base64Images.
     */
    private ArrayList<String> selectedImages = new ArrayList<>();
    /**
     * Comma-joined server paths of the uploaded images; an empty value means the post is sent with
     * resourceType 0.
     */
    private String uploadedPaths = "";
    /**
     * Server paths in the order their uploads succeed; publishing starts when its size equals the
     * size of selectedImages.
     */
    private List<String> uploadedUrls = new ArrayList<String>();
    /**
     * Used only to compute the counter text; for example, 40 typed characters show 185 remaining.
     */
    private int maxLength = 225;
    /**
     * Base64 image data filled by compressImages, one entry per selected image in the same order,
     * and read by index in uploadImages.
     */
    private List<String> base64Images = new ArrayList<>();
    String mentionTarget;

    @Override
    protected BasePresenter getPresenter() {
        // Returns a fresh presenter on each call, as does createPresenter, which publishDynamic
        // also calls directly.
        return createPresenter();
    }

    protected DynamicsPresenter createPresenter() {
        return new DynamicsPresenter(this);
    }

    /**
     * Opens this screen from any context, with no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, DynamicsCreateActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamics_create);
    }

    @Override
    public int getTitleMode() {
        return 2;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        setTitleText("发表动态");
        setRightText("发布");
        // The right title button publishes, the same as a click on tvRight in onClick.
        setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
    }

    @Override
    public void initView() {
        gridController = new ListViewManager();
        EditAblumAdapter adapter = new EditAblumAdapter(this);
        adapter.setListener(this);
        // Three vertical columns for the thumbnails and the add-photo tile.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(3, OrientationHelper.VERTICAL);
        grid.addItemDecoration(new DividerItemDecoration(this, 1, getResources().getDrawable(R.drawable.list_divider_h0_white)));
        grid.addItemDecoration(new DividerItemDecoration(this, 0, getResources().getDrawable(R.drawable.list_divider_h0_white)));
        RecyclerConfig recyclerConfig = new RecyclerConfig.RecyclerConfigBuilder<>()
                .setLayoutManager(gridLayoutManager)
                .setRecyclerView(grid)
                .setAdapter(adapter)
                .build();
        gridController.setConfig(recyclerConfig);
        // The grid starts with the add-photo tile alone, so a tap on position 0 opens the picker.
        List<Object> items = new ArrayList<>();
        items.add(R.mipmap.add_idcare_type);
        gridController.setLocalMode(true);
        gridController.setItems(items);

        etDes.addTextChangedListener(new TextWatcher() {
            private CharSequence lastText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                lastText = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts every character of the raw Editable, including spaces and line breaks,
                // because submit trims only later.
                int remaining = maxLength - s.length();
                tvShowLength.setText("您还可以输入" + remaining + "字");
            }
        });

        grid.setOnItemClickListener(new TRecyclerView.OnItemClickListener() {

            @Override
            public void onItemClick(TRecyclerView parent, View view, int position, long id) {
                // the trailing Integer item is the "add photo" placeholder
                if (gridController.getAdapter().getItems().get(position) instanceof Integer) {
                    // A tap on a photo itself does nothing here; removal goes through the
                    // adapter's delete callback, onItemClick(View, int).
                    openImagePicker();
                }
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Request code used by openImagePicker. The picker opens again only when both
            // permissions it checks are granted.
            case 101:
                // Re-reads the current permission state instead of the grantResults values, so
                // WRITE_EXTERNAL_STORAGE and the storage group entry do not affect the outcome.
                if (grantResults.length > 0 && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    openImagePicker();
                } else {
                    // When a permission is denied, the dialog explains why. 取消 does nothing
                    // further, and 设置 opens this app's system details page, where permissions can
                    // be granted.
                    AlertDialog dialog = new AlertDialog(this).build().setTitle("提示")
                            .setMessage("当前应用缺少必要的权限。\n" +
                                    "请打开\"设置\"-\"权限\"-打开所需权限。")
                            .setPositiveButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            }).setNegativeButton("设置", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    intent.setData(Uri.parse("package:" + getPackageName()));
                                    startActivity(intent);
                                }
                            });
                    dialog.show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled camera shot (request 8) comes in too.
        if (resultCode == RESULT_OK || (requestCode == 8 && resultCode == RESULT_CANCELED)) {
            Uri uri;
            Cursor cursor;
            // Request 1 carries the picker's full selection; request 8 is a camera shot whose
            // entry is PhotoSelectDialog.cameraUri.
            switch (requestCode) {
                case 1: {
                    if (resultCode == RESULT_CANCELED) {
                        break;
                    } else if (resultCode == RESULT_OK) {

                        // The picker returns the whole selection, so the grid is rebuilt from it
                        // rather than appended to.
                        selectedImages = data.getStringArrayListExtra("select_result");
                        if (selectedImages != null) {
                            // At nine or more photos the add-photo tile is left out. For example,
                            // 9 paths give 9 items, while 4 paths give 5 items with the tile last.
                            if (selectedImages.size() >= 9) {
                                gridController.getAdapter().getItems().clear();
                                gridController.getAdapter().getItems().addAll(selectedImages);
                            } else {
                                gridController.getAdapter().getItems().clear();
                                gridController.getAdapter().getItems().addAll(selectedImages);
                                gridController.getAdapter().getItems().add(R.mipmap.add_idcare_type);
                            }
                        } else {
                            // A missing extra resets to an empty list, which keeps the later
                            // size() and add calls off null.
                            selectedImages = new ArrayList<>();
                            gridController.getAdapter().getItems().clear();
                            gridController.getAdapter().getItems().add(R.mipmap.add_idcare_type);
                        }
                        // notifyChanged redraws the grid after the item list was edited in place.
                        gridController.getAdapter().notifyChanged();
                    }
                    break;
                }
                case 8: {
                    if (resultCode == RESULT_CANCELED) {
                        // The entry at cameraUri is deleted, since no photo will be added from it.
                        PhotoSelectDialog.deleteUri(this, PhotoSelectDialog.cameraUri);
                        super.onActivityResult(requestCode, resultCode, data);
                        break;
                    }
                    // Resolves the camera entry to a file path through its _data column and
                    // appends it, so one shot adds to the existing selection. The grid is then
                    // rebuilt with the same nine-item rule.
                    uri = PhotoSelectDialog.cameraUri;
                    cursor = getContentResolver().query(uri, null,
                            null, null, null);
                    if (cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndex("_data");
                        selectedImages.add(cursor.getString(columnIndex));
                        if (selectedImages.size() >= 9) {
                            gridController.getAdapter().getItems().clear();
                            gridController.getAdapter().getItems().addAll(selectedImages);
                        } else {
                            gridController.getAdapter().getItems().clear();
                            gridController.getAdapter().getItems().addAll(selectedImages);
                            gridController.getAdapter().getItems().add(R.mipmap.add_idcare_type);
                        }
                        gridController.getAdapter().notifyChanged();
                        cursor.close();
                    }
                    break;
                }
            }
        }
    }

    private void submit() {
        // Trimmed so that text made only of whitespace counts as empty.
        content = etDes.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show(this, "请简单说几句");
            return;
        }
        if (!NetworkUtil.isConnected(this)) {
            ToastUtil.show(this, "当前网络不给力，请稍后再试");
            return;
        }
        showLoading("正在发表");
        // With photos, the chain is compressImages, then uploadImages, then publishDynamic.
        // Results from an earlier attempt are cleared first so that the counts start at zero.
        if (selectedImages.size() > 0) {
            uploadedUrls.clear();
            base64Images.clear();
            compressImages();
        } else {
            publishDynamic();
        }
    }

    private void uploadImages() {
        // Issues one POST per image, each with its own callback; each successful callback appends
        // its path to uploadedUrls.
        for (int i = 0; i < selectedImages.size(); i++) {
            Map<String, String> param = new HashMap<>();
            // Relies on compressImages having produced one Base64 string per selected image, at
            // the same index.
            param.put("imgData", base64Images.get(i));
            param.put("token", MApplication.userPrefs.getString("token", ""));
            param.put("usercode", MApplication.userPrefs.getString("usercode", ""));
            param.put("type", "2");
            HttpUtils.post("https://api.example/Public/uploadImg", param, new HttpCallback() {
                @Override
                public void onSuccess(String response) {
                    UploadImgEntity entity = JsonUtils.fromJson(response, UploadImgEntity.class);
                    if (entity != null) {
                        if (entity.getCode() == 1) {
                            uploadedUrls.add(entity.getData().getPath());
                            // publish once every image has been uploaded
                            if (uploadedUrls.size() == selectedImages.size()) {
                                // Joins the paths with commas and no trailing comma; for example,
                                // a, b and c become "a,b,c".
                                StringBuffer paths = new StringBuffer();
                                for (int j = 0; j < uploadedUrls.size(); j++) {
                                    if (j == 0) {
                                        paths.append(uploadedUrls.get(j));
                                    } else {
                                        paths.append(new String("," + uploadedUrls.get(j)));
                                    }
                                }
                                uploadedPaths = paths.toString();
                                publishDynamic();
                            }
                        } else {
                            // A code other than 1 hides the loading indicator and shows 上传失败; no
                            // path is added for that image, so the count never reaches the total
                            // and publishDynamic is not called.
                            dismissLoading();
                            ToastUtil.show(DynamicsCreateActivity.this, "上传失败");
                        }
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    // A transport failure only hides the loading indicator; no message is shown.
                    dismissLoading();
                }
            });
        }
    }

    private void publishDynamic() {
        // Checked again because this can run after the uploads, well after the check in submit.
        if (!NetworkUtil.isConnected(this)) {
            ToastUtil.show(this, "当前网络不给力，请稍后再试");
            return;
        }
        Map<String, String> param = new HashMap<>();
        param.put("usercode", MApplication.userPrefs.getString("usercode", ""));
        param.put("content", content);
        if (!TextUtils.isEmpty(uploadedPaths)) {
            param.put("resourceType", "1");
            param.put("resourcePathStr", uploadedPaths);
        } else {
            param.put("resourceType", "0");
        }
        // Tag 1 routes the presenter's reply to onResult, which broadcasts the list update and
        // closes the screen.
        createPresenter().publish(param, 1);
    }

    private void compressImages() {
        compressTask = new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {}

            @Override
            protected Void doInBackground(Void... newParam) {
                if (!isCancelled()) {
                    for (int i = 0; i < selectedImages.size(); i++) {
                        // Decodes the file at path i. The result is first encoded as PNG, and
                        // Bitmap.compress ignores the quality argument for PNG.
                        Bitmap bm = BitmapUtils.loadSampled(selectedImages.get(i), 1);
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        bm.compress(Bitmap.CompressFormat.PNG, 90, baos);
                        // Each JPEG pass starts at quality 90 and steps down by 10. The size test
                        // uses whole kilobytes, so up to 103423 bytes passes, and the loop stops
                        // at quality 0 whatever the size; for example, a 400 KB PNG tries JPEG 90,
                        // then 80, and so on until one fits.
                        int options = 100;
                        // lower the JPEG quality until the image is at most 100 KB
                        while (baos.toByteArray().length / 1024 > 100 && options > 0) {
                            baos.reset();
                            options -= 10;
                            bm.compress(Bitmap.CompressFormat.JPEG, options, baos);
                        }
                        byte[] byteArray = baos.toByteArray();
                        // Appended in loop order, so index i of base64Images belongs to index i of
                        // selectedImages.
                        base64Images.add(new String(Base64.encodeToString(byteArray, Base64.DEFAULT)));
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                // Runs on the main thread after the background work and starts the uploads.
                uploadImages();
            }
        }.execute();

    }

    @Override
    public void onClick(View view) {
        // Title-bar clicks: the back icon closes without saving, and the right text publishes.
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvRight:
                submit();
                break;
        }
    }

    /**
     * The picker needs both camera and read-storage access. If either one is missing, all of them
     * are requested under code 101.
     */
    private void openImagePicker() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission_group.STORAGE}, 101);
        } else {
            new PhotoSelectDialog().showWithSelected(this, "上传照片", selectedImages);
        }
    }

    @Override
    public void setMentionTarget(String target) {
        // Stores the value only; nothing else here reads it.
        mentionTarget = target;
    }

    @Override
    public void onItemClick(View v, int position) {
        // The same index is valid for both lists because the paths come first in the grid, in the
        // same order as selectedImages.
        selectedImages.remove(position);
        gridController.getAdapter().getItems().remove(position);
        // the list was full (no placeholder), so bring back the "add photo" item
        if (selectedImages.size() >= 8) {
            // For example, removing one of 9 photos leaves 8 and re-adds the tile, while removing
            // one of 5 leaves 4 and the existing tile stays last.
            gridController.getAdapter().getItems().add(R.mipmap.add_idcare_type);
        }
        gridController.getAdapter().notifyChanged();
    }

    @Override
    public void onStart(int tag) {

    }

    @Override
    public void onError(int tag) {
        // Any presenter error only hides the loading indicator, which leaves the screen open for
        // another try.
        dismissLoading();
    }

    @Override
    public void onResult(Object o, int tag) {
        switch (tag) {
            case 1:
                // Tag 1 is the publish call; "update_dynamic_list" is the tag that
                // MineDynamicActivity subscribes to.
                RxBus.get().post("update_dynamic_list", "");
                finish();
                break;
        }
    }
}
