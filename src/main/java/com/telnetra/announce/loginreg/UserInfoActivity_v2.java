/*
 * Collects a nickname, a sex choice and an avatar bitmap, then submits them with the stored token
 * and usercode through DataPresenter.fill. The picker opens only after camera and storage
 * permissions are granted. The avatar arrives through onActivityResult, where the bitmap returned
 * under request 65535 becomes avatarBitmap. Submitting needs a network, a non-empty nickname and
 * that bitmap, and it shows a loading indicator that onDataComplete dismisses. After a successful
 * fill, onDataLoaded fetches the user info again, saves it to UserInfoPrefs, connects RongIM with
 * the saved token and calls JumpManager.jump(11, null).
 */
package com.telnetra.announce.loginreg;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.telnetra.announce.MApplication;
import com.telnetra.announce.R;
import com.telnetra.announce.activity.ImageCropper;
import com.telnetra.announce.config.UserInfoPrefs;
import com.telnetra.announce.loginreg.entity.UserInfo;
import com.telnetra.announce.loginreg.presenter.DataPresenter;
import com.telnetra.announce.loginreg.presenter.UserInfoPresenter;
import com.telnetra.announce.loginreg.view.DataView;
import com.telnetra.announce.rong.im.DemoHelper;
import com.telnetra.announce.util.image.ImageLoader;
import com.telnetra.library.picker.PhotoPickHelper;
import com.telnetra.library.screen.ImageUtil;
import com.telnetra.library.screen.NetworkUtil;
import com.telnetra.library.screen.ScreenUtil;
import com.telnetra.library.screen.ToastUtil;

import frame.activity.BaseTitleActivity;
import frame.jump.JumpManager;
import frame.mvp.presenter.BasePresenter;
import frame.mvp.view.MvpView;

import io.rong.imkit.RongIM;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 完善个人信息
 */
public class UserInfoActivity_v2 extends BaseTitleActivity implements DataView, PhotoPickHelper.OnPhotoTakenListener {

    /**
     * Assigned by UserInfoActivity_v2$$ViewBinder.bind and set back to null by its unbind.
     */
    @Bind(R.id.iv_head)
    ImageView iv_head;
    @Bind(R.id.tv_sex)
    TextView tv_sex;
    @Bind(R.id.et_username)
    EditText et_username;

    /**
     * Index into the dialog's item array, sent as the "sex" parameter; it stays 0 until a choice
     * is made, so an untouched form sends "0".
     */
    private int sexIndex = 0;
    private String nickname = "";
    private AlertDialog sexDialog = null;
    private AlertDialog.Builder sexDialogBuilder = null;

    /**
     * Set only by the 65535 result; the submit branch refuses to upload while it is null.
     */
    Bitmap avatarBitmap = null;

    @Override
    protected BasePresenter initPresenter() {
        return createPresenter();
    }

    /**
     * Each call returns a new DataPresenter with this activity as its view.
     */
    protected DataPresenter createPresenter() {
        return new DataPresenter(this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info_v2);
        setTitleBarVisible(true);
    }

