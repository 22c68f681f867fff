/*
 * Collects up to nine photos and opens ApplyArtistActivity from the apply view. The grid's adapter
 * is built on selectedPhotos. Tapping the grid's last tile checks the camera permission, then
 * either shows the photo picker dialog or asks for permissions, and the answer comes back through
 * onRequestPermissionsResult. Picked or shot photos return through onActivityResult, which appends
 * their paths to selectedPhotos and hands the list back to the adapter.
 */
package com.telnetra.announce.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.OnClick;

import com.telnetra.announce.R;
import com.telnetra.announce.adapter.ImageGridAdapter;
import com.telnetra.announce.dialog.AlertDialog;
import com.telnetra.announce.dialog.PhotoSelectDialog;
import com.telnetra.announce.view.MyGridView;
import com.telnetra.library.camera.CameraLauncher;
import com.telnetra.library.screen.ToastUtil;

import frame.activity.BaseTitleActivity;

import java.util.ArrayList;
import java.util.List;

public class MyApplyToArtistActivity extends BaseTitleActivity {

    /**
     * Path of the last camera shot, read from the MediaStore row behind
     * PhotoSelectDialog.cameraUri.
     */
    private String photoPath;
    /**
     * Ordered photo paths shown in the grid; onActivityResult adds to it only while the total
     * stays at nine or fewer.
     */
    private List<String> selectedPhotos = new ArrayList<>();
    private ImageGridAdapter adapter;

    @Bind(R.id.mgv_addphoto)
    MyGridView mgvAddphoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_apply_to_artist_v2);
    }

    @Override
    public int exitOnDoubleBack() {
        return MODE_BACK;
    }

    @Override
    public void initData() {
        super.initData();
        setHeaderTitle("申请艺人");
    }

    @Override
    public void onDelayedLoad() {
        // The adapter gets the same list that onActivityResult fills, plus the grid itself.
        adapter = new ImageGridAdapter(this, selectedPhotos, mgvAddphoto);
        mgvAddphoto.setAdapter(adapter);
        mgvAddphoto.setVisibility(View.VISIBLE);
        mgvAddphoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Adapter mAdapter = adapterView.getAdapter();
                if (mAdapter instanceof ImageGridAdapter) {
                    final ImageGridAdapter mGridAdapter = (ImageGridAdapter) mAdapter;
                    // Taps on any other tile fall through and do nothing in this listener.
                    if (mGridAdapter.getCount() - 1 == i) {
                        // 最后一项为添加照片
                        if (ContextCompat.checkSelfPermission(MyApplyToArtistActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            // Request code 101 must match the case in
                            // onRequestPermissionsResult. Only CAMERA is checked before asking.
                            ActivityCompat.requestPermissions(MyApplyToArtistActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
                        } else {
                            new PhotoSelectDialog().show(MyApplyToArtistActivity.this, "上传照片");
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 101:
                // grantResults[0] is the answer for CAMERA, the first permission requested; the
                // storage answer at index 1 is not read. When it is granted, the camera launches
                // directly instead of showing the picker dialog.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    new CameraLauncher().launch(this);
                } else {
                    // An empty or denied result shows a dialog whose settings button opens this
                    // app's details page, addressed by its package name, where permissions can be
                    // granted by hand.
                    AlertDialog dialog = new AlertDialog(this).build();
                    dialog.setTitle("提示");
                    dialog.setMessage("当前应用缺少必要的权限。\n请打开\"设置\"-\"权限\"-打开所需权限。");
                    dialog.setPositiveButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
                    dialog.setNegativeButton("设置", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.parse("package:" + getPackageName()));
                            startActivity(intent);
                        }
                    });
                    dialog.show();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK and a cancelled camera shot are processed. Any other result code leaves
        // the list untouched.
        if (resultCode == RESULT_OK || (requestCode == PhotoSelectDialog.REQUEST_CAMERA && resultCode == RESULT_CANCELED)) {
            switch (requestCode) {
                case PhotoSelectDialog.REQUEST_SELECT:
                    //选择图片返回
                    if (resultCode != RESULT_CANCELED) {
                        if (resultCode == RESULT_OK) {
                            // data is read without a null check, so a RESULT_OK return here must
                            // carry the select_result list.
                            List<String> result = data.getStringArrayListExtra("select_result");
                            // The batch is added all or nothing. With 7 photos held and 3
                            // returned, 10 exceeds 9, so none are added and a toast is shown; with
                            // 7 held and 2 returned, both are added.
                            if ((selectedPhotos.size() + result.size()) <= 9) {
                                for (int i = 0; i < result.size(); i++) {
                                    selectedPhotos.add(result.get(i));
                                }
                                // The whole list is passed back after each change so the grid
                                // reflects it.
                                adapter.setImagePaths(selectedPhotos);
                            } else {
                                ToastUtil.show(this, "当前图片数大于9张");
                            }

                        }
                    }
                    break;
                case PhotoSelectDialog.REQUEST_CAMERA:
                    //拍照返回
                    if (resultCode == RESULT_CANCELED) {
                        // A cancelled shot deletes the entry created at cameraUri and returns
                        // early.
                        PhotoSelectDialog.deleteUri(this, PhotoSelectDialog.cameraUri);
                        super.onActivityResult(requestCode, resultCode, data);
                        return;
                    }
                    Uri uri = PhotoSelectDialog.cameraUri;
                    // The MediaStore DATA column of the row at cameraUri gives the file path that
                    // goes into the list.
                    Cursor cursor = getContentResolver().query(uri, null, null, null, null);
                    if (cursor.moveToFirst()) {
                        photoPath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                        // A shot is added only while fewer than nine photos are held: at 8 it is
                        // added, and at 9 a toast is shown instead.
                        if ((selectedPhotos.size() + 1) <= 9) {
                            selectedPhotos.add(photoPath);
                            adapter.setImagePaths(selectedPhotos);

                            cursor.close();
                        } else {
                            ToastUtil.show(this, "当前图片数大于9张");
                        }
                    }

                    break;
            }
        }
    }

    @Override
    @OnClick({R.id.tv_mine_apply_artist})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_mine_apply_artist:
                // The intent carries no extras.
                startActivity(new Intent(this, ApplyArtistActivity.class));
                break;
        }
    }
}
