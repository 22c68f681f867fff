/*
 * Collects a video link and an optional cover image, then returns both to the activity that
 * started this one. Tapping the image checks camera and storage permissions and asks for them if
 * needed; otherwise it shows a PhotoPicker. Gallery and camera picks both go into a 300 by 300
 * crop. The crop result is saved as a JPEG under PathConfig.imageDir and shown in iv_video. The
 * title bar's right button runs submitLink, which rejects an empty link and otherwise finishes
 * with RESULT_OK and extras holding the link, the cropped bitmap and its saved path.
 */
package com.telnetra.announce.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;

import com.telnetra.announce.R;
import com.telnetra.announce.activity.UriPathHelper;
import com.telnetra.announce.dialog.AlertDialog;
import com.telnetra.announce.helper.image.ImageLoader;
import com.telnetra.library.camera.CameraLauncher;
import com.telnetra.library.picker.PhotoPicker;
import com.telnetra.library.util.ImageUtils;
import com.telnetra.library.util.PathConfig;
import com.telnetra.library.util.ToastHelper;

import frame.activity.BaseTitleActivity;

import java.io.File;

public class UploadVideoByUrlActivity extends BaseTitleActivity implements PhotoPicker.PhotoPathListener {
    @Bind(R.id.et_link)
    EditText et_link;
    @Bind(R.id.iv_video)
    ImageView iv_video;
    /**
     * Stays null until a crop result arrives, so a link saved without picking an image returns a
     * null img extra.
     */
    Bitmap thumbnail = null;
    /**
     * 裁剪后的图片路径
     */
    String croppedImagePath;
    /**
     * 挑选的图片路径
     */
    String pickedImagePath;
    /**
     * The last trimmed link read by submitLink.
     */
    String linkText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_video);
    }

    @Override
    public int getTitleStyle() {
        return MODE_BACK;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        setTitleText("上传视频");
        setRightText("保存");
        // The right-hand title text acts as the save button; a click on it runs submitLink.
        setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitLink();
            }
        });
    }

    @Override
    public void initView() {
        iv_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPermissionsAndPick();
            }
        });
    }

    public void submitLink() {
        // Leading and trailing spaces are trimmed, so input made only of spaces counts as empty
        // and only shows a toast.
        linkText = et_link.getText().toString().trim();
        if (TextUtils.isEmpty(linkText)) {
            ToastHelper.show(this, "请输入链接");
        } else {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("link", linkText);
            // thumbnail and croppedImagePath stay null unless a crop has finished, so the img and
            // url extras can both be null.
            bundle.putParcelable("img", thumbnail);
            bundle.putString("url", croppedImagePath);
            intent.putExtras(bundle);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    private void checkPermissionsAndPick() {
        // Only CAMERA and READ_EXTERNAL_STORAGE are checked, but four entries are requested. The
        // answer arrives in onRequestPermissionsResult under 101.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission_group.STORAGE},
                    101);
        } else {
            PhotoPicker picker = new PhotoPicker();
            // onPhotoPath stores the picked path for the REQUEST_CAMERA branch below.
            picker.setPathListener(this);
            picker.show(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results skip every branch.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ImageUtils.REQUEST_CROP://裁剪结果
                    if (data != null) {
                        Bundle extras = data.getExtras();
                        if (extras != null) {
                            // The crop returns the image as a Bitmap under the key data in the
                            // extras.
                            thumbnail = extras.getParcelable("data");
                            if (thumbnail != null) {
                                // The file name is the current time in epoch milliseconds plus
                                // .jpg, so each crop writes a new file instead of replacing the
                                // last one.
                                String sImagePath = PathConfig.imageDir + File.separator + System.currentTimeMillis() + ".jpg";
                                croppedImagePath = sImagePath;
                                ImageUtils.saveBitmap(sImagePath, thumbnail, true);

                                // The saved file is what gets displayed, not the bitmap held in
                                // memory.
                                ImageLoader.display(sImagePath, iv_video);
                            }
                        }
                    }
                    break;
                case PhotoPicker.REQUEST_GALLERY:
                    if (data != null) {
                        Uri uri = data.getData();
                        // The gallery Uri is turned into a file path first, since startCrop takes
                        // a path.
                        String path = UriPathHelper.getInstance().getPath(this, uri);

                        // Gallery and camera picks both lead into this same 300 by 300 crop.
                        ImageUtils.startCrop(this, path, 300, 300);
                    } else {
                        ToastHelper.show(this, "数据发生错误");
                    }
                    break;
                case CameraLauncher.REQUEST_CAMERA:
                    // pickedImagePath is filled by onPhotoPath. Null means the picker never
                    // reported a path.
                    if (pickedImagePath != null) {
                        ImageUtils.startCrop(this, pickedImagePath, 300, 300);
                    } else {
                        ToastHelper.show(this, "数据发生错误");
                    }
                    break;
            }
        }
    }

    @Override
    public void onPhotoPath(String path) {
        // A later call overwrites the earlier path, so only the most recent pick is cropped.
        this.pickedImagePath = path;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 101 from checkPermissionsAndPick is handled; any other code passes
        // through the switch with no effect.
        switch (requestCode) {
            case 101:
                // The picker opens only if both checked permissions are now granted.
                if (grantResults.length > 0
                        && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    // Calling back into checkPermissionsAndPick checks the permissions again and,
                    // since both are granted, shows the picker.
                    checkPermissionsAndPick();
                } else {
                    // A denial of either checked permission, or an empty result array, shows this
                    // dialog; its negative button does nothing, and its positive button opens the
                    // system settings page for this app.
                    new AlertDialog(this).builder().setTitle("提示")
                            .setMsg("当前应用缺少必要的权限。" +
                                    "\n请打开\"设置\"-\"权限\"-打开所需权限。")
                            .setNegativeButton("取消", new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {

                                }
                            }).setPositiveButton("设置", new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            Intent intent = new Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // The package: scheme with this app's package name chooses which app's
                            // details page opens.
                            intent.setData(Uri.parse("package:" + getPackageName()));
                            startActivity(intent);
                        }
                    }).show();

                }
                break;
        }
    }
}