    @Override
    public int getTitleMode() {
        return 3;
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.rl_avatar, R.id.tv_sex, R.id.et_username, R.id.tv_goto_main, R.id.txt_header_left})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_avatar:
                pickAvatar();
                break;
            case R.id.tv_sex:
                showSexDialog();
                break;
            case R.id.tv_goto_main: {
                // Checks run in order and only the first failing one shows a toast: network, then
                // the trimmed nickname, then the avatar bitmap; for example "  " trims to empty
                // and gives the nickname toast.
                nickname = et_username.getText().toString().trim();
                if (!NetworkUtil.isNetworkAvailable(this)) {
                    ToastUtil.show(this, "当前网络不可用，请稍后再试");
                } else if (TextUtils.isEmpty(nickname)) {
                    ToastUtil.show(this, "请输入昵称");
                } else if (avatarBitmap == null) {
                    ToastUtil.show(this, "请上传头像");
                } else {

                    showLoading("正在上传");
                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    // The bitmap is encoded to PNG bytes in memory and then to Base64 text so it
                    // can travel as the string parameter imgData; Base64.DEFAULT wraps the text
                    // into lines.
                    avatarBitmap.compress(Bitmap.CompressFormat.PNG, 60, outputStream);
                    byte[] sendBytes = outputStream.toByteArray();

                    Map<String, String> param = new HashMap<>();
                    param.put("nickname", nickname);
                    // String concatenation turns sexIndex 1 into "1".
                    param.put("sex", sexIndex + "");
                    // Missing token or usercode entries are sent as empty strings instead of
                    // blocking the request.
                    param.put("token", MApplication.userPrefs.getString("token", ""));
                    param.put("imgData", new String(Base64.encodeToString(sendBytes, Base64.DEFAULT)));
                    param.put("usercode", MApplication.userPrefs.getString("usercode", ""));

                    // Request code 1 is passed along, but onDataLoaded here does not look at it.
                    createPresenter().fill(param, 1);



                }
                break;
            }
            case R.id.txt_header_left:
                finish();
                break;
        }
    }


    /**
     * A new builder and dialog are made on every tap; pos indexes sexItems, so tapping the second
     * item sets sexIndex to 1 and shows that item in tv_sex.
     */
    private void showSexDialog() {
        final String[] sexItems = {"女", "男"};
        sexDialog = null;
        sexDialogBuilder = new AlertDialog.Builder(this);
        sexDialog = sexDialogBuilder.setTitle("选择性别").setItems(sexItems, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int pos) {
                sexIndex = pos;
                tv_sex.setText(sexItems[pos]);
            }
        }).create();
        sexDialog.show();
    }

    /**
     * Path handed over by onPhotoTaken; the 666 result crops this file and shows an error toast if
     * it was never set.
     */
    String photoPath;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored entirely.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 2:
                    // Only the first selected path is shown; avatarBitmap is left as it was, so
                    // this branch alone does not satisfy the submit check.
                    List<String> paths = data.getStringArrayListExtra("select_result");
                    if (paths != null) {
                        //头像
                        ImageLoader.loadImage(this, paths.get(0), iv_head);
                    }
                    break;
                case 666:
                    if (photoPath != null) {
                        ImageUtil.cropImage(this, photoPath,
                                300, 300);
                    } else {
                        ToastUtil.show(this, "数据发生错误");
                    }
                    break;
                case 256:
                    if (data != null) {
                        // The returned Uri is resolved to a file path by ImageCropper before
                        // cropping to 300 by 300.
                        ImageUtil.cropImage(this,
                                ImageCropper.getInstance().getPath(this, data.getData()), 300, 300);
                    } else {
                        ToastUtil.show(this, "数据发生错误");
                    }
                    break;
                case 65535:
                    if (data != null) {
                        Bundle extras = data.getExtras();
                        if (extras != null) {
                            // This bitmap becomes the upload source; it is also written to a
                            // "<millis>.jpg" file under ScreenUtil.imageDir and shown in iv_head
                            // from that file.
                            avatarBitmap = extras.getParcelable("data");
                            if (avatarBitmap != null) {
                                String avatarPath = ScreenUtil.imageDir + File.separator + "" + System.currentTimeMillis() + ".jpg";
                                ImageUtil.saveBitmap(avatarPath, avatarBitmap, true);
                                ImageLoader.loadFile(avatarPath, iv_head);
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * With CAMERA and READ_EXTERNAL_STORAGE both granted, the picker opens with this activity as
     * its listener. Otherwise permissions are requested under code 101, and
     * onRequestPermissionsResult calls this method again once both are granted.
     */
    private void pickAvatar() {
        int storagePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);

        if (!(cameraPermission == PackageManager.PERMISSION_GRANTED && storagePermission == PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission_group.STORAGE}, 101);
        } else {
            PhotoPickHelper helper=new PhotoPickHelper();
            helper.setOnPhotoTakenListener(this);
            helper.show(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 101:
                // The first two results (CAMERA and READ_EXTERNAL_STORAGE) are checked; both are
                // what pickAvatar requires.
                if (grantResults.length > 1 && grantResults[0]
                        == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    // Both required permissions are granted, so pickAvatar opens the picker.
                    pickAvatar();
                } else {
                    // The positive button labelled 取消 has an empty handler; the negative one opens
                    // this app's details page in system settings through a "package:" Uri.
                    new com.telnetra.announce.dialog.AlertDialog(this).build()
                            .setTitle("提示")
                            .setMessage("当前应用缺少必要的权限。\n" +
                                    "请打开\"设置\"-\"权限\"-打开所需权限。")
                            .setPositiveButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            })
                            .setNegativeButton("设置", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.parse("package:" + getPackageName());
                                    intent.setData(uri);
                                    startActivity(intent);
                                }
                            }).show();
                }
                break;
        }
    }

    @Override
    public void onPhotoTaken(String photoPath) {
        this.photoPath=photoPath;
    }

    @Override
    public void onDataLoaded(Object data, int requestCode) {
        UserInfoPresenter userInfoPresenter = new UserInfoPresenter(new MvpView() {
            @Override
            public void onDataLoaded(Object data, int requestCode) {
                final UserInfo userInfo = (UserInfo) data;

                // Saving comes first because the RongIM token is read back from UserInfoPrefs on
                // the next line.
                UserInfoPrefs.saveUserInfo(userInfo);
                RongIM.connect(UserInfoPrefs.getInstance().getRCloudToken(), DemoHelper.getInstance().getConnectCallback());

                JumpManager.getInstance().jump(11, null);
            }
            @Override
            public void onDataError(int requestCode) {
            }

            @Override
            public void onDataComplete(int requestCode) {

            }
        });
        Map<String, String> queryParams = new HashMap<>();

        queryParams.put("token", MApplication.userPrefs.getString("token", ""));
        queryParams.put("usercode", MApplication.userPrefs.getString("usercode", ""));

        userInfoPresenter.loadUserInfo(queryParams);
    }

    @Override
    public void onDataError(int requestCode) {

    }

    @Override
    public void onDataComplete(int requestCode) {
        dismissLoading();
    }


}
