/*
 * Collects a feedback report and posts it to a suggestion endpoint. The report holds a question
 * type and a contact type picked from string-array dialogs, typed detail and contact text, and
 * photos from the gallery or camera, with each addition kept within nine photos. On submit the
 * inputs are checked in a fixed order. With photos, each is downscaled, compressed, Base64-encoded
 * and uploaded on its own, and only after every upload has returned a URL is the comma-joined list
 * sent with the report. Without photos the report is sent at once. photoPaths is shared with the
 * grid adapter, which redraws from it after each change.
 */
package com.telnetra.announce.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.telnetra.announce.R;
import com.telnetra.announce.adapter.ImageGridAdapter;
import com.telnetra.announce.dialog.PhotoSelectDialog;
import com.telnetra.announce.entity.BaseDataEntity;
import com.telnetra.announce.entity.BaseResponse;
import com.telnetra.announce.utils.BitmapUtils;
import com.telnetra.announce.view.MyGridView;
import com.telnetra.library.net.HttpCallback;
import com.telnetra.library.net.JsonUtils;
import com.telnetra.library.photo.PhotoPicker;
import com.telnetra.library.screen.FileUtil;
import com.telnetra.library.screen.HttpUtils;
import com.telnetra.library.screen.ImageUtils;
import com.telnetra.library.screen.NetworkUtil;
import com.telnetra.library.screen.ScreenUtil;
import com.telnetra.library.screen.ToastUtil;

import frame.activity.BaseTitleActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 设置问题反馈
 */
public class MySetFeedbackActivity extends BaseTitleActivity {


    @Bind(R.id.tvQuestion)
    TextView tvQuestion;
    @Bind(R.id.etQuesDetail)
    EditText etQuesDetail;
    @Bind(R.id.tvContans)
    TextView tvContans;
    @Bind(R.id.etNumber)
    EditText etNumber;
    @Bind(R.id.mgv_addphoto)
    MyGridView mgvAddphoto;
    @Bind(R.id.btnSubmit)
    Button btnSubmit;

    /**
     * questionType and contactType hold the text of the chosen dialog entry, and an empty value
     * means nothing was chosen, which submit rejects.
     */
    private String questionType = "";
    private String detail = "";
    private String contactType = "";
    private String contact = "";

    private AlertDialog dialog = null;
    private AlertDialog.Builder dialogBuilder = null;

    /**
     * The grid adapter is given this same list, and uploadPhotos compares its size with
     * uploadedUrls to know when every upload has finished.
     */
    private List<String> photoPaths = new ArrayList<>();
    private ImageGridAdapter photoAdapter;
    private String photoPath;

