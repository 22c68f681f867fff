/*
 * Runs a camera scanning screen: a SurfaceView shows the preview, a CaptureHandler built with this
 * activity drives decoding, handleDecode processes a decoded Result, and a looping animation moves
 * a scan line. The camera opens in initCamera2 once onResume has built a CameraManager and the
 * preview surface exists, whichever comes last. onPause stops the handler and closes the camera
 * again. After opening, calculateFramingRect maps the on-screen crop view into camera-preview
 * coordinates for getFramingRect. A result made only of digits is posted as friend_id to the
 * addFriend endpoint, and the reply's message is shown before the screen closes.
 */
package com.telnetra.announce.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.zxing.Result;
import com.telnetra.announce.R;
import com.telnetra.announce.camera.CameraManager;
import com.telnetra.announce.config.UserInfoPrefs;
import com.telnetra.announce.entity.BaseResponse;
import com.telnetra.announce.util.CaptureHandler;
import com.telnetra.announce.util.DisplayUtil;
import com.telnetra.announce.util.InactivityTimer;
import com.telnetra.library.dialog.LoadingDialog;
import com.telnetra.library.http.HttpCallback;
import com.telnetra.library.http.JsonUtils;
import com.telnetra.library.screen.HttpUtils;
import com.telnetra.library.screen.NetworkUtil;
import com.telnetra.library.screen.ToastUtil;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CaptureActivity extends Activity implements SurfaceHolder.Callback {
    private static final String TAG = CaptureActivity.class.getSimpleName();
    private CameraManager cameraManager;
    private CaptureHandler captureHandler;
    private InactivityTimer inactivityTimer;
    private DisplayUtil beepManager;
    private ImageView scanLine;
    private SurfaceView previewView = null;
    /**
     * Crop area in camera-preview coordinates. It is null until calculateFramingRect runs after
     * the camera opens, and handleDecode reads its size.
     */
    private Rect framingRect = null;
    private LoadingDialog progressDialog = new LoadingDialog();
    /**
     * Whether the preview surface currently exists. surfaceCreated sets it and surfaceDestroyed
     * clears it; onResume and onPause read it to choose between opening the camera now and waiting
     * for the callback.
     */
    private boolean hasSurface = false;
    private RelativeLayout containerLayout;
    private RelativeLayout cropLayout;


    /**
     * Null between onPause and the next successful initCamera2.
     */
    public Handler getHandler() {
        return captureHandler;
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    ImageView backImage;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        // Keeps the screen awake while this window is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_capture);
        previewView = (SurfaceView) findViewById(R.id.capture_preview);
        containerLayout = (RelativeLayout) findViewById(R.id.capture_container);
        cropLayout = (RelativeLayout) findViewById(R.id.capture_crop_view);
        scanLine = (ImageView) findViewById(R.id.capture_scan_line);
        backImage = (ImageView) findViewById(R.id.ivLeft);
        TextView tvRight = (TextView) findViewById(R.id.tvMyCode);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the current user's own code page with their usercode, avatar and nickname.
                UserInfoPrefs user = UserInfoPrefs.getInstance();
                MyCodeActivity.start(CaptureActivity.this, user.getUsercode(), user.getAvatar(), user.getNickname());
            }
        });
        inactivityTimer = new InactivityTimer(this);
        beepManager = new DisplayUtil(this);

        // Y moves from 0 to 0.9 of the parent's height. The line travels down 90% of the parent
        // over 4.5 seconds and jumps back to the top on each cycle.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.9f);
        animation.setDuration(4500);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.RESTART);
        scanLine.startAnimation(animation);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new CameraManager is built on each resume, paired with closeDriver in onPause.
        cameraManager = new CameraManager(getApplication());
        // Cleared so that initCamera2 creates a fresh handler.
        captureHandler = null;
        // If the surface outlived the pause, the camera opens now; otherwise surfaceCreated will
        // open it.
        if (hasSurface) {
            initCamera2(previewView.getHolder());
        } else {
            previewView.getHolder().addCallback(this);
        }

        inactivityTimer.onResume();
    }

    @Override
    protected void onPause() {
        if (captureHandler != null) {
            // The handler is stopped and dropped before the camera driver is closed below.
            captureHandler.quitSynchronously();
            captureHandler = null;
        }
        inactivityTimer.onPause();
        beepManager.close();
        cameraManager.closeDriver();
        // The callback is removed only while no surface exists. With a live surface it stays
        // registered so surfaceDestroyed can still reset hasSurface, and in that case onResume
        // does not add it again.
        if (!hasSurface) {
            SurfaceView surfaceView = (SurfaceView) findViewById(R.id.capture_preview);
            SurfaceHolder surfaceHolder = surfaceView.getHolder();
            surfaceHolder.removeCallback(this);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The inactivity timer lives across pause and resume and is shut down only here.
        inactivityTimer.shutdown();
        super.onDestroy();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A null holder is only logged; initCamera2 then throws IllegalStateException.
        if (holder == null) {
            Log.e(TAG, "*** WARNING *** surfaceCreated() gave us a null surface!");
        }
        // Ignores a repeated surfaceCreated so the camera is not opened twice.
        if (!hasSurface) {
            hasSurface = true;
            initCamera2(holder);
        }

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only the flag changes; the camera itself is closed in onPause.
        hasSurface = false;

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {

    }

    /**
     * 解码成功
     *
     * @param rawResult 解码结果
     */
    public void handleDecode(Result rawResult, Bundle bundle) {
        inactivityTimer.onActivity();
        beepManager.playBeepSoundAndVibrate();
        // framingRect must already be set, which happens once the camera has opened. The caller's
        // bundle receives the crop size and the decoded text.
        bundle.putInt("width", framingRect.width());
        bundle.putInt("height", framingRect.height());
        bundle.putString("result", rawResult.getText());

        // 只处理纯数字的扫码结果
        Pattern pattern = Pattern.compile("[0-9]*");
        // matches() needs the whole text to be digits: "10086" is posted and "abc1" is not. A
        // result that is not all digits gets no dialog and no request.
        Matcher isNumber = pattern.matcher(rawResult.getText());
        if (isNumber.matches()) {
            progressDialog.show(this, "正在请求添加对方为好友");
            addFriend(rawResult.getText());
        }

    }


    private void addFriend(String friendId) {
        // When there is no network, the dialog opened in handleDecode is closed here and no
        // request is sent.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            progressDialog.dismiss();
            ToastUtil.show(this,"当前网络不给力，请稍后再试");
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("friend_id", friendId);
        // friend_id carries the scanned digits.
        HttpUtils.post("http://friends-api.example/home/Friends/addFriend", params, new HttpCallback() {
            @Override
            public void onSuccess(String result) {
                progressDialog.dismiss();

                // If the reply cannot be parsed, the screen stays open. Otherwise the server's
                // message is shown and the screen closes whatever the code, because the code-1
                // branch is empty.
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse != null) {
                    if (baseResponse.getCode() == 1) {

                    }
                    ToastUtil.show(CaptureActivity.this, baseResponse.getMsg());
                    finish();
                }

            }


            @Override
            public void onFailure(Exception exception) {
                // A failed request only closes the dialog and shows no message.
                progressDialog.dismiss();
            }
        });
    }


    /**
     * 初始化相机
     */
    private void initCamera2(SurfaceHolder surfaceHolder) {
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        // A second call while the camera is already open returns early.
        if (cameraManager.isOpen()) {
            Log.w(TAG,
                    "initCamera() while already open -- late SurfaceView callback?");
            return;
        }
        try {
            cameraManager.openDriver(surfaceHolder);
            // 创建handler，开始预览
            if (captureHandler == null) {
                captureHandler = new CaptureHandler(this, cameraManager, 768);

            }
            // Runs after openDriver because it reads the camera resolution.
            calculateFramingRect();
        } catch (IOException ioe) {
            Log.w(TAG, ioe);
            showCameraError();
        } catch (RuntimeException e) {
            Log.w(TAG, "Unexpected error initializing camera", e);
            showCameraError();
        }
    }

    /**
     * Both the OK button and cancelling the dialog finish the activity, so a camera error always
     * leaves this screen.
     */
    private void showCameraError() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.app_name));

        builder.setMessage("相机打开出错，请稍后重试");

        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });
        builder.show();
    }

    public void restartPreviewAfterDelay(long delayMS) {
        if (captureHandler != null) {
            // Asks the handler to restart the preview after delayMS; while paused the handler is
            // null and nothing happens.
            captureHandler.sendEmptyMessageDelayed(R.id.restart_preview, delayMS);
        }
    }

    public Rect getFramingRect() {
        return framingRect;
    }


    /**
     * 计算扫描区域
     */
    private void calculateFramingRect() {
        // The preview's x and y are swapped against the screen: screen x is scaled by preview y
        // and screen y by preview x. Take a 720x1280 container, a 1920x1080 preview, and a 360x360
        // crop at left 180, top 400. The result is left 270, top 600, 540 by 540.
        int mPreviewHeight = cameraManager.getCameraResolution().y;
        int mPreviewWidth = cameraManager.getCameraResolution().x;
        // 获取扫描框位置，需减去状态栏高度
        int[] loc = new int[2];
        cropLayout.getLocationInWindow(loc);
        int orgLeft = loc[0];
        int orgTop = loc[1] - getStatusBarHeight();
        int orgWidth = cropLayout.getWidth();
        int orgHeight = cropLayout.getHeight();


        // A container that has not been laid out has width or height 0, and the divisions below
        // then throw ArithmeticException, which initCamera2 catches as a RuntimeException.
        // Multiplying before dividing keeps integer precision.
        int width = containerLayout.getWidth();
        int height = containerLayout.getHeight();
        int left = orgLeft * mPreviewHeight / width;
        int top = orgTop * mPreviewWidth / height;
        int w = orgWidth * mPreviewHeight / width;
        int h = orgHeight * mPreviewWidth / height;
        this.framingRect = new Rect(left, top, left + w, top + h);
    }

    /**
     * Reads the status bar height by reflection on an internal dimen class. Any failure is printed
     * and 0 is returned, which leaves the crop top unadjusted.
     */
    private int getStatusBarHeight() {
        int result = 0;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            result = getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
