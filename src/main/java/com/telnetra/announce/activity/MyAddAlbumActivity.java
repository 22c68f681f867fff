/*
 * Screen for choosing up to nine photos and adding them to the user's album. Photos come from a
 * gallery picker (request 1) or the camera (request 8) into selectedPhotos, which the grid adapter
 * shows, and a tap on the grid's last position starts the permission check and the picker dialog.
 * Submitting runs a chain: checkAndSubmit clears the result lists, compressPhotos turns each path
 * into a Base64 string on a background thread, and uploadPhotos posts each string on its own. Once
 * as many URLs as selected photos have come back, submitPhotoUrls sends them joined by commas, and
 * a code of 1 from that post closes the screen and posts a RefreshEvent.
 */
package com.telnetra.announce.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.telnetra.announce.R;
import com.telnetra.announce.adapter.ImageGridAdapter;
import com.telnetra.announce.base.BaseActivity;
import com.telnetra.announce.dialog.AlertDialog;
import com.telnetra.announce.dialog.PhotoSelectDialog;
import com.telnetra.announce.entity.BaseDataEntity;
import com.telnetra.announce.entity.BaseResponse;
import com.telnetra.announce.util.BitmapUtils;
import com.telnetra.announce.event.RefreshEvent;
import com.telnetra.announce.view.MyGridView;
import com.telnetra.library.http.HttpCallback;
import com.telnetra.library.http.JsonUtils;
import com.telnetra.library.screen.HttpUtils;
import com.telnetra.library.screen.NetworkUtil;
import com.telnetra.library.screen.ToastUtil;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyAddAlbumActivity extends BaseActivity {


    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvRight)
    TextView tvRight;
    @Bind(R.id.mgv_addphoto)
    MyGridView mgvAddphoto;

    /**
     * Kept so that releaseResources can cancel a compression that is still running when the screen
     * is torn down.
     */
    private AsyncTask<Void, Void, Void> compressTask;

    /**
     * Set from the DATA column of the camera result's media-store row before it is added to
     * selectedPhotos.
     */
    private String currentPhotoPath;// 照片路径
    /**
     * Paths of the chosen images. The adapter is given this list in initViews and again through
     * setImagePaths after each change, and both result branches cap it at nine entries.
     */
    private List<String> selectedPhotos = new ArrayList<>();

    private ImageGridAdapter photoAdapter;
    /**
     * Comma-joined upload URLs, built when the last upload reply arrives and then sent by
     * submitPhotoUrls.
     */
    private String photoUrls = "";

    /**
     * Holds one URL per successful upload reply, in the order the replies arrive. checkAndSubmit
     * clears it before each attempt.
     */
    private List<String> uploadedUrls = new ArrayList<>();


    private String albumName;
    /**
     * Filled by the compress task in the same order as selectedPhotos. It is cleared before each
     * upload starts.
     */
    private List<String> base64Photos = new ArrayList<>();

    /**
     * Starts the screen with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MyAddAlbumActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_add_album;
    }

    @Override
    public void initViews() {
        tvTitle.setText("上传照片");
        tvRight.setText("上传");
        // initData treats a tap on the adapter's last position as the add action.
        photoAdapter = new ImageGridAdapter(activity, selectedPhotos, mgvAddphoto);
        mgvAddphoto.setAdapter(photoAdapter);
        mgvAddphoto.setVisibility(View.VISIBLE);

    }

    @Override
    public void initData() {
        // Only the last position (getCount() - 1) opens the picker. For example, with a count of 4
        // only position 3 reacts, and positions 0 to 2 do nothing here.
        mgvAddphoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Adapter adapter = parent.getAdapter();
                if (adapter instanceof ImageGridAdapter) {
                    if (((ImageGridAdapter) adapter).getCount() - 1 == position) {
                        checkPermissionAndPick();
                    }
                }
            }
        });
    }

    public void checkPermissionAndPick() {
        // The picker dialog needs both camera and read-storage grants. If either is missing,
        // permission is requested with code 101.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // The camera branch of onActivityResult later reads PhotoSelectDialog.cameraUri, which
            // links that result back to this dialog.
            PhotoSelectDialog photoDialog = new PhotoSelectDialog();
            photoDialog.show(activity, "上传照片");
        } else {
            // All four entries are requested together, and the answer comes back to
            // onRequestPermissionsResult under code 101.
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission_group.STORAGE},
                    101
            );
        }
    }

    @Override
    public void onResumeLoad() {

    }

    @Override
    public void releaseResources() {
        // A cancelled AsyncTask does not run onPostExecute, so no upload starts. doInBackground
        // checks isCancelled only once, before its loop.
        if (null != compressTask) compressTask.cancel(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 101, from checkPermissionAndPick, is handled. Any other code does nothing.
        switch (requestCode) {
            case 101:
                // The picker opens only when both the camera and read-storage grants are held.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    // Calling back into checkPermissionAndPick checks the grants again, and this
                    // time it opens the dialog.
                    checkPermissionAndPick();
                } else {
                    // Permission Denied
                    new AlertDialog(activity).build()
                            .setTitle("提示")
                            .setMessage("当前应用缺少必要的权限。\n请打开\"设置\"-\"权限\"-打开所需权限。")
                            .setPositiveButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            })
                            .setNegativeButton("设置", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Opens this app's system details page so the user can grant
                                    // the permissions by hand. The "package:" URI plus the package
                                    // name identifies the app.
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.parse("package:" + getPackageName());
                                    intent.setData(uri);
                                    startActivity(intent);
                                }
                            })
                            .show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled camera (request 8) comes in too, so its empty capture entry is deleted below.
        if (resultCode == Activity.RESULT_OK || requestCode == 8) {
            switch (requestCode) {

                // 照片选择器返回
                case 1:
                    if (resultCode != Activity.RESULT_CANCELED && resultCode == Activity.RESULT_OK) {
                        List<String> result = data.getStringArrayListExtra("select_result");
                        // The check is all or nothing. With 7 photos held and 3 picked, 7 + 3 = 10
                        // is over the cap, so the toast shows and the list stays at 7.
                        if (selectedPhotos.size() + result.size() <= 9) {
                            for (int i = 0; i < result.size(); i++) {
                                selectedPhotos.add(result.get(i));
                            }
                            photoAdapter.setImagePaths(selectedPhotos);
                        } else {
                            ToastUtil.showToast(activity, "当前图片数大于9张");
                        }
                    }
                    break;
                // 拍照返回
                case 8: {
                    // On a cancel, the empty capture entry made by the camera intent is deleted so
                    // it does not stay in the media store.
                    if (resultCode == Activity.RESULT_CANCELED) {
                        PhotoSelectDialog.deleteUri(this, PhotoSelectDialog.cameraUri);
                        super.onActivityResult(requestCode, resultCode, data);
                    } else {
                        // The camera wrote its image to the URI the dialog keeps in a static
                        // field. Querying that URI gives the file path in the DATA column.
                        Uri uri = PhotoSelectDialog.cameraUri;
                        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
                        if (cursor.moveToFirst()) {
                            currentPhotoPath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                            // The same nine-photo cap as the picker applies. With 9 already held,
                            // 9 + 1 = 10 fails and the new photo is not added.
                            if (selectedPhotos.size() + 1 <= 9) {
                                selectedPhotos.add(currentPhotoPath);
                                photoAdapter.setImagePaths(selectedPhotos);
                                cursor.close();
                            } else {
                                ToastUtil.showToast(activity, "当前图片数大于9张");
                            }
                        }

                    }

                    break;
                }
                default:
                    break;
            }

        }
    }

    @OnClick({R.id.ivLeft, R.id.tvRight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvRight:
                // The progress dialog is shown by checkAndSubmit once its checks pass.
                checkAndSubmit();

                break;

        }
    }

    //校验所有项目
    private void checkAndSubmit() {
        // Fails fast with a toast when there is no network or no photo, before any compression
        // starts.
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            ToastUtil.showToast(activity, "当前网络不给力，请稍后再试");
            return;
        }
        if (selectedPhotos.size() < 1) {
            ToastUtil.showToast(activity, "请选择照片");
            return;
        }
        // Both lists are emptied so that entries from an earlier attempt don't count toward this
        // attempt's totals.
        base64Photos.clear();
        uploadedUrls.clear();
        // compressPhotos only starts the background task and returns at once, so the progress
        // dialog goes up while compression runs.
        compressPhotos();
        helper.showProgress(activity, "正在上传");
    }

    /**
     * 上传图片后，服务器会返回图片的url，收集起来
     * 所有图片都上传完毕后，做下一步
     */

    private void uploadPhotos() {
        Log.i("dev", "uploadPhoto()" + new Date());

        // Sends one post per encoded photo, each with type "2". Every callback shares
        // uploadedUrls, and the callback that brings its size up to selectedPhotos.size() does the
        // join and the final submit.
        for (int i = 0; i < base64Photos.size(); i++) {
            Map<String, String> params = new HashMap<>();
            params.put("base64", base64Photos.get(i));
            params.put("type", "2");
            HttpUtils.post("http://api.example/home/user/uploadPhoto", params, new HttpCallback() {
                @Override
                public void onSuccess(String json) {
                    BaseDataEntity entry = JsonUtils.fromJson(json, BaseDataEntity.class);
                    if (entry != null && entry.getCode() == 0) {
                        uploadedUrls.add(entry.getData());
                        // With three photos, the first two successful replies only add their URLs.
                        // The third makes the size 3 and triggers the join.
                        if (uploadedUrls.size() == selectedPhotos.size()) {
                            StringBuffer joined = new StringBuffer();
                            for (int i = 0; i < uploadedUrls.size(); i++) {
                                // Commas go only between entries, so the URLs a, b and c become
                                // "a,b,c".
                                if (i == 0) {
                                    joined.append(uploadedUrls.get(i));
                                } else {
                                    joined.append(new String("," + uploadedUrls.get(i)));
                                }
                                Log.i("dev", "s" + joined.toString());
                            }
                            photoUrls = joined.toString();
                            submitPhotoUrls();
                        }

                    } else {
                        // A reply that doesn't parse, or has a non-zero code, ends the wait with a
                        // failure toast. URLs gathered so far stay in uploadedUrls until the next
                        // submit clears them.
                        helper.dismissProgress();
                        ToastUtil.showToast(activity, "上传失败");
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    // On a transport failure the progress dialog closes and the right-hand text is
                    // enabled again.
                    helper.dismissProgress();
                    tvRight.setEnabled(true);
                }
            });
        }
    }

    //提交已上传图片的url
    private void submitPhotoUrls() {
        // The network is checked again because this step runs only after all the uploads have
        // replied.
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            ToastUtil.showToast(activity, "当前网络不给力，请稍后再试");
            helper.dismissProgress();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("photo_url", photoUrls);
        HttpUtils.post("http://api.example/home/user/addPhoto", params, new HttpCallback() {
            @Override
            public void onSuccess(String json) {
                helper.dismissProgress();
                BaseResponse entry = JsonUtils.fromJson(json, BaseResponse.class);
                if (entry != null) {
                    // Success here is code 1, while the upload replies in uploadPhotos count code
                    // 0 as success.
                    if (entry.getCode() == 1) {
                        // finish() comes first, then a RefreshEvent is posted on EventBus. The
                        // server message is toasted for any reply that parses.
                        finish();
                        EventBus.getDefault().post(new RefreshEvent(true));
                    }
                    ToastUtil.showToast(activity, entry.getMsg());
                }
            }

            @Override
            public void onFailure(Exception e) {
                helper.dismissProgress();
            }
        });
    }

    //压缩图片
    private void compressPhotos() {
        // The task fills base64Photos in the order of selectedPhotos, then hands off to
        // uploadPhotos from onPostExecute on the main thread.
        compressTask = new AsyncTask<Void, Void, Void>() {

            @Override
            protected void onPreExecute() {
                helper.showProgress(activity, "正在提交");
            }

            @Override
            protected Void doInBackground(Void... params) {
                if (!isCancelled()) {
                    for (int i = 0; i < selectedPhotos.size(); i++) {

                        // Each image is loaded and first written as PNG, which ignores the quality
                        // value. The first size checked is therefore that of the lossless form.
                        Bitmap bitmap = BitmapUtils.loadBitmap(selectedPhotos.get(i), 1);
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.PNG, 90, baos);
                        // options starts at 100 and drops by 10 on each pass, so at most ten JPEG
                        // passes run, ending at quality 0. For example, a 300 KB PNG is re-encoded
                        // at quality 90, then 80, and so on until it is 100 KB or less.
                        int options = 100;
                        while (baos.toByteArray().length / 1024 > 100 && options > 0) {  //循环判断如果压缩后图片是否大于100kb,大于继续压缩
                            Log.d("dev", "压缩前：" + baos.toByteArray().length / 1024);
                            baos.reset();//重置baos即清空baos
                            options -= 10;//每次都减少10
                            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
                        }
                        Log.d("dev", "压缩后：" + baos.toByteArray().length / 1024);
                        byte[] photoBytes = baos.toByteArray();
                        // Base64.DEFAULT puts line breaks into the output, and the string is sent
                        // with them.
                        String encodedImage = new String(Base64.encodeToString(photoBytes, Base64.DEFAULT));
                        base64Photos.add(encodedImage);

                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                onCompressDone(aVoid);
            }

            // Runs as part of onPostExecute, so uploadPhotos starts on the main thread once every
            // path has been encoded.
            protected void onCompressDone(Void params) {
                uploadPhotos();

            }
        }.execute();

    }


}