    /**
     * Starts empty, so a report sent without photos carries an empty photo_url.
     */
    private String photoUrls = "";
    /**
     * Filled by upload callbacks, one entry per upload the server accepts, and cleared at the
     * start of each upload round.
     */
    private List<String> uploadedUrls = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, MySetFeedbackActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_set_feedback);
    }

    @Override
    public int getTitleType() {
        return MODE_BACK;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        setTitleText("问题反馈");
    }

    @Override
    public void initView() {
        // The adapter draws the grid from photoPaths, and later additions refresh it through
        // setImagePaths.
        photoAdapter = new ImageGridAdapter(this, photoPaths, mgvAddphoto);
        mgvAddphoto.setAdapter(photoAdapter);
        mgvAddphoto.setVisibility(View.VISIBLE);
        mgvAddphoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Adapter adapter = parent.getAdapter();
                if (adapter instanceof ImageGridAdapter) {
                    // Only the last grid cell, at position getCount() - 1, reacts to taps, and it
                    // starts the add-photo flow.
                    if (((ImageGridAdapter) adapter).getCount() - 1 == position) {
                        // Only CAMERA is checked. Request code 101 must match the case in
                        // onRequestPermissionsResult.
                        if (ContextCompat.checkSelfPermission(MySetFeedbackActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(MySetFeedbackActivity.this, new String[]{Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
                        } else {
                            // The photo source dialog's results return to onActivityResult under
                            // PhotoSelectDialog's request codes.
                            new PhotoSelectDialog().show(MySetFeedbackActivity.this, "上传照片");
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
                // Only the first grant result is checked, which is CAMERA because it comes first
                // in the request array, and a grant opens PhotoPicker directly.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    new PhotoPicker().pick(this);
                } else {
                    // On denial, the "取消" button does nothing, while "设置" opens this app's system
                    // settings page so the user can grant the permission.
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
                            // The "package:" URI picks this app's own details page.
                            intent.setData(Uri.parse("package:" + getPackageName()));
                            startActivity(intent);
                        }
                    }).show();
                }
                break;
        }
    }

    private void showQuestionDialog() {
        dialog = null;
        dialogBuilder = new AlertDialog.Builder(this);
        // The tapped index is looked up in the same R.array.question, so the stored type is the
        // exact text shown in the list.
        dialog = dialogBuilder.setTitle("选择问题类型").setItems(R.array.question, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String[] question = getResources().getStringArray(R.array.question);
                questionType = question[which];
                tvQuestion.setText(question[which]);
            }
        }).create();
        dialog.show();
    }

    private void showContactDialog() {
        dialog = null;
        dialogBuilder = new AlertDialog.Builder(this);
        // Works like the question dialog but uses R.array.contacts and fills contactType and
        // tvContans.
        dialog = dialogBuilder.setTitle("选择联系方式").setItems(R.array.contacts, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String[] contactString = getResources().getStringArray(R.array.contacts);
                contactType = contactString[which];
                tvContans.setText(contactString[which]);
            }
        }).create();
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK results and a cancelled camera shot are handled.
        if (resultCode == Activity.RESULT_OK || (requestCode == PhotoSelectDialog.REQUEST_CAMERA && resultCode == Activity.RESULT_CANCELED)) {

            switch (requestCode) {
                // 从相册选择的图片
                case PhotoSelectDialog.REQUEST_SELECT:
                    if (resultCode != Activity.RESULT_CANCELED) {
                        if (resultCode == Activity.RESULT_OK) {
                            List<String> select_result = data.getStringArrayListExtra("select_result");
                            // Photos are added all or nothing: with 7 already present, picking 2
                            // gives 9 and all are added, while picking 3 gives 10, adds none and
                            // shows the toast.
                            if (photoPaths.size() + select_result.size() <= 9) {
                                for (int i = 0; i < select_result.size(); i++) {
                                    photoPaths.add(select_result.get(i));
                                }
                                photoAdapter.setImagePaths(photoPaths);
                            } else {
                                ToastUtil.show(this, "当前图片数大于9张");
                            }
                        }
                    }
                    break;
                // 拍照得到的图片
                case PhotoSelectDialog.REQUEST_CAMERA:
                    if (resultCode == Activity.RESULT_CANCELED) {
                        // A cancelled shot deletes the entry at cameraUri, and
                        // super.onActivityResult is called only in this branch.
                        PhotoSelectDialog.deleteUri(MySetFeedbackActivity.this, PhotoSelectDialog.cameraUri);
                        super.onActivityResult(requestCode, resultCode, data);
                    } else {
                        // The camera image's file path is read from the MediaStore DATA column of
                        // the row at cameraUri.
                        Cursor cursor = getContentResolver().query(PhotoSelectDialog.cameraUri, null, null, null, null);
                        if (cursor.moveToFirst()) {
                            photoPath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                            // A ninth photo is still accepted here (8 + 1 = 9), but with 9 already
                            // present the shot is refused.
                            if (photoPaths.size() + 1 <= 9) {
                                photoPaths.add(photoPath);
                                photoAdapter.setImagePaths(photoPaths);
                                cursor.close();
                            } else ToastUtil.show(this, "当前图片数大于9张");
                        }
                    }
                    break;
                default:
                    break;
            }

        }
    }

    private void submit() {
        // submit reads the text fields, and submitSuggestion later sends these values.
        detail = etQuesDetail.getText().toString();
        contact = etNumber.getText().toString();

        // Each failed check and the offline case re-enable the submit button and toast the first
        // problem found, in the order question type, detail, contact type, contact.
        if (TextUtils.isEmpty(questionType)) {
            btnSubmit.setEnabled(true);
            ToastUtil.show(this, "请选择问题类型");
        } else if (TextUtils.isEmpty(detail)) {
            btnSubmit.setEnabled(true);
            ToastUtil.show(this, "请填写问题详情");
        } else if (TextUtils.isEmpty(contactType)) {
            btnSubmit.setEnabled(true);
            ToastUtil.show(this, "请选择联系方式");
        } else if (TextUtils.isEmpty(contact)) {
            btnSubmit.setEnabled(true);
            ToastUtil.show(this, "请输入联系方式");
        } else {
            if (!NetworkUtil.isConnected(this)) {
                btnSubmit.setEnabled(true);
                ToastUtil.show(this, "当前网络不给力，请稍后再试");
            } else {
                // With photos, the report is sent only from the last upload callback, and without
                // photos it is sent at once.
                if (photoPaths.size() > 0) {
                    uploadPhotos();
                } else {
                    submitSuggestion();
                }
            }

        }
    }

    /**
     * 上传照片获取URL
     */
    private void uploadPhotos() {

        Log.i("zss", "uploadPhoto()" + new Date());

        // Clearing first makes the count start from zero on each attempt, so URLs from an earlier
        // round are not counted.
        uploadedUrls.clear();

        for (int i = 0; i < photoPaths.size(); i++) {

            //将本地图片缩略后转成bitmap
            Bitmap comBitmap = BitmapUtils.decodeSampled(photoPaths.get(i), 1);

            //将缩略图保存到本地
            FileUtil.saveBitmap(ScreenUtil.imageDir + File.separator + "circle" + System.currentTimeMillis() + ".jpg", comBitmap, true);

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            //bitmap压缩成PNG格式
            ImageUtils.ensureConfig(comBitmap).compress(Bitmap.CompressFormat.PNG, 60, baos);
            byte[] photoBytes = baos.toByteArray();
            // The bitmap is recycled once its bytes are taken and is not used after this.
            comBitmap.recycle();
            // Base64.DEFAULT puts line breaks in the encoded text.
            String photoBase64 = new String(Base64.encodeToString(photoBytes, Base64.DEFAULT));
            Map<String, String> params = new HashMap<>();
            params.put("base64", photoBase64);
            params.put("type", "2");
            // One request is started per photo inside the loop, and the loop does not wait for any
            // response.
            HttpUtils.post("http://api.example/home/user/uploadPhoto", params, new HttpCallback() {
                @Override
                public void onSuccess(String s) {
                    BaseDataEntity baseDataEntity = JsonUtils.fromJson(s, BaseDataEntity.class);
                    if (baseDataEntity != null) {
                        // An upload counts only when the server returns code 0, while
                        // submitSuggestion treats code 1 as success.
                        if (baseDataEntity.getCode() == 0) {

                            uploadedUrls.add(baseDataEntity.getData());
                            // The report is sent only when every photo has a URL: if 3 photos are
                            // sent and 2 succeed, the count stays at 2 and submitSuggestion is
                            // never called.
                            if (uploadedUrls.size() == photoPaths.size()) {
                                StringBuffer joinedUrls = new StringBuffer();
                                for (int i = 0; i < uploadedUrls.size(); i++) {
                                    // The URLs are joined with commas and no trailing separator,
                                    // so a, b and c become "a,b,c".
                                    if (i == 0) {
                                        joinedUrls.append(uploadedUrls.get(i));
                                    } else {
                                        joinedUrls.append(new String("," + uploadedUrls.get(i)));
                                    }
                                    Log.i("zss", "s" + joinedUrls.toString());
                                }
                                photoUrls = joinedUrls.toString();
                                submitSuggestion();
                            }

                        }
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    // A failed upload re-enables the button so the user can retry, and the next
                    // attempt clears uploadedUrls.
                    btnSubmit.setEnabled(true);
                }
            });
        }

    }

    /**
     * 提交意见建议
     */
    private void submitSuggestion() {
        Map<String, String> params = new HashMap<>();
        // be_report_id is sent empty and type is fixed at "1", and the other values come from
        // submit and uploadPhotos.
        params.put("be_report_id", "");
        params.put("photo_url", photoUrls);
        params.put("type_name", questionType);
        params.put("type", "1");
        params.put("detail", detail);
        params.put("contact_type", contactType);
        params.put("contact", contact);
        HttpUtils.post("http://api.example/home/suggestion/makeSuggestion", params, new HttpCallback() {
            @Override
            public void onSuccess(String s) {
                BaseResponse baseResponse = JsonUtils.fromJson(s, BaseResponse.class);
                if (baseResponse != null) {
                    // Code 1 closes the screen, and the server's message is shown whatever the
                    // code is.
                    if (baseResponse.getCode() == 1) {
                        finish();
                    }
                    ToastUtil.show(MySetFeedbackActivity.this, baseResponse.getMsg());
                }
            }

            @Override
            public void onFailure(Exception e) {
                // A failed request leaves the screen open and re-enables the button so the report
                // can be sent again.
                btnSubmit.setEnabled(true);
            }
        });
    }

    /**
     * R.id.ivLeft is not in the binding list, so that case runs only when onClick is called with
     * that view from somewhere else.
     */
    @OnClick({R.id.llytSelQuestion, R.id.llytContans, R.id.btnSubmit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.llytSelQuestion:
                showQuestionDialog();
                break;
            case R.id.llytContans:
                showContactDialog();
                break;
            case R.id.btnSubmit:
                submit();
                break;
        }
    }
}
